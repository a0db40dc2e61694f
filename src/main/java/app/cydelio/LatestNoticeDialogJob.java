package app.cydelio;

import android.content.Context;

import ai.y_2;

import app.dialog.NoticeDialogBuilder;

import com.prolificinteractive.materialcalendarview.l_2;

import g.d0_2;
import g.f_2;

import ih.e_2;

import jh.a_2;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment;

import app.gps.task.DialogClickListener;

import eh.v_2;

import kh.i_2;

import ph.d_2;

import q6.b_2;

import java.util.Date;

/**
 * 最新のお知らせを表示するためのジョブ
 */
public final class LatestNoticeDialogJob extends i_2 implements d_2 {
    /**
     * Coroutine that replaces any open dialog with the latest-notice dialog for a device and date.
     */
    public final CydeLioPresenter presenter;
    public final GpsDevice device;
    public final Date date;

    public LatestNoticeDialogJob(Date date, GpsDevice gpsDevice, CydeLioPresenter cydeLioPresenter, e_2 continuation) {
        super(2, continuation);
        this.presenter = cydeLioPresenter;
        this.device = gpsDevice;
        this.date = date;
    }

    public final e_2 create(Object obj, e_2 continuation) {
        return new LatestNoticeDialogJob(this.date, this.device, this.presenter, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        LatestNoticeDialogJob latestNoticeDialogJob = (LatestNoticeDialogJob) create((y_2) obj,
                (e_2) obj2);
        v_2 unit = v_2.a;
        latestNoticeDialogJob.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.G0(obj);
        CydeLioView cydeLioView = this.presenter.view;
        Date date = this.date;
        // A date before the value z returns for now counts as past, and switches the image, title,
        // message and positive label to their "old" strings.
        boolean z = date.getTime() < com.bumptech.glide.e_2.z(new Date());
        CydeLioFragment cydeLioFragment = (CydeLioFragment) cydeLioView;
        cydeLioFragment.getClass();
        GpsDevice gpsDevice = this.device;
        l_2.y(gpsDevice, "device");
        // Any open dialog is dismissed first, so the notice never stacks on top of another dialog.
        d0_2 confirmDialog = cydeLioFragment.getDetailState().mapProjection;
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        androidx.fragment.app.s_2 s_2 = cydeLioFragment.getDetailState().mapState;
        if (s_2 != null) {
            // Any open dialog fragment is dismissed as well, with both flags false.
            s_2.h(false, false);
        }
        Context requireContext = cydeLioFragment.requireContext();
        l_2.x(requireContext, "requireContext()");
        NoticeDialogBuilder noticeDialogBuilder = new NoticeDialogBuilder(requireContext, "TOP_D20");
        noticeDialogBuilder.setImage(z ? R.mipmap.img_notice_button_old : R.mipmap.img_notice_button_new);
        noticeDialogBuilder.applyImageStyle();
        noticeDialogBuilder.setTitle(z ? cydeLioFragment.getString(R.string.TOP_D20_2_2, com.bumptech.glide.e_2.K(date)) : cydeLioFragment.getString(R.string.TOP_D20_2_1, com.bumptech.glide.e_2.E(date)));
        noticeDialogBuilder.setMessage(cydeLioFragment.getString(z ? R.string.TOP_D20_3_2 : R.string.TOP_D20_3_1, gpsDevice.name, com.bumptech.glide.e_2.K(date)));
        // The negative button reuses the label of dialog TOP_D19.
        noticeDialogBuilder.setNegativeButton(R.string.TOP_D19_4, null);
        // Only past dates put a formatted date into the positive label; the current-day label has
        // no arguments.
        String string = z ? cydeLioFragment.getString(R.string.TOP_D20_5_2, com.bumptech.glide.e_2.C(date)) : cydeLioFragment.getString(R.string.TOP_D20_5_1);
        DialogClickListener dialogClickListener = new DialogClickListener(5, cydeLioFragment, date);
        f_2 params = noticeDialogBuilder.params;
        // The positive label and listener are set straight on params, not through a builder
        // method; the listener gets the fragment and the date.
        params.g = string;
        params.h = dialogClickListener;
        noticeDialogBuilder.show();
        return v_2.a;
    }
}
