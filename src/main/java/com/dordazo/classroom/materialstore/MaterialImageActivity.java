/*
 * Shows one zoomable image whose source is the "filePath" intent extra, with the "fileName" extra
 * as the action bar title. A path containing "http" is loaded by Glide as a URL, and any other
 * path as a local file. An animated placeholder shows while the image loads.
 */
package com.dordazo.classroom.materialstore;

import android.os.Bundle;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.common.widget.TouchImageView;

import java.io.File;

public class MaterialImageActivity extends ParentAppCompatActivity {
    private static final String TAG = "MaterialImageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_image);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home press is still passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TouchImageView imageZoomable = findViewById(R.id.imageZoomable);
        String filePath = "";
        String fileName = "";
        if (getIntent() != null && getIntent().hasExtra("filePath")) {
            // Both extras are read only when "filePath" is present; otherwise both stay empty,
            // nothing is loaded and the title is left unchanged.
            filePath = "" + getIntent().getStringExtra("filePath");
            // A missing file name falls back to "", which later skips setting the title.
            fileName = getIntent().getStringExtra("fileName") != null ? getIntent().getStringExtra("fileName") : "";
        }
        Logger.i(TAG, "initialization: filePath >> " + filePath);
        Logger.i(TAG, "initialization: fileName >> " + fileName);

        if (!filePath.isEmpty()) {
            if (filePath.contains("http")){
                Glide.with(mActivity).load(filePath)
                        .placeholder(R.drawable.progress_dialog_anim).into(imageZoomable);
            }else {
                Glide.with(mActivity).load(new File(filePath))
                        .placeholder(R.drawable.progress_dialog_anim).into(imageZoomable);
            }
        }

        if (!fileName.isEmpty() && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(fileName);
        }
    }
}
