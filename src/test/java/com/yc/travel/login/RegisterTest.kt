/*
 * Exercises the register screen in both modes, chosen by the isResetPwd extra. Helpers request a
 * code, read it back from the stub server, fill the code and both password fields, and tick the
 * agreement row's first child. The tests cover the sixty-second countdown on the looper's clock, a
 * single location explanation, and registration with the city taken from the location. They also
 * check the order of the input checks, and that a reset returns to login with the new password
 * accepted.
 */
package com.yc.travel.login

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.imyyq.mvvm.http.HttpRequest
import com.tencent.map.geolocation.TencentLocationManager
import com.yc.travel.R
import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.activity.LoginActivity
import com.yc.travel.activity.RegisterActivity
import com.yc.travel.api.ApiService
import com.yc.travel.viewmodel.RegisterViewModel
import com.yc.travel.web.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class RegisterTest : ServerTest() {
    private fun open(reset: Boolean = false) = start<RegisterActivity>(Intent(app, RegisterActivity::class.java).putExtra("isResetPwd", reset))

    /**
     * Waits on the server, not the screen: the code exists only once the request has reached it,
     * and the returned code is what fill() types.
     */
    private fun RegisterActivity.sendCode(phone: String): String {
        type(findViewById(R.id.tv_phone), phone)
        tap(findViewById(R.id.tv_hint))
        waitFor { server.lastCode(phone) != null }
        return server.lastCode(phone)
    }

    private fun RegisterActivity.fill(code: String, pwd: String, pwd2: String = pwd) {
        type(findViewById(R.id.et_verification_code), code)
        type(findViewById(R.id.et_pwd), pwd)
        type(findViewById(R.id.et_pwd2), pwd2)
    }

    private fun RegisterActivity.tick() = tap(findViewById<ViewGroup>(R.id.ll_protocol).getChildAt(0))

    @Test
    fun theCodeButtonCountsDownSixtySecondsThenOffersTheCodeAgain() {
        val activity = open()
        activity.sendCode("13800000020")
        val hint = activity.findViewById<TextView>(R.id.tv_hint)
        waitFor { hint.text == "60s" }
        assertFalse(hint.isEnabled)
        // Moving the looper's clock 61 seconds past the first 60s label runs every pending
        // countdown tick, so the button shows its label again and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(activity.getString(R.string.get_verification_code), hint.text)
        assertTrue(hint.isEnabled)
    }

    @Test
    fun withoutLocationTheExplanationIsOfferedOnceNotOnEveryResume() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Built directly rather than with start() so the controller can pause and resume it. The
        // first dialog is dismissed, so any dialog shown on resume would raise the count above 1.
        val controller = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        ShadowDialog.getLatestDialog().dismiss()
        controller.pause().resume()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun registerTakesProvinceAndCityFromTheLocationAndOpensThePlateScreen() {
        TencentLocationManager.setUserAgreePrivacy(true)
        // The location library is given a fixed point and names, and the view model's address is
        // awaited before the form is filled.
        TencentLocationManager.setLocation(22.54, 114.06, "Guangdong", "Shenzhen")
        val activity = open()
        val vm = ViewModelProvider(activity).get(RegisterViewModel::class.java)
        waitFor { vm.address.value != null }
        assertEquals("Shenzhen", vm.address.value!!.city)
        activity.fill(activity.sendCode("13800000021"), "secret21")
        activity.tick()
        assertTrue(activity.findViewById<View>(R.id.tv_commit).isEnabled)
        tap(activity.findViewById(R.id.tv_commit))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, assertStarted(LicensePlateActivity::class.java).flags)
    }

    @Test
    fun inputChecksAndTheAgreementLink() {
        val activity = open()
        // The checks run in a fixed order: the agreement first, then matching passwords, then the
        // server's verdict on the code, so each correction reveals the next message.
        activity.fill(activity.sendCode("13800000022"), "secret22", "other")
        tap(activity.findViewById(R.id.tv_commit))
        assertEquals(activity.getString(R.string.please_tick_and_read_carefully), toastAfter())
        activity.tick()
        tap(activity.findViewById(R.id.tv_commit))
        assertEquals(activity.getString(R.string.the_two_passwords_are_inconsistent), toastAfter())
        activity.fill("000000", "secret22")
        tap(activity.findViewById(R.id.tv_commit))
        // The server answers asynchronously, so the latest toast is polled until the server's
        // message replaces the previous one.
        waitFor { toastAfter() == "wrong verification code" }

        tap(activity.findViewById(R.id.tv_protocol))
        assertEquals("https://docs.example/6141d3ba3f6260162ec7d13a", assertStarted(WebActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun resetSetsANewPasswordAndGoesToLogin() {
        account("13800000023", "old23")
        val activity = open(reset = true)
        // In reset mode the agreement row is hidden, so no tick is needed before commit.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_protocol).visibility)
        activity.fill(activity.sendCode("13800000023"), "new23")
        tap(activity.findViewById(R.id.tv_commit))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, assertStarted(LoginActivity::class.java).flags)
        runBlocking { assertEquals(205, HttpRequest.getService(ApiService::class.java).login("13800000023", "new23", "", "Android").data()!!.code) }
    }
}
