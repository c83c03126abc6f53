// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation); the served SDK is native-only and computes positions on Tencent's servers.
package com.tencent.map.geolocation;

/** A position with the province and city it lies in. */
public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();
}
