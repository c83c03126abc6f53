package com.solviza.argc.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.MutableLiveData;

import com.solviza.argc.http.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArgcLiveDataTest {

    /** A single-source live data follows only its newest source. */
    @Test
    public void singleSourceFollowsTheNewestSource() {
        SingleSourceLiveData<String> live = new SingleSourceLiveData<>();
        List<String> seen = new ArrayList<>();
        live.observeForever(seen::add);
        MutableLiveData<String> first = new MutableLiveData<>(), second = new MutableLiveData<>();
        live.setSource(first);
        first.setValue("a");
        live.setSource(second);
        first.setValue("stale");
        second.setValue("b");
        assertEquals(List.of("a", "b"), seen);
        assertFalse(first.hasObservers());
    }

    /** A resource source is dropped once it has answered; a request built from another's data runs after it. */
    @Test
    public void resourceSourcesChain() {
        ResourceLiveData<Integer> live = new ResourceLiveData<>();
        live.observeForever(r -> { });
        MutableLiveData<Resource<Integer>> source = new MutableLiveData<>();
        live.setResourceSource(source);
        source.setValue(Resource.success(1));
        source.setValue(Resource.success(2));
        assertEquals(Integer.valueOf(1), live.getData());
        assertFalse(source.hasObservers());

        MutableLiveData<Resource<String>> user = new MutableLiveData<>();
        live.addResourceSource(user, name -> new MutableLiveData<>(Resource.success(name.length())));
        user.setValue(Resource.success("solviza"));
        assertEquals(Integer.valueOf(7), live.getData());
        live.removeAllSource();
        assertFalse(user.hasObservers());
    }

    /** Media types come from the extension: image 0, video 1, audio 2, else -1. */
    @Test
    public void fileTypes() {
        assertEquals(0, FileTypeUtils.getMediaType("http://h/p/A.JPG"));
        assertEquals(1, FileTypeUtils.getMediaType("/sdcard/v.m3u8"));
        assertEquals(2, FileTypeUtils.getMediaType("voice.amr"));
        assertEquals(-1, FileTypeUtils.getMediaType("doc.pdf"));
        assertEquals(-1, FileTypeUtils.getMediaType(null));
    }
}
