package com.special.core.fragment

import androidx.databinding.ViewDataBinding
import com.special.core.viewmodel.BaseViewModel

/**
 * 懒加载Fragment：initData在Fragment首次可见（已resume且未隐藏）时才执行，视图重建后再次可见时重新执行
 */
abstract class BaseLazyFragment<V : ViewDataBinding, VM : BaseViewModel>(
    layoutId: Int,
    variableId: Int = 0,
    sharedViewModel: Boolean = false
) : BaseFragment<V, VM>(layoutId, variableId, sharedViewModel) {

    private var isLoaded = false

    override fun onInitData() {
        isLoaded = false
        loadIfVisible()
    }

    override fun onResume() {
        super.onResume()
        loadIfVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadIfVisible()
        }
    }

    private fun loadIfVisible() {
        if (!isLoaded && isResumed && !isHidden && view != null) {
            isLoaded = true
            initData()
        }
    }
}
