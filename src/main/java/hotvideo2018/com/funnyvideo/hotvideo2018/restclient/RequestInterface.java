/*
 * Declares the REST endpoints as Retrofit 1 asynchronous calls: a category's video list, the app
 * configuration, and three per-item actions (view, like, share). RequestClient builds the one
 * shared implementation, and every method returns void, delivering its result or failure through
 * the Callback.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.restclient;

import hotvideo2018.com.funnyvideo.hotvideo2018.datamodel.Config;
import hotvideo2018.com.funnyvideo.hotvideo2018.datamodel.Video;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface RequestInterface {

    /**
     * The sort order is fixed in the path template, so only the category segment changes between
     * calls.
     */
    @GET("/categories/{category}?sortby=views")
    void getCategory(@Path("category") String category,
                     Callback<List<Video>> responseVideos);

    @GET("/apps/app_7")
    void getConfig(
            Callback<Config> response);

    /**
     * These POSTs send no body, and the callback gets the raw Response.
     */
    @POST("/items/{id}/view")
    void viewVideo(@Path("id") String contentId,
                   Callback<Response> response);

    @POST("/items/{id}/like")
    void likeVideo(@Path("id") String contentId,
                   Callback<Response> response);

    @POST("/items/{id}/share")
    void shareVideo(@Path("id") String contentId,
                    Callback<Response> response);
}
