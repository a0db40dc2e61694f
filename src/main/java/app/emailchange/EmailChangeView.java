package app.emailchange;

import app.fragment.BaseView;

/**
 * EmailChangeView
 * メールアドレス変更画面のUI
 */
public interface EmailChangeView extends BaseView {
}
