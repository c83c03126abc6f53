/*
 * Drives Locate's builder chain against Robolectric's shadow LocationManager. Each test grants or
 * withholds permissions and providers, submits a task, then feeds fixes through fix and advances
 * the main looper's clock. The listener onLocate records each callback type in types and its
 * payload in objs and last, so the assertions compare the whole sequence of callback types in
 * order.
 */
package com.solviza.map.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.solviza.map.locate.interfaces.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the same system service that fix reaches through RuntimeEnvironment, so providers
     * set here and fixes simulated there act on one manager.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    private final List<Integer> types = new ArrayList<>();
    private final List<Object> objs = new ArrayList<>();
    private Object last;

    /** Permissions granted and both providers on, as a phone with location on. */
    public static void locationOn(Application app) {
        shadowOf(app).grantPermissions(Locate.LOCATE_PERMISSIONS);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** A fix from provider, delivered to the listeners on the main looper. */
    public static void fix(String provider, double lat, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        // Longitude is fixed and only latitude varies, which lets a test tell fixes apart through
        // getLatitude.
        location.setLongitude(114.3);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // simulateLocation leaves the deliveries on the main looper; idling runs them before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void onLocate(Task task, int type, Object obj) {
        types.add(type);
        objs.add(obj);
        last = obj;
    }

    @Test
    public void singleFixWithinAccuracy() {
        locationOn(app);
        Task task = Locate.with(app).accuracy(50).listener(this::onLocate)
                .toLocate().useOnce().addressNecessary(false).setup().submit("once");
        // Runs the work the submit posted before any fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        fix(LocationManager.NETWORK_PROVIDER, 30.5, 300);   // too coarse: waited past
        fix(LocationManager.GPS_PROVIDER, 30.6, 10);
        // With accuracy(50), the network fix at 300 m is passed over and the GPS fix at 10 m ends
        // the once task, so types read 1 then 5 and last is the GPS fix at latitude 30.6.
        assertEquals(Arrays.asList(1, 5), types);
        assertEquals(30.6, ((AMapLocation) last).getLatitude(), 1e-9);
        assertTrue(task.isDone());
        assertEquals("once", task.getTaskTag());
    }

    @Test
    public void continuousUntilTimeoutRetriesThenFails() {
        locationOn(app);
        Task task = Locate.with(app).retryTimes(1).timeout(3000).listener(this::onLocate)
                .toLocate().useContinuous().interval(1000).setup().submit();
        shadowOf(Looper.getMainLooper()).idle();
        fix(LocationManager.GPS_PROVIDER, 30.5, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        fix(LocationManager.GPS_PROVIDER, 30.6, 10);
        assertFalse(task.isDone());
        // After 1000 ms plus the 3000 ms timeout with no fix, the latest payload is the number 1;
        // a further 3000 ms adds types 3 and 4 after the two 5s and leaves the task done, with
        // retryTimes(1) allowing one retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 + 3000));
        assertEquals(1, last);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList(1, 5, 5, 3, 4), types);
        assertTrue(task.isDone());
    }

    @Test
    public void missingPermissionAndGpsOffAreReported() {
        // No permissions are granted in this test, GPS is off and network is on.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Task task = Locate.with(app).listener(this::onLocate).toLocate().useOnce().setup().submit();
        // The callbacks arrive inside submit, so types is complete without idling; objs.get(1) is
        // the payload of type 2, a Requirement listing what is not met.
        assertEquals(Arrays.asList(1, 2, 6), types);   // the listener did not satisfy it
        Requirement requirement = (Requirement) objs.get(1);
        assertTrue(requirement.unsatisfyPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The Requirement flags GPS, the disabled provider, but not network, the enabled one.
        assertTrue(requirement.isProviderUnsatisfy(Locate.TYPE_GPS));
        assertFalse(requirement.isProviderUnsatisfy(Locate.TYPE_NETWORK));
        assertTrue(task.isDone());
    }
}
