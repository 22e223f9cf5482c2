/*
 * Declares an API client with a base URL and key that runs requests and tasks, and sends lists via
 * a coroutine continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

public interface ApiClient {

    Object request(String value, final RequestCallback callback);

    String getBaseUrl();

    String getApiKey();

    Object execute(final ApiTask task);

    Object send(final ArrayList list, final kotlin.coroutines.Continuation<? super Object> continuation);
}
