package com.yc.travel.fragment

import com.yc.travel.web.WebFragment

/**
 * The news tab: a [WebFragment] with its title bar ([full]) and its title. There is no menu in the
 * web screens, so showMenu changes nothing.
 */
object NewsFragment {
    @JvmStatic
    fun getInstance(url: String, full: Boolean, showMenu: Boolean, title: String?, showBack: Boolean) =
        WebFragment.getInstance(url, full, showBack, title)
}
