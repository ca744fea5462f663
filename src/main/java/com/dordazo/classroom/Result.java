/*
 * Shows the score of a finished practice test from the Intent extras right, wrong, total and sec,
 * plus the test name saved in preferences, with a donut chart of the percentage correct. The Exit
 * button, the back key and the toolbar home button all go through loadInterstitialAd, which may
 * show an interstitial ad before the activity finishes.
 */
package com.dordazo.classroom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;

public class Result extends ParentAppCompatActivity implements View.OnClickListener {

    private TextView tvResultName, tvResultRight, tvResultWrong, tvResultAvg, tvResultAns;
    DonutProgress donut_progress;
    private Button btExit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.result_title);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        tvResultName = (TextView) findViewById(R.id.tvResultName);
        donut_progress = (DonutProgress) findViewById(R.id.donut_progress);
        tvResultAns = (TextView) findViewById(R.id.tvResultAns);
        tvResultAvg = (TextView) findViewById(R.id.tvResultAvg);
        tvResultRight = (TextView) findViewById(R.id.tvResultRight);
        tvResultWrong = (TextView) findViewById(R.id.tvResultWrong);
        btExit = (Button) findViewById(R.id.btExit);

        btExit.setOnClickListener(this);

        tvResultName.setText(SharedPreferenceUtil.getString("test_name", null));
        tvResultRight.setText(getIntent().getIntExtra("right", 0) + " " + getString(R.string.right));
        tvResultWrong.setText(getIntent().getIntExtra("wrong", 0) + " " + getString(R.string.wrong));
        // The int sum is computed before the empty string is appended, e.g. 7 + 3 gives "10".
        tvResultAns.setText(getIntent().getIntExtra("right", 0) + getIntent().getIntExtra("wrong", 0) + "");
        // Average seconds per question is the float sec extra divided by total, e.g. 120 seconds
        // over 20 questions gives 6.0.
        tvResultAvg.setText((getIntent().getFloatExtra("sec", 0) / getIntent().getIntExtra("total", 0)) + getString(R.string.s_question));

        // Integer division: 7 right of 20 gives 35, and 2 of 3 gives 66 with the fraction dropped.
        donut_progress.setProgress((getIntent().getIntExtra("right", 0) * 100) / getIntent().getIntExtra("total", 0));
        donut_progress.setMax(100);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btExit:
                backPressed();
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                loadInterstitialAd(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void backPressed() {
        loadInterstitialAd(this);
    }

    /**
     * Shows an ad only when current rights exist and their ad_result_back_button value is "0";
     * otherwise the activity finishes at once. The ad is shown as soon as it loads, and dismissal,
     * a load error or a click each finish the activity, so closing waits on one of those
     * callbacks.
     */
    public void loadInterstitialAd(final Activity activity) {
        RightsResponseObj currentRights = new DatabaseUtils().getCurrentRights();
        if (currentRights != null && currentRights.getAd_result_back_button().equalsIgnoreCase("0")) {

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.practice_result_back_button_placement_id));
            // Set listeners for the Interstitial Ad
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    finish();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // Loading runs asynchronously; nothing finishes here, because the listener above ends
            // the activity.
            interstitialAd.loadAd();
        } else {
            finish();
        }
    }


}
