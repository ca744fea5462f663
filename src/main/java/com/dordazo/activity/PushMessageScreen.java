/*
 * onCreate and onNewIntent both go through showMessage, so a flash that arrives while the screen
 * is open replaces the text shown. Each close control and Open App first send the DISMISS action
 * to FlashPushService, then finish the screen. Open App also starts the splash screen.
 */
package com.dordazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.activityViews.SplashScreenActivity;
import com.dordazo.services.FlashPushService;

import org.json.JSONObject;

/**
 * Full-screen flash message opened by FlashPushService: shows the title and message of the
 * Flash_Data JSON. Close stops the tone and the service (DISMISS); Open App opens the app.
 */
public class PushMessageScreen extends ParentAppCompatActivity {

    private static final String TAG = PushMessageScreen.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_flash_message_screen);
        showMessage(getIntent());

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFlash();
                finish();
            }
        };
        // The button and the icon share one close listener.
        findViewById(R.id.btnClose).setOnClickListener(close);
        findViewById(R.id.ivClose).setOnClickListener(close);
        findViewById(R.id.btnRedirect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFlash();
                startActivity(new Intent(mContext, SplashScreenActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return the latest flash rather than the first.
        setIntent(intent);
        showMessage(intent);
    }

    private void showMessage(Intent intent) {
        String title = "";
        String message = "";
        try {
            // A missing extra or bad JSON makes this throw, and the exception is caught. A missing
            // key gives "" from optString. In both cases the views get empty text.
            JSONObject flashData = new JSONObject(intent.getStringExtra("Flash_Data"));
            title = flashData.optString("title");
            message = flashData.optString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tvTitleMsj)).setText(Html.fromHtml(title));
        ((TextView) findViewById(R.id.tvtitle)).setText(Html.fromHtml(title));
        ((TextView) findViewById(R.id.tvDescription)).setText(Html.fromHtml(message));
    }

    private void dismissFlash() {
        // The explicit intent carries the DISMISS action, which the service acts on.
        Intent dismiss = new Intent(mContext, FlashPushService.class);
        dismiss.setAction(FlashPushService.DISMISS);
        startService(dismiss);
    }
}
