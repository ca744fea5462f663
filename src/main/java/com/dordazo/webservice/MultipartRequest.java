/*
 * Volley calls getBody, which builds the whole body in memory: text fields first, then one part
 * per existing file, then the closing delimiter. The boundary placed in the Content-Type header
 * and the one written between parts come from the same field, so they always match. A failed file
 * read ends the request with an unchecked exception. The reply is decoded as UTF-8 text and cached
 * as the response headers direct.
 */
package com.dordazo.webservice;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Volley POST that sends text fields and files as one multipart/form-data body and hands the reply
 * text to the listener. Each file goes under its map key as the part name; isImage marks the
 * files as JPEG pictures, otherwise they are sent as binary data.
 */
public class MultipartRequest extends Request<String> {

    /**
     * The boundary is fixed once for each request object, from its creation time.
     */
    private final String boundary = "----MultipartBoundary" + System.currentTimeMillis();
    private final Response.Listener<String> listener;
    private final Map<String, File> files;
    private final Map<String, String> params;
    private final boolean isImage;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            Map<String, File> files, Map<String, String> params, boolean isImage) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.files = files;
        this.params = params;
        this.isImage = isImage;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        // File contents are copied into this buffer, so a large upload is held in memory all at
        // once.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(body, "--" + boundary + "\r\n");
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    // A null value is sent as an empty field instead of the text "null".
                    write(body, (entry.getValue() == null ? "" : entry.getValue()) + "\r\n");
                }
            }
            if (files != null) {
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    File file = entry.getValue();
                    // A null or missing file is skipped without an error, and no part is written
                    // for it.
                    if (file == null || !file.exists()) {
                        continue;
                    }
                    write(body, "--" + boundary + "\r\n");
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + file.getName() + "\"\r\n");
                    // One content type applies to every file in the request; mixed pictures and
                    // other files cannot be labelled separately.
                    write(body, "Content-Type: " + (isImage ? "image/jpeg" : "application/octet-stream") + "\r\n\r\n");
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            body.write(buffer, 0, read);
                        }
                    }
                    // The CRLF ends the file data before the next boundary line.
                    write(body, "\r\n");
                }
            }
            // The closing delimiter ends with "--". It is written even when both maps are null or
            // empty, and then it is the whole body.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            VolleyLog.e("MultipartRequest: %s", e.toString());
            // The error is logged, then rethrown unchecked because getBody cannot declare
            // IOException.
            throw new RuntimeException(e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The text is decoded as UTF-8 whatever charset the server declares.
        String text = new String(response.data, StandardCharsets.UTF_8);
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // The listener may be null; the reply is then dropped.
        if (listener != null) listener.onResponse(response);
    }
}
