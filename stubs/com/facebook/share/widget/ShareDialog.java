// Stand-in for the Facebook SDK's ShareDialog: shown as an activity started for result (see DialogResults); success carries the "postId" extra.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Takes only link content and sends just its URL, without the SDK's share modes or canShow.
 */
public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        DialogResults.register(callbackManager, CallbackManagerImpl.SHARE, callback, data -> new Sharer.Result(data.getStringExtra("postId")));
    }

    public void show(ShareLinkContent content) {
        activity.startActivityForResult(new Intent(ACTION_SHARE).setData(content.getContentUrl()), CallbackManagerImpl.SHARE);
    }
}
