/*
 * Sets up the push and location SDKs through one process-wide instance. init registers the device
 * with Tencent push and marks location privacy consent. The push token is written to SPUtils under
 * TOKEN only after registration reports success, so it is absent until that callback runs. The
 * location manager is created on first access and uses GCJ02 coordinates.
 */
package com.yc.travel.utils

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.special.core.utils.SPUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.map.geolocation.TencentLocationManager
import kotlin.jvm.JvmStatic

class SdkUtils private constructor() {
    /**
     * Read once when the instance is built, so Utils must already hold the application by the time
     * instance is first used.
     */
    private val app: Application = Utils.getApp()

    companion object {
        @JvmStatic
        val instance = SdkUtils()
    }

    fun init() {
        initPush()
        // Consent is passed as true on every init call.
        TencentLocationManager.setUserAgreePrivacy(true)
    }

    private fun initPush() {
        XGPushConfig.enableDebug(app, false)
        XGPushConfig.setMiPushAppId(app, "YOUR_MI_PUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(app, "YOUR_MI_PUSH_APP_KEY")
        XGPushConfig.setOppoPushAppId(app, "YOUR_OPPO_PUSH_APP_ID")
        XGPushConfig.setOppoPushAppKey(app, "YOUR_OPPO_PUSH_APP_KEY")
        // Vendor channels are enabled after the Xiaomi and OPPO ids and keys above are set.
        XGPushConfig.enableOtherPush(app, true)
        XGPushManager.registerPush(app, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                Log.d("=====TPush", "注册成功，设备token为：$data")
                // Overwrites any earlier TOKEN; on failure only a log line is written and TOKEN
                // keeps its previous value.
                SPUtils.getInstance().put("TOKEN", data.toString())
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                Log.d("=====TPush", "注册失败，错误码：$errCode,错误信息：$msg")
            }
        })
    }

    private fun isMainProc(): Boolean {
        val mainPkgName: String = Utils.getApp().getPackageName()
        return mainPkgName == "com.yc.travel"
    }

    /**
     * Built on the first read of locationManager, not during init.
     */
    private val mLocationManager: TencentLocationManager by lazy {
        TencentLocationManager.getInstance(app).apply {
            //坐标系采用GCJ02
            setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)
        }
    }

    val locationManager: TencentLocationManager get() = mLocationManager


}
