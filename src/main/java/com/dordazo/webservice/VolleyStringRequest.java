/*
 * Wraps a Volley StringRequest so that callers deal only with a VolleyResponseListener. Execute
 * calls OnPreExecute on the calling thread and then queues the request. Each reply or failure ends
 * in one listener call: OnSuccessListener for a reply that parses as a JSON object, and
 * OnErrorListener otherwise. The listener must be set before Execute, which reads it at once.
 */
package com.dordazo.webservice;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A form request whose reply is read as a JSON object. Set the listener, then Execute on a queue:
 * the listener's OnPreExecute gives the parameters, and the reply or the failure goes back to it.
 */
public class VolleyStringRequest {

    private final int method;
    private final String url;
    /**
     * The listener is read again when the reply arrives, so replacing it after Execute sends that
     * reply to the new listener.
     */
    private VolleyResponseListener listener;

    public VolleyStringRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public void SetVolleyResponseListener(VolleyResponseListener listener) {
        this.listener = listener;
    }

    public void Execute(RequestQueue queue) {
        Map<String, String> preParams = listener.OnPreExecute();
        // A null map from OnPreExecute becomes an empty one, so the form is sent with no fields.
        final Map<String, String> params = preParams != null ? preParams : new HashMap<String, String>();
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    listener.OnSuccessListener(new JSONObject(response));
                } catch (JSONException e) {
                    // A reply that is not a JSON object, such as an array or an HTML page, is
                    // reported as an error.
                    listener.OnErrorListener("Invalid response from server");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = error.getMessage();
                // The message is chosen in this order: Volley's own message, then the HTTP status,
                // then a generic text; for example, a 500 reply without a message gives "Server
                // error 500".
                if (message == null && error.networkResponse != null) {
                    message = "Server error " + error.networkResponse.statusCode;
                }
                listener.OnErrorListener(message != null ? message : "Something went wrong, please try again");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the map captured in Execute; OnPreExecute is not called a second time.
                return params;
            }
        };
        // There is a 20-second timeout with zero retries, so a request that times out is not sent
        // again and the backoff multiplier never applies.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
