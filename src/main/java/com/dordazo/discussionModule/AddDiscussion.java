/*
 * Runs a screen that creates a discussion, edits an existing one when the intent carries "did", or
 * adds store material when the intent's boolean "check" is true. Attachments come back from the
 * camera, the gallery and file pickers and the document and audio pickers through
 * onActivityResult. Each becomes a JSON object with type, path, name and secure flag, appended to
 * the static uploadFileArray and sendFileArray, while the lists tempArraySelectFile and
 * sendArraySelectFile get a matching type tag at the same index. DiscussionAttachmentAdapter shows
 * them. A post without new files goes out as a Volley POST answered in onResponse; otherwise the
 * form and file lists are written to SharedPreferenceUtil, an upload service is started and the
 * screen finishes. onCreate must run before anything else because it resets the shared static
 * lists.
 */
package com.dordazo.discussionModule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.RealPathUtil;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.Utils;
import com.dordazo.services.UploadDiscussionFileService;
import com.dordazo.services.UploadServices;
import com.dordazo.services.UploadStoreFileService;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDiscussion extends ParentAppCompatActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * One type tag per entry of uploadFileArray, at the same index: "images", "video", "file" or
     * "audio" for new files, or the server's attachment_file value when editing. Its size sets how
     * many more files the pickers allow.
     */
    public static ArrayList<String> tempArraySelectFile;
    /**
     * Type tags for newly added files only, index-aligned with sendFileArray; joined with commas
     * into d_edit_type when an edit is uploaded.
     */
    public static ArrayList<String> sendArraySelectFile;
    /**
     * Every attachment the list shows. In edit mode it starts empty and is pointed at the
     * adapter's server array the first time getView draws a server attachment, so later additions
     * extend that same array.
     */
    public static JSONArray uploadFileArray;
    /**
     * Only the files added on this screen, never the server's existing attachments. An edit with
     * new files uploads this array; an edit without them skips the upload service.
     */
    public static JSONArray sendFileArray;
    /**
     * attachment_id values of server attachments the user deleted; sent comma-joined as
     * del_attachments[] or d_edit_delete_file.
     */
    public static ArrayList<String> sendDeleteAttachmentIdArray;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. The gallery and
     * document file pickers answer under the picker library's FilePickerConst codes instead.
     */
    final int reqCodeForImage = 1;
    final int reqCodeForCaptureImage = 2;
    final int reqCodeForVideo = 3;
    final int reqCodeForCaptureVideo = 4;
    final int reqCodeForDocument = 5;
    final int reqCodeForAudio = 7;
    /**
     * Request code used when AddYoutubeVideoLinkActivity is opened for a result.
     */
    private static final int REQUEST_ADD_YOUTUBE_LINK=9999;
    DiscussionAttachmentAdapter adapter;
    LinearLayout rootView;
    ImageView btDiscussionAttachmentImage;
    ImageView btDiscussionAttachmentVideo;
    ImageView btDiscussionAttachmentDocument;
    ImageView btDiscussionAttachmentAudio;
    ImageView btDiscussionAttachmentYoutubeVideo;
    EmojiconsPopup popup;
    ImageView icDiscussionAttachmentPost;
    Button btDiscussionAttachmentPost;
    EditText etDiscussionAttachmentTital, etDiscussionAttachmentDescription;
    ListView lvDiscussionAttachmentList;
    private CheckBox cbCanCommentCb;
    RelativeLayout rlDiscussionAttachmentPost;
    LinearLayout llDiscussionAttachmentMaterial,llAddDiscussionList,llAddDiscussionMenu;
    TextView tvDiscussionAttachmentAdd;
    /**
     * Kept in the saved instance state together with imgPath, so both survive if the activity is
     * recreated while the camera app is open.
     */
    private Uri outputFileURI;
    private Uri outputVideoURI;
    /**
     * Absolute path of the file the camera is asked to write. setImageUri sets it, and the
     * reqCodeForCaptureImage result reads it; it is saved across recreation because the camera
     * result can arrive in a fresh instance.
     */
    String imgPath;
    private String videoPath;
    /**
     * Set by createVideoFile with a "file:" prefix, which Uri.parse(...).getPath() drops again
     * when the reqCodeForVideo result is read.
     */
    String mCurrentVideoPath;
    /**
     * Suffix for the camera image file name, raised by one on each "take photo" choice.
     */
    int count = 0;

    private String TAG = "AddDiscussion";
    private MenuItem actionDone;
    private TextView txtSecure;
    /**
     * Set to true only in store-material mode.
     */
    private boolean isPDFSecure = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discussion_list);
        // Restores the camera target so a capture result can still be matched to its file after
        // recreation.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
            outputFileURI = savedInstanceState.getParcelable("outputFileURI");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommonUtil.eventCall("Add Discussion page");

        // The lists are static, so they are replaced on every creation; entries from an earlier
        // screen would otherwise be counted and uploaded again.
        tempArraySelectFile = new ArrayList<String>();
        sendArraySelectFile = new ArrayList<String>();
        sendDeleteAttachmentIdArray = new ArrayList<String>();
        uploadFileArray = new JSONArray();
        sendFileArray = new JSONArray();

        rootView = (LinearLayout) findViewById(R.id.rootView);
        // The emoji popup is built from the root layout before the other views are found, since
        // its listeners refer to those views only later, when they fire.
        setUpEmoji(rootView);

        etDiscussionAttachmentTital = (EditText) findViewById(R.id.etDiscussionAttachmentTital);
        etDiscussionAttachmentDescription = (EditText) findViewById(R.id.etDiscussionAttachmentDescription);
        btDiscussionAttachmentImage = (ImageView) findViewById(R.id.btDiscussionAttachmentImage);
        btDiscussionAttachmentVideo = (ImageView) findViewById(R.id.btDiscussionAttachmentVideo);
        btDiscussionAttachmentDocument = (ImageView) findViewById(R.id.btDiscussionAttachmentDocument);
        btDiscussionAttachmentAudio = (ImageView) findViewById(R.id.btDiscussionAttachmentAudio);
        btDiscussionAttachmentYoutubeVideo = (ImageView) findViewById(R.id.btDiscussionAttachmentYoutube);
        icDiscussionAttachmentPost = (ImageView) findViewById(R.id.icDiscussionAttachmentPost);
        btDiscussionAttachmentPost = (Button) findViewById(R.id.btDiscussionAttachmentPost);
        lvDiscussionAttachmentList = (ListView) findViewById(R.id.lvDiscussionAttachmentList);
        rlDiscussionAttachmentPost = (RelativeLayout) findViewById(R.id.rlDiscussionAttachmentPost);
        llDiscussionAttachmentMaterial = (LinearLayout) findViewById(R.id.llDiscussionAttachmentMaterial);
        llAddDiscussionList = (LinearLayout) findViewById(R.id.llAddDiscussionList);
        llAddDiscussionMenu = (LinearLayout) findViewById(R.id.llAddDiscussionMenu);

        tvDiscussionAttachmentAdd = (TextView) findViewById(R.id.tvDiscussionAttachmentAdd);

        // Posted so it runs after layout, when getMeasuredHeight is no longer 0. The description
        // can grow to half the list container's height; for example, a container 1200 px tall
        // allows 600 px.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                etDiscussionAttachmentDescription.setMaxHeight(llAddDiscussionList.getMeasuredHeight() / 2);
            }
        });


        // The YouTube button stays visible only when the caller passed a store_id, which
        // openYoutubeDialog forwards.
        if (getIntent().getStringExtra("store_id") == null) {
            btDiscussionAttachmentYoutubeVideo.setVisibility(View.GONE);
        }

        btDiscussionAttachmentImage.setOnClickListener(this);
        btDiscussionAttachmentVideo.setOnClickListener(this);
        btDiscussionAttachmentDocument.setOnClickListener(this);
        btDiscussionAttachmentYoutubeVideo.setOnClickListener(this);
        btDiscussionAttachmentAudio.setOnClickListener(this);
        btDiscussionAttachmentPost.setOnClickListener(this);
        cbCanCommentCb = (CheckBox) findViewById(R.id.cbCanCommentCb);
        icDiscussionAttachmentPost.setOnClickListener(this);
        etDiscussionAttachmentTital.setOnClickListener(this);
        // Focusing the title hides the emoji popup and restores the smiley icon, since emojis are
        // inserted only into the description.
        etDiscussionAttachmentTital.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (popup.isShowing()) {
                        popup.dismiss();
                        changeEmojiKeyboardIcon(icDiscussionAttachmentPost, R.drawable.smile_attachment);
                    }
                }
            }
        });

        txtSecure = (TextView) findViewById(R.id.txtSecureDescription);
        // The secure-PDF hint is an HTML string resource, turned into styled text by
        // getSpannedText.
        txtSecure.setText(getSpannedText(getResources().getString(R.string.securePdfDesc)));
        etDiscussionAttachmentDescription.setOnClickListener(this);

        // "check" = true means adding store material: the post bar is hidden, and Post is
        // replaced by the action_done menu item, which calls doUploadStore.
        if (getIntent().getBooleanExtra("check", false)) {
            llAddDiscussionMenu.setVisibility(View.GONE);
            getSupportActionBar().setTitle(R.string.add_store_material);
            isPDFSecure = true;
            txtSecure.setVisibility(View.VISIBLE);
        } else {
            txtSecure.setVisibility(View.GONE);
            // Edit mode fills the form from the caller's extras. The description passes through
            // EmojiMapUtil.replaceCheatSheetEmojis here; outgoing text passes through
            // replaceUnicodeEmojis.
            if (getIntent().hasExtra("did")) {
                etDiscussionAttachmentTital.setText(getIntent().getStringExtra("c_title"));
                etDiscussionAttachmentDescription.setText(EmojiMapUtil.replaceCheatSheetEmojis(getIntent().getStringExtra("c_dec")));
                getSupportActionBar().setTitle("Edit Discussion");
                // Only "1" ticks the comment box and any other non-empty value clears it. A
                // missing or empty extra leaves the box as the layout sets it.
                if (getIntent().getStringExtra("is_comment") != null && !getIntent().getStringExtra("is_comment").equalsIgnoreCase("")) {
                    if (getIntent().getStringExtra("is_comment").equalsIgnoreCase("1")) {
                        cbCanCommentCb.setChecked(true);
                    } else {
                        cbCanCommentCb.setChecked(false);
                    }
                }

                // Existing attachments are shown through an adapter over the server's array. Each
                // one adds its attachment_file value to tempArraySelectFile, so picker limits
                // count them. Malformed JSON only prints a stack trace and leaves the list empty.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("attachments"))) {
                    try {
                        JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("attachments"));
                        adapter = new DiscussionAttachmentAdapter(this, jsonArray);
                        lvDiscussionAttachmentList.setAdapter(adapter);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject attachment = jsonArray.optJSONObject(i);
                            tempArraySelectFile.add(attachment.optString("attachment_file"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without it a capture result after recreation would
        // have no path.
        outState.putString("imgPath", imgPath);
        outState.putParcelable("outputFileURI", outputFileURI);
    }

    /**
     * API 24 and later need the flags overload of Html.fromHtml; older versions use the
     * one-argument form.
     */
    private Spanned getSpannedText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Selection lists handed to the file picker. They are cleared before each pick and replaced by
     * the picker's result lists in onActivityResult.
     */
    private ArrayList<String> photosPath = new ArrayList<>();
    private ArrayList<String> docsPath = new ArrayList<>();
    private ArrayList<String> videoPathArray = new ArrayList<>();

    private void setUpEmoji(LinearLayout rootView) {
        // Give the topmost view of your activity layout hierarchy. This will be used to measure soft keyboard height
        popup = new EmojiconsPopup(rootView, this);
        // Sizes the popup to the soft keyboard so it can sit in the keyboard's place.
        popup.setSizeForSoftKeyboard();

        //If the emoji popup is dismissed, change emojiButton to smiley icon
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeEmojiKeyboardIcon(icDiscussionAttachmentPost, R.drawable.smile_attachment);
            }
        });

        //If the text keyboard closes, also dismiss the emoji popup
        popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {

            @Override
            public void onKeyboardOpen(int keyBoardHeight) {

            }

            @Override
            public void onKeyboardClose() {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });

        //On emoji clicked, add it to edittext
        popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {

            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                // Nothing to insert into when either side is missing.
                if (etDiscussionAttachmentDescription == null || emojicon == null) {
                    return;
                }

                // With no cursor (start below 0) the emoji is appended. Otherwise it replaces the
                // selection; min and max handle a selection made backwards, so a selection from 5
                // to 2 replaces characters 2 to 5.
                int start = etDiscussionAttachmentDescription.getSelectionStart();
                int end = etDiscussionAttachmentDescription.getSelectionEnd();
                if (start < 0) {
                    etDiscussionAttachmentDescription.append(emojicon.getEmoji());
                } else {
                    etDiscussionAttachmentDescription.getText().replace(Math.min(start, end),
                            Math.max(start, end), emojicon.getEmoji(), 0,
                            emojicon.getEmoji().length());
                }
            }
        });

        //On backspace clicked, emulate the KEYCODE_DEL key event
        popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {

            @Override
            public void onEmojiconBackspaceClicked(View v) {
                // Builds a key-down event for KEYCODE_DEL and sends it to the description, so the
                // EditText deletes the character before the cursor just as the keyboard's delete
                // key would.
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
                etDiscussionAttachmentDescription.dispatchKeyEvent(event);
            }
        });
    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId) {
        iconToBeChanged.setImageResource(drawableResourceId);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btDiscussionAttachmentImage:
                // Image, video, document and audio each stop at 5 entries in uploadFileArray. The
                // pickers themselves limit the count by 5 minus the size of tempArraySelectFile.
                if (uploadFileArray.length() < 5) {
                    imageUploadDialog(true);
                } else {
                    Toast.makeText(AddDiscussion.this, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentVideo:
                if (uploadFileArray.length() < 5) {
                    imageUploadDialog(false);
                } else {
                    Toast.makeText(AddDiscussion.this, R.string.cant_add_more_video, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentDocument:
                if (uploadFileArray.length() < 5) {
                    uploadDocument();
                } else {
                    Toast.makeText(AddDiscussion.this, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentAudio:
                if (uploadFileArray.length() < 5) {
                    uploadAudio();
                } else {
                    Toast.makeText(AddDiscussion.this, R.string.cant_add_more_audio, Toast.LENGTH_SHORT).show();
                }
                break;
            // The YouTube link screen has no attachment limit here.
            case R.id.btDiscussionAttachmentYoutube:
                openYoutubeDialog();
                break;
            // Three states: a showing popup is closed; with the keyboard open the popup replaces
            // it; with neither, the description is focused and the popup waits for the keyboard to
            // open. The icon shows what a tap will switch to.
            case R.id.icDiscussionAttachmentPost:
                if (popup.isShowing()) {
                    popup.dismiss();
                    changeEmojiKeyboardIcon(icDiscussionAttachmentPost, R.drawable.smile_attachment);
                } else if (popup.isKeyBoardOpen()) {
                    popup.showAtBottom();
                    changeEmojiKeyboardIcon(icDiscussionAttachmentPost, R.drawable.smile_keyboard);
                } else {
                    etDiscussionAttachmentDescription.setFocusableInTouchMode(true);
                    etDiscussionAttachmentDescription.requestFocus();
                    popup.showAtBottomPending();
                    changeEmojiKeyboardIcon(icDiscussionAttachmentPost, R.drawable.smile_keyboard);
                }
                // Runs in every branch, so the keyboard is requested both when the popup opens and
                // when it closes.
                Utils.showKeyboard(this, etDiscussionAttachmentDescription);
                break;
            // Tapping either text field hides the emoji popup, so the field's keyboard is not
            // covered.
            case R.id.etDiscussionAttachmentTital:
            case R.id.etDiscussionAttachmentDescription:
                if (popup.isShowing()) {
                    popup.dismiss();
                    changeEmojiKeyboardIcon(icDiscussionAttachmentPost, R.drawable.smile_attachment);
                }
                break;
            // Title is checked before description, and both are trimmed, so text of only spaces
            // counts as empty and the first empty field is reported.
            case R.id.btDiscussionAttachmentPost:
                Utils.Keyboard(this);
                CommonUtil.eventCall("Topic POST");
                if (TextUtils.isEmpty(etDiscussionAttachmentTital.getText().toString().trim())) {
                    Toast.makeText(AddDiscussion.this, R.string.please_enter_title, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etDiscussionAttachmentDescription.getText().toString().trim())) {
                    Toast.makeText(AddDiscussion.this, R.string.please_enter_description, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Four routes: a new post with files goes to doUpload and without files to
                // addDiscussion; an edit with new files goes to doUploadEditDiscussion and without
                // them to editDiscussion. Deletions alone therefore go through editDiscussion.
                if (!getIntent().hasExtra("did")) {
                    if (uploadFileArray.length() > 0) {
                        doUpload();
                    } else {
                        addDiscussion();
                    }
                } else {
                    if (sendFileArray.length() > 0) {
                        doUploadEditDiscussion();
                    } else {
                        editDiscussion();
                    }
                }
                break;
        }
    }

    private void openYoutubeDialog() {
        Intent intent = new Intent(this, AddYoutubeVideoLinkActivity.class);
        intent.putExtra("store_id",getIntent().getStringExtra("store_id"));
        startActivityForResult(intent,REQUEST_ADD_YOUTUBE_LINK);
    }

    /**
     * Names the file after the current time in milliseconds with a .png suffix and records its
     * path in imgPath as a side effect. The content URI comes from FileProvider, whose authority,
     * package name plus ".provider", must match a provider declared in the manifest.
     */
    public Uri setImageUri() {
        // Store image in DCIM when external storage is mounted, else in the app files dir
        Uri imgUri;
        File file;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            imgPath = file.getAbsolutePath();
        } else {
            file = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            imgPath = file.getAbsolutePath();
        }
        return imgUri;
    }

    /**
     * Same scheme as setImageUri with an .mp4 suffix; the path goes into videoPath.
     */
    public Uri setVideoUri() {
        // Store video in DCIM when external storage is mounted, else in the app files dir
        Uri videoUri;
        File file;

        if ("mounted".equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", Calendar.getInstance().getTimeInMillis() + ".mp4");
            videoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            videoPath = file.getAbsolutePath();
        } else {
            file = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".mp4");
            videoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            videoPath = file.getAbsolutePath();
        }
        return videoUri;
    }

    /**
     * check true offers photo options, false video options. Choices are matched by comparing the
     * chosen label with the string resources, and "choose from gallery" is shared, so check picks
     * the gallery picker.
     */
    public void imageUploadDialog(final Boolean check) {
        final CharSequence[] options;
        if (check) {
            options = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        } else {
            options = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (check) {
            builder.setTitle(getString(R.string.choose_image));
        } else {
            builder.setTitle(getString(R.string.choose_video));
        }

        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_photo))) {
                    outputFileURI = null;
                    File outputImageDirectory = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File imageFile = new File(outputImageDirectory, "MyCC"
                            + count + ".jpg");
                    outputFileURI = Uri.fromFile(imageFile);
                    count++;

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes into the FileProvider URI from setImageUri, and the result
                    // handler reads the file back through imgPath.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());

                    startActivityForResult(Intent.createChooser(cameraIntent, getString(R.string.select_camera_picture)),
                            reqCodeForCaptureImage);

                } else if (options[item].equals(getString(R.string.take_video))) {
                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // No output file is given; the capture result handler takes the video's path
                    // from CommonUtil.localStorageDataVideo.
                    startActivityForResult(Intent.createChooser(takeVideoIntent, getString(R.string.select_video)), reqCodeForCaptureVideo);

                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    if (check) {
                        uploadPhotos();
                    } else {
                        pickupVideoFromGallery();
                    }

                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void uploadDocument1() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, reqCodeForDocument);

        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/*");
            startActivityForResult(intent, reqCodeForDocument);
        }

    }

    /**
     * Allows as many documents as slots remain; with 2 attachments listed, 5 - 2 = 3. Results
     * arrive under FilePickerConst.REQUEST_CODE_DOC.
     */
    private void uploadDocument() {
        docsPath.clear();
        FilePickerBuilder.getInstance().setMaxCount(5 - tempArraySelectFile.size())
                .setSelectedFiles(docsPath)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    /**
     * One video at a time. pickPhoto is used with only the video picker on, so the result comes
     * back under REQUEST_CODE_PHOTO, shared with gallery images.
     */
    private void pickupVideoFromGallery() {
        photosPath.clear();
        FilePickerBuilder.getInstance().setMaxCount(1)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .setSelectedFiles(videoPathArray)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickPhoto(this);
    }

    private void uploadPhotos() {
        // Remaining slots, shown in a toast and passed as the picker's maximum; with 4 attachments
        // listed only 1 more can be picked.
        int selectImagesNo = 5 - tempArraySelectFile.size();
        Toast.makeText(this, getString(R.string.you_can_select_upto)+" "+ selectImagesNo + " "+getString(R.string.images), Toast.LENGTH_SHORT).show();

        photosPath.clear();
        FilePickerBuilder.getInstance().setMaxCount(selectImagesNo)
                .setSelectedFiles(photosPath)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }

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
     * Adds a document (type 3) whose URI string is used as the file path, with the given secure
     * flag.
     */
    public void addData(Uri uri, boolean secure) {

        // The tags are added only when addJsonObject accepted the file, keeping the tag lists in
        // step with the JSON arrays.
        if (addJsonObject(String.valueOf(uri), 3, secure)) {
            tempArraySelectFile.add("file");
            sendArraySelectFile.add("file");
        }
    }

    /**
     * Type codes: 1 image, 2 video, 3 document, 4 audio. The file goes into both uploadFileArray
     * and sendFileArray only when its size is under 40 MB; returns whether it was added, so that
     * callers add the matching type tags only then.
     */
    public boolean addJsonObject(String filePath, int filetype, boolean secure) {
        try {
            // A path that names no file gives length 0 and passes the check. Integer division
            // truncates at each step, so the limit is just under 40 MiB: 41,943,039 bytes gives
            // 40959 KB and then 39 MB, which is accepted, while 41,943,040 bytes gives exactly 40
            // and is refused.
            long fileSizeInBytes = new File(filePath).length();
            // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
            long fileSizeInKB = fileSizeInBytes / 1024;
            // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
            long fileSizeInMB = fileSizeInKB / 1024;
            if (fileSizeInMB < 40) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", filetype);
                    jsonObject.put("file_path", filePath);
                    String name = URLUtil.guessFileName(filePath, null, null);
                    name = name.replaceAll(" ", "_");
                    // The name is the text after the last slash; a path without a slash keeps the
                    // whole string, since lastIndexOf returns -1 and the substring starts at 0.
                    jsonObject.put("file_name", filePath.substring(filePath.lastIndexOf("/") + 1));
                    if (secure) {
                        jsonObject.put("secure", 1);
                    } else {
                        jsonObject.put("secure", 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same JSONObject instance goes into both arrays. The adapter's delete handler
                // relies on this when it finds the entry in sendFileArray with ==, and a secure
                // choice made in the list changes both arrays at once.
                uploadFileArray.put(jsonObject);

                sendFileArray.put(jsonObject);

                // The adapter is created on the first file; after that it is rebound to
                // uploadFileArray and refreshed.
                if (adapter == null) {
                    adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                    lvDiscussionAttachmentList.setAdapter(adapter);

                } else {
                    adapter.discussionAttachmentAdapter(uploadFileArray);
                }
                return true;

            } else {
                // The file is refused with a toast and the method returns false, so the caller
                // adds no type tag.
                Toast.makeText(this, getString(R.string.cant_add_more_than) + "40 " + getString(R.string.mb_file), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any failure, a JSON error excepted, also returns false and adds nothing.
            e.printStackTrace();
        }
        return false;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Picked documents that look like images by name are added straight as type 1 with tag
            // "images" and no size check. All others go through addData as type 3 with the 40 MB
            // check and tag "file".
            case FilePickerConst.REQUEST_CODE_DOC:



                if (resultCode == RESULT_OK) {
                    docsPath = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
                    if (docsPath != null) {

                        for (int i = 0; i < docsPath.size(); i++) {

                            if (isImageFile(docsPath.get(i))) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("type", 1);
                                    jsonObject.put("file_path", docsPath.get(i));
                                    jsonObject.put("file_name", docsPath.get(i).substring(docsPath.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploadFileArray.put(jsonObject);
                                sendFileArray.put(jsonObject);

                                tempArraySelectFile.add("images");
                                sendArraySelectFile.add("images");
                            } else {
                                addData(Uri.parse(docsPath.get(i)), false);
                            }

                        }

                        // Refreshes once after the loop, which covers the images added inline,
                        // since only addJsonObject refreshes on its own.
                        if (adapter == null) {
                            adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                            lvDiscussionAttachmentList.setAdapter(adapter);


                        } else {
                            adapter.discussionAttachmentAdapter(uploadFileArray);

                        }
                    }
                }
                break;
            // Reads the capture from imgPath, set by setImageUri when the camera opened or
            // restored from saved state; the 40 MB check and tag "images" follow.
            case reqCodeForCaptureImage:
                if (resultCode == RESULT_OK) {
                    File out = new File(outputFileURI.getPath());
                    if (addJsonObject(imgPath, 1, false)) {
                        tempArraySelectFile.add("images");
                        sendArraySelectFile.add("images");
                    }
                }
                break;
            // Gallery images and the single-video picker both return here. Image names become type
            // 1, or type 2 when the name ends in .mp4, without a size check. Other paths go
            // through addJsonObject as video with the size check. An empty result only shows a
            // toast.
            case FilePickerConst.REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    photosPath = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS);
                    if (photosPath != null && photosPath.size() > 0) {

                        for (int i = 0; i < photosPath.size(); i++) {
                            if (isImageFile(photosPath.get(i))) {
                                JSONObject jsonObject = new JSONObject();

                                try {
                                    if (photosPath.get(i).substring(photosPath.get(i).lastIndexOf(".")).equalsIgnoreCase(".mp4")) {
                                        jsonObject.put("type", 2);
                                    } else {
                                        jsonObject.put("type", 1);
                                    }
                                    jsonObject.put("file_path", photosPath.get(i));
                                    jsonObject.put("file_name", photosPath.get(i).substring(photosPath.get(i).lastIndexOf("/") + 1));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploadFileArray.put(jsonObject);
                                sendFileArray.put(jsonObject);

                                tempArraySelectFile.add("images");
                                sendArraySelectFile.add("images");
                            } else {
                                if (addJsonObject(photosPath.get(i), 2, false)) {
                                    tempArraySelectFile.add("video");
                                    sendArraySelectFile.add("video");
                                }
                            }
                        }

                        if (adapter == null) {
                            adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                            lvDiscussionAttachmentList.setAdapter(adapter);

                        } else {
                            adapter.discussionAttachmentAdapter(uploadFileArray);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // The video path is taken from mCurrentVideoPath, whose "file:" prefix
            // Uri.parse(...).getPath() removes before the size check.
            case reqCodeForVideo:

                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        RealPathUtil.getRealPathFromURI_BelowAPI11(AddDiscussion.this, data.getData(), false);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        RealPathUtil.getRealPathFromURI_API11to18(AddDiscussion.this, data.getData(), false);
                    } else {
                        CommonUtil.getPathFromURI(this, data.getData());
                    }
                    Uri videoUri = Uri.parse(mCurrentVideoPath);
                    File file = new File(videoUri.getPath());
                    if (addJsonObject(file.getAbsolutePath(), 2, false)) {
                        tempArraySelectFile.add("video");
                        sendArraySelectFile.add("video");
                    }
                }
                break;
            case reqCodeForCaptureVideo:

                if (resultCode == RESULT_OK) {
                    // The recorded video's path comes from CommonUtil.localStorageDataVideo and is
                    // added as type 2 with tag "video".
                    if (addJsonObject(CommonUtil.localStorageDataVideo(this), 2, false)) {
                        tempArraySelectFile.add("video");
                        sendArraySelectFile.add("video");
                    }
                }
                break;
            case reqCodeForDocument:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        String fPath = CommonUtil.getPathFromURI(this, uri);
                        // checkFile's result picks the toast: 1 doc, 2 ppt and 3 excel go straight
                        // to addData unsecured. 4, a PDF, first asks in openSecurePDFDialog
                        // whether to upload it secure. Any other value shows wrong_file and adds
                        // nothing. Exceptions are only printed.
                        int res = CommonUtil.checkFile(fPath);
                        switch (res) {
                            case 1:
                                Toast.makeText(this, getString(R.string.doc_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 2:
                                Toast.makeText(this, getString(R.string.ppt_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 3:
                                Toast.makeText(this, getString(R.string.excel_file), Toast.LENGTH_SHORT).show();
                                addData(uri, false);
                                break;
                            case 4:
                                Toast.makeText(this, getString(R.string.pdf_file), Toast.LENGTH_SHORT).show();

                                openSecurePDFDialog(uri);

                                break;
                            default:
                                Toast.makeText(this, getString(R.string.wrong_file), Toast.LENGTH_SHORT).show();
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case reqCodeForAudio:

                if (resultCode == RESULT_OK) {
                    // The audio path is resolved by CommonUtil.getPathFromURI and added as type 4
                    // with tag "audio" if under the size limit.
                    if (addJsonObject(CommonUtil.getPathFromURI(this, data.getData()), 4, false)) {
                        tempArraySelectFile.add("audio");
                        sendArraySelectFile.add("audio");
                    }
                }
                break;
        }
        // Every request code, handled or not, is passed on to the parent class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Guesses the MIME type from the file name's extension only, without reading the file:
     * "a/b.png" gives "image/png" and true. No guess, or a type not starting with "image", gives
     * false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any network error closes the progress dialog, shows the connection error and clears the
        // discussion_upload flag; the screen stays open so the user can try again.
        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
        com.dordazo.classroom.utill.CommonUtil.internetError(this);

        SharedPreferenceUtil.putValue("discussion_upload", false);
        SharedPreferenceUtil.save();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Branches on the API_key the response carries; 123 and 125 are the values addDiscussion
        // and editDiscussion send as api_key. Any other key does nothing and leaves the progress
        // dialog showing.
        int key = response.optInt("API_key");
        switch (key) {
            case 123:
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                SharedPreferenceUtil.putValue("discussion_upload", false);
                SharedPreferenceUtil.save();
                Toast.makeText(this, response.optString("message"), Toast.LENGTH_LONG).show();
                Intent returnIntent = new Intent();
                // check false tells the caller the post was saved directly and no background
                // upload is running; doUpload returns check true.
                returnIntent.putExtra("check", false);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            case 125:
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                Toast.makeText(this, response.optString("msg"), Toast.LENGTH_LONG).show();
                Intent returnIntent1 = new Intent();
                returnIntent1.putExtra("check", false);
                setResult(RESULT_OK, returnIntent1);
                finish();
                break;
        }
    }

    /**
     * Lists attachments from the array it holds, which can be the same object as uploadFileArray
     * or the server's attachments in edit mode. New files carry type and file_path; server entries
     * are told apart by attachment_id.
     */
    class DiscussionAttachmentAdapter extends BaseAdapter {
        public LayoutInflater inf = null;
        Context context;
        JSONArray jsonArray;

        public DiscussionAttachmentAdapter(Context con, JSONArray uploadFileArray) {
            context = con;
            jsonArray = uploadFileArray;
            inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Points the adapter at a possibly new array and redraws, needed because remove operations
         * return a new JSONArray rather than changing the old one.
         */
        public void discussionAttachmentAdapter(JSONArray uploadFileArray) {
            jsonArray = uploadFileArray;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return jsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            return jsonArray.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            View row_view = inf.inflate(R.layout.element_attechment, null);

            ImageView ivElementAttechmentThumbnail = (ImageView) row_view.findViewById(R.id.ivElementAttechmentThumbnail);
            ImageView ivElementAttachment = (ImageView) row_view.findViewById(R.id.ivElementAttachment);
            TextView tvElementAttechmentName = (TextView) row_view.findViewById(R.id.tvElementAttechmentName);
            ImageView ivElementAttechmentDelete = (ImageView) row_view.findViewById(R.id.ivElementAttechmentDelete);

            final JSONObject jsonObject = jsonArray.optJSONObject(position);

            LinearLayout linearSecureParent = (LinearLayout) row_view.findViewById(R.id.linearSecureParent);
            RadioGroup radioGroup = (RadioGroup) row_view.findViewById(R.id.radioGroup);
            RadioButton radioButtonNormal = (RadioButton) row_view.findViewById(R.id.radioButtonNormal);
            RadioButton radioButtonSecure = (RadioButton) row_view.findViewById(R.id.radioButtonSecure);
            TextView txtSecure = (TextView) row_view.findViewById(R.id.txtSecure);

            // New files carry file_name; server entries may not, so attachment_url supplies the
            // name used to find the extension.
            String fileName = "";
            if (jsonObject.optString("file_name").length() > 0) {
                Logger.e(TAG,"file_name: "+jsonObject.optString("file_name"));
                fileName = jsonObject.optString("file_name");
            }
            else{
                Logger.e(TAG,"attachment_url: "+jsonObject.optString("attachment_url"));
                fileName = jsonObject.optString("attachment_url");
            }

            Logger.e(TAG, "getView: "+fileName);

            String extension = "";

            // The extension includes the dot and is taken after the last one. The normal/secure
            // choice is shown only when it contains "pdf" in any case: "Notes.PDF" shows it,
            // "notes" hides it.
            if (fileName.contains(".")) {
                extension = fileName.substring(fileName.lastIndexOf("."));
            }
            if (!extension.isEmpty()) {
                if (extension.toLowerCase().contains("pdf")) {
                    linearSecureParent.setVisibility(View.VISIBLE);
                } else {
                    linearSecureParent.setVisibility(View.GONE);
                }
            } else {
                linearSecureParent.setVisibility(View.GONE);
            }

            // optInt reads both the int 1 that addJsonObject stores and the string "1" that the
            // radio listener below stores.
            if (jsonObject.has("secure") && jsonObject.optInt("secure") == 1) {
                radioButtonNormal.setChecked(false);
                radioButtonSecure.setChecked(true);
            } else {
                radioButtonNormal.setChecked(true);
                radioButtonSecure.setChecked(false);
            }

            // Set after the initial setChecked calls, so drawing a row does not fire it. It writes
            // the choice into the shared JSONObject, so the value later serialized for upload
            // follows the user's pick.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    try {

                        RadioButton button = (RadioButton) group.findViewById(checkedId);

                        if (button != null && checkedId > -1) {
                            if (checkedId == R.id.radioButtonSecure) {
                                if (button.isChecked()) {
                                    //0 = normal , 1 = secure PDF
                                    jsonObject.put("secure", "1");
                                }
                            } else if (checkedId == R.id.radioButtonNormal) {
                                if (button.isChecked()) {
                                    jsonObject.put("secure", "0");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

            ivElementAttechmentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry by position from the adapter's array, the type tags and
                    // uploadFileArray. A newly added entry is also removed from sendFileArray and
                    // sendArraySelectFile.
                    jsonArray = Utility.remove(position, jsonArray);
                    tempArraySelectFile.remove(position);
                    uploadFileArray = Utility.remove(position, uploadFileArray);
                    for (int i = 0; i < sendFileArray.length(); i++) {
                        // Compared by identity, matching the single instance addJsonObject put
                        // into both arrays. Server entries are never in sendFileArray, so for them
                        // the loop finds nothing.
                        if (sendFileArray.opt(i) == jsonObject) {
                            sendFileArray = Utility.remove(i, sendFileArray);
                            sendArraySelectFile.remove(i);
                            break;
                        }
                    }
                    // Server attachments are remembered by id so the edit request or upload can
                    // delete them on the server.
                    if (jsonObject.has("attachment_id"))
                        sendDeleteAttachmentIdArray.add(jsonObject.optString("attachment_id"));
                    adapter.notifyDataSetChanged();
                }
            });

            // A new file shows its own name and a type icon. Images get a 512 × 512 thumbnail
            // decoded from the file, and videos a frame from the file.
            if (!jsonObject.has("attachment_id")) {
                tvElementAttechmentName.setText(jsonObject.optString("file_name"));
                if (jsonObject.optInt("type") == 1) {
                    Bitmap bitMapThumbImage = BitmapFactory.decodeFile(jsonObject.optString("file_path"));
                    ivElementAttachment.setImageBitmap(ThumbnailUtils.extractThumbnail(bitMapThumbImage, 512, 512));
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
                } else if (jsonObject.optInt("type") == 2) {
                    String finalFile = new File(jsonObject.optString("file_path")).getAbsolutePath();
                    ivElementAttachment.setImageBitmap(ThumbnailUtils.createVideoThumbnail(finalFile, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
                } else if (jsonObject.optInt("type") == 3) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
                } else if (jsonObject.optInt("type") == 4) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new);
                }
            } else {
                // Points the shared upload array at the server list, so the 5-attachment limit and
                // later additions include existing attachments.
                AddDiscussion.uploadFileArray = jsonArray;
                tvElementAttechmentName.setText(jsonObject.optString("file_name_display"));
                if (jsonObject.optString("attachment_type").equalsIgnoreCase("images")) {
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
                    // Server images load their thumbnail from thumb_url through Picasso, with a
                    // placeholder until it arrives. Other server types show only an icon.
                    Picasso.with(context).load(jsonObject.optString("thumb_url")).placeholder(R.drawable.img_placeholder).into(ivElementAttachment);
                } else if (jsonObject.optString("attachment_type").equalsIgnoreCase("video")) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
                } else if (jsonObject.optString("attachment_type").equalsIgnoreCase("document")) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
                } else if (jsonObject.optString("attachment_type").equalsIgnoreCase("audio")) {
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new);
                }
            }

            return row_view;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.customize_audience, menu);
        // The action_done item is shown only in store-material mode, where it takes the place of
        // the hidden Post bar.
        actionDone = menu.findItem(R.id.action_done);
        if (!getIntent().getBooleanExtra("check", false))
            actionDone.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed so leaving asks for confirmation. Every item, the
        // unknown included, reports the event as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_done:

                // Store material needs at least one attachment; title and description are not
                // checked on this path.
                if (uploadFileArray.length() > 0) {
                    doUploadStore();
                } else {
                    Toast.makeText(AddDiscussion.this, R.string.please_add_attachment, Toast.LENGTH_SHORT).show();

                }


                return true;
            default:
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The parent class's onBackPressed is never called, so leaving requires the Yes button,
        // which returns RESULT_CANCELED.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setResult(RESULT_CANCELED);
                        finish();
                        dialogInterface.cancel();
                        dialogInterface.dismiss();
                    }
                });

        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        dialogInterface.dismiss();
                    }
                });

        AlertDialog internetDialog = builder.create();
        builder.show();
    }

    public void addDiscussion() {

        // Builds the create request from the form and stored selections. Department and year ids
        // default to 0 and the other stored ids to an empty string when unset. The comment flag is
        // "1" or "0" from the checkbox.
        Map<String, String> map = new HashMap<>();
        map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(this).getUserId()));
        map.put("api_key", "123");
        map.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
        map.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        map.put("is_comment", cbCanCommentCb.isChecked() ? "1" : "0");
        map.put("class_id", SharedPreferenceUtil.getString("class_id", ""));
        map.put("title", etDiscussionAttachmentTital.getText().toString());
        map.put("desc", EmojiMapUtil.replaceUnicodeEmojis(etDiscussionAttachmentDescription.getText().toString()));
        map.put("rquest", "addDiscussion");
        Logger.i(TAG, "addDiscussion: params >> " + map);

        com.dordazo.classroom.utill.CommonUtil.showProgressDialogNotDismiss(this, "Getting data");
        DataRequest request = new DataRequest(Request.Method.POST, "https://school-portal.example/api/v2/add_discussion", map, this, this);
        // 20-second timeout with no retries. The progress dialog shown above stays until
        // onResponse or onErrorResponse closes it.
        request.setRetryPolicy(new DefaultRetryPolicy(20*1000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "Add Discussion");
    }

    private void doUpload() {


        // The in-progress flag is saved before the file data. onErrorResponse and the 123 response
        // clear it again.
        SharedPreferenceUtil.putValue("discussion_upload", true);
        SharedPreferenceUtil.save();
        // The tag list's text form is flattened to comma-separated values: [images, video] becomes
        // "images,video". Tags hold no spaces, so stripping them loses nothing.
        SharedPreferenceUtil.putValue("d_type", tempArraySelectFile.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));
        SharedPreferenceUtil.putValue("d_file_list", uploadFileArray.toString());
        SharedPreferenceUtil.putValue("d_title", etDiscussionAttachmentTital.getText().toString());
        SharedPreferenceUtil.putValue("d_desc", EmojiMapUtil.replaceUnicodeEmojis(etDiscussionAttachmentDescription.getText().toString()));
        SharedPreferenceUtil.putValue("d_can_comment", cbCanCommentCb.isChecked() ? "1" : "0");
        SharedPreferenceUtil.putValue("class_discusstion_id", SharedPreferenceUtil.getString("class_id", ""));
        SharedPreferenceUtil.save();
        // The service, started with check true, is what uploads the files. This screen returns the
        // title, description and check true to its caller and finishes at once without waiting.
        startService(new Intent(this, UploadDiscussionFileService.class).putExtra("check", true));
        Toast.makeText(this, R.string.uploading_in_progress, Toast.LENGTH_LONG).show();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("title", etDiscussionAttachmentTital.getText().toString());
        returnIntent.putExtra("desc", EmojiMapUtil.replaceUnicodeEmojis(etDiscussionAttachmentDescription.getText().toString()));
        returnIntent.putExtra("check", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public void editDiscussion() {

        Map<String, String> map = new HashMap<>();
        // Sent as api_key 125, which onResponse uses to close the screen on success. Deleted
        // attachment ids are joined with commas, so [12, 40] becomes "12,40" and no deletions give
        // an empty value.
        map.put("api_key", "125");
        map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(this).getUserId()));
        map.put("class_id", SharedPreferenceUtil.getString("class_id", ""));
        map.put("did", getIntent().getStringExtra("did"));
        map.put("c_title", etDiscussionAttachmentTital.getText().toString());
        map.put("is_comment", cbCanCommentCb.isChecked() ? "1" : "0");
        map.put("c_desc", EmojiMapUtil.replaceUnicodeEmojis(etDiscussionAttachmentDescription.getText().toString()));
        map.put("is_active", "1");
        map.put("del_attachments[]", sendDeleteAttachmentIdArray.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));
        Logger.i(TAG, "editDiscussion: params >> " + map);

        com.dordazo.classroom.utill.CommonUtil.showProgressDialogNotDismiss(this, "Getting data");
        DataRequest request = new DataRequest(Request.Method.POST, "https://school-portal.example/api/v2/edit_discussion", map, this, this);
        // Five-minute timeout with up to two retries, given the request may carry deletions.
        request.setRetryPolicy(new DefaultRetryPolicy(5*60*1000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "Discussion Edit Delete");
    }

    public void doUploadEditDiscussion() {

        // Only new files (sendFileArray) and their tags are stored, with deletions kept separate;
        // attachments left unchanged are not sent.
        String tempDelete = sendDeleteAttachmentIdArray.toString().replace("[", "").replace(" ", "").trim().replace("]", "");

        SharedPreferenceUtil.putValue("d_edit_type", sendArraySelectFile.toString().replace("[", "").replace(" ", "").trim().replace("]", ""));
        SharedPreferenceUtil.putValue("d_edit_delete_file", tempDelete);
        SharedPreferenceUtil.putValue("d_edit_file_list", sendFileArray.toString());
        SharedPreferenceUtil.putValue("d_edit_can_comment", cbCanCommentCb.isChecked() ? "1" : "0");
        SharedPreferenceUtil.putValue("d_edit_title", etDiscussionAttachmentTital.getText().toString());
        SharedPreferenceUtil.putValue("d_edit_desc", EmojiMapUtil.replaceUnicodeEmojis(etDiscussionAttachmentDescription.getText().toString()));
        SharedPreferenceUtil.putValue("d_edit_discussion_id", getIntent().getStringExtra("did"));
        SharedPreferenceUtil.putValue("class_discusstion_id", SharedPreferenceUtil.getString("class_id", ""));
        SharedPreferenceUtil.save();

        // check false tells the service to read the d_edit_ keys. The screen finishes with
        // RESULT_CANCELED, and this path does not set the discussion_upload flag.
        startService(new Intent(this, UploadDiscussionFileService.class).putExtra("check", false));
        Toast.makeText(this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();


        setResult(RESULT_CANCELED);
        finish();
    }

    private void doUploadStore() {

        // Store uploads use their own flag and keys. Every listed attachment and its tags are
        // stored, and the store and class ids come from the intent extras.
        SharedPreferenceUtil.putValue("store_upload", true);
        SharedPreferenceUtil.save();

        String tempType = tempArraySelectFile.toString().replace("[", "").replace(" ", "").trim().replace("]", "");
        Logger.e(TAG, "doUploadStore: " + tempType);
        SharedPreferenceUtil.putValue("storeType", tempType);
        SharedPreferenceUtil.putValue("storeFileList", uploadFileArray.toString());

        SharedPreferenceUtil.putValue("storeUploadId", getIntent().getStringExtra("store_id"));
        SharedPreferenceUtil.putValue("storeClassId", getIntent().getStringExtra("class_id"));
        SharedPreferenceUtil.save();

        UploadServices allService = new UploadServices();


        // The upload itself runs in UploadStoreFileService; the screen finishes right after
        // starting it.
        startService(new Intent(this, UploadStoreFileService.class));

        Toast.makeText(this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();


        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Creates an empty .mp4 in a hidden folder under DCIM. mkdir makes only that last folder, and
     * createTempFile adds random digits between the timestamped prefix and the suffix so names
     * don't collide.
     */
    private File createVideoFile() throws IOException {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoName = "VID_"+ timeStamp + "_";
        File tempDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),".tempMyCC");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        File video = File.createTempFile(
                videoName,  /* prefix */
                ".mp4",         /* suffix */
                tempDir      /* directory */
        );

        // The "file:" prefix lets the reqCodeForVideo handler turn this back into a path through
        // Uri.parse(...).getPath().
        mCurrentVideoPath = "file:" + video.getAbsolutePath();
        return video;
    }

    /**
     * The dialog cannot be cancelled, so the PDF is added only after the user picks secure or
     * normal. Either button calls addData with the matching flag, which the list's radio buttons
     * then show.
     */
    private void openSecurePDFDialog(final Uri uri) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.upload_pdf)
                .setCancelable(false)
                .setMessage(R.string.how_you_want_upload_pdf)
                .setPositiveButton(R.string.secure_upper, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        addData(uri, true);
                    }
                })
                .setNegativeButton(R.string.normal_upper, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        addData(uri, false);
                    }
                })
                .show();
    }


}
