/*
 * Collects photos for a lesson entry and returns their paths to the caller: one camera shot, or up
 * to five picked images per picker launch. It shows them in a swipeable pager with a horizontal
 * thumbnail strip. onCreate restores any saved paths, binds the views, and builds both adapters
 * over the shared lists. Then, on a fresh start only, it launches the camera or the picker chosen
 * by the "data" extra. onActivityResult appends the returned paths to both lists and refreshes
 * both adapters. The send button hands arrayImageList back under "filePath" with RESULT_OK, while
 * cancelling a source, an empty pick, or a missing extra closes the screen.
 */
package com.dordazo.lessonPlanner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.communicationModule.adapters.ChatImageHorizontalRecyclerViewInfoAdapter;
import com.dordazo.lessonPlanner.adapter.LessonImageInfoAdapter;
import com.dordazo.model.ChatImageInformation;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LessonPlannerAttachmentActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LessonPlannerAttachmentActivity";

    /**
     * Request code for the camera; the gallery result comes back under the file picker's
     * FilePickerConst.REQUEST_CODE_PHOTO.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    @BindView(R.id.viewPagerChatImages)
    ViewPager viewPagerChatImages;

    @BindView(R.id.fabSendAttachment)
    FloatingActionButton fabSendAttachment;

    @BindView(R.id.guildLineChatImageInfo)
    Guideline guildLineChatImageInfo;

    @BindView(R.id.recyclerViewChatImages)
    RecyclerView recyclerViewChatImages;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Pager adapter over arrayImageList; it must be notified whenever that list grows.
     */
    private LessonImageInfoAdapter mChatImageInfoAdapter;

    /**
     * Thumbnail strip adapter over arrayImageInfoList; tapping a thumbnail moves the pager to the
     * same position.
     */
    private ChatImageHorizontalRecyclerViewInfoAdapter mChatImageHorizontalRecyclerViewInfoAdapter;

    /**
     * Handed to the file picker as its preselected set. It is cleared before every launch, so each
     * launch starts with nothing ticked.
     */
    private ArrayList<String> arrayListGallerySelectedImage = new ArrayList<>();

    /**
     * Paths shown in the pager and returned to the caller, saved across recreation under
     * "filePath". It stays index-aligned with arrayImageInfoList, because every path is added to
     * both lists in the same order.
     */
    private ArrayList<String> arrayImageList = new ArrayList<>();

    /**
     * One thumbnail entry per path, carrying the selected flag that the strip draws.
     */
    private ArrayList<ChatImageInformation> arrayImageInfoList = new ArrayList<>();

    /**
     * Absolute path of the file handed to the camera. It is saved in the instance state so it
     * survives recreation while the camera is open, and onActivityResult appends it when the shot
     * succeeds.
     */
    private String currentPhotoPath;

    /**
     * True when the screen is rebuilt from saved state, so the camera or picker already launched
     * is not started again.
     */
    private boolean isRestored;

    /**
     * Pictures folder in the app's external files area; createImageFile fills it in.
     */
    File storageDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            isRestored = true;
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
            // The photos already added stay in the preview.
            for (String path : savedInstanceState.getStringArrayList("filePath")) {
                // Rebuilds both lists from the saved paths. The restored thumbnails come back with
                // none marked selected.
                arrayImageList.add(path);
                ChatImageInformation chatImageInformation = new ChatImageInformation();
                chatImageInformation.setFileName(path);
                arrayImageInfoList.add(chatImageInformation);
            }
        }

        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_chat_image_information);

        ButterKnife.bind(this);

        // Must run after the restore above, since the adapters are built over the already-filled
        // lists.
        initialization();
        eventListener();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoPath", currentPhotoPath);
        outState.putStringArrayList("filePath", arrayImageList);
    }

    /**
     * METHOD USED FOR INITIALIZE ALL COMPONENT AND VALUES
     */
    private void initialization() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        mChatImageInfoAdapter = new LessonImageInfoAdapter(mContext, arrayImageList);
        viewPagerChatImages.setAdapter(mChatImageInfoAdapter);

        // The callback only moves the pager. The highlighted thumbnail then changes through the
        // pager's page listener.
        mChatImageHorizontalRecyclerViewInfoAdapter = new ChatImageHorizontalRecyclerViewInfoAdapter(mContext, arrayImageInfoList, position -> {
            viewPagerChatImages.setCurrentItem(position);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewChatImages.setLayoutManager(linearLayoutManager);
        recyclerViewChatImages.setAdapter(mChatImageHorizontalRecyclerViewInfoAdapter);

        /** OPEN CAMERA OR GALLERY DEPENDING ON THE SOURCE PASSED IN THE INTENT **/
        if (isRestored) {
            // The camera or picker started before recreation still delivers its result here.
        } else if (getIntent().hasExtra("data")) {
            // Only "camera", in any letter case, opens the camera. Every other value opens the
            // picker, so "Camera" takes the first branch and "gallery" the second.
            if (getIntent().getStringExtra("data").equalsIgnoreCase("camera")) {
                dispatchTakePictureIntent();
            } else {
                dispatchOpenGalleryIntent();
            }
        } else {
            // Without the extra there is nothing to attach, so the screen closes at once.
            finish();
        }

    }

    /**
     * METHOD USED FOR ADD ALL CLICK LISTENER AND ALL OF THE OPERATION
     */
    private void eventListener() {

        imgBack.setOnClickListener(this);

        // Returns whatever paths are listed so far, which can be an empty list.
        fabSendAttachment.setOnClickListener(view -> {

            Intent intent = new Intent();
            intent.putExtra("filePath", arrayImageList);
            setResult(RESULT_OK, intent);
            finish();

        });

        viewPagerChatImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Logger.i(TAG, "onPageSelected: >> " + i);

                // Marks only the current page's thumbnail as selected. For example, moving to page
                // 2 of 4 sets entries 0, 1 and 3 to false and entry 2 to true.
                for (int j = 0; j < arrayImageInfoList.size(); j++) {
                    if (i == j) {
                        arrayImageInfoList.get(j).setFileSelected(true);
                    } else {
                        arrayImageInfoList.get(j).setFileSelected(false);
                    }
                }
                mChatImageHorizontalRecyclerViewInfoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen without setting a result.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * METHOD USED FOR CREATE AN EMPTY IMAGE FILE FOR THE CAMERA
     *
     * @return IMAGE FILE
     * @throws IOException EXCEPTION RETURN WHEN FILE NOT CREATED
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile puts a unique number between this prefix and the .jpg suffix, so two
        // shots within the same second still get separate files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // If this returns null, File.createTempFile falls back to the default temporary directory.
        storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the created file
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * METHOD USED FOR OPEN GALLERY ATTACHMENT
     */
    private void dispatchOpenGalleryIntent() {
        arrayListGallerySelectedImage.clear();
        // The limit of five applies per picker launch; results arrive in onActivityResult under
        // FilePickerConst.REQUEST_CODE_PHOTO.
        FilePickerBuilder.getInstance()
                .setMaxCount(5)
                .setSelectedFiles(arrayListGallerySelectedImage)
                .setActivityTheme(R.style.FilePickerTheme)
                .enableCameraSupport(false)
                .pickPhoto(mActivity);
    }

    /**
     * METHOD USED FOR OPEN CAMERA ATTACHMENT
     */
    private void dispatchTakePictureIntent() {
        // The camera writes the photo into the file passed as EXTRA_OUTPUT rather than into the
        // result intent. That is why onActivityResult reads currentPhotoPath instead of the
        // returned data.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If no camera app resolves, or the file cannot be created, nothing is launched
                // and the screen stays open with its current list.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is shared as a content URI whose authority is the package name plus
                // ".provider". That authority must match a FileProvider configured for this app
                // whose paths cover the pictures folder.
                Uri photoURI = FileProvider.getUriForFile(mContext, mActivity.getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    Logger.i(TAG, "onActivityResult: currentPHotoPath >> " + currentPhotoPath);
                    // This is the same path given to the camera in dispatchTakePictureIntent, read
                    // back from saved state if the activity was recreated in the meantime.
                    arrayImageList.add(currentPhotoPath);

                    ChatImageInformation chatImageInformation = new ChatImageInformation();
                    chatImageInformation.setFileName(currentPhotoPath);
                    arrayImageInfoList.add(chatImageInformation);

                    mChatImageInfoAdapter.notifyDataSetChanged();
                    mChatImageHorizontalRecyclerViewInfoAdapter.notifyDataSetChanged();
                } else {
                    // Cancelling the camera closes the screen. Since no result is set, the caller
                    // receives RESULT_CANCELED and gets none of the photos already listed.
                    finish();
                }
                break;
            case FilePickerConst.REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The picker returns its paths under "SELECTED_PHOTOS". They are appended
                    // after any paths already listed.
                    List<String> file = result.getStringArrayListExtra("SELECTED_PHOTOS");

                    if (file != null && file.size() > 0) {
                        Logger.i(TAG, "@## Path count: " + file.size());

                        for (int i = 0; i < file.size(); i++) {
                            arrayImageList.add(file.get(i));
                        }
                        mChatImageInfoAdapter.notifyDataSetChanged();

                        // Entries are added in the same order as the pager paths, so thumbnail
                        // positions match pages. Only the first new entry is flagged: picking 3
                        // photos after 1 camera shot adds entries 1 to 3, with entry 1
                        // highlighted.
                        for (int i = 0; i < file.size(); i++) {
                            ChatImageInformation chatImageInformation = new ChatImageInformation();
                            chatImageInformation.setFileName(file.get(i));
                            if (i == 0) {
                                chatImageInformation.setFileSelected(true);
                            }
                            arrayImageInfoList.add(chatImageInformation);
                        }

                        mChatImageHorizontalRecyclerViewInfoAdapter.notifyDataSetChanged();

                    } else {
                        // An OK result with no paths is handled like a cancel: a short message,
                        // then the screen closes.
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

        // Only the back image is registered with this listener.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }

    }
}
