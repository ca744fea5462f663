/*
 * Runs the hostel dashboard. onCreate opens ChooseHostelActivity at once, and each pick returns
 * through onActivityResult, which stores the hostel, shows its name and starts two independent
 * requests. The first request fetches this staff member's rights for the hostel, and fillModules
 * rebuilds the tile grid from them. The second downloads the hostel's residents and replaces the
 * Room table with them. A tile tap is routed by its title to the matching screen, with the hostel
 * id and name attached. If the chooser is cancelled before any hostel has been picked, the
 * dashboard closes.
 */
package com.dordazo.hostel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hostel.adapter.HostelModuleAdapter;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.model.HostelDashboardFlagModel;
import com.dordazo.hostel.model.HostelModuleDataFile;
import com.dordazo.hostel.model.HostelUserDataFile;
import com.dordazo.hostel.roomDatabase.databaseManager.RoomHostelDatabaseManager;
import com.dordazo.hostel.roomDatabase.model.HostelUserDataEntity;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hostel dashboard. The staff member first chooses a hostel (ChooseHostelActivity, also
 * reached again from the selected-hostel card); the hostel's staff rights then decide the tiles,
 * and the hostel's residents are kept in Room for the offline in/out scanner.
 */
public class HostelModuleMainActivity extends ParentAppCompatActivity {

    /**
     * ButterKnife fills these fields in the bind call in onCreate; they are null before that call.
     */
    @BindView(R.id.rvHostelModuleMenu)
    RecyclerView rvHostelModuleMenu;
    @BindView(R.id.tvSelectedHostel)
    TextView tvSelectedHostel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgToggleSelectedHostel)
    ImageView imgToggleSelectedHostel;
    @BindView(R.id.llSelectedHostel)
    LinearLayout llSelectedHostel;
    @BindView(R.id.cardViewSelectedHostel)
    CardView cardViewSelectedHostel;

    /**
     * The adapter's backing list: it is cleared and refilled in place and then
     * notifyDataSetChanged is called, so the adapter always holds this same object.
     */
    private final ArrayList<HostelModuleDataFile> moduleDataFileArrayList = new ArrayList<>();
    private HostelModuleAdapter hostelModuleAdapter;
    /**
     * Empty means no hostel has been picked yet; openChooseHostel tests this to decide whether to
     * preselect, and onActivityResult tests it to decide whether to finish.
     */
    private String selectedHostelId = "";
    private String selectedHostelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_module_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.hostel));
        }

        hostelModuleAdapter = new HostelModuleAdapter(moduleDataFileArrayList, llContainHostelMenu -> {
        });
        // Tile taps go to openModule, which picks the screen by the tile's title.
        hostelModuleAdapter.setHostelModuleListener(this::openModule);
        // Three tiles per row.
        rvHostelModuleMenu.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvHostelModuleMenu.setAdapter(hostelModuleAdapter);

        // Tapping the card reopens the chooser so the hostel can be changed; the result comes back
        // through the same onActivityResult path.
        cardViewSelectedHostel.setOnClickListener(v -> openChooseHostel());
        // The grid stays empty until a hostel is picked and its rights arrive.
        openChooseHostel();
    }

    private void openChooseHostel() {
        Bundle bundle = new Bundle();
        // The current hostel is only passed once one exists, so on the first launch the chooser
        // opens without a preselection.
        if (!selectedHostelId.equalsIgnoreCase("")) {
            bundle.putString(Constant.KeyConst.KEY_HOSTEL_ID.name(), selectedHostelId);
            bundle.putString(Constant.KeyConst.KEY_HOSTEL_NAME.name(), selectedHostelName);
        }
        ChooseHostelActivity.callActivity(mActivity, bundle, ChooseHostelActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ChooseHostelActivity.REQUEST_CODE)
            return;
        // A successful pick replaces both the id and the name, then refreshes the tiles and the
        // residents. The two requests run side by side and do not wait for each other.
        if (resultCode == RESULT_OK && data != null) {
            selectedHostelId = data.getStringExtra(Constant.KeyConst.KEY_HOSTEL_ID.name());
            selectedHostelName = data.getStringExtra(Constant.KeyConst.KEY_HOSTEL_NAME.name());
            tvSelectedHostel.setText(selectedHostelName);
            callWebServiceDashboardFlag();
            callWebServiceHostelUserList();
        } else if (selectedHostelId.equalsIgnoreCase("")) {
            // Without a hostel the dashboard has nothing to show.
            finish();
        }
    }

    private void callWebServiceDashboardFlag() {
        // With no connection nothing is fetched, and the tiles stay as they were.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", selectedHostelId);
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // Both callbacks hide the dialog, including the one that returns early on a null body.
        showProgressDialog();
        Call<HostelDashboardFlagModel> call = ApiController.getAPIInterface().getHostelDashboardFlagData(params);
        call.enqueue(new Callback<HostelDashboardFlagModel>() {
            @Override
            public void onResponse(Call<HostelDashboardFlagModel> call, Response<HostelDashboardFlagModel> response) {
                hideProgressDialog();
                // A null body, as Retrofit gives for a non-2xx response, leaves the current tiles
                // unchanged.
                if (response.body() == null) {
                    return;
                }
                HostelDashboardFlagModel flagModel = response.body();
                // Status 1 is success. Statuses accepted by checkJwtTokenStatus mean the token
                // must be renewed, and the same request is sent again once a new token arrives.
                if (flagModel.getStatus() == 1) {
                    fillModules(flagModel.getData());
                } else if (Constant.checkJwtTokenStatus(flagModel.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(
                            () -> callWebServiceDashboardFlag(), flagModel.getStatus());
                } else {
                    // Any other status empties the grid, so tiles from a previous hostel do not
                    // stay visible, and shows the server's message.
                    moduleDataFileArrayList.clear();
                    hostelModuleAdapter.notifyDataSetChanged();
                    CommonUtils.showToast(flagModel.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelDashboardFlagModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Each flag equal to 1 adds one tile, in this fixed order: take attendance, in/out, directory,
     * send SMS, attendance history; any other value leaves that tile out. Null data leaves the
     * grid empty. The titles are the same strings that openModule compares, so a title changed
     * here must be changed there too.
     */
    private void fillModules(HostelDashboardFlagModel.DataBean flags) {
        moduleDataFileArrayList.clear();
        if (flags != null) {
            if (flags.getTake_attendance() == 1)
                moduleDataFileArrayList.add(new HostelModuleDataFile(getString(R.string.hostel_take_attendance), R.drawable.hostel_tile_background, R.drawable.ic_take_attendance));
            if (flags.getIn_out() == 1)
                moduleDataFileArrayList.add(new HostelModuleDataFile(getString(R.string.hostel_in_out), R.drawable.hostel_tile_background, R.drawable.ic_qr_code));
            if (flags.getDirectory() == 1)
                moduleDataFileArrayList.add(new HostelModuleDataFile(getString(R.string.hostel_directory), R.drawable.hostel_tile_background, R.drawable.ic_student_attendance));
            if (flags.getSend_sms() == 1)
                moduleDataFileArrayList.add(new HostelModuleDataFile(getString(R.string.hostel_send_sms), R.drawable.hostel_tile_background, R.drawable.ic_send_sms));
            if (flags.getAttendance_history() == 1)
                moduleDataFileArrayList.add(new HostelModuleDataFile(getString(R.string.hostel_attendance_history), R.drawable.hostel_tile_background, R.drawable.ic_attendance_history));
        }
        hostelModuleAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the hostel's residents in Room, replacing the previous hostel's, so the in/out scanner
     * can find a scanned code without a connection.
     */
    private void callWebServiceHostelUserList() {
        // With no connection, the residents stored by the last successful download stay in Room.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        // Unlike the flag request, this one shows no progress dialog and runs in the background.
        Call<HostelUserDataFile> call = ApiController.getAPIInterface().getHostelUserList(selectedHostelId);
        call.enqueue(new Callback<HostelUserDataFile>() {
            @Override
            public void onResponse(Call<HostelUserDataFile> call, Response<HostelUserDataFile> response) {
                if (response.body() == null) {
                    return;
                }
                HostelUserDataFile userDataFile = response.body();
                // A success with null data leaves the table untouched, while an empty list still
                // clears it.
                if (userDataFile.getStatus() == 1 && userDataFile.getData() != null) {
                    List<HostelUserDataEntity> entities = new ArrayList<>();
                    for (HostelUserDataFile.DataBean dataBean : userDataFile.getData()) {
                        HostelUserDataEntity entity = new HostelUserDataEntity();
                        entity.setUnique_code(dataBean.getUnique_code());
                        entity.setUser_name(dataBean.getUser_name());
                        entity.setInstitute_id(dataBean.getInstitute_id());
                        entity.setInstitute_user_id(dataBean.getInstitute_user_id());
                        // Each row is stamped with the id of the hostel selected when the response
                        // arrives, not with a value taken from the response.
                        entity.setHostel_id(selectedHostelId);
                        entities.add(entity);
                    }
                    // The table is cleared before the insert, so it holds only this hostel's
                    // residents.
                    RoomHostelDatabaseManager.getInstance().deleteAll();
                    RoomHostelDatabaseManager.getInstance().setHostelUserData(entities);
                } else if (Constant.checkJwtTokenStatus(userDataFile.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(
                            () -> callWebServiceHostelUserList(), userDataFile.getStatus());
                }
            }

            @Override
            public void onFailure(Call<HostelUserDataFile> call, Throwable t) {
                // A failure leaves the stored residents in place.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Compares the tile title with the string resources used in fillModules; a title that matches
     * none of them does nothing.
     */
    private void openModule(HostelModuleDataFile module) {
        String title = module.getModuleTitle();
        Bundle bundle = new Bundle();
        // Every screen except send SMS gets the id and name through this bundle; send SMS gets
        // only the id, as a plain hostelId extra.
        bundle.putString(Constant.KeyConst.KEY_HOSTEL_ID.name(), selectedHostelId);
        bundle.putString(Constant.KeyConst.KEY_HOSTEL_NAME.name(), selectedHostelName);
        if (title.equals(getString(R.string.hostel_take_attendance))) {
            // -1 starts the screen without waiting for a result.
            TakeAttendanceInHostelModuleActivity.callActivity(mActivity, bundle, -1);
        } else if (title.equals(getString(R.string.hostel_in_out))) {
            // Only the in/out scanner also receives the tile title.
            bundle.putString(Constant.KeyConst.TITLE.name(), title);
            HostelAttendanceScannerActivity.callActivity(mActivity, bundle, -1);
        } else if (title.equals(getString(R.string.hostel_directory))) {
            HostelDirectoryActivity.callActivity(mActivity, bundle, -1);
        } else if (title.equals(getString(R.string.hostel_send_sms))) {
            startActivity(new Intent(mActivity, HostelSendSmsActivity.class).putExtra("hostelId", selectedHostelId));
        } else if (title.equals(getString(R.string.hostel_attendance_history))) {
            startActivity(new Intent(mActivity, HostelAttendanceHistoryActivity.class).putExtras(bundle));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
