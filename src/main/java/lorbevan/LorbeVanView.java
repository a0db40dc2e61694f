/*
 * Marks the view that LorbeVanEditContext holds; it adds nothing to BaseView.
 */
package lorbevan;

import app.fragment.BaseView;

public interface LorbeVanView extends BaseView {
}
