/*
 * Gathers readings from one Android sensor type over a time window and hands them back as a list
 * of value arrays. openManager stores the system SensorManager, initSensor uses it to look up the
 * default sensor of the requested type, and startListening registers this object for that sensor
 * and restarts the clock and the sample list. Each event's values are copied into samples. The
 * first event at or after interval milliseconds publishes a snapshot as the result, with the
 * sensor as extra, and unregisters.
 */
package com.melvarex.x.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.melvarex.x.collect.BaseCollector;
import com.melvarex.x.collect.CollectRequest;
import com.melvarex.x.collect.HandlerProvider;
import com.melvarex.x.log.SWLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorCollector extends BaseCollector<float[], SensorManager, Object> implements SensorEventListener {
    /**
     * Each entry is a private copy of one event's values; the list is copied into a new ArrayList
     * when results are delivered, so clearing it later leaves the delivered result intact.
     */
    final List<float[]> samples = new CopyOnWriteArrayList<>();
    private final int sensorType;
    private final Context context;
    private SensorManager sensorManager;
    private Sensor sensor;

    private int interval = 1000;
    private int delay = 0;
    private long startTime = 0;

    public SensorCollector(Context context, String name, int sensorType) {
        this(context, name, sensorType, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public SensorCollector(Context context, String name, int sensorType, int delay) {
        super(name, HandlerProvider.getInstance().getHandler());
        this.context = context;
        this.sensorType = sensorType;
        // Only values from SENSOR_DELAY_FASTEST (0) to SENSOR_DELAY_NORMAL (3) are kept; for
        // example 5 leaves delay at 0, the fastest rate.
        if (delay >= SensorManager.SENSOR_DELAY_FASTEST && delay <= SensorManager.SENSOR_DELAY_NORMAL) {
            this.delay = delay;
        }
    }

    public SensorCollector(Context context, String name, int sensorType, int delay, int interval) {
        super(name, HandlerProvider.getInstance().getHandler());
        this.context = context;
        this.sensorType = sensorType;
        // Intervals under 100 ms are ignored, which leaves the 1000 ms default.
        if (interval >= 100) {
            this.interval = interval;
        }
        if (delay >= SensorManager.SENSOR_DELAY_FASTEST && delay <= SensorManager.SENSOR_DELAY_NORMAL) {
            this.delay = delay;
        }
    }

    /**
     * The target must be at least as long as values; the same target array is returned.
     */
    private float[] copyValues(float[] coyOfVaules, float[] values) {
        System.arraycopy(values, 0, coyOfVaules, 0, values.length);
        return coyOfVaules;
    }

    @Override
    protected SensorManager openManager(CollectRequest param) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager;
    }

    @Override
    protected void clearSamples() {
        if (null != samples)
            samples.clear();
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    protected void startListening(CollectRequest param, SensorManager mLocManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A maximum report latency of 0 asks for events without batching, delivered on the
            // shared handler's thread.
            mLocManager.registerListener(this, sensor, delay, 0, HandlerProvider.getInstance().getHandler());
        } else {
            mLocManager.registerListener(this, sensor, delay, HandlerProvider.getInstance().getHandler());
        }
        startTime = System.currentTimeMillis();
        samples.clear();
    }

    @Override
    public boolean initSensor() {
        try {
            // Needs openManager to have set sensorManager first; otherwise the exception is logged
            // and false is returned.
            sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor == null) {
                reportError("此手机不存在" + getName() + "传感器");
            } else {
                return true;
            }
        } catch (Exception e) {
            SWLog.tag("e").w(e,"init sensor " + getName() + "fail");
        }
        return false;
    }

    @Override
    public String[] getPermissions() {
        return new String[0];
    }

    @Override
    protected void stopListening() {
        sensorManager.unregisterListener(this);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        if (v != null && v.length > 0) {
            // The framework may reuse event objects, so values are copied before being kept.
            float[] cv = new float[v.length];
            samples.add(copyValues(cv, v));
        }
        // once the interval has elapsed, deliver the collected samples and stop listening
        if (System.currentTimeMillis() - startTime >= interval) {
            setResult(new ArrayList<>(samples));
            setExtra(sensor);
            setStatus(Status.COMPLETE, Status.IDLE);
            sensorManager.unregisterListener(this, event.sensor);
            complete();
        }
    }
}
