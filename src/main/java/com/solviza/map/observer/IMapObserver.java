package com.solviza.map.observer;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.solviza.map.core.IMapFunctions;

/**
 * A plug-in of a map container: attached with the map's functions, detached when it leaves; the
 * container hands events to observers of higher priority first. Its @OnLifecycleEvent methods run
 * once it is added to a lifecycle.
 */
public interface IMapObserver extends LifecycleObserver {

    void onAttach(IMapFunctions map, Context context);

    default void onDetach() {
    }

    default int getPriority() {
        return 0;
    }
}
