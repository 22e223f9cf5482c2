/*
 * Tap handler that always passes the tapped view's Context to access$47800, then reports a CLICK
 * through u when u is set. Only Exceptions are caught and logged; Errors still propagate.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.media.InteractionType;
import com.mbridge.msdk.foundation.tools.w_2;
import com.mbridge.msdk.widget.a_2;

final class MBMediaView$4 extends a_2 {
    final /* synthetic */ MBMediaView this$0;

    MBMediaView$4(MBMediaView mBMediaView) {
        this.this$0 = mBMediaView;
    }

    @Override // com.mbridge.msdk.widget.a_2
    protected final void a(View view) {
        try {
            MBMediaView.access$47800(this.this$0, view.getContext());
            if (this.this$0.u != null) {
                this.this$0.u.adUserInteraction(InteractionType.CLICK);
            }
        } catch (Exception e) {
            w_2.d("MBMediaView", e.getMessage());
        }
    }
}
