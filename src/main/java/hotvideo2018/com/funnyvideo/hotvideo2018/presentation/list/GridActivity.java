/*
 * Lists one category's videos as a grid of titles and opens a tapped one's URL with ACTION_VIEW.
 * onCreate loads a banner, sends a "Grid" screen hit, and shows either the cookies dialog or the
 * enter button. Pressing enter fetches the config, then the config's category, and fills the grid.
 * mVideos keeps that list in grid order for taps.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.presentation.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import hotvideo2018.com.funnyvideo.hotvideo2018.R;
import hotvideo2018.com.funnyvideo.hotvideo2018.datamodel.Config;
import hotvideo2018.com.funnyvideo.hotvideo2018.datamodel.Video;
import hotvideo2018.com.funnyvideo.hotvideo2018.restclient.RequestClient;
import hotvideo2018.com.funnyvideo.hotvideo2018.util.CookiesManager;
import hotvideo2018.com.funnyvideo.hotvideo2018.util.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GridActivity extends BaseActivity {

    /**
     * Set by showVideos. It is null until the first successful load, and until then the grid has
     * no items to tap.
     */
    private List<Video> mVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        loadBannerAd();
        sendAnalyticsScreen("Grid");

        findViewById(R.id.enterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideos();
            }
        });
        ((GridView) findViewById(R.id.videosGrid)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openVideo(mVideos.get(position));
            }
        });

        // The enter button stays hidden while the dialog is up. In GridActivityTest it appears
        // once the dialog's neutral button is pressed.
        if (CookiesManager.shouldShowDialog(this)) {
            CookiesManager.showDialog(this);
        } else {
            showEnterButton();
        }
    }

    public void showEnterButton() {
        findViewById(R.id.enterButton).setVisibility(View.VISIBLE);
    }

    private void loadVideos() {
        // The requests are chained because the category to list comes from the config, so
        // getCategory can only start inside getConfig's success. A failure in either one ends the
        // chain with a toast.
        RequestClient.getApiService().getConfig(new ToastOnFailure<Config>() {
            @Override
            public void success(Config config, Response response) {
                RequestClient.getApiService().getCategory(config.getCategory(), new ToastOnFailure<List<Video>>() {
                    @Override
                    public void success(List<Video> videos, Response response) {
                        showVideos(videos);
                    }
                });
            }
        });
    }

    /**
     * Titles are added in list order, so adapter position i is mVideos.get(i). An empty list
     * leaves an empty grid.
     */
    private void showVideos(List<Video> videos) {
        mVideos = videos;
        List<String> titles = new ArrayList<>();
        for (Video video : videos) {
            titles.add(video.getTitle());
        }
        ((GridView) findViewById(R.id.videosGrid)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    private void openVideo(Video video) {
        // The view is counted in the background and its success is ignored. The video opens at
        // once, without waiting for the reply.
        RequestClient.getApiService().viewVideo(video.getId(), new ToastOnFailure<Response>() {
            @Override
            public void success(Response result, Response response) {
            }
        });
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
    }

    /**
     * Inner class so that failure can use GridActivity.this for the toast. Each use supplies only
     * success.
     */
    private abstract class ToastOnFailure<T> implements Callback<T> {
        @Override
        public void failure(RetrofitError error) {
            Toast.makeText(GridActivity.this, R.string.error_conexion, Toast.LENGTH_SHORT).show();
        }
    }
}
