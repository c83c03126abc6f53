/*
 * Runs the app's device-facing features end to end in Robolectric against one StubServer shared by
 * the class: QR binding, location for the page, the Bluetooth bridge handlers, push registration
 * and messages, notification switches and the language package. setUp points HttpRequest at the
 * server through a system property and the @After method restores test.baseUrl. Page calls go
 * through pageSends, which plays the page through the WebView shadow's JavaScript interface.
 * Server results are awaited with waitFor, which both advances the looper and sleeps, so work
 * finishing on other threads is waited for as well.
 */
package com.yc.travel.devices

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.imyyq.mvvm.http.HttpRequest
import com.inuker.bluetooth.library.SimulatedPeripheral
import com.solviza.argc.bridge.BridgeInterface
import com.solviza.argc.bridge.BridgeUtil
import com.solviza.argc.webview.ArgcBridgeWebView
import com.special.core.utils.SPUtils
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.activity.LicensePlateActivity
import com.yc.travel.activity.LoginMainActivity
import com.yc.travel.activity.NotifySetActivity
import com.yc.travel.api.ApiService
import com.yc.travel.bean.BluetoothMsg
import com.yc.travel.bean.Notice
import com.yc.travel.dialog.MessageDialog
import com.yc.travel.utils.LanguageManager
import com.yc.travel.utils.LanguageUtils
import com.yc.travel.utils.SdkUtils
import com.yc.travel.view.HintMessageDialog
import com.yc.travel.viewmodel.NotifySetViewModel
import com.yc.travel.viewmodel.StartPageViewModel
import com.yc.travel.web.*
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.lang.ref.SoftReference
import java.nio.file.Path
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    companion object {
        /** One server for the class: the app's singletons keep the services they made first. */
        val server by lazy { StubServer(0, Path.of("stubs/server")) }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, server.baseUrl())
        com.yc.travel.login.forgetLastClick()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TencentLocationManager.setUserAgreePrivacy(true)
        // The set fix is what getLocationAnswersThePageWithTheFix expects back: latitude 31.23 and
        // an address of the two names joined, ShanghaiHuangpu.
        TencentLocationManager.setLocation(31.23, 121.47, "Shanghai", "Huangpu")
    }

    @After
    fun resetBaseUrl() {
        // Restores the base URL other test classes use, read from test.baseUrl.
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, System.getProperty("test.baseUrl"))
    }

    @Test
    fun scannedQrFillsTheCodeAndConfirmBindsIt() {
        signIn()
        val activity = Robolectric.buildActivity(LicensePlateActivity::class.java).setup().get()
        // surfaceCreated is called directly with the preview view's holder before any frame is
        // set.
        activity.surfaceCreated(activity.findViewById<SurfaceView>(R.id.preview_view).holder)
        activity.cameraManager.setFrame(qr("https://travel.example/bind?vcu=VC-1234&x=1"))
        idle()
        // The QR carries a whole URL; only its vcu query value, VC-1234, ends up in the input
        // field.
        assertEquals("VC-1234", activity.findViewById<EditText>(R.id.tv_input).text.toString())

        activity.findViewById<View>(R.id.flashLightLayout).performClick()
        idle()
        assertTrue(activity.findViewById<ImageView>(R.id.flashLightIv).isSelected)

        Thread.sleep(700) // @SingleClick drops a second tap within 600 ms of the first
        activity.findViewById<View>(R.id.tv_helper).performClick()
        // tv_helper shows a HintMessageDialog; its tv_yes button dismisses it.
        val help = ShadowDialog.getLatestDialog() as HintMessageDialog
        help.findViewById<View>(R.id.tv_yes)!!.performClick()
        assertFalse(help.isShowing)
        idle()

        Thread.sleep(700)
        activity.findViewById<View>(R.id.tv_login).performClick()
        // tv_login binds over HTTP; success shows as IS_LOGIN turning true, after which
        // MainActivity is the next started activity.
        waitFor { SPUtils.getInstance().getBoolean("IS_LOGIN", false) }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun getLocationAnswersThePageWithTheFix() {
        val web = ArgcBridgeWebView(app)
        // Hooking this web view and a fresh WebViewModel into the default router makes getLocation
        // answer through this view.
        WebJsBridgeRouter.getRouter("default")!!.setArgcBridgeWebView(SoftReference(web), WebViewModel())
        val answer = pageSends(web, getLocation, "")
        // The fix travels as JSON inside a string in the script, so its quotes appear escaped in
        // the text searched.
        assertTrue(answer, answer.contains("""\"latitude\":31.23""") && answer.contains("""\"address\":\"ShanghaiHuangpu\""""))
    }

    @Test
    fun bluetoothSearchConnectWriteAndNotify() {
        val mac = "AA:BB:CC:DD:EE:01"
        val svc = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val w = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
        val n = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
        SimulatedPeripheral.clear()
        // After echo(svc, w, n), the test expects a write to w to come back as a notification on n
        // carrying the same hex value.
        val watch = SimulatedPeripheral.add(mac, "Watch", -60, byteArrayOf(6, 9, 'W'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'c'.code.toByte(), 'h'.code.toByte()))
            .echo(svc, w, n)
        val web = ArgcBridgeWebView(app)
        web.mBridgeHandler.apply {
            register(isBluetoothOpened, String::class.java, IsBluetoothOpenedHandler())
            register(getBluetoothDevices, String::class.java, GetBluetoothDevicesHandler(web))
            register(connectBluetooth, String::class.java, ConnectBluetoothHandler())
            register(writeBluetooth, BluetoothMsg::class.java, WriteBluetoothHandler())
            register(notifyBluetooth, BluetoothMsg::class.java, NotifyBluetoothHandler(web))
            register(notifyBluetoothClose, BluetoothMsg::class.java, NotifyBluetoothCloseHandler())
        }
        assertTrue(pageSends(web, isBluetoothOpened, "").contains(""""responseData":"true""""))
        val found = pageSends(web, getBluetoothDevices, "")
        // The devices come back as a native call to the page's getBluetoothDevice handler, not as
        // a reply, and that call must name Watch.
        assertTrue(found, found.contains(""""handlerName":"getBluetoothDevice"""") && found.contains("""\"name\":\"Watch\"""") && found.contains("""\"value\":\"Watch\""""))
        // connect takes the bare MAC as data; responseData 0 is read as success here and for
        // notify and close.
        assertTrue(pageSends(web, connectBluetooth, mac).contains(""""responseData":"0""""))
        val msg = """{"mac":"$mac","serviceUUID":"$svc","characterUUID":"%s","value":"%s"}"""
        // Notification is switched on before the write so the echoed value can reach the page.
        assertTrue(pageSends(web, notifyBluetooth, msg.format(n, "")).contains(""""responseData":"0""""))
        val notified = pageSends(web, writeBluetooth, msg.format(w, "A10B"))
        // The hex string A10B is written as the two bytes 0xA1 and 0x0B; written returns the
        // writes to w, the first one checked.
        assertArrayEquals(byteArrayOf(0xA1.toByte(), 0x0B), watch.written(svc, w)[0])
        // The notification reaches the page as a native call to callNotifyBluetooth with the value
        // as hex, the last script evaluated after the write.
        assertTrue(notified, notified.contains(""""handlerName":"callNotifyBluetooth","data":"A10B""""))
        assertTrue(pageSends(web, notifyBluetoothClose, msg.format(n, "")).contains(""""responseData":"0""""))
        assertFalse(watch.isNotifying(svc, n))
    }

    @Test
    fun pushRegistrationStoresTheTokenAndSwitchNoticeTurnsPushOffAndOn() {
        SdkUtils.instance.init()
        idle()
        // After init and an idle pass, the token stored under TOKEN must equal the one the push
        // SDK reports.
        assertEquals(XGPushManager.getToken(app), SPUtils.getInstance().getString("TOKEN"))

        val web = ArgcBridgeWebView(app)
        web.mBridgeHandler.register(switchNotice, String::class.java, SwitchNoticeHandler())
        // switchNotice with 0 turns other push off and with 1 turns it back on, as the two
        // assertions check.
        pageSends(web, switchNotice, "0")
        assertFalse(XGPushConfig.isOtherPushEnabled())
        pageSends(web, switchNotice, "1")
        assertTrue(XGPushConfig.isOtherPushEnabled())
    }

    @Test
    fun offlineMessageSignsOutAndLeadsToSignIn() {
        SPUtils.getInstance().put("IS_LOGIN", true)
        SPUtils.getInstance().put("SESSIONID", "s-1")
        // The dialog's confirm starts LoginMainActivity from this activity, which is where
        // shadowOf(top) finds it.
        val top = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A push text message built from offline and true must clear IS_LOGIN and SESSIONID and
        // show a MessageDialog whose cancel button is gone.
        XGPushManager.deliverTextMessage(app, "offline", "true")
        idle()
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", true))
        assertEquals("", SPUtils.getInstance().getString("SESSIONID"))
        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_cancle)!!.visibility)
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val started = shadowOf(top).nextStartedActivity
        assertEquals(LoginMainActivity::class.java.name, started.component?.className)
        // NEW_TASK with CLEAR_TASK makes the login screen replace the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
        // The sign-out also reaches the server; waitFor polls until a request whose text contains
        // that id has been seen.
        waitFor { server.seen.any { it.toString().contains("614b2530a0e6c304d8519ae8") } }
    }

    @Test
    fun tappedNotificationPostsItsTypeForTheNewsTab() {
        // The tapped notification's type value, news, is left as a sticky String event; removing
        // it both reads it and keeps it from leaking into later tests.
        XGPushManager.deliverNotificationClicked(app, NotificationAction.clicked, "travel://main?type=news")
        idle()
        assertEquals("news", EventBus.getDefault().removeStickyEvent(String::class.java))
    }

    class NoticeCatcher {
        val got = mutableListOf<Notice>()
        @Subscribe fun on(notice: Notice) { got.add(notice) }
    }

    @Test
    fun notificationSwitchesLoadFollowTheSystemAndAreSaved() {
        signIn()
        // Saves a known pattern on the server, alternately on and off, before the screen loads it.
        runBlocking { HttpRequest.getService(ApiService::class.java).savePush("""{"message":"1","car":"0","notice":"1","activity":"0","news":"1","other":"0"}""") }
        val catcher = NoticeCatcher().also { EventBus.getDefault().register(it) }
        val controller = Robolectric.buildActivity(NotifySetActivity::class.java).setup()
        val switches = (1..6).map { controller.get().findViewById<SwitchCompat>(app.resources.getIdentifier("s$it", "id", app.packageName)) }
        // s3 maps to notice, saved as 1, so its turning on shows the saved values have arrived.
        waitFor { switches[2].isChecked }
        assertEquals(listOf(true, false, true, false, true, false), switches.map { it.isChecked })

        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        // Pausing and resuming after the system notifications are disabled makes the screen
        // re-read that setting and turn every switch off.
        controller.pause().resume()
        assertTrue(switches.none { it.isChecked })
        // By the time the activity is destroyed and the catcher unregistered, the last Notice
        // posted carries 0 for message and notice, matching the switches turned off.
        controller.pause().stop().destroy()
        EventBus.getDefault().unregister(catcher)
        assertEquals("0", catcher.got.last().message)
        assertEquals("0", catcher.got.last().notice)
    }

    @Test
    fun withNotificationsOffTheStoredSwitchesStayOffAndNoDialogPopsUp() {
        signIn()
        runBlocking { HttpRequest.getService(ApiService::class.java).savePush("""{"message":"1","car":"1","notice":"1","activity":"1","news":"1","other":"1"}""") }
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(NotifySetActivity::class.java).setup().get()
        val data = ViewModelProvider(activity)[NotifySetViewModel::class.java].data
        // Waiting until data holds a value makes the check below run after the saved switches are
        // loaded.
        waitFor { data.value != null }
        assertTrue((1..6).none { activity.findViewById<SwitchCompat>(app.resources.getIdentifier("s$it", "id", app.packageName)).isChecked })
        // No dialog of any kind may be showing.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    @Test
    fun aLocationWithAnErrorStatusIsNotPublished() {
        val vm = WebViewModel()
        var answered = false
        vm.onFeedBack = { answered = true }
        // Status 404 with an empty location: the view model must neither publish an address nor
        // call onFeedBack.
        vm.onLocationChanged(object : TencentLocation {
            override fun getLatitude() = 0.0
            override fun getLongitude() = 0.0
            override fun getProvince() = ""
            override fun getCity() = ""
        }, 404, "no location")
        assertNull(vm.address.value)
        assertFalse(answered)
    }

    @Test
    fun languagePackageIsSavedAndRead() {
        var done = false
        // cache is given a callback that sets done; waitFor polls until it has run.
        StartPageViewModel().cache { done = true }
        waitFor { done }
        // the phone language is zh-cn: the server's zh-cn package answers, other names fall back to the resources
        assertEquals("\u79d2", LanguageManager.getValue(R.string.second))
        assertEquals("Confirm binding", LanguageManager.getValue(R.string.confirm_binding))

        val web = ArgcBridgeWebView(app)
        web.mBridgeHandler.register(setLanguageCode, String::class.java, SetLanguageCodeHandler())
        // The page sends en-us, after which the app treats US English as the local language.
        pageSends(web, setLanguageCode, "en-us")
        assertTrue(LanguageUtils.localLanguageUs())
    }

    /**
     * Registers and logs in one fixed phone number; lastCode reads the code the server issued for
     * that number, so register carries a valid code.
     */
    private fun signIn() = runBlocking {
        val api = HttpRequest.getService(ApiService::class.java)
        api.getVerificationCode("13800000001", "+86")
        api.register("13800000001", server.lastCode("13800000001"), "pw123456", "Shanghai", "Huangpu", "t", "Android")
        api.login("13800000001", "pw123456", "t", "Android")
    }

    private fun pageSends(web: ArgcBridgeWebView, name: String, data: String): String {
        val page = shadowOf(web.view as android.webkit.WebView)
        (page.getJavascriptInterface(BridgeUtil.JS_INTERFACE) as BridgeInterface).send(name, data, "cb_1")
        idle()
        return page.lastEvaluatedJavascript.orEmpty()
    }

    private fun qr(text: String): Bitmap {
        // encode returns a 240 by 240 matrix; each set module becomes a black pixel and the rest
        // white, giving a frame the scanner can decode.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** Longer than @SingleClick's interval, so that once the aspects are woven the next tap still counts. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    /**
     * Up to 1200 rounds, each advancing the looper 700 ms of fake time and sleeping 25 ms of real
     * time, so real waiting adds up to about 30 seconds plus the idling; the condition is checked
     * after each idle and fail ends the test if it never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(1200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

}
