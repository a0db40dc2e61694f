/*
 * Marks the view type that AppInitializer's full constructor requires; adds nothing to BaseView.
 */
package inquiry;

import app.fragment.BaseView;

public interface InquiryView extends BaseView {
}
