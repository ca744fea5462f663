/*
 * onCreate sets mContext and mActivity to this activity and creates a JWTAuthorizationManager, so
 * subclasses can use all three once super.onCreate returns. The progress dialog is created on
 * first use and reused after that.
 */
package com.dordazo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dordazo.Utils.JWTAuthorizationManager;

/**
 * Base activity that keeps itself as both context and activity and provides a single reusable
 * blocking progress dialog, like fragment.ParentFragment on the fragment side.
 */
public class ParentAppCompatActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    public Context mContext;
    public Activity mActivity;
    public JWTAuthorizationManager mJwtAuthorizationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the superclass onCreate, so they are in place for anything that runs during
        // it.
        mContext = this;
        mActivity = this;
        mJwtAuthorizationManager = new JWTAuthorizationManager();
        super.onCreate(savedInstanceState);
    }

    public void showProgressDialog() {
        // Built once and reused; it cannot be cancelled, so only hideProgressDialog removes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Calling this before any show does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
