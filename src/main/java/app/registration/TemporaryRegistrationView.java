package app.registration;

import app.fragment.BaseView;

/**
 * 仮登録画面UI
 */
public interface TemporaryRegistrationView extends BaseView {
}
