package jp.co.oblato.miteneGPS.function.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendStub;

/** The map top (TOP-S01), where a logged-in start lands. */
@RunWith(RobolectricTestRunner.class)
public class MapTopTest {

    /** J27 (first part): an account with no device lands on the map top, which offers to add a device. */
    @Test
    public void loggedInWithoutDeviceLandsOnMapTopWithAddDevicePrompt() throws Exception {
        BackendStub.start().reset();
        BackendStub.start().state().createAccount("parent@example.com", "secret123");
        // log in as the login screen does: the token file and the login status are stored
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // the first load's device step (app.sync.syncDevices) ends on a background thread
        for (int i = 0; i < 200 && activity.getSupportFragmentManager().findFragmentByTag("Progress") != null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof FenvaLioFragment);
        // the first load (the user info from the server) has ended: its progress dialog is gone
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Progress"));
        RecyclerView list = activity.findViewById(R.id.list_device);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView row = list.getChildAt(0).findViewById(R.id.label_device_name);
        assertEquals(activity.getString(R.string.TOP_S01_7_2), row.getText().toString());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(androidx.core.view.GravityCompat.START));
    }
}
