/*
 * Keeps the delete-account response and a confirmed flag that may also be null.
 */
package app.settings.deleteaccount;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.api.param.DeleteAccount;

public final class DeleteAccountViewModel extends ViewModel {
    public DeleteAccount.Response response;
    public Boolean confirmed;
}
