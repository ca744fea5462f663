/*
 * Gives material store fragments a common set of fields that onAttach fills from the host
 * activity. It covers screen metrics, three calendars set to the current time, a progress dialog
 * and the application's shared Volley request queue. Subclasses read these public fields, so they
 * are only ready after onAttach has run.
 */
package com.dordazo.classroom.materialstore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.utils.MyProgressDialog;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.Calendar;

public class BaseFragment extends Fragment {
    public Activity mActivity;
    public Context mContext;
    public Boolean success = false;
    /**
     * Static, so every attach replaces the one session object that all fragments of this type
     * share.
     */
    public static MyCC_Login session;
    public Calendar tmpcal, mCalander, dobcal;
    public DisplayMetrics metric;
    public MyProgressDialog pDialog;
    public RequestQueue queue;
    public AlertDialog alertDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
        session = new MyCC_Login(mActivity);
        metric = new DisplayMetrics();
        // Fills metric with the default display's size and density.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        tmpcal = Calendar.getInstance();
        mCalander = Calendar.getInstance();
        dobcal = Calendar.getInstance();
        pDialog = new MyProgressDialog(mActivity);
        queue = MyApplication.getInstance().getRequestQueue();
    }

    /**
     * Returns false by default; subclasses can override it to report a different result.
     */
    public boolean onBackPressed() {
        return false;
    }
}
