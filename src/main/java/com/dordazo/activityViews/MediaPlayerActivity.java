/*
 * Plays one video. onCreate reads the filePath and fileName extras, sets up the JCVideoPlayer when
 * the path is not blank, and starts playback by clicking the player's start button. The home arrow
 * acts as back, and onPause releases all players.
 */
package com.dordazo.activityViews;

import android.os.Bundle;
import android.view.MenuItem;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class MediaPlayerActivity extends ParentAppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

        JCVideoPlayer player = findViewById(R.id.videoController);

        String filename = getIntent().getStringExtra("filePath");
        String videoName = getIntent().getStringExtra("fileName");

        if (filename != null && !filename.trim().equalsIgnoreCase(""))
            player.setUp(filename, "", videoName);

        player.ivStart.performClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Releasing before super.onPause stops playback whenever this screen leaves the
        // foreground.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }
}
