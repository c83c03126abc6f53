/*
 * Covers the US sign-in screen, which takes a one-time code instead of a password. The helper
 * types an account, requests a code, waits until the stub server has recorded one, ticks the
 * agreement and submits it. Phone sign-in carries the area code picked in the wheel dialog, and
 * mail sign-in hides the area code. Nothing is submitted before the agreement is ticked.
 */
package com.yc.travel.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.yc.travel.R
import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.activity.LoginUsActivity
import com.yc.travel.fragment.AreaFragmentDialog
import com.yc.travel.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginUsTest : ServerTest() {
    private fun LoginUsActivity.signIn(account: String) {
        type(findViewById(R.id.et_account), account)
        tap(findViewById(R.id.tv_hint))
        waitFor { server.lastCode(account) != null }
        // The first child of the agreement row is the tick control; without it, commit only shows
        // a toast, as the third test checks.
        tap(findViewById<ViewGroup>(R.id.ll_protocol).getChildAt(0))
        type(findViewById(R.id.et_verification_code), server.lastCode(account))
        tap(findViewById(R.id.tv_commit))
    }

    @Test
    fun phoneSignInWithThePickedAreaCode() {
        val activity = start<LoginUsActivity>()
        tap(activity.findViewById(R.id.tv_area))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AreaFragmentDialog>().single()
        // Item 1 of the wheel is expected to read +86 once confirmed.
        dialog.requireView().findViewById<WheelView>(R.id.wheelView).currentItem = 1
        tap(dialog.requireView().findViewById(R.id.tv_confirm))
        assertEquals("+86", activity.findViewById<TextView>(R.id.tv_area).text.toString())
        activity.signIn("2025550101")
        assertStarted(LicensePlateActivity::class.java) // 208: no vehicle yet
    }

    @Test
    fun mailSignInHidesTheAreaCode() {
        val activity = start<LoginUsActivity>()
        tap(activity.findViewById(R.id.tv_mail))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_area).visibility)
        activity.signIn("rider@example.com")
        assertStarted(LicensePlateActivity::class.java)
    }

    @Test
    fun nothingIsSentUntilTheAgreementIsTickedAndItsLinkOpensThePolicy() {
        val activity = start<LoginUsActivity>()
        tap(activity.findViewById(R.id.tv_commit))
        assertEquals(activity.getString(R.string.please_tick_and_read_carefully), toastAfter())
        tap(activity.findViewById(R.id.tv_protocol))
        assertEquals("https://app.terms-host.example/6141cb021d683713d4bf3b8b", assertStarted(WebActivity::class.java).getStringExtra("url"))
    }
}
