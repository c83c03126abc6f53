// Stand-in for Tencent push (TPNS) XGPushRegisterResult (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

/** Parameter type of XGPushBaseReceiver.onRegisterResult; nothing here reads it. */
public class XGPushRegisterResult {
}
