// Stand-in for SafeDK's OkHttp network bridge: the instrumented call goes straight to OkHttp.
package com.safedk.android.internal.partials;

import okhttp3.ResponseBody;
import okio.Source;

public final class OkHttpNetworkBridge {
    private OkHttpNetworkBridge() {
    }

    public static Source retrofitExceptionCatchingRequestBody_source(ResponseBody responseBody) {
        return responseBody.source();
    }
}
