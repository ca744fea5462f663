/*
 * Drives a form that creates or edits a user remark: the user searches for recipients, picks a
 * type, a category, a date, public or private visibility and up to three attachments, then
 * confirms. On creation the activity binds its views and starts the web-view rights and
 * type/category requests. It then picks add or edit mode from an intent extra or a stored
 * REMARK_ID preference; in edit mode the type/category response goes on to fetch the edit flag and
 * the remark itself. Attachments collect in the static uploadFileArray with a parallel label list,
 * fed by camera, gallery, picker and server results through onActivityResult, addJsonObject and
 * downloadRemarkAttachment. Publishing writes every field into SharedPreferenceUtil, starts
 * PublishUserRemarkService and finishes with RESULT_OK.
 */
package com.dordazo.userRemarksModule;

import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.Utils.LockableScrollView;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.calenderModule.utill.RealPathUtil;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.Utility;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnDismissedListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnMenuItemClickListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.SearchUserProfile;
import com.dordazo.model.UserRemarkDetailsModel;
import com.dordazo.model.UserRemarkFlagForWebviewModel;
import com.dordazo.model.UserRemarkTypeCategoryModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userRemarksModule.adapters.AdapterAddRemarkAttechmentList;
import com.dordazo.userRemarksModule.adapters.AdapterAddRemarkSelectedUserList;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkTypeCategory;
import com.dordazo.userRemarksModule.adapters.AdapterSearchAddRemarksUserslist;
import com.dordazo.userRemarksModule.popupWindowUtil.SuggetedUserCardPopup;
import com.dordazo.userRemarksModule.services.PublishUserRemarkService;
import com.dordazo.userRemarksModule.utils.PowerMenuUtils;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webview.AllWebViewUrlClass;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity whose working state is the selection fields (mSelectedUserList, mSelectedTypeId,
 * mSelectedCategoryId, selectedFromDate, remarkID) plus the static attachment lists. UI callbacks
 * and Retrofit responses both change these on the main thread; the only other thread is the short
 * worker that refills the search list.
 */
public class AddUserRemarksFacultyAdminActivity extends ParentAppCompatActivity {
    
    private static final String TAG = AddUserRemarksFacultyAdminActivity.class.getSimpleName();

    /**
     * Views are injected by ButterKnife.bind in initialization and must not be touched before it
     * runs.
     */
    @BindView(R.id.btToggleCategoryList)
    ImageView btToggleCategoryList;
    @BindView(R.id.btToggleSelectedUserList)
    ImageView btToggleSelectedUserList;
    @BindView(R.id.btToggleTypeList)
    ImageView btToggleTypeList;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.btnAddEventAttachmentAudio)
    ImageView btnAddEventAttachmentAudio;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentVideo)
    ImageView btnAddEventAttachmentVideo;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    @BindView(R.id.cardDescription)
    CardView cardDescription;
    @BindView(R.id.cardSearchUser)
    CardView cardSearchUser;
    @BindView(R.id.cardTitle)
    CardView cardTitle;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.cbAddAsInstituteAchivment)
    CheckBox cbAddAsInstituteAchivment;
    @BindView(R.id.cbSendNotification)
    CheckBox cbSendNotification;
    @BindView(R.id.edtDescription)
    AppCompatEditText edtDescription;
    @BindView(R.id.edtRemarkDate)
    AppCompatEditText edtRemarkDate;
    @BindView(R.id.edtSearchUser)
    EditText edtSearchUser;
    @BindView(R.id.edtTitle)
    AppCompatEditText edtTitle;
    @BindView(R.id.imgFilterList)
    ImageButton imgFilterList;
    @BindView(R.id.imgFromDateCalIcon)
    ImageView imgFromDateCalIcon;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRemarkOption)
    ImageView ivRemarkOption;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.llPopupRef)
    LinearLayout llPopupRef;
    @BindView(R.id.lvAddEventList)
    RecyclerView lvAddEventList;
    @BindView(R.id.lytExpandCategoryList)
    LinearLayout lytExpandCategoryList;
    @BindView(R.id.lytExpandListSelectedUser)
    LinearLayout lytExpandListSelectedUser;
    @BindView(R.id.lytExpandTypeList)
    LinearLayout lytExpandTypeList;
    @BindView(R.id.nestedScrollViewSearchUser)
    NestedScrollView nestedScrollViewSearchUser;
    @BindView(R.id.nsvCategory)
    NestedScrollView nsvCategory;
    @BindView(R.id.nsvType)
    NestedScrollView nsvType;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @BindView(R.id.progressbarAdd)
    ProgressBar progressbarAdd;
    @BindView(R.id.rbPrivate)
    AppCompatRadioButton rbPrivate;
    @BindView(R.id.rbPublic)
    AppCompatRadioButton rbPublic;
    @BindView(R.id.remarkDateCard)
    CardView remarkDateCard;
    @BindView(R.id.remarkToolbar)
    Toolbar remarkToolbar;

    @BindView(R.id.rgRemarkPublishType)
    RadioGroup rgRemarkPublishType;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.rvSelectedUser)
    RecyclerView rvSelectedUser;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;
    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtSelectedFilterType)
    TextView txtSelectedFilterType;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtUser)
    TextView txtUser;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;


    /**
     * Current search results, cleared and refilled in place on each successful search so that the
     * adapter built in initSearchUserRecyclerView sees the new contents.
     */
    private List<SearchUserProfile.DataBean> mSearchUserList = new ArrayList<>();
    private AdapterSearchAddRemarksUserslist mSearchItemListAdapter;
    /**
     * Recipients of the remark, filled by search taps or from the remark being edited; publishing
     * is refused while this list is empty.
     */
    private List<SearchUserProfile.DataBean> mSelectedUserList = new ArrayList<>();
    private AdapterAddRemarkSelectedUserList mAdapterAddRemarkSelectedUserList;

    /**
     * Type and category choices loaded by callWebserviceRemarkTypeCategoryList, shown through two
     * instances of the same generic adapter.
     */
    private List<UserRemarkTypeCategoryModel.TypesBean> mRemarkTypeList = new ArrayList<>();
    private AdapterRemarkTypeCategory mAdapterRemarkType;
    private List<UserRemarkTypeCategoryModel.CategoriesBean> mRemarkCategoryList = new ArrayList<>();
    private AdapterRemarkTypeCategory mAdapterRemarkCategory;
    /**
     * Dropdown for the search category, built once in initialization and toggled by the filter
     * button.
     */
    private PowerMenu searchFilterPowerMenu;
    private Call<SearchUserProfile> searchUserProfileCall;
    /**
     * Non-null from the moment the first successful search shows the popup until its dismiss
     * listener runs; several toggle handlers check it and do nothing while results are open.
     */
    private SuggetedUserCardPopup suggestionPopup;
    private SearchUserProfile mSearchUserProfile = null;
    private UserRemarkTypeCategoryModel mUserRemarkTypeCategoryModel = null;
    private UserRemarkDetailsModel mUserRemarkDetailsModel = null;
    /**
     * Formats dates for sending; Locale.US keeps the digits and field order independent of the
     * device locale.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private DatePickerDialog fromDatePickerDialog;
    private Calendar fromDate;
    /**
     * Shared by the static notification helpers and the upload progress listener; each
     * createNotification or createNotificationFinish call replaces both.
     */
    private static NotificationManager mNotifyManager;
    private static NotificationCompat.Builder mBuilder;

    /**
     * Last submitted query, read by callWebserviceSearchUserList when it builds the request.
     */
    private String searchText = "";
    private int mSearchCategoryType = 1; // 1 - Normal,2 - Mobile No,3 - Group,4 - User Id
    /**
     * -1 means no category has been chosen, and canAddRemarks blocks publishing in that state.
     */
    private int mSelectedCategoryId = -1;
    /**
     * Starts at 1, so a type is always sent even if the user never taps one.
     */
    private int mSelectedTypeId = 1;
    /**
     * Written by toggleArrow for whichever arrow it is given.
     */
    private boolean mSelectedSearchUserExpand = false;
    /**
     * 0 means add mode; any other value is the ID of the remark being edited, taken from the
     * intent or the REMARK_ID preference.
     */
    private int remarkID = 0;

    /**
     * Remark date in yyyy-MM-dd form, defaulting to today and sent with the remark.
     */
    private String selectedFromDate = "";

    /**
     * Request codes for the system camera, video, document and audio intents; FilePickerBuilder
     * results arrive under separate numeric codes handled in onActivityResult.
     */
    final int reqCodeForCaptureImage = 2;
    final int reqCodeForVideo = 3;
    final int reqCodeForCaptureVideo = 4;
    final int reqCodeForDocument = 5;
    final int reqCodeForAudio = 7;
    /**
     * Photo picker selection, cleared before each pick and replaced by the list the picker
     * returns.
     */
    private ArrayList<String> photosPath=new ArrayList<String>();
    /**
     * Destination of the last camera capture, set before the camera starts and read when its
     * result arrives.
     */
    private Uri outputFileURI;
    /**
     * Created by whichever attachment path runs first; every later path only calls updateAdapter
     * on it.
     */
    private AdapterAddRemarkAttechmentList mAdapterAddRemarkAttachment;
    /**
     * Attachment state kept in static fields: uploadFileArray holds one JSON object per attachment
     * and tempArraySelectFile the matching kind label at the same index. Both, along with
     * deletedFiles, are reset in initialization.
     */
    public static JSONArray uploadFileArray;
    public static ArrayList<String> tempArraySelectFile;
    public static ArrayList<String> deletedFiles;

    /**
     * Sets up the views and starts the network calls, then decides between add and edit mode. The
     * button reads Update in edit mode and Add otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_remarks_faculty_admin);

        // Must run before the mode logic below because it binds btnAdd, whose text is set there.
        initialization();

        if (getIntent().hasExtra("userRemarkID")) {
            // The default value is only getIntExtra's fallback; hasExtra has already confirmed
            // that the extra exists.
            remarkID = getIntent().getIntExtra("userRemarkID", 999999999);

            // Persisting the ID lets a later launch without the extra reopen in edit mode. The key
            // is removed on a confirmed back and when publishing.
            SharedPreferenceUtil.putValue("REMARK_ID", remarkID);
            SharedPreferenceUtil.save();

            btnAdd.setText(getResources().getString(R.string.update));
        } else {
            remarkID = 0;
            btnAdd.setText(getResources().getString(R.string.ADD));

            // A REMARK_ID left over from an edit session that was neither published nor quit with
            // Yes brings the screen back into edit mode for that remark.
            if (SharedPreferenceUtil.contains("REMARK_ID")) {
                remarkID = SharedPreferenceUtil.getInt("REMARK_ID", 0);
                btnAdd.setText(getResources().getString(R.string.update));
            }
        }
    }

    /**
     * Order matters. ButterKnife.bind must come first because every helper below touches bound
     * views, SharedPreferenceUtil.init precedes any preference access, and the adapters must exist
     * before the type/category response calls notifyDataSetChanged on them.
     */
    private void initialization() {
        /**
         * ButterKnife Declaration
         */
        ButterKnife.bind(this);

        /*
          SharedPreferenceUtil Initialization
         */
        SharedPreferenceUtil.init(this.mContext);

        /**
         * Expandable cards
         */
        initSearchUserExapandCard();
        initTypeExapanCard();
        initCategoryExapanCard();

        initSelectedUserRecyclerView();
        initSearchUserRecyclerView();
        initTypeRecyclerView();
        initCategoryRecyclerView();

        // The attachment arrays are static, so they are reset here on every creation; without this
        // a new form would start with attachments left from an earlier instance.
        uploadFileArray = new JSONArray();
        tempArraySelectFile = new ArrayList<>();
        deletedFiles = new ArrayList<>();
        initRemarkDate();

        // The filter menu's item listener changes mSearchCategoryType, which later decides which
        // query parameter carries the search text.
        searchFilterPowerMenu = PowerMenuUtils.getSearchFilterPowerMenu(this, this, onSearchFilterPowerMenuItemClickListener, onSearchFilterPowerMenuDismissedListener);

        // Both calls are asynchronous and their responses can be handled in either order.
        callWebserviceRemarkWebViewRights();
        callWebserviceRemarkTypeCategoryList();

        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters, not words: typing 12 characters shows 12 / 80 followed by the
                // localized Character label. The 80 is only displayed and is not enforced here.
                txtWordCount.setText(s.length() + " / 80 " + getResources().getString(R.string.Character));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state; scrolling is turned off while the suggestion popup is open and
        // turned back on when it is dismissed.
        scrollview.setScrollingEnabled(true);
        // A private remark cannot notify or count as an institute achievement, so both boxes are
        // cleared and hidden. The publish step also forces both flags to 0 when rbPrivate is
        // checked, so the UI and the sent values agree.
        rbPrivate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbSendNotification.setChecked(false);
                cbSendNotification.setVisibility(View.GONE);
                cbAddAsInstituteAchivment.setChecked(false);
                cbAddAsInstituteAchivment.setVisibility(View.GONE);
            } else {
                cbSendNotification.setVisibility(View.VISIBLE);
                cbAddAsInstituteAchivment.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Sets today as the default remark date and sends field focus, field clicks and calendar-icon
     * clicks to the same date picker.
     */
    private void initRemarkDate() {
        // TYPE_NULL keeps the soft keyboard from opening, so the field can only be filled through
        // the picker.
        edtRemarkDate.setInputType(InputType.TYPE_NULL);
        edtRemarkDate.clearFocus();

        final Calendar newCalendar = Calendar.getInstance();
        // selectedFromDate keeps the yyyy-MM-dd form that is sent; the field shows the same date
        // reformatted as dd MMM yyyy, that is a two-digit day, a short month name and a four-digit
        // year.
        selectedFromDate = dateFormatter.format(newCalendar.getTime());

        // These two formatters use the device's default locale, unlike dateFormatter, so the
        // displayed month name follows the device language.
        SimpleDateFormat inputFormatCompare = new SimpleDateFormat("yyyy-MM-dd");
        String inputDateStrCompare = selectedFromDate;
        SimpleDateFormat outputFormatCompare = new SimpleDateFormat("dd MMM yyyy");
        try {
            Date dateCompare = inputFormatCompare.parse(inputDateStrCompare);
            String outputDateStrCompare = outputFormatCompare.format(dateCompare);
            edtRemarkDate.setText(outputDateStrCompare);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The text is cleared before the picker opens. If the picker is closed without a choice,
        // the field stays empty while selectedFromDate keeps its previous value.
        edtRemarkDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    edtRemarkDate.setText("");
                    showFromDatePicker();
                }
            }
        });

        edtRemarkDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtRemarkDate.setText("");
                showFromDatePicker();
            }
        });

        imgFromDateCalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtRemarkDate.setText("");
                showFromDatePicker();
            }
        });

        // The toolbar back icon goes through onBackPressed, so it gets the same quit confirmation
        // as the system back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Opens a date picker that always starts at today, not at the last chosen date. On a choice it
     * updates fromDate, selectedFromDate and the displayed text, in that order.
     */
    private void showFromDatePicker() {
        final Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, as Calendar.set expects, so it is passed through
                // unchanged. The time of day stays at the current time, but only the date part is
                // formatted.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate;
                selectedFromDate = dateFormatter.format(newDate.getTime());

                SimpleDateFormat inputFormatCompare = new SimpleDateFormat("yyyy-MM-dd");
                String inputDateStrCompare = selectedFromDate;
                SimpleDateFormat outputFormatCompare = new SimpleDateFormat("dd MMM yyyy");
                try {
                    Date dateCompare = inputFormatCompare.parse(inputDateStrCompare);
                    String outputDateStrCompare = outputFormatCompare.format(dateCompare);
                    edtRemarkDate.setText(outputDateStrCompare);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.show();
    }

    /**
     * Posting delays the scroll until after the pending layout pass, so getBottom reflects the
     * expanded height. The view scrolls to x 500 and to y at the target's bottom edge.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * Flips an arrow between 0 and 180 degrees over 200 ms and returns true when it started at 0,
     * which callers treat as expand. The decision comes from the view's current rotation, and
     * mSelectedSearchUserExpand is set from whichever arrow is passed in.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);

            mSelectedSearchUserExpand = true;
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);

            mSelectedSearchUserExpand = false;
            return false;
        }
    }

    /**
     * The selected-users list starts collapsed. Its arrow toggles it only while suggestionPopup is
     * null.
     */
    private void initSearchUserExapandCard() {
        lytExpandListSelectedUser.setVisibility(View.GONE);

        btToggleSelectedUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (suggestionPopup == null) {
                    toggleSectionText(btToggleSelectedUserList);
                }
            }
        });
    }

    /**
     * Expands or collapses the selected-user list according to toggleArrow's result. After an
     * expand, the nested scroll view moves to the list's bottom once the animation ends.
     */
    private void toggleSectionText(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(lytExpandListSelectedUser, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollViewSearchUser, lytExpandListSelectedUser);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandListSelectedUser);
        }
    }

    /**
     * The type list starts collapsed. Both its arrow and its header text toggle it, and both do
     * nothing while the suggestion popup is open.
     */
    private void initTypeExapanCard() {
        lytExpandTypeList.setVisibility(View.GONE);

        btToggleTypeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (suggestionPopup == null) {
                    toggleTypeSectionText(btToggleTypeList);
                }
            }
        });
        txtType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (suggestionPopup == null) {
                    toggleTypeSectionText(btToggleTypeList);
                }
            }
        });
    }

    private void toggleTypeSectionText(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(lytExpandTypeList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvType, lytExpandTypeList);
                }
            });

        } else {
            ViewAnimation.collapse(lytExpandTypeList);
        }
    }

    /**
     * Unlike the type and user cards, the category card toggles even while the suggestion popup is
     * open.
     */
    private void initCategoryExapanCard() {
        lytExpandCategoryList.setVisibility(View.GONE);

        btToggleCategoryList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategorySectionText(btToggleCategoryList);
            }
        });
        txtCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategorySectionText(btToggleCategoryList);
            }
        });
    }

    private void toggleCategorySectionText(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(lytExpandCategoryList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvCategory, lytExpandCategoryList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandCategoryList);
        }
    }

    /**
     * Selected users appear as wrapping chips in a flexbox row that starts at the leading edge.
     * The adapter is given mSelectedUserList and is refreshed with notifyDataSetChanged, or set
     * again, after that list changes.
     */
    private void initSelectedUserRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSelectedUser.setLayoutManager(flexboxLayoutManager);

        mAdapterAddRemarkSelectedUserList = new AdapterAddRemarkSelectedUserList(mContext, mSelectedUserList);
        rvSelectedUser.setAdapter(mAdapterAddRemarkSelectedUserList);
    }

    /**
     * The search adapter is given mSearchUserList, which callWebserviceSearchUserList refills.
     * Tapping a result adds that user to the selection, opens the chip card if needed and closes
     * the popup.
     */
    private void initSearchUserRecyclerView() {
        mSearchItemListAdapter = new AdapterSearchAddRemarksUserslist(mContext, mSearchUserList);
        mSearchItemListAdapter.setOnSearchItemClickListener(new AdapterSearchAddRemarksUserslist.OnSearchItemClickListener() {
            @Override
            public void onItemClick(SearchUserProfile.DataBean searchDataBean) {
                // Duplicates are detected through List.contains, that is through DataBean's
                // equals. A repeated tap only shows the already-selected toast.
                if (!mSelectedUserList.contains(searchDataBean)) {
                    mSelectedUserList.add(searchDataBean);

                    Toast.makeText(
                            mContext,
                            searchDataBean.getName() + " " + getResources().getString(R.string.IsSelected),
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(
                            mContext,
                            searchDataBean.getName() + " " + getResources().getString(R.string.IsAlreadySelected),
                            Toast.LENGTH_SHORT)
                            .show();
                }

                mAdapterAddRemarkSelectedUserList.notifyDataSetChanged();

                // Opens the selected-user card after a pick when its arrow shows it is closed, then
                // scrolls the card into view.
                if (btToggleSelectedUserList.getRotation() == 0) {
                    if (toggleArrow(btToggleSelectedUserList)) {
                        ViewAnimation.expand(lytExpandListSelectedUser, new ViewAnimation.AnimListener() {
                            @Override
                            public void onFinish() {
                                nestedScrollTo(nestedScrollViewSearchUser, lytExpandListSelectedUser);
                            }
                        });
                    }
                }

                // Dismissing fires the popup's dismiss listener, which sets suggestionPopup back
                // to null and re-enables scrolling, so the next search builds a new popup. A
                // result can be tapped only while the popup is showing, so suggestionPopup is
                // non-null here.
                suggestionPopup.dismiss();
                edtSearchUser.setText("");
            }
        });
        // Only installs the keyboard search action and the filter button listener; no request is
        // sent here.
        performSearch();
    }

    /**
     * Type rows are highlighted by the selected ID: 1 emerald, 2 red, 3 orange, any other ID blue,
     * and unselected rows white. mSelectedTypeId starts at 1, so the row with ID 1, if the server
     * sends one, shows as selected before any tap.
     */
    private void initTypeRecyclerView() {
        mAdapterRemarkType = new AdapterRemarkTypeCategory(mContext, mRemarkTypeList, new AdapterRemarkTypeCategory.ViewHolderBinder<UserRemarkTypeCategoryModel.TypesBean>() {
            @Override
            public void bind(final AdapterRemarkTypeCategory.ViewHolder<UserRemarkTypeCategoryModel.TypesBean> viewHolder, final UserRemarkTypeCategoryModel.TypesBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());

                if (item.getId() == mSelectedTypeId) {
                    switch (mSelectedTypeId) {
                        case 1:
                            viewHolder.txtTitle.setBackgroundColor(getResources().getColor(R.color.emerald_light_new));
                            break;
                        case 2:
                            viewHolder.txtTitle.setBackgroundColor(getResources().getColor(R.color.red_light_new));
                            break;
                        case 3:
                            viewHolder.txtTitle.setBackgroundColor(getResources().getColor(R.color.orange_light_new));
                            break;
                        default:
                            viewHolder.txtTitle.setBackgroundColor(getResources().getColor(R.color.blue_light_new));
                            break;
                    }
                } else {
                    viewHolder.txtTitle.setBackgroundColor(getResources().getColor(R.color.white));
                }

                // A tap records the ID, redraws every row so only the new choice is highlighted,
                // and shows the name in the header. After 300 ms on the main thread's Handler it
                // clicks the arrow, which toggles the list closed when it was open for the tap.
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedTypeId = item.getId();
                        mAdapterRemarkType.notifyDataSetChanged();
                        txtType.setText(item.getName());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btToggleTypeList.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });
        rvType.setAdapter(mAdapterRemarkType);
    }

    private void initCategoryRecyclerView() {
        mAdapterRemarkCategory = new AdapterRemarkTypeCategory(mContext, mRemarkCategoryList, new AdapterRemarkTypeCategory.ViewHolderBinder<UserRemarkTypeCategoryModel.CategoriesBean>() {
            @Override
            public void bind(final AdapterRemarkTypeCategory.ViewHolder<UserRemarkTypeCategoryModel.CategoriesBean> viewHolder, final UserRemarkTypeCategoryModel.CategoriesBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());

                // Category rows use a single highlight colour. mSelectedCategoryId starts at -1,
                // so no row is highlighted until one is tapped or an edited remark supplies its
                // category.
                if (item.getId() == mSelectedCategoryId) {
                    viewHolder.txtTitle.setBackgroundColor(getResources().getColor(R.color.blue_light_new));
                } else {
                    viewHolder.txtTitle.setBackgroundColor(getResources().getColor(R.color.white));
                }

                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same select, redraw and delayed-collapse sequence as the type list, with
                        // the same 300 ms delay.
                        mSelectedCategoryId = item.getId();
                        mAdapterRemarkCategory.notifyDataSetChanged();
                        txtCategory.setText(item.getName());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btToggleCategoryList.performClick();
                            }
                        }, 300);
                    }
                });
            }
        });
        rvCategory.setAdapter(mAdapterRemarkCategory);
    }

    /**
     * A search is sent only from the keyboard's search action. An empty query closes any open
     * popup and hides the spinner; otherwise the text is saved in searchText and
     * callWebserviceSearchUserList runs.
     */
    private void performSearch() {
        edtSearchUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchText = edtSearchUser.getText().toString();

                        if (searchText.isEmpty()) {
                            if (suggestionPopup != null) {
                                if (suggestionPopup.isShowing()) {
                                    suggestionPopup.dismiss();
                                }
                            }
                            progressBar.setVisibility(View.GONE);
                        } else {
                            callWebserviceSearchUserList();
                        }

                        break;
                }
                // Returning false lets the editor's default action handling still run after the
                // search.
                return false;
            }
        });

        imgFilterList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchFilterClick(imgFilterList);
            }
        });
    }

    /**
     * Back always asks for confirmation. Yes removes REMARK_ID so the next launch without an extra
     * opens in add mode, hides the keyboard and finishes; Cancel only closes the dialog and keeps
     * everything entered.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();

                SharedPreferenceUtil.remove("REMARK_ID");

                CommonUtils.hideSoftKeyboard(mActivity);
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
                CommonUtils.hideSoftKeyboard(mActivity);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * The toolbar home button takes the same confirmation path as back; other items fall through
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Maps menu positions 1 to 4 to name, mobile number, group and user ID search. Each clears the
     * query, sets the keyboard type (numeric for mobile) and shows a one-letter badge. Any other
     * position, including the header at 0, falls back to name search without clearing the query.
     */
    private OnMenuItemClickListener<PowerMenuItem> onSearchFilterPowerMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            switch (position) {
                case 1:
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("N");
                    mSearchCategoryType = 1;
                    break;
                case 2:
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_CLASS_NUMBER);
                    txtSelectedFilterType.setText("M");
                    mSearchCategoryType = 2;
                    break;
                case 3:
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("G");
                    mSearchCategoryType = 3;
                    break;
                case 4:
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("U");
                    mSearchCategoryType = 4;
                    break;
                default:
                    edtSearchUser.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("N");
                    mSearchCategoryType = 1;
                    break;
            }

            Toast.makeText(getBaseContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
            if (position != 0) {// do not change checked item on header click
                searchFilterPowerMenu.setSelectedPosition(position);
            }
        }
    };

    private OnDismissedListener onSearchFilterPowerMenuDismissedListener = new OnDismissedListener() {
        @Override
        public void onDismissed() {
            Logger.d("Test", "onDismissed menu");
        }
    };

    /**
     * The filter button toggles the menu, so a second tap while it is showing closes it.
     */
    private void onSearchFilterClick(View anchor) {
        if (searchFilterPowerMenu.isShowing()) {
            searchFilterPowerMenu.dismiss();
        } else {
            searchFilterPowerMenu.showAsDropDown(anchor);
        }
    }

    /**
     * Every accepted picker or camera result becomes a JSON object in uploadFileArray, with a kind
     * label appended to tempArraySelectFile; results other than RESULT_OK are ignored. The type
     * numbers used throughout are 1 image, 2 video, 3 document and 4 audio.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The captured video is located through CommonUtil.localStorageDataVideo, not through
            // the returned intent.
            case reqCodeForCaptureVideo:
                if (resultCode == RESULT_OK) {
                    String videoFilePath = CommonUtil.localStorageDataVideo(this);
                    addJsonObject(videoFilePath, 2);
                    tempArraySelectFile.add("video");
                }
                break;
            case reqCodeForCaptureImage:
                if (resultCode == RESULT_OK) {
                    // The camera wrote its photo to outputFileURI, which imageUploadDialog set
                    // before starting the capture; this branch depends on that field still being
                    // set.
                    String imageFilePath = new File(outputFileURI.getPath()).getAbsolutePath();
                    addJsonObject(imageFilePath, 1);
                    tempArraySelectFile.add("image");
                }
                break;
            case reqCodeForVideo:
                if (resultCode == RESULT_OK) {
                    String videoFilePath;
                    // The real path is resolved differently by API level: one RealPathUtil helper
                    // below 11, another for 11 to 18, and CommonUtil.getPathFromURI from 19 up.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                        videoFilePath = RealPathUtil.getRealPathFromURI_BelowAPI11(this, data.getData(), false);
                    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                        videoFilePath = RealPathUtil.getRealPathFromURI_API11to18(this, data.getData(), false);
                    else
                        videoFilePath = CommonUtil.getPathFromURI(this, data.getData());
                    addJsonObject(videoFilePath, 2);
                    tempArraySelectFile.add("video");
                }
                break;
            case reqCodeForDocument:
                if (resultCode == RESULT_OK) {
                    Uri selectedPdf = data.getData();
                    try {
                        String path = CommonUtil.getPathFromURI(this, selectedPdf);
                        // The document is classified only by substrings of its resolved path, and
                        // all four recognised kinds are stored the same way through addData, which
                        // records the content URI's string, not the resolved path. Any other file
                        // shows a wrong-file toast and is not added; exceptions from the path
                        // lookup are caught and printed.
                        switch (checkFile(path)) {
                            case 1:
                                Toast.makeText(this, "Doc file", Toast.LENGTH_SHORT).show();
                                addData(selectedPdf);
                                break;
                            case 2:
                                Toast.makeText(this, "PPT file", Toast.LENGTH_SHORT).show();
                                addData(selectedPdf);
                                break;
                            case 3:
                                Toast.makeText(this, "Exel file", Toast.LENGTH_SHORT).show();
                                addData(selectedPdf);
                                break;
                            case 4:
                                Toast.makeText(this, "PDF file", Toast.LENGTH_SHORT).show();
                                addData(selectedPdf);
                                break;
                            default:
                                Toast.makeText(this, "Wrong file", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case reqCodeForAudio:
                if (resultCode == RESULT_OK) {
                    String audiopath = CommonUtil.getPathFromURI(this, data.getData());
                    addJsonObject(audiopath, 4);
                    tempArraySelectFile.add("audio");
                }
                break;

            // document picker result
            case FilePickerConst.REQUEST_CODE_DOC:
                // Each returned document path becomes a type 3 entry marked fromOnline no, named
                // by the text after its last slash. A path with no slash keeps its whole text as
                // the name, because lastIndexOf gives -1 and the substring starts at 0.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> docPaths = new ArrayList<>();
                    docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                    for (int i = 0; i < docPaths.size(); i++) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("type", 3);
                            object.put("file_path", docPaths.get(i));
                            object.put("file_name", docPaths.get(i).substring(docPaths.get(i).lastIndexOf("/")+1));
                            object.put("fromOnline", "no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        uploadFileArray.put(object);
                        tempArraySelectFile.add("document");
                    }
                }
                /**
                 * set adapter for document
                 */
                if(mAdapterAddRemarkAttachment==null) {
                    // The first path that creates the attachment adapter fixes its callbacks;
                    // later results only call updateAdapter. The adapters created here and in
                    // addJsonObject have empty delete and click handlers, while the one created in
                    // downloadRemarkAttachment handles server deletes and downloads.
                    mAdapterAddRemarkAttachment = new AdapterAddRemarkAttechmentList(AddUserRemarksFacultyAdminActivity.this, uploadFileArray, true, "AddAnnouncement", new AdapterAddRemarkAttechmentList.OnAnnouncementAttechmentDeleteEdit() {
                        @Override
                        public void OnAnnouncementAttechmentDeleteEditClicked(int position, String extra) {
                        }
                    }, new AdapterAddRemarkAttechmentList.OnAnnouncementAttachmentClickListener() {
                        @Override
                        public void OnAnnouncementAttechmentClicked(int attechmentPosition, String selectedFileName, String selectedFilePath) {
                        }
                    });
                    lvAddEventList.setAdapter(mAdapterAddRemarkAttachment);
                }else {
                    mAdapterAddRemarkAttachment.updateAdapter(uploadFileArray);
                }
                break;
            // photo picker result
            case FilePickerConst.REQUEST_CODE_PHOTO:
                if(resultCode == RESULT_OK) {
                    photosPath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // A missing or empty selection shows a toast and adds nothing.
                    if (photosPath!=null&&photosPath.size()>0){
                        for (int i = 0; i < photosPath.size(); i++) {
                            // Paths whose name guesses to an image MIME type are added as type 1;
                            // anything else goes through addData as a document, with the path
                            // parsed as a URI.
                            if (isImageFile(photosPath.get(i))){
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("type", 1);
                                    object.put("file_path", photosPath.get(i));
                                    object.put("file_name", photosPath.get(i).substring(photosPath.get(i).lastIndexOf("/")+1));
                                    object.put("fromOnline", "no");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploadFileArray.put(object);
                                tempArraySelectFile.add("image");
                            }else {
                                addData(Uri.parse(photosPath.get(i)));
                            }
                        }
                        /**
                         * set adapter for photos
                         */
                        if(mAdapterAddRemarkAttachment==null) {
                            mAdapterAddRemarkAttachment = new AdapterAddRemarkAttechmentList(AddUserRemarksFacultyAdminActivity.this, uploadFileArray, true, "AddAnnouncement", new AdapterAddRemarkAttechmentList.OnAnnouncementAttechmentDeleteEdit() {
                                @Override
                                public void OnAnnouncementAttechmentDeleteEditClicked(int position, String extra) {
                                }
                            }, new AdapterAddRemarkAttechmentList.OnAnnouncementAttachmentClickListener() {
                                @Override
                                public void OnAnnouncementAttechmentClicked(int attechmentPosition, String selectedFileName, String selectedFilePath) {
                                }
                            });
                            lvAddEventList.setAdapter(mAdapterAddRemarkAttachment);
                        }else {
                            mAdapterAddRemarkAttachment.updateAdapter(uploadFileArray);
                        }
                    }else {
                        Toast.makeText(getApplicationContext(),"Select Image !",Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
        // The superclass call runs for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The picker limit is the room left under three attachments; with one attachment already
     * listed, at most two more can be chosen. An empty preselection is passed, so earlier picks
     * are not shown as selected.
     */
    private void uploadDocument() {

        FilePickerBuilder.getInstance()
                .setMaxCount(3-uploadFileArray.length())
                .setSelectedFiles(new ArrayList<String>())
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);

    }

    /**
     * Photo picking uses the same three-attachment room, with the picker's own camera option
     * turned off; capture is offered separately in imageUploadDialog.
     */
    private void uploadPhotos() {
        Toast.makeText(this,"You can select upto "+(3-uploadFileArray.length())+" images.",Toast.LENGTH_SHORT).show();
        // photosPath is cleared and passed in as the preselection, so each pick starts empty;
        // onActivityResult later replaces the field with the returned list.
        photosPath.clear();
        FilePickerBuilder.getInstance()
                .setMaxCount(3-uploadFileArray.length())
                .setSelectedFiles(photosPath)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }

    /**
     * API 18 and below use ACTION_GET_CONTENT; from API 19, where ACTION_OPEN_DOCUMENT exists, the
     * document picker is used. Both routes return under reqCodeForAudio.
     */
    public void uploadAudio() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, reqCodeForAudio);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, reqCodeForAudio);
        }
    }

    /**
     * check true builds the photo choices and false the video choices. The choice is matched by
     * comparing the chosen label with the string resources, so those labels must stay distinct.
     */
    public void imageUploadDialog(final Boolean check) {
        final CharSequence[] options;
        if(check) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};

        }else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery), getString(R.string.cancel)};

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if(check){
            builder.setTitle(getString(R.string.choose_image));
        }else {
            builder.setTitle(getString(R.string.choose_video));
        }
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_photo))) {
                    File outputFile = null;
                    File root = getFilesDir();
                    // The photo goes to the app's files folder under a name built from the current
                    // Date's toString plus a fixed suffix. Its file URI is kept in outputFileURI
                    // for the result handler.
                    outputFile = new File(root, Calendar.getInstance().getTime() + "_MyCC.jpg");

                    outputFileURI = Uri.fromFile(outputFile);
                    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the app's file through its FileProvider: a file:// Uri
                    // handed to another app throws from Android 7.
                    i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddUserRemarksFacultyAdminActivity.this, getPackageName() + ".provider", outputFile));
                    i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(i, "Select Camera Picture"), reqCodeForCaptureImage);

                } else if (options[item].equals(getString(R.string.take_video))) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), reqCodeForCaptureVideo);
                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    // The gallery entry is shared by both dialogs; check decides whether the photo
                    // picker or a video content picker opens.
                    if (check) {
                        uploadPhotos();
                    } else {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, reqCodeForVideo);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            startActivityForResult(intent, reqCodeForVideo);
                        }
                    }
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Stores the URI's string form as the path with type 3 and labels it document. addJsonObject
     * sizes it with File.length, which returns 0 for a string that is not an existing file path,
     * so such entries always pass the size check.
     */
    public void addData(Uri selectedPdf) {
        String path = String.valueOf(selectedPdf);
        addJsonObject(path, 3);
        tempArraySelectFile.add("document");
    }

    /**
     * Substrings are checked in order and the first match wins. A path containing .docx also
     * contains .doc and returns 1, and a name such as notes.doc.pdf returns 1, not 4. Returns 0
     * when nothing matches, and a null path throws.
     */
    public static int checkFile(String path) {
        if (path.contains(".doc") || path.contains(".docx")) {
            return 1;
        } else if (path.contains(".ppt") || path.contains(".pptx")) {
            return 2;
        } else if (path.contains(".xls") || path.contains(".xlsx")) {
            return 3;
        } else if (path.contains(".pdf")) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * Adds one local attachment if it is under the size limit, then creates or refreshes the
     * attachment list. The kind label is appended to tempArraySelectFile by the caller, not here.
     */
    public void addJsonObject(String path, int type) {
        try {
            File file = new File(path);
            // Integer division truncates at each step. 26,214,399 bytes gives 25,599 KB and then
            // 24 MB, so it is accepted; 26,214,400 bytes gives exactly 25 MB and is rejected. A
            // missing file has length 0 and is accepted.
            long fileSizeInBytes = file.length();
            long fileSizeInKB = fileSizeInBytes / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;
            if (fileSizeInMB < 25) {    //     (1gb = 1024 mb, 1 mb = 1024 kb, 1 kb = 1024 bytes)
                JSONObject object = new JSONObject();
                try {
                    object.put("type", tempArraySelectFile);
                    object.put("type", type);
                    object.put("file_path", path);
                    object.put("file_name", path.substring(path.lastIndexOf("/")+1));
                    object.put("fromOnline", "no");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Local entries carry type, file_path, file_name and fromOnline no; server entries
                // added by downloadRemarkAttachment carry fromOnline yes.
                uploadFileArray.put(object);
                /**
                 * set adapter for attachments
                 */
                if(mAdapterAddRemarkAttachment==null) {
                    mAdapterAddRemarkAttachment = new AdapterAddRemarkAttechmentList(AddUserRemarksFacultyAdminActivity.this, uploadFileArray, true, "AddAnnouncement", new AdapterAddRemarkAttechmentList.OnAnnouncementAttechmentDeleteEdit() {
                        @Override
                        public void OnAnnouncementAttechmentDeleteEditClicked(int position, String extra) {
                        }
                    }, new AdapterAddRemarkAttechmentList.OnAnnouncementAttachmentClickListener() {
                        @Override
                        public void OnAnnouncementAttechmentClicked(int attechmentPosition, String selectedFileName, String selectedFilePath) {
                        }
                    });
                    lvAddEventList.setAdapter(mAdapterAddRemarkAttachment);
                }else {
                    mAdapterAddRemarkAttachment.updateAdapter(uploadFileArray);
                }
            } else {
                Toast.makeText(mContext, "Can't Add More Then 25 mb Video", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Guesses the MIME type from the file name alone and requires it to start with image. A .png
     * name yields image/png and passes; a name whose extension is not recognised gives null and
     * fails.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }
    /**
     * Each attachment button first checks the three-attachment cap. With three entries in
     * uploadFileArray, including those loaded from the server, it only shows a toast.
     */
    @OnClick({R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentVideo, R.id.btnAddEventAttachmentDocument, R.id.btnAddEventAttachmentAudio, R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddEventAttachmentDocument:
                if(uploadFileArray.length()<3){
                    uploadDocument();
                }else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentVideo:
                if(uploadFileArray.length()<3){
                    imageUploadDialog(false);
                }else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentAudio:
                if(uploadFileArray.length()<3){
                    uploadAudio();
                }else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentImage:
                if(uploadFileArray.length()<3){
                    imageUploadDialog(true);
                }else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAdd:
              canAddRemarks();
                break;

        }
    }

    /**
     * Checks the title, then the recipients, then the category, and stops at the first gap with a
     * toast. Type and date always have values (type starts at 1, date at today), so they are not
     * checked; the description and attachments are optional.
     */
    public void canAddRemarks(){

        if (edtTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_add_title), Toast.LENGTH_SHORT).show();
        } else if (mSelectedUserList.size() == 0) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_select_users), Toast.LENGTH_SHORT).show();
        } else if (mSelectedCategoryId == -1) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_select_category), Toast.LENGTH_SHORT).show();
        } else {
            showPublishRemarkConfirmDialog();
        }
    }
    /**
     * Summarises the recipient count, visibility and whether any attachment exists before
     * publishing. setCancelable(false) leaves only Yes or Cancel to close it, and Yes hands over
     * to the background publish, which finishes the activity.
     */
    private void showPublishRemarkConfirmDialog() {
        String attechmetnDialog = "NO";
        if (uploadFileArray.length() > 0) {
            attechmetnDialog = "YES";
        }else {
            attechmetnDialog = "NO";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_remark_publish);
        // For example, three recipients, a private remark and one attachment give Total users
        // selected 3, Remark As followed by the Private string, and Attachments YES.
        builder.setMessage("Total users selected :  " + mSelectedUserList.size() +
                "\nRemark As :  " + (rbPrivate.isChecked() ? getResources().getString(R.string.Private) : getResources().getString(R.string.Public)) +
                "\nAttachments :  " + attechmetnDialog);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doUploadCallWebserviceUserRemarksPublish();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    // Web Services Call Below ////
    private void callWebserviceSearchUserList() {
        /**
         * Internet Connection Checking
         */
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            // Without a connection the method returns before the spinner is shown or the popup is
            // touched.
            return;
        }

        /**
         * ProgressBar Start
         */
        progressBar.setVisibility(View.VISIBLE);

        /**
         * Variable Declaration
         */
        String nameFilter = null;
        String mobileFilter = null;
        String groupFilter = null;
        String userFilter = null;
        // Exactly one of the four filter parameters gets the search text, chosen by
        // mSearchCategoryType, and the others stay null. A mobile-number search, for example,
        // sends the text only as the second argument.
        switch (mSearchCategoryType) {
            case 1:
                nameFilter = searchText;
                break;
            case 2:
                mobileFilter = searchText;
                break;
            case 3:
                groupFilter = searchText;
                break;
            case 4:
                userFilter = searchText;
                break;
            default:
                nameFilter = searchText;
                break;
        }

        /**
         * Webservice Call
         */
        searchUserProfileCall = ApiController.getAPIInterface().getSearchUserList(
                nameFilter,
                mobileFilter,
                groupFilter,
                userFilter,
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getUserId(),
                CommonUtils.GetData.getYearId()
        );
        searchUserProfileCall.enqueue(new retrofit2.Callback<SearchUserProfile>() {
            @Override
            public void onResponse(Call<SearchUserProfile> call, final Response<SearchUserProfile> response) {
                if (response == null) {
                    return;
                }

                mSearchUserProfile = response.body();

                // Status 0 means success. Statuses that Constant.checkJwtTokenStatus recognises
                // lead to a token refresh that repeats this same search; anything else hides the
                // spinner, closes the popup and shows the server message.
                if (mSearchUserProfile.getStatus() == 0) {
                    // The result list is replaced on a worker thread, and join blocks this
                    // callback until it finishes, so the popup built next always sees the new
                    // contents. An empty result clears the list instead of keeping old matches.
                    Thread searchThread = new Thread() {
                        @Override
                        public void run() {
                            if (!mSearchUserProfile.getData().isEmpty()) {
                                mSearchUserList.clear();
                                mSearchUserList.addAll(mSearchUserProfile.getData());
                            } else {
                                mSearchUserList.clear();
                            }
                        }
                    };

                    searchThread.start();
                    try {
                        searchThread.join();
                        // The first successful search creates the popup, shows it below the search
                        // field and locks the outer scroll view. Later searches while it is open
                        // only refresh the adapter.
                        if (suggestionPopup == null) {
                            scrollview.setScrollingEnabled(false);
                            suggestionPopup = new SuggetedUserCardPopup(edtSearchUser.getContext(), mSearchItemListAdapter);
                            suggestionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                            // Up to three results wrap their content; more results fix the height
                            // at 550. For example, five matches get the fixed height and scroll
                            // inside it.
                            suggestionPopup.setHeight(mSearchUserList.size() <= 3 ? ViewGroup.LayoutParams.WRAP_CONTENT : 550);
                            suggestionPopup.showOnAnchor(edtSearchUser, 2, 0, true);

                            suggestionPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                            suggestionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                            // Dismissal is the only place suggestionPopup goes back to null, which
                            // re-enables the card toggles that check it and the outer scrolling.
                            suggestionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    suggestionPopup = null;

                                    scrollview.setScrollingEnabled(true);
                                }
                            });
                            // Not focusable, so the search field keeps focus and the keyboard
                            // while the results are shown.
                            suggestionPopup.setFocusable(false);
                            suggestionPopup.setElevation(16);
                            suggestionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            progressBar.setVisibility(View.GONE);
                        } else {
                            scrollview.setScrollingEnabled(false);
                            mSearchItemListAdapter.notifyDataSetChanged();

                            progressBar.setVisibility(View.GONE);
                        }

                    } catch (InterruptedException e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                } else if (Constant.checkJwtTokenStatus(mSearchUserProfile.getStatus())) {
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    authorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceSearchUserList(), mSearchUserProfile.getStatus());
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (suggestionPopup != null) {
                        suggestionPopup.dismiss();
                    }
                    CommonUtils.showToast(mSearchUserProfile.getMsg());
                }
            }

            // A cancelled call is only logged; any other failure hides the spinner and goes
            // through CommonUtils.apiResultFailureProcedure.
            @Override
            public void onFailure(Call<SearchUserProfile> call, Throwable t) {
                /**
                 * Webservice Failure Handling
                 */
                if (call.isCanceled()) {
                    Logger.e(TAG, "request was cancelled");
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    CommonUtils.apiResultFailureProcedure(t);
                    Logger.e(TAG, "other larger issue, i.e. no network connection?");
                }
            }
        });
    }

    /**
     * Loads the type and category choices for the current role and institute. In edit mode this
     * response starts the edit-flag and remark-details requests, so the remark is filled in only
     * after the choice lists exist to be highlighted.
     */
    private void callWebserviceRemarkTypeCategoryList() {
        /**
         * Internet Connection Checking
         */
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        /**
         * ProgressBar Start
         */
        progressBar.setVisibility(View.VISIBLE);
        // When called from initialization, onCreate has not yet assigned remarkID, so this sees 0
        // and shows no dialog. The response handler runs later and sees the assigned value.
        if (remarkID != 0) {
            showProgressDialog();
        }

        /**
         * Webservice Call
         */

        Call<UserRemarkTypeCategoryModel> call = ApiController.getAPIInterface().getUserRemarkTypeCategoryList(
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId()
        );
        call.enqueue(new retrofit2.Callback<UserRemarkTypeCategoryModel>() {
            @Override
            public void onResponse(Call<UserRemarkTypeCategoryModel> call, final Response<UserRemarkTypeCategoryModel> response) {
                if (response == null) {
                    return;
                }

                mUserRemarkTypeCategoryModel = response.body();

                // Both lists are cleared before the status check, so a failed response leaves them
                // empty rather than stale.
                mRemarkTypeList.clear();
                mRemarkCategoryList.clear();
                if (mUserRemarkTypeCategoryModel.getStatus() == 0) {
                    mRemarkTypeList.addAll(mUserRemarkTypeCategoryModel.getTypes());
                    mRemarkCategoryList.addAll(mUserRemarkTypeCategoryModel.getCategories());

                    mAdapterRemarkType.notifyDataSetChanged();
                    mAdapterRemarkCategory.notifyDataSetChanged();

                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);

                    CommonUtils.showToast(mUserRemarkTypeCategoryModel.getMsg());
                }

                if (remarkID != 0) {
                    hideProgressDialog();
                }

                // Whatever the status, edit mode then requests the edit flag and the remark
                // details. The details response sets the selected type and category and refreshes
                // both adapters.
                if (remarkID != 0) {
                    callWebserviceEditFlagofDynamicRemark();
                    callWebserviceRemarkViewDetails();
                }

                // Toggles the type card once the choices are loaded; from the collapsed state set
                // in initTypeExapanCard this opens it.
                btToggleTypeList.performClick();
            }

            @Override
            public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable t) {
                /**
                 * Webservice Failure Handling
                 */
                progressBar.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    // Stores the remark in preferences and hands the upload to PublishUserRemarkService
    private void doUploadCallWebserviceUserRemarksPublish(){

        // Recipient IDs are joined from the selected users' institute user IDs. For IDs 12 and 45,
        // List.toString gives [12, 45], the brackets are stripped to leave 12, 45, and the result
        // then goes through CommonUtils.removeWhiteSpace.
        List<String> SelectedUserList = new ArrayList<>();
        for (SearchUserProfile.DataBean selectedUserDataBean : mSelectedUserList) {
            SelectedUserList.add(String.valueOf(selectedUserDataBean.getInstitute_user_id()));
        }
        String var_institute_user_id = CommonUtils.removeWhiteSpace(SelectedUserList.toString().replace("[", "").replace("]", ""));

        // Every field is passed on through preferences under remark_ keys, and the service intent
        // carries no extras. remarkID 0 is this activity's add-mode value.
        SharedPreferenceUtil.putValue("remark_remark_id", String.valueOf(remarkID));
        SharedPreferenceUtil.putValue("remark_role_id", CommonUtils.GetData.getRoleId());
        SharedPreferenceUtil.putValue("remark_institute_id",CommonUtils.GetData.getInstituteId());
        SharedPreferenceUtil.putValue("remark_year_id",CommonUtils.GetData.getYearId());
        SharedPreferenceUtil.putValue("remark_institute_user_id",var_institute_user_id);
        SharedPreferenceUtil.putValue("remark_creator_id",CommonUtils.GetData.getInstituteUserId());
        SharedPreferenceUtil.putValue("remark_category_id", String.valueOf(mSelectedCategoryId));
        SharedPreferenceUtil.putValue("remark_type_id",String.valueOf(mSelectedTypeId));
        SharedPreferenceUtil.putValue("remark_date",String.valueOf(selectedFromDate));
        // Visibility and the two flags follow the same rule as the UI. A private remark sends 0
        // for public, achievement and notification whatever the checkboxes show; a public one
        // sends 1 for public and each checkbox's state for the other two.
        SharedPreferenceUtil.putValue("remark_is_public",rbPrivate.isChecked() ? "0" : "1");
        SharedPreferenceUtil.putValue("remark_institute_achievement",rbPrivate.isChecked() ? "0" : cbAddAsInstituteAchivment.isChecked() ? "1" : "0");
        SharedPreferenceUtil.putValue("remark_title",edtTitle.getText().toString());
        SharedPreferenceUtil.putValue("remark_description",edtDescription.getText().toString());
        SharedPreferenceUtil.putValue("remark_send_notification",rbPrivate.isChecked() ? "0" : cbSendNotification.isChecked() ? "1" : "0");
        // Attachments are stored as the JSON text of uploadFileArray, including server entries
        // marked fromOnline yes.
        SharedPreferenceUtil.putValue("remark_files",uploadFileArray.toString());
        SharedPreferenceUtil.save();

        Toast.makeText(this, R.string.selected_items_uploading_background, Toast.LENGTH_LONG).show();
        // finish follows immediately after startService, so the service has to read everything it
        // needs from the preferences written above.
        Intent intent = new Intent(mContext, PublishUserRemarkService.class);
        startService(intent);

        // REMARK_ID is removed so that opening the screen again without an extra starts a new
        // remark. RESULT_OK tells the caller that publishing was handed off, before any upload has
        // finished.
        SharedPreferenceUtil.remove("REMARK_ID");

        setResult(RESULT_OK);
        finish();
    }

    private void callWebserviceUserRemarksPublish() {
        /**
         * Internet Connection Checking
         */
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        /**
         * ProgressBar Start
         */
        btnAdd.setVisibility(View.GONE);
        progressbarAdd.setVisibility(View.VISIBLE);

        showProgressDialog();
        /**
         * Variable Declaration
         */
        String URL = "";
        if (remarkID == 0) {
            URL = "https://api.campus-app.example/api/v2/user_remark/add_remark";
        } else {
            URL = "https://api.campus-app.example/api/v2/user_remark/edit_remark";
        }

        List<String> SelectedUserList = new ArrayList<>();
        for (SearchUserProfile.DataBean selectedUserDataBean : mSelectedUserList) {
            SelectedUserList.add(String.valueOf(selectedUserDataBean.getInstitute_user_id()));
        }
        String var_institute_user_id = CommonUtils.removeWhiteSpace(SelectedUserList.toString().replace("[", "").replace("]", ""));

        Map<String, String> mStringPart = new HashMap<>();
        if (remarkID != 0) {
            mStringPart.put("remark_id", String.valueOf(remarkID));
        }
        mStringPart.put("role_id", CommonUtils.GetData.getRoleId());
        mStringPart.put("institute_id", CommonUtils.GetData.getInstituteId());
        mStringPart.put("year_id", CommonUtils.GetData.getYearId());
        mStringPart.put("institute_user_id", var_institute_user_id);
        mStringPart.put("creator_id", CommonUtils.GetData.getInstituteUserId());
        mStringPart.put("category_id", "" + mSelectedCategoryId);
        mStringPart.put("type_id", "" + mSelectedTypeId);
        mStringPart.put("date", selectedFromDate);
        mStringPart.put("is_public", rbPrivate.isChecked() ? "0" : "1");
        mStringPart.put("institute_achievement", rbPrivate.isChecked() ? "0" : cbAddAsInstituteAchivment.isChecked() ? "1" : "0");
        mStringPart.put("remark_title", edtTitle.getText().toString());
        mStringPart.put("remark_description", edtDescription.getText().toString());
        mStringPart.put("send_notification", rbPrivate.isChecked() ? "0" : cbSendNotification.isChecked() ? "1" : "0");

        JSONArray tempListForUploading = new JSONArray();
        for (int i = 0; i < uploadFileArray.length(); i++) {
            tempListForUploading.put(uploadFileArray.optJSONObject(i));
        }

        int compressedFilesArrayCount = tempListForUploading.length();
        File[] compressedFileArray = new File[compressedFilesArrayCount];

        long totalFileSize = 0;

        // only local files are compressed, already uploaded ones are skipped
        for (int i = 0; i < tempListForUploading.length(); i++) {
            if (!(tempListForUploading.optJSONObject(i).optString("file_path").contains("http://") || tempListForUploading.optJSONObject(i).optString("file_path").contains("https://") || tempListForUploading.optJSONObject(i).optString("file_path").contains("HTTP://") || tempListForUploading.optJSONObject(i).optString("file_path").contains("HTTPS://"))) {
                try {
                    compressedFileArray[i] = new Compressor(mContext)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .setDestinationDirectoryPath(CommonUtil.getUserRemarkPath(mContext) + "/compressed/")
                            .compressToFile(new File(tempListForUploading.optJSONObject(i).optString("file_path")));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        for (int i = 0; i < compressedFilesArrayCount; i++) {
            if (compressedFileArray[i] != null) {
                totalFileSize += compressedFileArray[i].length();
                Logger.d(TAG, "callWebserviceRemarkPublish: === " + compressedFileArray[i].getName() + " === size === " + compressedFileArray[i].length());
            }
        }
        Logger.d(TAG, "callWebserviceRemarkPublish: === final size === " + totalFileSize);

        createNotification(mContext, 8002, "0", "100");

        CommonUtils.logDebug("callWebserviceUSerRemarkPublish", URL, mStringPart);

        long finalTotalFileSize = totalFileSize;
        MultipartRequestJson multipartRequestMyGroup = new MultipartRequestJson(URL, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                hideProgressDialog();
                Logger.d(TAG, "callWebserviceAnnouncementPublish : onResponse: >> " + jsonObject.toString());
                if (jsonObject.optInt("status") == 0) {
                    if (remarkID == 0) {
                        Toast.makeText(mContext, getResources().getString(R.string.remark_published), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.remark_updated), Toast.LENGTH_SHORT).show();
                    }

                    createNotificationFinish(getApplicationContext(), 8002, getResources().getString(R.string.remark), getResources().getString(R.string.remark_added_successfully));
                    SharedPreferenceUtil.remove("REMARK_ID");
                    setResult(RESULT_OK);
                    finish();
                } else if (Constant.checkJwtTokenStatus(jsonObject.optInt("status"))) {
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    authorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceUserRemarksPublish(), jsonObject.optInt("status"));
                } else {
                    createNotificationFinish(getApplicationContext(), 8002, "Remark", "Upload Failed");
                    Toast.makeText(mActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
                btnAdd.setVisibility(View.VISIBLE);
                progressbarAdd.setVisibility(View.GONE);

                hideProgressDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                btnAdd.setVisibility(View.VISIBLE);
                progressbarAdd.setVisibility(View.GONE);

                hideProgressDialog();
                Toast.makeText(mActivity, R.string.internet_error, Toast.LENGTH_LONG).show();
            }
        }, compressedFileArray, mStringPart, "media[]", new MultipartRequestJson.IMultipartProgressListener() {
            @Override
            public void transferred(long transferredBytes, int progress) {
                mBuilder.setProgress(Math.round(finalTotalFileSize), Math.round(transferredBytes), false).setContentText(getSize(Math.round(transferredBytes)) + " / " + getSize(finalTotalFileSize));
                Logger.d(TAG, "onProgress: ==== transferred ==  " + Math.round(transferredBytes) + " === file === " + finalTotalFileSize + " === progress === " + progress);
                mNotifyManager.notify(8002, mBuilder.build());
            }
        });

        multipartRequestMyGroup.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(multipartRequestMyGroup, "callWebserviceUSerRemarkPublish");
    }

    /**
     * Fetches the remark being edited and copies it into the form: recipients, title, description,
     * type, category, visibility, achievement flag, date and attachments. It then opens all three
     * cards.
     */
    private void callWebserviceRemarkViewDetails() {
        /**
         * Internet Connection Checking
         */
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();
        /**
         * Variable Declaration
         */
        Call<UserRemarkDetailsModel> call = ApiController.getAPIInterface().getRemarkDetailsFacultyAdminModelList(
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getYearId(),
                remarkID
        );
        call.enqueue(new retrofit2.Callback<UserRemarkDetailsModel>() {
            @Override
            public void onResponse(Call<UserRemarkDetailsModel> call, final Response<UserRemarkDetailsModel> response) {
                if (response == null) {
                    return;
                }

                mUserRemarkDetailsModel = response.body();

                // The selection is cleared before the status check, so a failed load leaves no
                // recipients.
                mSelectedUserList.clear();
                if (mUserRemarkDetailsModel.getStatus() == 0) {
                    // Each remark user becomes a SearchUserProfile.DataBean, so edited remarks
                    // share the chip list and the publish step's ID extraction with searched
                    // users.
                    for (UserRemarkDetailsModel.RemarksBean.UsersBean data : mUserRemarkDetailsModel.getRemarks().getUsers()) {
                        mSelectedUserList.add(new SearchUserProfile.DataBean(data.getUser_id(), data.getId(), data.getName(), data.getProfile_pic(), data.getClassroom()));
                    }

                    edtTitle.setText(mUserRemarkDetailsModel.getRemarks().getTitle());
                    edtDescription.setText(mUserRemarkDetailsModel.getRemarks().getDescription());

                    // Setting the IDs here and calling notifyDataSetChanged below highlights the
                    // saved type and category in their lists.
                    mSelectedTypeId = mUserRemarkDetailsModel.getRemarks().getType().getId();
                    mSelectedCategoryId = mUserRemarkDetailsModel.getRemarks().getCategory().getId();

                    // When is_public is 0, checking rbPrivate fires its listener, which clears and
                    // hides the notification and achievement boxes; the achievement box is then
                    // set from the server value on the next line.
                    rbPublic.setChecked(mUserRemarkDetailsModel.getRemarks().getIs_public() == 1);
                    rbPrivate.setChecked(mUserRemarkDetailsModel.getRemarks().getIs_public() == 0);
                    cbAddAsInstituteAchivment.setChecked(mUserRemarkDetailsModel.getRemarks().getInstitute_achievement() == 1);

                    txtType.setText(mUserRemarkDetailsModel.getRemarks().getType().getName());
                    txtCategory.setText(mUserRemarkDetailsModel.getRemarks().getCategory().getName());

                    // The server date must be yyyy-MM-dd to parse. Otherwise the exception is
                    // printed and the field keeps its earlier text, while selectedFromDate holds
                    // the server value.
                    selectedFromDate = mUserRemarkDetailsModel.getRemarks().getSelect_date();

                    SimpleDateFormat inputFormatCompare = new SimpleDateFormat("yyyy-MM-dd");
                    String inputDateStrCompare = selectedFromDate;
                    SimpleDateFormat outputFormatCompare = new SimpleDateFormat("dd MMM yyyy");
                    try {
                        Date dateCompare = inputFormatCompare.parse(inputDateStrCompare);
                        String outputDateStrCompare = outputFormatCompare.format(dateCompare);
                        edtRemarkDate.setText(outputDateStrCompare);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Server attachments are not downloaded here. Each URL is classified and added
                    // to uploadFileArray marked fromOnline yes, except audio.
                    for (UserRemarkDetailsModel.RemarksBean.AttachmentBean aData : mUserRemarkDetailsModel.getRemarks().getAttachment()) {
                        String fileLocationLink = aData.getPath();
                        String fileName = URLUtil.guessFileName(fileLocationLink, null, null);
                        // The hidden .mycc folder on external storage is created if it is missing.
                        File extSDCard = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!extSDCard.exists()) {
                            extSDCard.mkdirs();
                        }
                        String destinationFileLocation = CommonUtil.getUserRemarkPath(mContext) + fileName;

                        downloadRemarkAttachment(fileLocationLink, fileName, destinationFileLocation);
                    }

                    // Setting the adapter again refreshes the chip list after its contents were
                    // replaced.
                    rvSelectedUser.setAdapter(mAdapterAddRemarkSelectedUserList);
                    mAdapterRemarkType.notifyDataSetChanged();
                    mAdapterRemarkCategory.notifyDataSetChanged();

                    // Each arrow is turned to its open angle, while expandCards opens the three
                    // cards directly, without going through the toggle handlers.
                    btToggleCategoryList.animate().setDuration(200).rotation(180);
                    btToggleSelectedUserList.animate().setDuration(200).rotation(180);
                    btToggleTypeList.animate().setDuration(200).rotation(180);

                    expandCards(nestedScrollViewSearchUser, lytExpandListSelectedUser);
                    expandCards(nsvType, lytExpandTypeList);
                    expandCards(nsvCategory, lytExpandCategoryList);


                } else {
                    CommonUtils.showToast(mUserRemarkDetailsModel.getMsg());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<UserRemarkDetailsModel> call, Throwable t) {
                /**
                 * Webservice Failure Handling
                 */
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Classifies a server attachment by its URL's extension and lists it as an existing
     * attachment; no file is fetched here, only when the entry is tapped. Unknown extensions get
     * type 1001 with an empty label and are still listed, while audio, type 4, is left out.
     */
    public void downloadRemarkAttachment(String document_path, String fileName, String destination_file_name) {
        Context context = MyApplication.getAppContext();
        // Comparisons ignore case, so JPG and jpg both map to image; an extension matching no list
        // falls to the final else.
        String currentExt = CommonUtils.getFileExt(document_path);

        int type = 0;

        String valid_attachment = "document";
        type = 3;
        if (currentExt.equalsIgnoreCase("jpg") || currentExt.equalsIgnoreCase("png") || currentExt.equalsIgnoreCase("jpeg") || currentExt.equalsIgnoreCase("gif") || currentExt.equalsIgnoreCase("eps") || currentExt.equalsIgnoreCase("bmp") || currentExt.equalsIgnoreCase("tif") || currentExt.equalsIgnoreCase("tiff")) {
            valid_attachment = "image";
            type = 1;
        } else if (currentExt.equalsIgnoreCase("avi") || currentExt.equalsIgnoreCase("flv") || currentExt.equalsIgnoreCase("wmv") || currentExt.equalsIgnoreCase("mov") || currentExt.equalsIgnoreCase("mp4") || currentExt.equalsIgnoreCase("mpg") || currentExt.equalsIgnoreCase("mpeg") || currentExt.equalsIgnoreCase("3g2") || currentExt.equalsIgnoreCase("flv") || currentExt.equalsIgnoreCase("3gp")) {
            valid_attachment = "video";
            type = 2;
        } else if (currentExt.equalsIgnoreCase("pdf") || currentExt.equalsIgnoreCase("odf") || currentExt.equalsIgnoreCase("doc") || currentExt.equalsIgnoreCase("docx") || currentExt.equalsIgnoreCase("odt") || currentExt.equalsIgnoreCase("ods") || currentExt.equalsIgnoreCase("ppt") || currentExt.equalsIgnoreCase("pptx") || currentExt.equalsIgnoreCase("html") || currentExt.equalsIgnoreCase("htm") || currentExt.equalsIgnoreCase("txt") || currentExt.equalsIgnoreCase("xls") || currentExt.equalsIgnoreCase("xlsx")) {
            valid_attachment = "document";
            type = 3;
        } else if (currentExt.equalsIgnoreCase("mp3") || currentExt.equalsIgnoreCase("ogg") || currentExt.equalsIgnoreCase("aac") || currentExt.equalsIgnoreCase("wma") || currentExt.equalsIgnoreCase("flac")) {
            valid_attachment = "audio";
            type = 4;
        } else {
            valid_attachment = "";
            type = 1001;
        }

        // audio attachments are not listed
        if (type != 4) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", type);
                object.put("file_path", document_path);
                object.put("file_name", fileName);
                object.put("fromOnline", "yes");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // uploadFileArray and tempArraySelectFile grow together here, keeping index i in both
            // about the same attachment; the delete handler relies on this when it removes by
            // position.
            uploadFileArray.put(object);
            tempArraySelectFile.add(valid_attachment);
            // The edit-mode adapter, with real delete and download handlers, is created only if no
            // earlier path created one; otherwise the existing adapter keeps its handlers and is
            // just refreshed.
            if (mAdapterAddRemarkAttachment == null) {
                mAdapterAddRemarkAttachment = new AdapterAddRemarkAttechmentList(mActivity, uploadFileArray, true, "AddARemarkEDIT", new AdapterAddRemarkAttechmentList.OnAnnouncementAttechmentDeleteEdit() {
                    @Override
                    public void OnAnnouncementAttechmentDeleteEditClicked(int position, String s) {
                        // The delete callback passes a file name, which is matched against the
                        // name guessed from each server attachment's path. The last match wins,
                        // and this starting value is passed on when nothing matches.
                        int attechmentID = 1000000000;
                        for (UserRemarkDetailsModel.RemarksBean.AttachmentBean aData : mUserRemarkDetailsModel.getRemarks().getAttachment()) {
                            String fileLocationLink = aData.getPath();
                            String fileName = URLUtil.guessFileName(fileLocationLink, null, null);
                            if (fileName.equals(s)) {
                                attechmentID = aData.getId();
                            }
                        }
                        showDeleteAttachmentFromEditDialog(attechmentID, position);
                    }
                }, new AdapterAddRemarkAttechmentList.OnAnnouncementAttachmentClickListener() {
                    @Override
                    public void OnAnnouncementAttechmentClicked(int attechmentPosition, String fileName, String firebaseLink) {
                        // Tapping an attachment downloads it only in edit mode, into the remark
                        // folder under its file name.
                        if (remarkID != 0) {
                            File extSDCard = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");

                            if (!extSDCard.exists()) {
                                // Make it, if it doesn't exit
                                extSDCard.mkdirs();
                            }

                            final String fileDesPath = CommonUtil.getUserRemarkPath(context) + fileName;
                            CommonUtils.downloadFile(firebaseLink, fileName, fileDesPath);
                        }
                    }
                });
                lvAddEventList.setAdapter(mAdapterAddRemarkAttachment);
            } else {
                mAdapterAddRemarkAttachment.updateAdapter(uploadFileArray);
            }
        }
    }

    /**
     * Confirms a permanent delete on the server; the local list changes only after the server
     * reports success.
     */
    private void showDeleteAttachmentFromEditDialog(int attechementID, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.deleteAttechementPemanatlyFromEdit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callWebserviceRemarkAttachmentDelete(attechementID, position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void callWebserviceRemarkAttachmentDelete(int attachmentID, int attechmentPosition) {
        /**
         * Internet Connection Checking
         */
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        /**
         * ProgressBar Start
         */

        showProgressDialog();
        /**
         * Webservice Call
         */
        Call<GenericAPIResponse> call = ApiController.getAPIInterface().getRemarkAttachmentDeleteModel(attachmentID, remarkID);
        call.enqueue(new retrofit2.Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, final Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }

                GenericAPIResponse mGenericAPIResponse = response.body();

                // Status 0 means success: the entry at the adapter position is removed from both
                // parallel lists and the adapter is given the new array.
                if (mGenericAPIResponse.getStatus() == 0) {
                    // A position equal to this value skips the local removal but still shows the
                    // removed toast.
                    if (attechmentPosition != 10000000) {
                        // The result of Utility.remove replaces the static field, so the adapter
                        // is handed that instance on the next two lines.
                        uploadFileArray = Utility.remove(attechmentPosition, uploadFileArray);
                        tempArraySelectFile.remove(attechmentPosition);

                        mAdapterAddRemarkAttachment.adapterCustomizeUploadData(uploadFileArray);
                        mAdapterAddRemarkAttachment.updateAdapter(uploadFileArray);
                    }
                    CommonUtils.showToast(getResources().getString(R.string.attechment_remove));
                } else {
                    CommonUtils.showToast(mGenericAPIResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                /**
                 * Webservice Failure Handling
                 */
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Opens a card without touching its arrow or the expand flag, then scrolls the given view to
     * the card's bottom when the animation ends. The parameters shadow the fields with the same
     * names.
     */
    public void expandCards(final NestedScrollView nsvCategory, final LinearLayout lytExpandCategoryList) {
        ViewAnimation.expand(lytExpandCategoryList, new ViewAnimation.AnimListener() {
            @Override
            public void onFinish() {
                nestedScrollTo(nsvCategory, lytExpandCategoryList);
            }
        });
    }

    /**
     * Shows an ongoing progress notification on the UPLOADNOTIFICATIONS channel and keeps the
     * builder and manager in static fields for later progress updates. downloaded and total are
     * parsed as integers: empty strings fall back to 0 and 100, and other non-numeric text throws
     * NumberFormatException.
     */
    public static void createNotification(Context context, int intNotificationId, String downloaded, String total) {
        mBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        // For example, downloaded 0 and total 100 give a bar at 0 of 100 with the text 0 / 100; an
        // empty total gives a maximum of 100 and no text.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Uploading...").setWhen(0).setAutoCancel(false).setOngoing(true).setContentTitle("Uploading...").setWhen(getTimeMilliSec("")).setSound(null).setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(Integer.valueOf(total.isEmpty() ? "100" : total), Integer.valueOf(downloaded.isEmpty() ? "0" : downloaded), false).setContentText(!total.isEmpty() ? downloaded + " / " + total : "");

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26). The channel is created at
        // low importance with sound and vibration off, and creating it again with the same ID on
        // later calls is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotifyManager.createNotificationChannel(channel);
        }

        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    /**
     * Replaces the shared builder with a finished notification under the same ID, with no progress
     * bar and not ongoing, so it takes the place of the notification shown by createNotification.
     */
    public static void createNotificationFinish(Context context, int intNotificationId, String title, String description) {
        mBuilder = new NotificationCompat.Builder(context, "UPLOADNOTIFICATIONS");
        Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setTicker("Uploading...").setWhen(0).setAutoCancel(false).setContentTitle(title).setWhen(getTimeMilliSec("")).setSound(null).setContentText(description).setSmallIcon(R.mipmap.ic_launcher);

        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("UPLOADNOTIFICATIONS", "My Notifications", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(context.getResources().getString(R.string.app_name) + " Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotifyManager.createNotificationChannel(channel);
        }

        mNotifyManager.notify(intNotificationId, mBuilder.build());
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss timestamp with English names; any text that does not match the
     * pattern, including an empty string, returns 0.
     */
    private static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = dateFormat.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Formats a byte count as megabytes with two decimals: 1,572,864 bytes is 1536 KB, which is
     * 1.5 MB, shown as 1.50 MB.
     */
    public static String getSize(long size) {
        DecimalFormat dec = new DecimalFormat("0.00");

        return dec.format((size / 1024.0) / 1024.0).concat(" MB");
    }

    /**
     * Asks whether the institute has custom remark fields; unlike the other calls here, success is
     * status 1. When the flag is set the option icon appears and opens the returned URL through
     * AllWebViewUrlClass with code 13; otherwise the icon is hidden.
     */
    private void callWebserviceRemarkWebViewRights() {
        /**
         * Internet Connection Checking
         */
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        /**
         * ProgressBar Start
         */
        progressBar.setVisibility(View.VISIBLE);
        // As with the type/category call, a call from initialization sees remarkID still 0 here.
        if (remarkID != 0) {
            showProgressDialog();
        }

        /**
         * Webservice Call
         */
        Call<UserRemarkFlagForWebviewModel> call = ApiController.getAPIInterface().getAddRemarkFlagForWebview(
                CommonUtils.GetData.getInstituteId()
        );
        call.enqueue(new retrofit2.Callback<UserRemarkFlagForWebviewModel>() {
            @Override
            public void onResponse(Call<UserRemarkFlagForWebviewModel> call, final Response<UserRemarkFlagForWebviewModel> response) {
                if (response == null) {
                    return;
                }

                UserRemarkFlagForWebviewModel flagModel = response.body();
                if (flagModel.getStatus() == 1) {
                    if (flagModel.getData().isCustomfield()) {
                        ivRemarkOption.setVisibility(View.VISIBLE);
                        ivRemarkOption.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AllWebViewUrlClass mAllWebViewUrlClass = new AllWebViewUrlClass();
                                mAllWebViewUrlClass.callWebIntent(mActivity, mAllWebViewUrlClass.FLAG_USER_REMARKS_FLAG, flagModel.getData().getUrl());
                            }
                        });
                    } else {
                        ivRemarkOption.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onFailure(Call<UserRemarkFlagForWebviewModel> call, Throwable t) {
                /**
                 * Webservice Failure Handling
                 */
                progressBar.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Edit-mode counterpart of the rights check: it sends the remark ID and opens its URL with
     * code 14. This response and the add-mode one both set the icon's click listener, so whichever
     * is handled last decides where it leads.
     */
    private void callWebserviceEditFlagofDynamicRemark() {
        /**
         * Internet Connection Checking
         */
        if (!com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        /**
         * ProgressBar Start
         */
        progressBar.setVisibility(View.VISIBLE);
        if (remarkID != 0) {
            showProgressDialog();
        }

        /**
         * Webservice Call
         */
        Call<UserRemarkFlagForWebviewModel> call = ApiController.getAPIInterface().getEditRemarkFlagForWebview(
                CommonUtils.GetData.getInstituteId(),
                remarkID
        );
        call.enqueue(new retrofit2.Callback<UserRemarkFlagForWebviewModel>() {
            @Override
            public void onResponse(Call<UserRemarkFlagForWebviewModel> call, final Response<UserRemarkFlagForWebviewModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response == null) {
                    return;
                }

                UserRemarkFlagForWebviewModel flagModel = response.body();
                if (flagModel.getStatus() == 1) {
                    if (flagModel.getData().isCustomfield()) {
                        ivRemarkOption.setVisibility(View.VISIBLE);
                        ivRemarkOption.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AllWebViewUrlClass mAllWebViewUrlClass = new AllWebViewUrlClass();
                                mAllWebViewUrlClass.callWebIntent(mActivity, mAllWebViewUrlClass.FLAG_USER_EDIT_REMARKS_FLAG, flagModel.getData().getUrl());
                            }
                        });
                    } else {
                        ivRemarkOption.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onFailure(Call<UserRemarkFlagForWebviewModel> call, Throwable t) {
                /**
                 * Webservice Failure Handling
                 */
                progressBar.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
