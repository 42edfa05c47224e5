/*
 * Base Activity that plays a slide transition when it is created and gives subclasses helpers to
 * send Analytics screen views and load a banner ad. The interstitial field is declared here but is
 * not created in this class.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.util.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import hotvideo2018.com.funnyvideo.hotvideo2018.R;
import hotvideo2018.com.funnyvideo.hotvideo2018.VideosGraciososApplication;

public class BaseActivity extends AppCompatActivity{

    protected InterstitialAd        mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so slide_in and slide_out animate the switch into this
        // activity.
        overrideTransition();

    }

    protected void overrideTransition(){
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * The screen name stays set on the shared tracker, so later hits from that tracker also carry
     * it until another screen sets its own.
     */
    protected void sendAnalyticsScreen(String name) {

        Tracker tracker = VideosGraciososApplication.getInstance().getTagManager().getGaTracker();

        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    protected void loadBannerAd(){
        // Returns null when the layout has no bannerAd view, so such screens skip the ad; call
        // this after setContentView, or the view will not be found.
        AdView adView = findViewById(R.id.bannerAd);
        if(adView != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
    }

}
