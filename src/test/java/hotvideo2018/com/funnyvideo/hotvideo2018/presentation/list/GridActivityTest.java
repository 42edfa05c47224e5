/*
 * Robolectric tests for GridActivity: the cookies dialog rules, the banner and screen hit sent on
 * start, and listing and opening videos against the local ApiServer. Each start sets the saved
 * dialog flag, the JVM default time zone and the SIM and network country codes before the activity
 * runs. restoreZone puts the zone back after each test.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.presentation.list;

import static hotvideo2018.com.funnyvideo.hotvideo2018.ApiStandIn.count;
import static hotvideo2018.com.funnyvideo.hotvideo2018.ApiStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;

import hotvideo2018.com.funnyvideo.hotvideo2018.ApiStandIn;
import hotvideo2018.com.funnyvideo.hotvideo2018.R;
import hotvideo2018.com.funnyvideo.hotvideo2018.util.PreferencesManager;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

    /**
     * Captured when the test instance is built, before any start call changes the default zone.
     */
    private final TimeZone mZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(mZone);
    }

    private static GridActivity start(String sim, String network, String zone, boolean showEuDialog) {
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setShowEuDialog(showEuDialog);
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        var controller = Robolectric.buildActivity(GridActivity.class);
        var telephony = shadowOf(controller.get().getSystemService(TelephonyManager.class));
        telephony.setSimCountryIso(sim);
        telephony.setNetworkCountryIso(network);
        // setup() runs onCreate, so the telephony values must already be on the shadow.
        return controller.setup().get();
    }

    /**
     * Dialogs are compared by reference, so the result is true only if start created a new latest
     * dialog. The flag is set to true so that only the country and zone decide.
     */
    private static boolean showsDialog(String sim, String network, String zone) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        start(sim, network, zone, true);
        return ShadowAlertDialog.getLatestAlertDialog() != before;
    }

    private static boolean enterShown(GridActivity activity) {
        return activity.findViewById(R.id.enterButton).getVisibility() == View.VISIBLE;
    }

    @Test
    public void euUserClosesCookiesDialogOnce() {
        GridActivity activity = start("es", "es", "Europe/Madrid", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(enterShown(activity));

        // Idling the main looper runs work posted by the click before the flag and the button are
        // checked.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferencesManager.getInstance(activity).showEuDialog());
        assertTrue(enterShown(activity));

        // A second launch with the flag cleared shows the button and opens no dialog, since the
        // latest dialog is still the first one.
        assertTrue(enterShown(start("es", "es", "Europe/Madrid", false)));
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void euRules() {
        // One listed code is enough. SIM "es" with network "us" and a New York zone still shows
        // the dialog, while three US values show none and reveal the button.
        assertFalse("outside the list", showsDialog("us", "us", "America/New_York"));
        assertTrue(enterShown(start("us", "us", "America/New_York", true)));
        assertTrue("listed SIM country", showsDialog("es", "us", "America/New_York"));
        assertTrue("listed network country", showsDialog("us", "fr", "America/New_York"));
        assertTrue("short time zone ID", showsDialog("us", "us", "GMT"));
    }

    @Test
    public void startSlidesInLoadsBannerAndSendsOneScreenHit() {
        GridActivity activity = start("us", "us", "America/New_York", false);
        assertEquals(R.anim.slide_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // The AdView and Tracker used here log once per loadAd and once per send. One line each
        // therefore means one banner request and one hit.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
        String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
        assertTrue(hit, hit.contains(activity.getString(R.string.ga_trackingId)) && hit.contains("Grid"));
    }

    @Test
    public void enterListsCategoryMostViewedFirstAndTapViewsVideo() throws Exception {
        ApiStandIn.start();
        GridActivity activity = start("es", "es", "Europe/Madrid", false);
        activity.findViewById(R.id.enterButton).performClick();
        GridView grid = activity.findViewById(R.id.videosGrid);
        // Replies arrive asynchronously, so the test polls until showVideos has set an adapter.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Perro que canta", grid.getAdapter().getItem(0));
        assertEquals("Loro y timbre", grid.getAdapter().getItem(1));
        assertEquals("Gato y pepino", grid.getAdapter().getItem(2));

        // Read before the tap because earlier tests may already have raised the server's count.
        // The view POST is asynchronous, hence the wait for exactly one more.
        int views = count("animales", "v2", "views");
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://videos.example/v2", intent.getDataString());
        waitFor(() -> count("animales", "v2", "views") == views + 1);
    }
}
