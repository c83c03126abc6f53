/*
 * Runs the launch screen. The user must first agree in a consent dialog, and the agreement is
 * saved so later launches skip the dialog. After that, init() picks the next screen. When online,
 * the guide page opens after 2000 ms. When offline, a logged-in user goes straight to the main
 * screen and anyone else sees a toast. A network listener re-runs initView on every connectivity
 * change, so the decision is taken again when the network changes. The listener is registered once
 * and removed in onDestroy along with any pending guide-page launch.
 */
package com.yc.travel.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.special.core.activity.BaseActivity
import com.special.core.utils.SPUtils
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.databinding.StartPage
import com.yc.travel.dialog.SplashAgreeDialog
import com.yc.travel.utils.LanguageManager
import com.yc.travel.utils.SdkUtils
import com.yc.travel.viewmodel.StartPageViewModel

class StartPageActivity : BaseActivity<StartPage, StartPageViewModel>(R.layout.activity_start_page, 0) {
    override fun initView(savedInstanceState: Bundle?) {
        // The listener callbacks call initView again, so this check keeps the same listener from
        // being registered more than once.
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(networkStatusChangedListener))
            NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener)

        // The flag is only written after the positive button is tapped, so until then every launch
        // shows the consent dialog.
        if (SPUtils.getInstance().getBoolean("SPLASH_AGREE", false)) {
            init()
        } else {
            val listener = DialogInterface.OnClickListener { _, position ->
                if (position == DialogInterface.BUTTON_POSITIVE) {
                    // On this path the SDK starts only after consent, and the flag is saved after
                    // init() has already run.
                    SdkUtils.instance.init()
                    init()
                    SPUtils.getInstance().put("SPLASH_AGREE", true)
                } else {
                    // Any button other than the positive one, such as the negative button, closes
                    // the launch screen.
                    finish()
                }
            }
            // A dialog already showing (restored after recreation, or shown before a network
            // change) gets this listener instead of a second dialog.
            val shown = supportFragmentManager.findFragmentByTag("splashDialog") as SplashAgreeDialog?
            if (shown != null) {
                shown.listener = listener
            } else {
                SplashAgreeDialog.newInstance().show(supportFragmentManager, "splashDialog", listener)
            }
        }
    }

    /**
     * One Runnable instance is kept in a field so that removeCallbacks can find the exact same
     * object that postDelayed queued.
     */
    private val openGuidePage = Runnable {
        startActivity(Intent(this, GuidePageActivity::class.java))
        finish()
    }

    private fun init() {
        if (NetworkUtils.isConnected()) {
            // The callback passed to cache is empty, so the guide page opens on the timer whatever
            // the cache call returns.
            viewModel.cache {}
            // While connected, the splash stays up for 2000 ms before the guide page opens; a
            // launch still pending is replaced, so one guide page opens.
            binding.root.removeCallbacks(openGuidePage)
            binding.root.postDelayed(openGuidePage, 2000)
        } else {
            // Offline and not logged in, the screen stays up showing the toast. For example, when
            // the network returns, onConnected calls initView, init takes the connected branch,
            // and the guide page opens 2000 ms later.
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                ToastUtils.showShort(LanguageManager.getValue(R.string.argclib_http_net_error_hint))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending launch here stops the guide page from opening after this activity
        // has been destroyed.
        binding.root.removeCallbacks(openGuidePage)
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(networkStatusChangedListener))
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener)
    }

    /**
     * Both callbacks run the same flow. A disconnect leads init to its offline branch, and a
     * reconnect schedules the guide page again.
     */
    val networkStatusChangedListener =
        object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                initView(null)
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                initView(null)
            }
        }
}
