/*
 * Marker view type for the watcher list, adding nothing to BaseView.
 */
package app.viewmodel;

import app.fragment.BaseView;

public interface WatcherListView extends BaseView {
}
