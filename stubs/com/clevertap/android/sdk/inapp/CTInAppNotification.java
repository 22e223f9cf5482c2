// Stand-in for the CleverTap SDK's CTInAppNotification (opaque here).
package com.clevertap.android.sdk.inapp;

public class CTInAppNotification {
}
