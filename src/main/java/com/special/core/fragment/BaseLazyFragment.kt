package com.special.core.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.special.core.viewmodel.BaseViewModel

/**
 * A [BaseFragment] that sets itself up (view model, initView, initData) only when it is first
 * shown: a fragment added hidden, as the tabs of a tab host are, loads nothing until its tab is
 * selected.
 */
abstract class BaseLazyFragment<V : ViewDataBinding, VM : BaseViewModel>(
    layoutId: Int,
    variableId: Int = 0,
    sharedViewModel: Boolean = false
) : BaseFragment<V, VM>(layoutId, variableId, sharedViewModel) {

    private var pendingView: View? = null
    private var pendingState: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pendingView = view
        pendingState = savedInstanceState
    }

    override fun onResume() {
        super.onResume()
        lazyInit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) lazyInit()
    }

    private fun lazyInit() {
        val view = pendingView ?: return
        if (isHidden) return
        pendingView = null
        super.onViewCreated(view, pendingState)
    }
}
