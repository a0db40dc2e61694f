/*
 * Adds nothing to BaseView; the code here casts its instances to PasswordChangeFragment.
 */
package password.change;

import app.fragment.BaseView;

public interface PasswordChangeView extends BaseView {
}
