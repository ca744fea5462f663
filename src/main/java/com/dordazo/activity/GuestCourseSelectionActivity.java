/*
 * Lets the user pick a course standard within an institute and hands the choice back to the caller
 * as an activity result. onCreate binds the layout, then initView reads the institute list from
 * the "institutesStr" JSON extra, preselects its first entry, wires the click handlers and
 * requests that institute's standards, which fill the department list. Tapping the institute row
 * opens a bottom sheet of the same institutes; picking one rewrites the shared selectedInstituteId
 * and selectedInstituteName and fetches standards again. Tapping a standard packs the selected ids
 * and names into a RESULT_OK intent and finishes.
 */
package com.dordazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activityAdapter.DepartmentSectionAdapter;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityGuestCourseSelectionBinding;
import com.dordazo.model.AuthenticationRegisterFirstPhaseModel;
import com.dordazo.model.GuestCourseModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class GuestCourseSelectionActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "GuestCourseSelectionActivity";

    private ActivityGuestCourseSelectionBinding binding;
    private DepartmentSectionAdapter guestCourseAdapter;
    /**
     * Built again each time the bottom sheet opens; the row click handler calls
     * notifyDataSetChanged on it to move the highlight.
     */
    private CustomClassDepartmentSelectionAdapter mDepartmentAdapter;

    /**
     * Parsed from the "institutesStr" extra and also shown as the bottom sheet's rows.
     */
    private ArrayList<AuthenticationRegisterFirstPhaseModel.InstitutesData> institutesList = new ArrayList<>();

    /**
     * -1 means no institute is selected, and the standards request then leaves out institute_id.
     */
    private int selectedInstituteId = -1;
    /**
     * Put into the result only when isFromGuestUser is true.
     */
    private String selectedInstituteName = "";

    private String institutesStr = "";
    private boolean isFromGuestUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView, because handelIntent writes to
        // tvInstituteName.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guest_course_selection);
        initView();
    }

    private void initView() {
        // Runs first so that selectedInstituteId and isFromGuestUser are set before the request
        // below builds its parameters.
        handelIntent();
        performClick();
        // The response comes back later on the main thread, after initView has returned, so
        // guestCourseAdapter is created below before any result reaches it.
        callWebServiceRegisterStandards();

        if (guestCourseAdapter == null) {
            guestCourseAdapter = new DepartmentSectionAdapter();
            binding.rvDepartmentList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            binding.rvDepartmentList.setAdapter(guestCourseAdapter);
        }

        // The callback receives the tapped standard and its department id, and these go back to
        // the caller together with the current institute selection.
        guestCourseAdapter.setSetOnItemClick((data, id) -> {
            Intent intent = new Intent();
            intent.putExtra("selectedInstituteId", selectedInstituteId);
            intent.putExtra("selectedStandardId", data.getId());
            intent.putExtra("selectedStandardName", data.getName());
            intent.putExtra("departmentId", id);
            if (isFromGuestUser) {
                intent.putExtra("selectedInstituteName", selectedInstituteName);
            }
            // The caller reads these extras in onActivityResult.
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    private void handelIntent() {
        if (getIntent() != null && getIntent().hasExtra("institutesStr")) {
            institutesStr = getIntent().getStringExtra("institutesStr");
        }

        if (getIntent() != null && getIntent().hasExtra("isFromGuestUser")) {
            isFromGuestUser = getIntent().getBooleanExtra("isFromGuestUser", false);
        }

        // The TypeToken keeps the generic element type so that Gson builds InstitutesData objects
        // rather than plain maps.
        Type type = new TypeToken<ArrayList<AuthenticationRegisterFirstPhaseModel.InstitutesData>>() {}.getType();
        institutesList = new Gson().fromJson(institutesStr, type);

        // Both branches make the first entry the selection, so for [{id 5, "A"}, {id 9, "B"}] the
        // id is 5 and "A" is shown, and the sheet can switch to 9 later.
        if (institutesList != null && institutesList.size() > 0) {
            if (institutesList.size() == 1) {
                selectedInstituteId = institutesList.get(0).getId();
                binding.tvInstituteName.setText(institutesList.get(0).getName());
            } else {
                selectedInstituteId = institutesList.get(0).getId();
                binding.tvInstituteName.setText(institutesList.get(0).getName());
            }
        }

        // The name is read back from the view, so when the list is null or empty it is whatever
        // tvInstituteName already holds, trimmed.
        selectedInstituteName = binding.tvInstituteName.getText().toString().trim();
    }

    private void performClick() {
        binding.rlBackOption.setOnClickListener(this);
        binding.rlInstituteDropDown.setOnClickListener(this);
    }

    private void callWebServiceRegisterStandards() {
        // When the connectivity check fails, no request is sent and no progress dialog is shown.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> param = new HashMap<>();
        param.put("package_name", getPackageName());
        if (selectedInstituteId != -1) {
            param.put("institute_id", "" + selectedInstituteId);
        }

        if (isFromGuestUser) {
            param.put("user_id", CommonUtils.GetData.getUserIdAsParentCondition());
        }

        // The request runs on the io scheduler, and results are delivered on the main thread so
        // the callbacks can touch views.
        ApiController.getAPIInterface().getRegisterStandards(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GuestCourseModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(Response<GuestCourseModel> responseBody) {
                        GuestCourseModel responseModel = responseBody.body();

                        // The dialog is hidden before the null-body check, so an empty body still
                        // closes it.
                        hideProgressDialog();

                        if (responseModel == null)
                            return;

                        // A status of 0 is treated as success; any other value clears the list and
                        // shows the server's msg.
                        if (responseModel.getStatus() == 0) {
                            Log.i(TAG, "onResponse: Message : " + responseModel.toString());

                            // Success with no rows still shows the no-data layout and empties the
                            // adapter, so standards from an earlier institute are not left on
                            // screen.
                            if (responseModel.getData() != null && responseModel.getData().size() > 0) {
                                binding.lLayoutNoDataFound.setVisibility(View.GONE);
                                guestCourseAdapter.setDataList(responseModel.getData());
                            } else {
                                guestCourseAdapter.setDataList(new ArrayList<>());
                                binding.lLayoutNoDataFound.setVisibility(View.VISIBLE);
                            }

                        } else {
                            guestCourseAdapter.setDataList(new ArrayList<>());
                            binding.lLayoutNoDataFound.setVisibility(View.VISIBLE);
                            Toast.makeText(mContext, responseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure is handled like an empty result.
                        hideProgressDialog();
                        Log.e(TAG, "onError: ", e);
                        guestCourseAdapter.setDataList(new ArrayList<>());
                        binding.lLayoutNoDataFound.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBackOption:
                finish();
                break;

            case R.id.rlInstituteDropDown:
                displayDepartmentBottomSheetDialog();
                break;
        }
    }

    private void displayDepartmentBottomSheetDialog() {
        // A new dialog and a new adapter are created on every open, so the rows always reflect the
        // current selectedInstituteId.
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);
        final View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.pocket_bottom_sheet, null, false);

        TextView txtHeading = sheetView.findViewById(R.id.txtHeading);
        RecyclerView rvBottomSheet = sheetView.findViewById(R.id.rvBottomSheet);

        txtHeading.setText(getString(R.string.chooseInstitute));

        mDepartmentAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, institutesList, (holder, model, position) -> {

            // The row whose id matches the current selection is drawn in the primary color at full
            // alpha with its indicator shown; every other row is dimmed to 0.54 alpha.
            if (selectedInstituteId == model.getId()) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txtElementName.setAlpha((float) 0.54);
                holder.view.setVisibility(View.INVISIBLE);
            }

            holder.txtElementName.setText(model.getName());
            holder.txtElementName.setOnClickListener(v1 -> {
                // The shared selection fields change first, so the refetch below and a later
                // standard click both use the new institute.
                selectedInstituteId = model.getId();
                selectedInstituteName = model.getName();

                binding.tvInstituteName.setText(model.getName());

                // call api to get standards
                callWebServiceRegisterStandards();

                mDepartmentAdapter.notifyDataSetChanged();

                dialog.dismiss();
            });
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvBottomSheet.setLayoutManager(linearLayoutManager);
        rvBottomSheet.setAdapter(mDepartmentAdapter);

        // Nested scrolling is turned off for the list inside the bottom sheet.
        ViewCompat.setNestedScrollingEnabled(rvBottomSheet, false);
        dialog.setContentView(sheetView);
        dialog.show();
    }
}
