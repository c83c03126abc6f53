/*
 * Sets up process-wide libraries once, when the application starts: key-value storage, the default
 * HTTP base URL, utility helpers, response-error and permission-alert handlers, toast placement
 * and logging. It also registers a factory for progress dialogs. Third-party SDKs start only after
 * the user's stored consent flag is set.
 */
package com.yc.travel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.imyyq.mvvm.http.HttpRequest
import com.solviza.argc.common.aop.aspect.PermissionAspect
import com.solviza.argc.common.dialog.DialogCreator
import com.solviza.argc.common.utils.ArgcPermissionAlerter
import com.solviza.argc.http.ResponseErrorProxy
import com.special.core.utils.SPUtils
import com.tencent.mmkv.MMKV
import com.yc.travel.dialog.CommonProcessDialog
import com.yc.travel.http.DefaultResponseErrorHandler
import com.yc.travel.utils.SdkUtils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        HttpRequest.mDefaultBaseUrl = "https://app.example/"
        Utils.init(this)
        ResponseErrorProxy.setProxy(DefaultResponseErrorHandler())
        PermissionAspect.setPermissionAlerter(ArgcPermissionAlerter())

        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)

        // Library logging is turned off for every build, because no build-type check guards this
        // call.
        LogUtils.getConfig().setLogSwitch(false)

        // A dialog needs an Activity context, so a non-Activity or null context falls back to the
        // current top activity.
        DialogCreator.setProxy { context: Context? ->
            if (context is Activity) {
                CommonProcessDialog(context)
            } else CommonProcessDialog(ActivityUtils.getTopActivity())
        }
        // The flag defaults to false, so SDK setup is skipped until the agreement is saved,
        // including on first launch.
        if (SPUtils.getInstance().getBoolean("SPLASH_AGREE", false)) {
            SdkUtils.instance.init()
        }

    }

}
