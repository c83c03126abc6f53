/*
 * Registers or unregisters a subscriber with the default EventBus only when its current state
 * differs, so repeated calls do nothing.
 */
package com.special.core.utils

import org.greenrobot.eventbus.EventBus

/**
 * EventBus注册/注销，重复调用无害
 */
object EventBusUtils {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
