package com.dordazo.webservice;

import com.android.volley.RequestQueue;
import com.dordazo.webserviceConstant.MyApplication;

/**
 * Hands out the application's single Volley queue.
 */
public class VolleySetup {

    public static RequestQueue getRequestQueue() {
        return MyApplication.getInstance().getRequestQueue();
    }
}
