package com.dordazo.webservice;

import org.json.JSONObject;

import java.util.Map;

/**
 * Callbacks of a VolleyStringRequest: OnPreExecute supplies the form parameters just before the
 * request is queued, then either OnSuccessListener gets the reply as JSON or OnErrorListener gets
 * a message.
 */
public interface VolleyResponseListener {

    void OnSuccessListener(JSONObject mJsonObject);

    Map<String, String> OnPreExecute();

    void OnErrorListener(String msg);
}
