/*
 * One runnable type with three behaviours chosen by kind, all acting on the owner's snackbar view.
 * Kind 0 raises the bar above the gesture area, kind 1 reports the hide as finished, and any other
 * kind starts the show animation. The slide path attaches ShowSnackbarListener kind 0, which also
 * fades the content in, while the fade-and-scale path uses kind 1, which does not.
 */
package app.snackbar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import animation.AnimationUtils;

public final class SnackbarDisplayRunnable implements Runnable {
    public final int kind;
    public final TopPresenterHolder owner;

    public SnackbarDisplayRunnable(TopPresenterHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = kind;
        TopPresenterHolder holder = owner;
        int offset;
        SnackbarView view;
        switch (mode) {
            case 0:
                // Lift the bar above the system gesture area when it overlaps it
                if (holder.view != null && holder.context != null) {
                    // getRealMetrics includes the system bars, so heightPixels is the full
                    // physical screen height.
                    WindowManager windowManager = (WindowManager) holder.context.getSystemService("window");
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getRealMetrics(metrics);
                    int screenHeight = metrics.heightPixels;
                    int[] location = new int[2];
                    view = holder.view;
                    view.getLocationOnScreen(location);
                    offset = view.getHeight();
                    // Offset is the gap from the bar's bottom edge to the screen bottom, with the
                    // current translation added back. For example, a 2000 px screen, top at 1800
                    // and height 150 give 50.
                    offset = screenHeight - (offset + location[1]) + (int) view.getTranslationY();
                    if (offset < holder.gestureInset) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                            Log.w(TopPresenterHolder.tag, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        } else {
                            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            int bottomMargin = marginParams.bottomMargin;
                            // With a 50 px gap and an 80 px gestureInset, the bottom margin grows
                            // by 30 so the bar clears the inset.
                            marginParams.bottomMargin = holder.gestureInset - offset + bottomMargin;
                            // The new margin takes effect only after another layout pass.
                            view.requestLayout();
                        }
                    }
                }
                break;
            case 1:
                holder.onHidden();
                break;
            default:
                view = holder.view;
                if (view != null) {
                    ViewParent parent = view.getParent();
                    SnackbarView snackbarView = holder.view;
                    // Visibility is changed only while the view is attached, but the animation
                    // starts either way.
                    if (parent != null) {
                        snackbarView.setVisibility(View.VISIBLE);
                    }

                    // animation mode 1: fade and scale in, otherwise slide up
                    if (snackbarView.getAnimationMode() == 1) {
                        ValueAnimator ani = ValueAnimator.ofFloat(0.0F, 1.0F);
                        ani.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                        // Kind 0 of the updater drives alpha from 0 to 1 and kind 1 drives the
                        // scale from 0.8 to 1; both run together for 150 ms.
                        ani.addUpdateListener(new SnackbarFadeScaleUpdater(holder, 0));
                        ValueAnimator scaleAni = ValueAnimator.ofFloat(0.8F, 1.0F);
                        scaleAni.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
                        scaleAni.addUpdateListener(new SnackbarFadeScaleUpdater(holder, 1));
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(ani, scaleAni);
                        set.setDuration(150L);
                        // Kind 1 only reports onShown at the end; this path fades the whole view
                        // and leaves the content's alpha alone.
                        set.addListener(new ShowSnackbarListener(holder, 1));
                        set.start();
                    } else {
                        int height = snackbarView.getHeight();
                        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
                        // The start distance includes the bottom margin so the bar begins fully
                        // below its resting place. For example, height 150 and margin 30 give 180,
                        // animated to 0 over 250 ms.
                        offset = height;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            offset = height + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        }

                        // The translation is set before start so the first frame does not show the
                        // bar at its resting position.
                        snackbarView.setTranslationY((float) offset);
                        ValueAnimator anotherAni = new ValueAnimator();
                        anotherAni.setIntValues(new int[]{offset, 0});
                        anotherAni.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                        anotherAni.setDuration(250L);
                        anotherAni.addListener(new ShowSnackbarListener(holder, 0));
                        anotherAni.addUpdateListener(new SnackbarSlideInUpdater(holder, offset));
                        anotherAni.start();
                    }
                }
        }

    }
}
