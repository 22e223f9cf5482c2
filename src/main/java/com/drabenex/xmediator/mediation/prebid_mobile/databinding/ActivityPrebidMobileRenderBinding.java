/*
 * View binding for the activity_prebid_mobile_render layout, whose root view must be a
 * LinearLayout.
 */
package com.drabenex.xmediator.mediation.prebid_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.drabenex.xmediator.mediation.prebid_mobile.R;

import java.util.Objects;

public final class ActivityPrebidMobileRenderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityPrebidMobileRenderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPrebidMobileRenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrebidMobileRenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand only when asked. parent must
        // not be null in that case, and the one-argument inflate uses no parent and no attach.
        View root = inflater.inflate(R.layout.activity_prebid_mobile_render, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityPrebidMobileRenderBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the view is not a LinearLayout. A null view fails
        // earlier with a NullPointerException naming rootView.
        return new ActivityPrebidMobileRenderBinding((LinearLayout) rootView);
    }
}
