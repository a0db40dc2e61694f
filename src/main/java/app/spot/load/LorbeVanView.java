/*
 * Marker interface that adds nothing to BaseView.
 */
package app.spot.load;

import app.fragment.BaseView;

public interface LorbeVanView extends BaseView {
}
