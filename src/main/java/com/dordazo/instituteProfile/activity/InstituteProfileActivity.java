/*
 * Shows one institute's profile. It fetches the profile over Retrofit for the stored user and
 * institute ids, then fills text fields, three section lists and a follow-us list from the result.
 * initialization binds views, builds adapters over empty lists and starts the request. The
 * callback stores the response in mInstituteProfileModel and calls setData; the address, website
 * and logo click handlers read that model, so they rely on a successful load. Scrolling the
 * collapsing app bar past a threshold shrinks the logo and shows a toolbar title. Call and
 * location flows send runtime permission requests whose results come back through
 * onRequestPermissionsResult, told apart by two request codes.
 */
package com.dordazo.instituteProfile.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityViews.InstituteName;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.instituteProfile.MyGalleryOpenViewActivity;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.instituteProfile.activityDialogue.CallDialogueActivity;
import com.dordazo.instituteProfile.adapter.InstituteAchievementAdapter;
import com.dordazo.instituteProfile.adapter.InstituteDownloadsAdapter;
import com.dordazo.instituteProfile.adapter.InstituteFollowUsOnListadapter;
import com.dordazo.instituteProfile.adapter.InstituteInfraAdapter;
import com.dordazo.model.DownloadFileModel;
import com.dordazo.model.InstituteProfileModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userRemarksModule.RemarkTimeLineActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The views below are filled in by ButterKnife.bind in initialization, so none of them may be
 * touched before that call.
 */
public class InstituteProfileActivity extends ParentAppCompatActivity {
    private static final String TAG = InstituteProfileActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.txtInstAboutus)
    TextView txtInstAboutus;
    @BindView(R.id.txtInstName)
    TextView txtInstName;
    @BindView(R.id.txtInstAddress)
    TextView txtInstAddress;
    @BindView(R.id.txtInstPhoneNum)
    TextView txtInstPhoneNum;
    @BindView(R.id.txtInstEmail)
    TextView txtInstEmail;
    @BindView(R.id.rvInfrastructure)
    RecyclerView rvInfrastructure;
    @BindView(R.id.rvAchievement)
    RecyclerView rvAchievement;
    @BindView(R.id.rvDownloads)
    RecyclerView rvDownloads;
    @BindView(R.id.ll_InstitutePhone)
    LinearLayout llInstitutePhone;
    @BindView(R.id.ll_InstituteEmail)
    LinearLayout llInstituteEmail;
    @BindView(R.id.llInstituteProfile)
    LinearLayout llInstituteProfile;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.img_InstituteIcon)
    CircleImageView img_InstituteIcon;
    @BindView(R.id.instituteContainer)
    CoordinatorLayout instituteContainer;
    @BindView(R.id.ll_InstituteAddress)
    LinearLayout llInstituteAddress;
    @BindView(R.id.txtInstAddress2)
    TextView txtInstAddress2;
    @BindView(R.id.ll_InstituteDirection)
    LinearLayout llInstituteDirection;
    @BindView(R.id.img_InstituteDirection)
    ImageView imgInstituteDirection;
    @BindView(R.id.imgCallBtn)
    Button imgCallBtn;
    @BindView(R.id.imgCntctBtn)
    Button imgCntctBtn;
    @BindView(R.id.ll_Infrastructure)
    LinearLayout llInfrastructure;
    @BindView(R.id.ll_Achievement)
    LinearLayout llAchievement;
    @BindView(R.id.ll_Alldownloads)
    LinearLayout llAlldownloads;
    @BindView(R.id.btnVisitweb)
    Button btnVisitweb;



    @BindView(R.id.dummyLineDownload)
    LinearLayout dummyLineDownload;
    @BindView(R.id.dummyLineAchivemnts)
    LinearLayout dummyLineAchivemnts;
    @BindView(R.id.dummyLineInfra)
    LinearLayout dummyLineInfra;

    /**
     * Each adapter is built in initialization over the matching list field; setData refills those
     * lists and notifies the adapter to redraw.
     */
    private InstituteAchievementAdapter mInstituteAchievementAdapter;
    private InstituteInfraAdapter mInstituteInfraAdapter;
    private InstituteDownloadsAdapter mInstituteDownloadsAdapter;
    private List<String> mInfrastructureList = new ArrayList<>();
    private List<String> mAchievementList = new ArrayList<>();
    private List<String> mDownloadsList = new ArrayList<>();
    private ReadMoreOption readMoreOption;
    /**
     * Null until a response with status 0 arrives, then read by setData and by the address, logo
     * and website click handlers.
     */
    private InstituteProfileModel mInstituteProfileModel;

    /**
     * Scroll threshold in percent of the app bar's total scroll range; at or past it the logo
     * hides and the title appears.
     */
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;

    private ArrayList<InstituteProfileModel.SocialMediaBean> socialMediaBeanArrayList = new ArrayList<>();
    private InstituteFollowUsOnListadapter followUsOnListadapter;

    @BindView(R.id.rvFollowUs)
    RecyclerView rvFollowUs;
    @BindView(R.id.llFollowUs)
    LinearLayout llFollowUs;


    /**
     * Stays empty until setData finds a phone number; getCallPermission treats empty as no number
     * and shows a toast instead of the dialog.
     */
    private String mInstPhoneNumber = "";
    private List<String> mAllPhoneNumbers = new ArrayList<>();




    /**
     * Tracks the logo's current state so each hide or show animation starts once per crossing, not
     * on every offset event.
     */
    private boolean mIsAvatarShown = true;

    private CallDialogueActivity callDialogueActivity;
    /**
     * Title shown in the collapsed toolbar; it starts as the generic profile string and setData
     * replaces it with the institute name.
     */
    private String mToolBarTitleText = "";
    /**
     * Request code that routes the CALL_PHONE result to its own case in
     * onRequestPermissionsResult, apart from PERMISSION_REQUEST_CODE.
     */
    private static final int CALL_PHONE_PERMISSION=1001;


    @BindView(R.id.remarkCount)
    TextView remarkCount;
    @BindView(R.id.cardInstituteRemark)
    CardView cardInstituteRemark;
    /**
     * Rights record read in initialization; only its contact-us flag is used, to show or hide the
     * contact button.
     */
    private RightsResponseObj instituteResponseObj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_profile);
        initialization();

    }

    /**
     * Handles every view click bound by the annotation and dispatches on the view id.
     */
    @OnClick({R.id.btnVisitweb,R.id.txtInstAddress2,R.id.imgCallBtn,R.id.img_InstituteIcon,R.id.imgCntctBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.imgCallBtn:
                // Opens the contact dialog only if CALL_PHONE is already granted; otherwise it
                // asks for the permission first.
                getCallPermission();
                break;
            case R.id.txtInstAddress2:
                // Builds a geo query from the profile's latitude and longitude, with the address
                // in parentheses as the label.
                Uri gmmIntentUri = Uri.parse("geo:00?q="+mInstituteProfileModel.getInfo().getLat()+","+mInstituteProfileModel.getInfo().getLongX()+"("+mInstituteProfileModel.getInfo().getAddress()+")");
                Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Pins the intent to the Google Maps app package, so no chooser is offered.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
                break;
            case R.id.btnVisitweb:
                visitWebSite();
                break;

            case R.id.imgCntctBtn:
                Intent cntact = new Intent(this, InstituteName.class);
                // Passes type 1 to InstituteName.
                cntact.putExtra("type", 1);
                startActivity(cntact);
                break;
            case R.id.img_InstituteIcon :
                // Wraps the single logo URL in a one-item list so the gallery viewer can open it.
                String file =  mInstituteProfileModel.getInfo().getInstitute_logo();
                List<DownloadFileModel> downloadFileModelList = new ArrayList<>();
                // The file name is guessed from the URL alone, since the MIME type and content
                // disposition passed are both null, and the extension is then taken from that
                // name.
                String fileLogo = URLUtil.guessFileName(file, null, null);
                String instituteLogo = CommonUtils.getFileExt(fileLogo);
                DownloadFileModel d1 = new DownloadFileModel(fileLogo, "", instituteLogo, file);
                downloadFileModelList.add(d1);
                Intent intent1 = new Intent(mContext, MyGalleryOpenViewActivity.class);
                intent1.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
                // Position 0 selects the only item in the list.
                intent1.putExtra("position", 0);
                startActivity(intent1);

                break;


        }
    }


    /**
     * Hides the logo and shows the title while the app bar is scrolled up, and reverses both when
     * it scrolls back down.
     */
    AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            // The total scroll range is read lazily on the first offset event and cached in
            // mMaxScrollSize, which starts at 0.
            if (mMaxScrollSize == 0)
                mMaxScrollSize = appBarLayout.getTotalScrollRange();

            if (mMaxScrollSize == 0)
                return;

            // Scroll depth is scaled by 100 here, so PERCENTAGE_TO_ANIMATE_AVATAR = 20
            // is reached at 20% of the range. With a total range of 500 px, an offset of -100 gives
            // 100 * 100 / 500 = 20 and the avatar starts to hide. A zero range returns early
            // above.
            int currentScrollPercentage = (Math.abs(offset)) * 100
                    / mMaxScrollSize;

            // Hiding requires mIsAvatarShown, so this block runs once per crossing; it scales the
            // logo to zero over 300 ms and sets the white collapsed title.
            if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_AVATAR && mIsAvatarShown) {
                mIsAvatarShown = false;

                img_InstituteIcon.animate()
                        .scaleY(0).scaleX(0)
                        .setDuration(300)
                        .start();

                toolbarLayout.setTitle(mToolBarTitleText);
                toolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
            }
            // Showing scales the logo back to full size and clears the title so only the logo
            // names the institute while expanded.
            if(currentScrollPercentage <= PERCENTAGE_TO_ANIMATE_AVATAR && !mIsAvatarShown){
                mIsAvatarShown = true;

                img_InstituteIcon.animate()
                        .scaleY(1).scaleX(1)
                        .start();
                toolbarLayout.setTitle("");
            }

        }
    };
    /**
     * Zero until the first offset event supplies the app bar's scroll range.
     */
    private int mMaxScrollSize;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Sets up the screen once per call: binds views, configures the toolbar, applies rights,
     * attaches the scroll listener, starts the profile request and builds the adapters. It also
     * runs again after both location permissions are granted.
     */
    private void initialization() {
        // mActivity and mContext are used throughout this class but not declared in it.
        mActivity = this;
        mContext = this;

        // Must come before any use of a bound view below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);


        }

        mToolBarTitleText = getString(R.string.institute_profile);

        // Tapping anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        DatabaseUtils mDatabaseUtils = new DatabaseUtils();
        instituteResponseObj  =  mDatabaseUtils.getCurrentRights();
        // If no rights record exists, the contact button keeps the visibility set in its layout.
        if (instituteResponseObj != null) {
            if (instituteResponseObj.getFlag_contact_us() == 1) {
                imgCntctBtn.setVisibility(View.VISIBLE);
            }else {
                imgCntctBtn.setVisibility(View.GONE);
            }
        }


        appBar.addOnOffsetChangedListener(mOnOffsetChangedListener);

        // The request starts before the adapters below exist; Retrofit delivers the callback later
        // on the main thread, after this method has returned, so setData finds them built.
        callWebServiceInstituteProfile();
        // The container stays hidden until a successful response makes it visible.
        instituteContainer.setVisibility(View.INVISIBLE);

        // Built here so setData can apply the read-more/read-less toggle to the about text.
        readMoreOption = new ReadMoreOption.Builder(mContext)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less_))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .lessLabelTextSize(30)
                .moreLabelTextSize(30)
                .build();

        // Underlines the tappable address text by adding the underline flag to its current paint
        // flags.
        txtInstAddress2.setPaintFlags(txtInstAddress2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mInstituteAchievementAdapter = new InstituteAchievementAdapter(mContext, mAchievementList);
        // Achievements and infrastructure scroll horizontally; downloads and follow-us links use
        // vertical lists.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAchievement.setLayoutManager(manager);
        rvAchievement.setAdapter(mInstituteAchievementAdapter);

        mInstituteInfraAdapter = new InstituteInfraAdapter(mContext, mInfrastructureList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvInfrastructure.setLayoutManager(linearLayoutManager);
        rvInfrastructure.setAdapter(mInstituteInfraAdapter);

        mInstituteDownloadsAdapter = new InstituteDownloadsAdapter(mContext, mDownloadsList);
        LinearLayoutManager linearLayoutManagerDownload = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDownloads.setLayoutManager(linearLayoutManagerDownload);
        rvDownloads.setAdapter(mInstituteDownloadsAdapter);


        ////FollowUs Adapter
        followUsOnListadapter = new InstituteFollowUsOnListadapter(mContext,mActivity,socialMediaBeanArrayList);
        LinearLayoutManager followusmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvFollowUs.setLayoutManager(followusmanager);
        rvFollowUs.setAdapter(followUsOnListadapter);

        DatabaseUtils mDatabaseUtils1 = new DatabaseUtils();
        RightsResponseObj  rightsobjectRemark  =  mDatabaseUtils1.getCurrentRights();
        // The try also covers a null rights record: calling its getter throws, and the catch hides
        // the remark card.
        try {
            if (rightsobjectRemark.getFlag_user_remark_institute_timeline() == 0 ) {
                cardInstituteRemark.setVisibility(View.GONE);
            } else {
                cardInstituteRemark.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            cardInstituteRemark.setVisibility(View.GONE);
        }
        // Opens the remark timeline with REMEMARKTYPE set to 1.
        cardInstituteRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent instituteRemarks = new Intent(mActivity, RemarkTimeLineActivity.class);
                instituteRemarks.putExtra("REMEMARKTYPE", 1);
                startActivity(instituteRemarks);
            }
        });

    }

    /**
     * The up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Copies the loaded profile into the views; it expects mInstituteProfileModel and its info to
     * be set, which holds only when called from a status 0 response.
     */
    private void setData() {
        toolbar.setTitle(mInstituteProfileModel.getInfo().getInstitute_name());

        // Re-installs the toolbar as the action bar after its title changes, keeping the up arrow
        // enabled.
        if (getSupportActionBar() != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        txtInstAboutus.setText(mInstituteProfileModel.getInfo().getAbout());
        txtInstName.setText(mInstituteProfileModel.getInfo().getInstitute_name());

        // The institute name becomes the collapsed-toolbar title used by the scroll listener.
        mToolBarTitleText = mInstituteProfileModel.getInfo().getInstitute_name();



            // Sections without data are hidden rather than left empty.
            if (mInstituteProfileModel.getInfo().getAddress().isEmpty() || mInstituteProfileModel.getInfo().getAddress().length() == 0) {
                llInstituteAddress.setVisibility(View.GONE);
            } else {
                llInstituteAddress.setVisibility(View.VISIBLE);
                txtInstAddress.setText(mInstituteProfileModel.getInfo().getAddress());
            }

        // Connects the location client when both location permissions are already granted;
        // otherwise it requests them, and the result comes back under PERMISSION_REQUEST_CODE.
        if (checkPermission()) {
            initGoogleAPIClient();
        }else {
            requestPermission();
        }

            if (mInstituteProfileModel.getInfo().getPhone().isEmpty()) {
                llInstitutePhone.setVisibility(View.GONE);

            } else {
                llInstitutePhone.setVisibility(View.VISIBLE);
                txtInstPhoneNum.setText(mInstituteProfileModel.getInfo().getPhone());
                // Keeps the number for the call dialog that getCallPermission opens.
                mInstPhoneNumber = mInstituteProfileModel.getInfo().getPhone();

            }

            if (mInstituteProfileModel.getInfo().getEmail().isEmpty()) {
                llInstituteEmail.setVisibility(View.GONE);
            } else {
                llInstituteEmail.setVisibility(View.VISIBLE);
                txtInstEmail.setText(mInstituteProfileModel.getInfo().getEmail());
            }


            if (mInstituteProfileModel.getInfo().getInfrastructure().isEmpty() || mInstituteProfileModel.getInfo().getInfrastructure().size() == 0) {
                llInfrastructure.setVisibility(View.GONE);
            } else {
                llInfrastructure.setVisibility(View.VISIBLE);
                // Each list is cleared before it is refilled, so a repeated load does not append
                // duplicates.
                mInfrastructureList.clear();
                mInfrastructureList.addAll(mInstituteProfileModel.getInfo().getInfrastructure());
                mInstituteInfraAdapter.notifyDataSetChanged();
            }



            if (mInstituteProfileModel.getInfo().getAchivement().isEmpty() || mInstituteProfileModel.getInfo().getAchivement().size() == 0 ) {
                llAchievement.setVisibility(View.GONE);
            } else {
                llAchievement.setVisibility(View.VISIBLE);
                mAchievementList.clear();
                mAchievementList.addAll(mInstituteProfileModel.getInfo().getAchivement());
                mInstituteAchievementAdapter.notifyDataSetChanged();
            }


        if (mInstituteProfileModel.getInfo().getDownloads().isEmpty() || mInstituteProfileModel.getInfo().getDownloads().size() == 0) {
            llAlldownloads.setVisibility(View.GONE);
        } else {
            llAlldownloads.setVisibility(View.VISIBLE);
            mDownloadsList.clear();
            mDownloadsList.addAll(mInstituteProfileModel.getInfo().getDownloads());
            mInstituteDownloadsAdapter.notifyDataSetChanged();
        }


        // Loads the logo with the user-class drawable both as placeholder and on error.
        Glide.with(getApplicationContext()).load(mInstituteProfileModel.getInfo().getInstitute_logo()).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(img_InstituteIcon);


        // Applies the read-more toggle to the about text set above.
        readMoreOption.addReadMoreTo(txtInstAboutus,mInstituteProfileModel.getInfo().getAbout());

        // Each divider follows its list: shown only if that list now holds items.
        if (mDownloadsList.isEmpty()) {
            dummyLineDownload.setVisibility(View.GONE);
        }else
            dummyLineDownload.setVisibility(View.VISIBLE);

        if (mAchievementList.isEmpty()) {
            dummyLineAchivemnts.setVisibility(View.GONE);
        }else
            dummyLineAchivemnts.setVisibility(View.VISIBLE);

        if (mInfrastructureList.isEmpty()) {
            dummyLineInfra.setVisibility(View.GONE);
        }else
            dummyLineInfra.setVisibility(View.VISIBLE);

            // The remark count is written even when the remark card is hidden.
            remarkCount.setText(String.valueOf(mInstituteProfileModel.getInfo().getRemarks_count()));

        ///Follow Us
        if (mInstituteProfileModel.getSocial_media().isEmpty() || mInstituteProfileModel.getSocial_media().size() == 0 ) {
            llFollowUs.setVisibility(View.GONE);
        } else {
            llFollowUs.setVisibility(View.VISIBLE);
            socialMediaBeanArrayList.clear();
            socialMediaBeanArrayList.addAll(mInstituteProfileModel.getSocial_media());
                        followUsOnListadapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Disconnects the location client, if one was built, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Reuses one client per activity; a second call only reconnects it.
     */
    private void initGoogleAPIClient() {
        // The client is built once, kept, and disconnected when this activity is destroyed.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();
    }


    /**
     * Fetches the profile for the stored user and institute ids and shows it on success. Called
     * from initialization and again after a token refresh.
     */
    private void callWebServiceInstituteProfile() {
        instituteContainer.setVisibility(View.INVISIBLE);

        // if Internet Not Connected
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        ApiController.getAPIInterface().getInstituteProfile(CommonUtils.GetData.getUserId(), CommonUtils.GetData.getInstituteId()).enqueue(new Callback<InstituteProfileModel>() {
            @Override
            public void onResponse(Call<InstituteProfileModel> call, Response<InstituteProfileModel> response) {
                hideProgressDialog();
                // An empty body only hides the progress dialog; the screen stays blank.
                if (response.body() == null) {

                    return;
                }
                mInstituteProfileModel = response.body();

                if (mInstituteProfileModel != null) {
                    // Status 0 means success: the views are filled first, then the container is
                    // revealed.
                    if (mInstituteProfileModel.getStatus() == 0) {

                        /// Api set Data on Relevent View
                        setData();
                        instituteContainer.setVisibility(View.VISIBLE);
                    } else if (Constant.checkJwtTokenStatus(mInstituteProfileModel.getStatus())) {
                        /*
                        token status requires a refresh,
                        so fetch a new JWT Token and retry
                          */

                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        // After the token refresh this method runs again from the start, hiding
                        // the container and showing the progress dialog anew.
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceInstituteProfile(), mInstituteProfileModel.getStatus());

                    } else {
                        Toast.makeText(mActivity, "msg", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<InstituteProfileModel> call, Throwable t) {
                // The progress dialog is hidden on this path as well as in onResponse.
                hideProgressDialog();
                // Passes the failure to the shared handler.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

    /**
     * Shows CallDialogueActivity as a dialog fragment, passing mInstPhoneNumber under the key
     * "phone".
     */
    private void showAllContactDialogue() {
        Bundle args = new Bundle();
        args.putString("phone", mInstPhoneNumber);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        // A dialog already tagged "dialog" is removed in the same transaction, so only one is on
        // screen.
        if (prev != null) {
            transaction.remove(prev);
        }
        // Adding to the back stack lets the back button dismiss the dialog.
        transaction.addToBackStack(null);

        DialogFragment dialog = new CallDialogueActivity();
        dialog.show(transaction, "dialog");
        dialog.setArguments(args);
    }


    /**
     * Opens the profile's web address in whatever app handles it; if none does, the exception
     * message is shown as a toast.
     */
    private void visitWebSite() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mInstituteProfileModel.getInfo().getWeb_url())));
        } catch (ActivityNotFoundException e) {
            CommonUtils.showToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Handles both request codes: the location pair asked for from setData, and CALL_PHONE asked
     * for from the call button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    // When both are granted, initialization runs again, which rebinds views and
                    // sends a new profile request.
                    if (locationAccepted && cameraAccepted)
                        initialization();
                    else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On refusal, OK opens this app's settings page and closes the screen,
                            // and Cancel just closes it.
                            showMessageOKCancel(getResources().getString(R.string.use_this_feature),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                Intent intent = new Intent();
                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", CommonUtils.getApplicationId(), null);
                                                intent.setData(uri);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            finish();

                                        }
                                    });

                        }
                    }
                }
                break;
            case CALL_PHONE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant is only logged; the contact dialog opens on the next tap of the call
                    // button, when the permission check passes.
                    Logger.e(TAG, "permission granted");
                                    } else {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;


        }
    }

    /**
     * Entry point for the call button: it requests CALL_PHONE if it is missing, and otherwise
     * shows the contact dialog or a toast when no number is loaded.
     */
    private void getCallPermission() {
        Logger.e(TAG, "getCallPermission: ");
        if(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED)
        {
            // Both branches send the same CALL_PHONE request with CALL_PHONE_PERMISSION.
            if(ActivityCompat.shouldShowRequestPermissionRationale(InstituteProfileActivity.this,Manifest.permission.ACCESS_COARSE_LOCATION))
            {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
            }
            else
            {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
            }
        }
        else
        {
            Logger.e(TAG, "permission already granted");
            if(mInstPhoneNumber.isEmpty()) {
                Toast.makeText(mContext, R.string.mobile_no_not_available,Toast.LENGTH_SHORT).show();
            }else{
                showAllContactDialogue();
            }
        }
    }


    /**
     * Places a direct call to mInstPhoneNumber when CALL_PHONE is granted and requests the
     * permission otherwise; an empty number does nothing.
     */
    private void makeaCall() {
        if (!mInstPhoneNumber.isEmpty()) {

            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
                } else {
                    ActivityCompat.requestPermissions(InstituteProfileActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
                }
            } else {
                Logger.e(TAG, "permission already granted");
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mInstPhoneNumber)));

            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back, then the superclass also sees the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * True only when both coarse and fine location are granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_COARSE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code for the location pair, handled in the first case of onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Shows a two-button alert; each listener decides what OK and Cancel do.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener,
                                     DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), okListener)
                .setNegativeButton(getString(R.string.cancel), cancelListener)
                .create()
                .show();
    }

}
