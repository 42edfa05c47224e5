/*
 * Lazily creates one holder for the Google Tag Manager instance and a Google Analytics Tracker
 * built from the ga_trackingId string resource, and hands them out to callers. BaseActivity
 * reaches the tracker through the application object to send screen views.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.DataLayer;

import hotvideo2018.com.funnyvideo.hotvideo2018.R;

public class TagManager {

    private static TagManager mInstance = null;
    private static com.google.android.gms.tagmanager.TagManager mTagManager;
    private static Container mContainer;
    private static GoogleAnalytics mGa;
    private static Tracker mTracker;

    public static TagManager getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new TagManager(context);
        }
        return mInstance;
    }

    /**
     * Writes the static fields; getInstance runs this only once, while mInstance is still null.
     */
    TagManager(Context context) {
        mTagManager = com.google.android.gms.tagmanager.TagManager.getInstance(context);

        mGa = GoogleAnalytics.getInstance(context);
        // The tracking ID comes from resources, so a wrong or missing resource value affects every
        // hit sent.
        mTracker = mGa.newTracker(context.getResources().getString(R.string.ga_trackingId));
    }

    public Tracker getGaTracker(){
        return mTracker;
    }

    public DataLayer getDataLayer(){
        return mTagManager.getDataLayer();
    }

    public Container getContainer(){
        return mContainer;
    }

}
