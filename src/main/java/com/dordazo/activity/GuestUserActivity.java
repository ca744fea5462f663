/*
 * A screen where the user validates an institute code, picks a course standard and registers into
 * it. Editing the code clears validation; the validate button sends the code to the server, which
 * on success sets isValidate and keeps the returned institutes as JSON in institutesStr. Course
 * selection opens GuestCourseSelectionActivity with that JSON and reads the chosen institute and
 * standard back in onActivityResult. Join sends the stored profile plus the selection to
 * joinOtherCourse and, on success, shows a dialog whose OK finishes with RESULT_OK. Both requests
 * add their Disposable to mDisposables, which onDestroy clears.
 */
package com.dordazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.CustomMessageDialog;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityGuestUserBinding;
import com.dordazo.model.AuthenticationRegisterFirstPhaseModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Response;

public class GuestUserActivity extends ParentAppCompatActivity implements View.OnClickListener{

    private static final String TAG = "com.dordazo.activity.GuestUserActivity";
    /**
     * Request code passed to startActivityForResult for course selection and matched again in
     * onActivityResult.
     */
    private static final int RESULT_CODE_GUEST_USER_STANDARD = 6565;

    private ActivityGuestUserBinding mBinding;
    private String institutesStr = "";
    private String selectedStandardName = "";
    private String selectedInstituteName = "";
    /**
     * These hold the values returned by GuestCourseSelectionActivity; before any result the
     * institute and standard ids are 0.
     */
    private int selectedInstituteId = 0;
    private int selectedStandardId = 0;
    private int departmentId = -1;
    /**
     * True only after the server accepts the current code, and reset by any edit to it; course
     * selection depends on it, and it picks the message shown when join is refused.
     */
    private boolean isValidate = false;
    /**
     * Collects the subscriptions of both requests so they can be cancelled together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guest_user);
        initView();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any request still running, so its callbacks do not touch views of a
        // destroyed activity.
        mDisposables.clear();
        super.onDestroy();
    }

    private void initView() {
        setSlider();
        mBinding.includeToolbar.txtPocketToolbar.setText(getString(R.string.guest_user));
        mBinding.includeToolbar.ivPocketBack.setOnClickListener(view -> onBackPressed());
    }

    private void setClickListeners() {
        mBinding.btnValidateInstituteCode.setOnClickListener(this);
        mBinding.etSelectCourse.setOnClickListener(this);
        mBinding.btnJoinCourse.setOnClickListener(this);
        mBinding.ivValidateResult.setOnClickListener(this);

        mBinding.etInstituteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit invalidates the earlier validation and the chosen standard name, so
                // join is blocked until the code is validated and a course is chosen again.
                isValidate = false;
                selectedStandardName = "";
                if (charSequence.toString().isEmpty()) {
                    mBinding.btnValidateInstituteCode.setVisibility(View.GONE);
                } else {
                    mBinding.btnValidateInstituteCode.setVisibility(View.VISIBLE);
                    // A non-empty code hides the old result icon and blanks the course field,
                    // bringing back the validate button.
                    mBinding.ivValidateResult.setVisibility(View.GONE);
                    mBinding.etSelectCourse.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnValidateInstituteCode:
                // A code that is blank after trimming is not sent; the user gets a prompt instead.
                if (!Objects.requireNonNull(mBinding.etInstituteCode.getText()).toString().trim().isEmpty()) {
                    apiValidateInstituteCode();
                } else {
                    CommonUtils.showToast(getString(R.string.please_enter_institute_code));
                }
                break;

            case R.id.etSelectCourse:
                // The picker opens only after validation, because it needs the institutes JSON
                // that the validation response fills in.
                if (isValidate) {
                    Intent intent = new Intent(this, GuestCourseSelectionActivity.class);
                    intent.putExtra("institutesStr", institutesStr);
                    intent.putExtra("isFromGuestUser", true);
                    startActivityForResult(intent, RESULT_CODE_GUEST_USER_STANDARD);
                } else {
                    CommonUtils.showToast("Please Verify Institute Code");
                }
                break;

            case R.id.ivValidateResult:
                // The icon clears the code only while it shows a failed validation; after a
                // success, tapping it does nothing.
                if (!isValidate) {
                    mBinding.etInstituteCode.setText("");
                    mBinding.ivValidateResult.setVisibility(View.GONE);
                }
                break;

            case R.id.btnJoinCourse:
                // Join needs a non-empty standard name, which only a course-selection result sets
                // and any code edit clears. For example, choose a course, then edit the code: the
                // name becomes "" and the else-if chain below explains what is missing.
                if (selectedStandardId != -1 && selectedStandardName != null && !selectedStandardName.isEmpty()) {
                    apiJoinOtherCourse();
                } else if (isValidate) {
                    CommonUtils.showToast("Please select course/standard.");
                } else if (Objects.requireNonNull(mBinding.etInstituteCode.getText()).toString().isEmpty()) {
                    CommonUtils.showToast(getString(R.string.please_enter_institute_code));
                } else {
                    CommonUtils.showToast("Please Verify Institute Code");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_CODE_GUEST_USER_STANDARD && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only extras that are present overwrite fields; a missing key keeps the earlier
                // value instead of resetting it.
                if (data.hasExtra("selectedInstituteId")) {
                    selectedInstituteId = data.getIntExtra("selectedInstituteId", -1);
                }

                // The picker adds this extra only when isFromGuestUser is true, which this screen
                // always passes.
                if (data.hasExtra("selectedInstituteName")) {
                    selectedInstituteName = data.getStringExtra("selectedInstituteName");
                }

                if (data.hasExtra("selectedStandardName")) {
                    selectedStandardName = data.getStringExtra("selectedStandardName");
                    mBinding.etSelectCourse.setText(selectedStandardName);
                }

                if (data.hasExtra("selectedStandardId")) {
                    selectedStandardId = data.getIntExtra("selectedStandardId", -1);
                }

                if (data.hasExtra("departmentId")) {
                    departmentId = data.getIntExtra("departmentId", -1);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Api call validate institute code
    private void apiValidateInstituteCode() {
        // The keyboard is hidden even when the request is then skipped for lack of a connection.
        hideSoftKeyboard();
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> param = new HashMap<>();
        // The stored institute id and user id are sent along with the typed, trimmed code.
        param.put("institute_id", CommonUtils.GetData.getInstituteId());
        param.put("user_id", CommonUtils.GetData.getUserIdAsParentCondition());
        param.put("institute_code", Objects.requireNonNull(mBinding.etInstituteCode.getText()).toString().trim());
        param.put("package_name", getPackageName());

        ApiController.getAPIInterface().validateInstituteCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        hideProgressDialog();

                        JsonObject responseJson = response.body();

                        if (responseJson != null) {
                            // A status of 0 means the code was accepted; anything else marks it
                            // invalid and shows the server's msg.
                            if (responseJson.get("status").getAsInt() == 0) {
                                isValidate = true;

                                changeUI(true);

                                Type type = new TypeToken<ArrayList<AuthenticationRegisterFirstPhaseModel.InstitutesData>>() {}.getType();
                                // The institutes come from data.institutes in the response body.
                                ArrayList<AuthenticationRegisterFirstPhaseModel.InstitutesData> institutesList = new Gson().fromJson(responseJson.getAsJsonObject("data").getAsJsonArray("institutes"), type);

                                Log.e(TAG, "onNext: " + new Gson().toJson(institutesList));
                                // The list is written back to a JSON string so it can be passed to
                                // the picker as a string extra.
                                institutesStr = new Gson().toJson(institutesList);
                            } else {
                                isValidate = false;
                                changeUI(false);
                                CommonUtils.showToast(responseJson.get("msg").getAsString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A failed request leaves isValidate and the icon as they were and shows
                        // only a generic toast.
                        CommonUtils.showToast("Something went wrong, please try again.");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both branches hide the validate button and show the result icon; they differ only in icon
     * and tint, a check on green for success and a close mark on red for failure.
     */
    private void changeUI(boolean isValidateInstituteCode) {
        if (isValidateInstituteCode) {
            mBinding.btnValidateInstituteCode.setVisibility(View.GONE);
            mBinding.ivValidateResult.setVisibility(View.VISIBLE);
            mBinding.ivValidateResult.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_validate));
            mBinding.ivValidateResult.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_light)));
        } else {
            mBinding.btnValidateInstituteCode.setVisibility(View.GONE);
            mBinding.ivValidateResult.setVisibility(View.VISIBLE);
            mBinding.ivValidateResult.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close));
            mBinding.ivValidateResult.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_new)));
        }
    }

    private void apiJoinOtherCourse() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        HashMap<String, String> param = new HashMap<>();
        // The name, mobile and country come from the user's stored data, not from this screen.
        param.put("mobile", CommonUtils.GetData.getUserMobileNumber());
        param.put("country_id", CommonUtils.GetData.getCountryCode());
        param.put("name", CommonUtils.GetData.getUserName());
        // Builds a random password from 130 secure random bits written in base 32, giving at most
        // 26 characters (130 / 5).
        param.put("pwd", new BigInteger(130, new SecureRandom()).toString(32));
        param.put("deviceId", CommonUtils.getDeviceUniqueId());
        param.put("device_type", "android");
        param.put("p_name", "" + CommonUtils.GetData.getUserName());
        param.put("insider_registration", "1");

        // selectedInstituteId starts at 0, so the institute and standard are sent unless the
        // picker returned -1 for the institute.
        if (selectedInstituteId != -1) {
            param.put("institute_id", "" + selectedInstituteId);
            param.put("standard_id", "" + selectedStandardId);
        }

        param.put("package_name", getPackageName());

        ApiController.getAPIInterface().joinOtherCourse(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Response<JsonObject> response) {
                        hideProgressDialog();

                        JsonObject responseJson = response.body();
                        if (responseJson != null) {
                            if (responseJson.get("status").getAsInt() == 0) {
                                // Institute and standard names are wrapped in HTML font tags,
                                // giving a message such as "You have Successfully registered with
                                // A 's B Course." when the names are A and B.
                                String courseName = "<font color='#009Ecb'>" + selectedInstituteName + "</font>" +
                                        " 's <font color='#ed8936'>" + selectedStandardName + "</font>";
                                String msg = "You have Successfully registered with " + courseName + " Course.";

                                CustomMessageDialog dialog = new CustomMessageDialog(GuestUserActivity.this);

                                // The dialog cannot be cancelled, so the user can only leave
                                // through OK, which returns RESULT_OK to this screen's caller.
                                dialog.cancelable(false)
                                        .setTitle("<b>" + GuestUserActivity.this.getString(R.string.app_name) + "</b>")
                                        .setMessage(msg)
                                        .setPositiveButton(GuestUserActivity.this.getString(R.string.ok), (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                            Intent intent = new Intent();
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        })
                                        .show();
                            } else {
                                // A rejected join shows the server's msg in a dialog that only
                                // dismisses itself; the screen stays open so the user can try
                                // again.
                                CustomMessageDialog dialog = new CustomMessageDialog(GuestUserActivity.this);

                                dialog.cancelable(false)
                                        .setTitle("<b>" + GuestUserActivity.this.getString(R.string.app_name) + "</b>")
                                        .setMessage(responseJson.get("msg").getAsString())
                                        .setPositiveButton(GuestUserActivity.this.getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss())
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        Log.e(TAG, "onError: " + e.getMessage());
                        CommonUtils.showToast("Something went wrong, please try again.");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Set slider image
    private void setSlider() {
        // The list holds drawable resource ids rather than URLs.
        ArrayList<Integer> bannerUrl = new ArrayList<>();
        bannerUrl.add(R.drawable.guest_user_slider_1);
        bannerUrl.add(R.drawable.guest_user_slider_2);
        setImageSlider(bannerUrl);
    }

    // Set slider image
    private void setImageSlider(ArrayList<Integer> imageList) {
        // Each drawable gets its own DefaultSliderView, with placeholder_image set through empty()
        // and the image scaled to fit inside.
        for (int model : imageList) {
            DefaultSliderView sliderView = new DefaultSliderView(this);
            sliderView
                    .empty(R.drawable.placeholder_image)
                    .image(model)
                    .setScaleType(BaseSliderView.ScaleType.CenterInside);

            // The drawable id is stored in the view's bundle under "extra".
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putInt("extra", model);

            mBinding.sliderImage.addSlider(sliderView);
        }

        // Transition, indicator position and colors, description animation and a cycle duration of
        // 2000 are set once, after all slides have been added.
        mBinding.sliderImage.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mBinding.sliderImage.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mBinding.sliderImage.getPagerIndicator().setDefaultIndicatorColor(Color.parseColor("#FF000000"), Color.parseColor("#80000000"));
        mBinding.sliderImage.setCustomAnimation(new DescriptionAnimation());
        mBinding.sliderImage.setDuration(2000);
    }
}
