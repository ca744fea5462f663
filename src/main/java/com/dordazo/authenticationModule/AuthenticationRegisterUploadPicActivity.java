/*
 * Lets a newly registered user pick an image from any app that offers images, crop it to a square,
 * preview it, upload it as a multipart request, and then go on to the login screen. The steps run
 * in that order. The gallery result starts the crop, and the crop result sets resultUri and
 * thumb_filePath. The upload button calls the web service only once resultUri is set. A successful
 * upload saves the returned message string in shared preferences, and that saved value decides
 * both which image shows on start and whether the back button may leave.
 */
package com.dordazo.authenticationModule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.SocketIOManager;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationRegisterUploadPicActivity extends ParentAppCompatActivity {
    /**
     * Request code for the image chooser; onActivityResult uses it to tell the picker's result
     * apart from the cropper's, which comes back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private static final int GALLERY_PICK = 1001;

    @BindView(R.id.txtSkip)
    TextView txtSkip;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.btnUploadPic)
    Button btnUploadPic;
    @BindView(R.id.progressbarUploadPic)
    ProgressBar progressbarUploadPic;
    @BindView(R.id.llProfileContainer)
    LinearLayout llProfileContainer;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;



    /**
     * Cropped image as a local file, set together with resultUri from the crop result; the upload
     * reads its path and name.
     */
    private File thumb_filePath = null;
    /**
     * Non-null only after a successful crop; the upload button checks it before calling the web
     * service, so thumb_filePath is set whenever the upload runs.
     */
    private Uri resultUri = null;
    /**
     * Taken from the launching intent and sent with the upload; stays empty when the intent lacks
     * either the name or the mobile extra.
     */
    private String mobile = "";
    private String userName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_upload_pic);
        StatusBarUtil.setTransparent(this);
        initialization();
    }

    private void initialization() {
        // Must run before any bound view is touched below, since the views are assigned here; the
        // bound clicks are also routed to onViewClicked from here.
        ButterKnife.bind(this);

        // Both extras are required; with only one of them the name label is hidden and mobile
        // stays empty.
        if(getIntent().hasExtra("name") && getIntent().hasExtra("mobile")){
            mobile = getIntent().getStringExtra("mobile");
            userName = getIntent().getStringExtra("name");
            txtUserName.setVisibility(View.VISIBLE);
            txtUserName.setText(userName);
        }else {
            txtUserName.setVisibility(View.GONE);
        }


        // A non-empty stored image string from an earlier upload is loaded, scaled to 512 by 512,
        // into the profile view.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("pic111", "")))
        {
            Picasso.with(mActivity)
                    .load(SharedPreferenceUtil.getString("pic111", "") )
                    .resize(512, 512)
                    .into(imgProfile);
        }


        if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("pic111", "")))
        {
            Picasso.with(mActivity)
                    .load(SharedPreferenceUtil.getString("pic111", "") )
                    .resize(512, 512)
                    .into(imgProfile);
        }

        // A username extra shows the label again and replaces its text, even when the name and
        // mobile check above hid it.
        if (getIntent().hasExtra("username")) {
            txtUserName.setVisibility(View.VISIBLE);
            txtUserName.setText(getIntent().getStringExtra("username"));
        }

    }

    @Override
    public void onBackPressed() {

        // Back presses are ignored until an image string is stored; once one is, the socket
        // connection starts and the login screen opens with IsOfflineDataCalled set to 1, the same
        // exit that Skip and a successful upload take.
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getString("pic111", "")))
        {
            SocketIOManager.getInstance(mActivity).kickOffSocketIOConnection();
            startActivity(new Intent(mContext, AuthenticationLoginActivity.class).putExtra("IsOfflineDataCalled", 1));
            finish();
        }

    }

    @OnClick({R.id.txtSkip, R.id.imgProfile, R.id.btnUploadPic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtSkip:
                SocketIOManager.getInstance(mActivity).kickOffSocketIOConnection();
                startActivity(new Intent(mContext, AuthenticationLoginActivity.class).putExtra("IsOfflineDataCalled", 1));
                finish();
                break;

            case R.id.imgProfile:
                Intent galleryIntent = new Intent();
                galleryIntent.setType("image/*");
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), GALLERY_PICK);
                break;

            case R.id.btnUploadPic:
                // Stops an upload before a crop has produced a file; in that case a toast asks for
                // the picture instead.
                if (resultUri != null)
                {
                    callWebServiceRegisterUploadProfilePic();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.plz_upload_your_profile_pic), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A picked image goes straight to the cropper with a 1:1 ratio, and the cropper's result
        // comes back to this same method under its own request code.
        if (requestCode == GALLERY_PICK && resultCode == RESULT_OK) {
            CropImage.activity(data.getData())
                    .setAspectRatio(1, 1)
                    .start(mActivity);
        }

        // On success, the cropped URI's path becomes the upload file and is shown as a 512 by 512
        // preview. On the cropper's error code, the error text is shown. Any other result code
        // leaves the earlier selection in place.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                resultUri = result.getUri();
                thumb_filePath = new File(resultUri.getPath());
                Picasso.with(mActivity)
                        .load(thumb_filePath)
                        .resize(512, 512)
                        .into(imgProfile);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(mContext, String.valueOf(result.getError()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void callWebServiceRegisterUploadProfilePic() {

        CommonUtils.hideSoftKeyboard(mActivity);
        // Without a connection nothing changes: the button stays visible and no request is sent.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // Swapping the button for the progress bar keeps the user from starting a second upload
        // while this one runs; the callbacks below bring the button back.
        btnUploadPic.setVisibility(View.GONE);
        progressbarUploadPic.setVisibility(View.VISIBLE);

        final String ext = CommonUtils.getExtension(thumb_filePath.getPath());

        // The media type comes from the file extension: jpg gives image/jpg, jpeg gives
        // image/jpeg, and anything else, such as webp, is labelled image/png.
        final RequestBody file = RequestBody.create(MediaType.parse(ext.equalsIgnoreCase("jpg") ? "image/jpg" : (ext.equalsIgnoreCase("jpeg") ? "image/jpeg" : "image/png")), thumb_filePath);
        // Sent under the form field image, with the file name prefixed by the current time in
        // milliseconds; for example, 123 and crop.jpg give 123crop.jpg.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", System.currentTimeMillis() + thumb_filePath.getName(), file);

        // Sends the image along with the institute id and the mobile number from the intent, each
        // as a plain request body.
        ApiController.getAPIInterface()
                .getRegisterUploadProfilePicCall(fileToUpload, ApiController.getRequestBody(CommonUtils.GetData.getInstituteId()), ApiController.getRequestBody(mobile))
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        if (response == null)
                            return;

                        GenericAPIResponse genericAPIResponse = response.body();
                        // A response with no parsable body puts the button back at once so the
                        // user can try again.
                        if (genericAPIResponse == null) {
                            btnUploadPic.setVisibility(View.VISIBLE);
                            progressbarUploadPic.setVisibility(View.GONE);
                            return;
                        }
                        // Status 0 counts as success, and the message field then holds the image
                        // string that is saved and later loaded by Picasso; any other status shows
                        // the message as a toast.
                        if (genericAPIResponse.getStatus() == 0) {
                            SharedPreferenceUtil.putValue("pic111", genericAPIResponse.getMsg());
                            SharedPreferenceUtil.save();
                            SocketIOManager.getInstance(mActivity).kickOffSocketIOConnection();
                            startActivity(new Intent(mContext, AuthenticationLoginActivity.class).putExtra("IsOfflineDataCalled", 1));
                            finish();
                        } else {
                            Toast.makeText(mContext, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // Puts the button back one second later on both outcomes, so after a
                        // non-zero status the user can retry.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnUploadPic.setVisibility(View.VISIBLE);
                                progressbarUploadPic.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        // Puts the button back so the upload can be retried, then passes the error
                        // to the shared failure handler.
                        btnUploadPic.setVisibility(View.VISIBLE);
                        progressbarUploadPic.setVisibility(View.GONE);
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }
}
