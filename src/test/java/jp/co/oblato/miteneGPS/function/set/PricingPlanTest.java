/*
 * Drives the plan-change flow under Robolectric against the backend stub and checks both what the
 * screens show and what the stub records. openPlans writes the device's and the account's fields
 * into the shared BackendState before start(OWNER), then walks from the hub to the plan setting;
 * pickGpsPlan continues from there to the confirmation. The tests then read back
 * device.planChange, device.pricePlan, the account's charges and the stored DB row. The stub state
 * must be filled in before the activity starts, so that its first load already sees it.
 */
package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.OWNER;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.awaitScreen;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.openHub;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.setUp;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.start;
import static jp.co.oblato.miteneGPS.function.set.HubScreens.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** A device's plan (SET-S44, J18) and its change (SET-S45, J19), from the settings hub's plan change. */
@RunWith(RobolectricTestRunner.class)
public class PricingPlanTest {

    /** The owner's new-generation device on the voice plan (2), the account paying by [payType]; on the plan setting. */
    static MainActivity openPlans(BackendState.Device device, int payType) throws Exception {
        // Set before start(OWNER) so that the plan screen's first load reads these values.
        device.generationNo = 5;
        device.pricePlan = 2;
        device.payType = payType;
        // The device and the account get the same payType, so whichever of the two the screen
        // reads gives the same case.
        BackendStub.start().state().account(OWNER).payType = payType;
        MainActivity activity = start(OWNER);
        openHub(activity);
        tap(activity, R.id.btn_plan_change);
        // Callers rely on returning only once the plan setting is the current destination.
        awaitScreen(activity, R.id.nav_pricing_plan_setting);
        return activity;
    }

    static MenuItem skip(MainActivity activity) {
        // findItem gives null when the current menu has no such item, which the carrier test
        // depends on.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_skip_button);
    }

    /** From the plan setting, the GPS plan picked and sent on (SimulateChangePricePlan), to the confirmation. */
    static void pickGpsPlan(MainActivity activity) {
        // The GPS plan is ticked first, and the next item is then run through the menu with
        // performIdentifierAction, as a press on it would be.
        tap(activity, R.id.view_gps_plan);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_skip_button, 0);
        awaitScreen(activity, R.id.nav_pricing_plan_setting_confirmation);
    }

    /** J18: the fees come from SubscriptionItemInfo; the next button stays off until another plan is picked; the change is simulated. */
    @Test
    public void planChangeIsSimulated() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = openPlans(device, 0);
        // Each price string is one resource formatted with two amounts, so a fee taken from the
        // wrong place changes the whole rendered text.
        assertEquals(activity.getString(R.string.SET_S42_5_2, "528", "581"), text(activity, R.id.label_gps_plan_price));
        assertEquals(activity.getString(R.string.SET_S42_6_2, "110", "121"), text(activity, R.id.label_voice_plan_price));
        assertTrue(((CheckBox) activity.findViewById(R.id.img_voice_plan_checked)).isChecked());
        // While the current plan is still the one picked, next starts disabled.
        assertFalse(skip(activity).isEnabled());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_skip_button, 0);
        // The pause gives the press on the disabled item time to cause a navigation or a request,
        // so the checks below would catch either.
        Thread.sleep(300);
        awaitScreen(activity, R.id.nav_pricing_plan_setting);
        // A null planChange on the stub shows that no simulation reached it.
        assertNull(device.planChange);

        pickGpsPlan(activity);
        // The simulated request carried plan 1, the GPS plan picked above.
        assertEquals(1, device.planChange.get("pricePlan").getAsInt());
        assertEquals(activity.getString(R.string.SET_S45_4_1_2, device.gpsDeviceId), text(activity, R.id.txt_plan_name));
        // %,d groups thousands, so under an English default locale a difference of 1234 is
        // expected as "1,234".
        assertEquals(activity.getString(R.string.SET_S45_4_2, String.format("%,d", device.planChange.get("differenceAmount").getAsInt())),
                text(activity, R.id.txt_difference));
    }

    /** J19: the confirmed change (ChangePricePlan) moves the device to the GPS plan in the stand-in and the DB, back on the hub. */
    @Test
    public void planChangeIsApplied() throws Exception {
        BackendState.Device device = setUp();
        MainActivity activity = openPlans(device, 0);
        pickGpsPlan(activity);
        // Read before confirming, because once the change is applied device.planChange is null
        // again.
        int difference = device.planChange.get("differenceAmount").getAsInt();
        tap(activity, R.id.btn_pricing_plan_change);
        awaitScreen(activity, R.id.nav_gps_individual_setting);
        assertEquals(1, device.pricePlan);
        // Both the stub's device and the app's stored row must have moved to plan 1.
        assertEquals(1, stored(device.deviceId).pricePlan);
        assertNull(device.planChange);
        // the dearer plan's extra fee for the days left, with its tax, is charged
        com.google.gson.JsonObject charge = BackendStub.start().state().account(OWNER).charges.get(0);
        assertEquals(1, charge.get("feeClassification").getAsInt());
        // Tax is added as (d*10+99)/100, which is d/10 rounded up: d = 305 gives (3050+99)/100 =
        // 31, so 336 is expected.
        assertEquals(difference + (difference * 10 + 99) / 100, charge.get("amountIncludingTax").getAsInt());
        activity.onSupportNavigateUp(); // one hub: Up goes back to the map top
        awaitScreen(activity, R.id.nav_gps_top);
    }

    /** J18: an account paying through its carrier can't pick a plan here (locked, no next button); its inquiry link loads the device FAQ. */
    @Test
    public void carrierPayerCantChangePlan() throws Exception {
        BackendState.Device device = setUp();
        // payType 1 on the device and the account gives the carrier-paying case.
        MainActivity activity = openPlans(device, 1);
        assertEquals(activity.getString(R.string.SET_S44_8), text(activity, R.id.label_voice_message_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.label_voice_message_inquiry).getVisibility());
        // This account has no next item at all, so skip returns null rather than a disabled item.
        assertNull(skip(activity));
        tap(activity, R.id.view_gps_plan);
        // The voice plan stays ticked after the tap on the GPS plan, which is how the lock shows.
        assertTrue(((CheckBox) activity.findViewById(R.id.img_voice_plan_checked)).isChecked());
        tap(activity, R.id.label_voice_message_inquiry);
        awaitScreen(activity, R.id.nav_inquiry);
    }

    private static String text(MainActivity activity, int id) {
        // Reads the view's current text as a String so it can be compared with formatted
        // resources.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
