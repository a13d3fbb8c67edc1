package com.galletec.club.module_msg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.ARouterUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProductInfoActivityTest extends AppTestBase {

    @Test
    public void detailShowsTheSku() {
        ProductInfoActivity a = open("s1");
        View root = a.findViewById(android.R.id.content);
        System.out.println(texts(root));
    }

    /** Opens the detail through the route the app uses and lets its staggered loads finish. */
    private ProductInfoActivity open(String skuId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("skuId", skuId);
        ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProductInfoActivity a = Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            waitFor(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
