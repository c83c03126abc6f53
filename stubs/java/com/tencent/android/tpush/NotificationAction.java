// Stand-in for Tencent push (TPNS) NotificationAction (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

/** Actions on a shown notification, as XGPushClickedResult.getActionType reports them. */
public enum NotificationAction {
    clicked(0),
    delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
