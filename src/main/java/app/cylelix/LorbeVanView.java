package app.cylelix;

import app.fragment.BaseView;

/**
 * The spot continuations cast implementations to BaseFragment and LorbeVanDeleteFragment.
 */
public interface LorbeVanView extends BaseView {
}
