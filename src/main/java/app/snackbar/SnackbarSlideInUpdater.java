/*
 * Moves the owner's view to each animated vertical offset during the slide-in.
 */
package app.snackbar;

import android.animation.ValueAnimator;

public final class SnackbarSlideInUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TopPresenterHolder owner;

    /**
     * The distance argument is not stored; the offsets come from the animator itself.
     */
    public SnackbarSlideInUpdater(TopPresenterHolder owner, int distance) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must emit Integer values.
        int translation = (Integer) valueAnimator.getAnimatedValue();
        owner.view.setTranslationY(translation);
    }
}
