/*
 * Checks that routing to the new open-door path while the main screen is running starts
 * OpenDoorActivity. The started screen must list the logged-in user's areas and show a scan code
 * for the first area. The user logs in first because the decoded code begins with a fixed prefix
 * followed by the login account. The route is fired through ARouterUtil, and the intent it starts
 * is handed to a fresh controller.
 */
package com.galletec.club.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_home.ui.adapter.OpenDoorExpendedAdapter;
import com.galletec.club.module_home.ui.fragment.OpenDoorFragmentTest;
import com.galletec.club.module_main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import js.ble.service.client.DoorReaders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class OpenDoorActivityTest extends AppTestBase {

    @Test
    public void openDoorNewRouteShowsTheUsersAreasAndTheFirstAreasKey() {
        logIn("13800000001", "abc12345");
        Application app = RuntimeEnvironment.getApplication();
        // The main screen is set up before routing, so the route fires with it alive, as it does
        // in the app.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        ARouterUtil.getInstance().nationTo("/main/openDoorNew");
        // A one-element array lets the lambda keep the intent it pulls. Each poll consumes one
        // started intent, so intents for other activities are skipped until OpenDoorActivity's
        // appears.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && OpenDoorActivity.class.getName().equals(started[0].getComponent().getClassName()));
        ActivityController<OpenDoorActivity> door = Robolectric.buildActivity(OpenDoorActivity.class, started[0]).setup();

        ImageView qr = door.get().findViewById(R.id.scanImg);
        // The image is filled asynchronously; runUntil keeps things running until the decoded
        // content is non-null.
        DoorReaders.runUntil(() -> OpenDoorFragmentTest.qr(qr) != null);
        assertTrue(OpenDoorFragmentTest.qr(qr).startsWith("A4C138001001|13800000001|"));
        assertEquals("星河湾一期", ((TextView) door.get().findViewById(R.id.openDoor_head_areaName)).getText().toString());
        RecyclerView list = door.get().findViewById(R.id.openDoor_layout_RecyclerView);
        List<String> areas = new ArrayList<>();
        for (AreaOpenDoorBean area : ((OpenDoorExpendedAdapter) list.getAdapter()).getData()) {
            areas.add(area.getAreaName());
        }
        // The list keeps the server's order, and its first entry is the area named in the header.
        assertEquals(Arrays.asList("星河湾一期", "星河湾二期"), areas);
        // Both controllers are destroyed so neither screen stays alive into later tests.
        door.destroy();
        main.destroy();
    }
}
