/*
 * Shows a title and message in a centered dialog, optionally in single-button mode, and forwards
 * button taps to a listener. initDataBinding pushes the constructor values into the binding and
 * wires both buttons. Each tap dismisses the dialog first, then notifies the listener last given
 * to setDialogOnClickListener, if one is set.
 */
package com.yc.travel.dialog

import android.content.Context
import android.view.View
import com.special.core.dialog.BaseDialog
import com.yc.travel.R
import com.yc.travel.databinding.MessageDialogBinding
import com.yc.travel.utils.LanguageManager

class MessageDialog(
    context: Context,
    var mTitle: String? = LanguageManager.getValue(R.string.base_tips),
    var mMsg: String? = null,
    var mIsSingle: Boolean? = false
) : BaseDialog<MessageDialogBinding>(
    context, R.style.center_dialog, R.layout.base_dialog_message_copy
) {

    // Clicks are reported through the core library's listener type
    private var onViewClickListener: com.special.core.dialog.MessageDialog.OnViewClickListener? = null

    override fun initDataBinding() {
        binding.apply {
            setTitle(mTitle)
            setMsg(mMsg)
            setIsSingle(mIsSingle)
            tvConfirm.setOnClickListener {
                dismiss()
                onViewClickListener?.onConfirm(it)
            }
            tvCancle.setOnClickListener {
                dismiss()
                onViewClickListener?.onCancel(it)
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null leaves both buttons only dismissing the dialog.
     */
    fun setDialogOnClickListener(onClickListener: com.special.core.dialog.MessageDialog.OnViewClickListener?) {
        this.onViewClickListener = onClickListener
    }

    interface OnViewClickListener {
        fun onConfirm(view: View)
        fun onCancel(view: View) {}
    }
}
