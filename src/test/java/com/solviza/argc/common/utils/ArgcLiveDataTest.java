/*
 * Robolectric tests for small helpers: source switching in SingleSourceLiveData, source chaining
 * and combining in ResourceLiveData, DecimalInputLimiter under a Persian default locale,
 * ImageScaleUtils, and FileTypeUtils. Each live data is observed forever, so it stays active
 * without a lifecycle owner and its sources are followed while the test runs. Values are set on
 * the test thread and checked at once, without idling a looper.
 */
package com.solviza.argc.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.solviza.argc.http.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ArgcLiveDataTest {

    /** A single-source live data follows only its newest source. */
    @Test
    public void singleSourceFollowsTheNewestSource() {
        SingleSourceLiveData<String> live = new SingleSourceLiveData<>();
        List<String> seen = new ArrayList<>();
        // seen records every value the live data delivers, in order.
        live.observeForever(seen::add);
        MutableLiveData<String> first = new MutableLiveData<>(), second = new MutableLiveData<>();
        live.setSource(first);
        first.setValue("a");
        live.setSource(second);
        // first no longer feeds the live data, so "stale" never reaches seen, and first is left
        // with no observers.
        first.setValue("stale");
        second.setValue("b");
        assertEquals(List.of("a", "b"), seen);
        assertFalse(first.hasObservers());
    }

    /** A resource source is dropped once it has answered; a request built from another's data runs after it. */
    @Test
    public void resourceSourcesChain() {
        ResourceLiveData<Integer> live = new ResourceLiveData<>();
        // An empty observer that only keeps the live data active.
        live.observeForever(r -> { });
        MutableLiveData<Resource<Integer>> source = new MutableLiveData<>();
        live.setResourceSource(source);
        source.setValue(Resource.success(1));
        // The source was dropped after answering 1, so 2 never arrives.
        source.setValue(Resource.success(2));
        assertEquals(Integer.valueOf(1), live.getData());
        assertFalse(source.hasObservers());

        MutableLiveData<Resource<String>> user = new MutableLiveData<>();
        // When user succeeds, its data is passed to the function, which builds the next source:
        // "solviza".length() gives 7.
        live.addResourceSource(user, name -> new MutableLiveData<>(Resource.success(name.length())));
        user.setValue(Resource.success("solviza"));
        assertEquals(Integer.valueOf(7), live.getData());
        // removeAllSource also detaches a source added through addResourceSource.
        live.removeAllSource();
        assertFalse(user.hasObservers());
    }

    /** Two combined sources: one answers, the other fails and answers on retry; the combination then runs. */
    @Test
    public void combinedSourcesRunAfterARetriedError() {
        ResourceLiveData<String> live = new ResourceLiveData<>();
        live.observeForever(r -> { });
        MutableLiveData<Resource<String>> user = new MutableLiveData<>(), car = new MutableLiveData<>();
        // The function runs only once both sources have succeeded; car's error does not end the
        // wait, and its later success completes the pair.
        live.addResourceSource2(user, car, (u, c) -> new MutableLiveData<>(Resource.success(u + "/" + c)));
        user.setValue(Resource.success("solviza"));
        car.setValue(Resource.error("timeout", null));
        car.setValue(Resource.success("A12345"));
        assertEquals("solviza/A12345", live.getData());
    }

    /** Decimal input keeps its limits where the device writes other digits, e.g. Persian. */
    @Test
    public void decimalInputUnderPersianLocale() {
        // The default locale is saved and restored in finally, so the Persian setting does not
        // reach other tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("fa"));
        try {
            EditText input = new EditText(RuntimeEnvironment.getApplication());
            // With at most 2 decimals, "12.3" followed by "4" gives "12.34", and the "5" that
            // would be a third decimal is rejected.
            input.addTextChangedListener(new DecimalInputLimiter(8, 2));
            input.setText("12.3");
            input.append("4");
            input.append("5");
            assertEquals("12.34", input.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A square image larger than sw is scaled down to sw. */
    @Test
    public void squareImageIsScaled() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        File square = new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(square)) {
            // A 400 x 400 PNG written to the cache directory as input.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // scale returns the path of the new JPEG. Only its bounds are decoded, and the side of 400
        // is reduced to 100.
        String scaled = ImageScaleUtils.scale(square.getPath(), 100, Bitmap.CompressFormat.JPEG);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(scaled, options);
        assertEquals(100, options.outWidth);
        assertEquals(100, options.outHeight);
    }

    /** Media types come from the extension: image 0, video 1, audio 2, else -1. */
    @Test
    public void fileTypes() {
        // The extension is matched without regard to case, and the URL's host and path do not
        // matter.
        assertEquals(0, FileTypeUtils.getMediaType("http://h/p/A.JPG"));
        assertEquals(1, FileTypeUtils.getMediaType("/sdcard/v.m3u8"));
        assertEquals(2, FileTypeUtils.getMediaType("voice.amr"));
        assertEquals(-1, FileTypeUtils.getMediaType("doc.pdf"));
        // A null path gives -1 instead of throwing.
        assertEquals(-1, FileTypeUtils.getMediaType(null));
    }
}
