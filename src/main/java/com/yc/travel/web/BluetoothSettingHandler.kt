/*
 * Opens the system Bluetooth settings screen when the page asks. If starting that screen throws,
 * it reports 0 through the feedback callback; otherwise nothing is reported back.
 */
package com.yc.travel.web

import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.solviza.argc.bridge.BridgeHandler

class BluetoothSettingHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        try {

            ActivityUtils.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        } catch (ignore: Exception) {

            onFeedBack?.run { invoke(0) }
        }
    }
}
