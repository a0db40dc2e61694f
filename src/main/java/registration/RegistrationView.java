package registration;

import app.fragment.BaseView;

/**
 * Marker view type for the registration screen; it adds nothing to BaseView.
 */
public interface RegistrationView extends BaseView {
}
