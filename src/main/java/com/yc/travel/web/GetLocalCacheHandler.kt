/*
 * Looks up the page's data as a key in DataStore and answers with the value found there.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.utils.DataStore

class GetLocalCacheHandler : BridgeHandler<String> {

    override fun hand(data: String?, onFeedBack: ((Any) -> Unit)?) {

        onFeedBack?.run { invoke(DataStore.get(data)) }
    }
}
