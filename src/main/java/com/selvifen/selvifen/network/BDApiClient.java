/*
 * Builds the Retrofit instance and the BDApiService implementation on the first getClient call and
 * keeps both in static fields; every later call returns that same service. The OkHttp client sets
 * a five-minute limit on each of connect, write and read, and logs through the interceptor. The
 * base URL comes from the selvifen.api.url system property, falling back to the built-in address.
 */
package com.selvifen.selvifen.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BDApiClient {
    private static Retrofit retrofit = null;
    private static BDApiService bdApiService = null;

    public static BDApiService getClient() {
        if (null == retrofit) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Request and response bodies carry passwords and tokens, so only the request line and status are logged
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .build();

            // If the property gives a URL with a path, that path must end in '/' or baseUrl throws
            // IllegalArgumentException. GsonConverterFactory.create() uses a default Gson, so
            // @Expose is ignored and null fields are not written.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("selvifen.api.url", "https://api.gallery.example"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        if (null == bdApiService) {
            bdApiService = retrofit.create(BDApiService.class);
        }
        return bdApiService;
    }
}
