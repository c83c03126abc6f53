/*
 * Exercises the JavaScript bridge of ArgcBridgeWebView from both ends, playing the page through
 * the Robolectric shadow of the underlying system WebView. A page-to-native call goes in through
 * the registered BridgeInterface's send, the handler runs, and the reply is read back as the last
 * script the view evaluated. A native-to-page call is checked the same way and answered through
 * the interface's response method. Each assertion compares the exact script text, so any change to
 * JSON key order or quote escaping breaks it.
 */
package com.solviza.argc.webview

import android.os.Looper
import com.solviza.argc.bridge.BridgeHandler
import com.solviza.argc.bridge.BridgeInterface
import com.solviza.argc.bridge.BridgeUtil
import com.solviza.argc.bridge.ErrorCode
import com.solviza.argc.bridge.OnBridgeCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArgcBridgeWebViewTest {
    class Data { var key: String? = null }

    private val web = ArgcBridgeWebView(RuntimeEnvironment.getApplication())
    // X5 without its downloaded core runs on a system WebView: the page's side of the bridge
    private val page = shadowOf(web.view as android.webkit.WebView)

    /**
     * Every call uses callback id cb_7, which is why each expected reply carries responseId cb_7;
     * idling the main looper runs the posted evaluation before the script is read back.
     */
    private fun pageSends(name: String, data: String): String {
        (page.getJavascriptInterface(BridgeUtil.JS_INTERFACE) as BridgeInterface).send(name, data, "cb_7")
        shadowOf(Looper.getMainLooper()).idle()
        return page.lastEvaluatedJavascript
    }

    @Test
    fun pageCallReachesHandlerAndAnswerComesBackUnderItsCallbackId() {
        // Registering with Data::class.java makes the page's JSON arrive parsed as Data; the
        // handler answers with a map, which comes back JSON-encoded as a string inside
        // responseData.
        web.mBridgeHandler.register("echo", Data::class.java, object : BridgeHandler<Data> {
            override fun hand(data: Data?, onFeedBack: ((Any) -> Unit)?) {
                onFeedBack?.invoke(mapOf("got" to data?.key))
            }
        })
        assertEquals("""WebViewJavascriptBridge._handleMessageFromNative({"responseId":"cb_7","responseData":"{\"got\":\"a\"}"});""",
            pageSends("echo", """{"key":"a"}"""))
    }

    @Test
    fun unknownHandlerAnswersUnregistered() {
        // An unregistered name still gets a reply under the caller's id, carrying errorCode
        // UNREGISTERED in place of responseData, even with empty data.
        assertEquals("""WebViewJavascriptBridge._handleMessageFromNative({"responseId":"cb_7","errorCode":"UNREGISTERED"});""",
            pageSends("nope", ""))
    }

    @Test
    fun nativeCallReachesPageAndItsAnswerComesBackParsed() {
        var answer: Any? = null
        web.mBridgeHandler.call("getBluetoothDevice", mapOf("name" to "d"), Data::class.java, object : OnBridgeCallBack<Data> {
            override fun onSuccess(data: Data?) { answer = data?.key }
            override fun onError(code: ErrorCode) { answer = code }
        })
        // This call is sent with callbackId native_cb_1, so answering under that id reaches this
        // callback; the answer {"key":"b"} is parsed as Data and its key, b, lands in answer.
        assertEquals("""WebViewJavascriptBridge._handleMessageFromNative({"handlerName":"getBluetoothDevice","data":"{\"name\":\"d\"}","callbackId":"native_cb_1"});""",
            page.lastEvaluatedJavascript)
        (page.getJavascriptInterface(BridgeUtil.JS_INTERFACE) as BridgeInterface).response("""{"key":"b"}""", "native_cb_1")
        assertEquals("b", answer)
    }
}
