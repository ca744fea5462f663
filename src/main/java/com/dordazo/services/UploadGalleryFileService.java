/*
 * Uploads the gallery photos and videos listed in preferences to the image-upload endpoint in one
 * multipart request. doGalleryPhotos shows a progress notification and re-encodes each non-video
 * file as a JPEG in a "compressed" folder. It then sends the files with the type, album id, title
 * and user fields. On completion it removes notification 101 and posts a result notification.
 * Success also broadcasts action "4" and, when GalleryListActivity is visible, a package-scoped
 * "firebaseNotificationResponce" broadcast.
 */
package com.dordazo.services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.galleryModule.GalleryListActivity;
import com.dordazo.webserviceConstant.MyApplication;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadGalleryFileService extends IntentService {
    private static final String TAG = UploadGalleryFileService.class.getSimpleName();

    public UploadGalleryFileService() {
        super("UploadGalleryFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        doGalleryPhotos();
        Logger.i(TAG, "onHandleIntent: ");
    }

    public void doGalleryPhotos() {
        try {
            CommonUtil.createNotificationWithProgress(UploadGalleryFileService.this);
            Toast.makeText(MyApplication.getAppContext(), "uploading in background", Toast.LENGTH_SHORT).show();
            // A stored value that does not parse as a JSON array jumps to the catch block, which
            // replaces the progress notification with a retry notification.
            JSONArray jsonArray1 = new JSONArray(SharedPreferenceUtil.getString("g_file_list", ""));
            File[] f = new File[jsonArray1.length()];
            List<String> temp = new ArrayList<>();
            for (int i = 0; i < jsonArray1.length(); i++) {
                // Images are compressed; video files are sent unchanged
                JSONObject object = jsonArray1.optJSONObject(i);
                String ext = CommonUtils.getExtension(object.optString("file_path"));
                // The extension match ignores case, so "clip.MP4" is sent as is. Any extension not
                // in this list, including an unknown or missing one, goes through the compressor;
                // for example "photo.png" is uploaded as a JPEG copy.
                if (!(ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("wmv")
                        || ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mpg") ||
                        ext.equalsIgnoreCase("mpeg") || ext.equalsIgnoreCase("3g2") || ext.equalsIgnoreCase("flv")
                        || ext.equalsIgnoreCase("3gp"))) {
                    try {
                        // Compression runs at quality 100 into the app's material path plus
                        // "/compressed/". The returned copy, not the original, is what gets
                        // uploaded.
                        f[i] = new Compressor(getApplicationContext())
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(CommonUtil.getMaterialPath(getApplicationContext()) + "/compressed/")
                                .compressToFile(new File(object.optString("file_path")));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If compression fails, the original file is uploaded instead, so one bad
                        // image does not drop the others.
                        f[i] = new File(object.optString("file_path"));
                    }
                } else {
                    f[i] = new File(object.optString("file_path"));
                }
                temp.add(f[i].getName());
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("types", SharedPreferenceUtil.getString("g_type", ""));
            params.put("albumId", SharedPreferenceUtil.getString("g_albumid", ""));
            params.put("title", SharedPreferenceUtil.getString("g_title", ""));
            params.put("user_id", SharedPreferenceUtil.getString("user112", ""));
            MultipartRequestJson stringRequest = new MultipartRequestJson("https://portal.school-app.example/api/v2/upload_images", new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Receivers listening for action "4" are told the gallery changed. This
                    // broadcast is not restricted to a package, unlike the one below.
                    Intent i = new Intent("4");
                    MyApplication.getInstance().sendBroadcast(i);
                    CommonUtil.removeNotification(101);
                    CommonUtil.Notification(MyApplication.getAppContext(), response.optString("message"), SharedPreferenceUtil.getString("g_albumid", ""), "4", "");
                    // The refresh broadcast is sent only while the gallery list screen reports
                    // itself visible. setPackage limits delivery to this app.
                    if(GalleryListActivity.isActivityVisible()){
                        Intent intent = new Intent("firebaseNotificationResponce");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e(TAG, "onErrorResponse: " + error);
                    CommonUtil.removeNotification(101);
                    // On failure, the progress notification is removed and replaced by one with a
                    // retry button, using the same type code "4" as the success path.
                    CommonUtil.NotificationWithButton(MyApplication.getAppContext(), "Gallery photos uploading failed. Click to retry.", "4", "");
                }
            }, f, params, "image[]");
            Logger.i(TAG, "doGalleryPhotos: params >> " + params);
            // The timeout grows from 300000 ms to 600000 ms and then 1200000 ms over the two
            // retries.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                    2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(stringRequest, "doUpload1");
        } catch (JSONException e) {
            e.printStackTrace();
            CommonUtil.removeNotification(101);
            CommonUtil.NotificationWithButton(MyApplication.getAppContext(), "Gallery photos uploading failed. Click to retry.", "4", "");
        }
    }
}
