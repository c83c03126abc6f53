/*
 * Robolectric tests that send locate results to a LocateAlerter and check the dialog it shows, the
 * dialog's text, and which screen each button opens. setUp gives every test a fresh
 * AppCompatActivity and an alerter bound to it. The alert helper delivers one result, drains the
 * main looper so any posted dialog work runs, and then reads back the newest dialog. The first
 * test gets its results from a real Locate task and from a LocateViewModel. The second feeds
 * statuses in directly, first with Wi-Fi off and then with it on.
 */
package com.solviza.argc.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.ComponentManagerTest;
import com.solviza.argc.common.R;
import com.solviza.argc.common.activity.LocateDiagnoseActivity;
import com.solviza.argc.common.activity.LocateHelpActivity;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.argc.common.vm.LocateViewModel;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.LocateTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocateAlerterTest {

    /**
     * Used for system services and for the package name that the settings intent must carry.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;
    private LocateAlerter alerter;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so dialogs can attach to
        // it. Activities the alerter starts are read back from this activity's shadow.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        alerter = new LocateAlerter(activity);
    }

    /**
     * The cast and getText run on whatever findViewById returns, so an id missing from the dialog
     * ends the test with a NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The task is null because these results do not come from a task. ShadowDialog returns the
     * most recently shown dialog, so if this result shows none, the caller gets an earlier one.
     */
    private Dialog alert(int status, Object obj) {
        alerter.onChanged(new LocateResult(null, status, obj));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Only the accuracy is set. In this test, 10 with Wi-Fi off gives the Wi-Fi hint, and 60 with
     * Wi-Fi on gives the weak-signal message.
     */
    private static AMapLocation fix(float accuracy) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void missingPermissionAndGpsOffReportedThroughTheAlerter() {
        // without permission the view model's call is held by the woven permission check, so a
        // task reports straight to the alerter: its requirement (2), then no permission (6)
        Locate.with(app).listener((task, type, obj) -> alerter.onChanged(new LocateResult(task, type, obj)))
                .toLocate().useOnce().setup().submit();
        // Draining the looper lets the alerter's posted work show the permission dialog before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("定位权限被拒绝了，请允许本应用获取位置信息", text(dialog, R.id.tv_msg));
        // Confirm on the permission dialog opens the app's settings. The activity starts it for a
        // result, with data "package:" followed by the package name.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("package:" + app.getPackageName(), shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());

        // Location is switched on through LocateTest and then only the GPS provider is disabled,
        // so the view model's request stops on GPS.
        LocateTest.locationOn(app);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LocateViewModel vm = new LocateViewModel();
        // The alerter observes with the activity as lifecycle owner, so it receives results only
        // while the activity is active.
        vm.locateResult.observe(activity, alerter);
        vm.requestLocation(Locate.with(app).toLocate().useOnce(), "gps off");
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(dialog, R.id.tv_title));
        assertEquals("GPS 未打开，请打开定位服务", text(dialog, R.id.tv_msg));
        // Cancel on the GPS dialog finishes the hosting activity.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void eachAlertOnceGpsAndPermissionAreFine() throws Exception {
        // This sets the component configuration, so the help intent later carries a known
        // locateHelpUrl.
        ComponentManagerTest.useAssetEnvironmentOnTheClosedPort("test");
        LocateTest.locationOn(app);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Set to false so that success, retry and failure results also produce dialogs in this
        // test.
        alerter.setOnlyAlertGpsAndPermission(false);

        wifi.setWifiEnabled(false);
        // A start result comes before each success; the dialog it may show is not checked.
        alert(LocateResult.STATUS_START, null);
        assertEquals("打开 Wi-Fi 开关，不用连接上，就可修正当前位置", text(alert(LocateResult.STATUS_SUCCESS, fix(10)), R.id.tv_msg));

        wifi.setWifiEnabled(true);
        alert(LocateResult.STATUS_START, null);
        Dialog bias = alert(LocateResult.STATUS_SUCCESS, fix(60));
        assertEquals("当前定位信号弱，可能会不准", text(bias, R.id.tv_msg));
        // Confirm on the weak-signal dialog starts LocateHelpActivity for a result, with the
        // configured help URL as EXTRA_URL.
        bias.findViewById(R.id.btn_confirm).performClick();
        Intent help = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocateHelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(ComponentManager.getInstance().getConfig().locateHelpUrl, help.getStringExtra(LocateHelpActivity.EXTRA_URL));

        // The retry count passed as the object appears in the message, so 2 gives "第 2 次".
        assertEquals("定位重试，第 2 次...", text(alert(LocateResult.STATUS_RETRY, 2), R.id.tv_msg));

        Dialog fail = alert(LocateResult.STATUS_FAIL, null);
        assertEquals("定位失败", text(fail, R.id.tv_msg));
        // Cancel on the failure dialog starts LocateDiagnoseActivity, which is read from the
        // application's shadow rather than the activity's.
        fail.findViewById(R.id.btn_cancel).performClick();
        assertEquals(LocateDiagnoseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
