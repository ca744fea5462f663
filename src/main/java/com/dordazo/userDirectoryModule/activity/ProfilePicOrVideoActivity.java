/*
 * Shows a profile picture from the URL extra in a zoomable image view. When the Type extra is
 * anything other than "image" (compared without case), the same URL is also loaded into the view
 * and then handed to an external app as video.
 */
package com.dordazo.userDirectoryModule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.common.widget.TouchImageView;
import com.squareup.picasso.Picasso;

public class ProfilePicOrVideoActivity extends ParentAppCompatActivity {
    @BindView(R.id.imgProPic)
    TouchImageView imgProPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_pic_or_video);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Profile Image");

        // Both extras are read without checks, so the launching intent must supply URL and Type.
        String url = getIntent().getExtras().getString("URL");
        if (getIntent().getExtras().getString("Type").equalsIgnoreCase("image")) {
            Picasso.with(getApplicationContext()).load(url).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(imgProPic);
        } else {
            Picasso.with(getApplicationContext()).load(url).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(imgProPic);
            // ACTION_VIEW with a video MIME type lets the system pick an installed player for the
            // URL.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/*");
            startActivity(intent);
        }
        // Limits pinch zoom to four times the fitted size.
        imgProPic.setMaxZoom(4f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }

}
