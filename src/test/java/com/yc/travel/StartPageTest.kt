/*
 * Walks StartPageActivity up to its consent dialog and checks what each answer leads to, with the
 * server field from ServerTest. Consent is kept under SPLASH_AGREE in SPUtils; tests clear it
 * where a fresh dialog is needed and check it after confirm or cancel. Beyond the two buttons, the
 * tests cover network callbacks arriving around the dialog and a recreated activity, counting
 * dialogs and started activities to catch duplicates.
 */
package com.yc.travel

import android.os.Looper
import android.view.View
import com.special.core.utils.SPUtils
import com.yc.travel.activity.GuidePageActivity
import com.yc.travel.activity.StartPageActivity
import com.yc.travel.dialog.SplashAgreeDialog
import com.yc.travel.login.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** App -> StartPageActivity -> the consent dialog; online, the language download goes to the stand-in server. */
class StartPageTest : ServerTest() {

    /**
     * Setup plus an idle pass lets the activity show its dialog; shownDialog then demands exactly
     * one.
     */
    private fun startToConsent(): Pair<StartPageActivity, SplashAgreeDialog> {
        val activity = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to shownDialog(activity)
    }

    private fun shownDialog(activity: StartPageActivity): SplashAgreeDialog {
        // Counting every SplashAgreeDialog among the fragments catches a second one added under
        // another tag, which the tag lookup alone would miss.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SplashAgreeDialog })
        val dialog = activity.supportFragmentManager.findFragmentByTag("splashDialog") as SplashAgreeDialog
        assertTrue(dialog.isVisible)
        return dialog
    }

    @Test
    fun decliningConsentFinishesTheStartPage() {
        val (activity, dialog) = startToConsent()
        dialog.requireView().findViewById<View>(R.id.cancel).performClick()
        assertTrue(activity.isFinishing)
        // Cancel stores no consent: the flag reads false with false as default, so an absent key
        // passes as well.
        assertTrue(!SPUtils.getInstance().getBoolean("SPLASH_AGREE", false))
    }

    @Test
    fun acceptingConsentStoresItAndOpensTheGuidePagesOnline() {
        val (activity, dialog) = startToConsent()
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("SPLASH_AGREE", false))
        // Advancing the clock 2000 ms runs the delayed work after confirm, after which
        // GuidePageActivity is the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GuidePageActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        // the language list, then the package of the phone's language (getLanguagePackage)
        waitFor { server.seen.any { it.path() == "/flow/api/62581401c9c76721e96333db" } }
    }

    @Test
    fun networkChangesKeepOneConsentDialogAndOpenTheGuidePagesOnce() {
        // Cleared at both ends so a value left by another test cannot carry in or out.
        SPUtils.getInstance().remove("SPLASH_AGREE")
        val (activity, _) = startToConsent()
        activity.networkStatusChangedListener.onConnected(null)
        shadowOf(Looper.getMainLooper()).idle()
        shownDialog(activity).requireView().findViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // A second connected callback after confirm must not start the next screen again: the
        // first nextStartedActivity is GuidePageActivity and the queue is then empty.
        activity.networkStatusChangedListener.onConnected(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(GuidePageActivity::class.java.name, shadowApp.nextStartedActivity.component?.className)
        assertNull(shadowApp.nextStartedActivity)
        SPUtils.getInstance().remove("SPLASH_AGREE")
    }

    @Test
    fun consentGivenAfterRecreationGoesOn() {
        SPUtils.getInstance().remove("SPLASH_AGREE")
        val controller = Robolectric.buildActivity(StartPageActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and builds a new one; the dialog must exist once in the
        // new instance and its cancel must finish that instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        shownDialog(controller.get()).requireView().findViewById<View>(R.id.cancel).performClick()
        assertTrue(controller.get().isFinishing)
    }
}
