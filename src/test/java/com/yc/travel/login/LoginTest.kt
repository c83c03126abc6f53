/*
 * Signs in through the login screen's fields, using accounts made with account(), and checks the
 * three outcomes. With no bound vehicle, the plate screen opens with a session id stored but
 * IS_LOGIN left unset. With a bound vehicle, the main screen opens on a cleared task with IS_LOGIN
 * set. A wrong password only shows the server's message. The screen's links are checked for the
 * extras they pass.
 */
package com.yc.travel.login

import android.content.Intent
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.utils.SPUtils
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.activity.LoginActivity
import com.yc.travel.activity.RegisterActivity
import com.yc.travel.api.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class LoginTest : ServerTest() {
    /**
     * Each call starts a fresh screen. The answer comes back later from the server, so callers
     * read it through assertStarted or toastAfter, which poll.
     */
    private fun login(phone: String, pwd: String): LoginActivity {
        val activity = start<LoginActivity>()
        type(activity.findViewById(R.id.et_phone), phone)
        type(activity.findViewById(R.id.et_pwd), pwd)
        tap(activity.findViewById(R.id.tv_login))
        return activity
    }

    @Test
    fun signInWithoutAVehicleOpensThePlateScreenAndKeepsTheSession() {
        account("13800000001", "secret1")
        login("13800000001", "secret1")
        assertStarted(LicensePlateActivity::class.java)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loading dialog closes on success
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false))
        assertNotEquals("", SPUtils.getInstance().getString("SESSIONID"))
    }

    @Test
    fun signInWithAVehicleGoesToMainWithTheTaskCleared() {
        account("13800000002", "secret2")
        // Binds plate CAR-2 through the API before the screen signs in, relying on account()
        // having left the client signed in, so the sign-in finds a vehicle.
        runBlocking { assertEquals(200, HttpRequest.getService(ApiService::class.java).boundVehicle("CAR-2", null, null).data()!!.code) }
        login("13800000002", "secret2")
        val intent = assertStarted(MainActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN", false))
    }

    @Test
    fun aWrongPasswordOnlyShowsTheServersAnswer() {
        account("13800000003", "secret3")
        login("13800000003", "other")
        assertEquals("wrong password", toastAfter())
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false))
    }

    @Test
    fun linksOpenRegisterResetAndGuestMode() {
        val activity = start<LoginActivity>()
        tap(activity.findViewById(R.id.tv_register))
        // The default is true for register and false for reset, so each assertion fails when the
        // extra is missing instead of passing on the default.
        assertFalse(assertStarted(RegisterActivity::class.java).getBooleanExtra("isResetPwd", true))
        tap(activity.findViewById(R.id.tv_reset))
        assertTrue(assertStarted(RegisterActivity::class.java).getBooleanExtra("isResetPwd", false))
        tap(activity.findViewById(R.id.tv_experience))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, assertStarted(MainActivity::class.java).flags)
    }
}
