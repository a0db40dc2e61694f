/*
 * View type the presenter holds, adding nothing to BaseView.
 */
package app.payment.carrier;

import app.fragment.BaseView;

public interface RegistrationView extends BaseView {
}
