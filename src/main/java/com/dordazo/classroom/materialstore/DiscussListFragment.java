package com.dordazo.classroom.materialstore;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.dordazo.R;
import com.dordazo.classroom.adapter.material.DiscussListAdapter;
import com.dordazo.classroom.model.DiscussionModel;
import com.dordazo.classroom.model.MaterialListModel;
import com.dordazo.classroom.model.MaterialStoreModel;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleTransform;
import com.dordazo.common.utils.MyProgressDialog;
import com.dordazo.common.utils.Utils;
import com.dordazo.common.utils.Validations;
import com.dordazo.webservice.VolleyResponseListener;
import com.dordazo.webservice.VolleyStringRequest;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Create it through newInstance so the two models live in the fragment's arguments; the empty
 * constructor is the one the framework calls when it recreates the fragment.
 */
public class DiscussListFragment extends BaseFragment {

    /**
     * Bundle keys for the store model and the material model; onCreate reads back under the same
     * keys that newInstance writes.
     */
    private static final String    ARG_MATERIAL        = "material_list";
    private static final String    ARG_MATERIAL_DETAIL = "material_detail";
    private              ListView  lvDiscuss;
    private              ViewGroup lvHeader;
    private View mainView;
    private ImageView ivUserImage;
    private TextView  tvIndex, tvStoreName, tvStoreCreatedOn, txtNoDiscussionFound, tvDescription, tvNoDiscussFound;
    private TextView  tvUserName;
    private TextView tvMaterialName,tvStatus,tvDownloadCounts,tvMaterialType,tvAverageRating,tvDownloadOpen,tvWatchList;
    private ImageView ivWatchList, ivShare;
    private LinearLayout llWatchList,llDownloadOrOpen,llWatchListDownload;
    private RatingBar rbMaterial;
    private DiscussListAdapter adapter;
    private Button btnPostComment;
    /**
     * Scratch holder, reassigned to a fresh model for every parsed comment, so each list entry is
     * its own object.
     */
    private DiscussionModel objDiscuss = new DiscussionModel();
    /**
     * Replaced by a new list on every successful fetch and handed to the adapter; the swipe
     * handler and the error path read and clear it.
     */
    private ArrayList<DiscussionModel> DiscussList = new ArrayList<>();

    /**
     * These start as empty models so the getters have an object even when no arguments were set;
     * onCreate overwrites them from the bundle.
     */
    private MaterialStoreModel objMaterialStore=new MaterialStoreModel();
    private MaterialListModel objMaterial=new MaterialListModel();
    /**
     * isRated is cleared each time the rating dialog opens and set by its change listener, and
     * Submit refuses until it is true. isAddedToWatchList picks the dialog text, the endpoint and
     * the icon, and flips only on a successful server reply.
     */
    private boolean isRated = false,isAddedToWatchList=false;
    /**
     * Guards registerReceiver so that repeated downloads register the receiver once, and tells
     * onDestroy whether there is anything to unregister.
     */
    private boolean isReceiverRegistered = false;
    /**
     * The user's own rating: parsed from the model, changed live by the dialog's bar, and sent by
     * API_GiveRating.
     */
    private float givenRating = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The layout's own progress bar, shown and hidden by API_IncreaseDownloadCount; the dialogs
     * use their own bars.
     */
    private ProgressBar mProgressBar;

    public DiscussListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DiscussListFragment.
     */
    public static DiscussListFragment newInstance(MaterialStoreModel MaterialStore, MaterialListModel MaterialList) {
        // Both models are stored as Serializable values so they stay with the fragment's arguments
        // when the system recreates it.
        DiscussListFragment fragment = new DiscussListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MATERIAL, MaterialStore);
        args.putSerializable(ARG_MATERIAL_DETAIL, MaterialList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two models before onCreateView binds them; without arguments the empty default
     * models stay in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            objMaterialStore = (MaterialStoreModel) getArguments().getSerializable(ARG_MATERIAL);
            objMaterial = (MaterialListModel) getArguments().getSerializable(ARG_MATERIAL_DETAIL);
        }
    }

    /**
     * Registered by RegisterReceiver for the DownloadManager completion broadcast. It reads the
     * material id and relative path from the "DownloadIDS" preferences, not from the intent, and
     * reports the download to the server only when a path was saved and the network is up.
     */
    BroadcastReceiver onCompleteInDiscussList = new BroadcastReceiver() {

        public void onReceive(Context ctxt, Intent intent) {

            SharedPreferences sharedPreferences = mActivity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
            String savedId = sharedPreferences.getString("savedId", "");
            String filePath = sharedPreferences.getString("filePath", "");

            // The default "" means no path was saved, so no count update is sent.
            if (filePath != null && filePath.length() > 0) {
                if (Validations.isInternetAvailable(mActivity, true)) {
                    API_IncreaseDownloadCount(savedId);
                }
                File file = new File(filePath);

            }
        }
    };

    /**
     * The view is built once and kept in mainView. A later call reuses it, reloads the comments
     * and rebinds every value and listener from the current models.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (mainView == null) {
            // First creation only: inflate the layout, find every view, seed the watch-list flag
            // and set the refresh colors.
            mainView = inflater.inflate(R.layout.fragment_discuss_list, container, false);
            lvDiscuss = (ListView) mainView.findViewById(R.id.fragment_discuss_lv_comments);
            mProgressBar = (ProgressBar) mainView.findViewById(R.id.fragment_discuss_progressbar);

            // The details block is inflated as a non-selectable list header, so it scrolls with
            // the comments; passing lvDiscuss with attach set to false only supplies layout
            // params.
            lvHeader = (ViewGroup) mActivity.getLayoutInflater().inflate(R.layout.header_discuss_list, lvDiscuss, false);
            lvDiscuss.addHeaderView(lvHeader, null, false);
            ((FragmentHelperActivity) getActivity()).tvMaterialTitle.setText(getString(R.string.app_name));

            ivUserImage = (ImageView) mainView.findViewById(R.id.fragment_discuss_list_iv_user_image);
            tvUserName = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_user_name);
            tvIndex = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_index);
            tvStoreName = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_store_name);
            tvStoreCreatedOn = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_store_created_on);
            txtNoDiscussionFound = (TextView) mainView.findViewById(R.id.txtNoDiscussionFound);
            tvDescription = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_description);

            tvNoDiscussFound = (TextView) mainView.findViewById(R.id.fragment_discuss_tv_no_comment_found);
            tvNoDiscussFound.setText(mActivity.getResources().getString(R.string.no_discuss_fount));

            tvMaterialName = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_material_name);
            tvStatus = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_status);
            tvDownloadCounts = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_download_count);
            tvMaterialType = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_type);
            tvAverageRating = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_average_rating);
            tvDownloadOpen = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_download_open);
            tvWatchList = (TextView) mainView.findViewById(R.id.fragment_discuss_list_tv_watchlist);

            llWatchList = (LinearLayout) mainView.findViewById(R.id.fragment_discuss_list_ll_watchlist);
            llDownloadOrOpen = (LinearLayout) mainView.findViewById(R.id.fragment_discuss_list_ll_download_open);
            llWatchListDownload = (LinearLayout) mainView.findViewById(R.id.fragment_discuss_list_ll_watchlist_download);

            ivWatchList = (ImageView) mainView.findViewById(R.id.fragment_discuss_list_iv_watchlist);
            ivShare = (ImageView) mainView.findViewById(R.id.fragment_discuss_list_iv_share);
            rbMaterial = (RatingBar) mainView.findViewById(R.id.fragment_discuss_list_ratingBar);
            btnPostComment = (Button) mainView.findViewById(R.id.fragment_discuss_list_btn_post_comment);
            // Seeded once here. After this only API_AddRemoveWatchList changes the flag, and
            // objMaterial's own value is not updated.
            isAddedToWatchList = objMaterial.isAddedToWatchlist();

            mSwipeRefreshLayout = (SwipeRefreshLayout) mainView.findViewById(R.id.activity_main_swipe_refresh_layout);

            // Set the color scheme of the SwipeRefreshLayout by providing 4 color resource ids.
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.popup_red,
                    R.color.popup_yellowGreen,
                    R.color.popup_orange,
                    R.color.popup_sky);
        } else {
            // A reused view is first detached from its old container, because a view can have only
            // one parent and adding one that is still attached throws.
            if (mainView != null && mainView.getParent() != null) {
                ((ViewGroup) mainView.getParent()).removeView(mainView);
            }
        }

        // Comments are requested on every view creation while online; offline, the list shows only
        // what the new adapter is given.
        if (Utility.isOnline(mContext)) {
            API_GetDiscussion();
        }

        String userImage=objMaterial.getUserImage();

        // With an avatar URL, Picasso loads it cropped to a square of the thirty dimension and
        // made round, showing the launcher icon while it loads and if it fails; with no URL, the
        // launcher icon is drawn the same way.
        if (userImage!=null&&userImage.length()>0){
            Picasso.with(mContext)
                    .load(userImage)
                    .centerCrop()
                    .resize((int) mContext.getResources().getDimension(R.dimen.thirty), (int) mContext.getResources().getDimension(R.dimen.thirty))
                    .noFade()
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(ivUserImage);
        }
        else {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .noFade()
                    .transform(new CircleTransform())
                    .centerCrop()
                    .resize((int) mContext.getResources().getDimension(R.dimen.thirty), (int) mContext.getResources().getDimension(R.dimen.thirty))
                    .into(ivUserImage);

        }

        tvIndex.setText(objMaterialStore.getIndex());
        tvStoreName.setText(objMaterialStore.getStoreName());
        tvStoreCreatedOn.setText(objMaterialStore.getOnCreate());

        tvUserName.setText(objMaterial.getUserName());
        tvUserName.setText(objMaterial.getUserName());

        tvMaterialType.setText(objMaterial.getFileType());
        tvMaterialName.setText(objMaterial.getMaterialName());
        // A null or empty description shows " - " so the field is not blank.
        if(objMaterial.getMaterialDescription()!=null&&objMaterial.getMaterialDescription().length()>0) {
            tvDescription.setText(objMaterial.getMaterialDescription());
        }else{
            tvDescription.setText(" - ");
        }

        // The downloaded flag picks the OPEN label on a blue background, otherwise DOWNLOAD on
        // light gray; API_IncreaseDownloadCount sets the same OPEN state after a download
        // completes.
        if(objMaterial.isDownloaded()){
            tvDownloadOpen.setText(mContext.getResources().getString(R.string.OPEN));
            llWatchListDownload.setBackgroundColor(mContext.getResources().getColor(R.color.bg_blue_transparent));
        }else{
            tvDownloadOpen.setText(mContext.getResources().getString(R.string.DOWNLOAD));
            llWatchListDownload.setBackgroundColor(mContext.getResources().getColor(R.color.bg_light_gray));
        }

        // Picks the icon from isAddedToWatchList, which is seeded from the model when the view is first built.
        // API_AddRemoveWatchList relies on this flag to choose its endpoint.
        if(!isAddedToWatchList){
            ivWatchList.setImageResource(R.drawable.ic_watchlist_drawer);
        }else{
            ivWatchList.setImageResource(R.drawable.ic_watchlist_added);
        }

        // The subject joins the material name, a phrase and the app name; the body adds a store
        // link built from this app's package name, and ShareText sends both.
        ivShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String Subject = objMaterial.getMaterialName() + " " + getString(R.string.discussionShare1) + " " + mContext.getResources().getString(R.string.app_name);
                String Body = Subject + "\n " + getString(R.string.discussionShare2) + " https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                ShareText(Subject, Body);
            }
        });
        // Only the exact string "1" shows premium; any other value shows free.
        if(objMaterial.getIsPremium().equals("1")){
            tvStatus.setText(mContext.getResources().getString(R.string.status_premium));
        }else{
            tvStatus.setText(mContext.getResources().getString(R.string.status_free));
        }
        tvDownloadCounts.setText(objMaterial.getDownloadCount());
        // A stored rating such as "3.5" becomes 3.5f for the header bar and the dialog; null or
        // empty leaves givenRating as it was, which is 0 on first creation.
        if (objMaterial.getUserRating() != null && objMaterial.getUserRating().length() > 0) {
            givenRating = Float.parseFloat(objMaterial.getUserRating());
        }
        // Example: ratings "4.2" and 15 raters give the average label followed by " 4.2 (15)".
        tvAverageRating.setText(getString(R.string.discussionShareAverage)+" "+objMaterial.getRatings()+" ("+objMaterial.getRateByPeople()+")");

        objMaterial.getRatings();
        rbMaterial.setRating(givenRating);
        // A touch opens the rating popup. Returning false leaves the event to the bar itself, an
        // indicator (ratingBarStyleSmall), which takes no touch, so only the press reaches here.
        rbMaterial.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showRatingDialog();
                return false;
            }
        });

        // A fresh adapter over the current list each time the view is bound; API_GetDiscussion
        // later calls updateList on it with the parsed comments.
        adapter = new DiscussListAdapter(mActivity, DiscussList);
        lvDiscuss.setAdapter(adapter);

        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupForEnterComment();
            }
        });
        // Only while online: the dialog asks to add or to discard depending on isAddedToWatchList,
        // and only its positive button sends the request, while cancel just closes it.
        llWatchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isOnline(mContext)) {
                    CommonUtil.eventCall("Add to watchlist activity in store");
                    String Message, Title, btnPositive, btnNegative;
                    if (!isAddedToWatchList) {
                        Title = getString(R.string.discussionAddToWatchTitle);
                        Message = getString(R.string.discussionAddToWatchMessage);
                        btnPositive = getString(R.string.discussionAdd);
                        btnNegative = getString(R.string.CANCEL);
                    } else {
                        Title = getString(R.string.discussionDiscardFromTitle);
                        Message = getString(R.string.discussionDiscardFromMessage);
                        btnPositive = getString(R.string.discard_upper);
                        btnNegative = getString(R.string.CANCEL);
                    }
                    new AlertDialog.Builder(mContext)
                            .setTitle(Title)
                            .setMessage(Message)
                            .setPositiveButton(btnPositive,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            API_AddRemoveWatchList();
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(btnNegative,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
            }

        });
        // Opening or downloading is allowed only when getIsAccessible is "1"; otherwise a
        // premium-material toast is shown.
        llDownloadOrOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.eventCall("download material from library");
                if(objMaterial.getIsAccessible()!=null&&objMaterial.getIsAccessible().equals("1")) {
                    String filePath = objMaterial.getFilePath();

                    if(objMaterial.isDownloaded()){
                        File file = Environment.getExternalStoragePublicDirectory("CC/MaterialStore/" + (filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length())));
                        String mime = "*/*";
                        if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_image))) {
                            mime = "image/*";
                        } else {
                            String temp = filePath.substring(filePath.lastIndexOf('/') + 1);
                            if (temp.contains(".")) {
                                try {
                                    String name[] = temp.split("\\.");
                                    mime = "application/*";
                                    if (name.length > 0) {
                                        String ext = temp.substring(temp.lastIndexOf('.') + 1);
                                        if (ext.equals("doc") || ext.equals("docx")) {
                                            mime = "application/msword";
                                        } else if (ext.equals("ppt") || ext.equals("pptx")) {
                                            mime = "application/vnd.ms-powerpoint";
                                        } else if (ext.equals("pdf")) {
                                            mime = "application/pdf";
                                        } else if (ext.equals("xls")) {
                                            mime = "application/vnd.ms-excel";
                                        } else if (ext.equals("rtf")) {
                                            mime = "application/rtf";
                                        }
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                                    mime = "*/*";
                                }
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // An existing file opens in whatever app handles ACTION_VIEW for the type.
                        // FLAG_ACTIVITY_NEW_TASK lets the start work from mContext, and when no
                        // app matches, the catch shows a toast instead of letting the exception
                        // escape.
                        if (file.exists()) {
                            //open the downloaded file with an intent
                            Intent i = new Intent();
                            i.setAction(android.content.Intent.ACTION_VIEW);
                            i.setDataAndType(Uri.fromFile(file), mime);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                mContext.startActivity(i);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Toast.makeText(mContext, getString(R.string.discussionNoApplicationFoundMessage), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // The material is marked downloaded but the file is missing, so a new
                            // download is offered. The path must contain an http or https prefix
                            // in all-lower or all-upper case and the device must be online; any
                            // other path gets a toast.
                            if (filePath.contains("http://") || filePath.contains("https://") || filePath.contains("HTTP://") || filePath.contains("HTTPS://")) {
                                if (Utility.isOnline(mContext)) {

                                    showPopupForDownloadMaterial(filePath,objMaterial.getMaterialId());
                                }

                            }else{
                                Toast.makeText(mContext, "Invalid File URL", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        // Not yet downloaded: the same URL test and online check lead to the
                        // download confirmation.
                        if (filePath.contains("http://") || filePath.contains("https://") || filePath.contains("HTTP://") || filePath.contains("HTTPS://")) {
                            if (Utility.isOnline(mContext)) {
                                showPopupForDownloadMaterial(filePath,objMaterial.getMaterialId());
                            }

                        }else{
                            Toast.makeText(mContext, getString(R.string.invalidFileUrl), Toast.LENGTH_SHORT).show();
                        }
                    }



                }else{
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Pull-to-refresh empties the adapter and the list first, then refetches while online; the
        // fetch's callbacks stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null)
                    adapter.clear();
                DiscussList.clear();
                if (Utility.isOnline(mContext)) {
                    API_GetDiscussion();
                }

            }
        });
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the download receiver if RegisterReceiver added it; clearing the flag keeps
     * registration and removal paired.
     */
    @Override
    public void onDestroy() {
        if (isReceiverRegistered) {
            mActivity.unregisterReceiver(onCompleteInDiscussList);
            isReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Sends plain text through the system chooser titled with the app name, with the two strings
     * as the subject and text extras.
     */
    public void ShareText(String Subject, String Body) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Subject);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Body);
        mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getString(R.string.app_name)));


    }

    /**
     * Loads the comments for this material's mat_id behind a progress dialog. On success the
     * "info" array becomes a new DiscussList for the adapter; on error the current list stays and
     * a toast shows the message. Both callbacks stop the swipe spinner.
     */
    public void API_GetDiscussion() {
        VolleyStringRequest napi = new VolleyStringRequest(Request.Method.POST, AppResources.GetDiscussionList);
        napi.SetVolleyResponseListener(new VolleyResponseListener() {

            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                // The dialog is dismissed only if it is still showing.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                // A new list each time, so earlier comments are dropped, not appended to.
                DiscussList = new ArrayList<>();
                JSONArray array = mJsonObject.optJSONArray("info");
                // Two empty-state views are kept: tvNoDiscussFound follows whether "info" had
                // entries, while txtNoDiscussionFound and the list's visibility follow DiscussList
                // below.
                if (array != null && array.length() > 0) {
                    tvNoDiscussFound.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        objDiscuss = new DiscussionModel();
                        // optString returns "" for a missing key, so absent fields leave empty
                        // strings in the model.
                        objDiscuss.setUserId(object.optString("user_id"));
                        objDiscuss.setProfilePic(object.optString("profile_pic"));
                        objDiscuss.setPostedOn(object.optString("PostedOn"));
                        objDiscuss.setPostedBy(object.optString("posted_by"));
                        objDiscuss.setMessage(object.optString("message"));
                        objDiscuss.setLocation(object.optString("user_city"));

                        DiscussList.add(objDiscuss);
                    }
                    // An adapter is created here only if none exists; normally updateList hands
                    // the new list to the one made in onCreateView.
                    if (adapter == null) {
                        adapter = new DiscussListAdapter(mActivity, DiscussList);
                        lvDiscuss.setAdapter(adapter);
                    } else {
                        adapter.updateList(DiscussList);
                    }
                } else {
                    tvNoDiscussFound.setVisibility(View.VISIBLE);
                }
                if (DiscussList.isEmpty()) {
                    txtNoDiscussionFound.setVisibility(View.VISIBLE);
                    lvDiscuss.setVisibility(View.GONE);
                } else {
                    txtNoDiscussionFound.setVisibility(View.GONE);
                    lvDiscuss.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public Map<String, String> OnPreExecute() {
                // Only the material id is sent. The progress dialog is created and shown here and
                // dismissed in whichever callback runs.
                Map<String, String> parmas = new HashMap<String, String>();
                parmas.put("mat_id", objMaterial.getMaterialId());
                pDialog = new MyProgressDialog(mActivity, getResources().getString(R.string.please_wait));
                pDialog.show();
                return parmas;
            }

            @Override
            public void OnErrorListener(String msg) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();

                // On failure the list keeps what it had; the no-comment text appears only when
                // nothing is loaded.
                if (DiscussList.size() > 0) {
                    tvNoDiscussFound.setVisibility(View.GONE);
                } else {
                    tvNoDiscussFound.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });
        napi.Execute(queue);
    }

    /**
     * Comment dialog sized to its content and not cancelable, so Back and outside touches do not
     * close it; only Cancel or a successful post does.
     */
    public void showPopupForEnterComment() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_post_comment);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(lp);

        LinearLayout ll_main = (LinearLayout) dialog.findViewById(R.id.popup_ll_main);
        Button btnPostComment = (Button) dialog.findViewById(R.id.popup_post_comment_btn_post_comment);
        Button btnCancel = (Button) dialog.findViewById(R.id.popup_post_comment_btn_cancel);
        final EditText etComment = (EditText) dialog.findViewById(R.id.popup_post_comment_et_comment);
        final ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                dialog.dismiss();
            }
        });
        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                // The input is trimmed, so text that is only whitespace counts as empty and is
                // refused with a toast.
                String comment = etComment.getText().toString().trim();
                if (comment == null || comment.length() == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_please_enter_comment), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog and its progress bar go to API_PostComment so the response can
                    // hide the bar and close the dialog.
                    if (Validations.isInternetAvailable(mContext, true)) {
                        //call api
                        API_PostComment(comment, mProgressBar, dialog);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Posts the comment with the session user id and the material id. Status 0 closes the dialog,
     * shows the server message, clears the adapter and reloads the list so the new comment
     * appears. Any other status only hides the bar and leaves the dialog open with its text for
     * another try.
     */
    public void API_PostComment(final String Message, final ProgressBar mProgressBar, final Dialog mDialog) {
        VolleyStringRequest napi = new VolleyStringRequest(Request.Method.POST, AppResources.AddDiscussionComment);
        napi.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                mProgressBar.setVisibility(View.GONE);
                if (mJsonObject.optInt("status") == 0) {
                    mDialog.dismiss();
                    String msg = mJsonObject.optString("msg");
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();

                    if (adapter != null)
                        adapter.clear();

                    if (Validations.isInternetAvailable(mActivity, true)) {
                        API_GetDiscussion();
                    }

                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> parmas = new HashMap<String, String>();
                parmas.put("user_id", session.getUserId());
                parmas.put("mat_id", objMaterial.getMaterialId());
                parmas.put("message", Message);

                mProgressBar.setVisibility(View.VISIBLE);
                return parmas;
            }

            @Override
            public void OnErrorListener(String msg) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        napi.Execute(queue);

    }

    /**
     * Cancelable rating dialog that starts from givenRating. isRated is cleared on every open, so
     * Submit needs the user to move the stars in this dialog.
     */
    public void showRatingDialog() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_give_rating);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(true);
        dialog.getWindow().setAttributes(lp);
        isRated = false;

        final Button btnSubmit = (Button) dialog.findViewById(R.id.popup_give_rating_btn_submit);
        Button btnCancel = (Button) dialog.findViewById(R.id.popup_give_rating_btn_cancel);
        RatingBar ratingBarResponse = (RatingBar) dialog.findViewById(R.id.popup_give_rating_ratingBar);
        final ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);

        ratingBarResponse.setRating(givenRating);
        // Each change writes givenRating at once, so a value chosen and then cancelled is what the
        // next dialog opens with; the header bar is not touched here. Example: four stars set
        // givenRating to 4.0f.
        ratingBarResponse.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                isRated = true;
                givenRating = rating;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                dialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                if (!isRated) {
                    Toast.makeText(mActivity, getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
                } else {
                    if (Validations.isInternetAvailable(mActivity, true)) {
                        //call api method
                        API_GiveRating(givenRating, mProgressBar, dialog);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Sends the rating as float text, so 4.0f goes as "4.0". Status 0 closes the dialog, sets the
     * header bar, saves the rating into objMaterial and rebuilds the average label; any other
     * status shows an error toast and keeps the dialog open.
     */
    public void API_GiveRating(final float rating, final ProgressBar mProgressBar, final Dialog mDialog) {
        VolleyStringRequest napi = new VolleyStringRequest(Request.Method.POST, AppResources.GiveRating);
        napi.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                mProgressBar.setVisibility(View.GONE);
                if (mJsonObject.optInt("status") == 0) {
                    mDialog.dismiss();
                    rbMaterial.setRating(rating);
                    String msg = mJsonObject.optString("msg");
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    objMaterial.setUserRating(rating+"");
                    // new_rate is shown as sent, or "" if it is absent, and rate_by_people
                    // replaces the stored count only when non-empty. Example: new_rate "4.3" with
                    // 16 raters gives " 4.3 (16)" after the label.
                    String newRate=mJsonObject.optString("new_rate");
                    if(mJsonObject.optString("rate_by_people")!=null&&mJsonObject.optString("rate_by_people").length()>0){
                        objMaterial.setRateByPeople(mJsonObject.optString("rate_by_people"));
                    }
                    tvAverageRating.setText(getString(R.string.discussionShareAverage)+" "+newRate+" ("+objMaterial.getRateByPeople()+")");
                } else {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> parmas = new HashMap<String, String>();
                parmas.put("user_id", session.getUserId());
                parmas.put("mat_id", objMaterial.getMaterialId());
                parmas.put("rating", rating+"");

                mProgressBar.setVisibility(View.VISIBLE);
                return parmas;
            }

            @Override
            public void OnErrorListener(String msg) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        napi.Execute(queue);
    }

    /**
     * The endpoint follows isAddedToWatchList at the moment of the call: remove when the material
     * is already in the list, add otherwise. The request carries the user and material ids and
     * shows no progress indicator.
     */
    public void API_AddRemoveWatchList() {
        VolleyStringRequest napi;
        if (isAddedToWatchList) {
            napi = new VolleyStringRequest(Request.Method.POST, AppResources.RemoveFromWatchlist);
        } else {
            napi = new VolleyStringRequest(Request.Method.POST, AppResources.AddToWatchlist);
        }
        napi.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                // Status 0 means success: the icon moves to the new state and the flag flips
                // afterwards, so the icon test still sees the old value. Other statuses show an
                // add or remove error chosen by the unchanged flag.
                if (mJsonObject.optInt("status") == 0) {
                    String msg = mJsonObject.optString("info");
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    if(isAddedToWatchList) {
                        ivWatchList.setImageResource(R.drawable.ic_watchlist_drawer);
                    } else {
                        ivWatchList.setImageResource(R.drawable.ic_watchlist_added);
                    }
                    isAddedToWatchList = !isAddedToWatchList;
                }else if (isAddedToWatchList) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.v_error_removing_watch_list), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.v_error_adding_watch_list), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> parmas = new HashMap<String, String>();
                parmas.put("user_id", session.getUserId());
                parmas.put("mat_id", objMaterial.getMaterialId());

                return parmas;

            }

            @Override
            public void OnErrorListener(String msg) {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        napi.Execute(queue);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Confirmation shown before a download; it is not cancelable. Download enqueues a
     * DownloadManager request for the URL into the public CC/MaterialStore directory, with a
     * notification that stays after completion, then passes the material id and relative path to
     * RegisterReceiver for the completion broadcast.
     */
    public void showPopupForDownloadMaterial(final String File_URL, final String MaterialId) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_confirmation);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(lp);
        Button btnDownload = (Button) dialog.findViewById(R.id.popup_confirmation_btn_download);
        Button btnCancel = (Button) dialog.findViewById(R.id.popup_confirmation_btn_cancel);

        final ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                dialog.dismiss();
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);

                String filePath = "";
                if (File_URL != null && File_URL.length() > 0) {
                    filePath = "CC/MaterialStore/" + (File_URL.substring(File_URL.lastIndexOf('/') + 1, File_URL.length()));
                }
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(File_URL));
                request.setTitle("StudyVault");
                request.setDescription("File is being Downloaded...");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The stored file name is the raw last URL segment, the same name used by the
                // path saved for the receiver.
                request.setDestinationInExternalPublicDir("/CC/MaterialStore", File_URL.substring(File_URL.lastIndexOf('/') + 1));

                // The id returned by enqueue is not kept; the receiver finds the material through
                // the saved preferences.
                DownloadManager mgr = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
                mgr.enqueue(request);
                RegisterReceiver(MaterialId, filePath);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reports a finished download for the given material id. The success path runs only while the
     * fragment is attached, because it uses views and resources. Status 0 reads download_count
     * from the first "info" entry, marks the material downloaded and switches the button to OPEN
     * on the blue background, matching onCreateView's downloaded state.
     */
    public void API_IncreaseDownloadCount(final String MaterialId) {
        VolleyStringRequest napi = new VolleyStringRequest(Request.Method.POST, AppResources.UpdateDownloadCount);
        napi.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                    if (mJsonObject.optInt("status") == 0) {
                        JSONArray arrayInfo = mJsonObject.optJSONArray("info");
                        JSONObject info = arrayInfo.optJSONObject(0);
                        String downloadCount = info.optString("download_count");
                        objMaterial.setDownloadCount(downloadCount);
                        objMaterial.setDownloaded(true);
                        tvDownloadCounts.setText(objMaterial.getDownloadCount());
                        tvDownloadOpen.setText(mActivity.getResources().getString(R.string.OPEN));
                        llWatchListDownload.setBackgroundColor(mContext.getResources().getColor(R.color.bg_blue_transparent));
                    }
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> parmas = new HashMap<String, String>();
                parmas.put("mat_id", MaterialId);

                // Uses the layout's progress bar rather than a dialog's, since the call starts
                // from the broadcast receiver.
                mProgressBar.setVisibility(View.VISIBLE);
                return parmas;
            }

            @Override
            public void OnErrorListener(String msg) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();


            }
        });
        napi.Execute(queue);
    }

    /**
     * Stores one material id and path in the "DownloadIDS" preferences, then listens for download
     * completion. Each call overwrites the previous pair, so if two downloads overlap, both
     * completions report the later material. commit() writes synchronously, so the values are
     * saved before the receiver can fire. The receiver is registered once and released at
     * destroy.
     */
    public void RegisterReceiver(String materialId, String filePath) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The file name "DownloadIDS" and the keys "savedId" and "filePath" must match what
        // onCompleteInDiscussList reads.
        SharedPreferences.Editor editor = mActivity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE).edit();
        editor.putString("savedId", materialId);
        editor.putString("filePath", filePath);
        editor.commit();
        if (!isReceiverRegistered) {
            mActivity.registerReceiver(onCompleteInDiscussList, filter);
            isReceiverRegistered = true;
        }
    }
}
