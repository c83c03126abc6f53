/*
 * A loading dialog that shows the base loading layout on a transparent window. Neither the back
 * key nor a touch outside can close it, so the code that shows it must also dismiss it.
 */
package com.yc.travel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.yc.travel.R

/**
 * 加载中对话框，App通过DialogCreator交给BaseActivity/BaseFragment使用
 */
class CommonProcessDialog(context: Context) : Dialog(context, R.style.loading_dialog) {
    init {
        setContentView(R.layout.base_loading_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
