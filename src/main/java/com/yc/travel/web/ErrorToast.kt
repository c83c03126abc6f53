/*
 * A private function object that shows the message as a short toast and ignores the code.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.ToastUtils

private object ErrorToast : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        ToastUtils.showShort(msg)
    }
}
