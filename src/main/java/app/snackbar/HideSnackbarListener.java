/*
 * Animator listener for the snackbar hide animation, bound to a TopPresenterHolder. With kind 1 it
 * fades the content's message and action views out when the animation starts. Every kind calls the
 * holder's onHidden when it ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideSnackbarListener extends AnimatorListenerAdapter {
    public final int kind;
    public final TopPresenterHolder owner;

    /**
     * The second argument is discarded; only owner and kind are kept.
     */
    public HideSnackbarListener(TopPresenterHolder owner, int ignored, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = kind;
        TopPresenterHolder holder = owner;

        // Both branches do the same thing, so every kind reports the hide as finished through
        // onHidden.
        switch (mode) {
            case 0:
            default:
                holder.onHidden();
                break;

            case 1:
                holder.onHidden();
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Kind 1 fades the message from fully opaque to transparent over 180 ms with no delay; any
        // other kind falls through to the adapter's empty start handler.
        switch (kind) {
            case 1:
                SnackbarContentLayout content = (SnackbarContentLayout) owner.content;
                content.messageView.setAlpha(1.0F);
                ViewPropertyAnimator messageAnimator = content.messageView.animate().alpha(0.0F).setDuration(180L).setStartDelay(0L);
                messageAnimator.start();

                // The action view is animated only when it is VISIBLE, so a hidden or gone action
                // keeps its alpha untouched.
                if (content.actionView.getVisibility() == View.VISIBLE) {
                    content.actionView.setAlpha(1.0F);
                    ViewPropertyAnimator actionAnimator = content.actionView.animate().alpha(0.0F).setDuration(180L).setStartDelay(0L);
                    actionAnimator.start();
                }
                break;

            default:
                super.onAnimationStart(animator);
        }

    }
}
