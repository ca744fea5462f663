/*
 * Hosts one material store screen inside a toolbar activity. onCreate reads the intent extras,
 * builds the matching fragment and places it in the container. It then runs checkInstituteIsValid
 * with the "I_id" extra. If that id differs from the stored institute id, a dialog that cannot be
 * cancelled offers to switch. Confirming calls ChangeInstitute, whose success callback rewrites
 * the stored institute, role, year and department, then opens the dashboard and closes this
 * activity. Declining just closes the activity.
 */
package com.dordazo.classroom.materialstore;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.ChangeInstitute;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.adapter.material.MaterialListFragment;
import com.dordazo.classroom.model.MaterialListModel;
import com.dordazo.classroom.model.MaterialStoreModel;

/**
 * Hosts one material store fragment. The "from" intent extra picks which one: 1 shows the
 * discussion list, 2 shows the material list, 3 the classroom tabs, and anything else shows the post
 * form.
 */
public class FragmentHelperActivity extends ParentAppCompatActivity implements SearchView.OnQueryTextListener {

    public Toolbar toolbar;
    public TextView tvMaterialTitle;
    public LinearLayout llSpinnerToolbar;
    public String TAG = "FragmentHelperActivity";
    private Dialog instituteDialog;
    private Button btnCancel, btnInstituteChange;
    private TextView txtMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_helper_material);
        toolbar = findViewById(R.id.tool_bar_custom);
        tvMaterialTitle = findViewById(R.id.textview_custom);
        // Text size is in scale-independent pixels.
        tvMaterialTitle.setTextSize(18F);
        llSpinnerToolbar = findViewById(R.id.llSpinnerToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null when the theme provides none, so the up arrow is set only
        // when it exists.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        Fragment fragment;
        String store_id = "";
        String class_id = "";
        boolean isEdit = false;
        if (bundle != null) {
            // When the extras exist but lack a key, getString returns null and replaces the
            // empty-string default.
            store_id = bundle.getString("store_id");
            class_id = bundle.getString("class_id");
            isEdit = bundle.getBoolean("is_edit");
        }

        // A missing "from" extra reads as 0, which falls through to the post form branch.
        int from = getIntent().getIntExtra("from", 0);

        if (from == 1) {
            Logger.e(TAG, "onCreate: From:1");
            // Both casts fail with ClassCastException if the caller put a different Serializable
            // type under these keys.
            MaterialStoreModel objMaterialStore = (MaterialStoreModel) getIntent().getSerializableExtra("objMaterialStore");
            MaterialListModel objMaterial = (MaterialListModel) getIntent().getSerializableExtra("objMaterial");
            fragment = DiscussListFragment.newInstance(objMaterialStore, objMaterial);
            llSpinnerToolbar.setVisibility(View.GONE);
        } else if (from == 2) {
            Logger.e(TAG, "onCreate: From:2");
            MaterialStoreModel objMaterialStoreList = (MaterialStoreModel) getIntent().getSerializableExtra("MaterialStoreList");
            fragment = MaterialListFragment.newInstance(objMaterialStoreList);
            llSpinnerToolbar.setVisibility(View.VISIBLE);
        } else if (from == 3) {
            // This branch leaves the spinner bar's visibility as the layout declares it.
            fragment = new com.dordazo.classroom.ClassRoomFragment();
        } else {
            fragment = new PostMaterialFragment();
            Bundle bnd = new Bundle();
            bnd.putString("store_id", store_id);
            bnd.putString("class_id", class_id);
            bnd.putBoolean("is_edit", isEdit);
            llSpinnerToolbar.setVisibility(View.GONE);
            // The post fragment receives the activity's own extras bundle, which is null when the
            // intent carried no extras.
            fragment.setArguments(bundle);
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // The fragment's simple class name is its tag, so it can be found later by that name.
        ft.replace(R.id.frameContainerMaterial, fragment, fragment.getClass().getSimpleName());
        // commit is asynchronous; the fragment is attached after onCreate returns.
        ft.commit();
        // A notification from another institute names it; the user is offered the switch.
        checkInstituteIsValid(getIntent().getStringExtra("I_id"));

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated store menu visible.
        getMenuInflater().inflate(R.menu.menu_store, menu);
        return true;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true marks each text change as handled, and nothing else is done with it.
        return true;
    }

    /**
     * A null id skips the check. Otherwise the id is compared case-insensitively with the stored
     * "institute_id", which reads as "" when none is stored. For example, "12" against a stored
     * "12" only logs, while "15" against it opens the dialog.
     */
    public void checkInstituteIsValid(String I_id) {
        if (I_id != null) {
            String appInstituteId = SharedPreferenceUtil.getString("institute_id", "");
            if ((!I_id.equalsIgnoreCase(appInstituteId))) {
                Logger.e("CommonUtils", "Institute Is Not Same");
                instituteDialog = new Dialog(this);
                instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                instituteDialog.setContentView(R.layout.dialog_intitute_change);
                // The dialog cannot be dismissed by back or an outside tap, so the user must press
                // one of its two buttons.
                instituteDialog.setCancelable(false);
                // Set after setContentView so the dialog spans the full screen width and wraps its
                // height.
                instituteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mapDialogWidget(I_id);
                instituteDialog.show();
            } else {
                Logger.e("CommonUtils", "Institute Is Same");
            }
        } else {
            Logger.e("CommonUtils", "Institute Is Same");
        }
    }

    private void mapDialogWidget(final String I_id) {
        // The target institute's name is looked up once and reused in the message and the switch
        // call.
        final String instName = new DatabaseUtils().getInstituteName(I_id);
        btnCancel = instituteDialog.findViewById(R.id.btnCancel);
        btnInstituteChange = instituteDialog.findViewById(R.id.btnInstituteChange);
        txtMsg = instituteDialog.findViewById(R.id.txtMsg);
        // The message joins the current institute's name, from the stored id, with the target's
        // name, ending in a question mark.
        txtMsg.setText(getString(R.string.you_are_currently_logged_into) + " " + new DatabaseUtils().getInstituteName(SharedPreferenceUtil.getString("institute_id", ""))
                + getString(R.string.you_want_change_to) + " " + instName + "?");
        btnInstituteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeInstitute changeInstitute = new ChangeInstitute() {
                    @Override
                    protected void changeInstituteStatus(boolean success, String msg) {
                        // On failure nothing happens here, and the dialog stays open for another
                        // choice.
                        if (success) {
                            RightsResponseObj objRights = new DatabaseUtils().getCurrentRights();
                            InstituteResponseObj objInstitute = new DatabaseUtils().getCurrentInstitute();
                            SharedPreferenceUtil.putValue("remainingBalance", objRights.getRemaining_sms());
                            SharedPreferenceUtil.putValue("institute_user_id", objInstitute.getInstitute_user_id());
                            SharedPreferenceUtil.putValue("role", objInstitute.getRole_id());
                            // The first year of the new institute, and that year's first
                            // department, become the selection; an empty years or departments list
                            // throws IndexOutOfBoundsException here.
                            SharedPreferenceUtil.putValue("selected_year_id", objInstitute.getYears().get(0).getId());
                            SharedPreferenceUtil.putValue("selected_year_name", objInstitute.getYears().get(0).getName());
                            SharedPreferenceUtil.putValue("selected_dept_id", objInstitute.getYears().get(0).getDepartments().get(0).getId());
                            SharedPreferenceUtil.putValue("selected_dept_name", objInstitute.getYears().get(0).getDepartments().get(0).getName());
                            // save persists all the values put above as one batch.
                            SharedPreferenceUtil.save();
                            instituteDialog.dismiss();
                            Intent iRefresh = new Intent(FragmentHelperActivity.this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
                            startActivity(iRefresh);
                            // Finishing keeps back navigation from returning to a screen that
                            // belongs to the previous institute.
                            FragmentHelperActivity.this.finish();
                        }
                    }
                };
                // Starts the switch; the result arrives later through changeInstituteStatus above.
                changeInstitute.changeInstitute(FragmentHelperActivity.this, instName, I_id,"1",null,null);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the whole activity, not only the dialog.
                instituteDialog.dismiss();
                FragmentHelperActivity.this.finish();
            }
        });
    }
}
