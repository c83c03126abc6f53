/*
 * A centered message dialog built from dialog_message, whose yes button only dismisses it.
 * initDataBinding wires that click on the binding that BaseDialog provides.
 */
package com.yc.travel.view

import android.content.Context
import com.special.core.dialog.BaseDialog
import com.yc.travel.R
import com.yc.travel.databinding.PromptDialog

class HintMessageDialog(mContext: Context) :
    BaseDialog<PromptDialog>(mContext, R.style.center_dialog, R.layout.dialog_message) {


    override fun initDataBinding() {
        binding.tvYes.setOnClickListener {
            dismiss()
        }
    }


}
