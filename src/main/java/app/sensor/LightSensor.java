package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

/**
 * Keeps the latest light reading. lastValue stays -1 until the first event arrives.
 */
public class LightSensor implements SensorEventListener {

    @NonNull public final SensorManager sensorManager;
    public final Sensor sensor;

    public float lastValue = -1;

    public LightSensor(@NonNull final Context context) throws SensorUnavailableException {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) throw new SensorUnavailableException();
        // getDefaultSensor returns null on devices without a light sensor, so sensor may be null.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent sensorEvent) {
        // Only the first value is kept.
        lastValue = sensorEvent.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
