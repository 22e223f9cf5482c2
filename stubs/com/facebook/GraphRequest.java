// Stand-in for the Facebook SDK's GraphRequest: no Graph server can be reached, so every request completes (on the main thread) with an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;

    /**
     * The parameters and version are ignored in this stub, whereas the real request sends them
     * with the call.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback, String version) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        FacebookRequestError error = accessToken == null
                ? new FacebookRequestError(104, -1, "An access token is required to request " + graphPath, "Please log in again.")
                : new FacebookRequestError(-1, -1, httpMethod + " /" + graphPath + ": no connection to the Graph API", "Please check your connection.");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(new GraphResponse(error));
            }
        });
    }
}
