package com.yc.travel.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText

/**
 * 设置EditText的提示文字大小
 * @param editText 要设置提示文字的输入框
 */
fun setHint(
    editText: EditText
) {
    // 新建一个可以添加属性的文本对象
    val ss = SpannableString(editText.hint)
    // 新建一个属性对象,设置文字的大小
    val ass = AbsoluteSizeSpan(16, true)
    // 附加属性到文本
    ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // 设置hint
    editText.hint = SpannedString(ss);
}
