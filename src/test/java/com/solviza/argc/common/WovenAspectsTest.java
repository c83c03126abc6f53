/*
 * Checks the aspects woven into the app at build time through their visible effects under
 * Robolectric. A double click on the register view must start RegisterActivity only once. With
 * permission granted, a location request must keep its callback; with permission denied, it must
 * drop the callback and show the location permission toast. A plain activity is started before
 * each test, so there is a top activity for the code under test.
 */
package com.solviza.argc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yc.travel.R;
import com.yc.travel.activity.RegisterActivity;
import com.yc.travel.viewmodel.LocalViewModel;
import com.yc.travel.viewmodel.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The aspects woven into the app's classes at build time: @SingleClick and @CheckPermission. */
@RunWith(RobolectricTestRunner.class)
public class WovenAspectsTest {

    /**
     * Both location permissions, which are granted or denied together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void topActivity() {
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void doubleTapIsDropped() {
        LoginViewModel viewModel = new LoginViewModel();
        View register = new View(app);
        // This id marks the view as the register view for the view model's click handling.
        register.setId(R.id.tv_register);
        // the first run in Robolectric loads classes for seconds (past the interval); a device doesn't
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
        // A warm-up start, drained from the started-activity queue on the next line so it is not
        // counted below.
        ActivityUtils.startActivity(RegisterActivity.class);
        shadowOf(app).getNextStartedActivity();

        // Two clicks back to back, well within the single-click interval; only the first may start
        // the screen.
        viewModel.onClick(register);
        viewModel.onClick(register);
        int started = 0;
        // Drains every started intent and counts those aimed at RegisterActivity; a count of 1
        // means the second click was dropped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (RegisterActivity.class.getName().equals(intent.getComponent().getClassName())) started++;
        }
        assertEquals(1, started);
    }

    @Test
    public void grantedPermissionRunsTheMethod() {
        shadowOf(app).grantPermissions(LOCATION);
        LocalViewModel viewModel = new LocalViewModel();
        // A callback that only returns Unit; what matters is its identity.
        Function1<Object, Unit> feedBack = result -> Unit.INSTANCE;
        viewModel.startSingleLocation(feedBack);
        // With permission granted, the method body ran and stored this exact callback.
        assertSame(feedBack, viewModel.getOnFeedBack());
    }

    @Test
    public void deniedPermissionCallsOnPermissionDenied() {
        shadowOf(app).denyPermissions(LOCATION);
        LocalViewModel viewModel = new LocalViewModel();
        viewModel.startSingleLocation(result -> Unit.INSTANCE);
        // utilcode's permission screen asks, and the user refuses
        Activity asking = Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Answers with -1, which is PERMISSION_DENIED, for both permissions, using the request
        // code the screen actually asked with.
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode, LOCATION, new int[]{-1, -1});
        // Runs the posted denial handling before anything is checked.
        ShadowLooper.idleMainLooper();
        // Once denied, the method body never ran, so no callback was stored.
        assertNull(viewModel.getOnFeedBack());
        // The denial shows a toast carrying the location permission text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.please_enable_location_permission), toast.getText().toString());
    }
}
