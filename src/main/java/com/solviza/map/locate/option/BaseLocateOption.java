package com.solviza.map.locate.option;

import com.amap.api.location.AMapLocationClientOption;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.LocateTask;
import com.solviza.map.locate.interfaces.OnLocateListener;

/**
 * Options of locating on the device's providers. Battery_Saving mode uses the network provider
 * only, Device_Sensors GPS only; gpsFirst holds network fixes back for gpsTimeout ms while a GPS
 * fix may come. purpose, scanWifi, sensorEnable and httpTimeout are kept for the AMap client.
 */
public class BaseLocateOption extends Option {

    public AMapLocationClientOption.AMapLocationPurpose purpose;
    public boolean scanWifi = true;
    public boolean sensorEnable;
    public int httpTimeout = 30000;
    public boolean gpsFirst;
    public int gpsTimeout;
    public AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    public boolean addressNecessary;
    public int[] types = Locate.TYPE_ALL;
    /** 0 for a single fix */
    public long firstInterval, interval;

    BaseLocateOption(Option option) {
        super(option);
    }

    public BaseLocateOption purpose(AMapLocationClientOption.AMapLocationPurpose purpose) {
        this.purpose = purpose;
        return this;
    }

    public BaseLocateOption scanWifi(boolean scanWifi) {
        this.scanWifi = scanWifi;
        return this;
    }

    public BaseLocateOption sensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    public BaseLocateOption httpTimeout(int httpTimeout) {
        this.httpTimeout = httpTimeout;
        return this;
    }

    public BaseLocateOption gpsFirst(boolean gpsFirst, int gpsTimeout) {
        this.gpsFirst = gpsFirst;
        this.gpsTimeout = gpsTimeout;
        return this;
    }

    @Override
    public BaseLocateOption accuracy(float accuracy) {
        super.accuracy(accuracy);
        return this;
    }

    public BaseLocateOption mode(AMapLocationClientOption.AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public BaseLocateOption addressNecessary(boolean addressNecessary) {
        this.addressNecessary = addressNecessary;
        return this;
    }

    /** Locate.TYPE_GPS, Locate.TYPE_NETWORK */
    public BaseLocateOption types(int... types) {
        this.types = types;
        return this;
    }

    @Override
    public BaseLocateOption listener(OnLocateListener listener) {
        super.listener(listener);
        return this;
    }

    public LocateTask setup() {
        return new LocateTask(this);
    }
}
