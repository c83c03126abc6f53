/*
 * Holds the bridge's shared pieces: the name of the injected native object, the page-side script
 * that BridgeHelper.injectJs evaluates, logging under the tag ArgcBridge, and the JSON conversion
 * used for message data in both directions.
 */
package com.solviza.argc.bridge

import android.util.Log
import com.alibaba.fastjson.JSON

object BridgeUtil {

    /**
     * 注入页面的原生对象名：页面调用 ArgcBridge.send(handlerName, data, callbackId)，
     * 应答 JS 端方法时调用 ArgcBridge.response(data, responseId)
     */
    const val JS_INTERFACE = "ArgcBridge"

    /**
     * 页面端的 WebViewJavascriptBridge：callHandler(name, data, callback)、registerHandler(name, handler)，
     * 原生端经 _handleMessageFromNative 送达应答（responseId）或调用（handlerName, callbackId）
     */
    const val BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var n=0,cbs={},hs={};" +
            "function str(d){return d==null||typeof d==='string'?d:JSON.stringify(d);}" +
            "window.WebViewJavascriptBridge={" +
            "callHandler:function(name,data,cb){var id='cb_'+(++n)+'_'+Date.now();if(cb)cbs[id]=cb;$JS_INTERFACE.send(name,str(data),id);}," +
            "registerHandler:function(name,fn){hs[name]=fn;}," +
            "_handleMessageFromNative:function(m){if(m.responseId){var c=cbs[m.responseId];delete cbs[m.responseId];" +
            "if(c)c(m.responseData,m.errorCode);return;}var h=hs[m.handlerName];" +
            "if(!h){$JS_INTERFACE.response('__CallBack_Data_WebViewJavascriptBridge_Not_Find_Handler',m.callbackId);return;}" +
            "h(m.data,function(r){$JS_INTERFACE.response(str(r),m.callbackId);});}};" +
            "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();"

    /**
     * JvmOverloads also gives Java callers log(msg), which logs at debug level.
     */
    @JvmStatic
    @JvmOverloads
    fun log(msg: String?, isError: Boolean = false) {
        // A null msg is logged as the text null.
        if (isError) Log.e("ArgcBridge", msg.toString()) else Log.d("ArgcBridge", msg.toString())
    }

    /**
     * 字符串原样返回，其余按 JSON 解析
     */
    fun <T> fromJsonByType(data: String, clazz: Class<T>): T =
        if (clazz == String::class.java) clazz.cast(data) else JSON.parseObject(data, clazz)

    /**
     * Strings pass through unquoted, so an answer "ok" reaches the page as ok, while an object
     * such as mapOf("a" to 1) becomes {"a":1}. Null stays null.
     */
    fun toJson(data: Any?): String? = if (data == null || data is String) data as String? else JSON.toJSONString(data)
}
