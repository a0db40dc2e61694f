/*
 * Reports every touch as handled by returning true, so the touched view's own touch handling never
 * runs.
 */
package app.snackbar;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch event
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
