package auth.email;

import androidx.lifecycle.ViewModel;

/**
 *  認証メールViewModel
 */
public final class AuthEmailViewModel extends ViewModel {
    /**
     * メールアドレス
     */
    public String mailAddress;
}
