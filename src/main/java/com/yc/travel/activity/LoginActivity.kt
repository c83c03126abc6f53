package com.yc.travel.activity

import android.os.Bundle
import com.special.core.activity.BaseActivity
import com.yc.travel.R
import com.yc.travel.databinding.LoginBinding
import com.yc.travel.utils.LanguageManager
import com.yc.travel.viewmodel.LoginViewModel

/**
 * The second constructor argument is 26 here and 0 in MainActivity; its meaning lives in
 * BaseActivity.
 */
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>(R.layout.activity_login, 26) {
    override fun initView(savedInstanceState: Bundle?) {
        // The title is taken from LanguageManager rather than set in the layout.
        binding.appbar.setTitle(LanguageManager.getValue(R.string.login))
    }
}
