/*
 * Runs one locate request on the main looper. submit checks permissions and enabled providers.
 * start then registers for updates on each usable provider and arms a timeout. onLocationChanged
 * filters fixes and deliver reports one, while stop unregisters and removes every pending handler
 * callback. All timing goes through one handler, so retries, the GPS wait and repeated locating
 * are posts on one queue. Listener calls go through answer, which stops reporting once the task is
 * cancelled.
 */
package com.solviza.map.locate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.solviza.map.locate.interfaces.OnLocateListener;
import com.solviza.map.locate.interfaces.Task;
import com.solviza.map.locate.option.BaseLocateOption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Locating on Android's LocationManager, on the main looper. submit answers 1, then 2 with a
 * Requirement if permissions or providers are missing (the listener satisfies it to go on, else
 * the task ends with 6 without permission or 4), then tries: a try waits up to timeout for a fix
 * within accuracy and answers 5 with it; a try that times out answers 3 and tries again up to
 * retryTimes, then 4. A single task ends at its fix; a continuous one tries again after interval.
 */
public class LocateTask implements Task, LocationListener {

    private final BaseLocateOption option;
    private final LocationManager lm;
    /**
     * Every delayed step is posted here, and stop clears all of them at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Providers that the mode allows and that were enabled at submit. The list is filled once and
     * reused by every try.
     */
    private final List<String> providers = new ArrayList<>();
    private final Runnable next = this::start;
    private final Runnable onTimeout = this::onTimeout;
    /**
     * When it fires, it delivers whichever non-GPS fix is held at that moment.
     */
    private final Runnable onGpsWaited = () -> deliver(this.pending);
    private Object taskTag;
    private boolean cancelled, done;
    /**
     * Counts retries since the last fix. deliver resets it, so retryTimes applies to each fix, not
     * to the whole task.
     */
    private int retried;
    private long tryStart;
    /**
     * The latest non-GPS fix held while waiting for GPS; null when none is held.
     */
    private Location pending;

    public LocateTask(BaseLocateOption option) {
        this.option = option;
        lm = (LocationManager) option.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task submit() {
        return submit(null);
    }

    public Task submit(Object tag) {
        taskTag = tag;
        // Answer 1 goes out before any check.
        answer(1, null);
        List<String> permissions = new ArrayList<>();
        for (String permission : Locate.LOCATE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(option.context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        List<Integer> providersOff = new ArrayList<>();
        // Types that the mode maps to no provider are skipped: they are neither used nor reported
        // as off.
        for (int type : option.types) {
            String provider = provider(type);
            if (provider != null && lm.isProviderEnabled(provider)) {
                providers.add(provider);
            } else if (provider != null) {
                providersOff.add(type);
            }
        }
        Requirement requirement = new Requirement(permissions, providersOff);
        // The listener must satisfy the requirement inside answer 2; its satisfied flag is read
        // right after that call returns.
        if (!requirement.isEmpty()) {
            answer(2, requirement);
            // A cancel from inside the listener ends submit with nothing scheduled.
            if (cancelled) {
                return this;
            }
            if (!requirement.satisfied) {
                // Example: permissions granted but GPS off and the requirement unsatisfied gives
                // 4; any missing permission gives 6.
                finish(permissions.isEmpty() ? 4 : 6, null);
                return this;
            }
        }
        // The first try starts on the handler after firstInterval.
        handler.postDelayed(next, option.firstInterval);
        return this;
    }

    private String provider(int type) {
        // Example: Battery_Saving maps TYPE_GPS to null and Device_Sensors maps TYPE_NETWORK to
        // null; other modes keep both types.
        if (type == Locate.TYPE_GPS && option.mode != AMapLocationMode.Battery_Saving) {
            return LocationManager.GPS_PROVIDER;
        }
        if (type == Locate.TYPE_NETWORK && option.mode != AMapLocationMode.Device_Sensors) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    private void start() {
        tryStart = SystemClock.uptimeMillis();
        // Drops any fix held from the previous try.
        pending = null;
        try {
            for (String provider : providers) {
                // A minimum time and distance of 0 send every update to onLocationChanged, on the
                // main looper.
                lm.requestLocationUpdates(provider, 0L, 0F, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // A permission lost after submit shows up here and ends the task with 6.
            finish(6, null);
            return;
        }
        handler.postDelayed(onTimeout, option.timeout);
    }

    private void onTimeout() {
        // stop also removes a pending GPS wait, so a held non-GPS fix is dropped when the try
        // times out.
        stop();
        if (retried < option.retryTimes) {
            // Example with retryTimes 2: the first timeout answers 3 with 1, the second answers 3
            // with 2, and the third finishes with 4, after three tries in all.
            answer(3, ++retried);
            start();
        } else {
            finish(4, null);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix less accurate than option.accuracy is ignored and the try keeps waiting. An
        // accuracy of 0 or less accepts any fix.
        if (option.accuracy > 0 && location.getAccuracy() > option.accuracy) {
            return;
        }
        // With gpsFirst, a non-GPS fix that arrives within gpsTimeout of the try's start is held
        // instead of delivered, and each later one replaces it. After that window, non-GPS fixes
        // are delivered directly.
        if (option.gpsFirst && !LocationManager.GPS_PROVIDER.equals(location.getProvider())
                && SystemClock.uptimeMillis() - tryStart < option.gpsTimeout) {
            if (pending == null) {
                // Only the first held fix schedules the wait. Example: with gpsTimeout 3000, a
                // network fix at 1000 is held and delivered at 3000, unless a GPS fix arrives
                // first, because deliver's stop removes the post.
                handler.postAtTime(onGpsWaited, tryStart + option.gpsTimeout);
            }
            pending = location;
            return;
        }
        deliver(location);
    }

    private void deliver(Location location) {
        // Unregisters and clears the timeout and any GPS wait before reporting, so each try
        // reports at most one fix.
        stop();
        retried = 0;
        AMapLocation result = new AMapLocation(location);
        if (option.addressNecessary) {
            // The Geocoder lookup runs on the main thread. An IOException or an empty result
            // leaves the address null.
            result.setAddress(address(location));
        }
        // An interval of 0 or less means a single fix, so the task finishes with it.
        if (option.interval <= 0) {
            finish(5, result);
            return;
        }
        answer(5, result);
        // A cancel from the listener during answer 5 stops the cycle.
        if (!cancelled) {
            handler.postDelayed(next, option.interval);
        }
    }

    private String address(Location location) {
        try {
            List<Address> list = new Geocoder(option.context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return list == null || list.isEmpty() ? null : list.get(0).getAddressLine(0);
        } catch (IOException e) {
            return null;
        }
    }

    private void stop() {
        lm.removeUpdates(this);
        // A null token removes every callback and message on this handler, not just one runnable.
        handler.removeCallbacksAndMessages(null);
    }

    private void finish(int type, Object obj) {
        stop();
        // done is set before the final answer, so a cancel from that listener returns false.
        done = true;
        answer(type, obj);
    }

    private void answer(int type, Object obj) {
        if (Locate.DEBUG) {
            Log.d("Locate", "task " + taskTag + ": " + type + " " + obj);
        }
        OnLocateListener listener = option.getOnLocateListener();
        // Once cancelled, nothing more reaches the listener.
        if (listener != null && !cancelled) {
            listener.onLocate(this, type, obj);
        }
    }

    @Override
    public BaseLocateOption getOption() {
        return option;
    }

    @Override
    public Object getTaskTag() {
        return taskTag;
    }

    @Override
    public boolean cancel() {
        // Cancelling twice, or after the task has ended, returns false and changes nothing.
        if (cancelled || done) {
            return false;
        }
        cancelled = true;
        stop();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        // A cancelled task also counts as done.
        return done || cancelled;
    }
}
