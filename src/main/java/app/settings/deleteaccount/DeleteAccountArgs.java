/*
 * Holds the delete-account screen's arguments: a device-list response and whether the screen was
 * reached from account deletion. fromBundle builds an instance from a navigation Bundle. equals,
 * hashCode and toString cover both values, so two instances with equal fields behave as one value.
 */
package app.settings.deleteaccount;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.param.DeleteAccount;

public final class DeleteAccountArgs {
    public final DeleteAccount.Response deviceList;

    public final boolean isFromDeleteAccount;

    public DeleteAccountArgs(DeleteAccount.Response listWatchOverDevice, boolean isFromDeleteAccount) {
        this.deviceList = listWatchOverDevice;
        this.isFromDeleteAccount = isFromDeleteAccount;
    }

    /** Reads the screen's arguments, as Safe Args' generated fromBundle does. */
    public static DeleteAccountArgs fromBundle(Bundle bundle) {
        // The class loader must be set before getParcelable, or the Bundle cannot rebuild the
        // DeleteAccount.Response it holds.
        bundle.setClassLoader(DeleteAccountArgs.class.getClassLoader());
        // deviceList has no default, so a Bundle without the key fails here rather than producing
        // args with no list.
        if (!bundle.containsKey("deviceList")) {
            throw new IllegalArgumentException("Required argument \"deviceList\" is missing and does not have an android:defaultValue");
        }
        DeleteAccount.Response deviceList = bundle.getParcelable("deviceList");
        // A missing isFromDeleteAccount key defaults to true, so a Bundle holding only deviceList
        // gives (list, true).
        boolean isFromDeleteAccount = bundle.containsKey("isFromDeleteAccount") ? bundle.getBoolean("isFromDeleteAccount") : true;
        return new DeleteAccountArgs(deviceList, isFromDeleteAccount);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountArgs)) {
            return false;
        }
        DeleteAccountArgs deleteAccountConfirmationFragmentArgs = (DeleteAccountArgs) obj;
        // areEqual compares null-safely, so two args whose lists are both null still count as
        // equal here.
        if (!Intrinsics.areEqual(this.deviceList, deleteAccountConfirmationFragmentArgs.deviceList)) {
            return false;
        }
        return this.isFromDeleteAccount == deleteAccountConfirmationFragmentArgs.isFromDeleteAccount;
    }

    public final int hashCode() {
        // Adds 1 for true or 0 for false to 31 times the list's hash; e.g. a list hash of 10 with
        // true gives 311.
        return (this.deviceList.hashCode() * 31) + (this.isFromDeleteAccount ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteAccountConfirmationFragmentArgs(deviceList=");
        sb.append(this.deviceList);
        sb.append(", isFromDeleteAccount=");
        return sb.append(this.isFromDeleteAccount).append(')').toString();
    }
}
