/*
 * Shows a camera QR scanner, looks up the user that a scanned code belongs to and opens that
 * user's profile. onCreate places a ZXingScannerView with a square custom finder in the content
 * frame and wires a flash toggle. onResume and onPause start and stop the camera. handleResult
 * vibrates, beeps, stores the decoded text in mUnique_code and posts it through
 * callWebserviceQrUser, then resumes scanning two seconds later. A status 0 reply opens
 * UserProfileActivity with the user's id and name, a token status refreshes the token and repeats
 * the request, and any other status shows the server message.
 */
package com.dordazo.userDirectoryModule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.SearchUserUsingQrModel;
import com.dordazo.userDirectoryModule.Utils.BaseScannerActivity;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;

public class CustomViewFinderScannerActivity extends BaseScannerActivity implements ZXingScannerView.ResultHandler {

    /**
     * Camera index handed to startCamera on every resume.
     */
    private int mCameraId = 0;
    /**
     * Kept across pause because onResume applies it again to the restarted camera.
     */
    private boolean mFlash;
    private RelativeLayout rl_flash;
    private ZXingScannerView mScannerView;
    private ImageView iv_flash;
    private String mUnique_code;
    private SearchUserUsingQrModel mSearchUserUsingQrModel;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        setupToolbar();
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);

        rl_flash = findViewById(R.id.rl_flash);
        iv_flash = findViewById(R.id.iv_flash);

        // The anonymous subclass overrides createViewFinderView so the scanner draws
        // CustomViewFinderView instead of its default finder.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };

        contentFrame.addView(mScannerView);

        // Flips the flag, swaps the icon to match and applies the new state to the camera at once.
        rl_flash.setOnClickListener(view -> {

            if (!mFlash) {
                mFlash = true;
                iv_flash.setImageResource(R.drawable.ic_flash_on_black_24dp);
            } else {
                mFlash = false;
                iv_flash.setImageResource(R.drawable.ic_flash_off_black_24dp);
            }

            mScannerView.setFlash(mFlash);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(mCameraId);  // Start camera on resume
        // The camera was just restarted, so the saved flash state must be set again.
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {

        // API 26 and later take a VibrationEffect for the 500 ms pulse, and older versions use the
        // long-duration overload.
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

        // Plays a beep on the music stream at volume 100 for 2000 ms, and the generator is
        // released in the delayed task below.
        ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGen1.startTone(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 2000);
        mUnique_code = rawResult.getText();
        callWebserviceQrUser();

        // The 2000 ms delay matches the tone length, so release happens after the beep ends.
        // resumeCameraPreview registers this activity as the handler again, so scanning is paused
        // until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toneGen1.release();
                mScannerView.resumeCameraPreview(CustomViewFinderScannerActivity.this);
            }
        }, 2000);
    }

    /**
     * Square viewfinder that also draws TRADE_MARK_TEXT in white at 40 sp just below the framing
     * rectangle.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public static final String TRADE_MARK_TEXT = "";
        public static final int TRADE_MARK_TEXT_SIZE_SP = 40;
        public final Paint PAINT = new Paint();

        public CustomViewFinderView(Context context) {
            super(context);
            init();
        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            PAINT.setColor(Color.WHITE);
            PAINT.setAntiAlias(true);
            // Converts 40 sp to pixels with the display metrics, so the text follows the user's
            // font scale.
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    TRADE_MARK_TEXT_SIZE_SP, getResources().getDisplayMetrics());
            PAINT.setTextSize(textPixelSize);
            setSquareViewFinder(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawTradeMark(canvas);
        }

        private void drawTradeMark(Canvas canvas) {
            float tradeMarkTop;
            float tradeMarkLeft;
            Rect framingRect = getFramingRect();
            if (framingRect != null) {
                // drawText takes the baseline, so the text sits one text height plus 10 px below
                // the frame, for example bottom 800 and size 120 give a baseline at 930.
                tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + 10;
                tradeMarkLeft = framingRect.left;
            } else {
                // Fallback position used while no framing rectangle is available.
                tradeMarkTop = 10;
                tradeMarkLeft = canvas.getHeight() - PAINT.getTextSize() - 10;
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT);
        }
    }

    // Sends the scanned unique code and fetches the matching user's information
    private void callWebserviceQrUser() {
        Map<String, String> params = new HashMap<>();
        // The decoded QR text and the current institute id are the only POST parameters.
        params.put("unique_code", mUnique_code);
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        CommonUtils.logDebug("callWebServiceQr", "https://universal.portal-host.example/api/v2/user_by_qr", params);

        DataRequest jsonArrayRequest = new DataRequest(Request.Method.POST, "https://universal.portal-host.example/api/v2/user_by_qr", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.d("callWebServiceQr", "callWebServiceQr : onResponse: >> " + response.toString());
                // Status 0 counts as success here, and the reply is parsed into
                // SearchUserUsingQrModel to get the user's id and name for the profile screen.
                if (response.optInt("status") == 0) {
                    Gson gson = new Gson();
                    mSearchUserUsingQrModel = gson.fromJson(response.toString(), SearchUserUsingQrModel.class);
                    Intent profielIntent = new Intent(CustomViewFinderScannerActivity.this, UserProfileActivity.class);
                    profielIntent.putExtra("STUDENT_ID_FROM_QR", mSearchUserUsingQrModel.getData().getUser_id());
                    profielIntent.putExtra("STUDENT_NAME_FROM_QR", mSearchUserUsingQrModel.getData().getName());
                    startActivity(profielIntent);
                } else if(Constant.checkJwtTokenStatus(response.optInt("status"))){
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        callWebserviceQrUser();
                    }, response.optInt("status"));
                } else {
                    Toast.makeText(CustomViewFinderScannerActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only printed, and the user sees no message.
                error.printStackTrace();
            }
        });
        // 300000 ms initial timeout with 2 retries; with the default backoff multiplier of 1 the
        // timeout doubles on each retry, so attempts wait 300, 600 and 1200 seconds.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets the queue cancel this request by name.
        MyApplication.getInstance().addToRequestQueue(jsonArrayRequest, "callWebServiceQr");
    }
}
