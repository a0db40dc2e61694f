/*
 * Marks the view that PricingPlanContext holds; it adds nothing to BaseView.
 */
package pricingplan;

import app.fragment.BaseView;

public interface PricingPlanConfirmationView extends BaseView {
}
