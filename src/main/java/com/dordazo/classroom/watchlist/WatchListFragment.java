/*
 * Shows the logged-in user's watchlist of materials in a grid. It loads the list with a POST
 * request when online, and otherwise from the JSON text cached in SharedPreferenceUtil under
 * "watchlist" plus the user id. fillWatchList turns the response's "info" array into
 * MaterialListModel rows and installs a new inner MaterialListAdapter over them. That adapter
 * draws each card and handles rating, sharing, discussion, download or open, removal from the
 * watchlist and deletion. A queued download writes the material id, row position and folder into
 * the "DownloadIDS" preferences and registers onComplete at most once per registration cycle. When
 * a download completes, onComplete posts the download-count update and reloads the list; onDestroy
 * unregisters the receiver.
 */
package com.dordazo.classroom.watchlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.classroom.adapter.material.MaterialListFragment;
import com.dordazo.classroom.materialstore.BaseFragment;
import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.dordazo.classroom.materialstore.MaterialStoreListFragment;
import com.dordazo.classroom.model.MaterialListModel;
import com.dordazo.classroom.model.MaterialStoreModel;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleTransform;
import com.dordazo.common.utils.FileDownloader;
import com.dordazo.common.utils.MyProgressDialog;
import com.dordazo.common.utils.Utils;
import com.dordazo.common.utils.Validations;
import com.dordazo.webservice.VolleyResponseListener;
import com.dordazo.webservice.VolleySetup;
import com.dordazo.webservice.VolleyStringRequest;
import com.dordazo.webserviceConstant.AppResources;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class supplies the mActivity, mContext, session, pDialog and queue members used
 * throughout. The inner adapter also reaches the fragment's own methods, such as API_GetMaterials
 * and getString.
 */
public class WatchListFragment extends BaseFragment implements Serializable {

    /**
     * Scratch row, reassigned for every parsed item in fillWatchList and for the row updated by
     * API_IncreaseDownloadCount.
     */
    MaterialListModel objMaterial = new MaterialListModel();
    /**
     * Rows currently on screen. fillWatchList replaces this reference and passes the same list
     * object to the new adapter, so the adapter's filter and delete steps change this list in
     * place.
     */
    ArrayList<MaterialListModel> MaterialList = new ArrayList<>();
    GridView lvMaterial;
    EditText etSearch;
    MaterialListAdapter adapter;
    TextView tvNoMaterialFound;
    private static final String ARG_MATERIAL = "material_list";
    /**
     * Empty store model passed to every adapter. The adapter forwards it in the discussion and
     * detail intents.
     */
    MaterialStoreModel objMaterialStore = new MaterialStoreModel();
    /**
     * Kept across onCreateView calls so the inflated tree and its widgets are reused rather than
     * inflated again.
     */
    private View mainView;
    ProgressBar mProgressBar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    private AlertDialog alert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tree is inflated only on the first call. On later calls it is detached from its
        // previous parent so the new container can add it, because a view that already has a
        // parent cannot be added again.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_watchlist_list, container, false);

            lvMaterial = (GridView) mainView.findViewById(R.id.fragment_watchlist_lv_watchlist);
            mProgressBar = (ProgressBar) mainView.findViewById(R.id.fragment_watchlist_progressbar);

            tvNoMaterialFound = (TextView) mainView.findViewById(R.id.fragment_watchlist_tv_no_watchlist_found);
            tvNoMaterialFound.setText(mActivity.getResources().getString(R.string.no_watchlist_found));

            etSearch = (EditText) mainView.findViewById(R.id.et_search);

            mSwipeRefreshLayout = (SwipeRefreshLayout) mainView.findViewById(R.id.activity_main_swipe_refresh_layout);

            // Sets the four colours the pull-to-refresh spinner cycles through.
            mSwipeRefreshLayout.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);

        } else if (mainView != null) {
            // The getParent check keeps the cast and removeView from running on a view that is
            // already detached.
            if (mainView.getParent() != null)
                ((ViewGroup) mainView.getParent()).removeView(mainView);
        }

        // Runs on every onCreateView, so coming back to the fragment always reloads the list. On
        // the first call the grid has no adapter, so ResetMaterialList skips its clearing step.
        ResetMaterialList();

        // Every edit of the search box, including the setText("") calls in fillWatchList and the
        // error handler, ends in afterTextChanged.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with the default locale. filter lowercases again and compares against
                // lowercased names, so matching ignores case.
                String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                // With no adapter yet, the grid is only scrolled back to its first position.
                if (adapter != null)
                    adapter.filter(text);
                else
                    lvMaterial.setSelection(0);

                // MaterialList is the same object the adapter filters into, so its size here is
                // the filtered count. For example, a term that matches no material name leaves it
                // empty and shows the no-watchlist message.
                if (adapter != null) {
                    if (MaterialList.size() > 0) {
                        tvNoMaterialFound.setVisibility(View.GONE);
                    } else {
                        tvNoMaterialFound.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // An adapter is installed over the current rows before any response arrives, so the grid
        // and the search watcher have an adapter to work with. fillWatchList later replaces it.
        adapter = new MaterialListAdapter(mActivity, this, MaterialList, objMaterialStore);
        lvMaterial.setAdapter(adapter);
        // Pull-to-refresh reruns ResetMaterialList. The spinner is stopped in fillWatchList or in
        // the request's error handler.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ResetMaterialList();
            }
        });

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Empties the shown rows, then reloads: from the network when a connection is reported,
     * otherwise from the cached JSON of the last successful request. Offline with no cached entry,
     * nothing is loaded and the grid stays as cleared.
     */
    public void ResetMaterialList() {
        // Clearing happens only when the grid has rows and an adapter exists. MaterialList.clear
        // empties the displayed list, and adapter.clear empties the adapter's separate search
        // snapshot.
        if (lvMaterial.getCount() > 0 && adapter != null) {
            MaterialList.clear();
            adapter.clear();
        }

        if (Validations.isInternetAvailable(mActivity, true)) {
            String SearchKey = etSearch.getText().toString().trim();
            // The request result arrives asynchronously through fillWatchList, which rebuilds the
            // adapter.
            API_GetMaterials();
        } else if (SharedPreferenceUtil.contains("watchlist" + session.getUserId())) {

            // The cached text is the raw response stored by API_GetMaterials. If it does not
            // parse, the exception is only printed and the list stays empty.
            try {
                JSONObject jsonObject = new JSONObject(SharedPreferenceUtil.getString("watchlist" + session.getUserId(), ""));
                fillWatchList(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }


    }

    /**
     * Posts the user id to the watchlist endpoint. OnPreExecute builds the form and shows the wait
     * dialog. A successful response is cached and then parsed; an error shows the server text and
     * resets the search and spinner.
     */
    public void API_GetMaterials() {

        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, AppResources.myWatchlist);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                // Caching happens before parsing. The key includes the user id, so each user's
                // offline list is kept apart and replayed by ResetMaterialList.
                SharedPreferenceUtil.putValue("watchlist" + session.getUserId(), mJsonObject.toString());
                SharedPreferenceUtil.save();
                fillWatchList(mJsonObject);
            }

            @Override
            public Map<String, String> OnPreExecute() {

                Map<String, String> mStringMap = new HashMap<>();

                // The only form field sent is user_id.
                mStringMap.put("user_id", session.getUserId());


                // getResources needs the fragment to be attached, so the wait dialog is created
                // and shown only while it is added.
                if (isAdded()) {
                    pDialog = new MyProgressDialog(mActivity, getResources().getString(R.string.msg_please_wait));
                    pDialog.show();
                }
                return mStringMap;
            }

            @Override
            public void OnErrorListener(String mJsonObject) {
                // The error path closes the wait dialog, toasts the message, sets the empty text
                // from the rows already shown, clears the search box and stops the refresh
                // spinner, just as fillWatchList does on success.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Toast.makeText(mActivity, mJsonObject, Toast.LENGTH_SHORT).show();
                if (MaterialList.size() > 0) {
                    tvNoMaterialFound.setVisibility(View.GONE);
                } else {
                    tvNoMaterialFound.setVisibility(View.VISIBLE);
                }
                //initialize search text
                etSearch.setText("");
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        volleyStringRequest.Execute(queue);

    }

    /**
     * Builds a fresh row list from the response's "info" array and installs a new adapter over it.
     * Clearing the search box afterwards fires afterTextChanged, so the new adapter filters with
     * empty text and shows every row from its snapshot.
     */
    public void fillWatchList(JSONObject mJsonObject) {
        // Closes the wait dialog opened by API_GetMaterials once the data is in hand.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        // A new list is created instead of clearing the old one, so the adapter still attached
        // keeps its own rows until it is replaced.
        MaterialList = new ArrayList<>();
        JSONArray jInfo = mJsonObject.optJSONArray("info");

        // A missing or empty "info" array shows the empty message and sets an adapter over the
        // empty list.
        if (jInfo != null && jInfo.length() > 0) {
            tvNoMaterialFound.setVisibility(View.GONE);
            for (int i = 0; i < jInfo.length(); i++) {
                // Each element is read as an object, and every field is read with the opt methods.
                // A missing key gives an empty string or false instead of an exception.
                JSONObject jItemMain = jInfo.optJSONObject(i);
                objMaterial = new MaterialListModel();
                objMaterial.setMaterialId(jItemMain.optString("mat_id"));
                objMaterial.setMaterialName(jItemMain.optString("mat_name"));
                ArrayList<String> temp = new ArrayList<>();
                // A missing or empty "keyword" array leaves the row with an empty keyword list
                // rather than null.
                JSONArray jKeyWord = jItemMain.optJSONArray("keyword");
                if (jKeyWord != null && jKeyWord.length() > 0) {
                    for (int j = 0; j < jKeyWord.length(); j++) {
                        temp.add(jKeyWord.optString(j));
                    }
                }
                objMaterial.setMaterialKeywords(temp);
                objMaterial.setMaterialDescription(jItemMain.optString("mat_description"));
                objMaterial.setStoreId(jItemMain.optString("store_id"));
                objMaterial.setClassId(jItemMain.optString("class_id"));
                objMaterial.setUserId(jItemMain.optString("user_id"));
                objMaterial.setUserImage(jItemMain.optString("profile_picture"));
                objMaterial.setUserName(jItemMain.optString("upload_by"));
                objMaterial.setOnCreate(jItemMain.optString("on_create"));
                objMaterial.setOnUpdate(jItemMain.optString("on_update"));
                objMaterial.setIsPremium(jItemMain.optString("is_premium"));
                objMaterial.setFilePath((jItemMain.optString("file_path")));
                objMaterial.setExtention(jItemMain.optString("extention"));
                // A JSON null comes back from optString as the text "null". An empty value or
                // "null" is stored as "0": for example {"download_count":null} shows 0 downloads,
                // and "12" is kept as is.
                if (jItemMain.optString("download_count") != null && jItemMain.optString("download_count").length() > 0 && !jItemMain.optString("download_count").equals("null")) {
                    objMaterial.setDownloadCount(jItemMain.optString("download_count"));
                } else {
                    objMaterial.setDownloadCount("0");
                }
                objMaterial.setFileType(jItemMain.optString("file_type"));
                objMaterial.setIsActive(jItemMain.optString("is_active"));
                // The key "is_accesible" is read exactly as spelled; openAndDownload opens a file
                // only when this value is "1".
                objMaterial.setIsAccessible(jItemMain.optString("is_accesible"));
                objMaterial.setRatings(jItemMain.optString("Rating"));
                objMaterial.setUserRating(jItemMain.optString("user_rating"));
                objMaterial.setRateByPeople(jItemMain.optString("Rate_By_People"));
                // optBoolean gives false when the key is missing or not a boolean.
                objMaterial.setRated(jItemMain.optBoolean("is_rated"));
                objMaterial.setIsAddedToWatchlist(jItemMain.optBoolean("added_to_watchlist"));
                objMaterial.setDiscussionCount(jItemMain.optString("discussion"));
                objMaterial.setFileName(jItemMain.optString("file_name"));

                // A row counts as downloaded when a file with its file_name already exists in the
                // material folder. When file_path is empty, the downloaded flag is left at the
                // model's default.
                String FilePath = objMaterial.getFilePath();
                if (FilePath != null && FilePath.length() > 0) {
                    // The path is the material folder plus the file name, with no separator added
                    // here, so the folder string must end in one.
                    String Path = CommonUtil.getMaterialPath(mContext) + jItemMain.optString("file_name");
                    boolean isFileExits = (new File(Path)).exists();
                    if (isFileExits) {
                        objMaterial.setDownloaded(true);
                    } else {
                        objMaterial.setDownloaded(false);
                    }
                }
                MaterialList.add(objMaterial);
            }

        } else {
            tvNoMaterialFound.setVisibility(View.VISIBLE);
        }
        // The new adapter copies MaterialList into its search snapshot, so filtering works against
        // exactly the rows just parsed.
        adapter = new MaterialListAdapter(mActivity, this, MaterialList, objMaterialStore);
        lvMaterial.setAdapter(adapter);
        //initialize search text
        etSearch.setText("");
        // Stops the pull-to-refresh spinner whether the rows came from the network or from the
        // offline cache.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Grid adapter over a list object shared with the fragment, plus a private snapshot arrayList
     * used as the source for filtering. Handlers read their row through the position tag of the
     * tapped view and often store it in objMaterial, which openPopup and API_AddRemoveWatchList
     * read later.
     */
    public class MaterialListAdapter extends BaseAdapter {

        ImageLoader imageLoader;
        public LayoutInflater mInflater;
        /**
         * Drop-down window created by PopupEditAndDelete. It is kept so a second call can dismiss
         * it.
         */
        PopupWindow pWindow;
        public RequestQueue queue;
        public MyCC_Login session;
        /**
         * Displayed rows. Assigned the caller's list in the constructor, so filter and delete
         * change the fragment's list too.
         */
        ArrayList<MaterialListModel> MaterialList = new ArrayList<>();
        /**
         * Full copy of the rows taken at construction or refreshData. filter rebuilds MaterialList
         * from it, and a successful delete removes the row from it as well.
         */
        private ArrayList<MaterialListModel> arrayList;
        /**
         * Row most recently bound or touched. getView, the click handlers and openAndDownload
         * overwrite it. openPopup checks its owner, and the remove request sends its id.
         */
        MaterialListModel objMaterial = new MaterialListModel();
        MaterialStoreModel objMaterialStore = new MaterialStoreModel();
        /**
         * Set only when the rating dialog's bar reports a change. Submit is refused while it is
         * false.
         */
        private boolean isRated = false;
        /**
         * True from showRatingDialog until that dialog is dismissed.
         */
        private boolean isRatingDisplay = false;
        /**
         * Last value reported by the rating dialog's bar, sent by API_GiveRating.
         */
        float givenRating = 0;
        /**
         * Screen width in pixels, used to size the square material preview.
         */
        int width;

        private Activity mContext;
        /**
         * Holder of the most recently bound view. API_GiveRating updates this holder's rating bar
         * after a successful rating.
         */
        ViewHolder holder;
        Fragment mFragment;
        /**
         * Action menu built by openPopup. Each menu choice dismisses it through this field before
         * acting.
         */
        private AlertDialog alert;
        private FileDownloader mDownloader;

        /**
         * Copies the incoming rows into arrayList so filter can clear MaterialList and rebuild it.
         * Reads the screen width once for preview sizing.
         */
        public MaterialListAdapter(Activity c, Fragment mFragment, ArrayList<MaterialListModel> _MaterialList, MaterialStoreModel objStore) {
            mContext = c;
            this.mFragment = mFragment;
            MaterialList = _MaterialList;
            this.arrayList = new ArrayList<>();
            this.arrayList.addAll(MaterialList);
            objMaterialStore = objStore;
            width = c.getResources().getDisplayMetrics().widthPixels;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Requests from this adapter share this queue.
            queue = VolleySetup.getRequestQueue();
            session = new MyCC_Login(c);

        }

        /**
         * Points the adapter at a new list, retakes the snapshot and redraws.
         */
        public void refreshData(ArrayList<MaterialListModel> _MaterialList) {
            MaterialList = _MaterialList;
            this.arrayList = new ArrayList<>();
            this.arrayList.addAll(MaterialList);
            notifyDataSetChanged();
        }

        /**
         * Counts the filtered rows, not the snapshot.
         */
        @Override
        public int getCount() {
            return MaterialList.size();
        }

        /**
         * Always null, and getItemId always 0. Rows are reached through position tags on the views
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Binds one card. It reuses the view and holder when possible, draws previews and labels
         * from the row, and sets click and touch listeners on each pass, because a recycled view
         * can arrive with another position's listeners.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are looked up only when a new row view is inflated. Recycled views take their
            // holder from the tag set below.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.raw_material_list, null);
                holder = new ViewHolder();
                holder.raw_material_list_card_view = (CardView) convertView.findViewById(R.id.raw_material_list_card_view);
                holder.raw_material_list_card_view.setVisibility(View.VISIBLE);
                holder.ivShare = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_share);
                holder.ivEditDelete = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_action);
                holder.ivUserImage = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_user_image);
                holder.ivMaterialType = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_type);
                holder.tvUserName = (TextView) convertView.findViewById(R.id.raw_material_list_tv_created_by);
                holder.tvMaterialType = (TextView) convertView.findViewById(R.id.raw_material_list_tv_type);
                holder.tvMaterialName = (TextView) convertView.findViewById(R.id.raw_material_list_tv_material_name);
                holder.tvStatus = (TextView) convertView.findViewById(R.id.raw_material_list_tv_status);
                holder.tvDownloadCounts = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_count);
                holder.tvDownloadOpen = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_open);
                holder.tvDiscussionCount = (TextView) convertView.findViewById(R.id.raw_material_list_tv_discuss_count);
                holder.rbMaterial = (RatingBar) convertView.findViewById(R.id.raw_material_list_ratingBar);
                holder.llDiscuss = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss);
                holder.llDownloadOrOpen = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_download_open);
                // Membership is read from preferences at inflation time. For non-members the
                // download text gets no click listener and is disabled, while the surrounding
                // layout and the card still show the join message when tapped.
                if (!SharedPreferenceUtil.getBoolean("is_member",false)) {
                    holder.tvDownloadOpen.setOnClickListener(null);
                    holder.tvDownloadOpen.setEnabled(false);
                } else {
                    holder.tvDownloadOpen.setVisibility(View.VISIBLE);
                }
                holder.llDiscussDownload = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss_download);
                holder.ivMaterialExt = (ImageView) convertView.findViewById(R.id.raw_material_list_img_ext_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Shared field assignment: from here on this row is the one later handlers see until
            // something else replaces it.
            objMaterial = MaterialList.get(position);

            // The listeners read positions from view tags instead of captured rows, so a recycled
            // view acts on the row it was last bound to.
            holder.ivShare.setTag(position);

            String Image = objMaterial.getUserImage();

            // The preview is a square half the screen wide less 10 pixels. For example, a 1080 px
            // screen gives (1080 - 10) / 2 = 535 px per side.
            holder.ivMaterialType.getLayoutParams().width = (width - 10) / 2;
            holder.ivMaterialType.getLayoutParams().height = (width - 10) / 2;
            holder.ivMaterialType.requestLayout();

            // A non-empty profile picture address is loaded as a circular crop at the size of the
            // "thirty" dimension. Otherwise the launcher icon is drawn the same way.
            if (Image != null && Image.length() > 0) {
                Picasso.with(mContext).load(Image).centerCrop()
                        .resize((int) (mContext.getResources().getDimension(R.dimen.thirty)),
                                (int) (mContext.getResources().getDimension(R.dimen.thirty)))
                        .noFade().transform(new CircleTransform()).placeholder(R.drawable.preview_img).error(R.drawable.preview_img).into(holder.ivUserImage);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().transform(new CircleTransform()).centerCrop().
                        placeholder(R.drawable.preview_img).resize((int) (mContext.getResources().getDimension(R.dimen.thirty))
                        , (int) (mContext.getResources().getDimension(R.dimen.thirty))).into(holder.ivUserImage);
            }

            holder.tvDiscussionCount.setText(objMaterial.getDiscussionCount());

            String FilePath = objMaterial.getFilePath();

            holder.tvMaterialType.setText(objMaterial.getFileType());
            // File type matches either the localized resource string or the literal "images".
            // Image rows load their file_path as the preview.
            if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_image)) || objMaterial.getFileType().equals("images")) {
                String Path = objMaterial.getFilePath();
                if (objMaterial.isDownloaded()) {
                    Picasso.with(mContext).load(Path).noFade().placeholder(R.drawable.preview_img).into(holder.ivMaterialType);
                    holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_image);
                } else {
                    Picasso.with(mContext).load(Path).noFade().placeholder(R.drawable.preview_img).into(holder.ivMaterialType);
                    holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_image);
                }

            } else if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_video)) || objMaterial.getFileType().equals("videos")) {
                String Path = objMaterial.getFilePath();
                Picasso.with(mContext).load(R.drawable.preview_video).noFade().into(holder.ivMaterialType);
                holder.ivMaterialExt.setImageResource(R.drawable.ic_av_play);
            } else {
                // Takes the text after the last slash and then the part after its last dot. For
                // example, ".../files/notes.v2.pdf" gives "notes.v2.pdf", split into [notes, v2,
                // pdf], so "pdf" is used.
                String FileType = FilePath.substring(FilePath.lastIndexOf('/') + 1);
                // A last segment without a dot shows the PDF preview.
                if (FileType.contains(".")) {
                    try {
                        String[] FileTypeArray = FileType.split("\\.");
                        if (FileTypeArray.length > 0) {
                            FileType = FileTypeArray[FileTypeArray.length - 1];

                            // Once an extension is found, the preview image is shown and the type
                            // label is hidden.
                            holder.ivMaterialType.setVisibility(View.VISIBLE);
                            holder.tvMaterialType.setVisibility(View.GONE);
                            if (FileType.equals("doc")) {
                                Picasso.with(mContext).load(R.drawable.preview_doc).noFade().into(holder.ivMaterialType);
                                holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_doc);
                            } else if (FileType.equals("docx")) {
                                Picasso.with(mContext).load(R.drawable.preview_doc).noFade().into(holder.ivMaterialType);
                                holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_doc);
                            } else if (FileType.equals("ppt")) {
                                Picasso.with(mContext).load(R.drawable.preview_ppt).noFade().into(holder.ivMaterialType);
                                holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_ppt);
                            } else if (FileType.equals("pptx")) {
                                Picasso.with(mContext).load(R.drawable.preview_ppt).noFade().into(holder.ivMaterialType);
                                holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_ppt);
                            } else if (FileType.equals("pdf")) {
                                Picasso.with(mContext).load(R.drawable.preview_pdf).noFade().into(holder.ivMaterialType);
                                holder.ivMaterialExt.setImageResource(R.drawable.icon_pdf);
                            } else if (FileType.equals("xls")) {
                                Picasso.with(mContext).load(R.drawable.preview_excel).noFade().into(holder.ivMaterialType);
                                holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_excel);
                            } else if (FileType.equals("rtf")) {
                                Picasso.with(mContext).load(R.drawable.prreview_rtf).noFade().into(holder.ivMaterialType);
                                holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_rtf);
                            } else {
                                Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
                            }
                        } else {
                            Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Picasso.with(mContext).load(R.drawable.preview_pdf).noFade().into(holder.ivMaterialType);
                }

            }

            holder.tvUserName.setText(objMaterial.getUserName());
            holder.tvMaterialName.setText(objMaterial.getMaterialName());
            // is_premium "1" shows the premium label in pink; every other value shows the free
            // label in green.
            if (objMaterial.getIsPremium().equals("1")) {
                holder.tvStatus.setText((mContext.getResources().getString(R.string.status_premium)));
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.pink_premium));

            } else {
                holder.tvStatus.setText((mContext.getResources().getString(R.string.status_free)));
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_free));
            }

            holder.tvDownloadCounts.setText(objMaterial.getDownloadCount());

            // Downloaded rows hide the open/download text. Other rows show DOWNLOAD over a light
            // grey strip.
            if (objMaterial.isDownloaded()) {
                holder.tvDownloadOpen.setText(mContext.getResources().getString(R.string.OPEN));
                holder.tvDownloadOpen.setVisibility(View.GONE);
            } else {
                holder.tvDownloadOpen.setVisibility(View.VISIBLE);
                holder.tvDownloadOpen.setText(mContext.getResources().getString(R.string.DOWNLOAD));
                holder.llDiscussDownload.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_light_gray));
            }

            holder.ivEditDelete.setVisibility(View.VISIBLE);

            // The aggregate rating is parsed only when it is non-empty and not "null". For example
            // "3.5" shows 3.5 stars, and "" or "null" shows 0.
            String Ratings = objMaterial.getRatings();
            float Rating = 0.0f;
            if (Ratings != null && Ratings.length() > 0 && !Ratings.equals("null")) {
                Rating = Float.parseFloat(Ratings);
            }
            holder.rbMaterial.setTag(position);
            holder.rbMaterial.setRating(Rating);

            holder.llDiscuss.setTag(position);
            holder.llDownloadOrOpen.setTag(position);
            holder.ivEditDelete.setTag(position);

            // Called for each touch event on the card's bar. It opens the rating dialog preset to
            // the row's aggregate rating and returns false, so the bar still receives the event.
            holder.rbMaterial.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int pos = (int) v.getTag();
                    objMaterial = MaterialList.get(pos);

                    String Ratings = objMaterial.getRatings();
                    float Rating = 0.0f;
                    if (Ratings != null && Ratings.length() > 0 && !Ratings.equals("null")) {
                        Rating = Float.parseFloat(Ratings);
                    }

                    showRatingDialog(pos, Rating);
                    return false;
                }
            });

            // Opens FragmentHelperActivity with from=1 and the row and store models for the
            // discussion screen, after a toast naming the material.
            holder.llDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    objMaterial = MaterialList.get(pos);
                    Toast.makeText(mContext, "Discuss - " + objMaterial.getMaterialName(), Toast.LENGTH_SHORT).show();

                    Intent mIntent = new Intent(mContext, FragmentHelperActivity.class);
                    mIntent.putExtra("from", 1);
                    mIntent.putExtra("objMaterialStore", objMaterialStore);
                    mIntent.putExtra("objMaterial", objMaterial);
                    mContext.startActivity(mIntent);
                }
            });

            // Shares plain text: the material name plus the app name as subject, and the subject
            // plus a store listing address built from this package name as body.
            holder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    objMaterial = MaterialList.get(pos);

                    String Subject = objMaterial.getMaterialName() + getString(R.string.available_on) + " " + mContext.getResources().getString(R.string.app_name);
                    String Body = Subject + getString(R.string.download_app_now) + " https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                    ShareText(Subject, Body);
                }
            });

            // Membership is checked again on each click, so a change to "is_member" applies
            // without rebinding.
            holder.llDownloadOrOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SharedPreferenceUtil.getBoolean("is_member",false)) {
                        int pos = (int) v.getTag();
                        openAndDownload(pos);
                    } else {
                        Toast.makeText(mContext,R.string.please_join_class_download_material,Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The action menu listener is attached only while binding a downloaded row.
            if (objMaterial.isDownloaded()) {
                holder.ivEditDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) v.getTag();
                        objMaterial = MaterialList.get(pos);
                        // Type is true for free material, meaning is_premium is not "1". It is
                        // passed on through the delete flow to the material count update.
                        boolean MaterialType = !objMaterial.getIsPremium().equals("1");
                        openPopup(pos, MaterialType, objMaterial.getMaterialId(), objMaterial.getMaterialName());
                    }
                });
            }

            // A tap on the whole card does the same as the download/open control, using the
            // position captured at bind time.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SharedPreferenceUtil.getBoolean("is_member",false)) {
                    int pos = position;
                    openAndDownload(pos);
                    }else{
                        Toast.makeText(mContext,R.string.please_join_class_download_material,Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the card's child views so getView skips findViewById on recycled rows.
         */
        public class ViewHolder {
            CardView raw_material_list_card_view;
            ImageView ivShare, ivUserImage, ivMaterialType, ivEditDelete, ivMaterialExt;
            TextView tvUserName, tvMaterialType, tvMaterialName, tvStatus, tvDownloadCounts, tvDownloadOpen, tvDiscussionCount;
            RatingBar rbMaterial;
            LinearLayout llDiscuss, llDownloadOrOpen, llDiscussDownload;
        }

        /**
         * Rebuilds MaterialList in place from the snapshot. Empty text restores every row;
         * otherwise only rows whose lowercased name contains the text are kept. For example "bio"
         * keeps "Biology Notes". A null snapshot leaves the list empty.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            MaterialList.clear();
            if (charText.length() == 0) {
                if (arrayList != null) {
                    MaterialList.addAll(arrayList);
                }
            } else {
                if (arrayList != null && arrayList.size() > 0) {
                    for (MaterialListModel wp : arrayList) {
                        if (wp.getMaterialName().toLowerCase(Locale.getDefault()).contains(charText)) {
                            MaterialList.add(wp);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Empties only the snapshot and redraws. ResetMaterialList clears the displayed list
         * itself just before calling this.
         */
        public void clear() {
            arrayList.clear();
            notifyDataSetChanged();
        }

        /**
         * Toggles a drop-down menu anchored at mView: when the menu is already showing, this call
         * only dismisses it. The flag option closes the menu and opens the delete confirmation;
         * the delete option only closes it.
         */
        public void PopupEditAndDelete(final int Pos, final boolean Type, View mView, final String MaterialID, final String MaterialName) {

            LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mPopupView = mLayoutInflater.inflate(R.layout.custom_popup_edit_delete, null, false);

            TextView tvDelete = (TextView) mPopupView.findViewById(R.id.popup_edit_delete_tv_share);
            TextView tvFlag = (TextView) mPopupView.findViewById(R.id.popup_edit_delete_tv_flag);
            RelativeLayout rlMain = (RelativeLayout) mPopupView.findViewById(R.id.popup_edit_delete_rl_main);


            if (pWindow != null && pWindow.isShowing()) {
                pWindow.dismiss();
            } else {
                pWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                // A background drawable is set together with focus and outside-touch so that
                // tapping outside the window closes it.
                pWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), ""));
                pWindow.setFocusable(true);
                pWindow.setOutsideTouchable(true);

                pWindow.showAsDropDown(mView);
            }

            // Tapping the menu's root layout closes the menu.
            rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pWindow != null && pWindow.isShowing()) {
                        pWindow.dismiss();
                    }
                }
            });

            tvDelete.setVisibility(View.GONE);
            // The delete option is hidden unless the current row's owner is the logged-in user or
            // the stored role is admin ("1").
            if (objMaterial.getUserId().equals(session.getUserId()) || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                tvDelete.setVisibility(View.VISIBLE);
            }

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pWindow != null && pWindow.isShowing()) {
                        pWindow.dismiss();
                    }

                }
            });

            tvFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pWindow != null && pWindow.isShowing()) {
                        pWindow.dismiss();
                    }

                    Toast.makeText(mContext, "Click on: " + mContext.getResources().getString(R.string.delete), Toast.LENGTH_SHORT).show();
                    showPopupForDeleteMaterial(Pos, Type, MaterialID, MaterialName);
                }
            });
        }

        /**
         * Confirmation dialog built on the store-creation layout, with its name field hidden. It
         * is not cancelable, so only Cancel or a successful delete closes it. OK sends the request
         * only when a connection is reported.
         */
        public void showPopupForDeleteMaterial(final int pos, final boolean Type, final String MaterialID, final String MaterialName) {

            final Dialog mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.custom_popup_add_store);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.setCancelable(false);
            mDialog.getWindow().setAttributes(lp);

            TextView header = (TextView) mDialog.findViewById(R.id.popup_create_store_tv_title);
            header.setText(mContext.getResources().getString(R.string.DELETE_MATERIAL));

            TextView tvMessage = (TextView) mDialog.findViewById(R.id.popup_create_store_tv_message);
            tvMessage.setText(mContext.getResources().getString(R.string.are_you_sure_delete_material) + "?");
            tvMessage.setVisibility(View.VISIBLE);

            final Button btnCreate = (Button) mDialog.findViewById(R.id.popup_create_store_btn_create);
            btnCreate.setText(mContext.getResources().getString(R.string.OK));

            Button btnCancel = (Button) mDialog.findViewById(R.id.popup_create_store_btn_cancel);
            final EditText etStoreName = (EditText) mDialog.findViewById(R.id.popup_create_store_et_store_name);
            final ProgressBar mProgressBar = (ProgressBar) mDialog.findViewById(R.id.popup_progressbar);

            etStoreName.setVisibility(View.GONE);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.preventDoubleClick(v);
                    mDialog.dismiss();
                }
            });

            btnCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.preventDoubleClick(v);
                    if (Utility.isOnline(mContext)) {
                        API_DeleteMaterial(pos, Type, MaterialID, mProgressBar, mDialog);
                    }
                }
            });
            mDialog.show();
        }

        /**
         * Posts user_id and mat_id to the delete endpoint. Status 0 closes the dialog, toasts the
         * server message or a default one, and removes the row. Any other status keeps the dialog
         * open and only hides the spinner.
         */
        public void API_DeleteMaterial(final int pos, final boolean Type, final String MaterialID, final ProgressBar mProgressBar, final Dialog mDialog) {
            VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, AppResources.DeleteMaterial);
            volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
                @Override
                public void OnSuccessListener(JSONObject mJsonObject) {
                    mProgressBar.setVisibility(View.GONE);
                    int RespCode = mJsonObject.optInt("status");
                    if (RespCode == 0) {
                        mDialog.dismiss();
                        String msg = mJsonObject.optString("msg");
                        if (msg != null && msg.length() > 0) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.v_material_deleted_successfully), Toast.LENGTH_SHORT).show();
                        }
                        // remove(pos) returns the row taken from the displayed list, and that same
                        // object is then removed from the snapshot, so clearing the search later
                        // does not bring it back.
                        arrayList.remove(MaterialList.remove(pos));
                        notifyDataSetChanged();
                        // Only a MaterialListFragment parent is told to lower its material count,
                        // with Type saying whether the material was free.
                        if (mFragment instanceof MaterialListFragment) {
                            ((MaterialListFragment) mFragment).increaseDecreaseMaterialCounts(false, Type);
                        } else if (mFragment instanceof MaterialStoreListFragment) {

                        }
                    }
                }

                @Override
                public Map<String, String> OnPreExecute() {
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("user_id", session.getUserId());
                    mMap.put("mat_id", MaterialID);
                    mProgressBar.setVisibility(View.VISIBLE);
                    return mMap;
                }

                @Override
                public void OnErrorListener(String mJsonObject) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, mJsonObject, Toast.LENGTH_SHORT).show();
                }
            });

            volleyStringRequest.Execute(queue);
        }

        /**
         * Wraps a plain-text ACTION_SEND in a chooser titled with the app name.
         */
        public void ShareText(String Subject, String Body) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Body);
            mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getString(R.string.app_name)));
        }

        /**
         * Opens the rating dialog with its bar preset to the row's rating. The flag and value are
         * reset first so a previous dialog's choice cannot be submitted.
         */
        public void showRatingDialog(final int pos, final float Ratings) {
            isRatingDisplay = true;
            final Dialog mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.custom_popup_give_rating);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.setCancelable(true);
            mDialog.getWindow().setAttributes(lp);

            isRated = false;
            givenRating = 0.0f;

            Button btnOK = (Button) mDialog.findViewById(R.id.popup_give_rating_btn_submit);
            Button btnCancel = (Button) mDialog.findViewById(R.id.popup_give_rating_btn_cancel);
            RatingBar ratingBar = (RatingBar) mDialog.findViewById(R.id.popup_give_rating_ratingBar);
            final ProgressBar mProgressBar = (ProgressBar) mDialog.findViewById(R.id.popup_progressbar);

            // The bar is preset before its change listener is attached, so the preset alone does
            // not count as a rating and Submit asks the user to rate.
            ratingBar.setRating(Ratings);

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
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
                    mDialog.dismiss();
                }
            });

            // Submit posts only after the user has moved the bar and a connection is reported. The
            // dialog stays open until the server answers with status 0.
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.preventDoubleClick(v);
                    if (!isRated) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
                    } else {
                        if (Utility.isOnline(mContext)) {
                            API_GiveRating(pos, givenRating, mProgressBar, mDialog);
                        }
                    }
                }
            });

            // Clears the display flag however the dialog closes: Cancel, back, outside touch or a
            // successful submit.
            mDialog.setOnDismissListener(new Dialog.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isRatingDisplay = false;
                }
            });

            mDialog.show();
        }

        /**
         * Sends a rating for the row at _position. The material id is read from the row at
         * _position when the request is built.
         */
        public void API_GiveRating(final int _position, final float rating, final ProgressBar mProgressBar, final Dialog mDialog) {
            // On status 0 the dialog closes, and the row gets the user's value and the server's
            // new aggregate. rate_by_people is updated only when the response has it, and then the
            // grid redraws. Any other status shows a rating error and keeps the dialog.
            VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, AppResources.GiveRating);
            volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
                @Override
                public void OnSuccessListener(JSONObject mJsonObject) {
                    mProgressBar.setVisibility(View.GONE);
                    int RespCode = mJsonObject.optInt("status");
                    if (RespCode == 0) {
                        mDialog.dismiss();
                        String newRate = mJsonObject.optString("new_rate");
                        float Ratings = 0.0f;
                        // An empty new_rate leaves the bar value at 0 while the row still stores
                        // the empty text.
                        if (newRate != null && newRate.length() > 0) {
                            Ratings = Float.parseFloat(newRate);
                        }
                        objMaterial = MaterialList.get(_position);
                        objMaterial.setUserRating("" + rating);
                        objMaterial.setRatings(newRate);
                        if (mJsonObject.optString("rate_by_people") != null && mJsonObject.optString("rate_by_people").length() > 0) {
                            objMaterial.setRateByPeople(mJsonObject.optString("rate_by_people"));
                        }

                        MaterialList.set(_position, objMaterial);
                        notifyDataSetChanged();
                        holder.rbMaterial.setRating(Ratings);

                        String msg = mJsonObject.optString("msg");
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public Map<String, String> OnPreExecute() {
                    Map<String, String> objMap = new HashMap<>();
                    objMap.put("user_id", session.getUserId());
                    // The id is taken from the row at _position when the form is built, not when
                    // the dialog opened.
                    objMap.put("mat_id", MaterialList.get(_position).getMaterialId());
                    // The rating is sent as float text, for example 4.0f becomes "4.0".
                    objMap.put("rating", "" + rating);
                    mProgressBar.setVisibility(View.VISIBLE);
                    return objMap;
                }

                @Override
                public void OnErrorListener(String mJsonObject) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, mJsonObject, Toast.LENGTH_SHORT).show();
                }
            });
            volleyStringRequest.Execute(queue);
        }

        /**
         * Read-only dialog for a title and description. The title is upper-cased with the default
         * locale.
         */
        public void showPopupForMaterialDescription(String Title, String Description) {
            final Dialog mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.custom_popup_display_description);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.setCancelable(true);
            mDialog.getWindow().setAttributes(lp);

            TextView tvTitle = (TextView) mDialog.findViewById(R.id.popup_display_description_tv_title);
            TextView tvDescription = (TextView) mDialog.findViewById(R.id.popup_display_description_tv_description);

            tvTitle.setText(Title.toUpperCase());
            tvDescription.setText(Description);

            mDialog.show();
        }

        /**
         * Queues the file with DownloadManager under the material folder and asks the parent
         * fragment to listen for completion. The file name passed in is used, and the guessed name
         * is not. Only MaterialListFragment, MaterialStoreListFragment or WatchListFragment parents
         * register a receiver.
         */
        public void showPopupForDownloadMaterial(final String fileName, final String extntion, final String File_URL, final String MaterialId, final int pos) {

            // Tells the user the download has started before the request is queued.
            Toast.makeText(mContext, R.string.download_started, Toast.LENGTH_LONG).show();

            // The folder is prepared only for a non-empty address. Otherwise Path stays empty and
            // is still used as the destination folder.
            String Path = "";
            if (File_URL != null && File_URL.length() > 0) {
                Path = CommonUtil.setMaterialPath(mContext);
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(File_URL));
            request.setTitle(mContext.getResources().getString(R.string.app_name));
            request.setDescription(getString(R.string.file_is_being_downloaded));
            // Media scanning and a visible notification that stays after completion are requested
            // for the download.
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String filename = URLUtil.guessFileName(File_URL, null, MimeTypeMap.getFileExtensionFromUrl(File_URL));

            String filePath = CommonUtil.getMaterialPath(mContext);
            request.setDestinationInExternalPublicDir(Path, fileName);

            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // The queued download's id is not kept. The receiver instead relies on the values
            // RegisterReceiver stores.
            manager.enqueue(request);
            if (mFragment instanceof MaterialListFragment) {
                ((MaterialListFragment) mFragment).RegisterReceiver(MaterialId, pos, Path);
            } else if (mFragment instanceof MaterialStoreListFragment) {
                ((MaterialStoreListFragment) mFragment).RegisterReceiver(MaterialId, pos, Path);
            } else if (mFragment instanceof WatchListFragment) {
                ((WatchListFragment) mFragment).RegisterReceiver(MaterialId, pos, Path);
            }
        }

        /**
         * Opens or downloads the row at pos. It needs is_accesible "1", otherwise it shows the
         * premium message. A downloaded row whose file exists is opened with a MIME type chosen
         * from the file type or extension. A missing file or a non-downloaded row is queued for
         * download when its address starts with one of the http forms and a connection is
         * reported.
         */
        public void openAndDownload(int pos) {
            objMaterial = MaterialList.get(pos);
            if (objMaterial.getIsAccessible() != null && objMaterial.getIsAccessible().equals("1")) {
                String FilePath = objMaterial.getFilePath();
                if (objMaterial.isDownloaded()) {
                    String path = CommonUtil.getMaterialPath(mContext);
                    path = path + objMaterial.getFileName();

                    String NewTypeOpen = "";
                    File newFile = new File(path);
                    if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_image)) || objMaterial.getFileType().equals("images")) {
                        NewTypeOpen = "image/*";
                    } else if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_video)) || objMaterial.getFileType().equals("videos")) {
                        NewTypeOpen = "video/*";
                    } else {

                        String FileType = FilePath.substring(FilePath.lastIndexOf('/') + 1);
                        if (FileType.contains(".")) {
                            try {
                                String[] FileTypeArray = FileType.split("\\.");
                                NewTypeOpen = "application/*";
                                if (FileTypeArray.length > 0) {
                                    FileType = FileTypeArray[FileTypeArray.length - 1];

                                    if (FileType.equals("doc") || FileType.equals("docx")) {
                                        NewTypeOpen = "application/msword";
                                    } else if (FileType.equals("ppt") || FileType.equals("pptx")) {
                                        NewTypeOpen = "application/vnd.ms-powerpoint";
                                    } else if (FileType.equals("pdf")) {
                                        NewTypeOpen = "application/pdf";
                                    } else if (FileType.equals("xls")) {
                                        NewTypeOpen = "application/vnd.ms-excel";
                                    } else if (FileType.equals("rtf")) {
                                        NewTypeOpen = "application/rtf";
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                NewTypeOpen = "*/*";
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            NewTypeOpen = "*/*";
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                        }
                    }


                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The viewer receives a file: URI for the local copy.
                        intent.setDataAndType(Uri.fromFile(newFile), NewTypeOpen);

                        // NEW_TASK allows the viewer to start from the adapter's context in its
                        // own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // No installed viewer for the type makes startActivity throw. That is
                        // caught and reported instead of crashing.
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A downloaded flag without the file on disk falls back to downloading.
                        // The address must contain one of the four listed spellings of the http or
                        // https prefix, otherwise the invalid-address message is shown.
                        if (!FilePath.contains("http://") && !FilePath.contains("https://") && !FilePath.contains("HTTP://") && !FilePath.contains("HTTPS://")) {
                            Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                        } else {
                            if (Utility.isOnline(mContext)) {
                                showPopupForDownloadMaterial(objMaterial.getFileName(), objMaterial.getExtention(), FilePath, objMaterial.getMaterialId(), pos);
                            }
                        }
                    }
                } else {
                    if (!FilePath.contains("http://") && !FilePath.contains("https://") && !FilePath.contains("HTTP://") && !FilePath.contains("HTTPS://")) {
                        Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                    } else {
                        if (Utility.isOnline(mContext)) {
                            showPopupForDownloadMaterial(objMaterial.getFileName(), objMaterial.getExtention(), FilePath, objMaterial.getMaterialId(), pos);
                        }
                    }
                }
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
            }

        }


        /**
         * Action menu for a downloaded row: remove from the watchlist, delete (for the owner or an
         * admin) and details. Each choice first dismisses this menu through the adapter's
         * alert field.
         */
        public void openPopup(final int postion, final boolean Type, final String MaterialId, final String MaterialName) {

            // Any exception while building the menu is only logged, and no menu appears.
            try {
                AlertDialog.Builder b = new AlertDialog.Builder(mContext);
                LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View lay = mLayoutInflater.inflate(R.layout.element_store_popup, null);
                b.setView(lay);

                TextView addTo = (TextView) lay.findViewById(R.id.tvElementStorePopupAddTo);
                // The first option of the shared store layout is relabelled as
                // remove-from-watchlist.
                addTo.setText(R.string.remove_from_watchlist);

                TextView delete = (TextView) lay.findViewById(R.id.tvElementStorePopupDelete);

                // Delete is offered only when the row in objMaterial belongs to the logged-in user
                // or the stored role is "1".
                if (objMaterial.getUserId().equals(session.getUserId()) || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }


                TextView detail = (TextView) lay.findViewById(R.id.tvElementStorePopupDetail);

                addTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal asks for confirmation first, and only when a connection is
                        // reported. The menu is closed in any case.
                        alert.dismiss();
                        if (Utility.isOnline(mContext)) {
                            // Logs an analytics event through CommonUtil before the confirmation
                            // is shown.
                            CommonUtil.eventCall("Add to watchlist activity in store");

                            String msg = getString(R.string.discard_from_watchlist_upper);
                            String msg2 = getString(R.string.sure_discard_material_from_watchlist);
                            String yes = getString(R.string.discard_upper);
                            String no = getString(R.string.cancel_upper);

                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle(msg).setMessage(msg2)
                                    .setPositiveButton(yes, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The remove request reads objMaterial when it is
                                            // built, so the chosen row is assigned to that field
                                            // first.
                                            objMaterial = MaterialList.get(postion);
                                            API_AddRemoveWatchList();
                                            dialog.dismiss();
                                        }

                                    }).setNegativeButton(no, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                        // Delete hands over to the same confirmation dialog used by the flag
                        // option of PopupEditAndDelete.
                        showPopupForDeleteMaterial(postion, Type, MaterialId, MaterialName);
                    }
                });

                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.dismiss();
                        Intent mIntent = new Intent(mContext, FragmentHelperActivity.class);
                        mIntent.putExtra("from", 1);
                        mIntent.putExtra("objMaterialStore", objMaterialStore);
                        // Details opens the discussion screen for the row at postion, independent
                        // of objMaterial.
                        mIntent.putExtra("objMaterial", MaterialList.get(postion));
                        mContext.startActivity(mIntent);
                    }
                });

                b.setCancelable(true);
                // The dialog is stored in alert before showing, so the option listeners above can
                // dismiss it.
                alert = b.create();
                alert.show();


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Posts user_id and the id of the row in objMaterial to the remove endpoint. On status 0
         * it calls the fragment's API_GetMaterials, which fetches the list again, caches it and
         * installs a new adapter, then toasts the response's info text.
         */
        public void API_AddRemoveWatchList() {

            VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, AppResources.RemoveFromWatchlist);
            volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
                @Override
                public void OnSuccessListener(JSONObject mJsonObject) {

                    int Status = mJsonObject.optInt("status");
                    if (Status == 0) {
                        String Info = mJsonObject.optString("info");
                        API_GetMaterials();

                        Toast.makeText(mContext, Info, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_error_removing_watch_list), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public Map<String, String> OnPreExecute() {
                    Map<String, String> objMap = new HashMap<>();
                    objMap.put("user_id", session.getUserId());
                    objMap.put("mat_id", objMaterial.getMaterialId());
                    return objMap;
                }

                @Override
                public void OnErrorListener(String mJsonObject) {
                    Toast.makeText(mContext, mJsonObject, Toast.LENGTH_SHORT).show();
                }
            });
            volleyStringRequest.Execute(queue);
        }

    }

    /**
     * Forwards results to the base class only; this fragment does not handle any request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Posts mat_id to the download-count endpoint and shows the fragment's progress bar meanwhile.
     * On status 0 while attached, the row at pos gets the returned count, is marked downloaded,
     * and the whole list is reloaded through ResetMaterialList.
     */
    public void API_IncreaseDownloadCount(final String MaterialId, final int pos) {
        VolleyStringRequest volleyStringRequest = new VolleyStringRequest(Request.Method.POST, AppResources.UpdateDownloadCount);
        volleyStringRequest.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {

                // Views and the adapter are touched only while the fragment is attached.
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);

                    int RespStatus = mJsonObject.optInt("status");
                    if (RespStatus == 0) {
                        String DownloadCount = mJsonObject.optString("download_count");
                        // pos is the position saved in preferences when the download was queued,
                        // and it is read against the current list.
                        objMaterial = MaterialList.get(pos);
                        objMaterial.setDownloadCount(DownloadCount);
                        objMaterial.setDownloaded(true);
                        adapter.notifyDataSetChanged();
                        ResetMaterialList();
                    }
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {

                Map<String, String> mSMap = new HashMap<>();
                mSMap.put("mat_id", MaterialId);
                mProgressBar.setVisibility(View.VISIBLE);
                return mSMap;
            }

            @Override
            public void OnErrorListener(String mJsonObject) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mActivity, mJsonObject, Toast.LENGTH_SHORT).show();
            }
        });
        volleyStringRequest.Execute(queue);
    }

    /**
     * Tracks whether onComplete is registered, so RegisterReceiver registers it at most once and
     * onDestroy unregisters only what was registered.
     */
    private boolean isReceiverRegistered = false;

    /**
     * Handles each download-complete broadcast. It reads the last saved material id, position (0
     * when missing) and folder from "DownloadIDS". A non-empty folder with a connection posts the
     * count update; an empty folder shows the download error message.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            SharedPreferences mSharedPreferences = mActivity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);

            String SavedID = mSharedPreferences.getString("savedId", "");
            int position = mSharedPreferences.getInt("position", 0);
            // The saved folder is the Path from showPopupForDownloadMaterial, which is empty when
            // the download address was empty.
            String FilePath = mSharedPreferences.getString("filePath", "");
            if (FilePath != null && FilePath.length() > 0) {
                if (Validations.isInternetAvailable(mActivity, true)) {
                    API_IncreaseDownloadCount(SavedID, position);
                }
            } else {
                Validations.showMessage(mActivity, mActivity.getResources().getString(R.string.msg_error_in_downloading));
            }
        }
    };


    /**
     * Saves the download's material id, position and folder, then registers for download-complete
     * broadcasts if not already registered. Each call overwrites the saved values, so only the
     * latest download's details are kept.
     */
    public void RegisterReceiver(String MaterialId, int pos, String FilePath) {

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        SharedPreferences mSharedPreferences = mActivity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
        SharedPreferences.Editor mSharedPreferencesEditor = mSharedPreferences.edit();
        mSharedPreferencesEditor.putString("savedId", MaterialId);
        mSharedPreferencesEditor.putInt("position", pos);
        mSharedPreferencesEditor.putString("filePath", FilePath);
        // commit writes synchronously, so the values are on disk before the receiver is registered
        // and before the download can finish.
        mSharedPreferencesEditor.commit();

        if (!isReceiverRegistered) {
            mActivity.registerReceiver(onComplete, filter);
            isReceiverRegistered = true;
        }
    }

    /**
     * Unregisters the receiver with the same activity that registered it and clears the flag, so a
     * later registration starts fresh.
     */
    @Override
    public void onDestroy() {
        if (isReceiverRegistered) {
            mActivity.unregisterReceiver(onComplete);
            isReceiverRegistered = false;
        }
        super.onDestroy();
    }
}
