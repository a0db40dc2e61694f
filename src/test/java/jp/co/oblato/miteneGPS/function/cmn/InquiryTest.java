/*
 * Drives the FAQ and inquiry screen through the running app under Robolectric. Each test starts at
 * the registration top, goes to the login screen, then taps its FAQ button to reach nav_inquiry.
 * The first test seeds FAQ and notice data into BackendStub, then checks the two lists and the
 * VIEW intent that a row click starts. The second checks the intents that the help and inquiry
 * buttons start. In PAUSED looper mode nothing posted to the main thread runs until the helpers
 * idle it, so every step goes through tap and await.
 */
package jp.co.oblato.miteneGPS.function.cmn;

import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.await;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.nav;
import static jp.co.oblato.miteneGPS.function.ent.EntranceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.oblato.miteneGPS.MainActivity;
import jp.co.oblato.miteneGPS.R;
import stubs.server.BackendStub;
import jp.co.oblato.miteneGPS.function.ent.EntranceScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The FAQ / inquiry screen (CMN-S01). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InquiryTest {

    /** J12: the login screen's FAQ button fetches the FAQ and shows it; a question opens its page. */
    @Test
    public void loginFaqShowsTheQuestionsAndOpensTheTappedOne() {
        MainActivity activity = EntranceScreens.start();
        // Seeding comes after EntranceScreens.start(), whose startup resets the backend, so
        // entries added before it would be wiped. Of the three FAQs, two have first argument 0,
        // which matches the two rows asserted below.
        BackendStub.start().state().addFaq(0, "I can't log in", "https://help.app.example/hc/ja/articles/1");
        BackendStub.start().state().addFaq(0, "I forgot my password", "https://help.app.example/hc/ja/articles/2");
        BackendStub.start().state().addFaq(1, "The position is not shown", "https://help.app.example/hc/ja/articles/101");
        BackendStub.start().state().addInformation(7, "Maintenance on Sunday");
        tap(activity, R.id.btn_login);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_login);
        tap(activity, R.id.btn_faq);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_inquiry
                && activity.findViewById(R.id.list_question) != null);

        RecyclerView list = activity.findViewById(R.id.list_question);
        // A RecyclerView binds no child views until it is measured and laid out, so without these
        // calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.text_title);
        assertEquals("I can't log in", first.getText().toString());
        RecyclerView notices = activity.findViewById(R.id.list_information);
        assertEquals(1, notices.getAdapter().getItemCount());

        first.performClick();
        // getNextStartedActivity removes the intent it returns, so this reads just the intent that
        // the row click started.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.app.example/hc/ja/articles/1", opened.getDataString());
    }

    /** CMN-S01's help and inquiry buttons (FaqClickListener 0 and 1) open the help center and its contact form. */
    @Test
    public void helpAndInquiryButtonsOpenTheirPages() throws Exception {
        MainActivity activity = EntranceScreens.start();
        tap(activity, R.id.btn_login);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_login);
        tap(activity, R.id.btn_faq);
        await(() -> nav(activity).getCurrentDestination().getId() == R.id.nav_inquiry && activity.findViewById(R.id.btn_help) != null);

        tap(activity, R.id.btn_help);
        assertEquals("https://help.app.example/hc/ja", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // Without the pause the inquiry tap is ignored, no intent is started, and
        // getNextStartedActivity returns null.
        Thread.sleep(300); // the screen takes one tap per 200 ms
        tap(activity, R.id.btn_inquiry);
        assertEquals("https://help.app.example/hc/ja/requests/new", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }
}
