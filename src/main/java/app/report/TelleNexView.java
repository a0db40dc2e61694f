/*
 * Marker interface for the screen's view; it adds nothing to BaseView.
 */
package app.report;

import app.fragment.BaseView;

public interface TelleNexView extends BaseView {
}
