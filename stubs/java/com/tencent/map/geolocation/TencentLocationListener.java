// Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation); the served SDK is native-only and computes positions on Tencent's servers.
package com.tencent.map.geolocation;

/** Receives location answers (status 0 is success) and provider status changes. */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int status, String desc);

    void onStatusUpdate(String name, int status, String desc);
}
