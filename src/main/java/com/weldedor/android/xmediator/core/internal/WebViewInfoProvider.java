/*
 * Plugin that keeps the Application from initialize and drops it in close. getProperties returns
 * the current WebView package name and version under two lowercase keys, using "unknown" for
 * missing parts. Without an Application, or when the lookup throws, it returns an empty map, and a
 * failure also logs a warning.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.webkit.WebViewCompat;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Collects WebView package information when available.
 */
public final class WebViewInfoProvider implements ConfigurablePlugin {

    /**
     * Null before initialize and after close.
     */
    public Application application;

    @Override
    public final void initialize(Application application) {
        this.application = application;
    }

    @Override
    public final void close() {
        // After close, getProperties returns an empty map until initialize is called again.
        application = null;
    }


    @Override
    public final Map<String, Object> getProperties(AdRequestInfo adRequestInfo) {
        // Reads the field once, so the null check and the lookup see the same value.
        Application current = application;
        if (current == null) {
            return MapsKt.emptyMap();
        }
        return collectWebViewInfo(current);
    }

    public static Map collectWebViewInfo(Application application) {

        try {
            // WebViewCompat returns null when no WebView package can be found, and both fields
            // then fall back to "unknown".
            PackageInfo webViewPackageInfo = WebViewCompat.getCurrentWebViewPackage(application);
            String name = webViewPackageInfo != null ? webViewPackageInfo.packageName : null;
            if (name == null) {
                name = "unknown";
            }
            String version = webViewPackageInfo != null ? webViewPackageInfo.versionName : null;
            if (version == null) {
                version = "unknown";
            }
            ParamKey paramKey = ParamKey.CONNECTION_TYPE;
            // Locale.US keeps the keys "web_view_package_name" and "web_view_package_version" the
            // same on every device locale, for example under Turkish casing rules.
            String nameKey = "WEB_VIEW_PACKAGE_NAME".toLowerCase(Locale.US);
            String versionKey = "WEB_VIEW_PACKAGE_VERSION".toLowerCase(Locale.US);
            return MapsKt.mapOf(TuplesKt.to(nameKey, name), TuplesKt.to(versionKey, version));
        } catch (Exception error) {
            Exception exception = error;
            XMediatorLogger.INSTANCE.warning_brL6HTI(Category.Companion.getDefault_07kVy60(), () -> describeError(exception));
            return MapsKt.emptyMap();
        }
    }

    public static final String describeError(Exception error) {
        // Message starts with the fixed prefix, followed by what ExceptionMessages appends for the
        // error.
        return ExceptionMessages.appendTo(error, new StringBuilder("Error retrieving webview info: "));
    }
}
