/*
 * Animator listener for the snackbar show animation. With kind 0 it fades the content's message
 * and action views in when the animation starts, and for every kind it calls the holder's onShown
 * when it ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowSnackbarListener extends AnimatorListenerAdapter {
    public final int kind;
    public final TopPresenterHolder owner;

    public ShowSnackbarListener(TopPresenterHolder owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Both branches call onShown, so every kind marks the snackbar as shown at the end.
        switch (kind) {
            case 0:
            default:
                owner.onShown();
                break;
            case 1:
                owner.onShown();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Kind 0 sets the message to transparent and fades it to opaque over 180 ms after a 70 ms
        // delay; other kinds use the adapter's empty start handler.
        switch (kind) {
            case 0:
                SnackbarContentLayout content = (SnackbarContentLayout) owner.content;
                content.messageView.setAlpha(0.0F);
                ViewPropertyAnimator fadeIn = content.messageView.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L);
                fadeIn.start();
                // The action view is faded in only when it is VISIBLE.
                if (content.actionView.getVisibility() == View.VISIBLE) {
                    content.actionView.setAlpha(0.0F);
                    fadeIn = content.actionView.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L);
                    fadeIn.start();
                }
                break;
            default:
                super.onAnimationStart(animator);
        }
    }
}
