// Stand-in for the Facebook SDK's dialog plumbing: a dialog is an activity started for result; its result reaches the FacebookCallback (cancelled, an "error" extra, or success).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

final class DialogResults {
    interface Success<R> {
        R from(Intent data);
    }

    private DialogResults() {
    }

    static <R> void register(CallbackManager manager, int requestCode, FacebookCallback<R> callback, Success<R> success) {
        ((CallbackManagerImpl) manager).registerCallback(requestCode, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode != Activity.RESULT_OK || (data != null && data.hasExtra("error"))) {
                callback.onError(new FacebookException(data != null ? data.getStringExtra("error") : "Dialog failed"));
            } else {
                callback.onSuccess(success.from(data != null ? data : new Intent()));
            }
            return true;
        });
    }
}
