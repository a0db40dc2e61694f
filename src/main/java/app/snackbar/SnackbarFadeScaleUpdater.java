/*
 * Applies each frame of the fade-and-scale show animation to the owner's view. Kind 0 sets its
 * alpha, and any other kind sets both scales to the same value so the bar grows evenly.
 */
package app.snackbar;

import android.animation.ValueAnimator;

public final class SnackbarFadeScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final TopPresenterHolder owner;

    public SnackbarFadeScaleUpdater(TopPresenterHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, matching the ofFloat animators that feed this
        // listener.
        switch(kind) {
            case 0:
                float alpha = (Float)valueAnimator.getAnimatedValue();
                owner.view.setAlpha(alpha);
                break;
            default:
                float scale = (Float)valueAnimator.getAnimatedValue();
                owner.view.setScaleX(scale);
                owner.view.setScaleY(scale);
        }

    }
}
