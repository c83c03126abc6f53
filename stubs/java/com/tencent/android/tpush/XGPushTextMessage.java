// Stand-in for Tencent push (TPNS) XGPushTextMessage (com.tencent.android.tpush), which Maven Central does not serve.
package com.tencent.android.tpush;

/** A pass-through (text) message handed to XGPushBaseReceiver.onTextMessage. */
public class XGPushTextMessage {
    private final String title;
    private final String content;

    public XGPushTextMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
