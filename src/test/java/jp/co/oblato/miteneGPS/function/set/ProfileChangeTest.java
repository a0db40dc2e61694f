/*
 * Runs the profile screen reached from the settings hub and checks where a change lands: the
 * backend stub's device, the app's stored row via stored(), the hub's label and the saved profile
 * file. The rename test goes from the hub to the profile screen, completes, and comes back. The
 * photo test registers a fake gallery with the package manager, answers the picker's result
 * itself, waits for the trimming screen to load, and then completes both screens. The third test
 * seeds the stub with a PNG before start, so the profile screen has to load it. Helpers read the
 * NavHostFragment's current fragment and the toolbar's complete item.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.type;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.OWNER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.awaitScreen;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.complete;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.openHub;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.setUp;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.start;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.widget.Toolbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.geofence.DisplayMode;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import stubs.server.BackendState;

/** An owned device's profile from the settings hub: its name (SET-S03, J16) and photo, cropped (SET-S05, J17). */
@RunWith(RobolectricTestRunner.class)
public class ProfileChangeTest {

    /** J16: the hub's profile button, a new name, complete: server, DB and hub show it; an empty name can't be completed. */
    @Test
    public void renamedDeviceIsSavedAndShownOnHub() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_change_profile);
        awaitScreen(activity, R.id.nav_gps_device_profile_setting);

        // An empty name must leave complete disabled; this is checked before a valid name is
        // typed.
        type(activity, R.id.input_device_name, "");
        assertFalse(completeItem(activity).isEnabled());
        type(activity, R.id.input_device_name, "Jiro");
        complete(activity);
        // Returning to the hub confirms that the save finished before anything is asserted.
        awaitScreen(activity, R.id.nav_gps_individual_setting);

        assertEquals("Jiro", device.deviceName);
        // The stored row is looked up by device id as well as checked on the stub, so both sides
        // of the save are covered.
        assertEquals("Jiro", stored(device.deviceId).name);
        assertEquals("Jiro", ((TextView) activity.findViewById(R.id.label_device_name)).getText().toString());
    }

    /** J17: a picked photo is cropped to a circle, shown on the profile screen and saved as the device's picture; the next start keeps it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the crop's circle is drawn for real
    public void pickedPhotoIsCroppedAndSaved() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_change_profile);
        awaitScreen(activity, R.id.nav_gps_device_profile_setting);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery.example";
        gallery.activityInfo.name = "Gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, gallery);

        tap(activity, R.id.btn_change_image);
        // The image button opens a dialog of sources, whose ListView is taken from the latest
        // dialog shown.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picking position 1 is expected to start the content picker, checked through the action
        // of the next intent started for a result.
        choices.performItemClick(null, 1, 1);
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, launched.getAction());
        // Answers that request as a gallery would, with RESULT_OK and the red photo's file URI.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, new Intent().setData(photo(activity)));
        awaitScreen(activity, R.id.nav_profile_image_trimming);
        // Complete is tapped only after the trimming fragment reports isImageLoaded.
        await(() -> ((jp.co.oblato.miteneGPS.function.set.s05.ProfileImageTrimmingFragment) shown(activity)).isImageLoaded());
        tap(activity, R.id.img_complete);
        awaitScreen(activity, R.id.nav_gps_device_profile_setting);
        Thread.sleep(250); // a screen takes one tap per 200 ms
        complete(activity);
        awaitScreen(activity, R.id.nav_gps_individual_setting);

        // The stub received an image, and the stored row marks the profile as a picture.
        assertNotNull(device.profileImage);
        assertEquals(DisplayMode.Picture, stored(device.deviceId).profileImageType);
        // The app keeps the image as <deviceId>.png in the "profile" external files directory, so
        // device 12 would give 12.png.
        File profile = new File(activity.getExternalFilesDir("profile"), device.deviceId + ".png");
        assertTrue(profile.exists());

        // the next start's map-top load keeps the photo (from the server's copy), not a name icon
        profile.delete();
        // The file was deleted just before, so its reappearance can only come from this start.
        start(OWNER);
        await(() -> profile.exists());
        Bitmap kept = android.graphics.BitmapFactory.decodeFile(profile.getPath());
        // The centre pixel lies inside any circular crop, while the corners may be cut away; red
        // matches the picked photo.
        assertEquals(Color.RED, kept.getPixel(kept.getWidth() / 2, kept.getHeight() / 2));
        assertEquals(DisplayMode.Picture, stored(device.deviceId).profileImageType);
    }

    /** J16: a device whose photo the server keeps shows that photo on its profile screen (its row id in the DB is not its device id). */
    @Test
    public void profileScreenShowsTheDevicesOwnPhoto() throws Exception {
        BackendState state = stubs.server.BackendStub.start().state();
        // Swaps the setUp device for a fresh one, so the new device's id and its DB row id do not
        // line up.
        state.removeDevice(setUp().deviceId);
        BackendState.Device device = state.addDevice(OWNER, "Hana");
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 60×60 red PNG, Base64-encoded, is handed to the stub as the server's copy of the
        // photo.
        state.keepProfileImage(device, java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_change_profile);
        awaitScreen(activity, R.id.nav_gps_device_profile_setting);
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) activity.findViewById(R.id.img_profile)).getDrawable();
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
        // The drawable must be a BitmapDrawable, and a red centre shows that the server's photo
        // was the one loaded.
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** A 400×300 red picture in the app's files, as a gallery would hand it over. */
    private static Uri photo(MainActivity activity) throws Exception {
        // 400×300 is not square, so the circular crop has to choose part of the picture.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static androidx.fragment.app.Fragment shown(MainActivity activity) {
        // The NavHostFragment's primary navigation fragment is the one for the current
        // destination, so casting it also checks which screen is showing.
        return ((androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static android.view.MenuItem completeItem(MainActivity activity) {
        // Returns null if the toolbar menu has no complete item.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_complete_button);
    }
}
