/*
 * Scans QR codes with the camera, stores each scan as a local transportation attendance row, and
 * uploads the pending rows to the server when asked. onCreate binds the views and builds the
 * scanner and the waypoint picker through intView, then reads the route and waypoint from the
 * intent. onResume and onPause start and stop the camera while the screen is visible. Each decoded
 * code goes through handleResult into addAttendance, which saves a row in the Room database using
 * the in/out choice, the stored waypoint and the route id, then refreshes the pending count.
 * syncAttendance reads those same rows, sends them as a JSON array and deletes them only after the
 * server returns status "1".
 */
package com.dordazo.transportation.activity;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ChooseWebviewActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.model.VehicleRouteModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.model.TransportationAttendanceModel;
import com.dordazo.transportation.roomDatabase.database.TransportationDatabase;
import com.dordazo.transportation.roomDatabase.databaseManager.RoomTransportationDatabaseManager;
import com.dordazo.transportation.roomDatabase.model.TransportationStudentAttendance;
import com.dordazo.userDirectoryModule.Utils.BaseScannerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class QRTakeAttendanceActivity extends BaseScannerActivity implements ZXingScannerView.ResultHandler {
    /**
     * Scanner viewfinder with a square framing area that also draws a text label below the frame,
     * sized in sp so it scales with the user's font setting.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public static final String TRADE_MARK_TEXT = "";
        public static final int TRADE_MARK_TEXT_SIZE_SP = 40;
        /**
         * Shared by every draw call and set up once in init, before the first onDraw.
         */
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
            // Converts 40 sp to pixels for the current display; at a density scale of 2.0 and a
            // font scale of 1.0 this gives 80 px.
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

        /**
         * Puts the label's baseline one text height plus 10 px below the framing rectangle,
         * left-aligned with it; when no frame has been computed yet it uses fixed offsets instead.
         */
        private void drawTradeMark(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float tradeMarkTop;
            float tradeMarkLeft;
            if (framingRect != null) {
                // For example, a frame bottom at 900 px with 80 px text puts the baseline at 990
                // px.
                tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + 10;
                tradeMarkLeft = framingRect.left;
            } else {
                tradeMarkTop = 10;
                tradeMarkLeft = canvas.getHeight() - PAINT.getTextSize() - 10;
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT);
        }
    }

    @BindView(R.id.cv_sync)
    CardView cv_sync;
    @BindView(R.id.cv_view_report)
    CardView cv_view_report;
    @BindView(R.id.tv_sync_count_lbl)
    TextView tv_sync_count_lbl;
    @BindView(R.id.rl_switch_camera)
    RelativeLayout rl_switch_camera;
    @BindView(R.id.rl_flash)
    RelativeLayout rl_flash;
    @BindView(R.id.iv_flash)
    ImageView iv_flash;
    private final String TAG = QRTakeAttendanceActivity.class.getSimpleName();

    private ZXingScannerView mScannerView;
    /**
     * Text of the most recently decoded code, set in handleResult just before addAttendance reads
     * it.
     */
    private String mUnique_code;
    /**
     * Requested torch state, reapplied in onResume after the camera restarts.
     */
    private boolean mFlash;
    /**
     * Camera index passed to startCamera, switched between 0 and 1 by the switch-camera button.
     */
    private int mCameraId = 0;
    @BindView(R.id.llInOut)
    LinearLayout llInOut;
    @BindView(R.id.rgInOut)
    RadioGroup rgInOut;
    /**
     * While this is empty, a tapped waypoint replaces storedVendor; otherwise the tap goes to
     * selectedVendorId instead.
     */
    String tempIdForList = "";
    private AdapterCompanyList mAdapterVendorList;
    /**
     * Waypoint id written into every new attendance row; seeded from the intentWayPointId extra
     * and replaced when a waypoint is tapped in the list.
     */
    private String storedVendor = "";
    String selectedVendorId = "";
    @BindView(R.id.llExpandWayPoint)
    LinearLayout llExpandWayPoint;
    @BindView(R.id.txtWayPoint)
    TextView txtWayPoint;
    @BindView(R.id.rvSelectWayPoint)
    RecyclerView rvSelectWayPoint;
    @BindView(R.id.btnToggleWayPoint)
    ImageView btnToggleWayPoint;
    @BindView(R.id.lytSelectWayPoint)
    LinearLayout lytSelectWayPoint;
    /**
     * Waypoints of the route passed in the "data" extra; onCreate fills the list after intView has
     * already given it to the adapter.
     */
    ArrayList<VehicleRouteModel.DataBean.WaypointsBean> waypointsBeans = new ArrayList<>();
    private String intentRouteId;
    private String intentWayPointId;
    private List<VehicleRouteModel.DataBean> routeBackList = new ArrayList<>();
    private VehicleRouteModel.DataBean vehicleDataInfo;
    /**
     * Keys of an optional bundle extra from which intView reads hostelId.
     */
    static final String KEY_DATA_BUNDLE = "data_bundle";
    static final String KEY_HOSTEL_ID = "hostel_id";
    private String hostelId = "";

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qrtake_attendance);
        // Must run before intView, which uses bound views such as llInOut and rvSelectWayPoint.
        ButterKnife.bind(this);
        setupToolbar();
        intView();
        // The value is only assigned when the extra is present, so without it intentRouteId stays
        // null and new rows are saved with a null route id.
        if(getIntent().getStringExtra("intentRouteId") != null) {
            intentRouteId = getIntent().getStringExtra("intentRouteId");
        }
        if(getIntent().getStringExtra("intentWayPointId") != null) {
            intentWayPointId = getIntent().getStringExtra("intentWayPointId");
            // The waypoint from the intent is the default for scans until the user picks another
            // one.
            storedVendor = intentWayPointId;
        } else  {
            intentWayPointId = null;
        }
        if (getIntent().hasExtra("data")){
            // Its waypoints are appended to the list the adapter was built on in intView.
            vehicleDataInfo = getIntent().getParcelableExtra("data");
            if (vehicleDataInfo.getWaypoints() != null) {
                waypointsBeans.addAll(vehicleDataInfo.getWaypoints());
            }
        }
    }

    /**
     * Reads the optional hostel id, creates the scanner with the custom viewfinder, sets up the
     * waypoint list and its collapsible card, wires the buttons and shows the pending-sync count.
     */
    private void intView() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra(KEY_DATA_BUNDLE)) {
                Bundle args = getIntent().getBundleExtra(KEY_DATA_BUNDLE);
                if (args != null && args.containsKey(KEY_HOSTEL_ID)) {
                    hostelId = args.getString(KEY_HOSTEL_ID);
                }
            }
        }
        setTitle(getString(R.string.UserAttendance));
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        rl_switch_camera = findViewById(R.id.rl_switch_camera);
        rl_flash = findViewById(R.id.rl_flash);
        iv_flash = findViewById(R.id.iv_flash);
        // Anonymous subclass so that the scanner draws CustomViewFinderView in place of its
        // default frame.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        llInOut.setVisibility(View.VISIBLE);
        spinnerSelectWayPoint();
        initWayPointExpandCard();
        // This only attaches the scanner view; the camera itself starts in onResume.
        contentFrame.addView(mScannerView);
        allClick();
        updateUI();
    }

    /**
     * Binds each waypoint's name to a row; tapping a row shows the name, records the waypoint id
     * and collapses the card 300 ms later.
     */
    private void spinnerSelectWayPoint() {
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        rvSelectWayPoint.setLayoutManager(layout);
        mAdapterVendorList = new AdapterCompanyList<>(mContext, waypointsBeans, new AdapterCompanyList.ViewHolderBinder<VehicleRouteModel.DataBean.WaypointsBean>() {
            @Override
            public void bind(final AdapterCompanyList.ViewHolder<VehicleRouteModel.DataBean.WaypointsBean> holder, final VehicleRouteModel.DataBean.WaypointsBean item, final int position) {
                holder.txtTitle.setText(item.getWaypoint_name());
                holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapterVendorList.notifyDataSetChanged();
                        txtWayPoint.setText(item.getWaypoint_name());
                        if(tempIdForList.isEmpty()) {
                            // The id is read from waypointsBeans at the bound position; the
                            // leading "" + turns it into a string.
                            storedVendor = "" + waypointsBeans.get(position).getWaypoint_id();
                        } else {
                            selectedVendorId = "" + waypointsBeans.get(position).getWaypoint_id();
                        }
                        // The delay lets the chosen name show before the list closes; performClick
                        // runs the toggle listener, which flips the arrow and collapses the card.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                               btnToggleWayPoint.performClick();
                            }
                        }, 300);
                    }
                });

            }
        });
        rvSelectWayPoint.setAdapter(mAdapterVendorList);
    }
    private void allClick() {
        // updateUI runs right after this and hides the card again when no rows are pending.
        cv_sync.setVisibility(View.VISIBLE);
        cv_sync.setOnClickListener(v -> {
            syncAttendance();
        });
        cv_view_report.setOnClickListener(v -> {
            viewAttendanceReport();
        });
        // Switches between camera 0 and 1; the running camera is stopped before it is restarted
        // with the new id.
        rl_switch_camera.setOnClickListener(v -> {
            if (mCameraId == 0) {
                mCameraId = 1;
            } else {
                mCameraId = 0;
            }
            mScannerView.stopCamera();
            mScannerView.startCamera(mCameraId);
        });
        // Changes the torch and its icon together, so the icon always matches mFlash.
        rl_flash.setOnClickListener(v -> {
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
     * Shows the sync card with a blinking "(n)" label when rows wait for upload, and hides it
     * otherwise; called at startup, after each scan and after a successful upload.
     */
    private void updateUI(){
        int syncCount = checkSyncData();
        Logger.i("@@@Response", "checkSyncData() called : " + syncCount);
        if (syncCount > 0){
            cv_sync.setVisibility(View.VISIBLE);
            tv_sync_count_lbl.setText("("+syncCount+")");
            blinkAnim(tv_sync_count_lbl);
        }
        else {
            cv_sync.setVisibility(View.GONE);
            tv_sync_count_lbl.setText("");
        }
    }

    /**
     * Fades the label from transparent to opaque over 100 ms after a 20 ms offset, reversing on
     * each repeat; 5 repeats make 6 passes, about 620 ms, after which the view returns to its
     * normal opacity.
     */
    private void blinkAnim(TextView tv_sync_count) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(100);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(5);
        tv_sync_count.startAnimation(anim);
    }

    private int checkSyncData(){
        // Same query as getAttendanceData, so the badge count matches what a sync would send.
        List<TransportationStudentAttendance> hostelUserAttendanceDataLst =  RoomTransportationDatabaseManager.getInstance().getHostelUserAttendanceData(CommonUtils.GetData.getUserId(), CommonUtils.GetData.getInstituteId());
        return hostelUserAttendanceDataLst.size();
    }

    /**
     * Deletes only the rows that were sent, so rows scanned while the request was running stay
     * pending.
     */
    private void removeAttendance(List<TransportationStudentAttendance> sentList){
        for (TransportationStudentAttendance sent : sentList) {
            TransportationDatabase.getInstance().getHostelUserAttendanceInterface().delete(sent);
        }
    }

    private List<TransportationStudentAttendance> getAttendanceData(){
        return  RoomTransportationDatabaseManager.getInstance().getHostelUserAttendanceData(CommonUtils.GetData.getUserId(), CommonUtils.GetData.getInstituteId());

    }

    /**
     * Turns every pending row into a JSON object of string fields and passes the array, together
     * with the source rows, to the upload call.
     */
    private void syncAttendance(){
        List<TransportationStudentAttendance> dataList = getAttendanceData();
        JSONArray attendanceArray = new JSONArray();
        for (int i = 0; i < dataList.size(); i++) {
            JSONObject attendanceObject = new JSONObject();
            try {
                // A null field becomes the text "null" through the string concatenation.
                attendanceObject.put("institute_id", "" + dataList.get(i).getInstitute_id());
                attendanceObject.put("waypoint_id", "" + dataList.get(i).getWaypoint_id());
                attendanceObject.put("route_id", "" + dataList.get(i).getRoute_id());
                attendanceObject.put("institute_user_id", "" + dataList.get(i).getInstitute_user_id());
                attendanceObject.put("unique_id", "" + dataList.get(i).getUser_unique_id());
                attendanceObject.put("attendance_date", "" + dataList.get(i).getAttendance_date());
                attendanceObject.put("attendance_time", "" + dataList.get(i).getAttendance_time());
                // The status field carries the in/out flag: "1" for In, "0" for Out.
                attendanceObject.put("attendance_status", "" + dataList.get(i).getIn_out());
                attendanceArray.put(i, attendanceObject);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        String json_data = attendanceArray.toString();
        Logger.i("@@@Response", "Data : " + json_data);
        // dataList goes with the request so that exactly these rows are deleted on success.
        callWebServiceTransportationAttendance(json_data, attendanceArray, dataList);
    }

    private void callWebServiceTransportationAttendance(String json_data, JSONArray attendanceArray, List<TransportationStudentAttendance> dataList) {
        // Without connectivity this returns silently, leaving the rows pending and the badge
        // unchanged.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();
        // The JSONArray itself is sent; json_data is only passed on for the retry after a token
        // refresh.
        Call<TransportationAttendanceModel> call = ApiController.getAPIInterface().getTransportationAttendance(attendanceArray,CommonUtils.GetData.getInstituteUserId());
        call.enqueue(new Callback<TransportationAttendanceModel>() {
            @Override
            public void onResponse(Call<TransportationAttendanceModel> call, Response<TransportationAttendanceModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                if (response.body() != null) {

                    TransportationAttendanceModel consolidatedReportModel = response.body();
                    //success
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        Toast.makeText(mContext, consolidatedReportModel.getMsg(), Toast.LENGTH_SHORT).show();
                        removeAttendance(dataList);
                        updateUI();
                    } else if (Constant.checkJwtTokenStatus(Integer.parseInt(consolidatedReportModel.getStatus()))) {
                        // Refreshes the token and then repeats this same upload with the same
                        // arguments.
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceTransportationAttendance(json_data,attendanceArray,dataList), Integer.parseInt(consolidatedReportModel.getStatus()));

                    } else {
                        Toast.makeText(mContext, "Try Again !", Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransportationAttendanceModel> call, Throwable t) {
                // After a network failure the rows stay stored for a later sync.
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The result handler is registered before the camera starts, with the remembered camera id
        // and torch state.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera(mCameraId);
        mScannerView.setFlash(mFlash);
        mScannerView.setAutoFocus(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the activity is not in the foreground.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26; older versions use the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
        ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneG.startTone(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 2000);
        // Releases the tone generator once the 2-second beep has ended, freeing its native
        // resources.
        new Handler().postDelayed(toneG::release, 2000);
        // addAttendance reads the code from this field, not from a parameter.
        mUnique_code = rawResult.getText();
        if (RoomTransportationDatabaseManager.getInstance().ifUserExist("", mUnique_code) != null) {
            addAttendance();
        } else {
            addAttendance();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(QRTakeAttendanceActivity.this);
            }
        }, 500);
    }

    /**
     * Builds one row from the current time, logged-in user, scanned code, in/out choice, stored
     * waypoint and route, saves it and refreshes the badge.
     */
    private void addAttendance() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Logger.i("@@@Response","Current Time : " + currentTime);
        // The pattern has exactly one space, so index 0 is the date part and index 1 the time
        // part.
        String users[] = currentTime.split(" ");
        TransportationStudentAttendance studentAttendance = new TransportationStudentAttendance();
        studentAttendance.setLogin_user_id(CommonUtils.GetData.getUserId());
        studentAttendance.setInstitute_id(CommonUtils.GetData.getInstituteId());
        studentAttendance.setUser_unique_id(mUnique_code);
        studentAttendance.setPunch_time(currentTime);
        String in_out = "0";
        // A checked In button stores "1"; Out or no selection stores "0".
        if (rgInOut.getCheckedRadioButtonId() == R.id.rbIn) {
            in_out = "1";
        } else {
            in_out = "0";
        }
        studentAttendance.setIn_out(in_out);
        studentAttendance.setWaypoint_id(storedVendor);
        studentAttendance.setRoute_id(intentRouteId);
        studentAttendance.setInstitute_user_id(CommonUtils.GetData.getInstituteUserId());
        studentAttendance.setAttendance_time(users[1]);
        studentAttendance.setAttendance_date(users[0]);
        // The same flag goes into both in_out and attendance_status; syncAttendance sends the
        // in_out value.
        studentAttendance.setAttendance_status(in_out);
        RoomTransportationDatabaseManager.getInstance().setHostelUserAttendanceData(studentAttendance);
        CommonUtils.showToast("Scanned : " + mUnique_code);
        updateUI();
    }

    /**
     * Opens the report dashboard in ChooseWebviewActivity. The URL carries the institute, user,
     * year and department ids, plus an MD5 token over those same values joined with today's date,
     * so the token is different each day.
     */
    private void viewAttendanceReport() {
        String tokenSource = CommonUtils.GetData.getInstituteId() + CommonUtils.GetData.getInstituteUserIdAsParentCondition() + CommonUtils.GetData.getUserIdAsParentCondition() + CommonUtils.GetData.getYearId()+CommonUtils.GetData.getDepartmentId() + getCurrentDate();
        String url = "https://reports.example/attendance/getReportDashboard?i_id=" + CommonUtils.GetData.getInstituteId()
                + "&i_user_id=" + CommonUtils.GetData.getInstituteUserIdAsParentCondition()
                + "&user_id=" + CommonUtils.GetData.getUserIdAsParentCondition() + "&year_id=" + CommonUtils.GetData.getYearId()+"&department_id=" + CommonUtils.GetData.getDepartmentId()
                + "&token=" + CommonUtils.generateMD5Token(tokenSource);
        Intent mIntent = new Intent(mActivity, ChooseWebviewActivity.class);
        mIntent.putExtra("webUrl", url);
        mIntent.putExtra("toolBarTitle", getString(R.string.attendance_machin_history));
        startActivity(mIntent);
    }

    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return mDateFormat.format(calendar.getTime());
    }

    /**
     * Rotates the view to 180 degrees and returns true when it sits at 0; otherwise rotates it
     * back to 0 and returns false. A tap during the 200 ms animation finds a value between the two
     * and therefore collapses.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        // Posted so the scroll runs after layout, when targetView's bottom is known.
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    private void initWayPointExpandCard() {
        // The card starts collapsed; both the arrow and the header row toggle it.
        llExpandWayPoint.setVisibility(View.GONE);
        btnToggleWayPoint.setOnClickListener(v -> {
            toggleExpenseVendor(btnToggleWayPoint);
        });
        lytSelectWayPoint.setOnClickListener(v -> {
            toggleExpenseVendor(btnToggleWayPoint);
        });
    }

    /**
     * Expands or collapses the list according to the arrow's new direction, keeping the arrow and
     * the list in step.
     */
    private void toggleExpenseVendor(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandWayPoint, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                }
            });
        } else {
            ViewAnimation.collapse(llExpandWayPoint);
        }
    }
}
