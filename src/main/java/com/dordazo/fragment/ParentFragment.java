/*
 * Base fragment that copies the host activity into mContext and mActivity in onCreate and offers
 * one reusable progress dialog. Subclasses use these fields in later callbacks, and they call
 * showProgressDialog and hideProgressDialog around network requests.
 */
package com.dordazo.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dordazo.Utils.JWTAuthorizationManager;

public class ParentFragment extends Fragment {
    /**
     * Created on the first show and reused after that.
     */
    private ProgressDialog progressDialog;
    public Context mContext;
    public Activity mActivity;
    public JWTAuthorizationManager mJwtAuthorizationManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialization();
    }

    private void initialization() {
        // Both fields point to the same host activity.
        mContext = getActivity();
        mActivity = getActivity();
        mJwtAuthorizationManager = new JWTAuthorizationManager();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("Loading...");
            // Not cancelable, so the user cannot dismiss it while a request is running.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Hiding before any show does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
