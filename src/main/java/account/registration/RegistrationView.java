/*
 * Marker type for the registration screen's view; it adds nothing to BaseView.
 */
package account.registration;

import app.fragment.BaseView;

public interface RegistrationView extends BaseView { }
