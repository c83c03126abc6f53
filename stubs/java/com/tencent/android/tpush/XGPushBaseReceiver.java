// Stand-in for Tencent push (TPNS) XGPushBaseReceiver (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's push receiver: declared in the manifest with an intent-filter for ACTION_PUSH_MESSAGE
 * and ACTION_FEEDBACK. A pass-through message goes to onTextMessage, a notification action to
 * onNotificationClickedResult.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_ACTION_TYPE = "action_type";
    static final String EXTRA_ACTIVITY = "activity";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these two actions are dispatched, so this stub never calls the register, tag,
        // account, attribute or showed callbacks below; the TPNS receiver also delivers those
        // results through onReceive.
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT)));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            String activity = intent.getStringExtra(EXTRA_ACTIVITY);
            onNotificationClickedResult(context, new XGPushClickedResult(
                    intent.getIntExtra(EXTRA_ACTION_TYPE, NotificationAction.clicked.getType()),
                    activity == null ? "" : activity));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tags, String tokenMsg);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String name);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String name);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
