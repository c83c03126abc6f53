package com.solviza.map.core;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * What a map container offers its observers; the container renders the map.
 */
public interface IMapFunctions {

    Marker addMarker(MarkerOptions options);

    Projection getProjection();

    void animateCamera(CameraUpdate update);

    void moveCamera(CameraUpdate update);
}
