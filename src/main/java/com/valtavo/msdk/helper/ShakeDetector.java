/*
 * Detects shakes from the accelerometer and reports each one to a ShakeCallback. getInstance hands
 * out one shared detector, held only weakly, so a new one is created after the old one is garbage
 * collected. start registers ShakeEventListener for game-rate accelerometer updates; that listener
 * computes movement speed from the detector's last-reading fields and calls the listener. stop
 * unregisters it and clears the sensor references, so the next start looks them up again.
 */
package com.valtavo.msdk.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/**
 * 摇一摇检测
 */
public class ShakeDetector {
    /**
     * Package-private so ShakeEventListener can read it when a shake is detected.
     */
    ShakeCallback listener;
    /**
     * Held strongly, and only the context from the call that created the instance is kept.
     */
    private Context context;
    private static WeakReference<ShakeDetector> instance;

    private SensorManager sensorManager;
    private Sensor accelerometer;

    /**
     * Starts at 0, so the first event sees a huge time gap and a tiny computed speed.
     */
    long lastUpdateTime = 0;
    /**
     * The last readings are shared with ShakeEventListener, which updates them on each sampled
     * event.
     */
    float lastX;
    float lastY;
    float lastZ;

    private SensorEventListener sensorListener = new ShakeEventListener(this);

    private ShakeDetector(Context c) {
        context = c;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        sensorManager = null;
        accelerometer = null;
    }

    public static synchronized ShakeDetector getInstance(Context context) {
        ShakeDetector detector = instance == null ? null : instance.get();
        if (detector == null) {
            detector = new ShakeDetector(context);
            // Only a weak reference is kept, so callers must hold the returned detector to keep it
            // alive.
            instance = new WeakReference<>(detector);
        }

        return detector;
    }

    public void start() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        // On devices without an accelerometer, nothing is registered and no shake is ever
        // reported.
        if (accelerometer != null) {
            if (sensorManager != null) {
                sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    /**
     * Returns this so setListener can be chained with start.
     */
    public ShakeDetector setListener(ShakeCallback listener) {
        this.listener = listener;
        return this;
    }

    public interface ShakeCallback {
        void onShake();
    }
}
