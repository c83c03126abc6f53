package com.solviza.map.observer;

import android.content.Context;

import com.solviza.map.core.IMapFunctions;

/**
 * A plug-in of a map container: attached with the map's functions, detached when it leaves; the
 * container hands events to observers of higher priority first.
 */
public interface IMapObserver {

    void onAttach(IMapFunctions map, Context context);

    default void onDetach() {
    }

    default int getPriority() {
        return 0;
    }
}
