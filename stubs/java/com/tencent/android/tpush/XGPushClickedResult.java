// Stand-in for Tencent push (TPNS) XGPushClickedResult (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

/** What the user did to a notification (a NotificationAction type) and the target it carried. */
public class XGPushClickedResult {
    private final int actionType;
    private final String activityName;

    public XGPushClickedResult(int actionType, String activityName) {
        this.actionType = actionType;
        this.activityName = activityName;
    }

    public int getActionType() {
        return actionType;
    }

    public String getActivityName() {
        return activityName;
    }
}
