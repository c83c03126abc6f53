/*
 * Stores the page's DataSource value under its key in DataStore, where GetLocalCacheHandler reads
 * it back; a null DataSource is ignored.
 */
package com.yc.travel.web

import com.solviza.argc.bridge.BridgeHandler
import com.yc.travel.bean.DataSource
import com.yc.travel.utils.DataStore

class PutLocalCacheHandler : BridgeHandler<DataSource> {

    override fun hand(data: DataSource?, onFeedBack: ((Any) -> Unit)?) {

        data?.let { DataStore.put(it.key, it.value) }
    }
}
