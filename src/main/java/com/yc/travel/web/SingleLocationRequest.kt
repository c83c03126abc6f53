/*
 * A function object that, when invoked, asks the bridge's current view model to start a single
 * location and hands it the callback. If there is no view model, nothing happens.
 */
package com.yc.travel.web

class SingleLocationRequest(private val bridge: WebJsBridge, private val onFeedBack: ((Any?) -> Unit)?) : () -> Unit {

    override fun invoke() {

        //定位
        bridge.viewModel?.startSingleLocation(onFeedBack)
    }
}
