/*
 * Tests for a web page's file input. ArgcX5WebChromeClient with an ImageChooser starts
 * ImageSelectActivity, which shows an options sheet. Choosing the album opens PictureSelector, and
 * its result goes back to the page's callback as file URIs. Cancelling the sheet answers null and
 * clears the activity's static listener. answers::add stands for the page's callback and collects
 * every answer it gets.
 */
package com.solviza.argc.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solviza.argc.common.R;
import com.solviza.argc.common.view.webhelp.ImageChooser;
import com.solviza.argc.common.view.webhelp.ImageSelectActivity;
import com.solviza.argc.webview.ArgcBridgeWebView;
import com.solviza.argc.webview.base.ArgcX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageChooserTest {

    /** A page's file input for several images gets both images picked in the album, through the 拍照/相册 sheet. */
    @Test
    public void fileInputGetsThePickedImages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted, so the flow does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PictureSelectionConfig.imageEngine = null; // as on a fresh start: no screen has handed PictureSelector an engine
        ArgcBridgeWebView web = new ArgcBridgeWebView(app);
        List<Uri[]> answers = new ArrayList<>();
        // true means the client takes the request; it starts ImageSelectActivity from the
        // application, and that intent is read next.
        assertTrue(new ArgcX5WebChromeClient(web, new ImageChooser()).onShowFileChooser(web, answers::add, new Multiple()));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<ImageSelectActivity> controller = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup();
        // Idling lets the activity show its sheet.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout options = sheet.findViewById(R.id.vgOptions);
        // The sheet has three children, and the third one opens the album.
        assertEquals(3, options.getChildCount());
        options.getChildAt(2).performClick();
        // The album is started for a result from ImageSelectActivity, so the result is delivered
        // back to that activity.
        Intent gallery = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertTrue(gallery.getComponent().getClassName().contains("PictureSelector"));

        ArrayList<LocalMedia> picked = new ArrayList<>();
        List<Uri> expected = new ArrayList<>();
        // Two empty files stand for the picked images; their file2Uri forms, in the same order,
        // are what the page must get.
        for (String name : Arrays.asList("a.jpg", "b.jpg")) {
            File file = new File(app.getFilesDir(), name);
            file.createNewFile();
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            picked.add(media);
            expected.add(UriUtils.file2Uri(file));
        }
        // PictureSelector's own result intent carries the picks. The page gets one answer with
        // both URIs, and the activity finishes.
        shadowOf(controller.get()).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals(expected, Arrays.asList(answers.get(0)));
        assertTrue(controller.get().isFinishing());
    }

    /** Cancelling the sheet answers the page with nothing, and the picker lets go of the chooser and its page. */
    @Test
    public void cancelledSheetReleasesTheChooser() {
        Application app = RuntimeEnvironment.getApplication();
        ArgcBridgeWebView web = new ArgcBridgeWebView(app);
        List<Uri[]> answers = new ArrayList<>();
        assertTrue(new ArgcX5WebChromeClient(web, new ImageChooser()).onShowFileChooser(web, answers::add, new Multiple()));
        Robolectric.buildActivity(ImageSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Cancelling the dialog directly, without choosing any option.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        // The page is answered exactly once, with null, so it can accept a new file request.
        assertNull(answers.get(0));
        assertNull(ImageSelectActivity.listener);
    }

    /**
     * File chooser parameters for several images with capture off; the title, hint and intent are
     * left null.
     */
    private static class Multiple extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }
}
