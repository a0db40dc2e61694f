/*
 * Shows a tutorial page for one GpsDevice passed in the fragment arguments under "device".
 * onViewCreated fills the profile image and two texts through findCachedView, which memoizes
 * lookups in viewCache until onDestroyView clears it for the next view hierarchy.
 */
package app.tutorial;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class TutorialPage1Fragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public final LinkedHashMap viewCache = new LinkedHashMap();

    public TutorialPage1Fragment() {
        super(R.layout.fragment_top_s04_tutorial_page1);
    }

    public final View findCachedView(int viewId) {
        View view;
        LinkedHashMap linkedHashMap = this.viewCache;
        View cachedView = (View) linkedHashMap.get(Integer.valueOf(viewId));
        // On a miss the method searches getView(), and it caches only views that are found, so an
        // absent id is searched again on every call. Null comes back while there is no root view.
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(viewId);
                if (view != null) {
                    linkedHashMap.put(Integer.valueOf(viewId), view);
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
        Bundle arguments = getArguments();
        // With no arguments or no "device" entry, nothing is set and the layout's own content
        // stays.
        if (arguments != null) {
            GpsDevice device = (GpsDevice) arguments.getParcelable("device");
            if (device != null) {
                ImageView imageView = (ImageView) findCachedView(R.id.img_profile);
                Context requireContext = requireContext();
                // The image is loaded from the device's local profile file path, turned into a
                // URI. The layout must contain img_profile, label_message and label_description,
                // because the returned views are cast and used without null checks.
                imageView.setImageURI(Uri.parse(device.getProfileImageFile(requireContext).getAbsolutePath()));
                ((TextView) findCachedView(R.id.label_message)).setText(getString(R.string.TOP_S04_4, device.name));
                ((TextView) findCachedView(R.id.label_description)).setText(getString(R.string.TOP_S04_5, device.name));
            }
        }
    }
}
