package com.yc.travel.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.yc.travel.web.WebFragment
import com.yc.travel.web.WebViewModel

/**
 * The news tab: a [WebFragment] with its title bar ([full]) and its title, and a view model of its
 * own rather than the one the other tabs share, so that the News page's back, lock and setTitle act
 * on this tab alone. There is no menu in the web screens, so showMenu changes nothing.
 */
class NewsFragment : WebFragment(false) {

    // The view model type is read from the direct superclass's type arguments, and WebFragment has none.
    override fun initViewModel(viewModelStoreOwner: ViewModelStoreOwner): WebViewModel =
        ViewModelProvider(viewModelStoreOwner)[WebViewModel::class.java].also { it.mBundle = bundle }

    companion object {
        @JvmStatic
        fun getInstance(url: String, full: Boolean, showMenu: Boolean, title: String?, showBack: Boolean) =
            NewsFragment().apply { arguments = WebFragment.getInstance(url, full, showBack, title).arguments }
    }
}
