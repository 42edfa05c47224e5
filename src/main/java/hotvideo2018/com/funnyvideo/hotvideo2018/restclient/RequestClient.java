package hotvideo2018.com.funnyvideo.hotvideo2018.restclient;

import retrofit.RestAdapter;

public class RequestClient {

    /* Encapsulamiento para la interfaz de acceso ( retrofit/rest )
    */


    private static RequestInterface sApiClient;

    private static final String API_URL = System.getProperty("api.url", "https://api.example/");

    /* SINGLETON Patron de diseño
    * Cada vez que se llame a este método si la interfaz de acceso que se creó la primera vez
    * existe, devolvemos esta misma API ( wrapper/clase que implementa la interfaz )
    */
    public static RequestInterface getApiService () {

        // Lazy creation with no locking: two threads arriving together can each build an adapter,
        // and the last assignment wins.
        if (sApiClient == null) {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(API_URL).build();
            // The proxy is built once for API_URL; changing the endpoint later has no effect on
            // the cached instance.
            sApiClient = restAdapter.create(RequestInterface.class);
        }

        return sApiClient;
    }

}
