/*
 * Marker type for the delete-account screen, adding nothing to BaseView.
 */
package app.settings.deleteaccount;

import app.fragment.BaseView;

public interface DeleteAccountView extends BaseView {
}
