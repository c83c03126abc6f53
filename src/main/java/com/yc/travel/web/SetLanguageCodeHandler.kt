/*
 * Hands the page's data, possibly null, straight to LanguageManager.saveLanguageCode; nothing is
 * reported back.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.utils.LanguageManager

class SetLanguageCodeHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        LanguageManager.saveLanguageCode(data)
    }
}
