/*
 * A marker type: the plan screen's view adds nothing to BaseView.
 */
package app.pricingplan;

import app.fragment.BaseView;

public interface PricingPlanView extends BaseView {
}
