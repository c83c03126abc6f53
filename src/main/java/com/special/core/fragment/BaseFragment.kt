/*
 * Gives data-bound fragments a shared setup. It inflates the layout, gets a view model scoped to
 * the fragment or its activity, and connects that model's status and navigation events to the UI.
 * onViewCreated runs the setup hooks in a fixed order: the view model comes first because the
 * binding variable and later hooks need it, then parameters, view, UI-change observers, subclass
 * observers and data. Model status drives one lazily created loading dialog. Model navigation
 * events start activities, set a result or finish the host activity.
 */
package com.special.core.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.solviza.argc.common.dialog.DialogCreator
import com.solviza.argc.http.Resource
import com.solviza.argc.http.Status
import com.special.core.base.IView
import com.special.core.bus.LiveDataBus
import com.special.core.utils.EventBusUtils
import com.special.core.viewmodel.BaseViewModel

/**
 * layoutId is the layout inflated in initBinding. variableId, when above zero, is the binding
 * variable that receives the view model. sharedViewModel passes the activity instead of the
 * fragment as the view model's owner.
 */
abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int,
    private val variableId: Int = 0,
    private val sharedViewModel: Boolean = false
) : Fragment(), IView<V, VM> {

    protected lateinit var binding: V
    protected lateinit var viewModel: VM
    /**
     * Subclasses set this before onStart to be registered with the event bus in onStart and
     * unregistered in onDestroyView.
     */
    protected var isRegisterEvent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes. Fields like isRegisterEvent survive a
        // rotation, while the view, binding and loading dialog are rebuilt.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = initBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initParam()
        initView(savedInstanceState)
        initUiChangeLiveData()
        initViewObservable()
        // The flag lives on the view model, so a model instance handed back for a later view skips
        // its initData. The fragment's own initData below runs for every new view.
        if (!viewModel.isInitData) {
            viewModel.initData()
            viewModel.isInitData = true
        }
        initData()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): V {
        return DataBindingUtil.inflate(inflater, layoutId, container, false)
    }

    /**
     * 禁止重写
     */
    final override fun initViewModel() {
        viewModel = if (sharedViewModel) {
            initViewModel(requireActivity())
        } else {
            initViewModel(this)
        }
        viewModel.apply {
            mIntent = requireActivity().intent
            // The status observer is tied to viewLifecycleOwner, so it is removed with the view
            // and added again for the next one, rather than piling up across view recreations.
            lifecycle.addObserver(this)
            viewStatus.observe(viewLifecycleOwner, this@BaseFragment::onStatusChanged)
        }
        // Zero, the default, means no binding variable. executePendingBindings applies the model
        // at once instead of at the next frame.
        if (variableId > 0) {
            binding.setVariable(variableId, viewModel)
            binding.executePendingBindings()
        }
    }

    /**
     * LOADING shows the dialog, ERROR hides it and toasts the message, and SUCCESS hides it. A
     * null resource is ignored.
     */
    private fun onStatusChanged(resource: Resource<*>?) {
        resource?.run {
            when (status) {
                Status.LOADING -> onLoading(message)
                Status.ERROR -> onError(message)
                Status.SUCCESS -> dismissLoadingDialog()
            }
        }
    }

    protected var mLoading: Dialog? = null
    /**
     * The title is not used. The dialog is created once per view and reused, and show is skipped
     * while it is already visible.
     */
    protected fun showLoadingDialog(title: String?) {
        if (mLoading == null) {
            mLoading = DialogCreator.createLoadingDialog(requireContext())
        }
        if (!mLoading!!.isShowing) {
            mLoading!!.show()
        }
    }

    protected fun dismissLoadingDialog() {
        mLoading?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * A null or empty message only dismisses the dialog.
     */
    protected open fun onError(msg: String?) {
        dismissLoadingDialog()
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }
    }

    protected fun onLoading(title: String?) {
        showLoadingDialog(title)
    }

    override fun initUiChangeLiveData() {
        // A null result code skips setResult entirely. A code without an intent uses the
        // one-argument setResult.
        fun setResult(pair: Pair<Int?, Intent?>) {
            pair.first?.apply {
                pair.second?.let {
                    requireActivity().setResult(this, it)
                } ?: requireActivity().setResult(this)
            }
        }
        if (isViewModelNeedStartAndFinish()) {
            // The event keys below are read with !!, so they must be non-null by then;
            // initStartAndFinishEvent is called first.
            viewModel.mUiChangeLiveData.apply {
                initStartAndFinishEvent()
                // These observers are owned by this fragment and are removed in onDestroyView
                // through removeLiveDataBus.
                LiveDataBus.observe<Pair<Int?, Intent?>>(
                    this@BaseFragment,
                    viewModel.mUiChangeLiveData.finishEvent!!,
                    {
                        setResult(it)
                        // The result is set before finish so it reaches the caller.
                        requireActivity().finish()
                    },
                    true
                )
                LiveDataBus.observe<Pair<Int?, Intent?>>(
                    this@BaseFragment,
                    viewModel.mUiChangeLiveData.setResultEvent!!, { pair: Pair<Int?, Intent?> ->
                        setResult(pair)
                    }, true
                )
                LiveDataBus.observe<Class<out Activity>>(
                    this@BaseFragment,
                    viewModel.mUiChangeLiveData.startActivityEvent!!, { clazz: Class<out Activity> ->
                        ActivityUtils.startActivity(clazz)
                    }, true
                )
                // ActivityUtils.startActivity takes the bundle first and the class second, the
                // reverse of the pair's order.
                LiveDataBus.observe<Pair<Class<out Activity>, Bundle>>(
                    this@BaseFragment,
                    viewModel.mUiChangeLiveData.startActivityEventWithBundle!!,
                    { p: Pair<Class<out Activity>, Bundle> ->
                        ActivityUtils.startActivity(p.second, p.first)
                    }, true
                )
            }
        }
    }

    /**
     * get Bundle data
     *
     * @return Bundle
     */
    final override fun getBundle(): Bundle? {
        return arguments
    }

    override fun onStart() {
        super.onStart()
        if (isRegisterEvent) {
            EventBusUtils.register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The retained fragment outlives its view and activity: the loading dialog belongs to the
        // old activity, and the page-event observers are added again by the next view.
        dismissLoadingDialog()
        mLoading = null
        removeLiveDataBus(this)
        if (isRegisterEvent) {
            EventBusUtils.unregister(this)
        }
    }

}
