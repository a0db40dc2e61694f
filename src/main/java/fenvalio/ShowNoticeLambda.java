/*
 * Coroutine body that clears the presenter's view and builds a notice dialog about one device and
 * date on the FenvaLioFragment held as the view. The date is classed as past or not, and that
 * choice picks the icon, message, title and negative-button text. The positive button gets no
 * listener, and the negative one gets a ConfirmDeleteListener for the same fragment, device and
 * date. The run returns Unit after show.
 */
package fenvalio;

import android.content.Context;

import java.util.Date;

import app.dialog.NoticeDialogBuilder;
import app.fragment.BaseFragment;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowNoticeLambda extends SuspendLambda implements Function2 {
    public final GpsDevice device;
    public final Date date;
    public final FenvaLioPresenter presenter;

    public ShowNoticeLambda(FenvaLioPresenter fenvaLioPresenter, GpsDevice gpsDevice, Date date, Continuation continuation) {
        super(2, continuation);
        this.presenter = fenvaLioPresenter;
        this.device = gpsDevice;
        this.date = date;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GpsDevice gpsDevice = this.device;
        Date date = this.date;
        return new ShowNoticeLambda(this.presenter, gpsDevice, date, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowNoticeLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q6.b_2.G0(result);
        FenvaLioPresenter fenvaLioPresenter = this.presenter;
        ((BaseFragment) fenvaLioPresenter.view).clearState();
        Date date = this.date;
        // isPast is 1 when the date's milliseconds are below the value derived from the current
        // time, else 0; a date at 1000 against a derived 5000 gives 1, the past variant.
        int isPast = date.getTime() < com.bumptech.glide.e_2.z(new Date()) ? 1 : 0;
        FenvaLioFragment fenvaLioFragment = (FenvaLioFragment) fenvaLioPresenter.view;
        fenvaLioFragment.getClass();
        GpsDevice device = this.device;
        com.prolificinteractive.materialcalendarview.l_2.y(device, "device");
        Context requireContext = fenvaLioFragment.requireContext();
        com.prolificinteractive.materialcalendarview.l_2.x(requireContext, "requireContext()");
        // The builder is tagged TOP_D19, the same prefix as the resource names used for its texts
        // below.
        NoticeDialogBuilder noticeDialogBuilder = new NoticeDialogBuilder(requireContext, "TOP_D19");
        noticeDialogBuilder.setIcon(isPast != 0 ? R.mipmap.img_notice_button_old : R.mipmap.img_notice_button_new);
        noticeDialogBuilder.setCancelable();
        noticeDialogBuilder.setMessage(isPast != 0 ? fenvaLioFragment.getString(R.string.TOP_D19_2_2, com.bumptech.glide.e_2.K(date))
                : fenvaLioFragment.getString(R.string.TOP_D19_2_1, com.bumptech.glide.e_2.E(date)));
        noticeDialogBuilder.setTitle(fenvaLioFragment.getString(isPast != 0 ? R.string.TOP_D19_3_2 : R.string.TOP_D19_3_1, device.name, com.bumptech.glide.e_2.K(date)));
        // Passing null leaves the positive button without a listener of its own.
        noticeDialogBuilder.setPositiveButton(R.string.TOP_D19_4, null);
        String negativeText = isPast != 0 ? fenvaLioFragment.getString(R.string.TOP_D19_5_2, com.bumptech.glide.e_2.C(date))
                : fenvaLioFragment.getString(R.string.TOP_D19_5_1);
        // The listener captures the same device and date shown in the dialog, so a press acts on
        // exactly this notice.
        ConfirmDeleteListener confirmDeleteListener = new ConfirmDeleteListener(fenvaLioFragment, device, date);
        // Negative button text and listener go straight into the builder's dialog params
        g.f_2 params = noticeDialogBuilder.a;
        params.g = negativeText;
        params.h = confirmDeleteListener;
        // show runs last, after every text, icon and listener has been set.
        noticeDialogBuilder.show();
        return Unit.INSTANCE;
    }
}
