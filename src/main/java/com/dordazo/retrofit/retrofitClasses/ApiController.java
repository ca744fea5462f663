/*
 * Two entry points share one builder: a cached service that adds the bearer token and a fresh
 * tokenless service for each call. Only the withToken flag changes what the interceptor does.
 */
package com.dordazo.retrofit.retrofitClasses;

import android.os.Handler;
import android.os.Looper;

import com.dordazo.Utils.CommonUtils;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service. Relative paths resolve against the v2 API root; each request's URL
 * passes through MyApplication.resolveUrl, and callbacks run on the main thread.
 */
public class ApiController {
    private static final String BASE_URL = "https://api.edusuite.example/api/v2/";
    /** Cached service that sends the user's bearer token; cleared after a token refresh. */
    public static ApiInterface apiInterface;

    /**
     * Built once and reused; the interceptor reads the token on each request, not when the service
     * is built.
     */
    public static ApiInterface getAPIInterface() {
        if (apiInterface == null) apiInterface = create(true);
        return apiInterface;
    }

    /**
     * Builds a new client and service on every call, and its requests carry no Authorization
     * header.
     */
    public static ApiInterface getAPIInterfaceWithoutToken() {
        return create(false);
    }

    /**
     * Wraps a string as a request body of type text/plain.
     */
    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static ApiInterface create(boolean withToken) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The URL is replaced before headers are added, so every request, including
                    // those built from paths relative to BASE_URL, goes through resolveUrl.
                    Request.Builder builder = request.newBuilder().url(MyApplication.resolveUrl(request.url().toString()));
                    // header() replaces any Authorization value the call already set instead of
                    // adding a second one.
                    if (withToken) builder.header("Authorization", "" + CommonUtils.GetData.getUserBearerToken());
                    return chain.proceed(builder.build());
                })
                .build();
        // Callbacks are posted to the main looper; Gson converts bodies, and the RxJava 2 adapter
        // lets interface methods return reactive types.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
