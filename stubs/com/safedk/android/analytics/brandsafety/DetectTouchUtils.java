// Stand-in for the SafeDK touch hook that ad views call from dispatchTouchEvent: records nothing.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {}

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {}
}
