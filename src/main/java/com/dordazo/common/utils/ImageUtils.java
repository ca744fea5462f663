package com.dordazo.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dordazo.classroom.utill.CommonUtil;

import java.io.File;

/**
 * Picks a picture for a fragment from the camera or the gallery and shows it. Results come back to
 * the fragment's onActivityResult with request code 100 (camera), 10 (gallery pick) or 20
 * (document picker, whose permission the caller keeps).
 */
public class ImageUtils {

    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_GALLERY = 10;
    public static final int REQUEST_DOCUMENT = 20;

    private final Activity activity;
    private Uri fileUri;

    public ImageUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The camera's output file as a file Uri, so that getPath() gives its path; null until the
     * camera has been opened.
     */
    public Uri getFileURI() {
        return fileUri;
    }

    public void getImage(Fragment fragment, Activity activity, boolean isGalleryImage) {
        if (isGalleryImage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                fragment.startActivityForResult(intent, REQUEST_DOCUMENT);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                fragment.startActivityForResult(intent, REQUEST_GALLERY);
            }
        } else {
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (folder == null) {
                folder = activity.getFilesDir();
            }
            folder.mkdirs();
            File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            fileUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Path of a picture chosen from the gallery's media list.
     */
    public String getPath(Uri uri, Activity activity) {
        return CommonUtil.getRealPathFromURI(uri, activity);
    }

    /**
     * Path of a picture chosen through the document picker.
     */
    public String getPath(Activity activity, Uri uri) {
        return CommonUtil.getPathFromURI(activity, uri);
    }

    /**
     * Shows the picture at filePath, scaled down to at most about 1024 pixels a side and turned by
     * the given degrees.
     */
    public void previewCapturedImage(ImageView imageView, Activity activity, String filePath, boolean isGalleryImage, int degrees) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > 1024 || bounds.outHeight / sample > 1024) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        imageView.setImageBitmap(bitmap);
    }
}
