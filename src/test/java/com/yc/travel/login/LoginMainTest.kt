package com.yc.travel.login

import androidx.lifecycle.ViewModelProvider
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.activity.LoginActivity
import com.yc.travel.activity.LoginMainActivity
import com.yc.travel.activity.LoginUsActivity
import com.yc.travel.activity.RegisterActivity
import com.yc.travel.viewmodel.ExperienceViewModel
import org.junit.Assert.assertNull
import org.junit.Test

class LoginMainTest : ServerTest() {
    @Test
    fun hubOpensLoginRegisterOrTheGuestMainScreenAndTheUsSignInWhenIsUs() {
        val activity = start<LoginMainActivity>()
        tap(activity.findViewById(R.id.tv_login))
        assertStarted(LoginActivity::class.java)
        tap(activity.findViewById(R.id.tv_register))
        assertNull(assertStarted(RegisterActivity::class.java).extras) // register mode
        tap(activity.findViewById(R.id.tv_tourists))
        assertStarted(MainActivity::class.java)

        ViewModelProvider(activity).get(ExperienceViewModel::class.java).isUs.set(true)
        tap(activity.findViewById(R.id.tv_login))
        assertStarted(LoginUsActivity::class.java)
    }
}
