package app.account.settings;

import android.content.Context;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.ActionOnlyNavDirections;

import app.dialog.SelectionDialog;
import app.fragment.FragmentDialogClickListener;
import app.sync.AddressLookup;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.s20.AccountSettingFragment;

import app.settings.operationmode.LocationRepository;
import app.settings.operationmode.OperationModeHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds what the settings continuations use: the view for error handling and state, and the
 * navigator for screen changes.
 */
public final class SettingsPresenter {
    public final Context context;
    public final LifecycleCoroutineScope scope;
    public final SettingsView view;
    public final LocationRepository repository;
    public final OperationModeHolder navigator;

    public SettingsPresenter(Context context, LifecycleCoroutineScope scope, SettingsView view, LocationRepository repository, OperationModeHolder navigator) {
        // Only view is checked against null. Context, scope, repository and navigator are stored
        // unchecked.
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }

    /** The e-mail change button: opens the e-mail change screen (SET-S22). */
    public final void onEmailChangeClick() {
        navigate(R.id.action_transition_to_email_change);
    }

    /** The password change button: opens the password change screen (SET-S23). */
    public final void onPasswordChangeClick() {
        navigate(R.id.action_transition_to_password_change);
    }

    /** The payment info button: fetches the payment history, then opens the payment info screen (SET-S25). */
    public final void onPaymentInfoClick() {
        AccountSettingFragment fragment = (AccountSettingFragment) view;
        fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 5));
    }

    /** The buy-a-device link, opened through an ACTION_VIEW intent so the system picks the app. */
    public final void onBuyDeviceClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/LINK_TEMPLATE_ID/amzn"));
        context.startActivity(intent);
    }

    public final void onTermsOfServiceClick() {
        AddressLookup.openUrl(context, "https://service.example/gps_terms", false);
    }

    public final void onPrivacyPolicyClick() {
        AddressLookup.openUrl(context, "https://service.example/gps_privacy_policy", false);
    }

    public final void onTermsOfNetworkClick() {
        AddressLookup.openUrl(context, "https://service.example/gps_network_terms", false);
    }

    public final void onCommercialTransactionLawClick() {
        AddressLookup.openUrl(context, "https://service.example/gps_tokushoho", false);
    }

    /** The inquiry button: fetches the FAQ list, then opens the inquiry screen with it (FetchUsualFaqCoroutine). */
    public final void onInquiryClick() {
        AccountSettingFragment fragment = (AccountSettingFragment) view;
        fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 11));
    }

    /** The delete-account button: checks the owned devices' contracts first, then opens the account deletion screen (SET-S37). */
    public final void onDeleteAccountClick() {
        AccountSettingFragment fragment = (AccountSettingFragment) view;
        fragment.acquireAndRun(200L, new SettingsClickHandler(fragment, 2));
    }

    /** The licence button: the open-source licence list, titled SET_S29_2. */
    public final void onLicenseClick() {
        Intent intent = new Intent(context, OssLicensesMenuActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.SET_S29_2));
        context.startActivity(intent);
    }

    /** The logout button: asks to confirm (SET_D10); the positive button logs out (FragmentDialogClickListener 4). */
    public final void onLogoutClick() {
        AccountSettingFragment fragment = (AccountSettingFragment) view;
        SelectionDialog dialog = new SelectionDialog(fragment.requireContext(), "SET_D10");
        dialog.setTitle(R.string.SET_D10_1);
        dialog.setPositiveButton(R.string.SET_D10_2, new FragmentDialogClickListener(4, fragment));
        dialog.setNegativeButton(R.string.SET_D10_3, null);
        dialog.show();
    }

    /** Navigates by the action, behind the screen's double-tap guard. */
    private void navigate(int actionId) {
        ((AccountSettingFragment) view).acquireAndRun(200L, () -> {
            navigator.settings.navigate(new ActionOnlyNavDirections(actionId));
            return kotlin.Unit.INSTANCE;
        });
    }
}
