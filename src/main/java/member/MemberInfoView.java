/*
 * Member-info view type; it declares nothing beyond BaseView.
 */
package member;

import app.fragment.BaseView;

public interface MemberInfoView extends BaseView {
}
