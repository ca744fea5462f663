/*
 * Shows the learning app named in the stored rights, with name, icon and description, and a button
 * that launches that app or opens its store page. onCreate reads the rights once, falls back to a
 * default name, the bundled icon and a string resource, and keeps the package name that openApp
 * later uses.
 */
package com.dordazo.pocketstudydescription;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;

/**
 * The dashboard's pocket-study card opens this screen: the learning app that the institute names
 * in its rights (name, icon, description), with a button that opens the app when it is installed
 * and its store page otherwise.
 */
public class PocketStudyLearningAppActivity extends ParentAppCompatActivity {

    /**
     * Stays empty when no rights are stored; openApp then skips the launch lookup and opens a
     * store page with an empty id.
     */
    private String packageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pocket_study_learning_app);

        Toolbar toolbar = findViewById(R.id.toolbarPocketStudy);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView txtName = findViewById(R.id.txtPocketStudyAppName);
        TextView txtDescription = findViewById(R.id.txtPocketStudyDescription);
        ImageView imgIcon = findViewById(R.id.imgPocketStudyIcon);

        RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
        String name = "Pocket Study App";
        String description = getString(R.string.digital_learning_content);
        if (rights != null) {
            // A name from the rights also brings the icon from the rights, loaded by Glide;
            // without a name the bundled icon is used even if an icon value exists. When rights
            // are null neither branch runs and the layout's own image stays.
            if (!rights.getPocket_study_app_name().isEmpty()) {
                name = rights.getPocket_study_app_name();
                Glide.with(this).load(rights.getPocket_study_app_icon()).into(imgIcon);
            } else {
                imgIcon.setImageResource(R.drawable.ic_pocketstudy);
            }
            if (!rights.getPocket_study_app_description().isEmpty()) {
                description = rights.getPocket_study_app_description();
            }
            packageName = rights.getPocket_study_package_name();
        }
        txtName.setText(name);
        txtDescription.setText(description);
        // The toolbar title matches the shown name, the default one included.
        if (actionBar != null) {
            actionBar.setTitle(name);
        }

        findViewById(R.id.btnPocketStudyOpen).setOnClickListener(v -> openApp());
    }

    private void openApp() {
        // A launch intent exists only when the package is installed and has a launcher activity;
        // in every other case the code falls through to the store.
        Intent launch = packageName.isEmpty() ? null : getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
