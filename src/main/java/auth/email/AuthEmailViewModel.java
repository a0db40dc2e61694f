package auth.email;

import androidx.lifecycle.x1_2;

/**
 *  認証メールViewModel
 */
public final class AuthEmailViewModel extends x1_2 {
    /**
     * メールアドレス
     */
    public String mailAddress;
}
