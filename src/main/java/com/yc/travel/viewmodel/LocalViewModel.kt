/*
 * Gets a one-shot device position for the view models that extend it, publishing the result both
 * in address and through a caller-supplied callback. startSingleLocation carries a
 * location-permission check annotation. It stores the callback and asks the Tencent location
 * manager for a single fresh fix on the main looper. The fix comes back through onLocationChanged,
 * which builds a LocationBean with coordinates, province and city. The callback field is shared by
 * all requests, so a later call replaces an earlier one.
 */
package com.yc.travel.viewmodel

import android.Manifest
import android.location.Location
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.solviza.argc.common.aop.annotation.CheckPermission
import com.solviza.argc.common.bean.PermissionResult
import com.special.core.viewmodel.BaseViewModel
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.yc.travel.R
import com.yc.travel.bean.LocationBean
import com.yc.travel.utils.SdkUtils

open class LocalViewModel : BaseViewModel(), TencentLocationListener {

    private var mLocationManager: TencentLocationManager? = null

    val address = MutableLiveData<LocationBean>()
    /**
     * Holds the callback from the most recent startSingleLocation call and receives the built
     * LocationBean on success.
     */
    var onFeedBack: ((Any?) -> Unit)? = null

    /**
     * Shows a toast asking the user to enable location, then opens this app's details page in
     * system settings.
     */
    protected fun onPermissionDenied(result: PermissionResult) {
        ToastUtils.showShort(R.string.please_enable_location_permission)
        PermissionUtils.launchAppDetailsSettings()
    }

    @CheckPermission(
        value = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ],
        handleDeniedForever = false
    )
    fun startSingleLocation(onFeedBack: ((Any?) -> Unit)?) {
        this.onFeedBack = onFeedBack
        enLocation()
    }

    /**
     * 腾讯地图定位
     */
    private fun enLocation() {
        mLocationManager = SdkUtils.instance.locationManager
        // Without a manager from SdkUtils the request is dropped silently, and onFeedBack is never
        // called.
        if (mLocationManager == null) return
        // Results are delivered on the main looper, which lets onLocationChanged assign
        // address.value directly.
        mLocationManager?.requestSingleFreshLocation(
            null,
            this,
            Looper.getMainLooper()
        )
    }

    /**
     * us 地图定位
     */
    @CheckPermission(
        value = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ],
        handleDeniedForever = false
    )
    private fun usLocation() {
        val mActivity = ActivityUtils.getTopActivity()
        val fusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(mActivity)
        fusedLocationClient.lastLocation
            .addOnSuccessListener(mActivity) { location: Location? ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {

                    address.value = LocationBean(location.latitude, location.longitude)
                    onFeedBack?.invoke(address.value)

                } else {
                    enLocation()
                }
            }
    }

    override fun onLocationChanged(location: TencentLocation?, status: Int, desc: String?) {
        // A null location or an error status is ignored.
        location?.takeIf { status == TencentLocation.ERROR_OK }?.apply {
            val bean = LocationBean(this.getLatitude(), this.getLongitude())
            // A null city becomes an empty string, so the combined address is then just the
            // province.
            val cityName = this.city ?: ""
            bean.address = this.province + cityName
            bean.province = this.province
            bean.city = cityName
            this@LocalViewModel.address.value = bean
            onFeedBack?.invoke(bean)
        }
    }

    /**
     * Status updates from the location provider are ignored.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

    }
}
