/*
 * Test helpers around the local ApiServer. start launches it and puts its base URL in the api.url
 * system property. count reads one video's counter back over HTTP, and waitFor polls a condition
 * while running main-looper work.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.concurrent.Callable;

import api.ApiServer;

public class ApiStandIn {

    private static boolean sStarted;

    /**
     * Port 0 lets the OS choose a free port, which is read back from the bound address. sStarted
     * makes later calls reuse the first server.
     */
    public static synchronized void start() throws IOException {
        if (!sStarted) {
            int port = ApiServer.start(0, "stubs/server/data.json").getAddress().getPort();
            System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
            sStarted = true;
        }
    }

    /**
     * An id that is outside the category throws AssertionError. If start() has not run, the URL
     * begins with "null" and new URL throws.
     */
    public static int count(String category, String id, String field) throws IOException {
        URL url = new URL(System.getProperty("api.url") + "categories/" + category);
        try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            for (JsonElement video : new JsonParser().parse(reader).getAsJsonArray()) {
                if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return video.getAsJsonObject().get(field).getAsInt();
                }
            }
        }
        throw new AssertionError("no video " + id);
    }

    /**
     * Fails with "timed out" after 5000 ms. Idling the main looper runs posted callbacks, and the
     * sleep gives server threads time.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
