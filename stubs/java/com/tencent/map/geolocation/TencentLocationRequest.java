// Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation); the served SDK is native-only and computes positions on Tencent's servers.
package com.tencent.map.geolocation;

/** Options of a location request; the callers pass none (null), so it holds nothing. */
public class TencentLocationRequest {
}
