package app.settings.operationmode;

import app.fragment.BaseView;

/**
 * Marker type for the operation-mode screen, adding nothing to BaseView.
 */
public interface OperationModeView extends BaseView {
}
