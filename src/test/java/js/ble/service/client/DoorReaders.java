/*
 * Sets up a simulated phone and fake door readers for BLE tests. phone grants location, turns the
 * adapter on, makes BluetoothLeService bindable, clears readers left by earlier tests and returns
 * a started activity. The put methods register readers with the ViseBluetooth singleton. Each
 * reader answers notification enabling with a fixed random, and answers a write with a reply whose
 * flag byte is 1 only when the written bytes match what the shared key yields for that random.
 * Tests call phone first, then add readers, drive the scan with runUntil, and call endOpenPeriod
 * after a success.
 */
package js.ble.service.client;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.os.Looper;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.model.BluetoothLeDevice;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Simulated door readers in range of the phone, and the host set-up the BLE library needs in Robolectric.
 */
public final class DoorReaders {

    private DoorReaders() {
    }

    /** Bluetooth on, location granted, the library's service bindable, and an activity for JsBleClient.init. */
    public static Activity phone() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants coarse location so that the permission checks on the scan path pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Robolectric does not start services on bind, so the binder from a created
        // BluetoothLeService is registered as the result of binding that component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                Robolectric.buildService(BluetoothLeService.class).create().get().onBind(null));
        // ViseBluetooth is a process-wide singleton, so readers put by a previous test would
        // otherwise still answer.
        ViseBluetooth.getInstance().removeReaders();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A person-mode reader: sends 7 bytes ending in a random, opens for A5 00 D1 00 + MD5(secret + random) bytes 1, 2, 10, 11. */
    public static void putPersonReader(String mac, final String secret) {
        // Only bytes 3 to 6 (21 32 43 54) are hashed with the secret; the first three bytes are
        // not part of the check.
        final byte[] random = {0x11, 0x00, (byte) 0xD1, 0x21, 0x32, 0x43, 0x54};
        ViseBluetooth.getInstance().putReader(new BluetoothLeDevice("JSST-BLE-ACS", mac, -60, null), new Reader(mac) {
            @Override
            public byte[] onNotificationEnabled() {
                return random;
            }

            @Override
            public byte[] onWrite(byte[] value) {
                // The hashed input is the secret's bytes in the platform default charset followed
                // by 21 32 43 54; any other secret gives a different digest and the reply's flag
                // byte is 0.
                byte[] md5 = md5(concat(secret.getBytes(), Arrays.copyOfRange(random, 3, 7)));
                byte[] expected = {(byte) 0xA5, 0x00, (byte) 0xD1, 0x00, md5[1], md5[2], md5[10], md5[11]};
                // The fourth byte is the open flag: 1 when the eight written bytes equal the
                // expected ones exactly, else 0.
                return new byte[]{0x00, 0x00, 0x00, (byte) (Arrays.equals(expected, value) ? 1 : 0)};
            }
        });
    }

    /** A card-mode reader: sends a 4-byte random, opens when the card number matches and the DES block holds random + B4 01 00 00. */
    public static void putCardReader(String mac, final byte[] desKey, final byte[] cardNo) {
        final byte[] random = {0x09, 0x08, 0x07, 0x06};
        ViseBluetooth.getInstance().putReader(new BluetoothLeDevice("JSST-BLE-ACS", mac, -55, null), new Reader(mac) {
            @Override
            public byte[] onNotificationEnabled() {
                return random;
            }

            @Override
            public byte[] onWrite(byte[] value) {
                // The write must be 19 bytes long. With a 4-byte card number, bytes 6 to 9 must
                // equal it, and bytes 10 to 17 form one DES block that must decrypt to 09 08 07 06
                // B4 01 00 00. The first six bytes and the last byte are not checked.
                boolean ok = value.length == 19 && Arrays.equals(cardNo, Arrays.copyOfRange(value, 10 - cardNo.length, 10))
                        && Arrays.equals(concat(random, new byte[]{(byte) 0xB4, 0x01, 0x00, 0x00}), des(desKey, Arrays.copyOfRange(value, 10, 18)));
                // A one-byte reply: 1 opens the door, 0 refuses.
                return new byte[]{(byte) (ok ? 1 : 0)};
            }
        });
    }

    /** Runs the main looper in 50 ms steps of both clocks (the scan interval is measured on the real one) until done. */
    public static void runUntil(BooleanSupplier done) {
        // A 15-second limit on wall-clock time, so a scan that never reports fails the test
        // instead of hanging it.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A real sleep, because the scan interval is measured on the wall clock; the
                // idleFor below advances the looper's clock by the same 50 ms so delayed tasks
                // come due in step.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Lets the open period after a success run out: the library's managers live for the whole process. */
    public static void endOpenPeriod() {
        // Advancing the main looper 5 seconds runs every task delayed up to then, including the
        // end of the open period, so the next scan in this process starts fresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Both kinds of reader connect the same way and differ only in their random and their reply to
     * a write.
     */
    private abstract static class Reader implements ViseBluetooth.Reader {
        private final String mac;

        Reader(String mac) {
            this.mac = mac;
        }

        @Override
        public BluetoothGatt connect() {
            // Builds a GATT for the device at this reader's address, offering service ffe0 with
            // write characteristic ffe7 and notify characteristic ffe8.
            BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ffe7-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ffe8-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
            // Registering the service as discoverable and then calling discoverServices makes the
            // service list available on the returned GATT.
            shadowOf(gatt).addDiscoverableService(service);
            gatt.discoverServices();
            return gatt;
        }
    }

    /**
     * Joins a then b; for example 09 08 07 06 and B4 01 00 00 give 09 08 07 06 B4 01 00 00.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static byte[] md5(byte[] data) {
        try {
            // The JVM always provides MD5, so a failure here is unexpected and fails the test.
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] des(byte[] key, byte[] block) {
        try {
            // ECB with no padding takes exactly one 8-byte block and an 8-byte key; decrypt mode
            // recovers the plaintext the phone encrypted.
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
