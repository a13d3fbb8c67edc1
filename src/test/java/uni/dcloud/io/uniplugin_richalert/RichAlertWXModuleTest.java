/*
 * Drives RichAlertWXModule as a Weex page would: initBluetooth, checkBluetooth, openBluetooth with
 * a door described in JSON, then openDoorClose. Each JSCallback reply is parsed as JSON and
 * checked in arrival order. The first test opens a person-mode reader from DoorReaders. The second
 * test shows that after a successful open, a later request without a key fails and is not opened
 * with the earlier key.
 */
package uni.dcloud.io.uniplugin_richalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

import js.ble.service.client.DoorReaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RichAlertWXModuleTest {

    @Test
    public void hostOpensAPersonDoorAsTheReadmeExampleDoes() {
        Activity activity = DoorReaders.phone();
        DoorReaders.putPersonReader("A4:C1:38:00:10:01", "3F2A9C7E51B04D68");
        final List<JSONObject> replies = new ArrayList<>();

        RichAlertWXModule module = new RichAlertWXModule();
        // The module takes its context from the Weex instance, which wraps the simulated phone's
        // activity.
        module.mWXSDKInstance = new WXSDKInstance(activity);
        // Each reply is turned to a string and parsed, so both string and map payloads end up as
        // JSONObject.
        JSCallback callback = data -> replies.add(JSON.parseObject(String.valueOf(data)));

        module.initBluetooth(callback);
        // Runs the work that initBluetooth posted before the state check.
        shadowOf(Looper.getMainLooper()).idle();
        module.checkBluetooth(callback);
        JSONObject door = new JSONObject();
        // Type 1 with a key selects person mode; cardNo carries the reader's address without
        // colons, as PersonModel's second argument does.
        door.put("type", 1);
        door.put("key", "3F2A9C7E51B04D68");
        door.put("cardNo", "A4C138001001");
        module.openBluetooth(door, callback);
        // Three replies: init, the bluetooth check and the open result.
        DoorReaders.runUntil(() -> replies.size() == 3);
        module.openDoorClose(callback);
        // Lets the open period run out so later tests in the process start fresh.
        DoorReaders.endOpenPeriod();

        assertTrue(replies.get(0).getBoolean("init"));
        assertTrue(replies.get(1).getBoolean("isOpen"));
        // 1000 is the success code in replies.
        assertEquals(1000, (int) replies.get(2).getInteger("resultCode"));
        assertEquals("开门成功", replies.get(2).getString("msg"));
        assertEquals("链接关闭", replies.get(3).getString("msg"));
    }

    @Test
    public void aDoorWithoutItsKeyGetsTheErrorCodeAndStaysShut() {
        Activity activity = DoorReaders.phone();
        DoorReaders.putPersonReader("A4:C1:38:00:10:01", "3F2A9C7E51B04D68");
        final List<JSONObject> replies = new ArrayList<>();
        RichAlertWXModule module = new RichAlertWXModule();
        module.mWXSDKInstance = new WXSDKInstance(activity);
        JSCallback callback = data -> replies.add(JSON.parseObject(String.valueOf(data)));
        module.initBluetooth(callback);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject door = new JSONObject();
        door.put("type", 1);
        door.put("key", "3F2A9C7E51B04D68");
        door.put("cardNo", "A4C138001001");
        module.openBluetooth(door, callback);
        // Two replies: init and the open result.
        DoorReaders.runUntil(() -> replies.size() == 2);
        // Without this, the next request would fall inside the open period and not reach the open
        // step.
        DoorReaders.endOpenPeriod();

        // the next request has no key: the previous one must not open the door for it
        door.put("type", 0);
        door.remove("key");
        module.openBluetooth(door, callback);
        // No reply count is awaited here, so the loopers run for a fixed 3 seconds of wall-clock
        // time to let the keyless attempt finish.
        long end = System.currentTimeMillis() + 3000;
        DoorReaders.runUntil(() -> System.currentTimeMillis() > end);
        module.openDoorClose(callback);

        assertEquals(1000, (int) replies.get(1).getInteger("resultCode"));
        // The keyless request gets -1 and the failure message rather than the earlier success.
        assertEquals(-1, (int) replies.get(2).getInteger("resultCode"));
        assertEquals("开门失败，请稍后重试,开门异常", replies.get(2).getString("msg"));
        assertEquals("链接关闭", replies.get(3).getString("msg"));
    }
}
