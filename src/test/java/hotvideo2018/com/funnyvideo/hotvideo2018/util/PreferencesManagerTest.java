/*
 * Checks that each PreferencesManager getter reflects its setter, and that the shared instance
 * holds the application context.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesManagerTest {

    @Test
    public void valuesFollowTheirSetters() {
        // Clearing the static instance makes getInstance build a new one here from an Activity, so
        // assertSame can check which context it keeps.
        PreferencesManager.instancia = null;
        PreferencesManager prefs = PreferencesManager.getInstance(Robolectric.buildActivity(Activity.class).get());
        assertSame("keeps no Activity", RuntimeEnvironment.getApplication(), prefs.context);

        // Compared with the starting value, since the stored count may already be nonzero.
        int opened = prefs.getTimesOpened();
        prefs.incrementTimesOpened();
        prefs.incrementTimesOpened();
        assertEquals(opened + 2, prefs.getTimesOpened());

        // Clearing the cookies flag must leave first-open untouched.
        prefs.setShowEuDialog(false);
        assertTrue("the cookies flag has its own key", prefs.isFirstOpen());
        prefs.setNotFirstOpen();
        assertFalse(prefs.isFirstOpen());

        assertFalse(prefs.isOpenFromRate());
        prefs.setOpenFromRate(true);
        assertTrue(prefs.isOpenFromRate());

        assertEquals("", prefs.getFavourites());
        prefs.setFavourites("v1,v3");
        assertEquals("v1,v3", prefs.getFavourites());
    }
}
