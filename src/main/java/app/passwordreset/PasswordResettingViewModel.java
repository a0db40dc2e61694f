package app.passwordreset;

import androidx.lifecycle.ViewModel;

/**
 * パスワード再発行画面のViewModel
 */
public final class PasswordResettingViewModel extends ViewModel {
    /**
     * メールアドレス
     */
    public String mailAddress;
}
