/*
 * Marker view type for the device linkage selection screen that adds nothing to BaseView.
 */
package app.gps.linkage;

import app.fragment.BaseView;

public interface SelectionCallback extends BaseView {
}
