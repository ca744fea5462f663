/*
 * Shows one section of a user's profile in a two-column grid and opens the files attached to it.
 * onCreate binds the views and calls initialization, which picks the section from whichever intent
 * extra is present and fills the matching adapter's list from the parcelled UserProfile. Taps on
 * file fields in the custom-field list come back through openAndDownload. That method opens a
 * local copy by its type, or downloads a remote one and then calls itself again on the saved path.
 * The options menu swaps the visibility of the edit and save items and passes a status constant to
 * setEnableDisableEdit.
 */
package com.dordazo.userDirectoryModule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityViews.MediaPlayerActivity;
import com.dordazo.classroom.materialstore.MaterialImageActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.Utility;
import com.dordazo.model.UserProfile;
import com.dordazo.userDirectoryModule.adapters.OtherFieldListAdapter;
import com.dordazo.userDirectoryModule.adapters.UserDetailFieldsAdapter;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserProfileDetailsActivity extends ParentAppCompatActivity {

    @BindView(R.id.recyclerViewDetails)
    RecyclerView recyclerViewDetails;
    private OtherFieldListAdapter mOtherFieldListAdapter;
    private UserDetailFieldsAdapter mUserDetailFieldsAdapter;
    private UserProfile mUserProfileModel;
    /**
     * These lists are passed to the adapters' constructors, and initialization clears and refills
     * these same objects rather than assigning new lists.
     */
    private List<UserProfile.CustomFieldBean> mListCustomFieldBeans = new ArrayList<>();
    private List<UserProfile.UserDetailBean> arrayListUserDetailsFields = new ArrayList<>();

    /**
     * Both are assigned in onCreateOptionsMenu and stay null until then, so onOptionsItemSelected
     * relies on the menu having been created first.
     */
    MenuItem save, edit;
    /**
     * Status codes for setEnableDisableEdit: the edit item sends ENABLE and the save item sends
     * DISABLE.
     */
    private final int STATUS_EDIT_ENABLE = 0;
    private final int STATUS_EDIT_DISABLE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_details);
        // Binding must run before initialization, because it assigns recyclerViewDetails, which
        // initialization uses straight away.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // otherDetails is checked first, so an intent carrying both extras shows the custom
        // fields. With neither extra, the grid gets no adapter and stays empty.
        if (getIntent().hasExtra("otherDetails")) {
            mUserProfileModel = getIntent().getParcelableExtra("otherDetails");
            // The callback hands each tapped file field's path and type to openAndDownload.
            mOtherFieldListAdapter = new OtherFieldListAdapter(mContext, mListCustomFieldBeans, (filePath, fileType) -> {
                openAndDownload(filePath, fileType);
            });
            // Nested scrolling is turned off so the grid does not take scroll gestures as a nested
            // child; it is set directly and again through ViewCompat.
            recyclerViewDetails.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(recyclerViewDetails, false);
            recyclerViewDetails.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerViewDetails.setAdapter(mOtherFieldListAdapter);

            // The list is filled after the adapter is attached, so notifyDataSetChanged is what
            // makes the rows appear; clearing first keeps a repeated call from duplicating
            // entries.
            mListCustomFieldBeans.clear();
            mListCustomFieldBeans.addAll(mUserProfileModel.getCustomField());
            mOtherFieldListAdapter.notifyDataSetChanged();
            getSupportActionBar().setTitle(getString(R.string.otherDetails));
        } else if (getIntent().hasExtra("userDetails")) {
            mUserProfileModel = getIntent().getParcelableExtra("userDetails");
            mUserDetailFieldsAdapter = new UserDetailFieldsAdapter(mContext, arrayListUserDetailsFields);
            recyclerViewDetails.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(recyclerViewDetails, false);
            recyclerViewDetails.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerViewDetails.setAdapter(mUserDetailFieldsAdapter);

            arrayListUserDetailsFields.clear();
            arrayListUserDetailsFields.addAll(mUserProfileModel.getUser_detail());
            mUserDetailFieldsAdapter.notifyDataSetChanged();
            getSupportActionBar().setTitle(getString(R.string.user_detail));
        }
    }
    /**
     * Opens one file field. If a file with the same name already exists in the material folder, it
     * is opened according to its MIME type. Otherwise a path containing an http or https scheme is
     * downloaded and then reopened, and any other path shows an invalid-URL toast. Any exception
     * along the way is caught, printed and reported with a toast after closing the progress dialog.
     */
    public void openAndDownload(final String proFilePath, final String fileType) {
        try {


            // Keeps the text after the last slash. For example, a path ending in /docs/notes.pdf
            // gives notes.pdf, and a path with no slash is kept whole because lastIndexOf returns
            // -1.
            String fileName = proFilePath.substring(proFilePath.lastIndexOf('/') + 1);
            String extension;
            // This is the fallback type used when no branch below narrows it.
            String mimeType = "*/*";
            String filePath = CommonUtil.getMaterialPath(mContext) + fileName;
            File mediaFile = new File(filePath);
            if (mediaFile.exists()) {
                // Taken from the full path starting at its last dot. A path with no dot makes
                // substring(-1) throw, and the outer catch absorbs that, so nothing opens.
                extension = proFilePath.substring(proFilePath.lastIndexOf("."));
                if ((extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".png"))) {
                    mimeType = "image/*";
                } else if (extension.equalsIgnoreCase(".mp4")) {
                    mimeType = "video/*";
                } else {
                    String test = fileName.substring(fileName.lastIndexOf('/') + 1);
                    boolean chk = test.contains(".");
                    if (chk) {
                        String ext[] = test.split("\\.");
                        mimeType = "application/*";
                        if (ext.length > 0) {
                            String strType = ext[ext.length - 1];
                            if (strType.equals("doc")) {
                                mimeType = "application/msword";
                            } else if (strType.equals("docx")) {
                                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (strType.equals("ppt")) {
                                mimeType = "application/vnd.ms-powerpoint";
                            } else if (strType.equals("pptx")) {
                                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                            } else if (strType.equals("pdf")) {
                                mimeType = "application/pdf";
                            } else if (strType.equals("xls")) {
                                mimeType = "application/vnd.ms-excel";
                            } else if (strType.equals("rtf")) {
                                mimeType = "application/rtf";
                            }
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }

                }

                // PDFs open through a chooser with a FileProvider content URI from API 24 up (a
                // plain file URI below that), and NO_HISTORY keeps the viewer out of the back
                // stack once the user leaves it.
                if (mimeType.equals("application/pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri pdfUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", mediaFile)
                            : Uri.fromFile(mediaFile);
                    intent.setDataAndType(pdfUri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intentPdf = Intent.createChooser(intent, "Open File");
                    try {
                        mContext.startActivity(intentPdf);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                } else if (mimeType.equals("video/*")) {
                    // Videos and images open in the app's own screens, which receive the absolute
                    // path and name as extras rather than a URI.
                    Intent vIntent = new Intent(mActivity, MediaPlayerActivity.class);
                    vIntent.putExtra("filePath", mediaFile.getPath());
                    vIntent.putExtra("fileName", fileName);
                    startActivity(vIntent);
                } else if (mimeType.equals("image/*")) {
                    Intent imageIntent = new Intent(mActivity, MaterialImageActivity.class);
                    imageIntent.putExtra("filePath", mediaFile.getPath());
                    imageIntent.putExtra("fileName", mediaFile.getName());
                    startActivity(imageIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri mediaFileUri = null;
                    // From API 23 up, a FileProvider content URI is used. Its authority must match
                    // a declared provider named with the package name plus .provider, or
                    // getUriForFile throws and the outer catch ends the call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaFileUri = FileProvider.getUriForFile(mActivity,
                                mActivity.getPackageName() + ".provider",
                                mediaFile);
                    } else
                        mediaFileUri = Uri.fromFile(mediaFile);
                    intent.setDataAndType(mediaFileUri, mimeType);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Every activity that can handle the intent is granted read and write access,
                    // because other apps cannot open a FileProvider content URI without a grant.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, mediaFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }

                }
            } else if (proFilePath.contains("http://") || proFilePath.contains("https://") || proFilePath.contains("HTTP://") || proFilePath.contains("HTTPS://")) {
                // When the device is offline, nothing happens and no message is shown.
                if (Utility.isOnline(mContext)) {
                    com.dordazo.classroom.utill.CommonUtil.showProgressDialog(mActivity,"Downloading...");
                    // The download id is the current time in milliseconds cast to int, which keeps
                    // only its low 32 bits. The target is the folder from getMaterialPath plus
                    // the same file name, where the existence check looks.
                    DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), proFilePath, CommonUtil.getMaterialPath(mContext) + fileName, new DownloadFileUtility.OnDownloadFileListener() {
                        @Override
                        public void onSuccess(File file) {
                            com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            // Passes the saved path back in. Its last segment is the same
                            // fileName, so the existence check looks that name up under
                            // getMaterialPath.
                            openAndDownload("/sdcard" +  CommonUtil.setMaterialPath(mContext) + fileName, fileType);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            exception.printStackTrace();
                            com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
            Toast.makeText(mContext, R.string.v_file_not_properly_downloaded, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Edit starts hidden; the save item keeps whatever visibility the menu resource gives it.
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        save = menu.findItem(R.id.action_save);
        edit = menu.findItem(R.id.action_edit);
        edit.setVisible(false);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, while edit and save swap which of the two items is visible.
        // Every case still returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_edit) {
            edit.setVisible(false);
            save.setVisible(true);
            setEnableDisableEdit(STATUS_EDIT_ENABLE);
        } else if (item.getItemId() == R.id.action_save) {
            edit.setVisible(true);
            save.setVisible(false);
            setEnableDisableEdit(STATUS_EDIT_DISABLE);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setEnableDisableEdit(int editStatus) {
    }
}
