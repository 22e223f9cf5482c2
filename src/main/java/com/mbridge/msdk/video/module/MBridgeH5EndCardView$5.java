/*
 * Bridges feedback-dialog events into the end card's web page by firing an
 * onFeedbackAlertStatusNotify event on the view's webView. Each callback builds a small JSON
 * object, Base64-encodes it and dispatches it through the WindVane event dispatcher, with status 1
 * for shown and 2 for dismissed or action.
 */
package com.mbridge.msdk.video.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.feedback.FeedbackAlertListener;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneEventDispatcher;

import org.json.JSONObject;

//反馈弹窗监听
final class MBridgeH5EndCardView$5 implements FeedbackAlertListener {
    /**
     * Owning end card view, whose webView receives every notification.
     */
    final MBridgeH5EndCardView endCardView;

    MBridgeH5EndCardView$5(MBridgeH5EndCardView view) {
        this.endCardView = view;
    }

    @Override
    public final void reportFeedbackAlertShown() {
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            // The status key is added only when the SDK holds a context; otherwise the page
            // receives an empty object "{}".
            if (!(SdkController.getInstance().getContext() == null)) {
                jSONObject.put("status", 1);
            }
            str = jSONObject.toString();
        } catch (Throwable th) {
            // On failure str keeps its initial empty value, so an empty payload is still sent
            // rather than nothing.
            LogUtil.error("MBridgeBaseView", th.getMessage(), th);
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded payload contains no line breaks.
        String encodeToString = Base64.encodeToString(str.getBytes(), 2);
        WindVaneEventDispatcher.getInstance().fireEvent(this.endCardView.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }

    @Override
    public final void reportFeedbackAlertDismissed() {
        String str = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (!(SdkController.getInstance().getContext() == null)) {
                jSONObject.put("status", 2);
            }
            str = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error("MBridgeBaseView", th.getMessage(), th);
        }
        String encodeToString = Base64.encodeToString(str.getBytes(), 2);
        WindVaneEventDispatcher.getInstance().fireEvent(this.endCardView.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }

    /**
     * Reports status 2, the same as dismissal; the action string is not forwarded to the page.
     */
    @Override
    public final void reportFeedbackAlertAction(String str) {
        String str2 = "";
        try {
            JSONObject jSONObject = new JSONObject();
            if (!(SdkController.getInstance().getContext() == null)) {
                jSONObject.put("status", 2);
            }
            str2 = jSONObject.toString();
        } catch (Throwable th) {
            LogUtil.error("MBridgeBaseView", th.getMessage(), th);
        }
        String encodeToString = Base64.encodeToString(str2.getBytes(), 2);
        WindVaneEventDispatcher.getInstance().fireEvent(this.endCardView.webView, "onFeedbackAlertStatusNotify", encodeToString);
    }
}
