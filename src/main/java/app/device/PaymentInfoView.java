/*
 * Marker view type for the payment info screen that adds nothing to BaseView.
 */
package app.device;

import app.fragment.BaseView;

public interface PaymentInfoView extends BaseView {
}
