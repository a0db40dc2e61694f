/*
 * Applies each animated integer as the owner's vertical translation during the slide-out.
 */
package app.snackbar;

import android.animation.ValueAnimator;

public final class SnackbarSlideOutUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TopPresenterHolder owner;

    public SnackbarSlideOutUpdater(TopPresenterHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must emit Integer values; other value types fail the cast.
        int translation = (Integer) valueAnimator.getAnimatedValue();
        owner.view.setTranslationY(translation);
    }
}
