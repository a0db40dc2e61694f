package app.passwordreset;

import androidx.lifecycle.x1_2;

/**
 * パスワード再発行画面のViewModel
 */
public final class PasswordResettingViewModel extends x1_2 {
    /**
     * メールアドレス
     */
    public String mailAddress;
}
