/*
 * An abstract Activity base that ties a data-binding layout to a view model in a fixed startup
 * order. onCreate locks the screen to portrait, then sets the status bar, creates the view model,
 * reads parameters, inflates the binding, builds the view, registers observers and loads data. The
 * view model's status LiveData shows or hides a loading dialog that is created on first use. It
 * can also post events asking this activity to set a result, finish or start another activity.
 * onDestroy unbinds the binding, unregisters EventBus and detaches the view model.
 */
package com.special.core.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.solviza.argc.common.dialog.DialogCreator
import com.solviza.argc.http.Status
import com.special.core.base.IArgumentsFromIntent
import com.special.core.base.IView
import com.special.core.bus.LiveDataBus
import com.special.core.utils.EventBusUtils
import com.special.core.viewmodel.BaseViewModel

/**
 * Activity基类，简化开发，MVVM模式，提供状态栏设置，
 * vm的注入和UI事件的注册和使用
 * @param layoutId layout 布局ID
 * @param variableId variable 由业务决定 不传则不绑定ViewModel变量
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int,
    private val variableId: Int = 0
) : AppCompatActivity(), IView<V, VM>, IArgumentsFromIntent {

    /**
     * Assigned only in initBinding, so onDestroy checks isInitialized before unbinding.
     */
    protected lateinit var binding: V

    protected lateinit var viewModel: VM

    /**
     * 是否注册EventBus事件监听
     */
    protected var isRegisterEvent: Boolean = false

    /**
     * Created on the first LOADING status and reused for every later one.
     */
    protected var mLoading: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        initStatusBar()
        // Must run before initBinding, which binds the view model into the layout, and before
        // initUiChangeLiveData, which observes the view model's LiveData.
        initViewModel()
        initParam()
        initBinding(layoutInflater, null)
        initView(savedInstanceState)
        initUiChangeLiveData()
        initViewObservable()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Set this flag before onStart runs, for example in initView, or no registration happens
        // on this start.
        if (isRegisterEvent) {
            EventBusUtils.register(this)
        }
    }

    final override fun initViewModel() {
        // The view model receives the intent and extras before it is added as a lifecycle
        // observer, so both are set when it gets its first lifecycle callback.
        viewModel = initViewModel(this)
        /**
         *  设置默认初始化数据传递值为true
         */
        viewModel.isInitData = true
        viewModel.mIntent = argumentsIntent
        viewModel.mBundle = getBundle()

        lifecycle.addObserver(viewModel)
    }

    protected fun initStatusBar() {
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .autoNavigationBarDarkModeEnable(true)
            .init()
    }

    final override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): V {
        binding = DataBindingUtil.setContentView(this, layoutId)
        // The default variableId of 0 skips the binding variable; only positive ids bind the view
        // model.
        if (variableId > 0) {
            binding.setVariable(variableId, viewModel)
        }
        // Applies the bound values at once rather than on the next frame, so initView sees a
        // populated layout.
        binding.executePendingBindings()
        return binding
    }


    /**
     * 初始化viewModel livedata的监听器
     */
    override fun initUiChangeLiveData() {
        /**
         * 封装方法用来设置返回结果
         */
        fun Pair<Int?, Intent?>.setResult(activity: BaseActivity<V, VM>) {
            // A null result code sets no result at all. For example, Pair(RESULT_OK, null) calls
            // setResult(RESULT_OK) with no data intent.
            val resultCode = this.first ?: return
            val intent = this.second
            intent?.run {
                activity.setResult(resultCode, this)
            } ?: run {
                activity.setResult(resultCode)
            }
        }

        // 加载和错误状态监听
        viewModel.viewStatus.observe(this) {
            // LOADING shows the dialog, ERROR hides it and may show a toast, and SUCCESS only
            // hides it.
            when (it.status) {
                Status.LOADING -> {
                    showLoadingDialog(it.message)
                }
                Status.ERROR -> {
                    onError(it.message)
                }
                Status.SUCCESS -> dismissLoadingDialog()
            }
        }

        // initStartAndFinishEvent has to run first, because the event fields below are read with
        // !! and would throw if still null.
        if (isViewModelNeedStartAndFinish()) {
            viewModel.mUiChangeLiveData.initStartAndFinishEvent()
            LiveDataBus.observe(
                this,
                viewModel.mUiChangeLiveData.finishEvent!!,
                { pair: Pair<Int?, Intent?> ->
                    pair.setResult(this)
                    // The result is set before finish so the calling activity receives it.
                    finish()
                },
                true
            )
            LiveDataBus.observe(
                this,
                viewModel.mUiChangeLiveData.setResultEvent!!,
                { pair: Pair<Int?, Intent?> ->
                    pair.setResult(this)
                },
                true
            )

            LiveDataBus.observe(
                this,
                viewModel.mUiChangeLiveData.startActivityEvent!!,
                { clazz: Class<out Activity> ->
                    ActivityUtils.startActivity(clazz)
                },
                true
            )

            LiveDataBus.observe(
                this,
                viewModel.mUiChangeLiveData.startActivityEventWithBundle!!,
                { pair: Pair<Class<out Activity>, Bundle> ->
                    ActivityUtils.startActivity(pair.second, pair.first)
                },
                true
            )
        }
    }

    /**
     * 显示 loading的 dialog
     * @param title
     */
    protected fun showLoadingDialog(title: String?) {
        if (mLoading == null) {
            mLoading = DialogCreator.createLoadingDialog(this)
        }
        // Repeated LOADING statuses while the dialog is visible do not show it again.
        if (!mLoading!!.isShowing) {
            mLoading!!.show()
        }
    }

    /**
     * 结束 loading的dialog
     */
    protected fun dismissLoadingDialog() {
        if (mLoading != null && mLoading!!.isShowing) {
            mLoading!!.dismiss()
        }
    }

    protected fun onError(msg: String?) {
        dismissLoadingDialog()
        // A null or empty message only hides the dialog and shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }
    }

    final override fun getBundle(): Bundle? {
        return intent.extras
    }

    final override val argumentsIntent: Intent?
        get() {
            return intent
        }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the case where onCreate failed before the binding was assigned.
        if (::binding.isInitialized) {
            binding.unbind()
        }
        //注销EventBus订阅
        if (isRegisterEvent) {
            EventBusUtils.unregister(this)
        }

        // 生命周期监控解绑
        if (::viewModel.isInitialized) {
            // Guards the case where onCreate failed before the view model was assigned.
            lifecycle.removeObserver(viewModel)
        }
        // 删除通过livedata发布的消息
        removeLiveDataBus(this)
    }
}
