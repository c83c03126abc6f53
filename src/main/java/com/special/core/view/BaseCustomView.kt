/*
 * Base LinearLayout that inflates a data-binding layout into itself when constructed and gives
 * subclasses the binding.
 */
package com.special.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseCustomView<T : ViewDataBinding> @JvmOverloads constructor(
    layoutId: Int,
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflation attaches the layout's views as children here, before any subclass initializer
     * runs, so subclasses can use binding immediately.
     */
    protected var binding: T = DataBindingUtil.inflate(
        LayoutInflater.from(context), layoutId, this, true
    )

}
