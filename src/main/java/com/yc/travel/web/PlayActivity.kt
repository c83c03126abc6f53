/*
 * Container activity that lazily shows a PlayFragment built from the intent extras and sends back
 * presses to WebViewModel.
 */
package com.yc.travel.web

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.special.core.activity.ContainerActivity

@Deprecated("不用了")
class PlayActivity : ContainerActivity() {
    private val vm:WebViewModel by viewModels()

    override fun createFragment(): Fragment {
        return fragment
    }

    protected val fragment: WebFragment by lazy { PlayFragment.getInstance(intent.extras) }
    override fun onBackPressed() {
        // super is not called, so back does not close the activity here.
        vm.backPressed()
    }
}
