/*
 * Tests the door tab of MainActivity together with DoorReaders from the BLE library. It covers the
 * area list and the per-area QR key, renewed by a pull, and a door opening after the location
 * permission with its result dialog, sound and server log. It also covers a revoked key showing
 * the server's message, and a logged-out tab sending the user to login. openDoorTab builds
 * MainActivity and keeps its controller, and closeMain calls DoorReaders.endOpenPeriod and
 * destroys that activity after every test. qr reads the key back from the displayed bitmap with
 * ZXing, and popup reads Robolectric's latest popup window.
 */
package com.galletec.club.module_home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.ui.viewmodel.OpenDoorViewModel;
import com.galletec.club.module_main.ui.MainActivity;
import com.galletec.club.module_sign.ui.LoginActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import js.ble.service.client.DoorReaders;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class OpenDoorFragmentTest extends AppTestBase {

    private static final String PHONE = "13800000001";

    /**
     * Set by openDoorTab. closeMain destroys it unconditionally, so every test must call
     * openDoorTab.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private View tab;

    @After
    public void closeMain() {
        DoorReaders.endOpenPeriod();
        main.destroy();
    }

    @Test
    public void doorTabListsTheAreasAndShowsTheChosenAreasKeyAsQrCode() throws InterruptedException {
        logIn(PHONE, "abc12345");
        openDoorTab();
        ImageView qr = tab.findViewById(R.id.scanImg);
        RecyclerView areas = tab.findViewById(R.id.openDoor_layout_RecyclerView);
        // Polls until the image holds a QR code that decodes.
        DoorReaders.runUntil(() -> qr(qr) != null);
        // Wall-clock time of the first load, the base for the 10 s wait below.
        long loaded = new Date().getTime();
        assertEquals(2, areas.getAdapter().getItemCount());
        assertEquals("星河湾一期", areaName());
        // Three fields separated by '|': a fixed code for the first area, the logged-in phone and
        // a run of digits.
        assertTrue(qr(qr).matches("A4C138001001\\|" + PHONE + "\\|\\d+"));

        chooseArea(1);
        // String.valueOf turns a not-yet-decodable null into "null", so startsWith never throws
        // while polling.
        DoorReaders.runUntil(() -> String.valueOf(qr(qr)).startsWith("PN-1002-07|"));
        assertEquals("星河湾二期", areaName());

        // loads are 10 s apart at least (wall clock); a pull then renews the chosen area's key
        String key = qr(qr);
        // The request count so far. The later wait needs a new key request, not just a changed
        // image.
        int keys = keyRequests();
        // If 3 s passed since loaded, this sleeps 7 s. If more than 10 s passed, Math.max makes it
        // 0.
        Thread.sleep(Math.max(0, loaded + 10_000 - new Date().getTime()));
        pull(tab.findViewById(R.id.home_layout));
        DoorReaders.runUntil(() -> keyRequests() > keys && !key.equals(qr(qr)));
        assertTrue(qr(qr).startsWith("PN-1002-07|" + PHONE + "|"));
    }

    @Test
    public void openDoorAsksForLocationThenOpensShowsTheResultAndLogsIt() {
        logIn(PHONE, "abc12345");
        // The default adapter reports Bluetooth as enabled before the tab opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        openDoorTab();
        // Opening the tab must already have asked for coarse location.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        // Both location permissions are granted on the shadow app only after the request was seen.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DoorReaders.putPersonReader("A4:C1:38:00:10:01", "3F2A9C7E51B04D68");
        DoorReaders.runUntil(() -> qr(tab.findViewById(R.id.scanImg)) != null);

        // The same ViewModel instance the fragment holds, taken from the fragment's
        // ViewModelProviders scope.
        OpenDoorViewModel model = ViewModelProviders.of(HomeFragmentTest.fragment(activity, OpenDoorFragment.class)).get(OpenDoorViewModel.class);
        // Kept before the tap, so the pool in use at that moment can still be checked if model.sp
        // is replaced later.
        SoundPool sounds = model.sp;
        tab.findViewById(R.id.home_opendoor_click_img).performClick();
        // The tap shows the popup at once, and the result text is polled until it is shown.
        View dialog = popup().getContentView();
        TextView result = dialog.findViewById(com.galletec.club.module_base.R.id.openDoor_dialog_result_txt);
        DoorReaders.runUntil(() -> result.isShown());
        assertEquals("门锁已成功打开！", result.getText().toString());
        // a reload (as on the start's token login) renews the pool
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.open_voice) || shadowOf(model.sp).wasResourcePlayed(R.raw.open_voice));
        // The first door opening the server recorded must name the first area's device.
        assertEquals("D1001", server.doorOpens().get(0).get("deviceId").getAsString());

        // The log reaches the server separately from the result, so it is polled.
        waitFor(() -> server.doorLogs().size() == 1);
        JsonObject log = server.doorLogs().get(0);
        assertEquals(1000, log.getAsJsonObject("response").get("resultCode").getAsInt());
        assertEquals("星河湾一期", log.getAsJsonObject("param").get("areaName").getAsString());
        assertEquals(PHONE, log.get("phone").getAsString());
    }

    @Test
    public void aKeyRefusedWithSubCodeMinus100ShowsTheServersMessage() {
        logIn(PHONE, "abc12345");
        openDoorTab();
        DoorReaders.runUntil(() -> qr(tab.findViewById(R.id.scanImg)) != null);
        // The revocation happens after the first key is shown, so the refusal comes from the key
        // request that chooseArea(1) triggers.
        server.revokeDoor("JS002", PHONE);

        chooseArea(1);
        // popup() is checked for null before isShowing, because no popup may exist yet.
        DoorReaders.runUntil(() -> popup() != null && popup().isShowing());
        assertEquals("您在该小区暂无开门权限", ((TextView) popup().getContentView()
                .findViewById(com.galletec.club.module_base.R.id.openDoor_common_content)).getText().toString());
    }

    @Test
    public void loggedOutTheTabAsksForALogin() {
        openDoorTab();
        assertEquals("请选择小区", areaName());
        ((View) tab.findViewById(R.id.openDoor_head_areaName).getParent().getParent()).performClick();
        // Each round consumes one started intent and accepts only LoginActivity, so intents
        // started before it are dropped.
        waitFor(() -> {
            Intent started = shadowOf(app()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && LoginActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // No door request under this path may have been sent while logged out.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/openDoor/jieshun/")));
    }

    private void openDoorTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        // The fab switches MainActivity to the door tab. idle lets the switch run before the
        // fragment's view is read.
        activity.findViewById(com.galletec.club.module_main.R.id.fab).performClick();
        idle();
        tab = HomeFragmentTest.fragment(activity, OpenDoorFragment.class).getView();
    }

    private String areaName() {
        return ((TextView) tab.findViewById(R.id.openDoor_head_areaName)).getText().toString();
    }

    /** Opens the list from its header and taps the row. */
    private void chooseArea(int position) {
        ((View) tab.findViewById(R.id.openDoor_head_areaName).getParent().getParent()).performClick();
        RecyclerView areas = tab.findViewById(R.id.openDoor_layout_RecyclerView);
        // Polls until the row is laid out, since the list fills after the header click.
        DoorReaders.runUntil(() -> areas.findViewHolderForAdapterPosition(position) != null);
        areas.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private int keyRequests() {
        return (int) server.requests().stream().filter(r -> r.contains("/openDoor/jieshun/openDoor/")).count();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** The text of the QR code the image shows, or null. */
    public static String qr(ImageView image) {
        // A missing drawable, or one that is not a bitmap, means no code yet.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // ARGB ints with a row stride equal to the width, the form RGBLuminanceSource takes.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            // PURE_BARCODE tells the reader the image holds only the code, so it does not search
            // for one.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Any decode failure counts as no code, which lets callers poll on this.
            return null;
        }
    }

    /** A finger drags the content down by half the screen and lets go. */
    static void pull(View layout) {
        // Half the layout height. For a 1000 px layout y is 500, so the finger goes from 5 to 505.
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        // A short first move of 55 px comes before the long one, and the events are 10 ms apart.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 5 + y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 5 + y, 0));
    }
}
