/*
 * Marker interface for the positioning information screen, adding nothing to BaseView.
 */
package app.navigation;

import app.fragment.BaseView;

public interface PositioningInformationView extends BaseView {
}
