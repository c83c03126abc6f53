/*
 * Shows a loading dialog with an optional text label, built through create or the constructor. The
 * init block registers it with a FragmentActivity's lifecycle so ON_DESTROY cancels it. It also
 * makes the back key both dismiss the dialog and finish the host activity. The title is kept in a
 * field, so a value set before onCreate is applied once the text view exists.
 */
package com.special.core.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.special.core.R

class LoadingDialog(context: Context, private var title: String?) : Dialog(context, R.style.loading_dialog), LifecycleObserver {
    private var tvText: TextView? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, title: String? = null): LoadingDialog {
            return LoadingDialog(context, title)
        }
    }

    init {
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                dismissLoadingDialog()
                (context as Activity).finish()
            }
            // Returning false leaves the key event to the dialog's normal handling after the code
            // above runs.
            false
        }
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_loading_dialog)
        tvText = findViewById(R.id.tv_loading_text)
        setTitle(title)
    }

    /**
     * 标题
     * @param mTitle mTitle
     */
    fun setTitle(mTitle: String?) {
        title = mTitle
        // Before onCreate, tvText is null, so only the field changes; onCreate later calls this
        // again with the stored title.
        if (tvText != null) {
            tvText!!.text = mTitle
            // A null or empty title hides the label, for example setTitle("") gives GONE, and
            // setTitle("Loading") shows it.
            tvText!!.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
        }
    }

    /**
     * 显示
     */
    fun showLoadingDialog() {
        if (!isShowing) {
            show()
        }
    }

    /**
     * showLoadingDialog
     *
     * @param title 标题
     */
    fun showLoadingDialog(title: String?) {
        // The title is updated even when the dialog is already showing, so a visible dialog
        // changes its text in place.
        setTitle(title)
        if (!isShowing) {
            show()
        }
    }

    /**
     * 隐藏
     */
    fun dismissLoadingDialog() {
        if (isShowing) {
            dismiss()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        cancel()
    }
}
