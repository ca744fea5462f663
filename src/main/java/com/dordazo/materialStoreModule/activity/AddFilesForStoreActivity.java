/*
 * Lets the user collect up to five photos, videos, documents and audio files for a material store
 * and hands them to UploadMaterialFileService for upload. Button clicks open a camera, a gallery
 * or document picker, the system audio chooser or the YouTube link screen, and onActivityResult
 * turns each returned path into a JSON entry, either directly or through addJsonObject. The static
 * lists hold the shared selection: each add path here appends one entry to uploadFileArray and one
 * type tag to tempArraySelectFile, and the inner grid adapter renders the entries and removes from
 * both on delete. initializationMethod must run in onCreate before any click, since it creates
 * these lists. Done writes the tags, the entry JSON and the store and class ids to
 * SharedPreferences, starts the service and finishes.
 */
package com.dordazo.materialStoreModule.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.RealPathUtil;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.Utility;
import com.dordazo.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.dordazo.services.UploadMaterialFileService;
import com.squareup.picasso.Picasso;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFilesForStoreActivity extends ParentAppCompatActivity {


    /**
     * Request code for the YouTube link screen opened by openYoutubeDialog; at 9999 it cannot
     * collide with the small capture codes below or with the file picker's 233 and 234.
     */
    private static final int REQUEST_ADD_YOUTUBE_LINK = 9999;

    @BindView(R.id.btDiscussionAttachmentImage)
    ImageView btDiscussionAttachmentImage;

    @BindView(R.id.btDiscussionAttachmentVideo)
    ImageView btDiscussionAttachmentVideo;

    @BindView(R.id.btDiscussionAttachmentDocument)
    ImageView btDiscussionAttachmentDocument;

    @BindView(R.id.btDiscussionAttachmentAudio)
    ImageView btDiscussionAttachmentAudio;

    @BindView(R.id.btDiscussionAttachmentYoutube)
    ImageView btDiscussionAttachmentYoutube;

    @BindView(R.id.llAddMaterialFileList)
    LinearLayout llAddMaterialFileList;

    @BindView(R.id.lvMaterialStoreAttachmentList)
    GridView lvMaterialStoreAttachmentList;

    @BindView(R.id.llDiscussionAttachmentMaterial)
    LinearLayout llDiscussionAttachmentMaterial;

    @BindView(R.id.txtMaterialAddAttachment)
    TextView txtMaterialAddAttachment;

    @BindView(R.id.txtSecurePdfDescription)
    TextView txtSecurePdfDescription;

    private MenuItem actionDone;

    DiscussionAttachmentAdapter adapter;

    /**
     * One type tag ("images", "video", "file" or "audio") per attachment, appended in the same
     * order as uploadFileArray so a grid position indexes both; its size sets how many more files
     * the pickers allow, and doUploadStore joins it into the storeType preference.
     */
    public static ArrayList<String>tempArraySelectFile;

    /**
     * Attachment entries shown in the grid and saved for upload; each holds type (1 image, 2
     * video, 3 document, 4 audio), file_path, file_name and, when added through addJsonObject,
     * secure. Its length gates the image, video, document and audio buttons at five.
     */
    public static JSONArray uploadFileArray;
    /**
     * Receives the same JSONObject instances as uploadFileArray, so a later put on an entry
     * through either array is seen through both.
     */
    public static JSONArray sendFileArray;

    public static ArrayList<String>sendArraySelectFile;
    /**
     * Attachment ids of existing entries, those carrying attachment_id, that the user deleted from
     * the grid.
     */
    public static ArrayList<String>sendDeleteAttachmentIdArray;

    private static final String TAG = AddFilesForStoreActivity.class.getSimpleName();


    /**
     * Request codes for the camera, video, document and audio intents started here;
     * onActivityResult branches on them and also on 233 and 234, the codes its comments tie to the
     * file picker.
     */
    final int reqCodeForCaptureImage = 2;
    final int reqCodeForVideo = 3;
    final int reqCodeForDocument = 5;
    final int reqCodeForCaptureVideo = 4;
    final int reqCodeForAudio = 7;
    private Uri outputFileURI;
    /**
     * Counter for the MyCC<count>.jpg name built on each Take photo choice; it rises by one per
     * choice and starts at zero in every new instance of this activity.
     */
    int count = 0;

    /**
     * Preselected lists handed to the file picker; photosPath and docsPath are cleared before each
     * pick and then replaced by the lists the picker returns.
     */
    private ArrayList<String> photosPath = new ArrayList<>();
    private ArrayList<String> docsPath = new ArrayList<>();
    private ArrayList<String> videoPathArray = new ArrayList<>();

    private static NotificationManager mNotifyManager;
    private static NotificationCompat.Builder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_files_for_store);
        // Binding must happen right after setContentView and before any click or result handler
        // touches the annotated views.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.add_store_material));

        // Runs last in onCreate so the shared lists exist before any button can be clicked.
        initializationMethod();
    }

    /**
     * Replaces every shared list and array with an empty one; because they are static they would
     * otherwise keep the selection of an earlier instance of this screen.
     */
    private void initializationMethod() {
        tempArraySelectFile = new ArrayList<>();
        sendArraySelectFile = new ArrayList<>();
        sendDeleteAttachmentIdArray = new ArrayList<>();

        uploadFileArray = new JSONArray();
        sendFileArray = new JSONArray();
    }

    /**
     * Routes the attachment buttons. The four file buttons first check that fewer than five
     * entries are attached and show a type-specific toast otherwise; the YouTube button opens its
     * screen without that check.
     */
    @OnClick({R.id.btDiscussionAttachmentImage,R.id.btDiscussionAttachmentVideo,R.id.btDiscussionAttachmentDocument,
    R.id.btDiscussionAttachmentAudio,R.id.btDiscussionAttachmentYoutube})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btDiscussionAttachmentImage:

                // With four entries 4 < 5 passes and the chooser opens; with five the toast shows
                // instead.
                if(uploadFileArray.length()<5) {
                    imageUploadDialog(true);
                }else{
                    Toast.makeText(AddFilesForStoreActivity.this,R.string.cant_add_more_image,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentVideo:

                if(uploadFileArray.length()<5){
                    // false switches imageUploadDialog to its video title, Take video label and
                    // single-video gallery picker.
                    imageUploadDialog(false);
                }else{
                    Toast.makeText(AddFilesForStoreActivity.this,R.string.cant_add_more_video,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentDocument:

                if(uploadFileArray.length()<5){
                    uploadDocument();
                }else{
                    Toast.makeText(AddFilesForStoreActivity.this,R.string.cant_add_more_doc,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btDiscussionAttachmentAudio:
                if(uploadFileArray.length()<5) {
                    uploadAudio();
                }else{
                    Toast.makeText(AddFilesForStoreActivity.this,R.string.cant_add_more_audio,Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btDiscussionAttachmentYoutube:
                openYoutubeDialog();
                break;
        }
    }

    /**
     * Starts the YouTube link screen for the store id held by MaterialStoreListAdapter and waits
     * for its result under REQUEST_ADD_YOUTUBE_LINK.
     */
    private void openYoutubeDialog() {
        Intent intent = new Intent(AddFilesForStoreActivity.this, AddYouTubeLinkInMaterialStoreActivity.class);
        intent.putExtra("store_id",MaterialStoreListAdapter.getStoreId());
        startActivityForResult(intent, REQUEST_ADD_YOUTUBE_LINK);
    }


    /**
     * Shows a three-item chooser: check true offers Take photo, Gallery and Cancel under the image
     * title, false offers Take video, Gallery and Cancel under the video title.
     */
    public void imageUploadDialog(final Boolean check){
        CharSequence[] items;

        if(check){
             items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        }else{
             items = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(AddFilesForStoreActivity.this);
        if(check){
            builder.setTitle(getString(R.string.choose_image));
        }else{
            builder.setTitle(getString(R.string.choose_video));
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The tapped item is identified by comparing its label with the localized strings,
                // so the labels built above and these comparisons must use the same string
                // resources.
                if(items[item].equals(getString(R.string.take_photo))){          //Take Photo
                    outputFileURI = null;
                    // A MyCC name in the public DCIM folder goes into outputFileURI and count
                    // advances, while the camera itself is told to write to the URI returned by
                    // setImageUri.
                    File rootFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File file = new File(rootFile, "MyCC"+count+".jpg");
                    outputFileURI = Uri.fromFile(file);
                    count++;

                    Intent captureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // setImageUri also stores the matching absolute path in imgPath, which the
                    // reqCodeForCaptureImage result hands to addJsonObject.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());

                    startActivityForResult(Intent.createChooser(captureIntent, getString(R.string.select_camera_picture)),
                            reqCodeForCaptureImage);

                }else{
                    if(items[item].equals(getString(R.string.take_video))){          //Take Video
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_video)),
                                reqCodeForCaptureVideo);
                    }
                    else if(items[item].equals(getString(R.string.choose_from_gallery))){    //Gallery
                        // Gallery opens the multi-image picker for photos or the single-video
                        // picker for videos; both go through pickPhoto, whose result the 233
                        // branch reads.
                        if(check){
                            uploadPhotos();
                        }else{
                            pickupVideoFromGallery();
                        }
                    }else if(items[item].equals(getString(R.string.cancel))){                //Cancel
                        dialog.dismiss();
                    }
                }
            }
        });
        builder.show();
    }

    String imgPath;
    /**
     * Builds the camera's output target: a millisecond-timestamp .png under DCIM on mounted
     * external storage, otherwise under the app's files directory. Either file is wrapped by
     * FileProvider with authority <package>.provider, which must match a provider declared for the
     * app, and imgPath is set as a side effect for the capture result.
     */
    public Uri setImageUri() {
        Uri imgUri;
        String state = Environment.getExternalStorageState();
        // Only the mounted state counts as usable; read-only and every other state fall through to
        // internal storage.
        if(Environment.MEDIA_MOUNTED.equals(state)) {
            File folder = new File(Environment.getExternalStorageDirectory()+ "/DCIM/");
            File file = new File(folder, ""+Calendar.getInstance().getTimeInMillis()+".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".provider", file);
            imgPath = file.getAbsolutePath();
        }
        else {
            File folder = getFilesDir();
            File file = new File(folder, ""+Calendar.getInstance().getTimeInMillis()+".png");
            imgUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".provider", file);
            imgPath = file.getAbsolutePath();
        }
        return imgUri;
    }

    String mCurrentVideoPath;

    /**
     * Opens the file picker for a single video with image picking off; videoPathArray is passed as
     * the already-selected list.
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

    /**
     * Allows only the slots left out of five: with two tags in tempArraySelectFile the toast says
     * 3 and the picker stops at 3 images. Camera capture inside the picker is turned off, so new
     * photos come through the Take photo item instead.
     */
    private void uploadPhotos() {
        int size = 5 - tempArraySelectFile.size();
        Toast.makeText(AddFilesForStoreActivity.this,getString(R.string.you_can_select_upto)+" "+size+" "+getString(R.string.images),Toast.LENGTH_SHORT).show();
        photosPath.clear();
        FilePickerBuilder.getInstance().setMaxCount(size)
                .setSelectedFiles(photosPath)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(this);
    }

    private void uploadDocument() {
        docsPath.clear();

        String[] extensions = { ".zip", ".rar"};

        // Limited like uploadPhotos to five minus the attached count; the picked paths return in
        // the 234 branch as SELECTED_DOCS.
        FilePickerBuilder.getInstance().setMaxCount(5 - tempArraySelectFile.size())
                .setSelectedFiles(docsPath)
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    /**
     * Asks the system for one openable audio file; the reqCodeForAudio result converts the
     * returned URI to a path and adds it as a type 4 entry.
     */
    public void uploadAudio() {

        // API 18 and below use ACTION_GET_CONTENT; later versions use ACTION_OPEN_DOCUMENT with
        // the same audio type and openable category.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, reqCodeForAudio);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            // Filter to only show results that can be "opened", such as a file (as opposed to a list of contacts or timezones)
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            // Filter to show only audio, using the audio MIME data type.
            intent.setType("audio/*");

            startActivityForResult(intent, reqCodeForAudio);
        }
    }

    /**
     * Judges by file name only: URLConnection maps the extension to a MIME type and the path
     * counts as an image when that type starts with "image". For example a.jpg gives image/jpeg
     * and true, while a name whose extension has no known mapping gives null and false.
     */
    public static boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Turns each returned selection into attachment entries. Each branch that adds an entry also
     * appends its tag to tempArraySelectFile and sendArraySelectFile, and through addJsonObject
     * only when it reports success, which keeps tags and entries aligned by position; a result
     * other than RESULT_OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == reqCodeForCaptureImage) {
            if (resultCode == RESULT_OK) {
                // Reading outputFileURI requires the Take photo branch to have run first; the
                // saved picture itself is found through imgPath.
                new File(outputFileURI.getPath());
                if (addJsonObject(imgPath, 1, false)) {
                    tempArraySelectFile.add("images");
                    sendArraySelectFile.add("images");
                }
            }
        } else if (requestCode == reqCodeForVideo) {
            if (resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    RealPathUtil.getRealPathFromURI_BelowAPI11(this, data.getData(), false);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    RealPathUtil.getRealPathFromURI_API11to18(this, data.getData(), false);
                } else {
                    CommonUtil.getPathFromURI(this, data.getData());
                }
                Uri uri = Uri.parse(mCurrentVideoPath);
                if (addJsonObject(new File(uri.getPath()).getAbsolutePath(), 2, false)) {
                    tempArraySelectFile.add("video");
                    sendArraySelectFile.add("video");
                }
            }
        } else if (requestCode == reqCodeForCaptureVideo) {
            if (resultCode == RESULT_OK) {
                // The recorded video's path comes from CommonUtil.localStorageDataVideo rather
                // than from the result intent.
                if (addJsonObject(CommonUtil.localStorageDataVideo(this), 2, false)) {
                    tempArraySelectFile.add("video");
                    sendArraySelectFile.add("video");
                }
            }
        } else if (requestCode == reqCodeForDocument) {
            if (resultCode == RESULT_OK) {
                Uri selectedFile = data.getData();
                try {
                    // CommonUtil.checkFile classifies the resolved path: codes 1, 2 and 3 are
                    // added straight away as type 3 entries with secure 0, code 4, the PDF case
                    // going by its toast, asks first whether to upload securely, and any other
                    // code only shows the wrong-file toast.
                    int fileType = CommonUtil.checkFile(CommonUtil.getPathFromURI(this, selectedFile));
                    if (fileType == 1) {
                        Toast.makeText(this, getString(R.string.doc_file), Toast.LENGTH_SHORT).show();
                        addData(selectedFile, false);
                    } else if (fileType == 2) {
                        Toast.makeText(this, getString(R.string.ppt_file), Toast.LENGTH_SHORT).show();
                        addData(selectedFile, false);
                    } else if (fileType == 3) {
                        Toast.makeText(this, getString(R.string.excel_file), Toast.LENGTH_SHORT).show();
                        addData(selectedFile, false);
                    } else if (fileType == 4) {
                        Toast.makeText(this, getString(R.string.pdf_file), Toast.LENGTH_SHORT).show();
                        openSecurePDFDialog(selectedFile);
                    } else {
                        Toast.makeText(this, getString(R.string.wrong_file), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A failure while resolving or classifying the path is printed and the
                    // document is not added.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == reqCodeForAudio) {
            if (resultCode == RESULT_OK) {
                // Audio becomes a type 4 entry from the path CommonUtil.getPathFromURI resolves
                // for the returned URI.
                if (addJsonObject(CommonUtil.getPathFromURI(this, data.getData()), 4, false)) {
                    tempArraySelectFile.add("audio");
                    sendArraySelectFile.add("audio");
                }
            }
        } else if (requestCode == 233) {
            // Media picked with the file picker
            if (resultCode == RESULT_OK) {
                // The returned list replaces photosPath; uploadPhotos clears it again before the
                // next pick.
                photosPath = data.getStringArrayListExtra("SELECTED_PHOTOS");

                if(photosPath!=null && photosPath.size()>0){
                    for(int i=0; i<photosPath.size(); i++) {
                        // Image files are added directly, skipping addJsonObject and its 40 MB
                        // check and leaving out the secure key; anything else is treated as a
                        // video and goes through addJsonObject as type 2.
                        if(isImageFile(photosPath.get(i))){
                            JSONObject fileEntry = new JSONObject();

                            // For Array of Image to upload
                            try {
                                // The text from the last dot on, compared case-insensitively with
                                // .mp4, gives type 2; any other extension gives type 1.
                                if(photosPath.get(i).substring(photosPath.get(i).lastIndexOf(".")).equalsIgnoreCase(".mp4")){
                                    //Video
                                    fileEntry.put("type",2);
                                }else{
                                    //Image
                                    fileEntry.put("type",1);
                                }
                                fileEntry.put("file_path", photosPath.get(i));
                                // file_name is the part after the last slash, so
                                // /sdcard/DCIM/a.jpg yields a.jpg.
                                fileEntry.put("file_name", photosPath.get(i).substring(photosPath.get(i).lastIndexOf("/")+1));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The same object goes into both arrays, followed by one images tag in
                            // each tag list for this entry.
                            uploadFileArray.put(fileEntry);
                            sendFileArray.put(fileEntry);
                            tempArraySelectFile.add("images");
                            sendArraySelectFile.add("images");

                        }else{
                            //Video
                            if (addJsonObject(photosPath.get(i),2,false)) {
                                tempArraySelectFile.add("video");
                                sendArraySelectFile.add("video");
                            }
                        }
                    }

                    // The adapter is created on the first result and afterwards only handed the
                    // current array, which replaces its reference and redraws the grid.
                    if(adapter==null){
                        adapter = new DiscussionAttachmentAdapter(this,uploadFileArray);
                        lvMaterialStoreAttachmentList.setAdapter(adapter);
                    }else{
                        adapter.discussionAttachmentAdapter(uploadFileArray);
                    }
                }else{
                    // An empty or missing selection leaves the lists as they were and only shows a
                    // toast.
                    Toast.makeText(getApplicationContext(),"Select Image !",Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 234) {
            // Documents picked with the file picker
            if (resultCode == RESULT_OK) {
                // Documents that are images by name are stored as type 1 entries like photos; all
                // others pass their path, parsed as a Uri, to addData as type 3 with secure 0.
                docsPath = data.getStringArrayListExtra("SELECTED_DOCS");
                if (docsPath != null) {
                    for (int i = 0; i < docsPath.size(); i++) {
                        if (isImageFile(docsPath.get(i))) {
                            JSONObject fileEntry = new JSONObject();
                            try {
                                fileEntry.put("type", 1);
                                fileEntry.put("file_path", docsPath.get(i));
                                fileEntry.put("file_name", docsPath.get(i).substring(docsPath.get(i).lastIndexOf("/") + 1));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            uploadFileArray.put(fileEntry);
                            sendFileArray.put(fileEntry);
                            tempArraySelectFile.add("images");
                            sendArraySelectFile.add("images");
                        } else {
                            addData(Uri.parse(docsPath.get(i)), false);
                        }
                    }

                    if (adapter == null) {
                        adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                        lvMaterialStoreAttachmentList.setAdapter(adapter);
                    } else {
                        adapter.discussionAttachmentAdapter(uploadFileArray);
                    }
                }
            }
        }
        // The superclass call comes after all branches, so entries and grid are already updated
        // when it runs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds one attachment entry with type, path, name and secure 0 or 1, and refreshes the grid.
     * Entries that fail the size check are dropped with a toast. Returns whether the entry was
     * added; callers add the matching type tag themselves, only then.
     */
    public boolean addJsonObject(String filePath, int type, boolean isSecure) {
        try {
            File file = new File(filePath);
            // Size in whole megabytes by integer division before the double conversion: 41,943,039
            // bytes gives 39 and passes, 41,943,040 bytes gives 40 and is refused with the toast.
            double file_size = file.length() / 1024 / 1024;

            if (file_size < 40) {
                JSONObject fileEntry = new JSONObject();

                // Attachment entry to upload
                try {
                    // type is one of 1 to 4 as chosen by the caller; file_path keeps the string
                    // exactly as given, which for addData is a Uri's string form.
                    fileEntry.put("type", type);

                    fileEntry.put("file_path", filePath);
                    String filename = URLUtil.guessFileName(filePath, null, null).replaceAll(" ", "_");

                    // file_name is whatever follows the last slash, spaces included.
                    fileEntry.put("file_name", filePath.substring(filePath.lastIndexOf("/") + 1));

                    // secure is stored as the int 1 or 0 here; the grid's radio buttons later
                    // overwrite it with the strings "1" or "0", and optInt in getView reads either
                    // form.
                    if (isSecure)
                        fileEntry.put("secure", 1);
                    else
                        fileEntry.put("secure", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Both arrays get the same object, so the adapter's radio changes reach
                // sendFileArray as well.
                uploadFileArray.put(fileEntry);
                sendFileArray.put(fileEntry);

                // The grid is refreshed here, so callers of addJsonObject need not redraw it
                // themselves.
                if (adapter == null) {
                    adapter = new DiscussionAttachmentAdapter(this, uploadFileArray);
                    lvMaterialStoreAttachmentList.setAdapter(adapter);
                } else {
                    adapter.discussionAttachmentAdapter(uploadFileArray);
                }
                return true;
            } else {
                Toast.makeText(this, getString(R.string.cant_add_more_than) + "40 " + getString(R.string.mb_file), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds a type 3 document entry from the Uri's string form and tags it "file"; isSecure comes
     * from the PDF dialog and is false for the other callers.
     */
    public void addData(Uri selectedPdf, boolean isSecure) {
        if (addJsonObject(String.valueOf(selectedPdf), 3, isSecure)) {
            tempArraySelectFile.add("file");
            sendArraySelectFile.add("file");
        }
    }

    /**
     * Not cancelable, so the dialog closes only through Secure or Normal, and each button adds the
     * PDF once with the matching secure flag.
     */
    private void openSecurePDFDialog(final Uri selectedPdf) {
        new AlertDialog.Builder(this).setTitle(R.string.upload_pdf).setCancelable(false)
                .setMessage(R.string.how_you_want_upload_pdf)
                .setPositiveButton(R.string.secure_upper, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addData(selectedPdf, true);
                    }
                })
                .setNegativeButton(R.string.normal_upper, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addData(selectedPdf, false);
                    }
                }).show();
    }

    /**
     * Grid adapter over a JSONArray of attachment entries. It draws new files from type, file_path
     * and file_name, and entries with an attachment_id from attachment_type, file_name_display and
     * thumb_url, and it edits the activity's shared arrays when the user toggles secure or deletes
     * an item.
     */
    class DiscussionAttachmentAdapter extends BaseAdapter{
        Context context;
        public LayoutInflater inf = null;
        JSONArray jsonArray;
        public DiscussionAttachmentAdapter(Context context,JSONArray array) {
            this.context =context;
            jsonArray = array;
            inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Swaps in the given array and redraws; callers pass uploadFileArray after each change.
         */
        public void discussionAttachmentAdapter(JSONArray array){
            jsonArray = array;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return jsonArray.length();
        }

        @Override
        public Object getItem(int position) {
            // optJSONObject returns null for an index out of range or a value that is not an
            // object.
            return jsonArray.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and the passed convertView is discarded, so no
            // view state from an earlier row carries into this one.
            convertView = inf.inflate(R.layout.file_material_attachement, null);

            ImageView ivElementAttechmentThumbnail = (ImageView) convertView.findViewById(R.id.ivElementAttechmentThumbnail);
            ImageView ivElementAttachment = (ImageView) convertView.findViewById(R.id.ivElementAttachment);
            TextView tvElementAttechmentName = (TextView) convertView.findViewById(R.id.tvElementAttechmentName);
            ImageView ivElementAttechmentDelete = (ImageView) convertView.findViewById(R.id.ivElementAttechmentDelete);
            final JSONObject jsonObject = jsonArray.optJSONObject(position);
            LinearLayout linearSecureParent = (LinearLayout) convertView.findViewById(R.id.linearSecureParent);
            RadioGroup radioGroup = (RadioGroup) convertView.findViewById(R.id.radioGroup);
            RadioButton radioButtonNormal = (RadioButton) convertView.findViewById(R.id.radioButtonNormal);
            RadioButton radioButtonSecure = (RadioButton) convertView.findViewById(R.id.radioButtonSecure);
            TextView txtSecure = (TextView) convertView.findViewById(R.id.txtSecure);

            String name ="";

            // The name used for the extension comes from file_name, or from attachment_url when
            // file_name is empty or absent.
            if(jsonObject.optString("file_name").length()>0){
                Logger.e(TAG, "file_name: "+jsonObject.optString("file_name") );
                name = jsonObject.optString("file_name");
            }else{
                Logger.e(TAG, "attachment_url: "+jsonObject.optString("attachment_url") );
                name = jsonObject.optString("attachment_url");
            }

            Logger.e(TAG, "getView: "+name );
            // extension keeps the dot: report.PDF gives .PDF, which the lower-cased contains check
            // still treats as pdf and so shows the secure row.
            String extension = "";
            if (name.contains("."))
                extension = name.substring(name.lastIndexOf("."));

            if (!extension.isEmpty()) {
                if (extension.toLowerCase().contains("pdf")) {
                    linearSecureParent.setVisibility(View.VISIBLE);
                } else {
                    linearSecureParent.setVisibility(View.GONE);
                }
            } else {
                linearSecureParent.setVisibility(View.GONE);
            }

            if(jsonObject.has("secure")){

                if(jsonObject.optInt("secure")==1){
                    radioButtonNormal.setChecked(false);
                    radioButtonSecure.setChecked(true);
                }else{
                    radioButtonNormal.setChecked(true);
                    radioButtonSecure.setChecked(false);
                }
            }else{
                // Entries without secure, such as photos added directly in onActivityResult, start
                // on Normal.
                radioButtonNormal.setChecked(true);
                radioButtonSecure.setChecked(false);
            }

            // Writes the choice into the entry at this row's position in both shared arrays; the
            // checked id is compared with the two radio button ids, and -1, a cleared group, is
            // ignored.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    try {
                        RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                        if (radioButton != null && i > -1) {
                            if (i == R.id.radioButtonSecure) {

                                    if (radioButton.isChecked()) {
                                        uploadFileArray.getJSONObject(position).put("secure", "1");
                                        sendFileArray.getJSONObject(position).put("secure", "1");
                                    }

                            } else if (i == R.id.radioButtonNormal) {

                                    if (radioButton.isChecked()) {
                                        uploadFileArray.getJSONObject(position).put("secure", "0");
                                        sendFileArray.getJSONObject(position).put("secure", "0");
                                    }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Deleting removes the row at position from the adapter's array, from the tag list and
            // from uploadFileArray, keeps the server id of an existing attachment for
            // sendDeleteAttachmentIdArray, then redraws.
            ivElementAttechmentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The arrays returned by Utility.remove are assigned back, so jsonArray and
                    // uploadFileArray refer to the updated lists afterwards.
                    jsonArray = Utility.remove(position,jsonArray);
                    tempArraySelectFile.remove(position);
                    uploadFileArray = Utility.remove(position,uploadFileArray);
                    if(jsonObject.has("attachment_id")){
                        sendDeleteAttachmentIdArray.add(jsonObject.optString("attachment_id"));
                    }
                    adapter.notifyDataSetChanged();

                }
            });

            // Entries carrying attachment_id describe attachments already on the server; the
            // adapter's array is assigned to uploadFileArray so both names refer to the list the
            // grid shows.
            if(jsonObject.has("attachment_id")){
                // Existing attachment identified by its attachment id
                uploadFileArray = jsonArray;

                tvElementAttechmentName.setText(jsonObject.optString("file_name_display"));

                // attachment_type picks the icon; only images load a preview, from thumb_url
                // through Picasso with a placeholder.
                if(jsonObject.optString("attachment_type").equalsIgnoreCase("images")){

                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_new);
                    ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                    Picasso.with(context).load(jsonObject.optString("thumb_url")).placeholder(R.drawable.img_placeholder).into(ivElementAttachment);

                }else if(jsonObject.optString("attachment_type").equalsIgnoreCase("video")){
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video_new);
                    ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));

                }else if(jsonObject.optString("attachment_type").equalsIgnoreCase("document")){
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_file_white_new);
                    ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));

                }else if(jsonObject.optString("attachment_type").equalsIgnoreCase("audio")){
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audiotrack_dark);
                    ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                }

            }else {

                tvElementAttechmentName.setText(jsonObject.optString("file_name"));

                // Type 1 decodes the local file and crops a centred 512 by 512 thumbnail from it.
                if(jsonObject.optInt("type")==1){
                    ivElementAttachment.setImageBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(jsonObject.optString("file_path")), 512, 512));
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_new);
                    ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));


                }else if(jsonObject.optInt("type")==2){
                    // Type 2 asks the platform for a full-screen-kind frame thumbnail of the video
                    // at file_path.
                    ivElementAttachment.setImageBitmap(ThumbnailUtils.createVideoThumbnail(new File(jsonObject.optString("file_path")).getAbsolutePath(),
                            MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video_new);
                    ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));

                }else if(jsonObject.optInt("type")==3){

                    // Checks run in the order pdf, xls, ppt, doc on the lower-cased extension with
                    // contains, so .xlsx matches the xls test, .docx the doc test, and any other
                    // extension falls to the generic file icons; the pdf case only sets the small
                    // icon.
                    if (extension.toLowerCase().contains("pdf"))
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_pdf_new);
                    else if (extension.toLowerCase().contains("xls") || extension.toLowerCase().contains("xlsx")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_excel_new);
                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_file);
                    } else if (extension.toLowerCase().contains("ppt") || extension.toLowerCase().contains("pptx")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_powerpoint_new);
                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_ppt);
                    } else if (extension.toLowerCase().contains("doc") || extension.toLowerCase().contains("docx")) {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_doc_new);
                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_doc);
                    } else {
                        ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_file_white_new);
                        ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
                        ivElementAttachment.setVisibility(View.VISIBLE);
                        ivElementAttachment.setImageResource(R.drawable.ic_material_file);
                    }

                }else if(jsonObject.optInt("type")==4){
                    // Type 4 shows a fixed audio drawable loaded through Picasso without fade.
                    Picasso.with(mContext).load(R.drawable.ic_material_audio).noFade().into(ivElementAttachment);
                    ivElementAttachment.setVisibility(View.VISIBLE);
                    ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audiotrack_dark);
                    ivElementAttechmentThumbnail.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));

                }
            }
            return convertView;
        }
    }
    /**
     * The Done item stays visible only when the launching intent carries the boolean extra check
     * set to true; a missing extra counts as false.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.customize_audience, menu);
        actionDone = menu.findItem(R.id.action_done);
        if(!getIntent().getBooleanExtra("check",false)){
            actionDone.setVisible(false);
        }
        return true;
    }

    /**
     * Done uploads only when at least one entry exists, Up goes through the same confirmation as
     * Back, and every item, handled or not, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_done:
                if(uploadFileArray.length()>0){
                    doUploadStore();
                }else{
                    Toast.makeText(AddFilesForStoreActivity.this,R.string.please_add_attachment,Toast.LENGTH_SHORT).show();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return true;
        }
    }

    /**
     * Hands the selection to UploadMaterialFileService through SharedPreferences: it flags
     * store_upload, stores the joined tags, the entry JSON and the store and class ids, starts the
     * service and closes the screen. Both save calls come before startService.
     */
    private void doUploadStore() {
        SharedPreferenceUtil.putValue("store_upload", true);
        SharedPreferenceUtil.save();
        // Joins the tags by stripping brackets and spaces from the list's toString: [images,
        // video, file] becomes images,video,file.
        String temp = tempArraySelectFile.toString().replace("[", "").replace(" ","").trim();
        temp = temp.replace("]","");
        Logger.e(TAG, "doUploadStore: "+temp );
        SharedPreferenceUtil.putValue("storeType", temp);
        SharedPreferenceUtil.putValue("storeFileList", uploadFileArray.toString());
        SharedPreferenceUtil.putValue("storeUploadId",MaterialStoreListAdapter.getStoreId());
        SharedPreferenceUtil.putValue("storeClassId", MaterialStoreListAdapter.getClassId());
        SharedPreferenceUtil.save();

        Intent serviceIntent = new Intent(this, UploadMaterialFileService.class);
        startService(serviceIntent);
        Toast.makeText(AddFilesForStoreActivity.this, getString(R.string.uploading_in_progress), Toast.LENGTH_LONG).show();
        // The screen reports RESULT_CANCELED even after starting an upload, the same code the Back
        // confirmation uses.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Replaces the default back action with a Yes/Cancel confirmation; only Yes sets
     * RESULT_CANCELED and finishes, and the static lists keep their contents until
     * initializationMethod runs again.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddFilesForStoreActivity.this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }

        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
