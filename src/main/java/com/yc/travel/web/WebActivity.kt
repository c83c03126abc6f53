/*
 * Hosts a WebFragment built from the intent extras and hands system back presses to WebViewModel
 * instead of finishing.
 */
package com.yc.travel.web

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.special.core.activity.ContainerActivity

class WebActivity : ContainerActivity() {
    private val vm: WebViewModel by viewModels()

    override fun createFragment(): Fragment = fragment

    protected val fragment by lazy {
        WebFragment.getInstance(intent.extras)
    }

    override fun onBackPressed() {
        vm.backPressed()
    }
}
