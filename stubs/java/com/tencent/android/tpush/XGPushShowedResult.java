// Stand-in for Tencent push (TPNS) XGPushShowedResult (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

/** Parameter type of XGPushBaseReceiver.onNotificationShowedResult; nothing here reads it. */
public class XGPushShowedResult {
}
