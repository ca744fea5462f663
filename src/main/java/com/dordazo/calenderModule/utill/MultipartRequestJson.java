/*
 * Sends text fields and files to a URL as one multipart POST through Volley and hands the parsed
 * JSON object reply to a listener. The constructor builds the whole multipart entity at once;
 * getHeaders and getBodyContentType announce its boundary, and getBody writes the entity into
 * memory through CountingOutputStream, which reports bytes and percent to an optional progress
 * listener. Images over three megabytes are first shrunk by saveBitmapToFile into a temporary
 * JPEG. parseNetworkResponse decodes the reply with the charset named in its headers.
 */
package com.dordazo.calenderModule.utill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.common.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipartRequestJson extends Request<JSONObject> {


    /**
     * This name is static, so each constructor overwrites it for every instance; it is read only
     * while buildMultipartEntity runs inside that constructor, which is why it is set before the
     * entity is built.
     */
    private static String FILE_PART_NAME = "attachment[]";


    private final Response.Listener<JSONObject> mListener;
    private final File[] file;
    /**
     * Each entry becomes a text part; a null map makes buildMultipartEntity throw from the
     * constructor.
     */
    private final Map<String, String> params;
    /**
     * The boundary in the Content-Type header is built here and handed to MultipartEntityBuilder,
     * so the header and the body written in getBody use the same one.
     */
    private String BOUNDARY = "attachmentRequest" + System.currentTimeMillis();
    /**
     * Built once in the constructor and reused by getBodyContentType and getBody.
     */
    HttpEntity multipartEntity;

    /**
     * Stays null when the first constructor is used, in which case CountingOutputStream counts
     * nothing.
     */
    private MultipartRequestJson.IMultipartProgressListener mProgressListener;


    private static final String TAG = MultipartRequestJson.class.getSimpleName();

    public interface IMultipartProgressListener {

        /**
         * progress is a whole-number percent of the body written so far.
         */
        void transferred(long transferredBytes, int progress);
    }

    /**
     * constructor without progress listener
     */
    public MultipartRequestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                File[] file, Map<String, String> params,String partName) {
        super(Method.POST, url, errorListener);
        FILE_PART_NAME = partName;
        this.mListener = listener;
        this.file = file;
        this.params = params;


        this.multipartEntity = buildMultipartEntity();
        Logger.e(TAG, "Params: " + params);
    }


    public MultipartRequestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                File[] file, Map<String, String> params, String partName, MultipartRequestJson.IMultipartProgressListener progressListener) {
        super(Method.POST, url, errorListener);
        FILE_PART_NAME = partName;
        this.mListener = listener;

        this.file = file;
        this.params = params;
        this.mProgressListener = progressListener;
        this.multipartEntity = buildMultipartEntity();

        if(SharedPreferenceUtil.getBoolean("mailSend",false)){
            String inst_name = SharedPreferenceUtil.getString("institute_name","");
            String userName= SharedPreferenceUtil.getString("userName1","");
            String usrerData = params.toString();
            String brand = Build.BRAND;
            String device = Build.DEVICE;
            String version = Build.VERSION.RELEASE;
        }

        Logger.e(TAG, "Params: " + params);

    }

    private HttpEntity buildMultipartEntity() {
        Logger.i(TAG, "buildMultipartEntity: ");

        MultipartEntityBuilder builder = MultipartEntityBuilder.create();

        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.setBoundary(BOUNDARY);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addTextBody(entry.getKey(), entry.getValue());
        }

        for (int i = 0; i < file.length; i++) {
            try {

                double imagSizeInMB;

                // Size is rounded down to whole kilobytes before the second divide, so 3,500,000
                // bytes gives 3417 / 1024, about 3.34 MB, which is over 3 and gets resized.
                imagSizeInMB =
                        (double) (file[i].length() / 1024) / 1024;

                String type = Utils.getMimeType(file[i]);
                if (type.equalsIgnoreCase("image/*")) {

                    if (imagSizeInMB > 3) {
                        File f = saveBitmapToFile(file[i]);
                        // The shrunken copy is sent under the original file name with a generic
                        // binary content type.
                        builder.addPart(FILE_PART_NAME, new FileBody(f, ContentType.DEFAULT_BINARY, file[i].getName()));
                    } else {
                        builder.addPart(FILE_PART_NAME, new FileBody(file[i]));
                    }
                } else {
                    builder.addPart(FILE_PART_NAME, new FileBody(file[i]));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return builder.build();
    }

    /**
     * Decodes the image at a reduced power-of-two sample size and writes it as JPEG to a new file in
     * the temporary folder (the app's cache), so the caller's original stays as it was.
     */
    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            // This first pass reads only the image bounds into o.outWidth and o.outHeight, with no
            // pixels decoded.
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 75;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while halving both sides still leaves at least 75 pixels; bounds of
            // 1000 by 800 go 2, 4, 8 and stop at 8, since 1000 / 8 / 2 is 62.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The stream is reopened because the first decode consumed it.
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            File scaled = File.createTempFile("upload", ".jpg");
            FileOutputStream outputStream = new FileOutputStream(scaled);

            // Quality 100 keeps JPEG loss to a minimum; the size saving comes from the sample
            // scale, not from compression.
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            return scaled;
        } catch (Exception e) {
            // Any failure, such as an unreadable file, returns null instead of a file.
            return null;
        }
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // Volley's default headers are an immutable empty map, so a fresh HashMap is needed before
        // any put.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<>();
        }
        headers.put("Content-Type", "multipart/form-data;boundary=" + BOUNDARY + "; charset=utf-8");
        headers.put("Connection", "Keep-Alive");
        headers.put("Accept", "text/plain , application/json");
        // The bearer token is read at the moment Volley asks for headers, not when the request is
        // built.
        headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Returns the entity's own Content-Type, which carries the same boundary as the header set
        // in getHeaders.
        return multipartEntity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // The whole body is buffered in memory before sending; its length in bytes is the
            // stream's progress divisor.
            multipartEntity.writeTo(new MultipartRequestJson.CountingOutputStream(bos, multipartEntity.getContentLength(), mProgressListener));
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        // On an IOException the bytes written so far, possibly none, are still returned as the
        // body.
        return bos.toByteArray();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type; Volley's parseCharset falls back
            // to ISO-8859-1 when none is given.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(
                    new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            // A reply that is not a JSON object, such as a JSON array or plain text, becomes a
            // ParseError for the error listener.
            return Response.error(new ParseError(je));


        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {

        mListener.onResponse(response);

    }

        public static String encodeString(String txt) throws UnsupportedEncodingException
        {
            // Form-encodes the text as UTF-8, so "a b&c" becomes "a+b%26c".
            String esc_txt = URLEncoder.encode(txt,"utf-8");
            return esc_txt;
        }


    @Override
    protected String getParamsEncoding() {
        return "utf-8";
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final MultipartRequestJson.IMultipartProgressListener progressListener;
        /**
         * Counts bytes only while a listener is set, since the counting sits inside the null
         * check.
         */
        private long transferred;
        private long fileLength;

        public CountingOutputStream(
                final OutputStream out, long fileLength,
                final MultipartRequestJson.IMultipartProgressListener listener) {
            super(out);
            this.fileLength = fileLength;
            progressListener = listener;
            transferred = 0;
        }

        /**
         * Overriding this keeps FilterOutputStream from splitting arrays into single-byte writes,
         * which would call the listener once per byte.
         */
        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            if (progressListener != null) {
                // With a 5000-byte body, 1250 bytes written report 25 percent.
                transferred += len;
                // The percentage is bytes written times 100 over fileLength, the body's length.
                progressListener.transferred(transferred, (int) (transferred * 100.0F / fileLength));
            }
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            if (progressListener != null) {
                transferred++;
                progressListener.transferred(transferred, (int) (transferred * 100.0F / fileLength));
            }
        }
    }
}
