/*
 * LiveData holding the latest LocateResult. It cancels an unfinished locate task when it loses its
 * last active observer and resubmits that task, with its own option and tag, when an observer
 * becomes active again. The paused flag links the two lifecycle callbacks, and getLocation exposes
 * the value as an AMapLocation only after a successful locate.
 */
package com.solviza.argc.common.utils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.map.locate.interfaces.Task;
import com.solviza.map.locate.option.BaseLocateOption;

public class LocateLiveData extends MutableLiveData<LocateResult> {

    private boolean paused;

    @Override
    protected void onActive() {
        super.onActive();
        // 之前暂停过所以恢复开始回调
        if (paused) {
            paused = false;
            LocateResult locateResult = getValue();
            if (locateResult != null && locateResult.task != null) {
                Task task = locateResult.task;
                BaseLocateOption option = (BaseLocateOption) task.getOption();
                Object tag = task.getTaskTag();
                // Resubmission goes through the option's setup() with the original task tag; the
                // cast assumes each stored task's option is a BaseLocateOption.
                option.setup().submit(tag);
            }
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // 仅当定位任务继续的进行中时认为暂停
        LocateResult locateResult = getValue();
        if (locateResult != null && locateResult.task != null && !locateResult.task.isCancelled() && !locateResult.task.isDone()) {
            Task task = locateResult.task;
            task.cancel();
            paused = true;
        }
    }

    public AMapLocation getLocation() {
        LocateResult locateResult = getValue();
        if (locateResult != null && locateResult.status == LocateResult.STATUS_SUCCESS && locateResult.obj instanceof AMapLocation) {
            return (AMapLocation) locateResult.obj;
        }
        return null;
    }

}
