/*
 * Checks like and share against the local ApiServer. Each call raises its counter by one, and an
 * unknown id fails with 404.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.restclient;

import static hotvideo2018.com.funnyvideo.hotvideo2018.ApiStandIn.count;
import static hotvideo2018.com.funnyvideo.hotvideo2018.ApiStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import hotvideo2018.com.funnyvideo.hotvideo2018.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    /**
     * Set by mCallback and read by waitFor. await clears it so that the next call can be awaited.
     */
    private boolean mDone;
    /**
     * Never cleared, so the assertNull covers both the like and the share.
     */
    private RetrofitError mError;

    private final Callback<Response> mCallback = new Callback<Response>() {
        @Override
        public void success(Response result, Response response) {
            mDone = true;
        }

        @Override
        public void failure(RetrofitError error) {
            mError = error;
            mDone = true;
        }
    };

    private void await() throws Exception {
        waitFor(() -> mDone);
        mDone = false;
    }

    @Test
    public void likeAndShareEachCountOneAndUnknownIdFails() throws Exception {
        ApiStandIn.start();
        // Read first because the server's counts may already have been raised by earlier tests.
        int likes = count("bebes", "v4", "likes");
        int shares = count("bebes", "v4", "shares");
        RequestClient.getApiService().likeVideo("v4", mCallback);
        await();
        RequestClient.getApiService().shareVideo("v4", mCallback);
        await();
        assertNull(mError);
        assertEquals(likes + 1, count("bebes", "v4", "likes"));
        assertEquals(shares + 1, count("bebes", "v4", "shares"));

        RequestClient.getApiService().likeVideo("nope", mCallback);
        await();
        // ApiServer answers 404 when no video has the id, and Retrofit reports that through
        // failure.
        assertEquals(404, mError.getResponse().getStatus());
    }
}
