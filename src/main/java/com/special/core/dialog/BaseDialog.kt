/*
 * Provides a data-binding base for dialogs. onCreate inflates the layout into binding, calls the
 * subclass's initDataBinding to set it up, then sets the window width to the display width in
 * pixels. When the context is a LifecycleOwner, the dialog registers itself as an observer, so
 * that owner's ON_DESTROY dismisses a dialog that is still showing. binding is lateinit until
 * onCreate runs, so subclasses must not read it before then.
 */
package com.special.core.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.special.core.R

abstract class BaseDialog<T : ViewDataBinding>(var mContext: Context, @StyleRes themeResId: Int = R.style.center_dialog, @LayoutRes private val layoutRes: Int) : AppCompatDialog(mContext, themeResId), LifecycleObserver {
    protected lateinit var binding: T
    /**
     * Runs once in onCreate after setContentView, so binding is already set when subclasses fill
     * variables and attach listeners here.
     */
    protected abstract fun initDataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutRes, null, false
        )
        setContentView(binding.root)
        initDataBinding()
        // Stretch the dialog to the full screen width
        val window = window!!
        val wl = window.attributes
        val wm = (mContext as Activity).windowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        // Only the width is assigned here; the height stays as the window attributes already had
        // it.
        wl.width = outMetrics.widthPixels
        if (mContext is LifecycleOwner)
            (mContext as LifecycleOwner).lifecycle.addObserver(this)
    }

    /**
     * One flag drives both cancel on back and cancel on outside touch; it returns the dialog so
     * calls can be chained.
     */
    fun setCanCancel(cancelable: Boolean): BaseDialog<*> {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isShowing) {
            dismiss()
        }
    }
}
