/*
 * Type for the report-location view; it adds no members to BaseView.
 */
package app.reportlocation;

import app.fragment.BaseView;

public interface ReportLocationView extends BaseView {
}
