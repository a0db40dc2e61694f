/*
 * Marker view type for account registration; it adds nothing to BaseView.
 */
package app.dallelor;

import app.fragment.BaseView;

public interface AccountRegistrationView extends BaseView {
}
