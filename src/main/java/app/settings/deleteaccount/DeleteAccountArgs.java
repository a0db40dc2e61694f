package app.settings.deleteaccount;

import com.prolificinteractive.materialcalendarview.l_2;

import app.compose.util.ComposeUtils;

import jp.co.oblato.miteneGPS.api.param.DeleteAccount;

/**
 * Navigation arguments for the deletion confirmation screen.
 */
public final class DeleteAccountArgs {
    public final DeleteAccount.Response deviceList;

    public final boolean isFromDeleteAccount;

    public DeleteAccountArgs(DeleteAccount.Response listWatchOverDevice, boolean isFromDeleteAccount) {
        this.deviceList = listWatchOverDevice;
        this.isFromDeleteAccount = isFromDeleteAccount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountArgs)) {
            return false;
        }
        DeleteAccountArgs deleteAccountConfirmationFragmentArgs = (DeleteAccountArgs) obj;
        if (!l_2.p(this.deviceList, deleteAccountConfirmationFragmentArgs.deviceList)) {
            return false;
        }
        return this.isFromDeleteAccount == deleteAccountConfirmationFragmentArgs.isFromDeleteAccount;
    }

    public final int hashCode() {
        // Combines the list hash with the flag, for example list hash 5 and a true flag give
        // 5*31+1 = 156; a null list throws.
        return (this.deviceList.hashCode() * 31) + (this.isFromDeleteAccount ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteAccountConfirmationFragmentArgs(deviceList=");
        sb.append(this.deviceList);
        sb.append(", isFromDeleteAccount=");
        // Appends the flag and the closing parenthesis in one call.
        return ComposeUtils.appendBooleanChar(sb, this.isFromDeleteAccount, ')');
    }
}
