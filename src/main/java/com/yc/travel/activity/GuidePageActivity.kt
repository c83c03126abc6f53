/*
 * Shows a guide banner of images from the view model, with a circle indicator and no auto loop.
 * Leaving the guide happens either when the user taps tv or at once if the loaded data is empty.
 * In both cases the user goes to the main screen or the login screen, and this activity is
 * finished.
 */
package com.yc.travel.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.special.core.activity.BaseActivity
import com.special.core.app.GlobalConfig
import com.special.core.utils.SPUtils
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.adapter.ImageAdapter
import com.yc.travel.databinding.GuidePage
import com.yc.travel.viewmodel.GuidePageViewModel
import com.youth.banner.indicator.CircleIndicator

class GuidePageActivity : BaseActivity<GuidePage, GuidePageViewModel>(R.layout.activity_guide_page, 0) {
    override fun initView(savedInstanceState: Bundle?) {
        GlobalConfig.ImageView.setPlaceholderRes(R.drawable.splash_bg)
        binding.banner.apply {
            addBannerLifecycleObserver(this@GuidePageActivity)
                .setIndicator(CircleIndicator(this@GuidePageActivity))
            isAutoLoop(false)
        }

        binding.tv.setOnClickListener { initPage() }

        viewModel.data.observe(this) {
            // An empty result skips the guide entirely instead of showing an empty banner.
            if (ObjectUtils.isEmpty(it)) {
                initPage()
            } else {
                binding.banner.setAdapter(ImageAdapter(it))
            }
        }
    }

    private fun initPage() {
        // The stored IS_LOGIN flag decides the target; a missing key counts as false and leads to
        // login. finish() keeps the guide off the back stack.
        startActivity(if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) Intent(this, MainActivity::class.java)
        else Intent(this, LoginMainActivity::class.java))
        finish()
    }
}
