/*
 * Drives the location diagnosis screen under Robolectric on a device that has location, Wi-Fi and
 * mobile data on but no network, then feeds it GPS fixes through a continuous Locate task. setUp
 * checks that the network is the only requirement listed. locate submits a task with the activity
 * as its listener and delivers one fix per interval. The tests check the shown accuracy, its grade
 * and the result line, and that the help link opens WebActivity with the environment's help URL.
 */
package com.solviza.argc.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.ComponentManagerTest;
import com.solviza.argc.common.R;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.LocateTest;
import com.solviza.map.locate.interfaces.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Each test starts from the diagnosed state that setUp leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
public class LocateDiagnoseActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LocateDiagnoseActivity activity;

    /** Location, Wi-Fi and mobile data on, but offline: the diagnosis lists the network alone. */
    @Before
    public void setUp() throws Exception {
        // LocateTest's helper switches location on; Wi-Fi and mobile data are enabled, but there
        // is no active network.
        LocateTest.locationOn(app);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        // The null active network is what makes the network row the only requirement shown.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(LocateDiagnoseActivity.class).setup().get();
        // Three seconds of main-looper time pass before the diagnosis text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("诊断信息如下", text(R.id.tv_info));
        ViewGroup rows = activity.findViewById(R.id.vg_requirements);
        // Exactly one requirement row is shown, the network one.
        assertEquals(1, rows.getChildCount());
        assertEquals("当前网络不可用，请更换网络连接", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Five fixes from a continuous task: the best and worst are dropped, the rest averaged. */
    private Task locate(float... accuracies) {
        // Continuous, with a 1000 ms interval, so each fix below is followed by one interval of
        // looper time.
        Task task = Locate.with(app).listener(activity).toLocate().useContinuous().interval(1000).setup().submit();
        // Runs the task's start-up work before the first fix arrives.
        shadowOf(Looper.getMainLooper()).idle();
        for (float accuracy : accuracies) {
            // Every fix has the same latitude, 30.5, and differs only in accuracy.
            LocateTest.fix(LocationManager.GPS_PROVIDER, 30.5, accuracy);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        return task;
    }

    @Test
    public void goodAccuracy() {
        // 3 and 40 are dropped and 8, 10 and 12 averaged to 10, shown as 10.00米 with the top grade
        // and the normal result text.
        Task task = locate(3, 8, 10, 12, 40);
        // Five fixes are enough for the task to finish.
        assertTrue(task.isDone());
        assertEquals("10.00米", text(R.id.tv_accuracy));
        assertEquals("优", text(R.id.tv_accuracy_info));
        assertEquals("诊断完成，当前定位正常", text(R.id.tv_result));
    }

    @Test
    public void poorAccuracyLinksToTheHelpPage() {
        // Switches to the test asset environment, which, unlike dev, has a locateHelpUrl for the
        // link to open.
        ComponentManagerTest.useAssetEnvironmentOnTheClosedPort("test");
        // 250 and 900 are dropped, and the three 300s average to 300, which is graded as poor.
        locate(250, 300, 300, 300, 900);
        assertEquals("300.00米", text(R.id.tv_accuracy));
        assertEquals("较差", text(R.id.tv_accuracy_info));
        Spanned result = (Spanned) ((TextView) activity.findViewById(R.id.tv_result)).getText();
        assertTrue(result.toString().endsWith("如何精准？"));

        // Clicks the first clickable span in the result text, the help link at its end.
        result.getSpans(0, result.length(), ClickableSpan.class)[0].onClick(activity.findViewById(R.id.tv_result));
        Intent help = shadowOf(app).getNextStartedActivity();
        // The intent may name WebActivity directly or only resolve to it, so either way is
        // accepted.
        assertEquals("com.yc.travel.web.WebActivity", help.getComponent() != null ? help.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(help, 0).activityInfo.name);
        // The page opened is the current environment's help URL, passed in the url extra.
        assertEquals(ComponentManager.getInstance().getConfig().locateHelpUrl, help.getStringExtra("url"));
    }
}
