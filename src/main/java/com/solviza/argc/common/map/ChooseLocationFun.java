/*
 * Lets the user pick a point by tapping the map. onAttach stores the map; each map click converts
 * the tap's pixel position to a LatLng through the map projection and creates or moves a single
 * marker there. When address lookup is enabled, each click also asks the view model to search that
 * point under a fixed tag. setLocation places the same marker from code. onAttach must run before
 * any click or setLocation, because both use the stored map.
 */
package com.solviza.argc.common.map;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.solviza.argc.common.R;
import com.solviza.argc.common.vm.LocateViewModel;
import com.solviza.map.core.IMapFunctions;
import com.solviza.map.observer.IMapClickObserver;

/**
 * 选择地理位置
 */
public class ChooseLocationFun implements IMapClickObserver {

    /**
     * Task tag passed to searchLocation for every point chosen by tapping.
     */
    public static final String TAG_SEARCH_CHOSEN_LOCATION = "tag_search_chosen_location";

    protected IMapFunctions map;
    protected LocateViewModel viewModel;
    protected boolean addressNecessary;
    /**
     * Reused on every click to hold the tap's pixel coordinates, so no Point is allocated per
     * click.
     */
    protected Point point = new Point();
    protected Marker mLocationMarker;
    protected LatLng mLatLng;
    @DrawableRes
    protected int locationIcon = R.drawable.ic_choose_location;

    /**
     * Only the view model is kept; the map arrives later through onAttach.
     */
    public ChooseLocationFun(LocateViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
    }


    @Override
    public void onAttach(IMapFunctions map, Context context) {
        this.map = map;
    }

    public void setAddressNecessary(boolean addressNecessary) {
        this.addressNecessary = addressNecessary;
    }

    /**
     * An existing marker takes the new icon at once; otherwise the marker created later is built
     * with it.
     */
    public void setLocationIcon(@DrawableRes int drawableId) {
        if (locationIcon != drawableId) {
            locationIcon = drawableId;
            if (mLocationMarker != null) {
                mLocationMarker.setIcon(BitmapDescriptorFactory.fromResource(drawableId));
            }
        }
    }

    public void setLocation(LatLng latLng) {
        showLocationMarker(latLng);
    }

    /**
     * Creates the marker on the first call and only moves it afterwards, so there is at most one.
     * Anchor (0.5, 1) puts the icon's bottom centre on the point. zIndex 1000000 sits above
     * MyLocationFun's 900000 marker.
     */
    protected void showLocationMarker(LatLng latLng) {
        mLatLng = latLng;
        if (mLocationMarker == null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(locationIcon);
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5F, 1F)
                    .icon(bitmapDescriptor)
                    .zIndex(1000000F);
            mLocationMarker = map.addMarker(options);
        } else {
            mLocationMarker.setPosition(latLng);
        }
    }

    @Override
    public boolean onMapClick(MotionEvent event) {
        // The casts truncate the float coordinates, e.g. 120.7 becomes pixel 120.
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        mLatLng = map.getProjection().fromScreenLocation(point);
        showLocationMarker(mLatLng);
        if (addressNecessary) {
            viewModel.searchLocation(mLatLng, TAG_SEARCH_CHOSEN_LOCATION);
        }
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
