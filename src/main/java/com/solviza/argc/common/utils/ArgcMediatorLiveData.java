/*
 * Extends MediatorLiveData so that every added source can be dropped at once. It reaches the
 * superclass's private source map through reflection, detaches each source's observer, and then
 * replaces the map with an empty one.
 */
package com.solviza.argc.common.utils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.util.Map;

public class ArgcMediatorLiveData<T> extends MediatorLiveData<T> {
    /**
     * 批量移除Source
     */
    public void removeAllSource() {
        try {
            // The private field is looked up by name. A missing field or denied access is only
            // printed, and in that case all sources stay attached.
            Field field = MediatorLiveData.class.getDeclaredField("mSources");
            field.setAccessible(true);
            SafeIterableMap<LiveData<?>, Observer<?>> sources = (SafeIterableMap<LiveData<?>, Observer<?>>) field.get(this);
            for (Map.Entry<LiveData<?>, Observer<?>> source : sources) {
                @SuppressWarnings("rawtypes") LiveData liveData = source.getKey();
                //noinspection unchecked,rawtypes
                Observer observer = source.getValue();
                // An entry with no observer has nothing to detach from its LiveData, so it is
                // skipped.
                if (observer != null) {
                    //noinspection unchecked,rawtypes
                    liveData.removeObserver(observer);
                }
            }
            // An empty map means later addSource calls start from no sources. The old map's
            // observers have already been removed in the loop above.
            field.set(this, new SafeIterableMap<>());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
