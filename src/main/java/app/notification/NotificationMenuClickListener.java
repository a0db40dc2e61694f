/*
 * One listener class serves several controls of the notification history screen, and the type
 * fixed at construction picks the behaviour. Types 0 to 5 schedule a NotificationHistoryAction
 * after 200 ms. Type 6 closes the history and 7 opens the status dialog. Types 8 to 10 show and
 * store a notification status, then dismiss the dialog. Any other type only dismisses the dialog.
 */
package app.notification;

import android.view.View;
import android.widget.TextView;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment;

import com.prolificinteractive.materialcalendarview.l_2;

import preference.AppPreferences;

public final class NotificationMenuClickListener implements View.OnClickListener {
  public final int type;

  public final NotificationHistoryFragment fragment;

  public NotificationMenuClickListener(NotificationHistoryFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The listener type maps to an action code as 0 to 11, 1 to 1, 2 to 17, 3 to 18, 4 to 9 and 5
    // to 0. The codes do not follow the type order, so keep each pairing when editing.
    switch (type) {
      case 0:
        fragment.runDelayed(200L, new NotificationHistoryAction(fragment, 11));
        break;
      case 1:
        fragment.runDelayed(200L, new NotificationHistoryAction(fragment, 1));
        break;
      case 2:
        fragment.runDelayed(200L, new NotificationHistoryAction(fragment, 17));
        break;
      case 3:
        fragment.runDelayed(200L, new NotificationHistoryAction(fragment, 18));
        break;
      case 4:
        fragment.runDelayed(200L, new NotificationHistoryAction(fragment, 9));
        break;
      case 5:
        fragment.runDelayed(200L, new NotificationHistoryAction(fragment, 0));
        break;
      case 6:
        fragment.closeHistory();
        break;
      case 7:
        fragment.showNotificationStatusDialog();
        break;
      case 8: {
        // The label text and the saved preference are both written before the dialog check. They
        // change even when dialog is unset and the branch below throws.
        TextView statusText = (TextView) fragment.findViewByIdCached(R.id.txt_notification_status);
        NotificationStatus status = NotificationStatus.OFF;
        statusText.setText(fragment.getString(status.getRes()));
        AppPreferences.getInstance().setNotificationStatus(status.getValue());
        g.d0_2 dialog = fragment.dialog;
        // If dialog was never assigned, C1 is called with the field name and a
        // NullPointerException is thrown. This means types 8 to 10 rely on the status dialog
        // already having been created.
        if (dialog == null) {
          l_2.C1("dialog");
          throw null;
        }
        dialog.dismiss();
        break;
      }
      case 9: {
        TextView statusText = (TextView) fragment.findViewByIdCached(R.id.txt_notification_status);
        NotificationStatus status = NotificationStatus.ON;
        statusText.setText(fragment.getString(status.getRes()));
        AppPreferences.getInstance().setNotificationStatus(status.getValue());
        g.d0_2 dialog = fragment.dialog;
        if (dialog == null) {
          l_2.C1("dialog");
          throw null;
        }
        dialog.dismiss();
        break;
      }
      case 10: {
        TextView statusText = (TextView) fragment.findViewByIdCached(R.id.txt_notification_status);
        NotificationStatus status = NotificationStatus.DIRECT;
        statusText.setText(fragment.getString(status.getRes()));
        AppPreferences.getInstance().setNotificationStatus(status.getValue());
        g.d0_2 dialog = fragment.dialog;
        if (dialog == null) {
          l_2.C1("dialog");
          throw null;
        }
        dialog.dismiss();
        break;
      }
      // Any type outside 0 to 10 only dismisses the dialog, and the unset-dialog check applies in
      // the same way.
      default: {
        g.d0_2 dialog = fragment.dialog;
        if (dialog == null) {
          l_2.C1("dialog");
          throw null;
        }
        dialog.dismiss();
      }
    }
  }
}
