/*
 * Coroutine body that shows an eco-mode suggestion dialog for one device and then launches a
 * DeleteDeviceCoroutine for that device's id. The positive button carries a FenvaLioDialogListener
 * built from the fragment, the device and the constant 1, and the negative button has no listener.
 * The launch follows show in the same call, on the background dispatcher in the scope of the
 * fragment's presenter. invoke copies the task through create and runs invokeSuspend once.
 */
package fenvalio;

import android.content.Context;

import continuations.Continuation;
import coroutines.SuspendLambda;
import app.dialog.NoticeDialogBuilder;
import functions.Function2;
import lang.Unit;
import launchers.CoroutineLauncher;
import results.CoroutineUtils;
import schedulers.BackgroundDispatcher;
import scopes.CoroutineDispatchers;
import views.GpsTopView;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;

public final class EcoModeSuggestTask extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter presenter;
    public final GpsDevice device;

    public EcoModeSuggestTask(FenvaLioPresenter presenter, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EcoModeSuggestTask(this.presenter, this.device, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EcoModeSuggestTask task = (EcoModeSuggestTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        FenvaLioPresenter presenter = this.presenter;
        ((GpsTopView) presenter.view).clearState();
        // The view must be a FenvaLioFragment that is attached, since requireContext below throws
        // otherwise.
        FenvaLioFragment fragment = (FenvaLioFragment) presenter.view;
        Object[] formatArgs = new Object[1];
        GpsDevice device = this.device;
        Context context = fragment.requireContext();
        NoticeDialogBuilder builder = new NoticeDialogBuilder(context, "TOP_D14");
        builder.setImage(R.mipmap.img_ecomode_suggest);
        builder.useImageLayout();
        // The device name is the one format argument of the title string.
        formatArgs[0] = device.name;
        builder.setTitleText(fragment.getString(R.string.TOP_D14_2, formatArgs));
        builder.setMessage(R.string.TOP_D14_3);
        builder.setNegativeButton(R.string.TOP_D14_4, null);
        builder.setPositiveButton(R.string.TOP_D14_5, new FenvaLioDialogListener(fragment, device, 1));
        builder.show();
        // The launch uses fragment.presenter and its scope, not this.presenter.
        FenvaLioPresenter fragmentPresenter = fragment.presenter;
        BackgroundDispatcher dispatcher = CoroutineDispatchers.background;
        // Only the long id is handed to the new coroutine, not the device object.
        long deviceId = device.deviceId;
        DeleteDeviceCoroutine task = new DeleteDeviceCoroutine(fragmentPresenter, deviceId, null);
        // Continues with the device in the presenter's scope, off the main thread.
        CoroutineLauncher.launch(fragmentPresenter.scope, dispatcher, null, task, 2);
        return Unit.INSTANCE;
    }
}
