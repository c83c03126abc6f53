package com.solviza.map.observer;

import android.view.MotionEvent;

import com.amap.api.maps.model.Marker;

/**
 * Returns true when it consumes the event, so observers of lower priority don't get it.
 */
public interface IMapMarkerClickObserver extends IMapObserver {

    boolean onMarkerClick(MotionEvent event, Marker marker);
}
