package app.notification;

import app.fragment.BaseView;

/**
 * お知らせ履歴
 */
public interface NotificationHistoryView extends BaseView {
}
