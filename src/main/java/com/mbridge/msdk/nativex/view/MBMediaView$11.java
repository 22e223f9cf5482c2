/*
 * Tap handler for an MBMediaView. It first runs access$50200 when h is false, then always shows
 * the sound indicator and progress view on w. It then takes one of three paths: an early return, a
 * full-screen path when h is set, or a call to access$47800 followed by a CLICK report through u.
 * Any Throwable is caught and logged.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.InteractionType;
import com.mbridge.msdk.foundation.tools.w_2;
import com.mbridge.msdk.widget.a_2;

final class MBMediaView$11 extends a_2 {
    final /* synthetic */ MBMediaView this$0;

    MBMediaView$11(MBMediaView mBMediaView) {
        this.this$0 = mBMediaView;
    }

    @Override // com.mbridge.msdk.widget.a_2
    protected final void a(View view) {
        try {
            if (!this.this$0.h) {
                MBMediaView.access$50200(this.this$0);
            }
            this.this$0.w.showSoundIndicator(true);
            this.this$0.w.showProgressView(true);
            // Entered only when d is true, h is false and E is null or has no parent; for example
            // d=true, h=false, E=null enters it.
            if (this.this$0.d && !this.this$0.h && (this.this$0.E == null || this.this$0.E.getParent() == null)) {
                // While w is loading or not playing, the tap is logged and dropped, and no click
                // is reported.
                if (this.this$0.w.halfLoadingViewisVisible() || !this.this$0.w.isPlaying()) {
                    w_2.b("MBMediaView", "is loading or no playing return;");
                    return;
                } else {
                    MBMediaView.access$50300(this.this$0);
                    return;
                }
            }
            if (this.this$0.h) {
                w_2.b("MBMediaView", "fullScreenShowUI");
                MBMediaView.access$50400(this.this$0);
            } else {
                // Uses al as the argument when it is set, and otherwise the tapped view's Context.
                if (this.this$0.al != null) {
                    MBMediaView.access$47800(this.this$0, this.this$0.al);
                } else {
                    MBMediaView.access$47800(this.this$0, view.getContext());
                }
                if (this.this$0.u != null) {
                    this.this$0.u.adUserInteraction(InteractionType.CLICK);
                }
            }
        } catch (Throwable th) {
            w_2.b("MBMediaView", th.getMessage(), th);
        }
    }
}
