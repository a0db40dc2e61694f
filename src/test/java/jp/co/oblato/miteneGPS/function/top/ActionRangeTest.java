/*
 * Reuses WatchRangeTest's setup to open the learned month from the watch-range list. It checks
 * that each tab of the action-range detail draws its own polygon and that registering the shown
 * one stores it as the device's watch range.
 */
package jp.co.oblato.miteneGPS.function.top;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.set.WatchRangeTest;

/** A month's learned action range (J36), opened from the watch-range list. */
@RunWith(RobolectricTestRunner.class)
public class ActionRangeTest {

    /** J36: the learned month's row opens its ranges; each tab draws its polygon; registering saves the shown one as the watch range and goes back. */
    @Test
    public void tabsDrawRangesAndRegistrationSavesOne() throws Exception {
        // An instance rather than statics, because openList keeps the seeded device in its device
        // field, which is read at the end.
        WatchRangeTest ranges = new WatchRangeTest();
        // No set range, so any telleNexData at the end can only come from the registration.
        MainActivity activity = ranges.openList(false);
        RecyclerView list = activity.findViewById(R.id.list_area);
        list.getChildAt(WatchRangeTest.rows(list).indexOf("Action range 2024/3")).performClick();
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_action_range_detail && activity.findViewById(R.id.tab_layout) != null);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The map view sits beside the tabs, so it is found through the tab layout's parent.
        GoogleMap map = WatchRangeTest.map(((View) tabs.getParent()).findViewById(R.id.map_view));
        await(() -> map.polygons.size() == 1);
        assertEquals(4, map.polygons.get(0).options.points.size()); // often visited: LEARNED
        assertEquals("Action range 2024/3", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        tabs.getTabAt(1).select();
        // Switching tabs replaces the polygon rather than adding a second one.
        assertEquals(1, map.polygons.size());
        assertEquals(5, map.polygons.get(0).options.points.size()); // whole range: WHOLE
        Thread.sleep(300); // the screen's double-tap guard
        activity.findViewById(R.id.btn_watch_range_registration).performClick();
        // Done once the device holds WHOLE, the second tab's range, and the app is back on the
        // list.
        await(() -> WatchRangeTest.WHOLE.equals(ranges.device.telleNexData)
                && nav(activity).getCurrentDestination().getId() == R.id.nav_watch_range_setting);
    }
}
