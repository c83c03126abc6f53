// Stand-in for Tencent push (TPNS) XGIOperateCallback (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

/** Answer of an asynchronous push operation such as registration. */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
