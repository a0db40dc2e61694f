/*
 * Shows the notice dialog for a device and date on the detail fragment, first closing any dialog
 * already held in the fragment's detail state. The presenter's view is cast to CydeLioFragment, so
 * this job needs that fragment as the view. Whether the date is earlier than e_2.z(new Date())
 * decides between the old and new image, title, message and positive-button text. create copies
 * the captured values with the given continuation, and invoke runs invokeSuspend on that copy.
 */
package app.cydelio;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.NoticeDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

import app.gps.task.DialogClickListener;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.Date;

/**
 * 最新のお知らせを表示するためのジョブ
 */
public final class LatestNoticeDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydeLioPresenter presenter;
    public final GpsDevice device;
    public final Date date;

    public LatestNoticeDialogJob(Date date, GpsDevice gpsDevice, CydeLioPresenter cydeLioPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = cydeLioPresenter;
        this.device = gpsDevice;
        this.date = date;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LatestNoticeDialogJob(this.date, this.device, this.presenter, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        LatestNoticeDialogJob latestNoticeDialogJob = (LatestNoticeDialogJob) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        latestNoticeDialogJob.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CydeLioView cydeLioView = this.presenter.view;
        Date date = this.date;
        // z is true only for a date strictly before e_2.z of the current time. Every image and
        // text choice below branches on it.
        boolean z = date.getTime() < com.bumptech.glide.e_2.z(new Date());
        CydeLioFragment cydeLioFragment = (CydeLioFragment) cydeLioView;
        cydeLioFragment.getClass();
        GpsDevice gpsDevice = this.device;
        Intrinsics.checkNotNullParameter(gpsDevice, "device");
        // Both stored dialogs, mapProjection (an AlertDialog) and mapState (a DialogFragment), are
        // dismissed if present before the new dialog is built.
        AlertDialog confirmDialog = cydeLioFragment.getDetailState().mapProjection;
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        DialogFragment s_2 = cydeLioFragment.getDetailState().mapState;
        if (s_2 != null) {
            s_2.dismiss();
        }
        Context requireContext = cydeLioFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        NoticeDialogBuilder noticeDialogBuilder = new NoticeDialogBuilder(requireContext, "TOP_D20");
        noticeDialogBuilder.setImage(z ? R.mipmap.img_notice_button_old : R.mipmap.img_notice_button_new);
        noticeDialogBuilder.useImageLayout();
        // The old-date title formats the date with e_2.K, and the new-date title formats it with
        // e_2.E. Each result is a format argument to getString.
        noticeDialogBuilder.setTitle(z ? cydeLioFragment.getString(R.string.TOP_D20_2_2, com.bumptech.glide.e_2.K(date)) : cydeLioFragment.getString(R.string.TOP_D20_2_1, com.bumptech.glide.e_2.E(date)));
        // In both cases the message takes the device name and e_2.K(date); only the string
        // resource changes.
        noticeDialogBuilder.setMessage(cydeLioFragment.getString(z ? R.string.TOP_D20_3_2 : R.string.TOP_D20_3_1, gpsDevice.name, com.bumptech.glide.e_2.K(date)));
        noticeDialogBuilder.setNegativeButton(R.string.TOP_D19_4, null);
        // Only the old-date positive text takes an argument, e_2.C(date). The new-date text takes
        // none.
        String string = z ? cydeLioFragment.getString(R.string.TOP_D20_5_2, com.bumptech.glide.e_2.C(date)) : cydeLioFragment.getString(R.string.TOP_D20_5_1);
        // DialogClickListener with selector 5 is what carries the tapped date back to the
        // fragment.
        DialogClickListener dialogClickListener = new DialogClickListener(5, cydeLioFragment, date);
        // The listener gets the fragment and the date.
        noticeDialogBuilder.setPositiveButton(string, dialogClickListener);
        noticeDialogBuilder.show();
        return Unit.INSTANCE;
    }
}
