/*
 * Listens to the orientation sensor and reports the device's azimuth plus the current screen
 * rotation, normalized to the range -180 to 180 degrees. Events arriving within 100 ms of the last
 * report are dropped. A new angle is reported only when it differs from the last one by 3 degrees
 * or more. enable registers this listener with the sensor manager and disable unregisters it.
 */
package com.solviza.argc.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * 设备方向变化
 *
 */

public class DeviceRotationObserver implements SensorEventListener {

    private SensorManager mSensorManager;

    private Sensor mSensor;
    /**
     * The last reported angle, which starts at 0.
     */
    private float mAngle;
    /**
     * The time of the last report in milliseconds, used for throttling.
     */
    private long lastTime = 0;

    private OnRotationChangeListener onRotationChangeListener;

    public void setOnRotationChangeListener(OnRotationChangeListener onRotationChangeListener) {
        this.onRotationChangeListener = onRotationChangeListener;
    }

    public DeviceRotationObserver() {
        mSensorManager = ContextCompat.getSystemService(Utils.getApp(), SensorManager.class);
        if (mSensorManager != null) {
            // getDefaultSensor returns null when the device has no orientation sensor, and mSensor
            // then stays null.
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    public void enable() {
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void disable() {
        mSensorManager.unregisterListener(this, mSensor);
    }

    /**
     * Maps the display rotation to degrees, with ROTATION_270 reported as -90. If there is no
     * window manager, the result is 0.
     */
    private static int getScreenRotation(Context context) {
        WindowManager wm = ContextCompat.getSystemService(context, WindowManager.class);
        if (wm == null) {
            return 0;
        }
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_270:
                return -90;
            case Surface.ROTATION_180:
                return 180;
            default:
                return 0;
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (System.currentTimeMillis() - lastTime < 100) {
            return;
        }
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            // For example, azimuth 300 with the screen at ROTATION_90 gives 390, which % 360 turns
            // into 30. Azimuth 200 with rotation 0 gives 200, which the step below turns into
            // -160.
            float angle = azimuth + getScreenRotation(Utils.getApp());
            angle = angle % 360;
            if (angle > 180.0f) {
                angle -= 360.0f;
            } else if (angle < -180.0f) {
                angle += 360.0f;
            }
            // Changes of less than 3 degrees are ignored and don't reset the throttle timer.
            if (Math.abs(mAngle - angle) < 3) {
                return;
            }
            // A NaN angle fails the comparison above, so it reaches this point and is stored and
            // reported as 0.
            if (Float.isNaN(angle)) {
                angle = 0;
            }
            mAngle = angle;
            if (onRotationChangeListener != null) {
                onRotationChangeListener.onChanged(angle);
            }
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OnRotationChangeListener {
        void onChanged(float angle);
    }
}
