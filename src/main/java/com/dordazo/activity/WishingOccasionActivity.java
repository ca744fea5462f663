/*
 * Shows a full-screen occasion greeting: the institute name, the user name, a blinking title and a
 * message typed out character by character, with a looping sound that plays only while the
 * activity is resumed. The text comes from a JSON string in the launching intent's message extra.
 * When that extra is absent, it comes from a POST request keyed by the id extra, and both routes
 * end in setData. A destroyed flag set in onDestroy stops the blink loop, and the player is
 * released and nulled there so the resume and pause hooks skip it.
 */
package com.dordazo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.widget.TypeWriterTextView;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WishingOccasionActivity extends ParentAppCompatActivity {

    private static final String TAG = WishingOccasionActivity.class.getSimpleName();

    private TextView txtInstituteName,
            txtWishingTitle,
            txtUserName;
    private ImageView imageView;
    private TypeWriterTextView typeWriterTextView;
    private Activity mActivity;
    private String strTitle,
            strMessage,
            strInstituteName,
            strUserName;
    private MediaPlayer player;
    /**
     * Sent as birthday_id in the request; it stays empty when the data arrives in the intent.
     */
    private String strSelectedIdentifierId = "";
    /**
     * Checked by each blink step on the main thread, so the self-rescheduling loop ends once the
     * activity is gone.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window calls must come before setContentView, because a window feature can no
        // longer be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wising_occasion);

        initialization();
    }

    private void initialization() {

        mActivity = this;

        txtInstituteName = findViewById(R.id.txtInstituteName);
        txtWishingTitle = findViewById(R.id.txtWishTitle);
        txtUserName = findViewById(R.id.txtUserName);
        typeWriterTextView = findViewById(R.id.typeWriterTextView);
        // Cleared first so that nothing shows until setData starts the animation; 100 is the
        // per-character delay handed to the widget.
        typeWriterTextView.setText("");
        typeWriterTextView.setCharacterDelay(100);

        imageView = findViewById(R.id.imageView);
        loadImage();

        // Created here but started only in onResume, which runs after onCreate.
        player = MediaPlayer.create(this, R.raw.mp);
        player.setLooping(true);
        player.setVolume(100, 100);

        // Intent data takes priority, so the network call is made only when no message extra is
        // present.
        if (getIntent().hasExtra("message")) {
            try {
                JSONObject mJsonObject = new JSONObject(getIntent().getStringExtra("message"));
                setData(mJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                // Returning here also skips blinkTitle, so the title does not blink after a parse
                // failure.
                return;
            }
        } else {
            strSelectedIdentifierId = getIntent().getStringExtra("id");
            callWebServiceGetNotificationData();
        }

        blinkTitle();
    }

    private void loadImage() {
        Glide.with(this)
                .load(R.drawable.funk)
                .into(imageView);
    }

    /**
     * Every key is read before any view is touched, so a single missing key leaves all four views
     * unchanged.
     */
    private void setData(JSONObject mJsonObject) {
        try {
            strTitle = mJsonObject.getString("wish_title");
            strMessage = mJsonObject.getString("wish_description");
            strInstituteName = mJsonObject.getString("institute_name");
            strUserName = mJsonObject.getString("user_name");

            txtInstituteName.setText(strInstituteName);
            txtUserName.setText(strUserName);
            txtWishingTitle.setText(strTitle);
            typeWriterTextView.displayTextWithAnimation(strMessage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the title's visibility once a second on the main thread, then schedules itself again.
     * This keeps starting a new thread each second until the activity is destroyed.
     */
    private void blinkTitle() {

        // Handler() binds to the calling thread's looper. blinkTitle is first called from onCreate
        // and afterwards only from inside posted runnables, so that thread is always the main
        // thread.
        final Handler handler = new Handler();

        new Thread(new Runnable() {
            public void run() {
                try { Thread.sleep(1000); } catch (Exception e) { }
                handler.post(new Runnable() {
                    public void run() {
                        if (destroyed) {
                            return;
                        }

                        if (txtWishingTitle.getVisibility() == View.VISIBLE) {
                            txtWishingTitle.setVisibility(View.INVISIBLE);
                        } else {
                            txtWishingTitle.setVisibility(View.VISIBLE);
                        }

                        // Each pass starts a fresh sleeper thread, which gives one toggle per
                        // second: visible, invisible, visible, and so on.
                        blinkTitle();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before the release, so any blink runnable already queued returns at once.
        destroyed = true;
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /*
     * Get wishing notification from Institute
     * */
    private void callWebServiceGetNotificationData() {

        // Both listeners dismiss this dialog, so it closes on success and on failure alike.
        final ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, "Loading...");
        mProgressDialog.show();

        MyCC_Login careerKhojjLogin = new MyCC_Login(this);

        Map<String, String> params = new HashMap();
        // user_id falls back to the logged-in user's id when no institute_user_id is stored.
        params.put("user_id", SharedPreferenceUtil.getString("institute_user_id", careerKhojjLogin.getUserId()));
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("birthday_id", strSelectedIdentifierId + "");

        CommonUtils.logDebug(TAG, "https://universal.school.example/api/v2/birthday_detail", params);

        DataRequest mRequest = new DataRequest(Request.Method.POST, "https://universal.school.example/api/v2/birthday_detail",
                params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Logger.i(TAG, "onResponse: >> " + response.toString());

                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }

                        // A status of 0 counts as success, and any other value leaves the screen
                        // without text. optInt also gives 0 when the key is missing or not
                        // numeric, so such a response takes this branch too.
                        if (response.optInt("status") == 0) {

                            try {
                                // Re-parses the response text into a new object before reading
                                // data; a missing data object is caught and logged.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                JSONObject mJsonObject = jsonObject.getJSONObject("data");
                                setData(mJsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.i(TAG, "onErrorResponse: " + error);

                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
        // Sets an initial timeout of 300000 ms with 2 retries. With a multiplier of 1.0, Volley
        // adds the current timeout to itself on each retry, so the three attempts wait 300, 600
        // and 1200 seconds.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(mRequest, "callWebServiceGetNotificationData");
    }
}
