/*
 * Tests the product detail screen against the fake mall server. It covers what is shown for a
 * normal, a flash-sale and an unknown SKU, spec choice feeding the add-to-cart call, buying with
 * stock checks, and the follow and coupon toggles. Each test opens the screen through the route
 * the app uses and calls settle after every click so delayed main-looper work runs. Because
 * @Before replaces the IO scheduler with trampoline, server calls finish inside that loop. popup
 * reads the latest popup shown, so it must follow the click that opens one, and server.mall()
 * state carries over within a test.
 */
package com.galletec.club.module_msg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_msg.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProductInfoActivityTest extends AppTestBase {

    @Before
    public void callsInline() {
        // Trampoline runs work subscribed on the io scheduler on the calling thread, so responses
        // arrive during settle instead of on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetCalls() {
        // Restores every RxJava hook so other test classes get the real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void detailShowsTheSkuItsFlashSaleAndAnUnknownSku() {
        // The content root holds only the activity's layout, so visibleTexts skips the window
        // decor.
        View page = open("s1").findViewById(android.R.id.content);
        List<String> shown = visibleTexts(page);
        // The list itself is the failure message, so a missing value shows everything that was
        // visible.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("五常有机大米 5kg", "当季新米", "59.90", "¥79.00",
                "5kg", "君客自营店", "粉丝数 88", "孙*", "不错", "评价（4）", "好评率75%", "满100减10", "满100赠坚果",
                "商品签收后168小时内支持申请退换")));
        page.findViewById(R.id.product_info_marking_lay).performClick();
        assertTrue(visibleTexts(popup()).containsAll(Arrays.asList("满100赠坚果", "100元", "x1盒")));

        View flash = open("s3").findViewById(android.R.id.content);
        assertEquals("限时秒杀", text(flash, R.id.product_status_titile));
        assertEquals("29.90", text(flash, R.id.product_info_price_txt));
        assertEquals("已抢50%", text(flash, R.id.product_info_miaosha_rate));
        assertTrue(text(flash, R.id.product_status_subtitile).startsWith("距离结束还剩"));
        // A running countdown means the flash sale's end time is still ahead.
        assertNotEquals("00:00:00", text(flash, R.id.cv_countdownView));

        View unknown = open("s404").findViewById(android.R.id.content);
        // An unknown SKU only shows a toast and leaves the title blank; the screen still opens.
        assertTrue(ShadowToast.showedToast("商品不存在"));
        assertEquals("", text(unknown, R.id.product_info_title_txt));
    }

    @Test
    public void specsPickTheSkuThatGoesIntoTheCart() {
        logIn("13800000001", "abc12345");
        ProductInfoActivity a = open("s1");
        a.findViewById(R.id.product_info_addcart_txt).performClick();
        View dialog = popup();
        assertEquals("59.90", text(dialog, R.id.dialog_addcart_price_txt));
        assertEquals("库存20袋", text(dialog, R.id.dialog_addcart_num));

        // The spec label may have no listener of its own, so tap clicks the nearest parent that
        // does.
        tap(find(dialog, "10kg"));
        settle();
        assertEquals("109.00", text(dialog, R.id.dialog_addcart_price_txt));
        assertEquals("库存3袋", text(dialog, R.id.dialog_addcart_num));
        // The page's spec label follows the dialog's choice along with price and stock.
        assertEquals("10kg", text(a.getWindow().getDecorView(), R.id.product_info_guige_txt));

        dialog.findViewById(R.id.dialog_addCart_txt).performClick();
        settle();
        // Only s2, the SKU behind the chosen spec, is in the cart with count 1, so the selection
        // was added, not the opened s1.
        assertEquals(Integer.valueOf(1), server.mall().cart("13800000001").get("s2"));
        assertEquals(1, server.mall().cart("13800000001").size());
        // The cart badge on the page now shows the new count.
        assertTrue(visibleTexts(a.findViewById(R.id.product_info_cart_lay)).contains("1"));
    }

    @Test
    public void buyChecksStockAndOpensTheOrderPage() {
        logIn("13800000001", "abc12345");
        ProductInfoActivity a = open("s1");
        a.findViewById(R.id.product_info_buy_txt).performClick();
        popup().findViewById(R.id.dialog_buy_txt).performClick();
        settle();
        assertEquals(1, server.mall().purchases().size());
        Intent order = nextStarted();
        assertEquals("确认订单", order.getStringExtra("title"));
        // The order page opens as a web screen through title and path extras.
        assertTrue(order.getStringExtra("path").startsWith("https://h5.mall.example/pages/package-C/order/order-confirm/index?type=1"));

        // sold out while the dialog is open: the server's check refuses it
        a = open("s1");
        a.findViewById(R.id.product_info_buy_txt).performClick();
        View dialog = popup();
        // Stock drops to zero after the dialog has loaded, so only the server's check at buy time
        // can refuse the purchase.
        server.mall().sku("s1").addProperty("stock", 0);
        dialog.findViewById(R.id.dialog_buy_txt).performClick();
        settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.mall().purchases().size());
        // null means no order page was started for the refused purchase.
        assertNull(nextStarted());

        // out of stock from the start: nothing to buy
        a = open("s6");
        a.findViewById(R.id.product_info_buy_txt).performClick();
        dialog = popup();
        assertEquals("0", text(dialog, R.id.dialog_product_num));
        // With no stock from the start, the quantity shows 0 and the buy button does not take
        // clicks.
        assertFalse(dialog.findViewById(R.id.dialog_buy_txt).isClickable());
    }

    @Test
    public void followTogglesAndACouponIsTaken() {
        logIn("13800000001", "abc12345");
        ProductInfoActivity a = open("s1");
        assertEquals(R.drawable.product_default_collect_icon, icon(a));
        a.findViewById(R.id.product_info_collect_lay).performClick();
        settle();
        assertEquals(R.drawable.product_select_collect_icon, icon(a));
        // Reopening reads the follow state again, showing the toggle was stored on the server and
        // not only drawn.
        a = open("s1");
        assertEquals(R.drawable.product_select_collect_icon, icon(a));
        a.findViewById(R.id.product_info_collect_lay).performClick();
        settle();
        a = open("s1");
        assertEquals(R.drawable.product_default_collect_icon, icon(a));

        a.findViewById(R.id.product_info_cup_lay).performClick();
        settle();
        View coupons = popup();
        assertTrue(visibleTexts(coupons).contains("君客自营店"));
        tap(find(coupons, "领取"));
        settle();
        assertTrue(ShadowToast.showedToast("领取成功"));
        // The server counts one taken coupon.
        assertEquals(1, server.mall().coupon("cp1").get("fetched").getAsInt());
        // The open coupon popup updates in place to show the coupon as taken.
        assertTrue(visibleTexts(coupons).containsAll(Arrays.asList("已领取", "立即使用")));

        a.findViewById(R.id.product_info_cup_lay).performClick();
        settle();
        // A fresh load of the coupon list still shows it as taken.
        assertTrue(visibleTexts(popup()).contains("立即使用"));
    }

    /** Opens the detail through the route the app uses and lets its staggered loads finish. */
    private ProductInfoActivity open(String skuId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("skuId", skuId);
        ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", extras);
        // Building the activity from the intent the router started delivers the extras exactly as
        // the app sends them.
        ProductInfoActivity a = Robolectric.buildActivity(ProductInfoActivity.class, nextStarted()).setup().get();
        settle();
        return a;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the screen's delayed loads (50-300 ms after a change); server calls run inline. */
    private static void settle() {
        // Six 100 ms steps cover 600 ms, twice the longest delay named above. The idle after each
        // step runs whatever that step posted.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    private static View popup() {
        settle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if the popup was already dismissed, rather than returning a stale view.
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static int icon(ProductInfoActivity a) {
        // getCreatedFromResId gives the resource the drawable came from, so icons are compared by
        // id instead of by pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.product_info_collect_img)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first: a view that is not visible hides its whole subtree, and each TextView is a leaf
     * whose own text is taken.
     */
    private static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks where a finger on the view lands: the view or the nearest parent handling clicks. */
    private static void tap(View view) {
        // Walks up the parent chain. If no view up to the root has a listener, the loop ends in an
        // exception instead of a click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The visible view showing the given text. */
    private static View find(View view, String text) {
        // Depth-first, and the first match wins. Hidden subtrees are skipped, and null comes back
        // when nothing matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
