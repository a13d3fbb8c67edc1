/*
 * Checks that routing to the error page's path starts ErrorPageActivity, that the page shows its
 * error text, and that pressing its back text finishes it. The routed intent is taken from the
 * application's start queue and replayed into a Robolectric activity.
 */
package com.galletec.club.module_sign.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.ARouterUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ErrorPageActivityTest extends AppTestBase {

    @Test
    public void opensAtItsRouteAndBackClosesIt() {
        ARouterUtil.getInstance().nationTo("/sign/Error");
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorPageActivity.class.getName(), next.getComponent().getClassName());
        ErrorPageActivity error = Robolectric.buildActivity(ErrorPageActivity.class, next).setup().get();

        // view asserts that a match exists, so this line on its own checks that the error message
        // is shown.
        LoginActivityTest.view(error, "页面出错了");
        LoginActivityTest.view(error, "返回").performClick();
        idle();
        assertTrue(error.isFinishing());
    }
}
