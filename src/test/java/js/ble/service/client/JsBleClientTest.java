/*
 * End-to-end tests of JsBleClient against the simulated readers in DoorReaders. Each test sets a
 * person or card model, starts a scan, runs the loopers until the result callback has fired, and
 * compares the codes it received in order. setUp initialises the client on the simulated phone and
 * records every result code. tearDown waits out the open period and closes the client, because the
 * library's state lasts for the whole process. server is AppTestBase's fake backend, which records
 * door-service opens.
 */
package js.ble.service.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.galletec.club.AppTestBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import js.ble.service.bluetooth.BluetoothOptions;
import js.ble.service.domain.CardModel;
import js.ble.service.domain.OpenDoorEntity;
import js.ble.service.domain.PersonModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JsBleClientTest extends AppTestBase {

    /**
     * Result codes in the order the client reports them.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        JsBleClient.init(DoorReaders.phone());
        JsBleClient.setResultCallback(codes::add);
        idle();
    }

    @After
    public void tearDown() {
        DoorReaders.endOpenPeriod();
        JsBleClient.close();
    }

    @Test
    public void personOpensTheReaderWhoseMacItHolds() {
        DoorReaders.putPersonReader("A4:C1:38:00:10:01", "3F2A9C7E51B04D68");
        // The second argument lists reader addresses as hex without colons, separated by commas;
        // the first one is the reader put above.
        JsBleClient.setBleInitData(new PersonModel("3F2A9C7E51B04D68", "A4C138001001,A4C138001002"));
        JsBleClient.startScan();
        DoorReaders.runUntil(() -> !codes.isEmpty());
        assertEquals(Collections.singletonList(OpenResultCode.ResultCode_Suc), codes);

        // A second scan inside the open period gets the already-open code without talking to a
        // reader, so idling the main looper once is enough.
        JsBleClient.startScan();
        idle();
        assertEquals(OpenResultCode.ResultCode_Door_Already_open, (int) codes.get(1));
    }

    @Test
    public void cardOpensWithItsEncryptedRandom() {
        DoorReaders.putCardReader("A4:C1:38:00:20:07", new byte[]{0x4D, 0x3C, 0x2B, 0x1A, 0x4D, 0x3C, 0x2B, 0x1A},
                new byte[]{0x12, 0x34, 0x56, 0x78});
        // The card number string is the hex of the reader's cardNo bytes 12 34 56 78.
        JsBleClient.setBleInitData(new CardModel("1A2B3C4D", "12345678"));
        JsBleClient.startScan();
        DoorReaders.runUntil(() -> !codes.isEmpty());
        assertEquals(Collections.singletonList(OpenResultCode.ResultCode_Suc), codes);
    }

    @Test
    public void withAnAreaTheDoorServiceOpens() {
        // The reader would refuse this key, so a success can only come from the door service.
        DoorReaders.putPersonReader("A4:C1:38:00:10:01", "wrong key: the reader is not asked");
        JsBleClient.setBleInitData(new PersonModel("3F2A9C7E51B04D68", "A4C138001001"));
        OpenDoorEntity area = new OpenDoorEntity();
        area.setAreaId("1001");
        area.setTelephone("13900000002");
        JsBleClient.startScan(new BluetoothOptions.Builder().setOpenDoorEntity(area).build());
        DoorReaders.runUntil(() -> !codes.isEmpty());
        assertEquals(Collections.singletonList(OpenResultCode.ResultCode_Suc), codes);
        // The door-service request uses "D" plus the area id as device id, and the area id, a dash
        // and the telephone as person id.
        assertEquals("D1001", server.doorOpens().get(0).get("deviceId").getAsString());
        assertEquals("1001-13900000002", server.doorOpens().get(0).get("personId").getAsString());
    }

    @Test
    public void bluetoothOffGivesItsCode() {
        // Turns off the adapter that setUp had enabled, so the scan stops before any reader is
        // involved.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        JsBleClient.setBleInitData(new CardModel("1A2B3C4D", "12345678"));
        JsBleClient.startScan();
        idle();
        assertEquals(Collections.singletonList(OpenResultCode.ScanResultCode_ble_close), codes);
    }
}
