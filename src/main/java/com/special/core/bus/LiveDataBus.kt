/*
 * Routes values through one MutableLiveData per tag, which is created on first observe. Observers
 * bound to a lifecycle drop off with it. The others are observed forever and recorded under their
 * registrant until removeStickyObserver releases them.
 */
package com.special.core.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 以标签区分的LiveData消息总线；sticky为true的观察者一直有效，直到其注册者移除
 */
object LiveDataBus {

    private val liveDataMap = HashMap<String, MutableLiveData<Any?>>()

    private val stickyObservers = HashMap<Any, MutableList<Pair<String, Observer<Any?>>>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(registrant: Any, tag: String, observer: Observer<T>, isSticky: Boolean) {
        val liveData = liveDataMap.getOrPut(tag) { MutableLiveData() }
        val o = observer as Observer<Any?>
        // A registrant that is not a LifecycleOwner has no lifecycle to bind to, so it is treated
        // as sticky and must be released with removeStickyObserver.
        if (isSticky || registrant !is LifecycleOwner) {
            liveData.observeForever(o)
            // Recorded as a pair of tag and observer so that removal can find the right LiveData.
            stickyObservers.getOrPut(registrant) { ArrayList() }.add(tag to o)
        } else {
            liveData.observe(registrant, o)
        }
    }

    /**
     * Removes only the lifecycle-bound observers of this owner; any forever observers it
     * registered stay.
     */
    fun removeObserve(owner: Any) {
        if (owner is LifecycleOwner) {
            liveDataMap.values.forEach { it.removeObservers(owner) }
        }
    }

    fun removeStickyObserver(registrant: Any) {
        stickyObservers.remove(registrant)?.forEach { (tag, observer) ->
            liveDataMap[tag]?.removeObserver(observer)
        }
    }
}
