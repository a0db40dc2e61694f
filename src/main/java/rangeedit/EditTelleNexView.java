/*
 * Range-editor view type; it declares nothing beyond BaseView.
 */
package rangeedit;

import app.fragment.BaseView;

public interface EditTelleNexView extends BaseView {
}
