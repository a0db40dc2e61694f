/*
 * Marker type for the login screen view, adding nothing to BaseView.
 */
package app.login;

import app.fragment.BaseView;

public interface LoginView extends BaseView {
}
