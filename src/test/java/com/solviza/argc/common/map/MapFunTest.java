/*
 * Tests for MyLocationFun, ChooseLocationFun and ShowLocationFun, each attached to StandInMap.
 * StandInMap records markers and camera calls, and answers overlay and projection calls through
 * dynamic proxies. A hand-made LifecycleOwner, held at RESUMED from setUp, lets the
 * lifecycle-bound parts start, and the test lowers its state to see them stop. One test checks
 * LocateViewModel on its own with GPS off.
 */
package com.solviza.argc.common.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.Projection;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IProjection;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.argc.common.vm.LocateViewModel;
import com.solviza.map.core.IMapFunctions;
import com.solviza.map.locate.LocateTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MapFunTest {

    /** The host's part: keeps markers and camera moves; a screen point (x, y) is at (y/100, x/100). */
    static class StandInMap implements IMapFunctions {
        /**
         * Markers in the order they were added. A marker's index here is also the number in its
         * id.
         */
        final List<Marker> markers = new ArrayList<>();
        /**
         * The name of each camera call, in order; the CameraUpdate itself is not kept.
         */
        final List<String> camera = new ArrayList<>();
        /**
         * getNativeProperties is answered with whether its argument is in this set.
         */
        final Set<Object> infoWindows = new HashSet<>();
        final Set<Object> removed = new HashSet<>();
        /**
         * One overlay layer shared by every marker. Calls not named below get null, which proxy()
         * turns into a default value.
         */
        final IGlOverlayLayer layer = proxy(IGlOverlayLayer.class, (name, args) -> {
            switch (name) {
                case "showInfoWindow": return infoWindows.add(args[0]);
                case "hideInfoWindow": return infoWindows.remove(args[0]);
                case "removeOverlay": return removed.add(args[0]);
                case "getNativeProperties": return infoWindows.contains(args[0]);
                default: return null;
            }
        });

        interface Answer { Object answer(String name, Object[] args); }

        /**
         * The answer is returned only when the method is void or the answer is an instance of the
         * return type. Otherwise boolean methods get FALSE, int methods get 0, and anything else
         * gets null. A primitive return type never passes isInstance, so a boolean method gets
         * FALSE even when the answer is Boolean.TRUE.
         */
        static <T> T proxy(Class<T> type, Answer answer) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
                Object result = answer.answer(m.getName(), args);
                return m.getReturnType() == void.class || m.getReturnType().isInstance(result) ? result
                        : m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? 0 : null;
            }));
        }

        @Override
        public Marker addMarker(MarkerOptions options) {
            // Ids come from the current size, so the first marker is "marker0"; removal is checked
            // against these ids.
            Marker marker = new Marker(layer, options, "marker" + markers.size());
            markers.add(marker);
            return marker;
        }

        @Override
        public Projection getProjection() {
            // Every projection method except fromScreenLocation answers null.
            return new Projection(proxy(IProjection.class, (name, args) -> "fromScreenLocation".equals(name)
                    ? new LatLng(((Point) args[0]).y / 100.0, ((Point) args[0]).x / 100.0) : null));
        }

        @Override
        public void animateCamera(CameraUpdate update) {
            camera.add("animate");
        }

        @Override
        public void moveCamera(CameraUpdate update) {
            camera.add("move");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInMap map = new StandInMap();
    private final LocateViewModel viewModel = new LocateViewModel();
    /**
     * The field is set in setUp; the owner lambda reads it on each call, so creating the owner
     * before the registry is fine.
     */
    private LifecycleRegistry lifecycle;
    private final LifecycleOwner owner = () -> lifecycle;

    @Before
    public void setUp() {
        Utils.init(app);
        // createUnsafe skips the main-thread checks that LifecycleRegistry otherwise makes.
        lifecycle = LifecycleRegistry.createUnsafe(owner);
        // RESUMED, so anything bound to the owner is active as soon as it is attached.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Test
    public void myLocationMovesCameraOnFirstFixThenFollows() {
        LocateTest.locationOn(app);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        MyLocationFun fun = new MyLocationFun(viewModel, owner);
        fun.onAttach(map, app);
        // Attaching registers the rotation listener at once, because the owner is already resumed.
        assertTrue(shadowOf(sensors).hasListener(fun.mDeviceRotationObserver));   // started with the owner
        fun.showMyLocation(false, "me");
        shadowOf(Looper.getMainLooper()).idle();
        // The first fix, at latitude 30.5, goes through the view model's live data.
        LocateTest.fix(LocationManager.GPS_PROVIDER, 30.5, 10);
        assertEquals(30.5, viewModel.locateResult.getLocation().getLatitude(), 1e-9);
        // Two seconds of main-looper time pass before the second fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        LocateTest.fix(LocationManager.GPS_PROVIDER, 30.6, 10);
        // Only the first fix moved the camera. The second fix moved the one marker to 30.6 without
        // another camera call.
        assertEquals(List.of("animate"), map.camera);
        assertEquals(1, map.markers.size());
        assertEquals(30.6, map.markers.get(0).getPosition().latitude, 1e-9);
        // Cancelling works on the task held by the latest result in the view model.
        fun.cancelLocate();
        assertTrue(viewModel.locateResult.getValue().task.isCancelled());
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        // Dropping the owner to CREATED unregisters the rotation listener.
        assertFalse(shadowOf(sensors).hasListener(fun.mDeviceRotationObserver));
    }


    @Test
    public void gpsOffIsNecessarySoTheViewModelCancels() {
        LocateTest.locationOn(app);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        viewModel.requestLocation(com.solviza.map.locate.Locate.with(app).toLocate().useOnce(), "t");
        // No looper idle is needed: the request reports STATUS_UNSATISFY and cancels its task
        // before it returns.
        assertEquals(LocateResult.STATUS_UNSATISFY, viewModel.locateResult.getValue().status);
        assertTrue(viewModel.locateResult.getValue().task.isCancelled());
    }

    @Test
    public void chooseLocationPutsMarkerWhereTapped() {
        ChooseLocationFun fun = new ChooseLocationFun(viewModel, owner);
        fun.onAttach(map, app);
        // The first tap maps to (30.5, 114.3) and returns false.
        assertFalse(fun.onMapClick(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 11430, 3050, 0)));
        fun.onMapClick(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 11440, 3060, 0));
        assertEquals(1, map.markers.size());
        assertEquals(new LatLng(30.6, 114.4), map.markers.get(0).getPosition());
    }

    @Test
    public void showLocationMarkerCameraAndInfoWindow() {
        ShowLocationFun fun = new ShowLocationFun("Home", new LatLng(30.5, 114.3), R.drawable.ic_my_location);
        // The marker is added on attach, before any other call.
        fun.onAttach(map, app);
        Marker marker = map.markers.get(0);
        assertEquals("Home", marker.getTitle());
        fun.showLocation(true);
        fun.showLocation(false);
        // showLocation(true) animates the camera and showLocation(false) moves it.
        assertEquals(List.of("animate", "move"), map.camera);
        // Clicking the marker returns true and shows its info window; a map click hides it again.
        assertTrue(fun.onMarkerClick(null, marker));
        assertTrue(marker.isInfoWindowShown());
        fun.onMapClick(null);
        assertFalse(marker.isInfoWindowShown());
        fun.onDetach();
        // Detaching removes the marker through the layer, by its id.
        assertEquals(Set.of(marker.getId()), map.removed);
    }

    @Test
    public void showLocationAttachedAgainAddsItsMarkerAgain() {
        ShowLocationFun fun = new ShowLocationFun("Home", new LatLng(30.5, 114.3), R.drawable.ic_my_location);
        fun.onAttach(map, app);
        fun.onDetach();
        fun.onAttach(map, app);
        assertEquals(2, map.markers.size());
        assertEquals(new LatLng(30.5, 114.3), map.markers.get(1).getPosition());
    }
}
