/*
 * Marker type for the cancellation-confirm view; it adds nothing to BaseView.
 */
package cancel.confirm;

import app.fragment.BaseView;

public interface CancellationView extends BaseView {}
