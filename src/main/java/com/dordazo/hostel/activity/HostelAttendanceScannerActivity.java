/*
 * Scans codes with a ZXing camera view and saves each scan as an IN or OUT punch in a local
 * attendance store, chosen by the radio group at the moment of the scan. The pending count drives
 * a sync card with a blinking badge. Tapping sync snapshots the stored punches, sends them as a
 * JSON array with the hostel id through Retrofit, and on success removes only the punches that
 * were sent, so scans taken during the upload are kept. A chain of tap-target prompts runs once on
 * first resume. The report button opens a web view whose link carries an MD5 token of preference
 * values and today's date.
 */
package com.dordazo.hostel.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.model.HostelUserDataFile;
import com.dordazo.hostel.roomDatabase.databaseManager.RoomHostelDatabaseManager;
import com.dordazo.hostel.roomDatabase.model.HostelUserAttendance;
import com.dordazo.hostel.roomDatabase.model.HostelUserDataEntity;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userDirectoryModule.Utils.BaseScannerActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class HostelAttendanceScannerActivity extends BaseScannerActivity implements ZXingScannerView.ResultHandler {
    private final String TAG = HostelAttendanceScannerActivity.class.getSimpleName();
    /**
     * Built in intView with a custom viewfinder; onResume starts it and onPause stops it.
     */
    private ZXingScannerView mScannerView;

    @BindView(R.id.iv_flash)
    ImageView iv_flash;
    @BindView(R.id.cv_sync)
    CardView cv_sync;
    @BindView(R.id.cv_view_report)
    CardView cv_view_report;
    @BindView(R.id.tv_sync_count_lbl)
    TextView tv_sync_count_lbl;
    @BindView(R.id.llInOut)
    LinearLayout llInOut;
    @BindView(R.id.rgInOut)
    RadioGroup rgInOut;
    @BindView(R.id.rl_flash)
    RelativeLayout rl_flash;
    @BindView(R.id.rl_switch_camera)
    RelativeLayout rl_switch_camera;

    /**
     * Text of the latest scan; handleResult sets it just before addAttendance reads it.
     */
    private String mUnique_code;
    /**
     * Flash state toggled by rl_flash; onResume passes it back to the scanner, so the chosen state
     * holds after the camera restarts.
     */
    private boolean mFlash;
    /**
     * Alternates between 0 and 1 through the switch button; every startCamera call uses it, so
     * onResume reopens the last chosen camera.
     */
    private int mCameraId = 0;
    CustomListViewDialog customDialog;
    /**
     * The prompt now on screen; each tooltip's state handler clears it, and the first two handlers
     * then open the next prompt in the chain.
     */
    private MaterialTapTargetPrompt toolTipView;

    /**
     * Intent extra key under which callActivity stores the bundle that intView reads back.
     */
    static final String KEY_DATA_BUNDLE = "data_bundle";

    /**
     * Stays empty when the bundle has no hostel id key, and is then sent empty in both the sync
     * parameters and the report link.
     */
    private String hostelId = "";

    private MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;

    /**
     * Snapshot of the punches sent by the latest syncAttendance; the success callback removes
     * exactly these from the store.
     */
    private List<HostelUserAttendance> mSyncingList = new ArrayList<>();
    /**
     * Created on the first scan and released in onDestroy.
     */
    private ToneGenerator toneGen1;

    /**
     * A request code of -1 means a plain start with no result; any other value is passed to
     * startActivityForResult.
     */
    public static void callActivity(Activity activity, Bundle bundle, int forResultConst) {
        if (forResultConst != -1) {
            Intent intent = new Intent(activity, HostelAttendanceScannerActivity.class);
            intent.putExtra(KEY_DATA_BUNDLE, bundle);
            activity.startActivityForResult(intent, forResultConst);
        } else {
            Intent intent = new Intent(activity, HostelAttendanceScannerActivity.class);
            intent.putExtra(KEY_DATA_BUNDLE, bundle);
            activity.startActivity(intent);
        }
    }

    // ---------------------------- Activity's Life cycle ------------------------------------------------

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_custom_view_finder_scanner);
        // Views must be bound before intView, which uses llInOut, cv_sync and the other bound
        // views.
        ButterKnife.bind(this);
        setupToolbar();

        intView();
    }

    /**
     * Each bundle key is optional, so a missing bundle or key leaves the hostel id empty and the
     * default title.
     */
    private void intView() {
        if (getIntent() != null){
            if (getIntent().hasExtra(KEY_DATA_BUNDLE)){
                Bundle data = getIntent().getBundleExtra(KEY_DATA_BUNDLE);
                if (data != null){
                    if (data.containsKey(Constant.KeyConst.KEY_HOSTEL_ID.name())){
                        hostelId = data.getString(Constant.KeyConst.KEY_HOSTEL_ID.name());
                    }
                    if (data.containsKey(Constant.KeyConst.TITLE.name())){
                        setTitle(data.getString(Constant.KeyConst.TITLE.name()));
                    }
                }
            }
        }

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // Overriding createViewFinderView makes the scanner draw CustomViewFinderView in place of
        // its default frame.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        llInOut.setVisibility(View.VISIBLE);
        contentFrame.addView(mScannerView);

        // updateUI runs after allClick, so the sync card that allClick shows is hidden again when
        // no punches are pending.
        allClick();
        updateUI();
    }

    /**
     * First of three chained prompts: closing it opens the flash prompt, and closing that opens
     * the report prompt.
     */
    private void showTooltipForInOutAttendance() {
        Logger.i(TAG, "showTooltip: called ############## ");
        // The builder is reset first, so the null check below always passes and each call builds a
        // fresh prompt.
        toolTipPromptBuilder=null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(llInOut);
            toolTipPromptBuilder.setPrimaryText("IN/OUT");
            toolTipPromptBuilder.setSecondaryText("You can manage IN/OUT Timing Of Student.");
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // Both dismissed and finished states are handled; clearing toolTipView here
                    // means that only the first of them to arrive advances the chain.
                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            showTooltipForcameraflash(R.id.iv_flash);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * The parameter is a view resource id, not the bound ImageView of the same name; the builder
     * looks the target up by that id.
     */
    private void showTooltipForcameraflash(int iv_flash) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder=null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(iv_flash);
            toolTipPromptBuilder.setPrimaryText("Camera Flash");
            toolTipPromptBuilder.setSecondaryText("");
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.pink));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // Closing the flash prompt opens the report prompt, the last in the
                            // chain.
                            showTooltipForViewAttendance(R.id.cv_view_report);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Last prompt in the chain; its handler only clears the prompt state and opens nothing
     * further.
     */
    private void showTooltipForViewAttendance(int cv_view_report) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder=null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(cv_view_report);
            toolTipPromptBuilder.setPrimaryText("");
            toolTipPromptBuilder.setSecondaryText("You can SYNC and Take attendance & View attendance ");
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.pink));
            toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Shows the sync, report and camera-switch controls and wires each tap to its action.
     */
    private void allClick() {
        cv_sync.setVisibility(View.VISIBLE);
        cv_view_report.setVisibility(View.VISIBLE);
        rl_switch_camera.setVisibility(View.VISIBLE);

        cv_sync.setOnClickListener(view -> {
            syncAttendance();
        });

        cv_view_report.setOnClickListener(view -> {
            viewAttendanceReport();
        });

        // The camera is stopped before it is restarted with the other id; a tap on camera 0 opens
        // camera 1 and a second tap returns to 0.
        rl_switch_camera.setOnClickListener(view -> {
            if (mCameraId == 0)
                mCameraId = 1;
            else
                mCameraId = 0;
            mScannerView.stopCamera();
            mScannerView.startCamera(mCameraId);
        });

        // Each tap flips the flag, swaps the icon and applies the new state to the scanner at
        // once.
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

    /**
     * Reads the pending count from the store; for example, 3 pending punches show the card with
     * the badge "(3)" and blink it, while 0 hides the card and clears the badge.
     */
    private void updateUI() {
        int count = checkSyncData();
        Logger.i("@@@Response", "checkSyncData() called : " + count);
        if (count > 0){
            cv_sync.setVisibility(View.VISIBLE);
            tv_sync_count_lbl.setText("(" + count + ")");
            blinkAnim(tv_sync_count_lbl);
        } else{
            cv_sync.setVisibility(View.GONE);
            tv_sync_count_lbl.setText("");
        }
    }

    /**
     * Fades from 0 to 1 alpha over 100 ms after a 20 ms offset; REVERSE with five repeats gives
     * six passes, about 0.6 s. The view then returns to its normal look because fillAfter is not
     * set.
     */
    private void blinkAnim(TextView textView) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(100);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(5);
        textView.startAnimation(anim);
    }

    /**
     * Queries with the same user and institute-user ids as getAttendanceData, so the badge counts
     * exactly the rows a sync would send.
     */
    private int checkSyncData() {
        List<HostelUserAttendance> attendanceData = RoomHostelDatabaseManager.getInstance().getHostelUserAttendanceData(CommonUtils.GetData.getUserId(), CommonUtils.GetData.getInstituteUserId());
        return attendanceData.size();
    }

    private void removeAttendance() {
        RoomHostelDatabaseManager.getInstance().deleteAllAttendance(CommonUtils.GetData.getUserId(), CommonUtils.GetData.getInstituteUserId());
    }

    /**
     * Rebuilds the store without the sent rows, matching them by user id, punch time and IN/OUT.
     * keys.remove drops one match at a time, so two identical stored rows with one sent copy keep
     * one. Example: A is sent, B is scanned during the upload; the store then holds A and B, A
     * matches and is dropped, and B is inserted again.
     */
    private void removeSyncedAttendance(List<HostelUserAttendance> synced) {
        List<String> keys = new ArrayList<>();
        for (HostelUserAttendance a : synced)
            keys.add(a.getUser_unique_id() + "|" + a.getPunch_time() + "|" + a.getIn_out());
        List<HostelUserAttendance> current = getAttendanceData();
        // The delete runs only after the current rows are read, so that list still holds every row
        // to put back.
        removeAttendance();
        for (HostelUserAttendance a : current) {
            if (!keys.remove(a.getUser_unique_id() + "|" + a.getPunch_time() + "|" + a.getIn_out()))
                RoomHostelDatabaseManager.getInstance().setHostelUserAttendanceData(a);
        }
    }

    private List<HostelUserAttendance> getAttendanceData() {

        return RoomHostelDatabaseManager.getInstance().getHostelUserAttendanceData(CommonUtils.GetData.getUserId(), CommonUtils.GetData.getInstituteUserId());
    }

    /**
     * The list is kept in mSyncingList before it is sent, so the response can remove exactly these
     * rows. Each punch becomes an object of six string fields; hostel_id comes from the activity,
     * not from the stored row.
     */
    private void syncAttendance() {
        List<HostelUserAttendance> list = getAttendanceData();
        mSyncingList = list;

        JSONArray jArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jobject = new JSONObject();
            try {
                jobject.put("unique_id", list.get(i).getUser_unique_id() + "");
                jobject.put("punch_time", list.get(i).getPunch_time() + "");
                jobject.put("in_out", list.get(i).getIn_out() + "");
                jobject.put("hostel_id", hostelId + "");
                jobject.put("institute_id", list.get(i).getInstitute_id() + "");
                jobject.put("institute_user_id", list.get(i).getInstitute_user_id() + "");
                jArray.put(i, jobject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // An empty store still yields "[]", and that is posted too.
        String data = jArray.toString();
        Logger.i("@@@Response", "Data : " + data);
        callWebServiceSyncAttendance(data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The result handler is registered before the camera starts, so the first decoded frame
        // already reaches handleResult.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(mCameraId);          // Start camera on resume
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(true);

        // The flag defaults to true and is set false straight after, so the prompt chain starts,
        // 300 ms later, only on the first resume after the flag is absent or true.
        if(SharedPreferenceUtil.getBoolean("hostel_in_out", true)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTooltipForInOutAttendance();
                }
            }, 300);
        }
        SharedPreferenceUtil.putValue("hostel_in_out", false);
        SharedPreferenceUtil.save();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is not in the foreground; onResume opens it again.
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void onDestroy() {
        // Frees the tone generator's audio resources before the activity is torn down.
        if (toneGen1 != null) {
            toneGen1.release();
            toneGen1 = null;
        }
        super.onDestroy();
    }

    @Override
    public void handleResult(Result rawResult) {

        // Vibrate for 500 milliseconds
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // API 26 and above use VibrationEffect; older versions use the millisecond overload, 500
        // ms in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }

        // Created once and reused for later scans; plays a pip tone for up to 2000 ms at volume
        // 100.
        if (toneGen1 == null)
            toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 2000);

        mUnique_code = rawResult.getText();
        addAttendance();

        // ZXingScannerView delivers one result and then pauses; resuming after 500 ms allows the
        // next scan and spaces out repeat reads of the same code.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(HostelAttendanceScannerActivity.this);
            }
        }, 500);
    }

    /**
     * Stamps the scan with local device time as "yyyy-MM-dd HH:mm:ss", tags it with the current
     * user, institute user and institute, stores it and refreshes the badge.
     */
    private void addAttendance() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        String CurrentTime = df.format(cal.getTime());
        Logger.i("@@@Response", "Current Time : " + CurrentTime);

        HostelUserAttendance attendance = new HostelUserAttendance();
        attendance.setLogin_user_id(CommonUtils.GetData.getUserId());
        attendance.setInstitute_user_id(CommonUtils.GetData.getInstituteUserId());
        attendance.setInstitute_id(CommonUtils.GetData.getInstituteId());

        attendance.setUser_unique_id(mUnique_code);
        attendance.setPunch_time(CurrentTime);
        // Stored as "1" only when the IN button is checked; OUT or no selection, where the id is
        // -1, both store "0".
        attendance.setIn_out((rgInOut.getCheckedRadioButtonId() == R.id.rbIn)?"1":"0");

        RoomHostelDatabaseManager.getInstance().setHostelUserAttendanceData(attendance);

        CommonUtils.customShowToast("Scanned : " + mUnique_code);
        updateUI();
    }

    // Sync Attendance
    private void callWebServiceSyncAttendance(final String scanData) {
        // With no connection the method returns without a message, and the punches stay stored for
        // a later sync.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId + "");
        params.put("data", scanData);

        Logger.i(TAG, "@@@Parameter : " + params);
        showProgressDialog();
        Call<HostelUserDataFile> getGroupDataCall = ApiController.getAPIInterface().gethostelUserAttendance(params);
        getGroupDataCall.enqueue(new Callback<HostelUserDataFile>() {
            @Override
            public void onResponse(Call<HostelUserDataFile> call, Response<HostelUserDataFile> response) {
                hideProgressDialog();

                // An empty body returns without changing the store, so the same punches are sent
                // again on the next sync.
                if (response.body() == null) {
                    return;
                }
                HostelUserDataFile  hostelUserDataFile = response.body();

                if (hostelUserDataFile.getStatus() == 1) {
                    Logger.i(TAG, "@@@Response : " + hostelUserDataFile);
                    // Removes only the snapshot that was sent, then refreshes the badge from what
                    // is left.
                    removeSyncedAttendance(mSyncingList);
                    updateUI();
                    CommonUtils.showToast(hostelUserDataFile.getMessage());

                } else {
                    // On a token-expiry status, a new token is fetched and the same payload is
                    // posted again; mSyncingList is unchanged, so a later success still removes
                    // the right rows.
                    if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelUserDataFile.getStatus())) {
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSyncAttendance(scanData),
                                hostelUserDataFile.getStatus());
                    } else
                        CommonUtils.showToast(hostelUserDataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelUserDataFile> call, Throwable t) {
                hideProgressDialog();
                // A failed call leaves every punch in the store.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Callback through which DataAdapter passes the tapped user row.
     */
    interface RecyclerViewItemClickListener {
        void clickOnItem(HostelUserDataEntity data);
    }

    /**
     * Untitled dialog that shows the given adapter in a vertical RecyclerView set up in onCreate.
     */
    class CustomListViewDialog extends Dialog implements
            View.OnClickListener {

        Context context;
        Dialog dialog = null;
        RecyclerView recyclerView = null;
        RecyclerView.Adapter adapter;
        RecyclerView.LayoutManager mLayoutManager = null;

        public CustomListViewDialog(Context context, RecyclerView.Adapter adapter) {
            super(context);
            this.adapter = adapter;
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_dialog_layout);
            recyclerView = ((RecyclerView) findViewById(R.id.recycler_view));
            mLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Copies the given list into its own ArrayList, so later changes to the caller's list do not
     * change the rows shown. Each row shows a user's name and unique code.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.FruitViewHolder> {
        private ArrayList<HostelUserDataEntity> mDataSet = new ArrayList<>();
        RecyclerViewItemClickListener recyclerViewItemClickListener;

        public class FruitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;
            public TextView tvStudentCity;

            public FruitViewHolder(View v) {
                super(v);
                mTextView = (TextView) v.findViewById(R.id.tvStudentName);
                tvStudentCity = (TextView) v.findViewById(R.id.tvStudentCity);
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Passes the entity at the holder's current adapter position to the listener.
                recyclerViewItemClickListener.clickOnItem(mDataSet.get(getAdapterPosition()));
            }
        }

        public DataAdapter(List<HostelUserDataEntity> myDataSet, RecyclerViewItemClickListener listener) {
            mDataSet.clear();
            mDataSet.addAll(myDataSet);
            recyclerViewItemClickListener = listener;
        }

        @Override
        public FruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.element_student_select, parent, false);
            return new FruitViewHolder(v);
        }

        @Override
        public void onBindViewHolder(FruitViewHolder holder, final int position) {
            holder.mTextView.setText(mDataSet.get(position).getUser_name());
            holder.tvStudentCity.setText(mDataSet.get(position).getUnique_code());
        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }
    }

    /**
     * The token input joins institute id, department id, year id, institute user id and today's
     * date with no separators, and falls back to "0" or 0 for any missing preference. The link
     * carries the same values as query parameters, plus user and hostel ids.
     */
    private void viewAttendanceReport() {
        String hex_input = SharedPreferenceUtil.getString("institute_id", "0") + SharedPreferenceUtil.getInt("selected_dept_id", 0)
                + SharedPreferenceUtil.getInt("selected_year_id", 0) + SharedPreferenceUtil.getString("institute_user_id", "0") + Utility.getCurrentDate();
        String WEB_BASE_URL = "https://campus.example/";
        String webUrl = WEB_BASE_URL + "institute_hostel/web_view/in_out_report?institute_id=" + SharedPreferenceUtil.getString("institute_id", "0") + "&user_id=" + SharedPreferenceUtil.getString("user_id", "0") + "&year_id=" + SharedPreferenceUtil.getInt("selected_year_id", 0) + "&department_id=" + SharedPreferenceUtil.getInt("selected_dept_id", 0) + "&institute_user_id=" + SharedPreferenceUtil.getString("institute_user_id", "0") + "&hostel_id=" + hostelId + "&token=" + generateToken(hex_input);

        Intent intent = new Intent(mActivity, ChooseWebviewActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("toolBarTitle", getString(R.string.hostel_in_out_history));
        startActivity(intent);

    }

    /**
     * Today's date as yyyy-MM-dd in the device's time zone, with English digits.
     */
    private String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.getTime());
    }

    // MD5 hex digest of the input, sent as the report token
    private String generateToken(final String input) {
        try {
            // Each byte is masked with 0xFF so that negative bytes map to 0 to 255, then padded to
            // two hex digits. For example, 0x0A gives "a", padded to "0a", and -1 gives "ff". The
            // 16 digest bytes give 32 characters, and a missing algorithm yields an empty token.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                String h = Integer.toHexString(b & 0xFF);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Square viewfinder that draws a line of white anti-aliased text below the scan frame.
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
            // Converts 40 sp to pixels with the display's scaling; for example, a scaled density
            // of 2.0 gives 80 px.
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
            Rect framingRect = getFramingRect();
            float tradeMarkTop;
            float tradeMarkLeft;
            if (framingRect != null) {
                // The text baseline sits one text height plus 10 px below the frame, left-aligned
                // with it; for example, a frame bottom of 900 with 80 px text gives 990. With no
                // frame, it falls back to fixed offsets.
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
