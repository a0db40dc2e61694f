/*
 * Marker interface with no members; the follower jobs cast it to the code input fragment.
 */
package follower;

import app.fragment.BaseView;

public interface FollowerAuthView extends BaseView {
}
