package com.dordazo.webserviceConstant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mpt.storage.SharedPreferenceUtil;
import com.squareup.picasso.Picasso;

import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.OkHttpClient;

/**
 * The application: holds the app context, the Volley request queue and image loader, and the
 * activity in the foreground. Every request's URL passes through resolveUrl (the image loaders'
 * too), so the placeholder hosts written across the app reach the server named by the
 * "dordazo.server" setting.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = MyApplication.class.getSimpleName();
    /** Uploads still running in the background services. */
    public static int requestPending = 0;
    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    private Activity mActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        registerActivityLifecycleCallbacks(this);
        SharedPreferenceUtil.init(this);
        FacebookSdk.sdkInitialize(this);
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.google.GoogleEmojiProvider());
        // Picasso's requests pass through resolveUrl (Glide's through ServerGlideModule, which the
        // manifest names). The singleton outlives an application that is created again in the same
        // process, as the test host does; the one already set keeps serving.
        Picasso picasso = new Picasso.Builder(this).requestTransformer(request -> request.uri == null ? request
                : request.buildUpon().setUri(Uri.parse(resolveUrl(request.uri.toString()))).build()).build();
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException alreadySet) {
            picasso.shutdown();
        }
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Placeholder hosts (ending in ".example") go to the server set by the system property
     * "dordazo.server" (for instance http://127.0.0.1:8080); without it URLs stay as written.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty("dordazo.server");
        if (server == null || url == null) return url;
        return url.replaceFirst("^https?://[^/]*\\.example(:\\d+)?", server);
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(MyApplication::resolveUrl));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag == null || tag.isEmpty() ? TAG : tag);
        getRequestQueue().add(req);
    }

    public ImageLoader getDiskImageLoader() {
        if (mImageLoader == null) {
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    /** The activity in the foreground, or the application when none is. */
    public Context getActivityContext() {
        return mActivity != null ? mActivity : getApplicationContext();
    }

    public static FirebaseAnalytics getLogger() {
        return FirebaseAnalytics.getInstance(getAppContext());
    }

    /** Drops the cached Retrofit service, so the next call is built with the current token. */
    public static void clearRetrofitConfiguration() {
        ApiController.apiInterface = null;
    }

    /** A client that trusts every certificate. */
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new java.security.SecureRandom());
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mActivity == activity) mActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
