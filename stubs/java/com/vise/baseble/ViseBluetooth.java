// Stand-in for the ViseBle library (BLE door reader): no radio here, a reader is in range only when a test puts one there.
package com.vise.baseble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vise.baseble.a.a_2;
import com.vise.baseble.a.b;
import com.vise.baseble.a.c;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViseBluetooth {

    /**
     * A simulated reader: the GATT it offers on connect (null refuses the connection), the bytes it sends
     * once notifications are on, and its answer to each write (null sends nothing).
     */
    public interface Reader {
        BluetoothGatt connect();

        byte[] onNotificationEnabled();

        byte[] onWrite(byte[] value);
    }

    /** How often an advertising reader is seen while scanning. */
    public static final int SEEN_PERIOD = 100;
    public static final int DEFAULT_SCAN_TIME = 20000;

    private static ViseBluetooth instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<BluetoothLeDevice, Reader> readers = new LinkedHashMap<>();
    private Context context;

    private int scanTimeout = DEFAULT_SCAN_TIME;
    private com.vise.baseble.a.a.d scanCallback;
    private long scanEndAt;

    private Reader connectedReader;
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private a_2 notifyCallback;
    private c resultCallBack;
    private String serviceUuid;
    private String writeUuid;
    private String notifyUuid;

    /**
     * Every SEEN_PERIOD ms each reader put in range is reported again, until scanEndAt passes and
     * the no-argument ʻ is called once, while ViseBle reports what the Bluetooth LE scanner hears.
     */
    private final Runnable scanTick = new Runnable() {
        @Override
        public void run() {
            com.vise.baseble.a.a.d callback;
            List<BluetoothLeDevice> seen;
            boolean over;
            synchronized (ViseBluetooth.this) {
                callback = scanCallback;
                if (callback == null) {
                    return;
                }
                over = SystemClock.uptimeMillis() >= scanEndAt;
                if (over) {
                    scanCallback = null;
                }
                seen = new ArrayList<>(readers.keySet());
            }
            if (over) {
                callback.ʻ();
                return;
            }
            for (BluetoothLeDevice device : seen) {
                callback.ʻ(device);
            }
            handler.postDelayed(this, SEEN_PERIOD);
        }
    };

    public static synchronized ViseBluetooth getInstance() {
        if (instance == null) {
            instance = new ViseBluetooth();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Puts a simulated reader in range, seen with what device tells. */
    public synchronized void putReader(BluetoothLeDevice device, Reader reader) {
        readers.put(device, reader);
    }

    public synchronized void removeReaders() {
        readers.clear();
    }

    public synchronized ViseBluetooth setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    public void startScan(com.vise.baseble.a.a.d callback) {
        synchronized (this) {
            scanCallback = callback;
            scanEndAt = SystemClock.uptimeMillis() + scanTimeout;
        }
        handler.removeCallbacks(scanTick);
        handler.post(scanTick);
    }

    public void stopScan(com.vise.baseble.a.a.d callback) {
        synchronized (this) {
            if (scanCallback != callback) {
                return;
            }
            scanCallback = null;
        }
        handler.removeCallbacks(scanTick);
    }

    public synchronized boolean isConnected() {
        return connectedReader != null;
    }

    /**
     * autoConnect is ignored here, while ViseBle passes it to connectGatt; only the reader's
     * connect() decides success.
     */
    public void connect(final BluetoothLeDevice device, boolean autoConnect, final b callback) {
        final Reader reader;
        synchronized (this) {
            reader = device == null ? null : readers.get(device);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BluetoothGatt gatt = reader == null ? null : reader.connect();
                if (gatt == null) {
                    callback.ʻ(new com.vise.baseble.b.a("no connection to " + (device == null ? null : device.getAddress())));
                    return;
                }
                synchronized (ViseBluetooth.this) {
                    connectedReader = reader;
                    bluetoothGatt = gatt;
                }
                callback.ʻ(gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    public synchronized void disconnect() {
        connectedReader = null;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    public synchronized void clear() {
        notifyCharacteristic = null;
        notifyCallback = null;
    }

    public synchronized void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    /**
     * No GATT write happens here: success is reported at once and the reader's answer goes through
     * notifyData, while ViseBle writes through the BluetoothGatt and reports from its GATT
     * callback.
     */
    public void writeCharacteristic(final BluetoothGattCharacteristic characteristic, final byte[] value, final a_2 callback) {
        final Reader reader;
        synchronized (this) {
            reader = connectedReader;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (reader == null || characteristic == null || value == null) {
                    callback.ʻ(new com.vise.baseble.b.a("write failed: not connected"));
                    return;
                }
                characteristic.setValue(value);
                callback.ʻ(characteristic, BluetoothGatt.GATT_SUCCESS);
                notifyData(reader, reader.onWrite(value));
            }
        });
    }

    /**
     * isIndication is ignored here, while ViseBle uses it to choose the descriptor value it
     * writes.
     */
    public void enableCharacteristicNotification(final BluetoothGattCharacteristic characteristic, final a_2 callback, boolean isIndication) {
        final Reader reader;
        synchronized (this) {
            reader = connectedReader;
            if (reader != null && characteristic != null) {
                notifyCharacteristic = characteristic;
                notifyCallback = callback;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (reader == null || characteristic == null) {
                    callback.ʻ(new com.vise.baseble.b.a("notification not enabled: not connected"));
                    return;
                }
                notifyData(reader, reader.onNotificationEnabled());
            }
        });
    }

    /**
     * The UUIDs are only stored here and nothing in this class reads them, while ViseBle uses them
     * to find the service and characteristics on the connected GATT.
     */
    public synchronized ViseBluetooth withUUIDString(String serviceUuid, String writeUuid, String notifyUuid) {
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
        return this;
    }

    public synchronized void setResultCallBack(c resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    /** The reader's bytes reach the notify callback and the result listener, while it is still connected. */
    private void notifyData(Reader reader, byte[] data) {
        BluetoothGattCharacteristic characteristic;
        a_2 callback;
        c listener;
        synchronized (this) {
            if (data == null || reader != connectedReader) {
                return;
            }
            characteristic = notifyCharacteristic;
            callback = notifyCallback;
            listener = resultCallBack;
        }
        if (characteristic != null) {
            characteristic.setValue(data);
            if (callback != null) {
                callback.ʻ(characteristic, BluetoothGatt.GATT_SUCCESS);
            }
        }
        if (listener != null) {
            listener.ʻ(new com.vise.baseble.a.d(com.vise.baseble.a.d.ACTION_DATA_NOTIFY, data));
        }
    }
}
