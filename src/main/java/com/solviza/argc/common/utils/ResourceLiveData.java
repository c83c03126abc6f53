/*
 * Merges network-style Resource<T> values from other LiveData into this one. The add methods pass
 * this object, the sources and the mapping function to LiveDataUtils, with the flag set to false
 * for the plain variants and true for the Emptiable ones. setResourceSource drops every current
 * source, mirrors one source, and detaches it once it reports SUCCESS or ERROR. getData unwraps
 * the data of the current value.
 */
package com.solviza.argc.common.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.solviza.argc.common.bean.LocateResult;
import com.solviza.argc.http.Resource;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;

public class ResourceLiveData<T> extends ArgcMediatorLiveData<Resource<T>> {

    /**
     * Passes false as the flag; addEmptiableResourceSource below is the same call with true. The
     * 2, 3 and 4 variants follow the same pattern.
     */
    public <U> void addResourceSource(LiveData<Resource<U>> source, Function<U, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource(this, source, false, function);
    }

    public <U> void addEmptiableResourceSource(LiveData<Resource<U>> source, Function<U, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource(this, source, true, function);
    }

    public <U, V> void addResourceSource2(LiveData<Resource<U>> source1, LiveData<Resource<V>> source2, BiFunction<U, V, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource2(this, source1, source2, false, function);
    }

    public <U, V> void addEmptiableResourceSource2(LiveData<Resource<U>> source1, LiveData<Resource<V>> source2, BiFunction<U, V, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource2(this, source1, source2, true, function);
    }

    public <U, V, W> void addResourceSource3(LiveData<Resource<U>> source1, LiveData<Resource<V>> source2, LiveData<Resource<W>> source3, Function3<U, V, W, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource3(this, source1, source2, source3, false, function);
    }

    public <U, V, W> void addEmptiableResourceSource3(LiveData<Resource<U>> source1, LiveData<Resource<V>> source2, LiveData<Resource<W>> source3, Function3<U, V, W, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource3(this, source1, source2, source3, true, function);
    }

    public <U, V, W, X> void addResourceSource4(LiveData<Resource<U>> source1, LiveData<Resource<V>> source2, LiveData<Resource<W>> source3, LiveData<Resource<X>> source4, Function4<U, V, W, X, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource4(this, source1, source2, source3, source4, false, function);
    }

    public <U, V, W, X> void addEmptiableResourceSource4(LiveData<Resource<U>> source1, LiveData<Resource<V>> source2, LiveData<Resource<W>> source3, LiveData<Resource<X>> source4, Function4<U, V, W, X, LiveData<Resource<T>>> function) {
        LiveDataUtils.addResourceSource4(this, source1, source2, source3, source4, true, function);
    }

    public void setResourceSource(LiveData<Resource<T>> source) {
        // Clearing the sources first means only the new source can set this value.
        removeAllSource();
        addSource(source, resource -> {
            if (resource != null) {
                // Any status other than SUCCESS or ERROR keeps the source attached so later
                // updates still arrive; a null resource skips the check and is forwarded as null.
                switch (resource.status) {
                    case SUCCESS:
                    case ERROR:
                        // The source is detached, but the final resource is still set below, so
                        // later changes of that LiveData are no longer mirrored.
                        removeSource(source);
                        break;
                }
            }

            setValue(resource);
        });
    }

    public <U> void setResourceSource(LiveData<Resource<U>> source, Function<Resource<U>, Resource<T>> function) {
        removeAllSource();
        addSource(source, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                    case ERROR:
                        removeSource(source);
                        break;
                }
            }

            // If the mapping throws, the exception is only printed and no value is set, even
            // though a SUCCESS or ERROR source has already been removed.
            try {
                setValue(function.apply(resource));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void addLocateSource(LiveData<LocateResult> source, Function<Object, LiveData<Resource<T>>> function) {
        LiveDataUtils.addLocateSource(this, source, function);
    }

    /**
     * Returns null when no value has been set yet, and also when the current resource carries null
     * data.
     */
    @Nullable
    public T getData() {
        Resource<T> resource = getValue();
        return resource == null ? null : resource.data;
    }

}
