package app.passwordreset;

import app.fragment.BaseView;

/**
 * [SET_S24]パスワード再発行画面Viewのインターフェース
 */
public interface PasswordResettingView extends BaseView {

}
