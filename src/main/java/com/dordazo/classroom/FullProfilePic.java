/*
 * Shows one picture full screen under a toolbar titled with the creator's name. Picasso loads the
 * picture from the passed path, and the Up arrow simply closes the screen.
 */
package com.dordazo.classroom;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.common.widget.TouchImageView;
import com.squareup.picasso.Picasso;

/** A class creator's profile picture in full (extras profile_pic_path, create_user_name). */
public class FullProfilePic extends ParentAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_profile_pic);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        // The null check skips the title and the Up arrow when no action bar is attached.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("create_user_name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TouchImageView ivProfilePic = findViewById(R.id.ivFullProfilePic);
        String path = getIntent().getStringExtra("profile_pic_path");
        // With no path, or an empty one, nothing is loaded and the view keeps what its layout
        // shows. Otherwise the user placeholder stays until the image arrives.
        if (path != null && !path.isEmpty()) {
            Picasso.with(this).load(path).placeholder(R.drawable.ic_user_class).into(ivProfilePic);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this activity rather than starting a parent, which returns to whichever screen
        // opened it.
        finish();
        return true;
    }
}
