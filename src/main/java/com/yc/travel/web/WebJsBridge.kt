/*
 * Ties a bridge web view to its view model by registering one handler per page call name on the
 * web view's mBridgeHandler. setArgcBridgeWebView must run first: it stores both references and
 * then registers every call, and nothing is registered if the soft reference is already cleared.
 * Most calls use the standalone handler classes. The short ones are lambdas wrapped by handler,
 * and they use the view model captured when registration ran.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.ActivityUtils
import com.solviza.argc.bridge.BridgeHandler
import com.solviza.argc.webview.ArgcBridgeWebView
import com.yc.travel.bean.BluetoothMsg
import com.yc.travel.bean.DataSource
import com.yc.travel.utils.MarketTools
import java.lang.ref.SoftReference

/**
 * Registers the page's calls (the names in BridgeConstant) on the web view it is given. The
 * handlers keep the web view and view model they were registered with, so each web view drives its
 * own screen.
 */
class WebJsBridge {

    /**
     * Held softly, so the bridge does not by itself keep the web view alive; initBridge turns it
     * into a strong reference once, while registering.
     */
    private var webView: SoftReference<ArgcBridgeWebView>? = null
    /**
     * Internal so that SingleLocationRequest can read it when it runs; it is always set together
     * with the web view.
     */
    internal var viewModel: WebViewModel? = null

    /**
     * Calling this again replaces both references and registers every call again on whichever web
     * view is now held.
     */
    fun setArgcBridgeWebView(webView: SoftReference<ArgcBridgeWebView>, viewModel: WebViewModel) {
        this.webView = webView
        this.viewModel = viewModel
        initBridge()
    }

    private fun initBridge() {
        // Returns without registering anything when the soft reference is missing or cleared.
        val web = webView?.get() ?: return
        // Captured once here, so the inline handlers keep this view model even if the field is
        // later replaced; SingleLocationRequest instead reads the field at call time.
        val vm = viewModel
        web.mBridgeHandler.apply {
            // postValue, unlike setValue, may be called off the main thread, so the title update
            // does not depend on the thread the bridge calls in on.
            register(setTitle, String::class.java, handler { data, _ -> vm?.title?.postValue(data) })
            register(onBack, String::class.java, handler { _, _ -> vm?.backPressed() })
            register(finish, String::class.java, handler { _, _ -> vm?.onFinish() })
            register(isLogin, String::class.java, IsLoginHandler())
            register(logout, String::class.java, LogoutHandler())
            register(scan, String::class.java, ScanHandler())
            register(openPage, String::class.java, OpenPageHandler())
            register(getVersion, String::class.java, GetVersionHandler())
            register(switchNotice, String::class.java, SwitchNoticeHandler())
            // The page's callback is cast to the nullable-argument type that startSingleLocation
            // takes; the cast is unchecked.
            register(getLocation, String::class.java, handler { _, onFeedBack ->
                @Suppress("UNCHECKED_CAST")
                SingleLocationRequest(this@WebJsBridge, onFeedBack as ((Any?) -> Unit)?)()
            })
            register(toast, String::class.java, ToastHandler())
            // The top activity is looked up when the page calls, not at registration, so the 999
            // result goes to whichever activity is in front at that moment.
            register(reload, String::class.java, handler { data, onFeedBack ->
                ReloadResultHandler(ActivityUtils.getTopActivity()).hand(data, onFeedBack)
            })
            // Does the same as reload and then calls the view model's onFinish. The result is set
            // first, which matters if onFinish ends the activity, because a result set after
            // finishing is not delivered.
            register(finishNew, String::class.java, handler { data, onFeedBack ->
                ReloadResultHandler(ActivityUtils.getTopActivity()).hand(data, onFeedBack)
                vm?.onFinish()
            })
            register(getBitmap, String::class.java, GetBitmapHandler())
            // RestartMainScreen is passed as the success callback, so a loaded package is followed
            // by a restart into MainActivity.
            register(setLanguage, String::class.java, handler { data, _ ->
                vm?.getLanguagePackage(data, RestartMainScreen)
            })
            register(getLanguage, String::class.java, GetLanguageHandler())
            register(setLanguageCode, String::class.java, SetLanguageCodeHandler())
            register(bluetoothSetting, String::class.java, BluetoothSettingHandler())
            register(isBluetoothOpened, String::class.java, IsBluetoothOpenedHandler())
            // This handler and the notify handler below are built with the web view obtained
            // above.
            register(getBluetoothDevices, String::class.java, GetBluetoothDevicesHandler(web))
            register(connectBluetooth, String::class.java, ConnectBluetoothHandler())
            register(disconnectBluetooth, String::class.java, DisconnectBluetoothHandler())
            // The three message calls register BluetoothMsg as their data class instead of String.
            register(writeBluetooth, BluetoothMsg::class.java, WriteBluetoothHandler())
            register(notifyBluetooth, BluetoothMsg::class.java, NotifyBluetoothHandler(web))
            register(notifyBluetoothClose, BluetoothMsg::class.java, NotifyBluetoothCloseHandler())
            register(getLocalCache, String::class.java, GetLocalCacheHandler())
            register(putLocalCache, DataSource::class.java, PutLocalCacheHandler())
            // Any value other than false turns the lock on, so a null or missing payload counts as
            // true; only an explicit false unlocks.
            register(lock, Boolean::class.javaObjectType, handler { data, _ -> vm?.lock = data != false })
            // Null data is ignored; otherwise the URL is handed to jumpWeb.
            register(jumpUrl, String::class.java, handler { data, _ -> data?.let { jumpWeb(it) } })
            // Opens the market through MarketTools with the web view's context.
            register(update, String::class.java, handler { _, _ -> MarketTools.startMarket(web.context) })
        }
    }

    /**
     * Wraps a lambda as a BridgeHandler<T> so that short inline calls need no class of their own;
     * each registration gets its own anonymous handler.
     */
    private fun <T> handler(block: (T?, ((Any) -> Unit)?) -> Unit) = object : BridgeHandler<T> {
        override fun hand(data: T?, onFeedBack: ((Any) -> Unit)?) = block(data, onFeedBack)
    }
}
