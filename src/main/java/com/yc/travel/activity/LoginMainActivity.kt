/*
 * Entry screen offering sign-in, register or a guest experience. The activity itself is the click
 * listener passed to the binding. isUs is set from the device language at start, before any click,
 * and decides which sign-in screen the login button opens. Guest entry is handed to the view
 * model.
 */
package com.yc.travel.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.solviza.argc.common.aop.annotation.SingleClick
import com.special.core.BR
import com.special.core.activity.BaseActivity
import com.yc.travel.R
import com.yc.travel.databinding.LoginMain
import com.yc.travel.utils.LanguageUtils
import com.yc.travel.viewmodel.ExperienceViewModel

class LoginMainActivity : BaseActivity<LoginMain, ExperienceViewModel>(R.layout.activity_login_main, BR.viewModel), View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        binding.setOnClick(this)
        viewModel.isUs.set(LanguageUtils.localLanguageUs())
    }

    @SingleClick
    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            // The US sign-in (by code, which also opens the account, hence no register button) when isUs.
            R.id.tv_login -> ActivityUtils.startActivity(if (viewModel.isUs.get() == true) LoginUsActivity::class.java else LoginActivity::class.java)
            R.id.tv_register -> ActivityUtils.startActivity(RegisterActivity::class.java)
            R.id.tv_tourists -> viewModel.goExperience()
        }
    }
}
