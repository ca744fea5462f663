/*
 * Shows one user remark in detail. onCreate reads the remark id from the launching intent, binds
 * the views, attaches three RecyclerViews to lists held in fields, and then asks the server for
 * the remark. The response callback refills those same list objects in place and notifies each
 * adapter, so the adapters built during initialization always see what the callback loads.
 * Attachments are also turned into DownloadFileModel entries in a separate list, which the
 * attachment click handler passes, with the tapped position, to a gallery view. Header texts, type
 * and privacy tint colours, and section visibility are then set from the response.
 */
package com.dordazo.userRemarksModule;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.DownloadFileModel;
import com.dordazo.model.UserRemarkDetailsModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkDetailsAttachmentList;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkDetailsSelectedUserFacultyAdminList;
import com.dordazo.userRemarksModule.adapters.AdapterRemarksDynamicDetailsList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields below are filled by RemarkDetailsActivity_ViewBinding when ButterKnife.bind runs, so
 * they are null before that call.
 */
public class RemarkDetailsActivity extends ParentAppCompatActivity {
    @BindView(R.id.txTitleNew)
    TextView txTitleNew;
    @BindView(R.id.txtRemarkType)
    TextView txtRemarkType;
    @BindView(R.id.txtPrivacy)
    TextView txtPrivacy;
    @BindView(R.id.imgPrivacyFlag)
    ImageView imgPrivacyFlag;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.rvSelectedUsers)
    RecyclerView rvSelectedUsers;
    @BindView(R.id.txtRemarkCategory)
    TextView txtRemarkCategory;
    @BindView(R.id.txtGivenBy)
    TextView txtGivenBy;
    @BindView(R.id.txtRemarkTime)
    TextView txtRemarkTime;
    @BindView(R.id.rvAttechament)
    RecyclerView rvAttechament;
    @BindView(R.id.rvDynamicRemarksList)
    RecyclerView rvDynamicRemarksList;
    @BindView(R.id.card_bg)
    LinearLayout cardBg;
    @BindView(R.id.llDummyLineAttachment)
    LinearLayout llDummyLineAttachment;
    /**
     * The three adapters are created once in initialization and kept so the response callback can
     * call notifyDataSetChanged on them.
     */
    private AdapterRemarkDetailsSelectedUserFacultyAdminList mAdapterAddRemarkSelectedUserList;
    private AdapterRemarkDetailsAttachmentList mAdapterRemarkDetailsAttachmentList;
    private AdapterRemarksDynamicDetailsList mAdapterRemarksDynamicDetailsList;
    private ReadMoreOption readMoreOption;
    /**
     * Sent as the last argument of the details request, so it must be set before initialization
     * runs.
     */
    private int remarkID;
    private UserRemarkDetailsModel mUserRemarkDetailsModel = null;
    /**
     * These three lists are handed to the adapters and never reassigned; the callback changes
     * their contents, and the adapters read the same instances.
     */
    private List<UserRemarkDetailsModel.RemarksBean.UsersBean> mRemarksUsersBeansList = new ArrayList<>();
    private List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> mRemarkAttachmentBeansList = new ArrayList<>();
    private List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> mRemarkCustomeBeansList = new ArrayList<>();
    /**
     * Built in the same order as mRemarkAttachmentBeansList, so a position clicked in the
     * attachment adapter is also the matching index here.
     */
    private ArrayList<DownloadFileModel> downloadFileModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_details);
        // The remark id is required, and without the extra the activity is closed.
        if (getIntent().hasExtra("userRemarkID")) {
            remarkID = getIntent().getIntExtra("userRemarkID", 999999999);
        } else {
            finish();
        }
        initialization();
    }

    private void initialization() {
        // Must run before the init methods below, because they dereference the bound
        // RecyclerViews.
        ButterKnife.bind(this);
        initToolbar();
        initUserRemarkSelectedUserRecyclerView();
        initUserRemarkAttachmentRecyclerView();
        initUserRemarksCustomFieldRecyclerView();
        // Created before the request is enqueued, so it already exists when the asynchronous
        // callback calls addReadMoreTo.
        readMoreOption =
                new ReadMoreOption.Builder(mContext)
                        .moreLabel(mContext.getResources().getString(R.string.read_more))
                        .lessLabel(mContext.getResources().getString(R.string.read_less))
                        .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                        .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                        .labelUnderLine(false)
                        .moreLabelTextSize(40)
                        .lessLabelTextSize(40)
                        .build();
        // Comes last because the callback writes into adapters and views that the preceding steps
        // set up.
        callWebserviceRemarkViewDetails();
    }

    private void initToolbar() {
        // Shows the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.UserRemarksDetails));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts exactly like back, returning to the previous screen rather than
            // starting a parent activity.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initUserRemarkSelectedUserRecyclerView() {
        // Lays the selected users out in rows packed toward the start edge, instead of a single
        // column.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSelectedUsers.setLayoutManager(layoutManager);
        mAdapterAddRemarkSelectedUserList = new AdapterRemarkDetailsSelectedUserFacultyAdminList(mContext, mRemarksUsersBeansList);
        rvSelectedUsers.setAdapter(mAdapterAddRemarkSelectedUserList);
    }

    private void initUserRemarkAttachmentRecyclerView() {
        mAdapterRemarkDetailsAttachmentList = new AdapterRemarkDetailsAttachmentList(mContext, mRemarkAttachmentBeansList);
        rvAttechament.setAdapter(mAdapterRemarkDetailsAttachmentList);
        // The adapter reports only the tapped position; the handler turns it into a gallery view
        // over all attachments.
        mAdapterRemarkDetailsAttachmentList.setOnImageClickListener(new AdapterRemarkDetailsAttachmentList.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                // Relies on downloadFileModelList having one entry per attachment in adapter
                // order, so the gallery opens at the tapped item.
                CommonUtils.openUserReamarkCarousalsGalleryView(mContext, downloadFileModelList, position);
            }
        });
    }

    private void initUserRemarksCustomFieldRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvDynamicRemarksList.setLayoutManager(layoutManager);
        mAdapterRemarksDynamicDetailsList = new AdapterRemarksDynamicDetailsList(mContext, mRemarkCustomeBeansList);
        rvDynamicRemarksList.setAdapter(mAdapterRemarksDynamicDetailsList);
    }

    private void callWebserviceRemarkViewDetails() {
        // With no connection it returns before showing the progress dialog, so the screen keeps
        // its empty views.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // Every path through the callback that ends in hideProgressDialog depends on the dialog
        // being shown here.
        showProgressDialog();
        // The request carries the role, institute, institute user and year ids from
        // CommonUtils.GetData, plus remarkID; enqueue runs it off the main thread, and Retrofit on
        // Android delivers onResponse or onFailure on the main thread.
        ApiController.getAPIInterface().getRemarkDetailsFacultyAdminModelList(
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getYearId(),
                remarkID
        ).enqueue(new Callback<UserRemarkDetailsModel>() {
            @Override
            public void onResponse(Call<UserRemarkDetailsModel> call, Response<UserRemarkDetailsModel> response) {
                if (response == null)
                    return;
                mUserRemarkDetailsModel = response.body();
                // Retrofit gives a null body for non-2xx responses or an empty body, so the dialog
                // is closed and the views are left untouched.
                if (mUserRemarkDetailsModel == null) {
                    hideProgressDialog();
                    return;
                }
                // Clears the attachment and user lists before refilling them, so their adapters
                // show only this response's entries.
                mRemarkAttachmentBeansList.clear();
                mRemarksUsersBeansList.clear();
                // A status of 0 is the success path; any other value shows the server's msg as a
                // toast instead.
                if (mUserRemarkDetailsModel.getStatus() == 0) {
                    // Each addAll is followed by notifyDataSetChanged because the adapter holds
                    // the same list and must redraw from it.
                    mRemarkAttachmentBeansList.addAll(mUserRemarkDetailsModel.getRemarks().getAttachment());
                    mAdapterRemarkDetailsAttachmentList.notifyDataSetChanged();
                    mRemarksUsersBeansList.addAll(mUserRemarkDetailsModel.getRemarks().getUsers());
                    mAdapterAddRemarkSelectedUserList.notifyDataSetChanged();
                    mRemarkCustomeBeansList.addAll(mUserRemarkDetailsModel.getRemarks().getCustom_fields());
                    mAdapterRemarksDynamicDetailsList.notifyDataSetChanged();
                    txTitleNew.setText(mUserRemarkDetailsModel.getRemarks().getTitle());
                    // The description goes through readMoreOption, which shortens long text behind
                    // the read more and read less labels.
                    readMoreOption.addReadMoreTo(txtDescription, mUserRemarkDetailsModel.getRemarks().getDescription());
                    txtRemarkType.setText(mUserRemarkDetailsModel.getRemarks().getType().getName());
                    // Names are compared ignoring case: "Positive" or "positive" gets teal,
                    // "Negative" red, "Nuteral" orange, and any other name falls through to blue.
                    if (mUserRemarkDetailsModel.getRemarks().getType().getName().equalsIgnoreCase("Positive")) {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.teal_new)));
                    } else if (mUserRemarkDetailsModel.getRemarks().getType().getName().equalsIgnoreCase("Negative")) {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_new)));
                    } else if (mUserRemarkDetailsModel.getRemarks().getType().getName().equalsIgnoreCase("Nuteral")) {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.orange_new)));
                    } else {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_new)));
                    }
                    // is_public equal to 1 gives the Public label with a blue1 flag; any other
                    // value, including 0, gives Private with a red flag.
                    txtPrivacy.setText(mUserRemarkDetailsModel.getRemarks().getIs_public() == 1 ? getResources().getString(R.string.Public) : getResources().getString(R.string.Private));
                    if (mUserRemarkDetailsModel.getRemarks().getIs_public() == 1)
                        imgPrivacyFlag.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue1)));
                    else
                        imgPrivacyFlag.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_new)));
                    txtRemarkCategory.setText(mUserRemarkDetailsModel.getRemarks().getCategory().getName());
                    txtGivenBy.setText(mUserRemarkDetailsModel.getRemarks().getCreator());
                    txtRemarkTime.setText(mUserRemarkDetailsModel.getRemarks().getDate());
                    // For each attachment, the file name is guessed from the path alone, with no
                    // content disposition or MIME type, so a path ending in /files/report.pdf
                    // yields report.pdf; its extension then comes from CommonUtils.getFileExt.
                    for (UserRemarkDetailsModel.RemarksBean.AttachmentBean bean : mRemarkAttachmentBeansList) {
                        String imageAttachmentUrl = bean.getPath();
                        String filenameFromURL = URLUtil.guessFileName(imageAttachmentUrl, null, null);
                        String fileExtension = CommonUtils.getFileExt(filenameFromURL);
                        downloadFileModelList.add(new DownloadFileModel(filenameFromURL, "", fileExtension, imageAttachmentUrl));
                    }
                    // The custom-field list appears only when is_fillup_by_custom_field is exactly
                    // 1.
                    if (mUserRemarkDetailsModel.getRemarks().getIs_fillup_by_custom_field() == 1)
                        rvDynamicRemarksList.setVisibility(View.VISIBLE);
                    else
                        rvDynamicRemarksList.setVisibility(View.GONE);

                    // llDummyLineAttachment is visible only when at least one attachment arrived.
                    if (mRemarkAttachmentBeansList.isEmpty())
                        llDummyLineAttachment.setVisibility(View.GONE);
                    else
                        llDummyLineAttachment.setVisibility(View.VISIBLE);

                } else {
                    CommonUtils.showToast(mUserRemarkDetailsModel.getMsg());
                }
                // Reached after both the success branch and the non-zero status branch, so the
                // dialog closes either way.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<UserRemarkDetailsModel> call, Throwable t) {
                // Called on network errors and on bodies that cannot be converted;
                // CommonUtils.apiResultFailureProcedure decides what the user sees.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
