/*
 * onCreate reads the extras and sets up the toolbar. initializationOfObjects then wires the
 * WebView's clients, download listener and settings before renderPost loads the address or shows
 * the offline state. One no-internet image and text serve both the offline check and a failed main
 * page. Back either steps back inside the WebView, restoring the page views, or closes the screen.
 */
package com.dordazo.activity;

import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.common.Utility;

/**
 * Shows one web page of the portal (add user, complaint, fees, library, reports, ...) in a
 * WebView. AllWebViewUrlClass builds the address and passes it in the "webUrl" extra, with the
 * screen title in "toolBarTitle". Files that the page offers for download go to the public
 * Downloads folder through DownloadManager.
 */
public class ChooseWebviewActivity extends ParentAppCompatActivity {
    /**
     * Tag for the Logger error line.
     */
    private String TAG = "ChooseWebviewActivity";

    private WebView webViewChoose;
    private ProgressBar progressBarWebView;
    private ImageView imgNoInternet;
    private TextView txtNoInternetMassage;
    /**
     * Both stay empty when their extras are absent.
     */
    private String webUrl = "";
    private String toolBarTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_webview);

        if (getIntent().hasExtra("webUrl")) {
            webUrl = getIntent().getStringExtra("webUrl");
        }
        if (getIntent().hasExtra("toolBarTitle")) {
            toolBarTitle = getIntent().getStringExtra("toolBarTitle");
        }

        Toolbar toolbar = findViewById(R.id.toolbarWebView);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(toolBarTitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must run before renderPost, which uses webViewChoose and the error views that this step
        // finds.
        initializationOfObjects();
        renderPost(webUrl);
    }

    private void initializationOfObjects() {
        webViewChoose = findViewById(R.id.webViewChoose);
        progressBarWebView = findViewById(R.id.progressBarWebView);
        imgNoInternet = findViewById(R.id.imgNoInternet);
        txtNoInternetMassage = findViewById(R.id.txtNoInternetMassage);
        // The progress bar starts hidden; onPageStarted shows it and onPageFinished or a
        // main-frame error hides it.
        progressBarWebView.setVisibility(View.GONE);
        imgNoInternet.setVisibility(View.GONE);
        txtNoInternetMassage.setVisibility(View.GONE);

        webViewChoose.setWebChromeClient(new WebChromeClient());
        webViewChoose.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBarWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBarWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page replaces the screen with the error state.
                if (request.isForMainFrame()) {
                    webViewChoose.setVisibility(View.GONE);
                    progressBarWebView.setVisibility(View.GONE);
                    imgNoInternet.setVisibility(View.VISIBLE);
                    // Only this path sets the text. The offline branch in renderPost shows the
                    // view without setting any text.
                    txtNoInternetMassage.setText(R.string.errorMessage);
                    txtNoInternetMassage.setVisibility(View.VISIBLE);
                }
                // Logged for every failed request, including images and scripts that leave the
                // page on screen.
                Logger.e(TAG, "onReceivedError: " + error);
            }
        });

        // The page's cookies for the address and the WebView's user agent go with the request, so
        // a download that depends on the page's session can still get through. The guessed file
        // name, from the address, Content-Disposition and MIME type, serves as both the
        // notification title and the saved file name.
        webViewChoose.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
            Toast.makeText(mContext, "Downloading File", Toast.LENGTH_SHORT).show();
        });

        WebSettings webSettings = webViewChoose.getSettings();
        // JavaScript, DOM storage and the database are on for the pages' scripts. Pinch zoom works
        // without on-screen controls, and the wide viewport with overview mode fits the page to
        // the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void renderPost(String url) {
        // Connectivity is checked only here, once per launch. Offline, the screen shows the error
        // views and does not try again.
        if (Utility.isInternetAvailabel(mContext)) {
            webViewChoose.loadUrl(url);
        } else {
            webViewChoose.setVisibility(View.GONE);
            progressBarWebView.setVisibility(View.GONE);
            imgNoInternet.setVisibility(View.VISIBLE);
            txtNoInternetMassage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside the WebView before it closes the screen.
        if (webViewChoose != null && webViewChoose.canGoBack()) {
            // A failed main page hid the WebView, so going back shows it again and clears the
            // error views.
            webViewChoose.setVisibility(View.VISIBLE);
            imgNoInternet.setVisibility(View.GONE);
            txtNoInternetMassage.setVisibility(View.GONE);
            webViewChoose.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
