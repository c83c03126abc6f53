/*
 * Keeps at most one registered source. Each add or set first detaches the previously added source,
 * so the value follows only the latest one.
 */
package com.solviza.argc.common.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * 当调用setSource()或addSource()的时候会移除掉上次所添加的数据源。这种行为使得该SingleSourceLiveData
 * 总是跟随最新的数据源，总是只有一个数据源和观察者。
 * @param <T> data type this MediatorLiveData holds.
 */
public class SingleSourceLiveData<T> extends MediatorLiveData<T> {

    private LiveData<?> mLastSource;

    private void removeLastSource() {
        if (mLastSource != null) {
            // If the last source is itself a SingleSourceLiveData, its own last source is detached
            // first, so a chain of them is cleared.
            if (mLastSource instanceof SingleSourceLiveData) {
                ((SingleSourceLiveData) mLastSource).removeLastSource();
            }
            removeSource(mLastSource);
        }
    }

    @Override
    public <S> void removeSource(@NonNull LiveData<S> source) {
        super.removeSource(source);
        // Resetting the tracker keeps removeLastSource from removing this source again.
        if (source == mLastSource) {
            mLastSource = null;
        }
    }

    @Override
    public <S> void addSource(@NonNull LiveData<S> source, @NonNull Observer<? super S> onChanged) {
        setSource(source, onChanged);
    }

    public <S> void setSource(@NonNull LiveData<S> source, @NonNull Observer<? super S> onChanged) {
        removeLastSource();
        mLastSource = source;
        super.addSource(source, onChanged);
    }

    public void setSource(@NonNull LiveData<T> source) {
        setSource(source, this::setValue);
    }

}
