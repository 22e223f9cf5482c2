/*
 * HTTP event listener named after its client's base URL that ignores both failures and responses.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Response;

public final class RequestListener implements HttpEventListener {

    public final ApiClient client;


    public RequestListener(ApiClient client) {
        this.client = client;
    }


    @Override
    public final void onFailure(IOException e, HttpUrl httpUrl) {
    }

    @Override
    public final void onResponse(Response response, HttpUrl httpUrl) {
    }

    /**
     * The name is read from getBaseUrl on each call rather than fixed at construction.
     */
    @Override
    public final String getName() {
        return this.client.getBaseUrl();
    }
}
