/*
 * Tests MainActivity's bottom tab row and the three tab fragments it hosts in fl_fragment_content,
 * driving the activity through Robolectric. Helpers reach into the MagicIndicator's view tree for
 * the tab views and read which fragments are hidden, so the tests tap and look as a user would.
 * Taps, an offline network, a sticky EventBus string, the toolbar back arrow, network callbacks,
 * the shared WebViewModel and an activity result each get a test checking which tab shows and what
 * the web views were told to do.
 */
package com.yc.travel

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solviza.argc.webview.ArgcBridgeWebView
import com.yc.travel.web.WebActivity
import com.yc.travel.web.WebFragment
import com.yc.travel.web.WebViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stop() = EventBus.getDefault().removeAllStickyEvents()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The indicator's first child holds a container whose first child is the row of tab views, so
     * i picks a tab in display order; this depends on the layout MagicIndicator builds.
     */
    private fun tab(i: Int) = ((activity.findViewById<MagicIndicator>(R.id.magic_indicator).getChildAt(0) as ViewGroup)
        .getChildAt(0) as ViewGroup).getChildAt(i)
    /**
     * Only fragments placed in fl_fragment_content count, in the fragment manager's order; shown
     * maps each to true when it is not hidden.
     */
    private fun tabs() = activity.supportFragmentManager.fragments.filter { it.id == R.id.fl_fragment_content }
    private fun shown() = tabs().map { !it.isHidden }
    private fun color(id: Int) = ContextCompat.getColor(activity, id)
    /**
     * createdFromResId is the resource the tab icon's drawable was loaded from, so icons are
     * compared by resource id, not by pixels.
     */
    private fun iconOf(i: Int) = shadowOf(tab(i).findViewById<ImageView>(R.id.iv_tab_icon).drawable as Drawable).createdFromResId

    @Test
    fun tabRowShowsTitlesAndIconsAndATapSwitchesTheTab() {
        assertEquals(listOf("Vehicle", "News", "Mine"), (0..2).map { tab(it).findViewById<TextView>(R.id.tv_tab_name).text.toString() })
        assertEquals(R.mipmap.icon_main_select_1, iconOf(0))
        assertEquals(R.mipmap.icon_main_unselect_2, iconOf(1))
        // At start tab 0 shows its selected icon, tab 1 its unselected one, and only the first
        // fragment is visible.
        assertEquals(listOf(true, false, false), shown())

        tab(2).performClick()
        idle()
        assertEquals(listOf(false, false, true), shown())
        assertEquals(R.mipmap.icon_main_select_3, iconOf(2))
        assertEquals(R.mipmap.icon_main_unselect_1, iconOf(0))
        assertEquals(color(R.color.colorBlue), tab(2).findViewById<TextView>(R.id.tv_tab_name).currentTextColor)
        assertEquals(color(R.color.white_73), tab(0).findViewById<TextView>(R.id.tv_tab_name).currentTextColor)
    }

    @Test
    fun offlineATapToastsAndStays() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the tap on News must raise the network error toast and leave the
        // first tab showing.
        shadowOf(cm).setActiveNetworkInfo(null)
        tab(1).performClick()
        idle()
        assertEquals(activity.getString(R.string.argclib_http_net_error_hint), ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(listOf(true, false, false), shown())
    }

    @Test
    fun aStringEventOpensTheNewsTab() {
        EventBus.getDefault().postSticky("query")
        idle()
        assertEquals(listOf(false, true, false), shown())
    }

    @Test
    fun theNewsArrowGoesBackInTheNewsPageAndLeavesTheOtherTabs() {
        tab(1).performClick()
        idle()
        // Shadows of the home and news web views let the test set each one's back history.
        val (home, news) = (0..1).map { shadowOf(tabs()[it].requireView().findViewById<ArgcBridgeWebView>(R.id.web).view as android.webkit.WebView) }
        home.setCanGoBack(false)
        news.setCanGoBack(true)
        val toolbar = tabs()[1].requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
        assertEquals(1, news.goBackInvocations)
        // Going back reaches the News page alone: the home page gets no goBack call and the
        // activity stays open.
        assertEquals(0, home.goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun afterNetworkChangesOneBackGoesBackOnceInTheHomePage() {
        val home = tabs()[0] as WebFragment
        // Two connected callbacks in a row are the case under test: one backPressed afterwards
        // must still give exactly one goBack.
        home.networkStatusChangedListener.onConnected(null)
        home.networkStatusChangedListener.onConnected(null)
        idle()
        val page = shadowOf(home.requireView().findViewById<ArgcBridgeWebView>(R.id.web).view as android.webkit.WebView)
        page.setCanGoBack(true)
        // Asking with the activity as owner gets the activity-scoped WebViewModel.
        ViewModelProvider(activity)[WebViewModel::class.java].backPressed()
        idle()
        assertEquals(1, page.goBackInvocations)
    }

    @Test
    fun resultCode999ReloadsTheVisibleTab() {
        tab(2).performClick()
        idle()
        val web = tabs()[2].requireView().findViewById<ArgcBridgeWebView>(R.id.web)
        val request = Intent(activity, WebActivity::class.java)
        activity.startActivityForResult(request, 1)
        // receiveResult hands result code 999 for the request started with code 1 to the activity;
        // the visible Mine tab's web view turns INVISIBLE and reloads once, while the home tab
        // stays hidden.
        shadowOf(activity).receiveResult(request, 999, null)
        assertEquals(View.INVISIBLE, web.visibility)
        assertEquals(1, shadowOf(web.view as android.webkit.WebView).reloadInvocations)
        assertFalse(activity.isFinishing)
        assertTrue(tabs()[0].isHidden)
    }
}
