/*
 * Marks the notification-setting screen's view as a BaseView with no extra members.
 */
package app.notifysetting;

import app.fragment.BaseView;

public interface NotificationSettingView extends BaseView
{
}
