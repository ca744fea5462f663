/*
 * Scans QR codes with a ZXing camera view that draws a custom square viewfinder, and opens the
 * matching hostel resident's profile. The camera starts and receives this activity as its result
 * handler in onResume, and stops in onPause. Each decoded code triggers a vibration and a beep,
 * then a server lookup by hostel id and code. A successful lookup opens the profile and closes the
 * scanner; a token status refreshes the token and retries the lookup. The preview restarts 800 ms
 * after each result, so scanning can continue while a request is pending.
 */
package com.dordazo.hostel.activity;

import android.content.Context;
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

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hostel.common.Constant.KeyConst;
import com.dordazo.hostel.model.HostelQrUserDirectorySearch;
import com.dordazo.model.SearchUserUsingQrModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userDirectoryModule.Utils.BaseScannerActivity;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelQRScannerActivity extends BaseScannerActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    private SearchUserUsingQrModel mSearchUserUsingQrModel;
    private String mUnique_code;
    /**
     * Passed to startCamera as the camera to open.
     */
    private int mCameraId = 0;

    private ImageView iv_flash;
    private RelativeLayout rl_flash;

    /**
     * Kept across pauses; onResume applies it again after the camera restarts.
     */
    private boolean mFlash;

    /**
     * Filled from the "hostelId" extra that HostelDirectoryActivity adds, and empty otherwise.
     */
    String hostelId = "";

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        setupToolbar();
        if (getIntent() != null && getIntent().hasExtra("hostelId"))
            hostelId = getIntent().getStringExtra("hostelId");

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        rl_flash = findViewById(R.id.rl_flash);
        iv_flash = findViewById(R.id.iv_flash);

        // This anonymous subclass replaces the default viewfinder overlay with
        // CustomViewFinderView.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        contentFrame.addView(mScannerView);

        // Each tap flips mFlash, swaps the icon and applies the new state to the camera.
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
        mScannerView.startCamera(mCameraId); // Start camera on resume
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in the foreground.
        mScannerView.stopCamera(); // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        // Vibrates for 500 ms, through VibrationEffect on API 26 and above and the older call
        // below that.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

        // The generator plays for 2000 ms at volume 100 and is released by a delayed post after
        // the same 2000 ms, so each scan creates and frees its own generator.
        ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGen1.startTone(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 2000);
        new Handler().postDelayed(toneGen1::release, 2000);
        // Stored in a field so that the lookup, and any retry after a token refresh, sends this
        // code.
        mUnique_code = rawResult.getText();
        callWebServiceForFetchTypeList();

        Handler handler = new Handler();
        // The scanner stops delivering results after one code; resuming the preview after 800 ms
        // lets the next code be read.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(HostelQRScannerActivity.this);
            }


        }, 800);
    }

    /**
     * Sends the hostel id and the scanned code to the server. When offline it returns before any
     * progress dialog is shown.
     */
    private void callWebServiceForFetchTypeList() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        Call<HostelQrUserDirectorySearch> call = ApiController.getAPIInterface().getHostelSearchUserByUniqueCode(hostelId, mUnique_code);
        call.enqueue(new Callback<HostelQrUserDirectorySearch>() {
            @Override
            public void onResponse(Call<HostelQrUserDirectorySearch> call, Response<HostelQrUserDirectorySearch> response) {
                hideProgressDialog();
                if (response.body() == null) return;
                HostelQrUserDirectorySearch hostelQrUserDirectorySearch = response.body();
                // Status 1 opens the profile. A token status refreshes the token and repeats the
                // lookup with mUnique_code as it is then. Any other status shows the server's
                // message in a toast.
                if (hostelQrUserDirectorySearch.getStatus() == 1) {
                    String dataJson = new Gson().toJson(hostelQrUserDirectorySearch.getData());
                    Bundle bundle = new Bundle();
                    bundle.putString("data", dataJson);
                    // The hostel id passed to the profile comes from the returned student record,
                    // not from this screen's hostelId.
                    bundle.putString(KeyConst.KEY_HOSTEL_ID.name(), hostelQrUserDirectorySearch.getData().getStudent_hostel_id());
                    HostelUserProfileActivity.callActivity(mActivity, bundle, -1);
                    // Closing the scanner means going back from the profile skips it.
                    finish();
                } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelQrUserDirectorySearch.getStatus()))
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceForFetchTypeList(), hostelQrUserDirectorySearch.getStatus());
                else {

                    Toast.makeText(HostelQRScannerActivity.this, hostelQrUserDirectorySearch.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<HostelQrUserDirectorySearch> call, Throwable t) {
                hideProgressDialog();
                // After the dialog is hidden, the failure goes to the shared handler.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }


    ///////// To Set Custom view finder ///////////
    private static class CustomViewFinderView extends ViewFinderView {
        public static final String TRADE_MARK_TEXT = "";
        /**
         * Given in sp; init converts it to pixels with the display metrics, so 40 sp at density
         * 2.0 becomes 80 px.
         */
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
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    TRADE_MARK_TEXT_SIZE_SP, getResources().getDisplayMetrics());
            PAINT.setTextSize(textPixelSize);
            // Asks the base view for a square framing rectangle instead of its default shape.
            setSquareViewFinder(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The base overlay is drawn first so the text lands on top of it.
            super.onDraw(canvas);
            drawTradeMark(canvas);
        }

        private void drawTradeMark(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float tradeMarkTop;
            float tradeMarkLeft;
            if (framingRect != null) {
                // The baseline sits one text height plus 10 px below the framing rectangle,
                // aligned to its left edge. With a bottom of 900 and 80 px text, the baseline is
                // 990. When no framing rectangle exists yet, a fixed top of 10 is used.
                tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + 10;
                tradeMarkLeft = framingRect.left;
            } else {
                tradeMarkTop = 10;
                tradeMarkLeft = canvas.getHeight() - PAINT.getTextSize() - 10;
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT);
        }
    }
}
