/*
 * Declares no members beyond those of BaseView.
 */
package fenvalio;

import app.fragment.BaseView;

public interface NoticeAction extends BaseView {
}
