/*
 * Downloads a practice test's zip and unpacks it for offline practice. execute(activity, fileName,
 * testId, testVersion) saves the zip under fileSavePath, unpacks it into
 * downloadUnZipPath + testId + "/" (where details.json and the test's images live) and creates the
 * folder named after the version there, which PracticeModuleFragment checks to tell a current copy
 * from an outdated one. A blocking progress dialog is shown meanwhile, and the practice list is
 * redrawn from its cache when the task ends.
 */
package com.dordazo.classroom.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dordazo.Utils.Logger;
import com.dordazo.classroom.PracticeModuleFragment;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RetriveFile extends AsyncTask<Object, Integer, Boolean> {

    /**
     * Shared by every instance and by the practice screens, which build their file paths from
     * downloadUnZipPath.
     */
    public static String fileSavePath = "";
    public static String downloadUnZipPath = "";
    public String TAG = RetriveFile.class.getSimpleName();
    private Activity activity;
    private ProgressDialog mProgressDialog;

    public RetriveFile(Activity activity) {
        this.activity = activity;
        fileSavePath = CommonUtil.downloadZipPath(activity);
        downloadUnZipPath = CommonUtil.getUnZipPath(activity);
    }

    @Override
    protected void onPreExecute() {
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage("Downloading");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * params: the activity, the zip's file name (a full URL, or a name under Constants.BASE_URL),
     * the test id and the test version.
     */
    @Override
    protected Boolean doInBackground(Object... params) {
        String fileName = String.valueOf(params[1]);
        String testId = String.valueOf(params[2]);
        String testVersion = String.valueOf(params[3]);
        String url = fileName.startsWith("http") ? fileName : Constants.BASE_URL + fileName;
        File zipFile = new File(fileSavePath + testId + ".zip");
        File testFolder = new File(downloadUnZipPath + testId + "/");
        try {
            zipFile.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(MyApplication.resolveUrl(url)).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zipFile)) {
                copy(in, out);
            } finally {
                connection.disconnect();
            }
            deleteFolder(testFolder);
            testFolder.mkdirs();
            unzip(zipFile, testFolder);
            new File(testFolder, testVersion).mkdirs();
            zipFile.delete();
            return new File(testFolder, "details.json").exists();
        } catch (IOException e) {
            Logger.e(TAG, "doInBackground: " + e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        PracticeModuleFragment.downloadSuccess = success;
        if (success) {
            Toast.makeText(activity, "Downloaded Successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Download Failed!", Toast.LENGTH_SHORT).show();
        }
        PracticeModuleFragment.fillTest(activity);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Entries whose path would leave the target folder are skipped.
     */
    private static void unzip(File zipFile, File targetFolder) throws IOException {
        String root = targetFolder.getCanonicalPath() + File.separator;
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(targetFolder, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zin, os);
                    }
                }
                zin.closeEntry();
            }
        }
    }

    private static void deleteFolder(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child);
            }
        }
        file.delete();
    }
}
