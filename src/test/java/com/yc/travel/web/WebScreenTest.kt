/*
 * Tests the web screen through Robolectric's WebView shadow instead of a real renderer. Each test
 * builds the activity with a url extra, takes the platform WebView out of the bridge view and
 * inspects what the shadow recorded. Page calls go through the bridge's JavaScript interface as
 * the page would make them, and replies are read back from the last script the app evaluated. One
 * test switches language against its own stub server.
 */
package com.yc.travel.web

import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.activity.LoginMainActivity
import com.yc.travel.activity.NotifySetActivity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.solviza.argc.bridge.BridgeInterface
import com.solviza.argc.bridge.BridgeUtil
import com.solviza.argc.webview.ArgcBridgeWebView
import com.special.core.utils.SPUtils
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.utils.DataStore
import com.yc.travel.utils.LanguageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer
import java.io.File
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val url = "https://app.travel.example/61385a0d658e3e01b9debd90"
    private lateinit var activity: WebActivity
    private lateinit var sys: android.webkit.WebView
    private lateinit var page: ShadowWebView
    /**
     * Grows with each pageSends, so every call has its own id.
     */
    private var callbackId = 0

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Pops the next recorded start, so each call consumes one intent; the handler table relies on
     * that order.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun title() = activity.findViewById<TextView>(R.id.tv_title_hint).text.toString()

    private fun open(url: String) {
        activity = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        idle()
        // The bridge view wraps the platform WebView, and the shadow of that inner view holds the
        // loaded urls, clients and interfaces.
        sys = activity.findViewById<ArgcBridgeWebView>(R.id.web).view as android.webkit.WebView
        page = shadowOf(sys)
    }

    private fun offline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    /** The page's call through the bridge; the answer under its callbackId, null when none came */
    private fun pageSends(name: String, data: String? = null): String? {
        val id = "cb_${++callbackId}"
        (page.getJavascriptInterface(BridgeUtil.JS_INTERFACE) as BridgeInterface).send(name, data, id)
        idle()
        // The reply is a script call whose argument is a JSON message, so cutting up to the first
        // ( and after the last ) leaves the JSON. Only a message whose responseId equals this id
        // counts, so a handler that answers nothing yields null even when an older reply is still
        // the last script.
        val message = JSON.parseObject(page.lastEvaluatedJavascript?.substringAfter("(")?.substringBeforeLast(")") ?: "{}")
        return if (message.getString("responseId") == id) message.getString("responseData") else null
    }

    @Test
    fun pageLoadsWithItsCookies() {
        SPUtils.getInstance().put("SESSIONID", "s1")
        LanguageManager.saveLanguageCode("en")
        open(url)
        assertEquals(url, page.lastLoadedUrl)
        assertEquals("SESSIONID=s1; localization=en", CookieManager.getInstance().getCookie(url))
    }

    @Test
    fun offlineTheBundledPagesLoad() {
        offline()
        open("https://app.travel.example/")
        // The site root maps to a bundled no-network page, and a page path maps to the asset named
        // after its last segment.
        assertEquals("file:///android_asset/view/f40d3bb6684330889709a4e130f944cf.html", page.lastLoadedUrl)
        open(url)
        assertEquals("file:///android_asset/view/61385a0d658e3e01b9debd90.html", page.lastLoadedUrl)
        assertTrue(activity.assets.open("view/61385a0d658e3e01b9debd90.html").reader().readText().contains("<title>"))
    }

    @Test
    fun titleBarShowsThePageTitleAndAssetUrlsAreServedFromAssets() {
        open(url)
        page.webChromeClient.onReceivedTitle(sys, "Trip")
        assertEquals("Trip", title())
        // Requests to the android_asset host are answered from the app's assets rather than the
        // network.
        val response = page.webViewClient.shouldInterceptRequest(sys, "https://android_asset/view/f40d3bb6684330889709a4e130f944cf.html")
        assertTrue(response!!.data.reader().readText().contains("No network connection"))
    }

    @Test
    fun backGoesBackInThePageOrClosesAndLockHoldsIt() {
        open(url)
        page.setCanGoBack(true)
        activity.onBackPressed()
        idle()
        assertEquals(1, page.goBackInvocations)
        // While the page holds the lock, its onBack call does not go back in history. After
        // unlocking, back with no history finishes the screen.
        pageSends(lock, "true")
        pageSends(onBack)
        assertEquals(1, page.goBackInvocations)
        pageSends(lock, "false")
        page.setCanGoBack(false)
        activity.onBackPressed()
        idle()
        assertEquals(1, page.goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterRecreationTheLoadingDialogBelongsToTheNewScreen() {
        val controller = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup()
        fun pageStarts() = shadowOf(controller.get().findViewById<ArgcBridgeWebView>(R.id.web).view as android.webkit.WebView)
            .webViewClient.onPageStarted(null, url, null)
        pageStarts()
        // recreate() replaces the activity, so the dialog shown on the next page start must be
        // built on the new one. The dialog's context wraps the activity, hence the baseContext
        // check.
        controller.recreate()
        idle()
        pageStarts()
        assertSame(controller.get(), (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
    }

    @Test
    fun aScreenClosingWith999ReloadsThisPage() {
        open(url)
        val request = Intent(activity, WebActivity::class.java)
        activity.startActivityForResult(request, 999)
        // A result code of 999 from a screen started for a result makes this page reload once.
        shadowOf(activity).receiveResult(request, 999, null)
        assertEquals(1, page.reloadInvocations)
    }

    @Test
    fun payLinksGoToTheirAppsAndTheFileInputAnswersWithThePickedImage() {
        open(url)
        for (link in listOf("alipays://platformapi/startapp?appId=1", "weixin://wap/pay?prepayid=1")) {
            // Returning true keeps the WebView from loading the link; the screen instead starts an
            // intent carrying the link as its data.
            assertTrue(page.webViewClient.shouldOverrideUrlLoading(sys, link))
            assertEquals(Uri.parse(link), started()!!.data)
        }
        var answer: Array<Uri>? = null
        // The chooser opens the picture selector. Its result listener is a static on the selection
        // config, so calling it with one image answers the page with that path as a file Uri.
        assertTrue(page.webChromeClient.onShowFileChooser(sys, { answer = it }, Params()))
        assertEquals(PictureSelectorActivity::class.java.name, started()!!.component!!.className)
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = "/sdcard/DCIM/a.jpg" }))
        assertEquals(Uri.fromFile(File("/sdcard/DCIM/a.jpg")), answer!!.single())
    }

    @Test
    fun bridgeHandlersAnswerThePage() {
        open(url)
        SPUtils.getInstance().put("IS_LOGIN", true)
        LanguageManager.saveLanguage("lang-en-us")
        // name, data, answer, what it did
        val rows = listOf<Triple<String, String?, Pair<String?, () -> Boolean?>>>(
            Triple(isLogin, null, "true" to { null }),
            Triple(getVersion, null, "1.0.0" to { null }),
            Triple(toast, "hi", null to { ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString() == "hi" }),
            Triple(getBitmap, "img/a.png", "https://android_asset/img/a.png" to { null }),
            Triple(getLanguage, null, "lang-en-us" to { null }),
            Triple(setLanguageCode, "en", null to { LanguageManager.getLanguageCode() == "en" }),
            Triple(putLocalCache, """{"key":"k","value":"v"}""", null to { DataStore.get("k") == "v" }),
            Triple(getLocalCache, "k", "v" to { null }),
            Triple(switchNotice, "1", null to { SPUtils.getInstance().getBoolean("SWITCH_NOTICE", false) }),
            Triple(scan, null, null to { started()!!.component?.className == LicensePlateActivity::class.java.name }),
            Triple(openPage, "notice", null to { started()!!.component?.className == NotifySetActivity::class.java.name }),
            Triple(setTitle, "Trip", null to { title() == "Trip" }),
            Triple(jumpUrl, "https://app.travel.example/b", null to { started()!!.getStringExtra("url") == "https://app.travel.example/b" }),
            Triple(update, null, null to { started()!!.data == Uri.parse("market://details?id=com.yc.travel") }),
            Triple(reload, null, null to { shadowOf(activity).resultCode == 999 && !activity.isFinishing }),
            Triple(finishNew, null, null to { shadowOf(activity).resultCode == 999 && activity.isFinishing }),
        )
        // Each row compares the bridge's answer, which is null when none came, then runs its
        // side-effect check, where null means nothing to check. Rows run in order on one screen,
        // so each started() pops the intent of its own row.
        for ((name, data, expected) in rows) {
            assertEquals(name, expected.first, pageSends(name, data))
            assertTrue(name, expected.second() ?: true)
        }
        // finish and logout end the screen, so each gets a fresh one; logout must also clear
        // IS_LOGIN and open the login hub.
        open(url)
        pageSends(finish)
        assertTrue(activity.isFinishing)
        open(url)
        pageSends(logout)
        assertTrue(!SPUtils.getInstance().getBoolean("IS_LOGIN", false))
        assertEquals(LoginMainActivity::class.java.name, started()!!.component?.className)
    }

    @Test
    fun setLanguageSavesItFetchesItsPackageAndRestartsAtMain() {
        val server = StubServer(0, Path.of("stubs/server"))
        // The language package is fetched from travel.baseUrl, so it points at a local stub server
        // here and is restored afterwards.
        System.setProperty("travel.baseUrl", server.baseUrl())
        try {
            open(url)
            pageSends(setLanguage, "lang-en-us")
            assertEquals("lang-en-us", LanguageManager.getLanguage())
            var next: Intent? = null
            for (i in 0..50) {
                // The fetch runs off the main thread, so the loop sleeps and idles up to 51 times,
                // about five seconds, until a start appears.
                next = started() ?: null.also { Thread.sleep(100); idle() }
                if (next != null) break
            }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        } finally {
            System.setProperty("travel.baseUrl", System.getProperty("test.baseUrl"))
            server.stop()
        }
    }

    private class Params : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent? = null
    }
}
