// Stand-in for Tencent push (TPNS) XGPushManager (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

/**
 * Registration with a push service that lives on this machine: the device token is made here
 * (random, kept for the process) and answered on the main thread. Messages reach the app's
 * receiver (declared in the manifest for XGPushBaseReceiver.ACTION_PUSH_MESSAGE and
 * ACTION_FEEDBACK) as broadcasts, which a test sends through deliverTextMessage and
 * deliverNotificationClicked.
 */
public class XGPushManager {
    private static String token;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (token == null) {
            byte[] bytes = new byte[20];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b));
            token = sb.toString();
        }
        final String answer = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSuccess(answer, 0);
        });
    }

    /** The token registerPush answered, or null before registration. */
    public static String getToken(Context context) {
        return token;
    }

    /** Test-facing: a pass-through message arrives, as the service would deliver it. */
    public static void deliverTextMessage(Context context, String title, String content) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content));
    }

    /** Test-facing: the user acts on a notification (action: a NotificationAction) that carried activityName. */
    public static void deliverNotificationClicked(Context context, NotificationAction action, String activityName) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, action.getType())
                .putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, activityName));
    }
}
