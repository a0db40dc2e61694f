/*
 * Touch listener whose every type returns false. It never consumes a touch, so the view's own
 * handling, such as its click listeners, still runs.
 */
package app.notification;

import android.view.MotionEvent;
import android.view.View;

public final class NotificationTouchListener implements View.OnTouchListener {
  public final int type;

  public NotificationTouchListener(int type) {
    this.type = type;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (type) {
      case 0:
        return false;
      case 1:
        return false;
      default:
        return false;
    }
  }
}
