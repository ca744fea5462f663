/*
 * Lets a user post a new class material or edit one that exists, then sends the form to the server
 * as a multipart request. onCreateView reads the fragment arguments to choose add or edit mode and
 * builds the form. As the user types, keyword tokens get suggestions fetched from the server. A
 * popup launches a camera, gallery, video or document picker, and onActivityResult stores the
 * chosen file's path in file_path. The post button joins the tokens into a comma-separated keyword
 * string, checks the title and file, and calls API_AddEditMaterial. The flags set by the popup and
 * the premium toggles (isImage, isVideo, isPremium) live in fields and are read only when that
 * request is built.
 */
package com.dordazo.classroom.materialstore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.calenderModule.utill.RealPathUtil;
import com.dordazo.classroom.adapter.material.MaterialListFragment;
import com.dordazo.classroom.model.CategoriesAndTags;
import com.dordazo.classroom.model.Keyword;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.common.Utility;
import com.dordazo.common.tokenautocomplete.TokenCompleteTextView;
import com.dordazo.common.tokenmaterial.FilteredArrayAdapter;
import com.dordazo.common.utils.ImageUtils;
import com.dordazo.common.utils.MyProgressDialog;
import com.dordazo.common.utils.Utils;
import com.dordazo.common.widget.ContactsCompletionView;
import com.dordazo.webservice.MultipartRequest;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields mActivity, mContext, pDialog, session and queue used below are not declared in this
 * class, so they come through BaseFragment.
 */
public class PostMaterialFragment extends BaseFragment {

    private static final String TAG = PostMaterialFragment.class.getSimpleName();
    ImageView ivUpload, ivSelectedTypeImage, ivPremium, ivFree;
    TextView tvFileName,tvHeader;
    LinearLayout llSelectedTags;
    AutoCompleteTextView actvTags;
    Button btnPost;
    EditText etTitle, etDescription,etKeyWords;
    /**
     * Backing list of the keyword suggestion adapter. It only grows, as getKeyword adds server
     * keywords it does not already hold, compared without regard to case.
     */
    ArrayList<Keyword> mList = new ArrayList<>();
    ContactsCompletionView completionView;
    ArrayAdapter<Keyword> adapter;
    Keyword[] people;
    String id, name;
    /**
     * file_path stays empty until onActivityResult resolves a picked or captured file, and add
     * mode refuses to post while it is empty. strKeyWords is rebuilt from the tokens on every post
     * click.
     */
    String strTitle="", strKeyWords="",strDescription = "", file_path = "", serverFile_path = "", ClassID = "", StoreID = "",FileType="",MaterialId="";
    Fragment mMaterialLisFragment;
    ImageUtils imageUtil;
    Uri ImageFileUri;
    /**
     * isImage and isVideo decide the "filetype" sent in add mode, with isImage checked first.
     * previousMaterialTypeIsPremium keeps the premium state loaded in edit mode, so the success
     * listener can tell whether the user changed it.
     */
    boolean isPremium = false, isSelectStatus = false,isEdit=false,isGalleryImage=true,isVideo=false,isImage=false,previousMaterialTypeIsPremium=false;
    RelativeLayout rlFree, rlPremium;
    MaterialListFragment materialListFragment;

    /**
     * instanceof is false for null, so a null argument leaves materialListFragment unset. When the
     * system recreates the fragment it uses the empty constructor, which also leaves it null. The
     * success listener checks for this before it updates counts.
     */
    public PostMaterialFragment(MaterialListFragment materialListFragment) {
        if(materialListFragment instanceof MaterialListFragment)
        {
            this.materialListFragment = materialListFragment;
        }
    }

    public PostMaterialFragment() {
        // Required empty public constructor
    }
    /**
     * Cached root view, so repeated onCreateView calls reuse one view tree instead of inflating
     * again.
     */
    private View mainView;
    /**
     * Pixel sizes read from dimension resources in onCreate, then applied as padding and margins
     * on each tag chip.
     */
    int Padding,Margin,tabPadding;

    ArrayAdapter<CategoriesAndTags> tagsAdapter;
    private ArrayList<CategoriesAndTags> TagList = new ArrayList<CategoriesAndTags>();
    /**
     * Keyword names of the material being edited, from the "keywords" argument. They become tokens
     * and chips in edit mode.
     */
    ArrayList<String> selectedTags = new ArrayList<String>();

    /**
     * Number of chips built by displayTags. Each chip stores the index it had when it was created
     * as its view tag.
     */
    int TagCount=0;
    /**
     * Request code for the video picker. It is distinct from the codes 100, 10, 20 and 15 that
     * onActivityResult checks before it.
     */
    private int reqCodeForVideo = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ImageUtils is built with mActivity, so mActivity must already be set by the time
        // onCreate runs.
        imageUtil = new ImageUtils(mActivity);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        Padding = (int) getResources().getDimension(R.dimen.fifteen);
        Margin = (int) getResources().getDimension(R.dimen.five);

        people = new Keyword[] {
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without arguments, ClassID and StoreID stay empty strings and isEdit stays false, so the
        // form opens in add mode.
        Bundle b = getArguments();
        if (b != null) {
            ClassID = getArguments().getString("class_id");
            StoreID = getArguments().getString("store_id");
            isEdit = getArguments().getBoolean("is_edit");

            if(isEdit) {
                MaterialId = getArguments().getString("material_id");
                strTitle = getArguments().getString("material_name");
                strDescription = getArguments().getString("description");
                FileType = getArguments().getString("file_type");
                serverFile_path = getArguments().getString("file_path");
                String is_premium = getArguments().getString("is_premium");
                // Only the string "1" means premium. Null or any other value loads as free. Both
                // flags start equal, so an edit counts as a premium change only if the toggles
                // later move isPremium.
                if(is_premium!=null && is_premium.equals("1"))
                {
                    isPremium = true;
                    previousMaterialTypeIsPremium = true;
                }
                else
                {
                    isPremium = false;
                    previousMaterialTypeIsPremium = false;
                }
                // The stored file type sets isImage, which is passed to MultipartRequest even in
                // edit mode, where no file is attached.
                if(FileType.equals(mActivity.getResources().getString(R.string.file_type_image)))
                    isImage = true;
                else
                    isImage = false;
                if(FileType.equals(mActivity.getResources().getString(R.string.file_type_video)))
                    isVideo = true;
                else
                    isVideo = false;
                selectedTags = getArguments().getStringArrayList("keywords");
            }
        }

        // The first call inflates the layout and finds its views. Later calls, for example when
        // the fragment returns from the back stack, reuse mainView.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_add_material,
                    container, false);


            actvTags = mainView.findViewById(R.id.actv_new_discussion_tags);
            llSelectedTags = mainView.findViewById(R.id.ll_new_discussion_selected_tags);
            tvHeader = mainView.findViewById(R.id.fragment_add_edit_material_tv_header);
            tvFileName = mainView.findViewById(R.id.fragment_add_edit_material_tv_file_name);
            etTitle = mainView.findViewById(R.id.fragment_add_edit_material_et_title);
            etDescription = mainView.findViewById(R.id.fragment_add_edit_material_et_description);
            btnPost = mainView.findViewById(R.id.fragment_add_edit_material_btn_post);

            rlFree = mainView.findViewById(R.id.fragment_add_edit_material_rl_free);
            rlPremium = mainView.findViewById(R.id.fragment_add_edit_material_rl_premium);
            ivFree = mainView.findViewById(R.id.fragment_add_edit_material_iv_free);
            ivPremium = mainView.findViewById(R.id.fragment_add_edit_material_iv_premium);

            ivSelectedTypeImage = mainView.findViewById(R.id.fragment_add_edit_material_iv_selected_type);
            ivUpload = mainView.findViewById(R.id.fragment_add_edit_material_iv_upload);

            ((FragmentHelperActivity)getActivity()).tvMaterialTitle.setText(getString(R.string.app_name));

        }
        else{
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned again. Otherwise attaching it to the new container
            // would throw IllegalStateException.
            if (mainView != null) {
                ViewGroup parent = (ViewGroup) mainView.getParent();
                if (parent != null)
                    parent.removeView(mainView);
            }
        }
        boolean isClassExpired = SharedPreferenceUtil.getBoolean("is_member",false);
        boolean isAdmin = SharedPreferenceUtil.getBoolean("is_admin",false);
        boolean is_Premium = SharedPreferenceUtil.getBoolean("is_premium",false);
        // The premium selector is shown only to admins, and it is hidden for everyone when ClassID
        // is the literal "12345".
        if(!ClassID.equals("12345"))
        {
            if(!isAdmin)
            {
                rlPremium.setVisibility(View.GONE);
            }
            else
            {
                rlPremium.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            rlPremium.setVisibility(View.GONE);
        }
        // The adapter recycles convertView and inflates person_layout only when there is none.
        // keepObject keeps suggestions whose name starts with the typed mask, ignoring case: mask
        // "Ja" keeps "java" and "JavaScript" but not "ajax".
        adapter = new FilteredArrayAdapter<Keyword>(mContext, R.layout.person_layout, mList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.person_layout, parent, false);
                }

                Keyword p = getItem(position);
                ((TextView) convertView.findViewById(R.id.email)).setText(p.getKeywordName());

                return convertView;
            }

            @Override
            protected boolean keepObject(Keyword obj, String mask) {
                mask = mask.toLowerCase();
                return obj.getKeywordName().toLowerCase().startsWith(mask);
            }
        };

        // The tokens in this view are the keywords that get posted. btnPost reads them through
        // getObjects().
        completionView = (ContactsCompletionView)mainView.findViewById(R.id.searchView);
        completionView.setAdapter(adapter);
        completionView.setTokenListener(new TokenCompleteTextView.TokenListener() {
            @Override
            public void onTokenAdded(Object token) {
                updateTokenConfirmation();
            }

            @Override
            public void onTokenRemoved(Object token) {
                updateTokenConfirmation();
            }
        });
        completionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

        completionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Only the text after the last comma is the term being typed, and all spaces are
                // removed from it. For example, "java, spring bo" becomes "springbo". A lookup is
                // sent on every change that leaves a non-empty term while the device is online.
                String searchText = completionView.getText().toString().trim();
                if(searchText.contains(","))
                    searchText = searchText.substring(searchText.lastIndexOf(",")+1);

                searchText = searchText.trim().replaceAll(" ","");

                if(searchText.length() > 0 ) {
                    if (Utility.isOnline(mContext))
                        getKeyword(searchText);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Edit mode fills the form from the arguments and marks a premium choice as already made.
        // It also turns the stored keywords into both tokens and removable chips.
        if(isEdit)
        {
            etTitle.setText(strTitle);
            if(selectedTags.size()>0)
            {
                for (int i=0; i<selectedTags.size();i++)
                    completionView.addObject(new Keyword(selectedTags.get(i)));
            }
            etDescription.setText(strDescription);

            isSelectStatus = true;
            if(isPremium)
            {
                ivPremium.setImageResource(R.drawable.ic_selected_premium);
                ivFree.setImageResource(R.drawable.ic_free);
            }
            else
            {
                ivPremium.setImageResource(R.drawable.ic_premium);
                ivFree.setImageResource(R.drawable.ic_selected_free);
            }

            tvHeader.setText(mActivity.getResources().getString(R.string.EDIT_MATERIAL));

            btnPost.setText(mActivity.getResources().getString(R.string.EDIT));

            displayTags(selectedTags, llSelectedTags);
        }


        // The two toggles only set isPremium and swap the icons. The value goes to the server when
        // the post button is clicked.
        rlPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectStatus = true;
                isPremium = true;
                ivPremium.setImageResource(R.drawable.ic_selected_premium);
                ivFree.setImageResource(R.drawable.ic_free);
            }
        });

        rlFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectStatus = true;
                isPremium = false;
                ivPremium.setImageResource(R.drawable.ic_premium);
                ivFree.setImageResource(R.drawable.ic_selected_free);
            }
        });

        // In edit mode the request carries no file, so the picker is blocked and only a message is
        // shown.
        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isEdit) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.v_you_can_not_edit_file), Toast.LENGTH_SHORT).show();
                }
                else
                    showPopupForAddMaterial();
            }
        });

        // Tokens are joined with commas: tokens "java" and "android" give "java,android", and no
        // tokens give "". The title is always required, but a file is required only in add mode.
        // The request is sent only when Utility.isOnline reports a connection.
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strKeyWords = "";
                for (Object token: completionView.getObjects()) {
                    if(strKeyWords.equalsIgnoreCase(""))
                        strKeyWords = token.toString();
                    else
                        strKeyWords = strKeyWords+","+token.toString();
                }

                strTitle = etTitle.getText().toString().trim();
                strDescription = etDescription.getText().toString().trim();

                if(strTitle==null || strTitle.length()==0){
                    Toast.makeText(mActivity,mActivity.getResources().getString(R.string.v_please_enter_title),Toast.LENGTH_SHORT).show();
                }
                else if(!isEdit && (file_path==null || file_path.length()==0)){
                    Toast.makeText(mActivity,mActivity.getResources().getString(R.string.v_please_upload_material),Toast.LENGTH_SHORT).show();
                }

                else {
                    if (Utility.isOnline(mContext))
                        API_AddEditMaterial();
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
     * Builds one tag chip, adds it to the given layout, and tags the chip with the current
     * TagCount without changing that count.
     */
    public void addNewTag(String tName, final LinearLayout layout_attributes){
        TextView tv = new TextView(mActivity);
        tv.setPadding(Padding, 0, Padding, 0);
        tv.setBackgroundResource(R.drawable.tags_darkbrown);
        tv.setTextSize(getResources().getDimension(R.dimen.font_11));
        tv.setText(tName);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) getResources().getDimension(R.dimen.thirty));
        tv.setLayoutParams(params);
        layout_attributes.addView(tv);

        /*add margin around the tag*/
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.thirty)));
        lparam.setMargins(Margin, 0, Margin, 0);
        tv.setLayoutParams(lparam);
        tv.setTag(TagCount);
        tv.setOnClickListener(myClickListner);
        tv.setOnLongClickListener(myClickListener);
    }

    /**
     * Clears the layout, resets TagCount to 0, then adds one chip for each non-empty name. Null or
     * empty names are skipped and use no index: ["a", "", "b"] gives chip "a" with tag 0, chip "b"
     * with tag 1, and TagCount 2.
     */
    public void displayTags(ArrayList<String> TagsList,LinearLayout llDisplayTags)
    {
        llDisplayTags.removeAllViews();
        TagCount = 0;
        for(int i=0;i<TagsList.size();i++)
        {
            if(TagsList.get(i)==null || TagsList.get(i).length()<=0)
                continue;

            TextView tv = new TextView(mActivity);
            tv.setPadding(Padding, 0, Padding, 0);
            tv.setBackgroundResource(R.drawable.tags_darkbrown);
            tv.setTextSize(getResources().getDimension(R.dimen.font_11));
            tv.setText(TagsList.get(i));
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER_VERTICAL);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) getResources().getDimension(R.dimen.thirty));
            tv.setLayoutParams(params);
            llDisplayTags.addView(tv);

            /*add margin around the tag*/
            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.thirty)));
            lparam.setMargins(Margin, 0, Margin, 0);
            tv.setLayoutParams(lparam);
            tv.setTag(TagCount);
            tv.setOnLongClickListener(myClickListener);
            TagCount++;
        }
    }

    View.OnClickListener myClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    //============================ Long click Listener ============================
    View.OnLongClickListener myClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // The cast holds because this listener is attached only to the TextView chips built
            // above.
            TextView tv = (TextView)view;
            String TagName = (String) tv.getText();
            showAlertDialog(getString(R.string.postMaterialDeleteMessage)+" "+TagName+" "+getString(R.string.postMaterialDeleteTag),view);
            return false;
        }
    };

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose yes or no.
     * Only yes changes the chips and tokens.
     */
    public void showAlertDialog(String Message,final View view) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));

        alertDialogBuilder.setMessage(Message);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Removing a tag takes the view out of llSelectedTags, lowers TagCount
                        // and drops its token from completionView, which is what gets posted.
                        llSelectedTags.removeView(view);
                        TagCount--;
                        completionView.removeObject(new Keyword(((TextView) view).getText().toString()));
                    }
                });

        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Offers four sources plus cancel. Each source button sets the type flags before it launches
     * its picker, because the flags stay in the fragment and are read when the request is built.
     */
    public void showPopupForAddMaterial() {

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_material);

        // Copies the dialog window's current attributes so that only the width and height change,
        // both to wrap content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(true);
        dialog.getWindow().setAttributes(lp);

        Button btnClickAndUpload = dialog.findViewById(R.id.popup_post_material_btn_click_and_upload);
        Button btnUploadVideo = dialog.findViewById(R.id.popup_post_material_btn_upload_video);
        Button btnGalleryImage = dialog.findViewById(R.id.popup_post_material_btn_gallery_image);
        Button btnUploadDocument = dialog.findViewById(R.id.popup_post_material_btn_upload_document);
        Button btnCancel = dialog.findViewById(R.id.popup_post_material_btn_cancel);

        ProgressBar pb = dialog.findViewById(R.id.popup_progressbar);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(view);
                dialog.dismiss();
            }
        });

        btnUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(view);
                // Up to API 18, the video picker uses ACTION_GET_CONTENT. Newer versions use
                // ACTION_OPEN_DOCUMENT. Either way the result returns with reqCodeForVideo.
                isVideo = true;
                isImage = false;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2){
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, reqCodeForVideo);
                }else{
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("video/*");
                    startActivityForResult(intent, reqCodeForVideo);
                }
                dialog.dismiss();
            }
        });

        btnClickAndUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(view);
                // isGalleryImage tells imageUtil whether to open the camera or the gallery, and it
                // is later passed to the preview.
                isGalleryImage = false;
                isImage = true;

                imageUtil.getImage(PostMaterialFragment.this,mActivity,isGalleryImage);
                dialog.dismiss();
            }
        });

        btnGalleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(view);
                isGalleryImage = true;
                isImage = true;

                imageUtil.getImage(PostMaterialFragment.this,mActivity,isGalleryImage);
                dialog.dismiss();
            }
        });

        btnUploadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.preventDoubleClick(view);
                // Both flags are cleared here, so "filetype" reports a file.
                isImage = false;
                isVideo = false;
                SelectFile();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    public void SelectFile() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // 15: document request code
            startActivityForResult(Intent.createChooser(intent, getString(R.string.postMaterialSelectFile)),15);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, getString(R.string.postMaterialError), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
        }
    }

//---APIs-----

    public void API_AddEditMaterial() {

        // The progress dialog is shown before the request is queued, and it is dismissed by the
        // success or the error listener.
        pDialog = new MyProgressDialog(mActivity,getResources().getString(R.string.please_wait));
        pDialog.show();

        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("user_id",session.getUserId());
        mapParams.put("class_id",ClassID);
        mapParams.put("store_id",StoreID);
        mapParams.put("title",strTitle);
        mapParams.put("keyword",strKeyWords);
        if(isPremium)
            mapParams.put("is_premium","1");
        else
            mapParams.put("is_premium","0");

        MultipartRequest multipartRequest;
        Map<String, File> mapMultipartParams = new HashMap<>();

        // Edit mode sends mat_id and the description under "mat_desc" to the edit endpoint, with
        // an empty file map. Add mode sends the description under "description" and the file part
        // under "materalfile".
        if(isEdit)
        {
            mapParams.put("mat_id",MaterialId);
            mapParams.put("mat_desc",strDescription);
            multipartRequest = new MultipartRequest(AppResources.EditMaterial, AddEditPollErrorListener(),
                    AddEditPollSuccessListener(), mapMultipartParams, mapParams, isImage);
        }
        else{

            // With isImage checked first, a picked image is reported as an image even if isVideo
            // was left set.
            if(isImage)
                mapParams.put("filetype",mActivity.getResources().getString(R.string.file_type_image));
            else if(isVideo)
                mapParams.put("filetype",mActivity.getResources().getString(R.string.file_type_video));
            else
                mapParams.put("filetype",mActivity.getResources().getString(R.string.file_type_file));

            mapParams.put("description",strDescription);
            mapMultipartParams.put("materalfile",new File(file_path));

            // The extension returned here is passed to guessFileName as its MIME argument. The
            // guessed name, with spaces turned into underscores, is sent as "file_name".
            String mimeType = MimeTypeMap.getFileExtensionFromUrl(file_path);
            String FileName = URLUtil.guessFileName(file_path, null, mimeType);
            FileName = FileName.replaceAll(" ", "_");
            mapParams.put("file_name",FileName);

            multipartRequest = new MultipartRequest(AppResources.AddMaterial, AddEditPollErrorListener(),
                    AddEditPollSuccessListener(), mapMultipartParams, mapParams, isImage);
        }

        // Uses the queue field from the base class, unlike getKeyword, which goes through
        // MyApplication.
        queue.add(multipartRequest);

    }

    /**
     * On a parseable response this shows the server's "msg", updates the list fragment's counts
     * and closes the activity. On a JSONException the dialog is already dismissed and the form
     * stays open.
     */
    private Response.Listener<String> AddEditPollSuccessListener() {

        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if(pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.optString("msg");

                    Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
                    if(materialListFragment instanceof MaterialListFragment && materialListFragment!=null) {

                        if (isEdit) {
                            // An edit changes counts only when the premium state changed: free to
                            // premium passes false, premium to free passes true. A new material
                            // passes true and then !isPremium.
                            if (previousMaterialTypeIsPremium != isPremium) {
                                if (isPremium)
                                    materialListFragment.ChangeFreePremiumMaterialCount(false);
                                else
                                    materialListFragment.ChangeFreePremiumMaterialCount(true);
                            }
                        }else {
                            if (isPremium)
                                materialListFragment.increaseDecreaseMaterialCounts(true, false);
                            else
                                materialListFragment.increaseDecreaseMaterialCounts(true, true);
                        }
                    }
                    // The activity is closed whether or not a list fragment was available to
                    // update.
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Only the progress dialog and a generic message are handled here. The form and its fields
     * keep their values, so posting again resends the same data.
     */
    private Response.ErrorListener AddEditPollErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(pDialog.isShowing())
                    pDialog.dismiss();
                Toast.makeText(mActivity, mActivity.getString(R.string.postMaterialError), Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keep the camera output uri so the capture result can be read after recreation
        ImageFileUri = imageUtil.getFileURI();
        outState.putParcelable("file_uri", ImageFileUri);
    }

    /**
     * Restores the camera output uri saved in onSaveInstanceState, so a result with code 100 can
     * still find the captured file's path.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            ImageFileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // request codes: 100 camera capture, 10 and 20 gallery image, 15 document
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (ImageFileUri != null && !ImageFileUri.equals("")) {
                    isGalleryImage = false;
                    file_path = ImageFileUri.getPath();
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.error_fail_to_capture_image), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 10) {
                // For code 10, the gallery uri is turned into a file path with getPath(uri,
                // activity). Code 20 first takes a persistable grant, keeping only the read and
                // write bits from the result's flags, and then resolves the path with the other
                // getPath overload.
                Uri selectedImageUri = data.getData();
                file_path = imageUtil.getPath(selectedImageUri, mActivity);
                isGalleryImage = true;
            }
            else if (requestCode == 20) {
                Uri selectedImageUri = data.getData();
                int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                mActivity.getContentResolver().takePersistableUriPermission(selectedImageUri, takeFlags);
                file_path = imageUtil.getPath(mActivity, selectedImageUri);
                isGalleryImage = true;
            }
            else if (requestCode == 15) {
                Uri FilePath = data.getData();
                // The path and the name shown are resolved separately, and all spaces are removed
                // from the name before its extension is checked.
                file_path = Utility.getPath(mActivity,FilePath);

                String FileName = getFileNameFromPath(FilePath).replaceAll(" ","");
                String extension = "";
                // The extension is the text after the last dot. For "a.b.pdf" that gives "pdf".
                // A name with no dot clears file_path without showing a message.
                String[] parts = FileName.split("\\.");
                if(parts.length>1)
                {
                    extension = parts[parts.length-1].toLowerCase();
                    // Allowed document types are doc, docx, ppt, pptx, pdf, xls and rtf. The check
                    // ignores case, so "PDF" is accepted.
                    if(extension.equals("doc") || extension.equals("docx") || extension.equals("ppt") || extension.equals("pptx") || extension.equals("pdf") || extension.equals("xls") || extension.equals("rtf"))
                        tvFileName.setText(FileName);
                    else {

                        file_path = "";
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.v_you_can_select_only_this_extension), Toast.LENGTH_LONG).show();
                        tvFileName.setText(getString(R.string.postMaterialFileName));
                    }
                }
                else
                    file_path = "";

            }
            else if(requestCode == reqCodeForVideo)
            {
                // The display name is shown first. The path is then resolved according to the API
                // level: below 11, from 11 to 18, and 19 or higher.
                Uri selectedImageUri = data.getData();
                String FileName = getFileNameFromPath(selectedImageUri).replaceAll(" ","");
                tvFileName.setText(FileName);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    file_path = RealPathUtil.getRealPathFromURI_BelowAPI11(getActivity(), selectedImageUri, false);
                }
                else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    file_path = RealPathUtil.getRealPathFromURI_API11to18(getActivity(), selectedImageUri, false);
                }
                else {
                    file_path = CommonUtil.getPathFromURI(getActivity(),data.getData());
                }

            }

            // Only image results are previewed, and only when a path was resolved. Video and
            // document results show just their file name.
            if(requestCode!=reqCodeForVideo)
            {
                if(requestCode!=15)
                {
                    if(file_path !=null && file_path.length() > 0) {
                        imageUtil.previewCapturedImage(ivSelectedTypeImage,mActivity,file_path,isGalleryImage,0);
                    }
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 15)
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.v_user_cancel_file_selection), Toast.LENGTH_SHORT).show();
            else
            Toast.makeText(mActivity, getResources().getString(R.string.error_user_cancel_image_capture), Toast.LENGTH_SHORT).show();
        } else {
            // For other result codes, image requests show a load-failure message and reach the
            // single super call at the end. Any other request calls super and returns, so super is
            // called only once.
            if (requestCode == 100 || requestCode == 10 || requestCode == 20) {
                if (requestCode == 15) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.v_fail_to_select_file), Toast.LENGTH_SHORT).show();
                }
                else
                Toast.makeText(mActivity, getResources().getString(R.string.error_fail_to_load_image), Toast.LENGTH_SHORT).show();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Sends a GET for the typed term, and only a response with "status" 0 is processed. Each
     * "keyword" in "info" is added unless mList already holds it ignoring case. With mList
     * ["Java"] and a response of "java" and "Kotlin", only "Kotlin" is added. Resetting the
     * adapter makes the dropdown filter again against the grown list.
     */
    private void getKeyword(String keyword) {

        String url = RestApi.getKeywords(keyword).toString();

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (Utility.isNotNull(response)) {
                            try {
                                JSONObject data = new JSONObject(response);
                                if(data.optInt("status")==0)
                                {
                                    JSONArray jsonArray = data.optJSONArray("info");
                                    if(jsonArray!=null && jsonArray.length()>0) {
                                        for (int i = 0; i < jsonArray.length(); i++){
                                            boolean isSimiler=false;
                                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                                            String KeywordNew = jsonObject.optString("keyword");
                                            for (int j=0;j<mList.size();j++)
                                            {
                                                if(mList.get(j).getKeywordName().equalsIgnoreCase(KeywordNew))
                                                {
                                                    isSimiler=true;
                                                    break;
                                                }
                                            }
                                            if(!isSimiler)
                                                mList.add(new Keyword(KeywordNew));

                                        }
                                    }
                                    if(adapter!=null) {
                                        adapter.notifyDataSetChanged();
                                        completionView.setAdapter(adapter);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            // A failed lookup changes nothing, so the suggestions already in mList stay available.
            @Override
            public void onErrorResponse(VolleyError arg0) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            // Each lookup sends the user's bearer token as the Authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }

        };

        // Adding request to volley request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Goes to the app-wide request queue under the tag "json_news_req".
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest,
                "json_news_req");
    }

    private void updateTokenConfirmation() {
        StringBuilder sb = new StringBuilder("Current tokens:\n");
        for (Object token: completionView.getObjects()) {
            sb.append(token.toString());
            sb.append("\n");
        }
    }

    public String getFileNameFromPath(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } catch (Exception e) {
                    if(CommonUtils.isDebugBuild()) {
                        e.printStackTrace();
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

}
