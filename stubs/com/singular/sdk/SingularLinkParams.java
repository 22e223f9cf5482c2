// Stand-in for the Singular SDK's SingularLinkParams: what a resolved link carries.
package com.singular.sdk;

import java.util.Map;

public class SingularLinkParams {
    private final String deeplink;
    private final String passthrough;
    private final Map<String, String> urlParameters;
    private final boolean deferred;

    SingularLinkParams(String deeplink, String passthrough, Map<String, String> urlParameters, boolean deferred) {
        this.deeplink = deeplink;
        this.passthrough = passthrough;
        this.urlParameters = urlParameters;
        this.deferred = deferred;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getPassthrough() {
        return passthrough;
    }

    public Map<String, String> getUrlParameters() {
        return urlParameters;
    }

    public boolean isDeferred() {
        return deferred;
    }
}
