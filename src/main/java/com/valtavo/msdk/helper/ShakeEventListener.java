/*
 * Reads accelerometer events for a ShakeDetector and turns the change between samples into a speed
 * that triggers the shake callback.
 */
package com.valtavo.msdk.helper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeEventListener implements SensorEventListener {
    final ShakeDetector owner;

    ShakeEventListener(ShakeDetector shakeDetector) {
        owner = shakeDetector;
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        long curTime = System.currentTimeMillis();
        // 每50毫秒检测一次
        if ((curTime - owner.lastUpdateTime) >= 50) {
            long diffTime = (curTime - owner.lastUpdateTime);
            owner.lastUpdateTime = curTime;

            // 传感器返回的数据
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            float deltaX = x - owner.lastX;
            float deltaY = y - owner.lastY;
            float deltaZ = z - owner.lastZ;

            owner.lastX = x;
            owner.lastY = y;
            owner.lastZ = z;

            // Change magnitude per millisecond, scaled by 10000: a change of (15, 20, 0) over 50
            // ms gives 25 / 50 * 10000 = 5000, which triggers a shake.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
            if (speed >= 5000) {
                if (owner.listener != null) {
                    owner.listener.onShake();
                }
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
        // Do nothing
    }
}
