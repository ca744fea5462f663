package com.dordazo.socket.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dordazo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * This class is a library class, sole purpose is to manage file in android. This class work as a api for android large number of work
 */
public class FileOperation {
    private final String TAG = FileOperation.class.getSimpleName();
    private static FileOperation fileOperation;
    private String FOLDER_NAME = "Chat";
    private String FOLDER_NAME_IMAGE = "Images";
    private String FOLDER_NAME_IMAGE_SENT = ".sent";
    private String FOLDER_NAME_FILE = "Other";
    private String FOLDER_NAME_FILE_SENT = ".sent";
    private String FOLDER_NAME_VOICE = "Voice";

    /**
     * Returns the shared instance of this class, creating it on first use.
     *
     * @return It returns the shared object of {@link FileOperation} class
     */
    public static FileOperation getInstance() {
        // Lazy creation without synchronization, so two threads calling this at the same time can
        // each build their own instance.
        if (fileOperation == null) {
            fileOperation = new FileOperation();
        }
        return fileOperation;
    }

    /**
     * It returns the receiver path of application where all receiver file are stored
     *
     * @param context Android context for getting resources which is/are located in string or array
     * @return It returns the path of receiver
     */
    public String getReceiverImagePath(Context context) {
        // The folder path is relative to external storage, and the app name string from resources
        // becomes the top-level folder.
        String path = context.getResources().getString(R.string.app_name) + "/" + FOLDER_NAME + "/" + FOLDER_NAME_IMAGE + "/";
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            // Creating the parent first and then the folder itself means the whole chain exists
            // before the absolute path is returned.
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        // The returned string always ends with "/", so callers can append a file name directly.
        path = Environment.getExternalStorageDirectory() + "/" + path;
        return path;
    }

    /**
     * It returns the sender path of application where all sender files are stored
     *
     * @param context Android context for getting resources which is/are located in string or array
     * @return It returns the path of sender
     */
    public String getSenderImagePath(Context context) {
        // The double slash is collapsed by File, so the sent folder is the hidden ".sent"
        // directory under Images.
        String path = context.getResources().getString(R.string.app_name) + "/" + FOLDER_NAME + "/" + FOLDER_NAME_IMAGE + "//" + FOLDER_NAME_IMAGE_SENT + "/";
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        path = Environment.getExternalStorageDirectory() + "/" + path;
        return path;
    }

    /**
     * It returns the receiver path of application where all receiver file are stored
     *
     * @param context Android context for getting resources which is/are located in string or array
     * @return It returns the path of receiver
     */
    public String getReceiverFilePath(Context context) {
        String path = context.getResources().getString(R.string.app_name) + "/" + FOLDER_NAME + "/" + FOLDER_NAME_FILE + "/";
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        path = Environment.getExternalStorageDirectory() + "/" + path;
        return path;
    }

    /**
     * It returns the sender path of application where all sender files are stored
     *
     * @param context Android context for getting resources which is/are located in string or array
     * @return It returns the path of sender
     */
    public String getSenderFilePath(Context context) {
        // The Other folder has its own hidden ".sent" subfolder, kept separate from the one under
        // Images.
        String path = context.getResources().getString(R.string.app_name) + "/" + FOLDER_NAME + "/" + FOLDER_NAME_FILE + "//" + FOLDER_NAME_FILE_SENT + "/";
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        path = Environment.getExternalStorageDirectory() + "/" + path;
        return path;
    }

    /**
     * It returns the path of application where all voice file are stored
     *
     * @param context Android context for getting resources which is/are located in string or array
     * @return It returns the voice path
     */
    public String getVoicePath(Context context) {
        // Voice files sit directly under the app folder, not under the Chat folder.
        String path = context.getResources().getString(R.string.app_name) + "/" + FOLDER_NAME_VOICE + "/";
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        path = Environment.getExternalStorageDirectory() + "/" + path;
        return path;
    }

    /**
     * This method check if file exists or not, if file not exists then it returns {@code true} and if file exists then it return {@code false}
     *
     * @param filePathOfChat This parameter contains file path
     * @param fileName       This parameter contains file name which you want to check
     * @return It gives {@code boolean} value in terms {@code true} or {@code false}
     */
    public boolean needToDownload(String filePathOfChat, String fileName) {
        File file = new File(filePathOfChat);
        File programfile = new File(file, fileName);
        // Returns true when the file is absent, so a true result means the caller should fetch it.
        return !programfile.exists();
    }

    /**
     * This methods opens file on the format of extension by extension
     *
     * @param context   This parameter is used for get context to open file
     * @param sFilePath This parameter contains file path to open
     */
    public void openFile(Context context, String sFilePath) {
        /*call the provider to access the path of file stored with old path model*/
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(sFilePath));

        try {
            // On N and later, file URIs passed to other apps trigger a StrictMode death penalty;
            // this reflective call turns that check off and ignores any failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Matching uses contains on the extension of the file name, so the first branch that
            // matches wins, and ".mpe" also matches ".mpeg".
            String sName = new File(sFilePath).getName();
            sFilePath = sName.substring(Math.max(0, sName.lastIndexOf('.')));
            if (sFilePath.contains(".doc") || sFilePath.contains(".docx")) {
                intent.setDataAndType(uri, "application/msword");
            } else if (sFilePath.contains(".pdf")) {
                intent.setDataAndType(uri, "application/pdf");
            } else if (sFilePath.contains(".ppt") || sFilePath.contains(".pptx")) {
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (sFilePath.contains(".xls") || sFilePath.contains(".xlsx")) {
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (sFilePath.contains(".rtf")) {
                intent.setDataAndType(uri, "application/rtf");
            } else if (sFilePath.contains(".wav") || sFilePath.contains(".mp3")) {
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (sFilePath.contains(".gif")) {
                intent.setDataAndType(uri, "image/gif");
            } else if (sFilePath.contains(".jpg") || sFilePath.contains(".jpeg") || sFilePath.contains(".png")) {
                // PNG files are also sent with the image/jpeg type.
                intent.setDataAndType(uri, "image/jpeg");
            } else if (sFilePath.contains(".txt")) {
                intent.setDataAndType(uri, "text/plain");
            } else if (sFilePath.contains(".zip")) {
                intent.setDataAndType(uri, "application/zip");
            } else if (sFilePath.contains(".rar")) {
                intent.setDataAndType(uri, "application/x-rar-compressed");
            } else if (sFilePath.contains(".3gp") || sFilePath.contains(".mpg") || sFilePath.contains(".mpeg") || sFilePath.contains(".mpe") ||
                    sFilePath.contains(".mp4") || sFilePath.toString().contains(".avi")) {
                intent.setDataAndType(uri, "video/*");
            } else {
                // Anything unmatched falls back to a wildcard type and lets the chooser decide.
                intent.setDataAndType(uri, "*/*");
            }
            // NEW_TASK is needed because the context may not be an Activity, and
            // READ_URI_PERMISSION lets the viewer read the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Only the case where no app can handle the intent is caught; the exception message is
            // shown to the user.
            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * This method get file color respectfully as per extension of file
     *
     * @param context  It is used to give context for color access
     * @param filePath For getting extension from path of file
     * @return It returns the color for the file type
     */
    public int getFileIcon(Context context, String filePath) {

        // Null or empty paths get the default blue.
        if (filePath == null || filePath.equalsIgnoreCase("")) {
            return ContextCompat.getColor(context, R.color.primaryBlue);
        } else {
            // The extension runs from the last dot to the end, for example "a.b.pdf" gives ".pdf".
            // A path with no dot is used whole and gets the default blue.
            String extension = filePath.substring(Math.max(0, filePath.lastIndexOf('.')));
            if (extension.toLowerCase().equalsIgnoreCase(".doc") || extension.toLowerCase().equalsIgnoreCase(".docx")) {
                return ContextCompat.getColor(context, R.color.deep_blue_new);
            } else if (extension.toLowerCase().equalsIgnoreCase(".pdf")) {
                return ContextCompat.getColor(context, R.color.red_new);
            } else if (extension.toLowerCase().equalsIgnoreCase(".ppt") || extension.toLowerCase().equalsIgnoreCase(".pptx")) {
                return ContextCompat.getColor(context, R.color.red_new);
            } else if (extension.toLowerCase().equalsIgnoreCase(".xls") || extension.toLowerCase().equalsIgnoreCase(".xlsx")) {
                return ContextCompat.getColor(context, R.color.attendance_green);
            } else if (extension.toLowerCase().equalsIgnoreCase(".rtf")) {
                return ContextCompat.getColor(context, R.color.black);
            } else if (extension.toLowerCase().equalsIgnoreCase(".wav") || extension.toLowerCase().equalsIgnoreCase(".mp3")) {
                return ContextCompat.getColor(context, R.color.purple);
            } else if (extension.toLowerCase().equalsIgnoreCase(".txt")) {
                return ContextCompat.getColor(context, R.color.black);
            } else if (extension.toLowerCase().equalsIgnoreCase(".zip")) {
                return ContextCompat.getColor(context, R.color.blue_grey_400);
            } else if (extension.toLowerCase().equalsIgnoreCase(".rar")) {
                return ContextCompat.getColor(context, R.color.blue_grey_400);
            } else if (extension.toLowerCase().equalsIgnoreCase(".3gp") || extension.toLowerCase().equalsIgnoreCase(".mpg") || extension.toLowerCase().equalsIgnoreCase(".mpeg") || extension.toLowerCase().equalsIgnoreCase(".mpe") ||
                    extension.toLowerCase().equalsIgnoreCase(".mp4") || extension.toLowerCase().equalsIgnoreCase(".avi")) {
                return ContextCompat.getColor(context, R.color.pink_new);
            } else {
                return ContextCompat.getColor(context, R.color.primaryBlue);
            }
        }
    }

    /**
     * It copies file from one place to another
     *
     * @param sFromPath This parameters contains copy file path
     * @param destiPath This parameters contains past file path
     */
    public void copyFile(String sFromPath, String destiPath) {
        try {
            File f1 = new File(sFromPath);
            File f2 = new File(destiPath);
            try (InputStream in = new FileInputStream(f1);
                 //For Overwrite the file.
                 OutputStream out = new FileOutputStream(f2)) {

                byte[] buf = new byte[1024];
                int len;
                // The loop stops when read returns -1 at end of stream; a 0-length read also ends it.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        } catch (IOException e) {
            // Any IO error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * It delete the directory inside the {@link File} location
     *
     * @param path This parameter contains directory path
     * @return It returns {@code true} if directory deleted successfully otherwise {@code false} which contains in boolean format
     */
    public boolean deleteDirectory(File path) {
        if (path.exists()) {
            // listFiles returns null when the path is a plain file or cannot be read, and the loop
            // is then skipped.
            File[] files = path.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    // The results of deleting children are ignored; only the final delete of the
                    // given path decides the return value.
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }
}
