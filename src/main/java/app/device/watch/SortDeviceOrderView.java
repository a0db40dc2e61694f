/*
 * A marker view type for the device-order screen; it adds nothing to BaseView.
 */
package app.device.watch;

import app.fragment.BaseView;

public interface SortDeviceOrderView extends BaseView {
}
