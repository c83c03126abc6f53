/*
 * Chains LiveData streams of Resource values into a MediatorLiveData. When one, two, three or four
 * upstream sources have all reached SUCCESS, or a location result succeeds, their data goes to a
 * conversion that returns a new LiveData. That inner LiveData's emissions are forwarded into the
 * target until it reports SUCCESS or ERROR. The multi-source variants gather upstream data through
 * a private intermediate MediatorLiveData, a fixed-size slot list and an AtomicInteger bitmask
 * that addCounterSource fills, one bit per source. Exceptions thrown by a conversion are printed
 * and dropped, so the target receives nothing for that round.
 */
package com.solviza.argc.common.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ObjectUtils;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.argc.http.Resource;
import com.solviza.argc.http.Status;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveDataUtils {

    /**
     * Each SUCCESS from source starts one conversion. LOADING, ERROR and null emissions are
     * ignored, and so is data that ObjectUtils.isEmpty judges empty (null, empty string, empty
     * collection and similar) when allowEmpty is false.
     */
    public static <T, U> void addResourceSource(MediatorLiveData<Resource<T>> liveData, LiveData<Resource<U>> source, boolean allowEmpty, Function<U, LiveData<Resource<T>>> conversion) {
        // A null target or source makes the call a no-op, and no observer is registered.
        if (source == null || liveData == null) return;
        liveData.addSource(source, uResource -> {
            if (uResource == null || uResource.status != Status.SUCCESS) return;
            U u = uResource.data;
            if (!allowEmpty && ObjectUtils.isEmpty(u)) return;
            try {
                LiveData<Resource<T>> resourceLiveData = conversion.apply(u);
                if (resourceLiveData == null) return;
                liveData.addSource(resourceLiveData, resource -> {
                    // Only SUCCESS and ERROR count as final; LOADING emissions are forwarded but
                    // leave the inner source attached, so later updates still arrive.
                    boolean completed = resource != null && (resource.status == Status.SUCCESS || resource.status == Status.ERROR);
                    // Detaching first means later emissions from this finished inner stream no
                    // longer reach the target, while the final value itself is still delivered by
                    // the setValue that follows.
                    if (completed) liveData.removeSource(resourceLiveData);
                    liveData.setValue(resource);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Waits until both sources have delivered SUCCESS since the last combination, then converts
     * their two data values together.
     */
    public static <T, U, V> void addResourceSource2(
        MediatorLiveData<Resource<T>> liveData,
        LiveData<Resource<U>> source1,
        LiveData<Resource<V>> source2,
        boolean allowEmpty,
        BiFunction<U, V, LiveData<Resource<T>>> conversion
    ) {
        MediatorLiveData<List<?>> counterLiveData = new MediatorLiveData<>();
        // Fixed-size list with one slot per source, index 0 for source1 and 1 for source2.
        // Arrays.asList allows set but not add, and this same list instance is what
        // counterLiveData emits.
        List<Object> sinkList = Arrays.asList(new Object[2]);
        // Bitmask of the sources that have succeeded in the current round: bit 0 for source1, bit
        // 1 for source2.
        AtomicInteger counter = new AtomicInteger(0);
        addCounterSource(counterLiveData, source1, sinkList, counter, 0);
        addCounterSource(counterLiveData, source2, sinkList, counter, 1);
        liveData.addSource(counterLiveData, objects -> {
            // compareAndSet passes only when both bits are set, (1 << 2) - 1 = 3, and resets the
            // mask to 0 in the same step, so the next combination needs a fresh SUCCESS from every
            // source. Example: source2 succeeds (mask 2), then source1 succeeds (mask 3) and
            // passes here; an ERROR emission arriving while the mask is 2 is dropped.
            if (objects == null || !counter.compareAndSet((1 << 2) - 1, 0)) return;
            U u = (U) objects.get(0);
            V v = (V) objects.get(1);
            // Every slot is checked, so a null or empty value from either source blocks the
            // conversion when allowEmpty is false; the mask has already been reset by this point.
            if (!allowEmpty && Stream.of(sinkList).anyMatch(ObjectUtils::isEmpty)) return;
            try {
                LiveData<Resource<T>> resourceLiveData = conversion.apply(u, v);
                if (resourceLiveData == null) return;
                liveData.addSource(resourceLiveData, resource -> {
                    boolean completed = resource != null && (resource.status == Status.SUCCESS || resource.status == Status.ERROR);
                    if (completed) liveData.removeSource(resourceLiveData);
                    liveData.setValue(resource);
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public static <T, U, V, W> void addResourceSource3(
        MediatorLiveData<Resource<T>> liveData,
        LiveData<Resource<U>> source1,
        LiveData<Resource<V>> source2,
        LiveData<Resource<W>> source3,
        boolean allowEmpty,
        Function3<U, V, W, LiveData<Resource<T>>> conversion
    ) {
        MediatorLiveData<List<?>> counterLiveData = new MediatorLiveData<>();
        List<Object> sinkList = Arrays.asList(new Object[3]);
        AtomicInteger counter = new AtomicInteger(0);
        addCounterSource(counterLiveData, source1, sinkList, counter, 0);
        addCounterSource(counterLiveData, source2, sinkList, counter, 1);
        addCounterSource(counterLiveData, source3, sinkList, counter, 2);
        liveData.addSource(counterLiveData, objects -> {
            // Same gate as the two-source version, with mask (1 << 3) - 1 = 7, meaning bits 0 to 2
            // are all set.
            if (objects == null || !counter.compareAndSet((1 << 3) - 1, 0)) return;
            U u = (U) objects.get(0);
            V v = (V) objects.get(1);
            W w = (W) objects.get(2);
            if (!allowEmpty && Stream.of(sinkList).anyMatch(ObjectUtils::isEmpty)) return;
            try {
                LiveData<Resource<T>> resourceLiveData = conversion.apply(u, v, w);
                if (resourceLiveData == null) return;
                liveData.addSource(resourceLiveData, resource -> {
                    boolean completed = resource != null && (resource.status == Status.SUCCESS || resource.status == Status.ERROR);
                    if (completed) liveData.removeSource(resourceLiveData);
                    liveData.setValue(resource);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static <T, U, V, W, X> void addResourceSource4(
        MediatorLiveData<Resource<T>> liveData,
        LiveData<Resource<U>> source1,
        LiveData<Resource<V>> source2,
        LiveData<Resource<W>> source3,
        LiveData<Resource<X>> source4,
        boolean allowEmpty,
        Function4<U, V, W, X, LiveData<Resource<T>>> conversion
    ) {
        MediatorLiveData<List<?>> counterLiveData = new MediatorLiveData<>();
        List<Object> sinkList = Arrays.asList(new Object[4]);
        AtomicInteger counter = new AtomicInteger(0);
        addCounterSource(counterLiveData, source1, sinkList, counter, 0);
        addCounterSource(counterLiveData, source2, sinkList, counter, 1);
        addCounterSource(counterLiveData, source3, sinkList, counter, 2);
        addCounterSource(counterLiveData, source4, sinkList, counter, 3);
        liveData.addSource(counterLiveData, objects -> {
            // Mask (1 << 4) - 1 = 15 requires all four sources; the unchecked casts rely on the
            // slot order matching the order of the addCounterSource calls above.
            if (objects == null || !counter.compareAndSet((1 << 4) - 1, 0)) return;
            U u = (U) objects.get(0);
            V v = (V) objects.get(1);
            W w = (W) objects.get(2);
            X x = (X) objects.get(3);
            if (!allowEmpty && Stream.of(sinkList).anyMatch(ObjectUtils::isEmpty)) return;
            try {
                LiveData<Resource<T>> resourceLiveData = conversion.apply(u, v, w, x);
                if (resourceLiveData == null) return;
                liveData.addSource(resourceLiveData, resource -> {
                    boolean completed = resource != null && (resource.status == Status.SUCCESS || resource.status == Status.ERROR);
                    if (completed) liveData.removeSource(resourceLiveData);
                    liveData.setValue(resource);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Stores one source's SUCCESS data in its slot and sets its bit, emitting the shared list once
     * the mask is full. It also emits on any ERROR, which the caller's observer ignores unless
     * compareAndSet finds every bit already set.
     */
    private static <U>  void addCounterSource(
        MediatorLiveData<List<?>> counterLiveData,
        LiveData<Resource<U>> source,
        List<Object> sinkList,
        AtomicInteger counter,
        int position
    ) {
        counterLiveData.addSource(source, resource -> {
            if (resource == null) return;
            Status status = resource.status;
            if (status == Status.SUCCESS) {
                sinkList.set(position, resource.data);
                // The full mask derives from the list size, e.g. 3 slots give (1 << 3) - 1 = 7. A
                // source that succeeds again before the round completes just overwrites its slot
                // while its bit stays set.
                int count = sinkList.size();
                int c = counter.get() | (1 << position);
                counter.set(c);
                if (c == (1 << count) - 1) {
                    counterLiveData.setValue(sinkList);
                }
            } else if (status == Status.ERROR) {
                counterLiveData.setValue(sinkList);
            }
        });
    }

    /**
     * Like addResourceSource, but driven by a LocateResult: only STATUS_SUCCESS with a non-null
     * obj triggers the conversion, which receives obj untyped.
     */
    public static <T> void addLocateSource(MediatorLiveData<Resource<T>> liveData, LiveData<LocateResult> source, Function<Object, LiveData<Resource<T>>> conversion) {
        if (source == null || liveData == null) return;
        liveData.addSource(source, locateResult -> {
            if (locateResult == null || locateResult.status != LocateResult.STATUS_SUCCESS || locateResult.obj == null) return;
            try {
                LiveData<Resource<T>> resourceLiveData = conversion.apply(locateResult.obj);
                if (resourceLiveData == null) return;
                liveData.addSource(resourceLiveData, resource -> {
                    boolean completed = resource != null && (resource.status == Status.SUCCESS || resource.status == Status.ERROR);
                    if (completed) liveData.removeSource(resourceLiveData);
                    liveData.setValue(resource);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


}
