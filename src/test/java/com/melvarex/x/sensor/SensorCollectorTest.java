/*
 * Runs SensorCollector under Robolectric against a shadow SensorManager. With an accelerometer
 * registered, the collector listens, records each event's values, unregisters itself and calls its
 * completion callback once its interval has passed. With no gyroscope present, it completes at
 * once with an error message and no result. The latch counts calls to the completion callback, and
 * start runs HandlerProvider's looper so that whatever collect posted there has run before
 * anything is asserted.
 */
package com.melvarex.x.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.melvarex.x.collect.CollectRequest;
import com.melvarex.x.collect.HandlerProvider;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    /**
     * A count of 1 means the collector has not finished yet; 0 means the completion runnable has
     * run.
     */
    private final CountDownLatch done = new CountDownLatch(1);

    private void start(SensorCollector collector) {
        collector.collect(new CollectRequest(), done::countDown);
        // Idling the looper of HandlerProvider's handler runs the work that collect posted there,
        // so the listener is registered before the first assertion.
        shadowOf(HandlerProvider.getInstance().getHandler().getLooper()).idle();
    }

    @Test
    public void collectsForItsIntervalThenCompletes() throws InterruptedException {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        SensorCollector collector = new SensorCollector(context, "accelerometer", Sensor.TYPE_ACCELEROMETER,
                SensorManager.SENSOR_DELAY_GAME, 100);
        start(collector);
        assertTrue(shadowOf(sensors).hasListener(collector, accelerometer));

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0.2f, 9.8f}).build());
        // One event inside the interval does not finish the collection.
        assertEquals(1, done.getCount());
        // This is a real sleep past the 100 ms interval, so the next delivered event arrives after
        // the interval is over.
        Thread.sleep(120);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.1f, 0f, 9.7f}).build());

        // The collector has completed, has removed itself from the sensor manager, and has kept
        // both events in arrival order, including the one that came after the interval.
        assertEquals(0, done.getCount());
        assertFalse(shadowOf(sensors).hasListener(collector));
        assertEquals(2, collector.getResult().size());
        assertEquals(9.8f, collector.getResult().get(0)[2], 0f);
        assertEquals(0.1f, collector.getResult().get(1)[0], 0f);
        // getExtra hands back the very Sensor object that was found, not a copy.
        assertSame(accelerometer, collector.getExtra());
    }

    @Test
    public void aPhoneWithoutTheSensorReportsIt() {
        // No gyroscope was added to the shadow sensor manager, so the lookup for this sensor type
        // finds nothing.
        SensorCollector collector = new SensorCollector(context, "gyroscope", Sensor.TYPE_GYROSCOPE);
        start(collector);
        assertEquals(0, done.getCount());
        // The error message embeds the name passed to the constructor.
        assertEquals("此手机不存在gyroscope传感器", collector.getError());
        assertNull(collector.getResult());
    }
}
