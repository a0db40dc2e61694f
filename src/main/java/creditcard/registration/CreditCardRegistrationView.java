/*
 * Adds nothing to BaseView; the code here casts it to CreditCardRegistrationFragment.
 */
package creditcard.registration;

import app.fragment.BaseView;

public interface CreditCardRegistrationView extends BaseView {}
