package com.dordazo.activityViews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.AuthenticationPermissionActivity;

/**
 * The launcher: shows the splash, then hands over to the permissions gate, which goes on to the
 * settings check and routes to language selection, the dashboard or the intro pager. Extras that a
 * notification started it with (topicid, notification_type) are passed on.
 */
public class SplashScreenActivity extends ParentAppCompatActivity {
    private static final long SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, AuthenticationPermissionActivity.class);
                if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
                startActivity(intent);
                finish();
            }
        }, SPLASH_TIME);
    }
}
