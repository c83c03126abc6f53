package com.solviza.argc.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.blankj.utilcode.util.UriUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.view.webhelp.ImageChooser;
import com.solviza.argc.common.view.webhelp.ImageSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageChooserTest {

    /** The page's file input gets the image picked in the gallery, through the 拍照/相册 sheet. */
    @Test
    public void fileInputGetsThePickedImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the app hands PictureSelector its image engine (GlideEngine) before a picker opens
        PictureSelectionConfig.imageEngine = new ImageEngine() {
            public void loadImage(Context c, String url, ImageView v) { }
            public void loadImage(Context c, String url, ImageView v, SubsamplingScaleImageView l, OnImageCompleteCallback cb) { }
            public void loadFolderImage(Context c, String url, ImageView v) { }
            public void loadGridImage(Context c, String url, ImageView v) { }
        };
        List<Uri[]> answers = new ArrayList<>();
        new ImageChooser(false).onSelect(answers::add, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ImageSelectActivity> controller = Robolectric.buildActivity(ImageSelectActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout options = sheet.findViewById(R.id.vgOptions);
        assertEquals(3, options.getChildCount());
        options.getChildAt(2).performClick();
        Intent gallery = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertTrue(gallery.getComponent().getClassName().contains("PictureSelector"));

        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.jpg");
        picked.createNewFile();
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        shadowOf(controller.get()).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals(UriUtils.file2Uri(picked), answers.get(0)[0]);
        assertTrue(controller.get().isFinishing());
    }
}
