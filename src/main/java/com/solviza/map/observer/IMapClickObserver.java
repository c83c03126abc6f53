package com.solviza.map.observer;

import android.view.MotionEvent;

/**
 * Returns true when it consumes the event, so observers of lower priority don't get it.
 */
public interface IMapClickObserver extends IMapObserver {

    boolean onMapClick(MotionEvent event);
}
