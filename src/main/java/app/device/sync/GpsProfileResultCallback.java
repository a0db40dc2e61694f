/*
 * Handles two callbacks for the profile fragment: an activity result whose image URI is sent on to
 * the trimming screen, and a toolbar menu click. The variant picks where the URI comes from; when
 * the result code is RESULT_OK and a URI exists, it is wrapped in
 * ActionTransitionToProfileImageTrimming and navigated to through the presenter's NavController
 * and Lifecycle. Menu clicks are deferred through acquireAndRun with a ProfileActions of variant
 * 0.
 */
package app.device.sync;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

import app.settings.operationmode.OperationModeHolder;

public final class GpsProfileResultCallback implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {

    /**
     * Chooses the URI source in onActivityResult: 1 reads the view model's imageUri, and any other
     * value reads the returned Intent's data.
     */
    public final int variant;

    public final GpsDeviceProfileSettingFragment fragment;

    public GpsProfileResultCallback(GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment, int variant) {
        this.variant = variant;
        this.fragment = gpsDeviceProfileSettingFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int variant = this.variant;
        GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment = this.fragment;
        switch (variant) {
            case 1: {
                ActivityResult result = obj;
                int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(gpsDeviceProfileSettingFragment, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or failed result returns without
                // navigating.
                if (result.getResultCode() == -1) {
                    // Uses the URI held in the view model rather than the result's Intent; a null
                    // URI means there is nothing to trim, so the callback just returns.
                    Uri uri = gpsDeviceProfileSettingFragment.profileViewModel().imageUri;
                    if (uri != null) {
                        GpsProfileDeps presenter = gpsDeviceProfileSettingFragment.presenter;
                        // A null presenter means it was never set;
                        // throwUninitializedPropertyAccessException throws, so the throw null
                        // after it is never reached.
                        if (presenter != null) {
                            OperationModeHolder navigation = presenter.navigation;
                            ActionTransitionToProfileImageTrimming action = new ActionTransitionToProfileImageTrimming(uri);
                            // Navigates with the presenter's NavController and Lifecycle, passing
                            // the trimming action that carries the URI.
                            NavController_ExtensionKtKt.resumedNavigation(navigation.settings, navigation.savedState, action);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                ActivityResult result = obj;
                int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(gpsDeviceProfileSettingFragment, "this$0");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // A missing Intent or an Intent without data both give null, and the callback
                    // then returns without navigating.
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        GpsProfileDeps presenter = gpsDeviceProfileSettingFragment.presenter;
                        if (presenter != null) {
                            OperationModeHolder navigation = presenter.navigation;
                            ActionTransitionToProfileImageTrimming action = new ActionTransitionToProfileImageTrimming(data);
                            NavController_ExtensionKtKt.resumedNavigation(navigation.settings, navigation.savedState, action);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Defers the menu action: acquireAndRun gets 200 and a ProfileActions built from variant 0,
     * the item and the fragment, and the click is always reported as handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment = this.fragment;
        int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(gpsDeviceProfileSettingFragment, "this$0");
        gpsDeviceProfileSettingFragment.acquireAndRun(200L, (kotlin.jvm.functions.Function0) new ProfileActions(0, menuItem, gpsDeviceProfileSettingFragment));
        return true;
    }
}
