/*
 * Shows a dialog with the given rationale text and runs the supplied action only when the user
 * presses confirm. The title and button labels come from LanguageManager.
 */
package com.yc.travel.utils

import android.app.Activity
import android.content.DialogInterface
import com.solviza.argc.common.dialog.CommonDialog
import com.yc.travel.R

fun alertRational(
    rational: String?,
    reqActivity: Activity,
    function: () -> Unit
) {
    val dialog = CommonDialog(reqActivity)
        .setTitle(LanguageManager.getValue(R.string.base_tips))
        .setMessage(rational)
        .setButton(DialogInterface.BUTTON_POSITIVE, LanguageManager.getValue(R.string.confirm))
        .setButton(DialogInterface.BUTTON_NEGATIVE, LanguageManager.getValue(R.string.cancel))
        .setOnClickListener { _, i ->
            if (DialogInterface.BUTTON_POSITIVE == i) {
                function()
            }
        }
    // Back presses and outside taps cannot close it, so the user must pick confirm or cancel.
    dialog.setCancelable(false)
    dialog.show()
}
