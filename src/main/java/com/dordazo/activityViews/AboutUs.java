/*
 * Builds a read-only screen whose toolbar acts as the action bar, with an up arrow that goes back.
 * Three text views are filled once in onCreate from a string resource, the app's version and the
 * stored institute_name. The underlined powered-by text opens the portal's address in whatever app
 * handles ACTION_VIEW.
 */
package com.dordazo.activityViews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.mpt.storage.SharedPreferenceUtil;

/**
 * The drawer's "about us" screen: the app's name and version, the institute the user is signed
 * into, and the "powered by" link to the portal's site (the same link as the drawer footer).
 */
public class AboutUs extends ParentAppCompatActivity {

    private TextView txtAboutAppName, txtAboutVersion, txtAboutInstituteName, txtAboutPoweredBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        Toolbar toolbar = findViewById(R.id.toolbarAboutUs);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when it
        // exists.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.about_us));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        txtAboutAppName = findViewById(R.id.txtAboutAppName);
        txtAboutVersion = findViewById(R.id.txtAboutVersion);
        txtAboutInstituteName = findViewById(R.id.txtAboutInstituteName);
        txtAboutPoweredBy = findViewById(R.id.txtAboutPoweredBy);

        txtAboutAppName.setText(getString(R.string.app_name));
        txtAboutVersion.setText("VERSION : " + CommonUtils.getAppVersionName());
        // An empty string is shown when no institute_name has been stored.
        txtAboutInstituteName.setText(SharedPreferenceUtil.getString("institute_name", ""));

        SpannableString content = new SpannableString(getString(R.string.powered_by));
        // The underline spans the whole text, from index 0 to its length, so the line reads as a
        // link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtAboutPoweredBy.setText(content, TextView.BufferType.SPANNABLE);
        txtAboutPoweredBy.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://schoolportal.example/"));
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button;
        // any other item goes to the parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
