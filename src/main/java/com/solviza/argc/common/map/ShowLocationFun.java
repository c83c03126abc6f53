/*
 * Displays one named place as a titled marker with a toggled info window. onAttach adds or
 * refreshes the marker when the name is non-empty, the position non-null and the icon non-zero,
 * and onDetach removes it. Tapping that marker toggles its info window, while tapping another
 * marker or the map hides it. showLocation centres the camera on the place without changing zoom,
 * and needs onAttach to have run first, since it uses the stored map.
 */
package com.solviza.argc.common.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.solviza.map.core.IMapFunctions;
import com.solviza.map.observer.IMapClickObserver;
import com.solviza.map.observer.IMapInfoWindowClickObserver;
import com.solviza.map.observer.IMapMarkerClickObserver;

public class ShowLocationFun implements IMapClickObserver, IMapMarkerClickObserver, IMapInfoWindowClickObserver {
    /**
     * Name, position and icon are fixed at construction; only visibility can change later.
     */
    private LatLng latLng;
    private String name;
    private boolean markerVisible = true;
    /**
     * Zero means no icon; onAttach then adds no marker, so every click handler finds mMarker null.
     */
    private int markerIconRes;

    private IMapFunctions map;
    private Marker mMarker;

    public ShowLocationFun(String name, LatLng latLng, @DrawableRes int markerIconRes) {
        this.name = name;
        this.latLng = latLng;
        this.markerIconRes = markerIconRes;
    }

    @Override
    public void onAttach(IMapFunctions map, Context context) {
        this.map = map;
        // For example, an empty name skips the marker entirely, leaving clicks and onDetach with
        // nothing to act on.
        if (!TextUtils.isEmpty(name) && latLng != null && markerIconRes != 0) {
            // A repeated attach updates the marker through its setters; after onDetach removed it,
            // a new one is added.
            if (mMarker == null) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .visible(markerVisible)
                        .title(name)
                        .icon(BitmapDescriptorFactory.fromResource(markerIconRes));
                mMarker = map.addMarker(markerOptions);
            } else {
                mMarker.setTitle(name);
                mMarker.setVisible(markerVisible);
                mMarker.setPosition(latLng);
            }
        }
    }

    public void showLocation(boolean animate) {
        // With no position, neither camera call happens.
        if (latLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
            if (animate) {
                map.animateCamera(cameraUpdate);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference keeps a second onDetach from removing the marker again.
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }
    }

    /**
     * 设置标记的显示
     */
    public void setMarkerVisible(boolean visible) {
        markerVisible = visible;
        if (mMarker != null) {
            mMarker.setVisible(visible);
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public boolean onMarkerClick(MotionEvent event, Marker marker) {
        // Returns true only for this object's own marker, after toggling its info window. A tap on
        // any other marker hides this window and returns false.
        if (mMarker != null) {
            if (marker.equals(mMarker)) {
                if (mMarker.isInfoWindowShown()) {
                    mMarker.hideInfoWindow();
                } else {
                    mMarker.showInfoWindow();
                }
                return true;
            } else {
                mMarker.hideInfoWindow();
            }
        }
        return false;
    }

    @Override
    public boolean onMapClick(MotionEvent event) {
        // Any map tap closes an open info window.
        if (mMarker != null && mMarker.isInfoWindowShown()) {
            mMarker.hideInfoWindow();
        }
        return false;
    }

    @Override
    public boolean onInfoWindowClick(MotionEvent event, Marker marker) {
        // True only for this object's marker; when mMarker is null, equals compares against null
        // and yields false.
        return marker.equals(mMarker);
    }

    /**
     * All instances of the same class compare equal regardless of position or name; hashCode
     * matches.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        return getClass() == object.getClass();
    }

    @Override
    public int hashCode() {
        // Derived from the class alone, matching equals, so equal instances share one hash.
        return getClass().hashCode();
    }
}
