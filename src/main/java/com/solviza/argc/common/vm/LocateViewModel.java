/*
 * Runs device location, reverse-geocode and text searches through the map locate library, and
 * publishes each outcome as a LocateResult on one of three bindable LiveData fields. Each request
 * first cancels the task held in its field's current value. It then installs a listener that wraps
 * every callback into a LocateResult and passes it to setLocateResult, which stores the value and
 * fires the matching data-binding notification. A location request without fine permission skips
 * the library and publishes a finished stub task instead. onCleared cancels whatever task each
 * field still holds.
 */
package com.solviza.argc.common.vm;

import android.Manifest;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.BR;
import com.solviza.argc.common.aop.annotation.CheckPermission;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.argc.common.utils.LocateLiveData;
import com.solviza.argc.common.utils.PermissionCheckUtils;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.Requirement;
import com.solviza.map.locate.interfaces.OnLocateListener;
import com.solviza.map.locate.interfaces.Task;
import com.solviza.map.locate.option.BaseLocateOption;
import com.solviza.map.locate.option.BaseSearchOption;
import com.solviza.map.locate.option.GeoSearchOption;
import com.solviza.map.locate.option.Option;
import com.solviza.map.locate.option.SearchOptionBridge;
import com.solviza.map.locate.searcher.GeoSearcher;

/**
 * AMAP定位module-扩展的ViewModel
 */

public class LocateViewModel extends BaseViewModel {

    /**
     * Search kinds understood by createSearchOption; any other value yields a null option.
     */
    public static final int TYPE_POI = 1;
    public static final int TYPE_GEO = 2;
    public static final int TYPE_TIPS = 3;
    @Bindable
    public LocateLiveData locateResult = new LocateLiveData();
    @Bindable
    public LiveData<LocateResult> searchResult = new MutableLiveData<>();
    @Bindable
    public LiveData<LocateResult> listResult = new MutableLiveData<>();

    public void searchLocation(LatLng target, Object taskTag) {
        // TYPE_GEO makes createSearchOption call useGeo, and the result is cast so the geo
        // overload can take a coordinate target.
        searchLocation((GeoSearchOption) createSearchOption(TYPE_GEO), target, taskTag);
    }

    public void listLocation(String query, Object taskTag, int listType) {
        // The query string is submitted as-is to a POI, geo or tips search, chosen by listType.
        listLocation(createSearchOption(listType), query, taskTag);
    }

    @CheckPermission(handleDeniedForever = false, necessary = false, value = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void requestLocation(BaseLocateOption option, Object taskTag) {
        // Only fine location is checked here, even though coarse is also requested through the
        // annotation.
        if (!PermissionCheckUtils.checkLocationsPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Without fine location permission, report a finished stub task instead of locating
            FakeLocateTask stubTask = new FakeLocateTask(option, taskTag);
            LocateResult locateResult = new LocateResult(stubTask, LocateResult.STATUS_NO_PERMISSION, null);
            setLocateResult(this.locateResult, locateResult);
            return;
        }

        // The previous task is taken from the last published result, so an older request stops
        // feeding this field.
        cancelLocate(this.locateResult);

        // The caller's listener is captured before option.listener installs the wrapper, so the
        // caller still receives every callback first.
        final OnLocateListener onLocateListener = option.getOnLocateListener();
        option.listener((task, resultCode, resultObject) -> {
            if (onLocateListener != null) {
                onLocateListener.onLocate(task, resultCode, resultObject);
            }
            LocateResult result = new LocateResult(task, resultCode, resultObject);
            setLocateResult(locateResult, result);
            // Unmet requirements either abort the task when they are necessary, or are satisfied
            // so the task can go on.
            if (resultCode == LocateResult.STATUS_UNSATISFY && resultObject instanceof Requirement) {
                Requirement requirement = (Requirement) resultObject;
                if (isRequirementNecessary(requirement)) {
                    task.cancel();
                } else {
                    requirement.satisfy();
                }
            }
        }).setup().submit(taskTag);
    }

    protected boolean isRequirementNecessary(Requirement requirement) {
        // GPS provider unavailable, or any unmet permission, counts as necessary. For example,
        // with GPS on and no permission missing, this returns false, so requestLocation calls
        // satisfy.
        return requirement.isProviderUnsatisfy(Locate.TYPE_GPS) || !ObjectUtils.isEmpty(requirement.unsatisfyPermissions);
    }

    /**
     * The previous search task is cancelled before the target type is checked, so an unsupported
     * target cancels it and submits nothing.
     */
    protected void searchLocation(GeoSearchOption option, Object target, Object taskTag) {
        cancelLocate(searchResult);
        GeoSearcher searcher = option.listener((task, resultCode, resultObject) -> {
            LocateResult result = new LocateResult(task, resultCode, resultObject);
            setLocateResult(searchResult, result);
        }).setup();
        if (target instanceof LatLng) {
            searcher.submit((LatLng) target, taskTag);
        } else if (target instanceof LatLonPoint) {
            LatLonPoint p = (LatLonPoint) target;
            searcher.submit(new LatLng(p.getLatitude(), p.getLongitude()), taskTag);
        } else if (target instanceof double[]) {
            double[] p = (double[]) target;
            searcher.submit(new LatLng(p[0], p[1]), taskTag);
        } else if (target instanceof float[]) {
            float[] p = (float[]) target;
            searcher.submit(new LatLng(p[0], p[1]), taskTag);
        }
    }

    protected void listLocation(BaseSearchOption option, String target, Object taskTag) {
        cancelLocate(listResult);
        option.listener((task, resultCode, resultObject) -> {
            LocateResult result = new LocateResult(task, resultCode, resultObject);
            setLocateResult(listResult, result);
        }).setup().submit(target, taskTag);
    }

    /**
     * Values are stored only when the LiveData is mutable. The field is matched by reference to
     * choose the BR id to notify; setValue must run on the main thread under LiveData's rules.
     */
    protected void setLocateResult(LiveData<LocateResult> liveData, LocateResult result) {
        if (liveData instanceof MutableLiveData) {
            ((MutableLiveData) liveData).setValue(result);
            if (liveData == locateResult) {
                notifyPropertyChanged(BR.locateResult);
            } else if (liveData == searchResult) {
                notifyPropertyChanged(BR.searchResult);
            } else if (liveData == listResult) {
                notifyPropertyChanged(BR.listResult);
            }
        }
    }

    protected void cancelLocate(LiveData<LocateResult> liveData) {
        // On a first request the value is null, so there is nothing to cancel.
        LocateResult locateResult = liveData.getValue();
        if (locateResult != null && locateResult.task != null) {
            locateResult.task.cancel();
        }
    }

    protected BaseSearchOption createSearchOption(int listType) {
        // Every search shares these settings: 200 accuracy, one retry and a 10000 ms timeout.
        SearchOptionBridge searchOptionBridge = Locate.with(Utils.getApp())
                .accuracy(200.0F)
                .retryTimes(1)
                .timeout(10000L)
                .toSearch();
        switch (listType) {
            case TYPE_GEO:
                return searchOptionBridge.useGeo();
            case TYPE_POI:
                return searchOptionBridge.usePoi();
            case TYPE_TIPS:
                return searchOptionBridge.useTips();
            default:
                return null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // All three fields are cancelled because each may still hold a running task when the
        // ViewModel is cleared.
        cancelLocate(locateResult);
        cancelLocate(searchResult);
        cancelLocate(listResult);
    }

    protected static class FakeLocateTask implements Task {
        private final Option option;
        private final Object taskTag;

        public FakeLocateTask(Option option, Object tag) {
            this.option = option;
            taskTag = tag;
        }

        @Override
        public Option getOption() {
            return option;
        }

        @Override
        public Object getTaskTag() {
            return taskTag;
        }

        @Override
        public boolean cancel() {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }
    }

}
