/*
 * Shows a message dialog with a confirm button and an optional cancel button, built on BaseDialog.
 * The title and button texts default to string resources, and the message defaults to null.
 * initDataBinding copies the constructor values into the binding and wires both buttons. Each
 * button dismisses the dialog first and then notifies the optional listener. Setting single hides
 * the cancel button.
 */
package com.special.core.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.special.core.R
import com.special.core.databinding.DialogMessageBinding

open class MessageDialog(context: Context,
                         var mTitle: String? = StringUtils.getString(R.string.base_tips),
                         var mMsg: String? = null,
                         var mCancel: String? = StringUtils.getString(R.string.cancel),
                         var mConfirm: String? = StringUtils.getString(R.string.confirm),
                         private var single: Boolean = false) : BaseDialog<DialogMessageBinding>(context, R.style.center_dialog, R.layout.base_dialog_message) {

    private var onViewClickListener: OnViewClickListener? = null

    interface OnViewClickListener {
        fun onConfirm(view: View?)
        /**
         * The empty default body lets callers implement only onConfirm.
         */
        fun onCancel(view: View?) {}
    }

    override fun initDataBinding() {
        with(binding) {
            tvCancle.visibility = if (single) View.GONE else View.VISIBLE
            title = mTitle
            msg = mMsg
            confirm = mConfirm
            cancel = mCancel
            tvConfirm.setOnClickListener {
                this@MessageDialog.dismiss()
                onViewClickListener?.onConfirm(it)
            }
            tvCancle.setOnClickListener {
                this@MessageDialog.dismiss()
                onViewClickListener?.onCancel(it)
            }
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown,
     * and passing null silences the buttons.
     */
    fun setDialogOnClickListener(onClickListener: OnViewClickListener?) {
        this.onViewClickListener = onClickListener
    }

    /**
     * This uses binding, so it must be called after onCreate has run.
     */
    fun showErrorDrawable() {
        binding.tvConfirm.setBackgroundResource(R.drawable.base_bg_corner_red_21)
    }
}
