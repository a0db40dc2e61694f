package app.cydelio;

import app.fragment.BaseView;

/**
 * Marker type for the GPS detail screen; the presenter's jobs cast it to CydeLioFragment.
 */
public interface CydeLioView extends BaseView {
}
