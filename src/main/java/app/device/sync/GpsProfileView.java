/*
 * Marker type for the profile view; callers cast it to BaseFragment.
 */
package app.device.sync;

import app.fragment.BaseView;

public interface GpsProfileView extends BaseView {
}
