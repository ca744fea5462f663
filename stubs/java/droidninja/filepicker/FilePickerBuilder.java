/*
 * Stand-in for droidninja.filepicker.FilePickerBuilder (the FilePicker library, not served by
 * Maven Central): collects the options and starts FilePickerActivity, which lets the user choose
 * through the system's document picker and returns local file paths the way the library does
 * (request code REQUEST_CODE_PHOTO or REQUEST_CODE_DOC, paths under KEY_SELECTED_PHOTOS or
 * KEY_SELECTED_DOCS).
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class FilePickerBuilder {

    private int maxCount = 9;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private int theme = 0;
    private boolean imagePicker = true;
    private boolean videoPicker = false;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles != null ? selectedFiles : new ArrayList<String>();
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** The system picker offers the camera itself, so this only records the wish. */
    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        this.imagePicker = enable;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        this.videoPicker = enable;
        return this;
    }

    public void pickPhoto(Activity activity) {
        pickPhoto(activity, FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, FilePickerActivity.TYPE_MEDIA), requestCode);
    }

    public void pickFile(Activity activity) {
        pickFile(activity, FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, FilePickerActivity.TYPE_DOC), requestCode);
    }

    private Intent intent(Activity activity, int type) {
        return new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_TYPE, type)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_THEME, theme)
                .putExtra(FilePickerActivity.EXTRA_IMAGES, imagePicker)
                .putExtra(FilePickerActivity.EXTRA_VIDEOS, videoPicker)
                .putStringArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selectedFiles);
    }
}
