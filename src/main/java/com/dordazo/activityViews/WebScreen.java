package com.dordazo.activityViews;

import android.os.Bundle;

import com.dordazo.R;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.webview.AllWebViewUrlClass;

/**
 * The drawer's "add users" entry: the portal's add-user page (the address that
 * AllWebViewUrlClass builds for FLAG_ADD_NEW_USER) shown in the web view screen.
 */
public class WebScreen extends ChooseWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("webUrl")) {
            getIntent().putExtra("webUrl", new AllWebViewUrlClass().getWebViewUrlAddUser());
            getIntent().putExtra("toolBarTitle", getString(R.string.add_new_user));
        }
        super.onCreate(savedInstanceState);
    }
}
