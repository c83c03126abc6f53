// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation); the served SDK is native-only and computes positions on Tencent's servers.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers location requests from a position set on this machine: by setLocation (tests), else by
 * the system property tencent.location = "latitude,longitude,province,city" (e.g. given to the
 * JVM at start). Requests need the user's privacy consent first; without it, or without a
 * position, the listener gets a null location and an error status.
 */
public final class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    public static final int ERROR_NO_LOCATION = 404;
    public static final int ERROR_NO_CONSENT = 403;
    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;
    private static TencentLocation location;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Test-facing: the position later requests answer. */
    public static void setLocation(double latitude, double longitude, String province, String city) {
        location = new FixedLocation(latitude, longitude, province, city);
    }

    /** Positions are answered as they were set, in whatever coordinate type that was. */
    public void setCoordinateType(int coordinateType) {
    }

    /** Answers once, on looper (the main one when null); returns 0 when the request was accepted. */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener,
                                          Looper looper) {
        if (listener == null) return 1;
        final TencentLocation answer = userAgreePrivacy ? current() : null;
        final int status = !userAgreePrivacy ? ERROR_NO_CONSENT : answer == null ? ERROR_NO_LOCATION : TencentLocation.ERROR_OK;
        new Handler(looper == null ? Looper.getMainLooper() : looper).post(() ->
                listener.onLocationChanged(answer, status, status == TencentLocation.ERROR_OK ? "OK" : "no location"));
        return 0;
    }

    private static TencentLocation current() {
        if (location != null) return location;
        String property = System.getProperty("tencent.location");
        if (property == null) return null;
        String[] parts = property.split(",", 4);
        if (parts.length < 2) return null;
        try {
            return new FixedLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : null, parts.length > 3 ? parts[3].trim() : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/** A position given on this machine. */
final class FixedLocation implements TencentLocation {
    private final double latitude, longitude;
    private final String province, city;

    FixedLocation(double latitude, double longitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
