package com.dordazo.activityViews;

import android.os.Bundle;

import com.dordazo.R;
import com.dordazo.activity.ChooseWebviewActivity;

/**
 * Shows a public page, such as the privacy policy linked from registration, whose address comes
 * in the "loadUrl" extra.
 */
public class WebViewActivity extends ChooseWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().hasExtra("loadUrl")) {
            getIntent().putExtra("webUrl", getIntent().getStringExtra("loadUrl"));
            getIntent().putExtra("toolBarTitle", getString(R.string.app_name));
        }
        super.onCreate(savedInstanceState);
    }
}
