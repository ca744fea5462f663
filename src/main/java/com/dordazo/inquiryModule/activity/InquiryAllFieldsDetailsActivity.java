/*
 * Shows every field of one inquiry in a two-column grid and opens any file attached to a field.
 * The inquiry arrives as a parcelable intent extra, and its field list is copied into a list that
 * the grid adapter renders. When a file cell is tapped, the adapter calls back into
 * openAndDownload with the file path. That method opens a cached local copy with an in-app screen
 * or an external app chosen by extension. If there is no local copy and the path is an http(s)
 * URL, it downloads the file and then calls itself again to open the saved copy.
 */
package com.dordazo.inquiryModule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.dordazo.inquiryModule.adapter.InquiryDetailsAllFieldsAdapter;
import com.dordazo.model.InquiryDetails;
import com.dordazo.userDirectoryModule.adapters.OtherFieldListAdapter;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InquiryAllFieldsDetailsActivity extends ParentAppCompatActivity {

    @BindView(R.id.recyclerViewDetails)
    RecyclerView recyclerViewDetails;
    /**
     * Adapter for the grid; it is built over arrayListInquiryFields, so changes to that list show
     * after a notify call.
     */
    private InquiryDetailsAllFieldsAdapter mInquiryDetailsAllFieldsAdapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<InquiryDetails.DataBean.AllFieldsBean> arrayListInquiryFields = new ArrayList<>();
    private InquiryDetails mInquiryDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_details_all_fields);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The caller must put an InquiryDetails parcelable under the "inquiryDetails" key; the
        // next line dereferences it without a null check.
        mInquiryDetails = getIntent().getParcelableExtra("inquiryDetails");
        arrayListInquiryFields.addAll(mInquiryDetails.getData().getAll_fields());

        // Each file cell reports its path and a name; the name is passed on as fileType and is not
        // used to pick the MIME type.
        mInquiryDetailsAllFieldsAdapter = new InquiryDetailsAllFieldsAdapter(mContext, arrayListInquiryFields, new OtherFieldListAdapter.OnFileClickListener() {
            @Override
            public void onFileClicked(String file, String name) {
                openAndDownload(file, name);
            }
        });
        // Nested scrolling is turned off through both the view and ViewCompat, so the grid scrolls
        // with any enclosing scroll container instead of on its own.
        recyclerViewDetails.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerViewDetails, false);
        recyclerViewDetails.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerViewDetails.setAdapter(mInquiryDetailsAllFieldsAdapter);
        mInquiryDetailsAllFieldsAdapter.notifyDataSetChanged();

        getSupportActionBar().setTitle(getString(R.string.inquiryDetails));
    }

    /**
     * Opens a cached copy first, downloads only when none exists and the path is a web URL, and
     * shows a toast for any other path; every exception thrown inside is only printed.
     */
    public void openAndDownload(final String proFilePath, final String fileType) {
        try {
            // The last path segment becomes the local file name, so "files/2/report.pdf" is looked
            // up as "report.pdf" in the inquiry folder.
            final String filename = proFilePath.substring(proFilePath.lastIndexOf("/") + 1);
            String mime = "*/*";

            String filePath = CommonUtil.getInquiryPath(mContext) + filename;

            File file = new File(filePath);
            if (file.exists()) {
                // The extension is taken from the last dot and keeps the dot, and it is compared
                // case-insensitively, so ".PNG" still counts as an image.
                String extenstion = proFilePath.substring(proFilePath.lastIndexOf("."));
                if (extenstion.equalsIgnoreCase(".jpg") || extenstion.equalsIgnoreCase(".jpeg") || extenstion.equalsIgnoreCase(".png")) {
                    mime = "image/*";
                } else if (extenstion.equalsIgnoreCase(".mp4")) {
                    mime = "video/*";
                } else {
                    String fileSubPart = filename.substring(filename.lastIndexOf("/") + 1);
                    if(fileSubPart.contains(".")) {
                        String[] parts = fileSubPart.split("\\.");

                        mime = "application/*";
                        if (parts.length > 0) {
                            String end = parts[parts.length - 1];
                            if (end.equals("doc")) {
                                mime = "application/msword";
                            } else if (end.equals("docx")) {
                                mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (end.equals("ppt") || end.equals("pptx")) {
                                mime = "application/vnd.ms-powerpoint";
                            } else if (end.equals("pdf")) {
                                mime = "application/pdf";
                            } else if (end.equals("xls")) {
                                mime = "application/vnd.ms-excel";
                            } else if (end.equals("rtf")) {
                                mime = "application/rtf";
                            }
                        }
                    }else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }

                }

                // PDFs open through a chooser with a content Uri on API 23 and up, and NO_HISTORY
                // keeps the viewer out of the back stack after the user leaves it.
                if(mime.equals("application/pdf"))
                {
                    Intent target = new Intent(Intent.ACTION_VIEW);
                    Uri pdfUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pdfUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file);
                    } else {
                        pdfUri = Uri.fromFile(file);
                    }
                    target.setDataAndType(pdfUri, "application/pdf");
                    target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intent = Intent.createChooser(target, "Open File");
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                }
                else if (mime.equals("video/*")) {

                    // Videos play in the app's own player, which receives the local path and the
                    // file name as extras.
                    Intent in = new Intent(mActivity, MediaPlayerActivity.class);
                    in.putExtra("filePath", file.getPath());
                    in.putExtra("fileName",filename);
                    startActivity(in);
                } else if (mime.equals("image/*")) {

                    // Images open in the app's own image screen, which also receives the local
                    // path and name.
                    Intent in = new Intent(mActivity, MaterialImageActivity.class);
                    in.putExtra("filePath", file.getPath());
                    in.putExtra("fileName",file.getName());
                    startActivity(in);

                } else {
                    Intent newIntent = new Intent();
                    newIntent.setAction(Intent.ACTION_VIEW);
                    Uri uri;
                    // On API 23 and up the file is exposed through FileProvider, and the authority
                    // packageName + ".provider" must match the provider declared in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    newIntent.setDataAndType(uri, mime);
                    // NEW_TASK is added because the start call below goes through mContext and not
                    // through this activity instance.
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PackageManager packageManager = getPackageManager();
                    List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(newIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Let every app that can handle the intent read the shared file
                    for (ResolveInfo resolveInfo : resInfoList) {
                        grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    try {
                        mContext.startActivity(newIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (proFilePath.contains("http://") || proFilePath.contains("https://") || proFilePath.contains("HTTP://") || proFilePath.contains("HTTPS://")) {

                // When offline, nothing happens and no message is shown.
                if (Utility.isOnline(mContext)) {
                    com.dordazo.classroom.utill.CommonUtil.showProgressDialog(mActivity, "Downloading...");
                    // The download id is the current time in milliseconds cast to int, so it is
                    // truncated to the low 32 bits.
                    DownloadFileUtility.downloadFile(((int) System.currentTimeMillis()), proFilePath, CommonUtil.getInquiryPath(mContext) + filename, new DownloadFileUtility.OnDownloadFileListener() {
                        @Override
                        public void onSuccess(File file) {
                            com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            // The second call finds the same filename and looks in
                            // getInquiryPath's folder again. If the file is not there, the local
                            // path has no http scheme, so the call ends with the invalid-URL toast
                            // and never starts another download.
                            openAndDownload(CommonUtil.getInquiryPath(mContext) + filename, fileType);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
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
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, but the method still returns whatever
        // super.onOptionsItemSelected gives.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

                default:
                    break;
        }
        return super.onOptionsItemSelected(item);
    }
}
