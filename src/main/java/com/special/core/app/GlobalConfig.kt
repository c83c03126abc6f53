/*
 * Holds app-wide mutable settings: whether view models may start and finish screens, and the
 * default image placeholder, where 0 means none.
 */
package com.special.core.app

import androidx.annotation.DrawableRes

/**
 * 全局配置
 */
object GlobalConfig {

    object StartAndFinish {
        /**
         * ViewModel是否可以关闭页面、设置结果和打开页面
         */
        var gIsViewModelNeedStartAndFinish = true
    }

    object ImageView {
        @DrawableRes
        var placeholderRes: Int = 0
            private set

        fun setPlaceholderRes(@DrawableRes res: Int) {
            placeholderRes = res
        }
    }
}
