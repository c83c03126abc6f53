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

    private var webView: SoftReference<ArgcBridgeWebView>? = null
    internal var viewModel: WebViewModel? = null

    fun setArgcBridgeWebView(webView: SoftReference<ArgcBridgeWebView>, viewModel: WebViewModel) {
        this.webView = webView
        this.viewModel = viewModel
        initBridge()
    }

    private fun initBridge() {
        val web = webView?.get() ?: return
        val vm = viewModel
        web.mBridgeHandler.apply {
            register(setTitle, String::class.java, handler { data, _ -> vm?.title?.postValue(data) })
            register(onBack, String::class.java, handler { _, _ -> vm?.backPressed() })
            register(finish, String::class.java, handler { _, _ -> vm?.onFinish() })
            register(isLogin, String::class.java, WebJsBridgeInitBridgeClosure3())
            register(logout, String::class.java, WebJsBridgeInitBridgeClosure4())
            register(scan, String::class.java, WebJsBridgeInitBridgeClosure6())
            register(openPage, String::class.java, WebJsBridgeInitBridgeClosure8())
            register(getVersion, String::class.java, WebJsBridgeInitBridgeClosure5())
            register(switchNotice, String::class.java, WebJsBridgeInitBridgeClosure7())
            register(getLocation, String::class.java, handler { _, onFeedBack ->
                @Suppress("UNCHECKED_CAST")
                WebJsBridgeInitBridgeHandClosure9x1(this@WebJsBridge, onFeedBack as ((Any?) -> Unit)?)()
            })
            register(toast, String::class.java, WebJsBridgeInitBridgeClosure13())
            register(reload, String::class.java, handler { data, onFeedBack ->
                WebJsBridgeInitBridgeClosure16(ActivityUtils.getTopActivity()).hand(data, onFeedBack)
            })
            register(finishNew, String::class.java, handler { data, onFeedBack ->
                WebJsBridgeInitBridgeClosure16(ActivityUtils.getTopActivity()).hand(data, onFeedBack)
                vm?.onFinish()
            })
            register(getBitmap, String::class.java, WebJsBridgeInitBridgeClosure17())
            register(setLanguage, String::class.java, handler { data, _ ->
                vm?.getLanguagePackage(data, WebJsBridgeInitBridgeHandClosure18x1)
            })
            register(getLanguage, String::class.java, WebJsBridgeInitBridgeClosure19())
            register(setLanguageCode, String::class.java, WebJsBridgeInitBridgeClosure20())
            register(bluetoothSetting, String::class.java, WebJsBridgeInitBridgeClosure25())
            register(isBluetoothOpened, String::class.java, WebJsBridgeInitBridgeClosure24())
            register(getBluetoothDevices, String::class.java, WebJsBridgeInitBridgeClosure22(web))
            register(connectBluetooth, String::class.java, WebJsBridgeInitBridgeClosure21())
            register(disconnectBluetooth, String::class.java, WebJsBridgeInitBridgeClosure23())
            register(writeBluetooth, BluetoothMsg::class.java, WebJsBridgeInitBridgeClosure26())
            register(notifyBluetooth, BluetoothMsg::class.java, WebJsBridgeInitBridgeClosure27(web))
            register(notifyBluetoothClose, BluetoothMsg::class.java, WebJsBridgeInitBridgeClosure28())
            register(getLocalCache, String::class.java, WebJsBridgeInitBridgeClosure29())
            register(putLocalCache, DataSource::class.java, WebJsBridgeInitBridgeClosure30())
            register(lock, Boolean::class.javaObjectType, handler { data, _ -> vm?.lock = data != false })
            register(jumpUrl, String::class.java, handler { data, _ -> data?.let { jumpWeb(it) } })
            register(update, String::class.java, handler { _, _ -> MarketTools.startMarket(web.context) })
        }
    }

    private fun <T> handler(block: (T?, ((Any) -> Unit)?) -> Unit) = object : BridgeHandler<T> {
        override fun hand(data: T?, onFeedBack: ((Any) -> Unit)?) = block(data, onFeedBack)
    }
}
