/*
 * Keeps one instance for the whole process. After initialize has been called with the Application,
 * that instance owns a BleAdapter and reports connection state from it. getInstance creates the
 * instance lazily, checking twice around a class lock. Only the first initialize call has any
 * effect, and isConnected returns false until that call has happened.
 */
package com.yc.travel.bluetooth;

import android.app.Application;

/**
 * 手表的蓝牙管理类
 */
public class BleWatchInitialize {

    private boolean initialized = false;
    private Application application;
    private static BleWatchInitialize INSTANCE = null;
    private BleAdapter adapter;
    private BleWatchInitialize(){}
    public static BleWatchInitialize getInstance(){
        if (INSTANCE == null){
            synchronized (BleWatchInitialize.class){
                if (INSTANCE == null){
                    INSTANCE = new BleWatchInitialize();
                }
            }
        }
        return INSTANCE;
    }
    public void initialize(Application application) {
        // Later calls return here, so the first Application passed in is the one that is kept.
        if (initialized) return;
        this.application = application;
        initialized = true;
        adapter = new BleAdapter(application);
    }
    public BleAdapter getAdapter() {
        return adapter;
    }

    /**
     * 当前蓝牙是否是连接状态
     * @return true 连接了蓝牙 否则反之
     */
    public boolean isConnected(){
        // The initialized check comes first and short-circuits before adapter is read, so an
        // uninitialised instance returns false instead of touching a null adapter. A null device
        // counts as not connected, and both CONNECTED and ServicesDiscovered count as connected.
        return initialized && (adapter.getDevice() != null
                && (adapter.getState() == BleState.CONNECTED || adapter.getState() == BleState.ServicesDiscovered));
    }
}
