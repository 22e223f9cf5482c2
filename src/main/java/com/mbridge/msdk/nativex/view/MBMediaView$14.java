/*
 * Tracking listener for an MBMediaView that reacts only to redirection events. The download,
 * loading and dismiss callbacks are empty. Each redirection callback runs two helpers on the outer
 * view, then a third that receives the campaign and string unchanged. Failure and finish share the
 * same first two helpers (access$50800, access$50900) and differ only in the last call. Exceptions
 * are logged through w_2.d and never leave a callback.
 */
package com.mbridge.msdk.nativex.view;

import com.mbridge.msdk.foundation.tools.w_2;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

final class MBMediaView$14 implements NativeListener.NativeTrackingListener {
    final /* synthetic */ MBMediaView this$0;

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onDownloadFinish(Campaign campaign) {
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onDownloadProgress(int i) {
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onDownloadStart(Campaign campaign) {
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final boolean onInterceptDefaultLoadingDialog() {
        // Always answers true. Because onShowLoading and onDismissLoading are empty, this listener
        // drives no loading UI itself.
        return true;
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onShowLoading(Campaign campaign) {
    }

    MBMediaView$14(MBMediaView mBMediaView) {
        this.this$0 = mBMediaView;
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onStartRedirection(Campaign campaign, String str) {
        try {
            // The start sequence uses its own three helpers, access$50500 through access$50700,
            // and none of them are shared with the failure or finish paths.
            MBMediaView.access$50500(this.this$0);
            MBMediaView.access$50600(this.this$0);
            MBMediaView.access$50700(this.this$0, campaign, str);
        } catch (Exception e) {
            w_2.d("MBMediaView", e.getMessage());
        }
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onRedirectionFailed(Campaign campaign, String str) {
        try {
            MBMediaView.access$50800(this.this$0);
            MBMediaView.access$50900(this.this$0);
            // This last call is the only step that differs from onFinishRedirection, which ends
            // with access$51100 instead.
            MBMediaView.access$51000(this.this$0, campaign, str);
        } catch (Exception e) {
            w_2.d("MBMediaView", e.getMessage());
        }
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onDismissLoading(Campaign campaign) {
    }

    @Override // com.mbridge.msdk.out.NativeListener.NativeTrackingListener
    public final void onFinishRedirection(Campaign campaign, String str) {
        try {
            MBMediaView.access$50800(this.this$0);
            MBMediaView.access$50900(this.this$0);
            MBMediaView.access$51100(this.this$0, campaign, str);
        } catch (Exception e) {
            w_2.d("MBMediaView", e.getMessage());
        }
    }
}
