/*
 * Application that stores itself in a static field and builds the app's TagManager in onCreate.
 * Until onCreate has run, both getInstance() and getTagManager() give null.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018;

import android.app.Application;

import hotvideo2018.com.funnyvideo.hotvideo2018.util.TagManager;

public class VideosGraciososApplication extends Application {

    private static VideosGraciososApplication mInstance;

    private TagManager mTagManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mTagManager = TagManager.getInstance(this);
    }

    public static VideosGraciososApplication getInstance() {
        return mInstance;
    }

    public TagManager getTagManager() {
        return mTagManager;
    }
}
