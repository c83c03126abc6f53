package com.yc.travel.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.imyyq.mvvm.http.HttpRequest
import com.special.core.utils.SPUtils
import com.yc.travel.api.ApiService
import com.yc.travel.utils.LanguageManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.nio.file.Path

/** The stand-in server on a free port as the app's base URL; location granted; helpers for taps and answers. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    lateinit var server: StubServer
    val app get() = RuntimeEnvironment.getApplication()

    open fun dataDir(): Path = Path.of("stubs/server")

    @Before
    fun startServer() {
        server = StubServer(0, dataDir())
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, server.baseUrl())
        SPUtils.getInstance().remove("IS_LOGIN") // SPUtils keeps its instances from test to test
        // and LanguageManager the package it read last: start with no language chosen
        SPUtils.getInstance("language_user_sp").apply { remove("language_list"); remove("language_code") }
        LanguageManager.setLanguageList(null)
        forgetLastClick()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stopServer() {
        server.stop()
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, System.getProperty("test.baseUrl"))
    }

    inline fun <reified A : Activity> start(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** Runs the main looper until cond holds: the server answers on another thread. */
    fun waitFor(cond: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** A tap spaced from the one before, so a woven @SingleClick lets it through too. */
    fun tap(v: View) {
        val wait = lastTap + 700 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        lastTap = System.currentTimeMillis()
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(v: TextView, text: String) {
        v.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity started, waiting for the server's answer. */
    fun next(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    fun assertStarted(cls: Class<*>, intent: Intent = next()) = intent.also { assertEquals(cls.name, it.component?.className) }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    fun toastAfter(): String {
        waitFor { ShadowToast.getLatestToast() != null }
        fun text(v: View?): String? = if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        return text(ShadowToast.getLatestToast().view) ?: ShadowToast.getTextOfLatestToast() ?: ""
    }

    /** An account made through the app's own ApiService, signed in (register signs in). */
    fun account(phone: String, pwd: String) = runBlocking {
        val api = HttpRequest.getService(ApiService::class.java)
        api.getVerificationCode(phone, "+86")
        assertEquals(200, api.register(phone, server.lastCode(phone), pwd, "", "", "", "Android").data()!!.code)
    }

    companion object {
        var lastTap = 0L
    }
}

/** @SingleClick keeps its last click time in a static, which outlives the test's clock: start each test afresh. */
fun forgetLastClick() = com.solviza.argc.common.aop.aspect.SingleClickAspect::class.java
    .getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
