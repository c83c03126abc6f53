package com.solviza.map.locate.interfaces;

/**
 * Answers of a task: 1 started, 2 a Requirement to satisfy or cancel, 3 retry (Integer: the retry
 * number), 4 failed, 5 a result (AMapLocation when locating; PoiItem or List of PoiItem when
 * searching), 6 no location permission.
 */
public interface OnLocateListener {

    void onLocate(Task task, int type, Object obj);
}
