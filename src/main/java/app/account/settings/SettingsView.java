package app.account.settings;

import app.fragment.BaseView;

/**
 * 設定画面のインターフェース表示
 */
public interface SettingsView extends BaseView {
}
