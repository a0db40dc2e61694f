package app.device.sync;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.w3_2;

import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.function.set.s03.GpsDeviceProfileSettingFragment;

import navigation.ActionDispatcher;

import app.settings.operationmode.OperationModeHolder;

import provider.DatabaseProvider;

/**
 * One class serves several callbacks of the profile fragment; variant chooses which activity
 * result is handled.
 */
public final class GpsProfileResultCallback implements w3_2, androidx.activity.result.b_2 {

    public final int variant;

    public final GpsDeviceProfileSettingFragment fragment;

    public GpsProfileResultCallback(GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment, int variant) {
        this.variant = variant;
        this.fragment = gpsDeviceProfileSettingFragment;
    }

    @Override
    public final void d(Object obj) {
        int variant = this.variant;
        GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment = this.fragment;
        switch (variant) {
            // Variant 1 handles a camera capture: the photo is read from the URI stored in the
            // view model, not from the result intent.
            case 1: {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
                l_2.y(gpsDeviceProfileSettingFragment, "this$0");
                // A result code of -1 means the activity returned success; any other code is
                // ignored.
                if (result.c == -1) {
                    Uri uri = gpsDeviceProfileSettingFragment.getViewModel().imageUri;
                    if (uri != null) {
                        GpsProfileDeps presenter = gpsDeviceProfileSettingFragment.presenter;
                        if (presenter != null) {
                            OperationModeHolder navigation = presenter.navigation;
                            DatabaseProvider directions = Constants.DEFAULT_LIMIT;
                            ImageCropAction action = new ImageCropAction(uri);
                            ActionDispatcher.navigate(navigation.savedState, navigation.settings, action);
                            return;
                        } else {
                            // A missing presenter is treated as uninitialised; this call throws,
                            // so the throw below is never reached.
                            l_2.C1("presenter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            // Any other variant handles a picked image, whose URI comes from the result intent; a
            // null intent or null data does nothing.
            default: {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
                l_2.y(gpsDeviceProfileSettingFragment, "this$0");
                if (result.c == -1) {
                    Intent intent = result.d;
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        GpsProfileDeps presenter = gpsDeviceProfileSettingFragment.presenter;
                        if (presenter != null) {
                            OperationModeHolder navigation = presenter.navigation;
                            DatabaseProvider directions = Constants.DEFAULT_LIMIT;
                            ImageCropAction action = new ImageCropAction(data);
                            ActionDispatcher.navigate(navigation.savedState, navigation.settings, action);
                            return;
                        } else {
                            l_2.C1("presenter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GpsDeviceProfileSettingFragment gpsDeviceProfileSettingFragment = this.fragment;
        int defaultValue = GpsDeviceProfileSettingFragment.DEFAULT_VALUE;
        l_2.y(gpsDeviceProfileSettingFragment, "this$0");
        // The menu action runs through acquireAndRun with a 200 ms argument.
        gpsDeviceProfileSettingFragment.acquireAndRun(200L, new ProfileActions(0, menuItem, gpsDeviceProfileSettingFragment));
        return true;
    }
}
