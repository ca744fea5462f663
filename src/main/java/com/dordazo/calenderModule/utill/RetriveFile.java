/*
 * Downloads a remote attachment into the app's download folder with Ion while a blocking progress
 * dialog is shown, then opens the saved file in an external viewer. The constructor sets up all
 * state and starts downloadProcess at once, so creating an instance is the whole operation.
 * downloadProcess first rejects names that would leave the folder. It then writes the file and, on
 * completion, builds a view intent with a file URI or a FileProvider URI, grants read and write
 * access to every matching app, and launches it. resetDownload cancels any tracked download and
 * dismisses the dialog.
 */
package com.dordazo.calenderModule.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RetriveFile {

    String fileName;
    String fileType;
    String url;
    ProgressBar progressBar;
    /**
     * This field is static, so each new instance overwrites it with the current path and all
     * instances share that value.
     */
    public static String fileSavePath = "";
    /**
     * Status codes: faliure and check keep the default value 0.
     */
    public static int success = 1;
    public static int faliure;
    public static int fileNotFound = 3;
    public static int check;
    private Context context;
    Future<File> downloading;
    public String TAG = RetriveFile.class.getSimpleName();
    ProgressDialog mProgressDialog;

    /**
     * The Activity is kept as the context so that startActivity in the callback can launch the
     * viewer without a new-task flag. The dialog cannot be cancelled, so only the completion
     * callback or resetDownload closes it.
     */
    public RetriveFile(Activity context, String attachment_url, String attachment_file, String attachment_type) {
        fileSavePath = CommonUtil.getMyCCPath(context);
        this.context = context;
        this.url = attachment_url;
        this.fileName = attachment_file;
        this.fileType = attachment_type;
        progressBar = new ProgressBar(context);
        Ion.getDefault(context).configure().setLogging("ion-Downloading:", Log.DEBUG);
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Downloading");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        downloadProcess();
    }

    public void downloadProcess() {

        // A download that is still tracked and not cancelled is cancelled instead of started, so a
        // second call stops the download rather than duplicating it.
        if (downloading != null && !downloading.isCancelled()) {
            resetDownload();
            return;
        }

        // The name comes from the caller; a name that resolves outside fileSavePath stops the
        // method before any network request is made.
        if (!staysInFolder(fileSavePath, fileName)) {
            resetDownload();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(context, "Download Failed!", Toast.LENGTH_SHORT).show();
            return;
        }

        downloading = Ion.with(context)
                .load(MyApplication.resolveUrl(url))
                .progress(new ProgressCallback() {
                    @Override
                    public void onProgress(long downloaded, long total) {
                        mProgressDialog.setProgress((Integer.parseInt(String.valueOf(downloaded))));

                    }
                })
                .write(new File(fileSavePath + fileName));
        downloading.setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File DBFile) {
                        // Runs first on every outcome, so the dialog closes whether or not the
                        // download succeeded.
                        resetDownload();
                        // A null file means the download failed, and e then holds the cause.
                        if (DBFile != null) {
                            if (!DBFile.exists()) {
                                DBFile.mkdir();
                            }
                            Logger.e(TAG, "onCompleted: " + fileName);
                            Logger.e(TAG, "DBFile: " + DBFile);

                            Uri path;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Logger.i(TAG, "onClick: >=24");
                                // getUriForFile needs a FileProvider declared with the package
                                // name plus ".provider" as its authority, and throws otherwise.
                                path = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", DBFile);
                            } else {
                                path = Uri.fromFile(DBFile);
                            }
                            String type = "*/*";
                            String extension = MimeTypeMap.getFileExtensionFromUrl(DBFile.getName());
                            if (extension != null) {
                                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            }

                            intent.setDataAndType(path, type != null ? type : "*/*");

                            // Every app that can handle the intent gets read and write access to
                            // the URI, because other apps cannot read a content URI without a
                            // grant.
                            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                context.grantUriPermission(packageName, path, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            try {
                                context.startActivity(intent);
                            } catch (Exception f) {
                                Toast.makeText(context, "" + f.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            progressBar.setVisibility(View.GONE);
                            mProgressDialog.dismiss();
                            mProgressDialog.hide();
                            Toast.makeText(context, "Downloaded Successfully", Toast.LENGTH_LONG).show();
                        } else {
                            Logger.e(TAG, "Exception: " + e);
                            Toast.makeText(context, "Download Failed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Checks that the file name resolves to a file directly inside the download folder.
     */
    private static boolean staysInFolder(String folderPath, String name) {
        String fileName = String.valueOf(name);
        try {
            // Compares canonical parent folders. "report.pdf" resolves to the same parent as its
            // base name, so it passes. "../report.pdf" resolves one level up while its base name
            // stays in the folder, so it fails. A null name becomes the text "null", and any IO
            // error counts as a failure.
            File target = new File(folderPath + fileName).getCanonicalFile();
            File expected = new File(folderPath + new File(fileName).getName()).getCanonicalFile();
            File targetParent = target.getParentFile();
            return targetParent != null && targetParent.equals(expected.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * This method used to cancelling the download progress.
     */
    private void resetDownload() {
        // Clearing the reference lets a later downloadProcess call start fresh instead of taking
        // the cancel branch.
        if (downloading != null)
            downloading.cancel();
        downloading = null;
        mProgressDialog.dismiss();
    }
}
