// Stand-in for the Facebook SDK, a service that can't run here: the app uses only this log tag.
package com.facebook;

public class GraphRequest {

    public static final String TAG = GraphRequest.class.getSimpleName();
}
