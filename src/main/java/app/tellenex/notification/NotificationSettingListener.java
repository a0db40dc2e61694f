/*
 * An interface for notification settings views that adds nothing to BaseView.
 */
package app.tellenex.notification;

import app.fragment.BaseView;

public interface NotificationSettingListener extends BaseView {
}
