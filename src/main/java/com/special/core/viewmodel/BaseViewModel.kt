/*
 * Base view model that runs requests in viewModelScope and publishes their loading, error and
 * success state through viewStatus. launch() wraps the request in HandledRequestBlock: viewStatus
 * turns to loading first, to error on failure, and to success at completion only if no failure
 * replaced the loading state. UiChangeLiveData carries the LiveDataBus tags for screen events.
 */
package com.special.core.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solviza.argc.http.Resource
import com.solviza.argc.http.Status
import com.special.core.base.IBaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch as launchJob

/**
 * ViewModel基类：请求协程、加载状态和页面跳转/关闭事件
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    var isInitData: Boolean = false

    var mIntent: Intent? = null

    var mBundle: Bundle? = null

    /**
     * 加载、错误和成功状态，由BaseActivity/BaseFragment显示或关闭加载框
     */
    val viewStatus: LiveData<Resource<*>> = MutableLiveData()

    val mUiChangeLiveData: UiChangeLiveData by lazy(UiChangeLiveDataFactory)

    open fun initData() = Unit

    /**
     * 请求：block返回响应，onResult收到其data，onFailed收到错误码和信息
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        onSuccess: (() -> Unit)?,
        onResult: (T) -> Unit,
        onFailed: ((Int, String?) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Job {
        // Setting the value requires the main thread, which viewModelScope's dispatcher provides
        // for the callbacks below.
        val status = viewStatus as MutableLiveData<Resource<*>>
        status.value = Resource.loading<Any>(null)
        return viewModelScope.launchJob(block = HandledRequestBlock(
            block, onSuccess ?: {}, onResult,
            { code, msg ->
                status.value = Resource.error<Any>(null, null)
                onFailed?.invoke(code, msg)
            }, {
                // Example: after a failure the status is already error, so it stays error; after a
                // success it is still loading and becomes success.
                if (status.value?.status == Status.LOADING) status.value = Resource.success<Any>(null)
                onComplete?.invoke()
            }
        ))
    }

    /**
     * Passes null for onSuccess, so only the data callback runs.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        onSuccess: (T) -> Unit,
        onError: ((Int, String?) -> Unit)? = null
    ): Job = launch(block, null, onSuccess, onError)

    /**
     * Puts success last so it can be passed as a trailing lambda.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        error: ((Int, String?) -> Unit)? = null,
        success: (T) -> Unit
    ): Job = launch(block, null, success, error)

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launchJob(block = ScopeBlockRunner(block))

    /**
     * The returned flow is cold: block runs again on each collection and emits one value.
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> = flow(BlockResultEmitter(block))

    /**
     * 页面事件：LiveDataBus的标签，由initStartAndFinishEvent创建
     */
    class UiChangeLiveData {
        var finishEvent: String? = null
        var setResultEvent: String? = null
        var startActivityEvent: String? = null
        var startActivityEventWithBundle: String? = null

        fun initStartAndFinishEvent() {
            // Tags end with this instance's identity hash code, so the tags of different instances
            // differ except in the rare case of a hash collision.
            val key = System.identityHashCode(this).toString()
            finishEvent = "finishEvent_$key"
            setResultEvent = "setResultEvent_$key"
            startActivityEvent = "startActivityEvent_$key"
            startActivityEventWithBundle = "startActivityEventWithBundle_$key"
        }
    }
}
