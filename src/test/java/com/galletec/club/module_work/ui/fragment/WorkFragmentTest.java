/*
 * Opens the second bottom-navigation tab of the main activity and waits until the work fragment
 * shows the service menus. It then checks that the menus appear under their group titles in the
 * expected order, and that tapping one starts an activity carrying that menu's page path. The view
 * lookups come from HomeFragmentTest; starting the activity, idling and waiting come from
 * AppTestBase.
 */
package com.galletec.club.module_work.ui.fragment;

import static com.galletec.club.module_home.ui.fragment.HomeFragmentTest.find;
import static com.galletec.club.module_home.ui.fragment.HomeFragmentTest.fragment;
import static com.galletec.club.module_home.ui.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_main.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WorkFragmentTest extends AppTestBase {

    @Test
    public void serviceTabShowsGroupedMenusAndOpensOne() {
        MainActivity activity = startMain();
        BottomNavigationView nav = activity.findViewById(com.galletec.club.module_main.R.id.bnve);
        // Index 1 is the second menu item; clicking its item view goes through the navigation
        // view's own click handling, as a user tap would.
        nav.findViewById(nav.getMenu().getItem(1).getItemId()).performClick();
        idle();
        View work = fragment(activity, WorkFragment.class).getView();
        // The menus only appear once the fragment's load has finished, so the test waits for the
        // entry that the ordering check expects to come last.
        waitFor(() -> texts(work).contains("装修报备"));

        List<String> shown = texts(work);
        // property_services comes first, its entries in server order
        assertTrue(shown.toString(), shown.indexOf("报事报修") < shown.indexOf("物业缴费")
                && shown.indexOf("物业缴费") < shown.indexOf("装修报备"));
        // Both group titles must be present as well as the entries under them.
        assertTrue(shown.contains("物业服务") && shown.contains("房屋服务"));

        find(work, "装修报备").performClick();
        // The next started activity is the one launched by the tap, and its path extra is the URL
        // configured for that menu.
        assertEquals("https://app.example/native/#/pages/house/decorate",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("path"));
    }
}
