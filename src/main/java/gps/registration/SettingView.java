/*
 * Marker type for the setting view, adding no members to BaseView.
 */
package gps.registration;

import app.fragment.BaseView;

public interface SettingView extends BaseView {
}
