/*
 * Checks where each entry of the login hub leads. Once the language code en-us is set through the
 * web handler, the hub hides registration and its sign-in goes to the US screen.
 */
package com.yc.travel.login

import android.view.View
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.activity.LoginActivity
import com.yc.travel.activity.LoginMainActivity
import com.yc.travel.activity.LoginUsActivity
import com.yc.travel.activity.RegisterActivity
import com.yc.travel.web.SetLanguageCodeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoginMainTest : ServerTest() {
    @Test
    fun hubOpensLoginRegisterOrTheGuestMainScreen() {
        val activity = start<LoginMainActivity>()
        tap(activity.findViewById(R.id.tv_login))
        assertStarted(LoginActivity::class.java)
        tap(activity.findViewById(R.id.tv_register))
        // The hub's register entry starts the register screen with no extras at all, while the
        // login screen's links pass isResetPwd.
        assertNull(assertStarted(RegisterActivity::class.java).extras) // register mode
        tap(activity.findViewById(R.id.tv_tourists))
        assertStarted(MainActivity::class.java)
    }

    @Test
    fun afterThePageSetsEnUsTheHubOffersOnlyTheUsSignIn() {
        SetLanguageCodeHandler().hand("en-us", null)
        val activity = start<LoginMainActivity>()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_register).visibility)
        tap(activity.findViewById(R.id.tv_login))
        assertStarted(LoginUsActivity::class.java)
    }
}
