/*
 * Boots the app in Robolectric the way a home-screen tap would and reports what appears. The
 * package manager's launch intent picks the activity class, which is set up and the main looper
 * drained. The window of the activity, the dialogs of shown DialogFragments and the latest showing
 * plain dialog are walked for visible non-empty texts, which are printed, and the screen is saved
 * as a PNG. A StubServer is started once for the class and its address put in the travel.baseUrl
 * system property before any test runs.
 */
package com.yc.travel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a device's launcher does and no more: App (from the manifest) and the
 * manifest's launcher activity, in Robolectric. Prints the screen it reaches (activity, dialog,
 * visible texts) and writes it to target/launcher/screen.png.
 * Run: mvn -q test -Dtest=Launcher (surefire leaves it out of the normal run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static StubServer server;

    /** The stand-in backend from stubs/server, started on loopback. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set in @BeforeClass, so it already holds when start creates the
        // activity.
        server = new StubServer(0, Paths.get("stubs/server"));
        System.setProperty("travel.baseUrl", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent's component names the manifest's launcher activity, so no activity
        // class is written into the test; a package without one gives a null intent and the test
        // ends with an exception here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume; idling then runs what those
        // callbacks posted, such as fragment transactions and dialog shows.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity:    " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A DialogFragment whose dialog is null adds no root and prints nothing.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    System.out.println("dialog:      " + f.getClass().getName());
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog is added only if still showing and not already a root through a
        // DialogFragment, so no window is printed twice.
        if (latest != null && latest.isShowing() && !roots.contains(latest.getWindow().getDecorView())) {
            System.out.println("dialog:      " + latest.getClass().getName());
            roots.add(latest.getWindow().getDecorView());
        }
        for (View root : roots) printTexts(root);

        Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
        File png = new File("target/launcher/screen.png");
        // mkdirs creates target/launcher when absent; the path is relative to the working
        // directory of the test run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen:      " + png.getAbsolutePath() + " (" + screen.getWidth() + "x" + screen.getHeight() + ")");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // cut off at its root and none of its texts print.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
