package com.yc.travel.fragment

import com.yc.travel.web.WebFragment

/**
 * The news tab: a [WebFragment] with its title bar ([full]) and its title, and a view model of its
 * own rather than the one the other tabs share, so that the News page's back, lock and setTitle act
 * on this tab alone. There is no menu in the web screens, so showMenu changes nothing.
 */
class NewsFragment : WebFragment(false) {
    companion object {
        @JvmStatic
        fun getInstance(url: String, full: Boolean, showMenu: Boolean, title: String?, showBack: Boolean) =
            NewsFragment().apply { arguments = WebFragment.getInstance(url, full, showBack, title).arguments }
    }
}
