/*
 * Shows the children from a login response as a list. Once one is chosen, it stores that child and
 * the logged-in account in shared preferences and session storage, saves the login response
 * locally, starts the socket connection and opens the dashboard. onCreate binds the views,
 * initialization reads the "data" parcelable and builds the adapter from its children, and
 * eventListener wires the continue button. A continue click first runs checkValidation, which
 * saves the first selected child and reports whether there was one. Only then does
 * proceedToHomeScreen write the account data, using the same model.
 */
package com.dordazo.authenticationModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.adapters.ChildrenSelectionAdapter;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.common.StdSessionManager;
import com.dordazo.model.AuthenticationLoginDataModel;
import com.dordazo.socket.SocketIOManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildrenSelectionActivity extends ParentAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.recyclerViewChildren)
    RecyclerView recyclerViewChildren;
    @BindView(R.id.btnContinue)
    Button btnContinue;

    private static final String TAG = ChildrenSelectionActivity.class.getSimpleName();
    /**
     * Set only when the launching intent carries a "data" extra; it is later used without a null
     * check, so that extra must be present.
     */
    private AuthenticationLoginDataModel authenticationLoginDataModel;
    private ChildrenSelectionAdapter mChildrenSelectionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children_selections);
        // Must run before initialization, which uses the injected RecyclerView and button.
        ButterKnife.bind(this);
        initialization();
        eventListener();
    }

    private void initialization() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.selectChild));

        if (getIntent().hasExtra("data")) {
            authenticationLoginDataModel = getIntent().getParcelableExtra("data");
        }
        recyclerViewChildren.setLayoutManager(new LinearLayoutManager(mContext));
        // The cast needs getChildren to return an ArrayList at runtime; any other List type throws
        // ClassCastException.
        mChildrenSelectionAdapter = new ChildrenSelectionAdapter(mContext, (ArrayList<AuthenticationLoginDataModel.ChildrenBean>) authenticationLoginDataModel.getChildren());
        recyclerViewChildren.setAdapter(mChildrenSelectionAdapter);
    }


    private void eventListener() {
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btnContinue is registered with this listener, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.btnContinue:
                // checkValidation also persists the selected child before returning true, so the
                // child's keys are written before the account keys.
                if (checkValidation()) {
                    proceedToHomeScreen();
                } else {
                    // Shown when no row is selected, which includes an empty children list.
                    Toast.makeText(mContext, "Please select at-least one children.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void proceedToHomeScreen() {
        // The account id is written under both "user112" and "user_id", and the token under both
        // "token" and "user_authorization_token".
        SharedPreferenceUtil.putValue("user112", String.valueOf(authenticationLoginDataModel.getID()));
        SharedPreferenceUtil.putValue("Show_admin_tooltip", true);
        SharedPreferenceUtil.putValue("user_name", authenticationLoginDataModel.getName());
        SharedPreferenceUtil.putValue("cityName1", authenticationLoginDataModel.getCityName());
        SharedPreferenceUtil.putValue("user_id", String.valueOf(authenticationLoginDataModel.getID()));
        new com.dordazo.sharedpefrence.MyCC_Login(getApplicationContext()).setUserId(String.valueOf(authenticationLoginDataModel.getID()));
        SharedPreferenceUtil.putValue("institute_logo", authenticationLoginDataModel.getInstitute_logo());
        SharedPreferenceUtil.putValue("pic111", authenticationLoginDataModel.getUser_pic());
        SharedPreferenceUtil.putValue("countryId", String.valueOf(authenticationLoginDataModel.getCountrie_id()));
        SharedPreferenceUtil.putValue("token", authenticationLoginDataModel.getToken());
        SharedPreferenceUtil.putValue("role", String.valueOf(authenticationLoginDataModel.getRole_id()));
        SharedPreferenceUtil.putValue("subrole", String.valueOf(authenticationLoginDataModel.getSubrole_id()));
        SharedPreferenceUtil.putValue("institute_user_name", authenticationLoginDataModel.getName());
        SharedPreferenceUtil.putValue("user_authorization_token", authenticationLoginDataModel.getToken());
        SharedPreferenceUtil.save();

        StdSessionManager manager = new StdSessionManager(getApplicationContext());
        manager.createUserLoginSession(authenticationLoginDataModel.getName(), String.valueOf(authenticationLoginDataModel.getID()));
        manager.createUserCity(authenticationLoginDataModel.getCityName());
        manager.createUserName(authenticationLoginDataModel.getName());
        manager.createUserPic(authenticationLoginDataModel.getUser_pic());
        manager.createInstituteId(String.valueOf(authenticationLoginDataModel.getInstitute_id()));
        manager.createInstituteName(authenticationLoginDataModel.getInstitute_name());

        try {
            // The model is turned into a Gson JSON string and then parsed into a JSONObject for
            // storage; a JSONException is only printed, and navigation still goes ahead.
            JSONObject loginInfo = new JSONObject(new Gson().toJson(authenticationLoginDataModel));
            DatabaseUtils databaseUtils = new DatabaseUtils();
            databaseUtils.storeLoginResponse(loginInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SocketIOManager.getInstance(mActivity).kickOffSocketIOConnection();
        // Sets the extra IsOfflineDataCalled to 1 for the dashboard.
        Intent intent = new Intent(mContext, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
        startActivity(intent);
        // Removes this screen from the back stack, so pressing back on the dashboard does not
        // return here.
        finish();
    }

    private boolean checkValidation() {
        ArrayList<AuthenticationLoginDataModel.ChildrenBean> arrayList;
        // The adapter's list carries each row's isSelected flag.
        arrayList = mChildrenSelectionAdapter.getArrayList();


        // Returns at the first selected child, so only one is stored; for example, if rows 1 and 2
        // are selected, row 1's data is saved and row 2 is ignored.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSelected()) {
                SharedPreferenceUtil.putValue("userId1", "" + arrayList.get(i).getUser_id());
                SharedPreferenceUtil.putValue("student_i_id", "" + arrayList.get(i).getInstitute_user_id());
                SharedPreferenceUtil.putValue("userName1", arrayList.get(i).getName());
                SharedPreferenceUtil.putValue("Student_profile_pic", arrayList.get(i).getProfile_image());
                // A fixed label is stored instead of a value taken from the child.
                SharedPreferenceUtil.putValue("student_classroom", "Parent Account");
                SharedPreferenceUtil.putValue("institute_name", "" + arrayList.get(i).getInstitute());
                SharedPreferenceUtil.putValue("institute_id", "" + arrayList.get(i).getInstitute_id());
                SharedPreferenceUtil.putValue("institute_user_id", "" + arrayList.get(i).getParent_institute_user_id());
                SharedPreferenceUtil.save();
                return true;
            }
        }
        return false;
    }
}
