/*
 * Shows a tutorial page whose layout is passed to the Fragment constructor, then sets the
 * img_tutorial image height from the screen width in onViewCreated. findCachedView memoizes the
 * image view in viewCache, and onDestroyView empties that cache so a recreated view hierarchy is
 * searched afresh rather than served stale views.
 */
package app.tutorial;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

import jp.co.oblato.miteneGPS.R;

public final class TutorialPage4Fragment extends Fragment {
    public final LinkedHashMap viewCache;

    public TutorialPage4Fragment() {
        super(R.layout.fragment_top_s04_tutorial_page4);
        this.viewCache = new LinkedHashMap();
    }

    // Always resolves img_tutorial; the id argument is not used.
    public final View findCachedView(int viewId) {
        View view;
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(R.id.img_tutorial);
        View cachedView = (View) linkedHashMap.get(valueOf);
        // On a miss the view is searched from getView(). It is cached only when found, and null is
        // returned while no root view exists.
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(R.id.img_tutorial);
                if (view != null) {
                    linkedHashMap.put(valueOf, view);
                }
            } else {
                view = null;
            }
        } else {
            view = cachedView;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The image height is the screen width, capped at 360dp.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Unit 1 is dp, so on a density-3.0 screen 360dp is 1080px. A 1440px-wide screen gets a
        // height of 1080, and a 720px-wide one keeps 720.
        int maxHeight = (int) TypedValue.applyDimension(1, 360, getResources().getDisplayMetrics());
        if (maxHeight < width) {
            width = maxHeight;
        }
        ((ImageView) findCachedView(R.id.img_tutorial)).getLayoutParams().height = (int) width;
    }
}
