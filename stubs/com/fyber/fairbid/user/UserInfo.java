// Stand-in for the FairBid SDK's user info: keeps what it is given.
package com.fyber.fairbid.user;

import android.content.Context;

public final class UserInfo {
    private static volatile String userId;
    private static volatile String iabUsPrivacyString;

    private UserInfo() {}

    public static void setUserId(String id) { userId = id; }

    public static String getUserId() { return userId; }

    public static void setIabUsPrivacyString(String value, Context context) { iabUsPrivacyString = value; }

    public static String getIabUsPrivacyString() { return iabUsPrivacyString; }
}
