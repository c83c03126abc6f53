/*
 * Shows the device's own position as a marker that turns with the device's rotation.
 * showMyLocation either builds a locate option (single or continuous, with accuracy and address
 * flag) or takes a given one, remembers its task tag and asks the view model to locate. The view
 * model's locateResult, observed from the constructor, feeds onLocateResult, which drops results
 * carrying other tags. A start status arms one camera move that the next success performs if
 * enabled, and every success places or moves the marker. cancelLocate cancels the current task
 * only when its tag matches.
 */
package com.solviza.argc.common.map;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.argc.common.utils.DeviceRotationObserver;
import com.solviza.argc.common.vm.LocateViewModel;
import com.solviza.map.core.IMapFunctions;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.option.BaseLocateOption;
import com.solviza.map.locate.option.LocateOptionBridge;
import com.solviza.map.observer.IMapObserver;

import java.util.Objects;

/**
 * 当前定位
 */
public class MyLocationFun implements IMapObserver, DeviceRotationObserver.OnRotationChangeListener {

    protected LocateViewModel viewModel;
    protected IMapFunctions map;
    protected Marker mLocationMarker;
    protected DeviceRotationObserver mDeviceRotationObserver;

    /**
     * Set on STATUS_START and cleared on the first success, so the camera moves at most once per
     * started request, even with continuous updates.
     */
    protected boolean mMoveMap;
    /**
     * Tag of the latest request; results with any other tag are ignored.
     */
    protected String taskTag;
    @DrawableRes
    protected int locationIcon = R.drawable.ic_my_location;

    /**
     * Stored so that a marker created later starts with the same visibility.
     */
    protected boolean locationMarkerVisible = true;

    protected boolean mLocateSuccessMoveMap = true;

    /**
     * Read only when showMyLocation builds the option, so change it before requesting.
     */
    protected float accuracy = 200;
    protected boolean addressNecessary;

    /**
     * Last successful fix; null until the first success arrives.
     */
    protected AMapLocation location;

    public MyLocationFun(LocateViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;

        mDeviceRotationObserver = new DeviceRotationObserver();
        mDeviceRotationObserver.setOnRotationChangeListener(this);

        // LiveData delivers results only while the owner is active and drops this observer when
        // the owner is destroyed.
        viewModel.locateResult.observe(owner, this::onLocateResult);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onAttach(IMapFunctions map, Context context) {
        this.map = map;
    }

    /**
     * 设置定位精度(默认为200)
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * 设置是否需要地址
     */
    public void setAddressNecessary(boolean addressNecessary) {
        this.addressNecessary = addressNecessary;
    }

    /**
     * When false, a success still places the marker but leaves the camera where it is.
     */
    public void setLocateSuccessMoveMap(boolean mLocateSuccessMoveMap) {
        this.mLocateSuccessMoveMap = mLocateSuccessMoveMap;
    }

    /**
     * accuracy and addressNecessary are read at this moment, so later setter calls affect only the
     * next request.
     */
    public void showMyLocation(boolean locateOnce, String taskTag) {
        this.taskTag = taskTag;
        LocateOptionBridge bridge = Locate.with(Utils.getApp()).toLocate();
        BaseLocateOption baseLocateOption;
        if (locateOnce) {
            baseLocateOption = bridge.useOnce();
        } else {
            baseLocateOption = bridge.useContinuous();
        }
        baseLocateOption.accuracy(accuracy)
                .addressNecessary(addressNecessary);
        viewModel.requestLocation(baseLocateOption, taskTag);
    }

    /**
     * The option is used as given; the accuracy and addressNecessary fields are not applied to it.
     */
    public void showMyLocation(BaseLocateOption option, String taskTag) {
        this.taskTag = taskTag;
        viewModel.requestLocation(option, taskTag);
    }

    public void setLocationIcon(@DrawableRes int drawableId) {
        if (locationIcon != drawableId) {
            locationIcon = drawableId;
            if (mLocationMarker != null) {
                mLocationMarker.setIcon(BitmapDescriptorFactory.fromResource(drawableId));
            }
        }
    }

    /**
     * The constructor adds this object to the owner's lifecycle, so the marker follows the
     * device's rotation while the owner is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        mDeviceRotationObserver.enable();
    }

    /**
     * Rotation updates stop while the owner is stopped, so the marker stays at its last angle
     * until the next start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        mDeviceRotationObserver.disable();
    }

    public void setLocationMarkerVisible(boolean visible) {
        this.locationMarkerVisible = visible;
        if (mLocationMarker != null) {
            mLocationMarker.setVisible(visible);
        }
    }

    private void onLocateResult(LocateResult locateResult) {
        // Results without a task are dropped. Tags are compared with Objects.equals, so a null tag
        // matches a null tag, while tag "b" against taskTag "a" returns here.
        if (locateResult.task == null || !Objects.equals(locateResult.task.getTaskTag(), taskTag)) return;
        switch (locateResult.status) {
            case LocateResult.STATUS_START:
                // locating started: move the map once the result arrives
                mMoveMap = true;
                break;
            case LocateResult.STATUS_SUCCESS:
                // On success, obj carries the fix as an AMapLocation; it is kept for getLocation.
                location = (AMapLocation) locateResult.obj;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (mMoveMap) {
                    mMoveMap = false;
                    if (mLocateSuccessMoveMap) {
                        map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                    }
                }
                // Runs on every success, whether or not the camera moved.
                showLocationMarker(latLng);
                break;
            default:
                break;
        }
    }

    public AMapLocation getLocation() {
        return location;
    }

    /**
     * Anchor (0.5, 0.5) centres the icon on the position, which also places the rotation pivot at
     * its centre. zIndex 900000 keeps it below ChooseLocationFun's marker. The else branch
     * reapplies the stored visibility on every update.
     */
    private void showLocationMarker(LatLng latLng) {
        if (mLocationMarker == null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(locationIcon);
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5F, 0.5F)
                    .icon(bitmapDescriptor)
                    .visible(locationMarkerVisible)
                    .zIndex(900000);
            mLocationMarker = map.addMarker(options);
        } else {
            mLocationMarker.setPosition(latLng);
            mLocationMarker.setVisible(locationMarkerVisible);
        }
    }

    @Override
    public void onChanged(float rotation) {
        if (mLocationMarker != null) {
            // Turns the marker against the reported rotation: rotation 90 gives angle 270, and
            // rotation 0 gives 360, the same as 0.
            mLocationMarker.setRotateAngle(360 - rotation);
        }
    }

    public void cancelLocate() {
        // Only the latest result in the LiveData is checked. If its task carries a different tag,
        // nothing is cancelled.
        LocateResult locateResult = viewModel.locateResult.getValue();
        if (locateResult != null && locateResult.task != null) {
            if (Objects.equals(taskTag, locateResult.task.getTaskTag())) {
                locateResult.task.cancel();
            }
        }
    }
}
