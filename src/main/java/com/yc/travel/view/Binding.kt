/*
 * Data-binding adapters that take a string resource name rather than an id. Each one resolves the
 * name through getResource and passes the result to LanguageManager. The result is set as the text
 * or hint of the view. Any exception is swallowed, so the view keeps its previous value.
 */
package com.yc.travel.view

import android.app.Application
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.Utils
import com.yc.travel.AppBarTitle
import com.yc.travel.utils.LanguageManager

@BindingAdapter("setText")
fun setText(itemView: TextView, resId: String?) {
    try {
        itemView.setText(LanguageManager.getValue(getResource(resId)))
    } catch (_: Exception) {
    }
}


@BindingAdapter("setHintText")
fun setHintText(itemView: TextView, resId: String?) {
    try {
        itemView.setHint(LanguageManager.getValue(getResource(resId)))
    } catch (_: Exception) {
    }
}



@BindingAdapter("setText")
fun setText(itemView: Button, resId: String?) {
    try {
        itemView.setText(LanguageManager.getValue(getResource(resId)))
    } catch (_: Exception) {
    }
}


/**
 * For AppBarTitle, the setText attribute fills the hint, not the text.
 */
@BindingAdapter("setText")
fun setText(itemView: AppBarTitle, resId: String?) {
    try {
        itemView.setHint(LanguageManager.getValue(getResource(resId)))
    } catch (_: Exception) {
    }
}


/**
 * Looks the name up among the app package's string resources; getIdentifier returns 0 when no
 * string of that name exists.
 */
fun getResource(res: String?): Int {
  val context: Application = Utils.getApp()
    return context.resources.getIdentifier(res, "string",context.packageName)
}
