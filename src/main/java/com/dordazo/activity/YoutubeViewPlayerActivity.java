/*
 * onCreate checks the video id, then enables JavaScript and autoplay and loads the embed address
 * in a WebView. The lifecycle methods pass pause and resume on to the WebView and destroy it when
 * the screen is destroyed.
 */
package com.dordazo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dordazo.R;

/**
 * Plays a YouTube video full screen in the video site's embedded player. The video id comes in
 * the "videoId" extra (CommonUtils.getVideoIdFromYTLink of an attachment's link).
 */
public class YoutubeViewPlayerActivity extends ParentAppCompatActivity {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    private WebView webViewPlayer;
    private ProgressBar progressBarPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_view_player);

        webViewPlayer = findViewById(R.id.webViewPlayer);
        progressBarPlayer = findViewById(R.id.progressBarPlayer);
        ImageView btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> finish());

        String videoId = getIntent().getStringExtra("videoId");
        // The return stops the WebView from being set up for a screen that is already finishing.
        if (videoId == null || videoId.isEmpty()) {
            Toast.makeText(mContext, R.string.msg_something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        WebSettings settings = webViewPlayer.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the autoplay parameter start playback without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webViewPlayer.setWebChromeClient(new WebChromeClient());
        webViewPlayer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar is hidden after the first page finishes and is never shown
                // again.
                progressBarPlayer.setVisibility(View.GONE);
            }
        });
        webViewPlayer.loadUrl(EMBED_URL + videoId + "?autoplay=1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView when the screen leaves the foreground stops playback until onResume
        // resumes it.
        if (webViewPlayer != null) {
            webViewPlayer.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webViewPlayer != null) {
            webViewPlayer.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before the superclass onDestroy, so the player's resources are freed as the
        // screen goes away.
        if (webViewPlayer != null) {
            webViewPlayer.destroy();
        }
        super.onDestroy();
    }
}
