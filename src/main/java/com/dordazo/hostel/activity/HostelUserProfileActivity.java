/*
 * Shows a hostel resident's profile screen. The launching screen passes a bundle holding a hostel
 * id and the resident as JSON; the activity decodes it, loads the avatar and requests full user
 * details by institute user id. A successful reply fills the text views and shows or hides the
 * contact rows. It then renders a QR code on a background task and a barcode on the main thread,
 * saves both as cache files for the gallery carousel, and triggers a second request whose
 * institute details fill a one-column list. Both requests renew the auth token and retry on token
 * status codes. Click handlers dial numbers or open other screens, and a scroll listener hides or
 * restores the avatar as the app bar collapses.
 */
package com.dordazo.hostel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityHostelUserProfileBinding;
import com.dordazo.hostel.adapter.UserOtherDetailsAdapter;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.model.HostelStudentData;
import com.dordazo.hostel.model.InstituteDetailDataFile;
import com.dordazo.hostel.model.UserDetailDataFile;
import com.dordazo.model.DownloadFileModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * All clickable views share this activity as their listener, and most screen state lives in fields
 * filled first from the intent and later from the two network replies.
 */
public class HostelUserProfileActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = HostelUserProfileActivity.class.getSimpleName();
    /**
     * Key inside the inner bundle under which callers put the resident as a JSON string;
     * handelIntent decodes it into hostelUserData.
     */
    public static final String KEY_DATA = "data";

    private ActivityHostelUserProfileBinding binding;
    /**
     * Outer intent extra that wraps the caller's bundle; callActivity writes it and handelIntent
     * reads it, so both must use this same key.
     */
    private static final String KEY_BUNDLE = "data_bundle";

    /**
     * ToolTip
     **/
    private MaterialTapTargetPrompt toolTipView;

    /**
     * Compared with currentScrollPercentage in the offset listener, which is the offset times 1000
     * divided by the scroll range, so 20 is reached at one fiftieth of the range.
     */
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    /**
     * Total scroll range of the app bar, captured on the first offset callback and reused
     * afterwards; it stays 0 until that callback runs.
     */
    private int mMaxScrollSize;
    /**
     * Remembers whether the avatar is at full scale, so the scale animation starts only when the
     * threshold is crossed and not on every offset callback.
     */
    private boolean mIsAvatarShown = true;
    /**
     * Read from the intent bundle under KEY_HOSTEL_ID; it keeps the empty string when the key is
     * absent.
     */
    private String hostelId = "";
    private HostelStudentData hostelUserData = null;
    /**
     * Copied from the resident data in fillData and sent as the only parameter of the user-detail
     * request.
     */
    private String institute_user_id = "";
    /**
     * Set by the click handler just before getCallPermission; makeACall builds its tel: URI from
     * it, so it must be assigned first.
     */
    private String phoneNumber = "";
    /**
     * Request code passed with the CALL_PHONE permission request.
     */
    private final static int CALL_PHONE_PERMISSION_FRAGMENT = 1001;
    /**
     * Scratch list rebuilt on each tap of either code image: QR entries first, then barcode
     * entries, and handed to the carousel.
     */
    private ArrayList<DownloadFileModel> mDownloadFileModelListForQrBarCode = new ArrayList<>();
    /**
     * Holds the saved QR image file; it is cleared and refilled in onPostExecute, so it has at
     * most one entry.
     */
    private ArrayList<DownloadFileModel> mDownloadFileModelListForQrCode = new ArrayList<>();
    /**
     * Holds the saved barcode image file; initializeQRAndBarCode clears and refills it, so it has
     * at most one entry.
     */
    private ArrayList<DownloadFileModel> mDownloadFileModelListForBarCode = new ArrayList<>();
    private ArrayList<DownloadFileModel> mDownloadFileModelListForUserProfile = new ArrayList<>();
    /**
     * Builder for the first-run tooltip; the prompt's state listener sets it back to null when the
     * prompt finishes or is dismissed.
     */
    private MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before initView, because every view access below goes
        // through it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hostel_user_profile);
        // The Up arrow enabled here is handled in onOptionsItemSelected through android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Hostel User Profile");
        getSupportActionBar().setElevation(0);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for every view registered in performClick, picked by view id.
        switch (v.getId()) {
            case R.id.cardViewUserDetails:
                // userDetailDataFile stays null until the detail request succeeds, so a tap before
                // then does nothing.
                if (userDetailDataFile != null) {
                    Bundle bundleTotalDetails = new Bundle();
                    // The custom data is sent as a JSON string under "strCustomData", because the
                    // bundle carries it as text rather than as a model object.
                    bundleTotalDetails.putString("strCustomData", new Gson().toJson(userDetailDataFile.getCustomdata()));
                    HostelUserOtherDetailsActivity.callActivity(mActivity, bundleTotalDetails, -1);
                }
                break;
            case R.id.txtStudentPhoneNumber:
                // The tag holds the bare number set in onResponse, while the visible text has a
                // "Contact No: " prefix, so the number is read from the tag.
                if (binding.txtStudentPhoneNumber.getTag() != null) {
                    phoneNumber = binding.txtStudentPhoneNumber.getTag().toString();
                    getCallPermission();
                }
                break;
            case R.id.parent1ContectCard:
                // Parent numbers are read straight from the text views, which onResponse fills
                // with the number alone.
                phoneNumber = binding.txtParent1Contact.getText().toString();
                getCallPermission();
                break;
            case R.id.parent2ContectCard:
                phoneNumber = binding.txtParent2Contact.getText().toString();
                getCallPermission();
                break;
            case R.id.cardViewWalletTransaction:
                if (hostelUserData != null) {
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns the id and name into strings; a null value
                    // becomes the text "null".
                    bundle.putString(Constant.KeyConst.KEY_INSTITUTE_USER_ID.name(), "" + hostelUserData.getInstitute_user_id());
                    bundle.putString(Constant.KeyConst.KEY_STUDENT_NAME.name(), "" + hostelUserData.getUserName());
                    HostelWalletTransactionActivity.callActivity(mActivity, bundle, -1);
                }
                break;
            case R.id.cardViewInstituteProfile:
                try {
                    // Opens the profile only when the student's institute id equals the current
                    // institute id; a stored id that is not numeric makes parseInt throw, which
                    // the catch absorbs, so nothing opens.
                    if (userDetailDataFile != null && userDetailDataFile.getData().getUser_institute_id() == Integer.parseInt(CommonUtils.GetData.getInstituteId())) {
                        Intent intent = new Intent(mActivity, UserProfileActivity.class);
                        intent.putExtra("STUDENT_NAME", "" + userDetailDataFile.getData().getUserName());
                        intent.putExtra("STUDENT_ID", "" + userDetailDataFile.getData().getUser_id());
                        intent.putExtra("OPEN_AS_A_PARENT", "1");
                        startActivity(intent);
                    } else {
                        CommonUtils.showToast("This student not your institute so, you can't able to watch this profile");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgQRCode:
                // Builds the combined list with the QR image first, so opening at position 0 shows
                // the QR code.
                if (mDownloadFileModelListForQrCode.size() > 0 || mDownloadFileModelListForBarCode.size() > 0) {
                    mDownloadFileModelListForQrBarCode.clear();
                    mDownloadFileModelListForQrBarCode.addAll(mDownloadFileModelListForQrCode);
                    mDownloadFileModelListForQrBarCode.addAll(mDownloadFileModelListForBarCode);
                    CommonUtils.openCarousalsGalleryView(mContext, mDownloadFileModelListForQrBarCode, 0);
                }
                break;
            case R.id.imgBarCode:
                // Same combined list, opened at position 1, which is the barcode when the QR list
                // holds its single entry.
                if (mDownloadFileModelListForQrCode.size() > 0 || mDownloadFileModelListForBarCode.size() > 0) {
                    mDownloadFileModelListForQrBarCode.clear();
                    mDownloadFileModelListForQrBarCode.addAll(mDownloadFileModelListForQrCode);
                    mDownloadFileModelListForQrBarCode.addAll(mDownloadFileModelListForBarCode);
                    CommonUtils.openCarousalsGalleryView(mContext, mDownloadFileModelListForQrBarCode, 1);
                }
                break;
        }
    }

    private void initView() {
        // The intent must be read first, because fillData depends on hostelUserData; listeners are
        // registered before the data arrives, and the click cases guard against missing data.
        handelIntent();
        performClick();
        fillData();
    }

    private void handelIntent() {
        // Both bundle keys are optional; with no bundle, hostelId stays empty and hostelUserData
        // stays null, and fillData then does nothing.
        if (getIntent() != null && getIntent().hasExtra(KEY_BUNDLE)) {
            Bundle intentBundle = getIntent().getBundleExtra(KEY_BUNDLE);
            if (intentBundle != null && intentBundle.containsKey(Constant.KeyConst.KEY_HOSTEL_ID.name())) {
                hostelId = intentBundle.getString(Constant.KeyConst.KEY_HOSTEL_ID.name());
            }
            if (intentBundle != null && intentBundle.containsKey(KEY_DATA)) {
                String hostelData = intentBundle.getString(KEY_DATA);
                // The resident arrives as JSON text and is turned back into a model with Gson.
                hostelUserData = new Gson().fromJson(hostelData, HostelStudentData.class);
                Logger.i(TAG, "handelIntent: hostelData >> " + hostelUserData.toString());
            }
        }
    }

    private void fillData() {
        // Without resident data there is no institute user id, so neither the avatar load nor the
        // detail request runs.
        if (hostelUserData == null) {
            return;
        }
        institute_user_id = "" + hostelUserData.getInstitute_user_id();
        // The same user icon serves as placeholder and error image, and the loaded picture is
        // circle-cropped into the avatar view.
        Glide.with(mActivity).applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.ic_user_class)
                .error(R.drawable.ic_user_class)).load(hostelUserData.getProfile_pic()).apply(RequestOptions.circleCropTransform()).into(binding.civProfilePic);

        callUserDetail();
    }

    private void performClick() {
        binding.cardViewUserDetails.setOnClickListener(this);
        binding.txtStudentPhoneNumber.setOnClickListener(this);
        binding.parent1ContectCard.setOnClickListener(this);
        binding.parent2ContectCard.setOnClickListener(this);
        binding.cardViewWalletTransaction.setOnClickListener(this);
        binding.cardViewInstituteProfile.setOnClickListener(this);
        binding.imgQRCode.setOnClickListener(this);
        binding.imgBarCode.setOnClickListener(this);
        binding.appBar.addOnOffsetChangedListener(mOnOffsetChangedListener);
    }


    /**
     * A requestCode of -1 means a plain start with no result expected; any other value starts for
     * a result with that code.
     */
    public static void callActivity(Activity activity, Bundle bundle, int requestCode) {
        if (requestCode != -1) {
            Intent intent = new Intent(activity, HostelUserProfileActivity.class);
            intent.putExtra(KEY_BUNDLE, bundle);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(activity, HostelUserProfileActivity.class);
            intent.putExtra(KEY_BUNDLE, bundle);
            activity.startActivity(intent);
        }
    }


    /**
     * verticalOffset is 0 when the bar is expanded and grows negative as it collapses. With a
     * range of 500 and an offset of -15, 15*1000/500 = 30 is at least 20, so the avatar shrinks to
     * 0. At -5, 10 is under 20, so it grows back to 1. scrollPer and abs feed only the log lines.
     */
    AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The range is cached only while it is still 0, so the first callback fixes the
            // divisor used below.
            if (mMaxScrollSize == 0)
                mMaxScrollSize = appBarLayout.getTotalScrollRange();
            Logger.d("", "onOffsetChanged: ----------------->" + mMaxScrollSize);
            float scrollPer = ((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
            float abs = 1 - scrollPer;
            int currentScrollPercentage = (Math.abs(verticalOffset) * 1000) / mMaxScrollSize;
            if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_AVATAR && mIsAvatarShown) {
                mIsAvatarShown = false;
                Logger.d("TAG", "==== Scale goes to 0 >> " + " onOffsetChanged: " + abs);
                binding.civProfilePic.animate().scaleY(0).scaleX(0).setDuration(300).start();
            }
            if (currentScrollPercentage < PERCENTAGE_TO_ANIMATE_AVATAR && !mIsAvatarShown) {
                mIsAvatarShown = true;
                binding.civProfilePic.animate().scaleY(1).scaleX(1).start();
                Logger.d("TAG", "====  Scale goes to 1 >>" + " onOffsetChanged: " + abs);
            }
        }
    };

    /**
     * Full detail reply shared by the click handler, QR and barcode setup, and the institute
     * request; it is null until the first reply with a body arrives.
     */
    private UserDetailDataFile userDetailDataFile = null;

    /**
     * Hides the code card when there is no detail data or the unique code is empty; otherwise it
     * shows the card and renders both codes from that code.
     */
    private void initializeQRAndBarCode() {
        try {
            if (userDetailDataFile == null) {
                binding.cardViewQRCode.setVisibility(View.GONE);
                return;
            }
            if (userDetailDataFile.getData().getUnique_code().isEmpty()) {
                binding.cardViewQRCode.setVisibility(View.GONE);
            } else {
                binding.cardViewQRCode.setVisibility(View.VISIBLE);
                // The QR code is built on the thread pool and placed in its view later in
                // onPostExecute, while the barcode below is built at once on the main thread.
                new GenerateQRandBarCode(userDetailDataFile.getData().getUnique_code(), binding.imgQRCode, BarcodeFormat.QR_CODE, 300, 300).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                Bitmap bitmap = createBarcodeForSalesOrder(userDetailDataFile.getData().getUnique_code(), 1200, 320);
                binding.imgBarCode.setImageBitmap(bitmap);
                // A fixed file name in the cache directory, so each call overwrites the previous
                // barcode file; createNewFile simply returns false when the file already exists.
                File imgFileUserBarCode = new File(mContext.getCacheDir(), "ImageUserBarCode" + ".jpg");
                try {
                    imgFileUserBarCode.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    Bitmap bitmapImageBarCode = bitmap;
                    // PNG is lossless, so the quality argument of 0 has no effect on the output.
                    bitmapImageBarCode.compress(Bitmap.CompressFormat.PNG, 0, bos);
                    byte[] bitmapData = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(imgFileUserBarCode);
                    fos.write(bitmapData);
                    fos.flush();
                    fos.close();
                    // Clearing before the add keeps a single barcode entry even when this method
                    // runs again after a token retry.
                    mDownloadFileModelListForBarCode.clear();
                    if (imgFileUserBarCode.exists()) {
                        Logger.d(TAG, "initializeQRAndBarCode: ======= pathQR == " + imgFileUserBarCode.getAbsolutePath());
                        Logger.d(TAG, "initializeQRAndBarCode: ======= pathQR == " + imgFileUserBarCode.getCanonicalPath());
                        String path_USER_BARCODE = imgFileUserBarCode.getAbsolutePath();
                        // The file name is the text after the last slash of the absolute path, and
                        // its extension feeds the download model.
                        String fileName = path_USER_BARCODE.substring(path_USER_BARCODE.lastIndexOf("/") + 1);
                        String fileExt = CommonUtils.getFileExt(fileName);
                        mDownloadFileModelListForBarCode.add(new DownloadFileModel(fileName, "", fileExt, imgFileUserBarCode.getAbsolutePath()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callUserDetail() {
        // Without a connection it returns silently, before the progress dialog is shown, so no
        // dialog is left open.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("institute_user_id", "" + institute_user_id);
        Logger.i(TAG, "@@@Parameter : " + parameter);

        ApiController.getAPIInterface().getUserDetailData(parameter).enqueue(new Callback<UserDetailDataFile>() {
            @Override
            public void onResponse(Call<UserDetailDataFile> call, Response<UserDetailDataFile> response) {
                // The dialog is hidden first, so every path through the reply closes it, including
                // a null body.
                hideProgressDialog();
                if (response.body() == null)
                    return;
                userDetailDataFile = response.body();
                Logger.i(TAG, "onResponse: " + userDetailDataFile);
                if (userDetailDataFile != null) {
                    // A status of 1 means success; any other status is checked as an expired-token
                    // code or shown as a toast message.
                    if (userDetailDataFile.getStatus() == 1) {
                        binding.txtName.setText("" + userDetailDataFile.getData().getUserName());
                        binding.txtEmail.setText("" + userDetailDataFile.getData().getEmail());
                        // The raw number goes into the tag for dialing, while the text carries the
                        // display prefix.
                        binding.txtStudentPhoneNumber.setTag("" + userDetailDataFile.getData().getPhone_number());
                        binding.txtStudentPhoneNumber.setText("Contact No: " + userDetailDataFile.getData().getPhone_number());
                        binding.txtParent1Name.setText("" + userDetailDataFile.getData().getParent1_name());
                        binding.txtParent2Name.setText("" + userDetailDataFile.getData().getParent2_name());
                        binding.txtParent1Contact.setText("" + userDetailDataFile.getData().getParent1_number());
                        binding.txtParent2Contact.setText("" + userDetailDataFile.getData().getParent2_number());
                        binding.txtWingName.setText("" + userDetailDataFile.getData().getWing_name());
                        binding.txtFloorName.setText("" + userDetailDataFile.getData().getFloor_name());
                        binding.txtRoomName.setText("" + userDetailDataFile.getData().getRoom_name());
                        binding.txtBedName.setText("" + userDetailDataFile.getData().getBed_name());
                        binding.txtStudentUniqueNumber.setText("DOB : " + userDetailDataFile.getData().getDob());
                        binding.txtStudentJoiningDate.setText("Joining Date : " + userDetailDataFile.getData().getJoining_date());
                        if (!userDetailDataFile.getData().getEmail().equalsIgnoreCase("")) {
                            binding.txtEmail.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtEmail.setVisibility(View.GONE);
                        }

                        // The parent contact card and its header are hidden only when both parent
                        // numbers are empty; if either is present, the card keeps its layout
                        // visibility.
                        boolean isOneOfParentNumberAvailable = false;
                        if (!userDetailDataFile.getData().getParent1_number().equalsIgnoreCase("")) {
                            isOneOfParentNumberAvailable = true;
                            binding.parent1ContectCard.setVisibility(View.VISIBLE);
                        } else {
                            binding.parent1ContectCard.setVisibility(View.GONE);
                        }
                        if (!userDetailDataFile.getData().getParent2_number().equalsIgnoreCase("")) {
                            isOneOfParentNumberAvailable = true;
                            binding.parent2ContectCard.setVisibility(View.VISIBLE);
                        } else {
                            binding.parent2ContectCard.setVisibility(View.GONE);
                        }

                        if (!isOneOfParentNumberAvailable) {
                            binding.contactCard.setVisibility(View.GONE);
                            binding.txtParentDetails.setVisibility(View.GONE);
                        }


                        if (!userDetailDataFile.getData().getPhone_number().equalsIgnoreCase("")) {
                            binding.txtStudentPhoneNumber.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtStudentPhoneNumber.setVisibility(View.GONE);
                        }


                        if (!userDetailDataFile.getData().getDob().equalsIgnoreCase("")) {
                            binding.txtStudentUniqueNumber.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtStudentUniqueNumber.setVisibility(View.GONE);
                        }
                        if (!userDetailDataFile.getData().getJoining_date().equalsIgnoreCase("")) {
                            binding.txtStudentJoiningDate.setVisibility(View.VISIBLE);
                        } else {
                            binding.txtStudentJoiningDate.setVisibility(View.GONE);
                        }


                        // The institute request runs only after a successful user reply, because
                        // its parameters come from userDetailDataFile.
                        initializeQRAndBarCode();
                        callInstituteDetailData();
                    } else {
                        // For a token status code, a fresh token is fetched and the same request
                        // is made again in its callback; any other failure status shows the server
                        // message.
                        if (com.dordazo.Utils.Constant.checkJwtTokenStatus(userDetailDataFile.getStatus())) {
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callUserDetail();
                            }, userDetailDataFile.getStatus());
                        } else {
                            CommonUtils.showToast(userDetailDataFile.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailDataFile> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Sends the institute user id, active year id and institute id taken from the user-detail
     * reply, so it must not run before that reply has been stored.
     */
    private void callInstituteDetailData() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("institute_user_id", "" + userDetailDataFile.getData().getInstitute_user_id());
        parameter.put("year_id", "" + userDetailDataFile.getData().getActive_year_id());
        parameter.put("institute_id", "" + userDetailDataFile.getData().getUser_institute_id());
        Logger.i(TAG, "@@@Parameter : " + parameter);

        ApiController.getAPIInterface().getInstituteDetailData(parameter).enqueue(new Callback<InstituteDetailDataFile>() {
            @Override
            public void onResponse(Call<InstituteDetailDataFile> call, Response<InstituteDetailDataFile> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                InstituteDetailDataFile instituteDetailDataFile = response.body();
                Logger.i(TAG, "onResponse: " + instituteDetailDataFile);
                if (instituteDetailDataFile != null) {
                    if (instituteDetailDataFile.getStatus() == 1) {
                        // The institute card is shown only on success, titled with the user's
                        // institute name.
                        binding.constraintCard6.setVisibility(View.VISIBLE);
                        binding.txtClassDetails.setText(userDetailDataFile.getData().getUser_institute_name());
                        // A grid with one span lays out the institute custom data as a single
                        // vertical column.
                        binding.rvClassDetails.setLayoutManager(new GridLayoutManager(mActivity, 1));
                        binding.rvClassDetails.setHasFixedSize(true);
                        binding.rvClassDetails.setAdapter(new UserOtherDetailsAdapter(mActivity, instituteDetailDataFile.getCustomdata()));
                    } else {
                        // A token status code is handled as in callUserDetail: refresh the token,
                        // then repeat this request.
                        if (com.dordazo.Utils.Constant.checkJwtTokenStatus(instituteDetailDataFile.getStatus())) {
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                callInstituteDetailData();
                            },instituteDetailDataFile.getStatus());
                        } else {
                            CommonUtils.showToast(instituteDetailDataFile.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InstituteDetailDataFile> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    public void getCallPermission() {
        // When CALL_PHONE is not granted, both branches request it with the same code; only an
        // existing grant places the call at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                //Will call the pop-up for enabling permissions
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            }
        } else {
            makeACall();
        }
    }

    private void makeACall() {
        // ACTION_CALL with a tel: URI dials directly instead of opening the dialer.
        String phoneNubmer_with_code = "tel:" + phoneNumber;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNubmer_with_code));
        // On Android 6.0 and later, the permission is checked again at runtime, and the call is
        // dropped if it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mContext.startActivity(intent);
    }

    /*QR Code Generator code*/
    private Bitmap generateBitmap(String str, BarcodeFormat barcodeFormat, int requestedHeight, int requestedWidth) throws WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix;
        try {
            // The encoder takes width before height, while this method's parameters list height
            // first; callers pass them in that order. A format the writer does not support returns
            // null, while a WriterException propagates to the caller.
            bitMatrix = multiFormatWriter.encode(str, barcodeFormat, requestedWidth, requestedHeight, null);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Pixels are laid out row by row, so row y starts at y*width and x indexes within that
        // row.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // A set module becomes the black resource colour and an unset one the white
                // resource colour.
                pixels[offset + x] = bitMatrix.get(x, y) ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, requestedWidth, 0, 0, width, height);
        return bitmap;
    }

    /*Bar Code Generator code*/
    private Bitmap createBarcodeForSalesOrder(String orderId, int requestedWidth, int requestHeight)
            throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();
        // Uri.encode percent-escapes reserved characters, so the barcode holds the escaped form of
        // the code; a space, for example, becomes %20.
        String finalData = Uri.encode(orderId);
        // Use 1 as the height of the matrix as this is a 1D Barcode.
        BitMatrix bm = writer.encode(finalData, BarcodeFormat.CODE_128, requestedWidth, 1);
        int bmWidth = bm.getWidth();
        // The bitmap takes its width from the matrix and its height from the requested value, here
        // 320.
        Bitmap imageBitmap = Bitmap.createBitmap(bmWidth, requestHeight, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < bmWidth; i++) {
            // Paint columns of width 1
            int[] column = new int[requestHeight];
            // Each column gets a single colour repeated down its full height, so one matrix bit
            // becomes a vertical bar one pixel wide.
            Arrays.fill(column, bm.get(i, 0) ? Color.BLACK : Color.WHITE);
            imageBitmap.setPixels(column, 0, 1, i, 0, 1, requestHeight);
        }
        return imageBitmap;
    }

    /**
     * Inner task that renders a code bitmap off the main thread, then shows it and saves it for
     * the gallery; being non-static, it uses the activity's generateBitmap and context.
     */
    private class GenerateQRandBarCode extends AsyncTask<Void, Void, Bitmap> {
        BarcodeFormat mBarcodeFormat;
        ImageView imgContent;
        int width, height;
        String value;

        public GenerateQRandBarCode(String value, ImageView imgContent, BarcodeFormat mBarcodeFormat, int width, int height) {
            this.imgContent = imgContent;
            this.mBarcodeFormat = mBarcodeFormat;
            this.width = width;
            this.height = height;
            this.value = value;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... arg0) {
            Bitmap bitmap = null;
            try {
                // Height is passed before width to match generateBitmap's parameter order; a
                // WriterException leaves the result null.
                bitmap = generateBitmap(value, mBarcodeFormat, height, width);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the view update and file write below
            // happen there.
            imgContent.setImageBitmap(result);
            // Fixed cache file name, overwritten on each run, like the barcode file.
            File imgFileQR = new File(mContext.getCacheDir(), "ImageUserQR" + ".jpg");
            try {
                imgFileQR.createNewFile();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                Bitmap bitmap = result;
                // A null result makes compress throw; the catch below absorbs it, and the QR list
                // is not rebuilt.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 , bos);
                byte[] bitmapData = bos.toByteArray();
                FileOutputStream fos = new FileOutputStream(imgFileQR);
                fos.write(bitmapData);
                fos.flush();
                fos.close();

                // Cleared before adding, so the list keeps only the latest QR file.
                mDownloadFileModelListForQrCode.clear();
                if (imgFileQR.exists()) {
                    Logger.d(TAG, "initializeQRAndBarCode: ======= pathQR == " + imgFileQR.getAbsolutePath());
                    Logger.d(TAG, "initializeQRAndBarCode: ======= pathQR == " + imgFileQR.getCanonicalPath());
                    String path_USER_QRCODE_path = imgFileQR.getAbsolutePath();
                    String fileName = path_USER_QRCODE_path.substring(path_USER_QRCODE_path.lastIndexOf("/") + 1);
                    String fileExt = CommonUtils.getFileExt(fileName);
                    mDownloadFileModelListForQrCode.add(new DownloadFileModel(fileName, "", fileExt, imgFileQR.getAbsolutePath()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Handler handler = new Handler();
        // The flag defaults to true, so the tooltip appears on the first resume; the 300 ms delay
        // gives the target view time to be laid out.
        if (SharedPreferenceUtil.getBoolean("hostel_user_profile", true)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTooltipForProfile(R.id.cardViewInstituteProfile);
                }
            }, 300);
        }
        // Stored as false on every resume, so later visits skip the tooltip.
        SharedPreferenceUtil.putValue("hostel_user_profile", false);
        SharedPreferenceUtil.save();
    }

    private void showTooltipForProfile(int view_id) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (null == null) {
            // The prompt points at the given view id, with fixed text and a pink focal colour.
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(view_id);
            toolTipPromptBuilder.setPrimaryText("Institute Profile");
            toolTipPromptBuilder.setSecondaryText("You can view the User's Institute Profile");
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.pink));
            // When the prompt finishes or is dismissed, the listener ends it and drops both the
            // prompt and builder references.
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                    // Release the prompt once it has finished or been dismissed
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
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
            // A prompt is created only when none is held, so a stored prompt is not replaced.
            if (toolTipView == null) {
                toolTipView = toolTipPromptBuilder.create();
            }

            // The builder shows its prompt on the target view.
            toolTipPromptBuilder.show();

        }
    }
}
