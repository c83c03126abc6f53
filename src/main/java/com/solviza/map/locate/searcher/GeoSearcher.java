/*
 * Runs one geocoder lookup per instance on a new thread and reports to the option's listener on
 * the main thread. run() reports 1, arms a main-thread timeout and retries the lookup while it
 * finds nothing. answer() is the gate for every report: the first 4 or 5 to pass it marks the task
 * done, clears the pending posts and silences any later report. cancel() sets the flag that both
 * the retry loop and answer() read.
 */
package com.solviza.map.locate.searcher;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.solviza.map.locate.interfaces.OnLocateListener;
import com.solviza.map.locate.interfaces.Task;
import com.solviza.map.locate.option.BaseSearchOption;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Searches through the device's geocoder off the main thread and answers on it: 1, then 5 with a
 * PoiItem (the address of a point) or a List of PoiItem (places matching a query), 3 before each
 * retry, 4 when nothing is found or the timeout passes.
 */
public class GeoSearcher implements Task {

    private final BaseSearchOption option;
    /**
     * Bound to the main looper, so the timeout, the retry reports and the final report all reach
     * the listener on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object taskTag;
    private volatile boolean cancelled, done;

    public GeoSearcher(BaseSearchOption option) {
        this.option = option;
    }

    public Task submit(LatLng target, Object tag) {
        return run(tag, () -> {
            // Asks for a single address. A null or empty list gives null, which the loop in run()
            // treats as nothing found and retries.
            List<Address> list = new Geocoder(option.context).getFromLocation(target.latitude, target.longitude, 1);
            return list == null || list.isEmpty() ? null : toPoiItem(list.get(0));
        });
    }

    public Task submit(String query, Object tag) {
        return run(tag, () -> {
            List<PoiItem> items = new ArrayList<>();
            // A null result from the geocoder makes this loop throw, and run() catches it and
            // retries. An empty list is non-null, so it is answered as 5 with an empty list and no
            // retry.
            for (Address address : new Geocoder(option.context).getFromLocationName(query, option.maxResults)) {
                items.add(toPoiItem(address));
            }
            return items;
        });
    }

    private static PoiItem toPoiItem(Address address) {
        PoiItem item = new PoiItem(null, new LatLonPoint(address.getLatitude(), address.getLongitude()),
                address.getFeatureName(), address.getAddressLine(0));
        item.setProvinceName(address.getAdminArea());
        item.setCityName(address.getLocality());
        item.setAdName(address.getSubLocality());
        return item;
    }

    private Task run(Object tag, Callable<Object> search) {
        // Stored before the first report so the listener can already read it through getTaskTag().
        taskTag = tag;
        answer(1, null);
        // Fires a failure after option.timeout ms, unless a final answer or cancel() removes it
        // first.
        handler.postDelayed(() -> answer(4, null), option.timeout);
        new Thread(() -> {
            Object result = null;
            // Makes at most retryTimes + 1 tries; with retryTimes 2 it tries for i = 0, 1 and 2.
            // It stops early on a non-null result or once the task is done or cancelled.
            for (int i = 0; i <= option.retryTimes && result == null && !isDone(); i++) {
                if (i > 0) {
                    int retry = i;
                    // Carries the try number, so the first retry reports 1.
                    handler.post(() -> answer(3, retry));
                }
                try {
                    // An exception leaves result null, so a lookup that fails counts the same as
                    // one that found nothing.
                    result = search.call();
                } catch (Exception ignored) {
                }
            }
            // Copied into a local that is never reassigned so the lambda can capture it.
            Object found = result;
            // If the timeout or cancel() has already ended the task, answer() drops this report.
            handler.post(() -> answer(found != null ? 5 : 4, found));
        }).start();
        return this;
    }

    /**
     * The first report 1 runs on the caller's thread; every later report arrives through the
     * main-thread handler.
     */
    private void answer(int type, Object obj) {
        if (isDone()) {
            return;
        }
        if (type == 4 || type == 5) {
            done = true;
            // Removes the pending timeout and any queued retry reports so nothing follows the
            // final answer.
            handler.removeCallbacksAndMessages(null);
        }
        OnLocateListener listener = option.getOnLocateListener();
        if (listener != null) {
            listener.onLocate(this, type, obj);
        }
    }

    @Override
    public BaseSearchOption getOption() {
        return option;
    }

    @Override
    public Object getTaskTag() {
        return taskTag;
    }

    @Override
    public boolean cancel() {
        if (isDone()) {
            return false;
        }
        cancelled = true;
        // A lookup already running is not stopped, but answer() drops its report because isDone()
        // now returns true.
        handler.removeCallbacksAndMessages(null);
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        // Both flags are volatile because the worker thread reads them through this method.
        return done || cancelled;
    }
}
