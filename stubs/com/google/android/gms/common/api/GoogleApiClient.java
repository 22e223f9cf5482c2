// Stand-in for Play services' GoogleApiClient: the APIs and options it was built with; connected
// once connect() is called.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    private final Context context;
    private final Map<Api<?>, Object> options;
    private boolean connected;

    private GoogleApiClient(Context context, Map<Api<?>, Object> options) {
        this.context = context;
        this.options = options;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <O> O getOptions(Api<O> api) {
        return (O) options.get(api);
    }

    public void connect() {
        // Connects at once, unlike Play services, where connect() returns before the connection
        // completes.
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> options = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public <O> Builder addApi(Api<O> api, O apiOptions) {
            options.put(api, apiOptions);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, options);
        }
    }
}
