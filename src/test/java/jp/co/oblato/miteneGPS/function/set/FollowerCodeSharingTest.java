package jp.co.oblato.miteneGPS.function.set;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.settings.operationmode.LocationRepository;
import app.sync.AppPreferences;
import fenvalio.ActionToFollowerAuthenticationCodeSharing;
import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.BackendState;
import stubs.server.BackendStub;

/** Watcher code sharing (SET-S04), opened from the map top. */
@RunWith(RobolectricTestRunner.class)
public class FollowerCodeSharingTest {

    /** J54: with no code yet, issuing one shows the stub's code, and sharing sends it (ACTION_SEND). */
    @Test
    public void issuedCodeIsShownAndShared() throws Exception {
        BackendStub.start().reset();
        AppPreferences.instance = null;
        BackendState.Account account = BackendStub.start().state().createAccount("parent@example.com", "secret123");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new LocationRepository().login(RuntimeEnvironment.getApplication(), "parent@example.com", "secret123", continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_gps_top);

        nav(activity).navigate(new ActionToFollowerAuthenticationCodeSharing(null));
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_follower_authentication_code_sharing);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_share).getVisibility());
        tap(activity, R.id.btn_issue);
        await(() -> activity.findViewById(R.id.btn_share) != null && activity.findViewById(R.id.btn_share).getVisibility() == View.VISIBLE);

        String code = BackendStub.start().state().followerCodeOf(account.userId).code;
        assertEquals(code, ((TextView) activity.findViewById(R.id.btn_follower_code_copy)).getText().toString());
        tap(activity, R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
