package com.yc.travel.activity

import android.os.Bundle
import com.special.core.BR
import com.special.core.activity.BaseActivity
import com.yc.travel.R
import com.yc.travel.databinding.LoginBinding
import com.yc.travel.utils.LanguageManager
import com.yc.travel.viewmodel.LoginViewModel

/**
 * The view model is bound to the layout's viewModel variable (BR.viewModel); MainActivity passes 0
 * and binds none.
 */
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>(R.layout.activity_login, BR.viewModel) {
    override fun initView(savedInstanceState: Bundle?) {
        // The title is taken from LanguageManager rather than set in the layout.
        binding.appbar.setTitle(LanguageManager.getValue(R.string.login))
    }
}
