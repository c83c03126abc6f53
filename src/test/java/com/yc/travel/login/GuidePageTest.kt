/*
 * Drives the guide screen against the stub server. With its full data, the banner fills with the
 * server's two boot pages, and a tap on a bound page opens the web screen at that page's address.
 * The skip view then leads a signed-in user to the main screen. With every boot entry stripped
 * from the data, the screen hands over to the login hub at once.
 */
package com.yc.travel.login

import android.widget.FrameLayout
import com.special.core.utils.SPUtils
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.activity.GuidePageActivity
import com.yc.travel.activity.LoginMainActivity
import com.yc.travel.adapter.ImageAdapter
import com.yc.travel.web.WebActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path

class GuidePageTest : ServerTest() {
    @Test
    fun pagesComeFromTheServerALinkedPageOpensOnATapAndSkipGoesToMainWhenSignedIn() {
        SPUtils.getInstance().put("IS_LOGIN", true)
        val activity = start<GuidePageActivity>()
        val banner = activity.findViewById<Banner<*, *>>(R.id.banner)
        // The pages arrive from the server on another thread, so the looper is idled until both
        // are counted.
        waitFor { banner.realCount == 2 }
        val adapter = banner.adapter as ImageAdapter
        // The holder is created and bound by hand, with index 1 meaning the second page out of a
        // count of 2, so the tap below hits a page with a link.
        val holder = adapter.onCreateHolder(FrameLayout(activity), 0)
        adapter.onBindView(holder, adapter.getData(1), 1, 2)
        assertNull(shadowOf(app).nextStartedActivity) // binding a page opens nothing
        tap(holder.imageView)
        assertEquals(server.baseUrl() + "oss/boot2.html", assertStarted(WebActivity::class.java).getStringExtra("url"))

        tap(activity.findViewById(R.id.tv))
        assertStarted(MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }
}

class GuidePageEmptyTest : ServerTest() {
    /**
     * Copies the server data into a temp directory without any line starting with boot., which
     * leaves the server with no guide pages.
     */
    override fun dataDir(): Path = Files.createTempDirectory("guide").also {
        Files.write(it.resolve("data.properties"), Files.readAllLines(Path.of("stubs/server/data.properties")).filter { l -> !l.startsWith("boot.") })
    }

    @Test
    fun noPagesGoStraightToTheLoginHubWhenNotSignedIn() {
        val activity = start<GuidePageActivity>()
        assertStarted(LoginMainActivity::class.java)
        assertTrue(activity.isFinishing)
    }
}
