// Stand-in for Tencent push (TPNS) XGPushConfig (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Push settings. There is no debug log and no vendor channel on this machine, so only the
 * on/off switch of the vendor (other) channels is kept.
 */
public class XGPushConfig {
    private static boolean otherPush;

    public static void enableDebug(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    /** Turns the vendor (other) push channels on or off. */
    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    /** Test-facing: whether enableOtherPush last turned the channels on. */
    public static boolean isOtherPushEnabled() {
        return otherPush;
    }
}
