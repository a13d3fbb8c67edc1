/*
 * Robolectric tests of ProductListActivity against the test server's mall data, opened through the
 * same ARouter route the app uses. They cover list titles and rating texts, sorting from the
 * header bar, the filter drawer's brand, label and price-range checks, clearing keywords, the
 * empty page, and quick add-to-cart in both list and grid layouts. Helpers measure and lay out the
 * RecyclerView at a fixed 1080 by 6000 so its rows exist as children, then read titles or find a
 * view by exact text and click it or its nearest clickable parent. waitFor, settle and
 * expectTitles poll, because the list fills only after asynchronous requests.
 */
package com.galletec.club.module_msg.ui.activity;

import static com.galletec.club.module_home.ui.fragment.HomeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.apdapter.ProductListAdapter;
import com.galletec.club.module_msg.ui.apdapter.ProductListAdapter2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProductListActivityTest extends AppTestBase {

    @Test
    public void categoryListShowsProductsAndOpensDetail() {
        ProductListActivity activity = open("cateId", "c1");
        expectTitles(activity, "五常有机大米", "每日坚果", "香脆薯片");
        TextView searchHint = activity.findViewById(R.id.search_txt_content_default);
        // settle rather than waitFor, so delayed main-looper work gets the chance to set the
        // search hint.
        settle(() -> "五常大米".equals(searchHint.getText().toString()));
        // rating of each row: favorable evaluations of all evaluations
        assertTrue(texts(list(activity).getChildAt(0)).containsAll(Arrays.asList("75%好评", "4条评论")));
        // With no evaluations the row shows 100%好评 and 暂无评论 instead of a ratio; with evaluations
        // but none favorable it shows 暂无好评.
        assertTrue(texts(list(activity).getChildAt(1)).containsAll(Arrays.asList("100%好评", "暂无评论")));
        assertTrue(texts(list(activity).getChildAt(2)).containsAll(Arrays.asList("暂无好评", "1条评论")));

        // Row 1 is 每日坚果; its click carries sku s3, the id checked below and later added to the
        // cart.
        list(activity).getChildAt(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s3", detail.getStringExtra("skuId"));
    }

    @Test
    public void sortHeadersAndDrawerFiltersFollowTheServer() {
        ProductListActivity activity = open("cateId", "c1");
        expectTitles(activity, "五常有机大米", "每日坚果", "香脆薯片");

        // Each press of the price header reverses the order, so two presses return to the first
        // listing.
        activity.findViewById(R.id.sign_base_header_jg).performClick();
        expectTitles(activity, "香脆薯片", "每日坚果", "五常有机大米");
        activity.findViewById(R.id.sign_base_header_jg).performClick();
        expectTitles(activity, "五常有机大米", "每日坚果", "香脆薯片");
        // The sales header gives its own order, which here matches the reversed price order.
        activity.findViewById(R.id.sign_base_header_xl).performClick();
        expectTitles(activity, "香脆薯片", "每日坚果", "五常有机大米");

        // The combined header opens a menu whose 最新 entry reorders the list.
        activity.findViewById(R.id.sign_base_header_zh).performClick();
        tap(activity.findViewById(R.id.openDoor_layout_RecyclerView), "最新");
        expectTitles(activity, "每日坚果", "五常有机大米", "香脆薯片");

        // drawer: brand, then label after a reset
        activity.findViewById(R.id.sign_base_header_sx).performClick();
        // Choosing the brand 良品 and confirming leaves two products.
        tap(activity.findViewById(R.id.product_right_pingpai_RecyclerView), "良品");
        activity.findViewById(R.id.product_right_sure).performClick();
        expectTitles(activity, "每日坚果", "香脆薯片");
        // Reset before picking a label, so the label is not combined with the brand chosen before.
        activity.findViewById(R.id.product_right_cacel).performClick();
        tap(activity.findViewById(R.id.product_right_menu_RecyclerView), "新品");
        activity.findViewById(R.id.product_right_sure).performClick();
        expectTitles(activity, "每日坚果");

        // a price range whose top is below its bottom is refused before any request
        int asked = server.requests().size();
        activity.findViewById(R.id.product_right_cacel).performClick();
        ((EditText) activity.findViewById(R.id.product_lowPrice)).setText("50");
        ((EditText) activity.findViewById(R.id.product_heightPrice)).setText("10");
        activity.findViewById(R.id.product_right_sure).performClick();
        idle();
        assertEquals("最高价须大于最低价", ShadowToast.getTextOfLatestToast());
        // Equal request counts prove the bad range sent nothing to the server.
        assertEquals(asked, server.requests().size());
    }

    @Test
    public void ownShopAndPointsLabelsNarrowTheListUntilCleared() {
        ProductListActivity activity = open("cateId", "c1");
        expectTitles(activity, "五常有机大米", "每日坚果", "香脆薯片");
        activity.findViewById(R.id.sign_base_header_sx).performClick();
        // Labels are applied one at a time with a reset between, so each result reflects a single
        // label.
        tap(activity.findViewById(R.id.product_right_menu_RecyclerView), "自营商品");
        activity.findViewById(R.id.product_right_sure).performClick();
        expectTitles(activity, "五常有机大米", "每日坚果");
        activity.findViewById(R.id.product_right_cacel).performClick();
        tap(activity.findViewById(R.id.product_right_menu_RecyclerView), "积分抵扣");
        activity.findViewById(R.id.product_right_sure).performClick();
        expectTitles(activity, "每日坚果");
        activity.findViewById(R.id.product_right_cacel).performClick();
        // Confirming with nothing selected lists all three products again.
        activity.findViewById(R.id.product_right_sure).performClick();
        expectTitles(activity, "五常有机大米", "每日坚果", "香脆薯片");
    }

    @Test
    public void keywordsCanBeClearedAndNoMatchShowsTheEmptyPage() {
        ProductListActivity activity = open("keywords", "良品");
        expectTitles(activity, "每日坚果", "香脆薯片");
        // Child 1 of the cart group is the count badge, read the same way in the cart test below.
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.sign_base_cart)).getChildAt(1).getVisibility());
        // withText searches the whole window and finds the keyword view by its exact text.
        TextView keyword = withText(activity.getWindow().getDecorView(), "良品");
        assertEquals(View.VISIBLE, keyword.getVisibility());

        // Tapping the keyword clears it, and the list widens to every product, including 乳胶枕,
        // which is not in category c1.
        tap(keyword, "良品");
        expectTitles(activity, "五常有机大米", "每日坚果", "乳胶枕", "香脆薯片");
        assertEquals(View.GONE, keyword.getVisibility());

        ProductListActivity none = open("keywords", "不存在的商品");
        // The error view only exists after the list is laid out, so layout runs inside the poll.
        waitFor(() -> layout(list(none)).findViewById(R.id.error_tv) != null);
        assertTrue(((ProductListAdapter) list(none).getAdapter()).getData().isEmpty());
        assertEquals("暂无数据", ((TextView) list(none).findViewById(R.id.error_tv)).getText().toString());
    }

    @Test
    public void quickAddToCartInListAndGridFollowsTheServerCount() {
        // Cart contents belong to this user on the server and are checked through
        // server.mall().cart.
        logIn("13900000002", "pass2024");
        ProductListActivity activity = open("cateId", "c1");
        expectTitles(activity, "五常有机大米", "每日坚果", "香脆薯片");
        TextView badge = (TextView) ((ViewGroup) activity.findViewById(R.id.sign_base_cart)).getChildAt(1);
        // A hidden badge at the start means this user's cart is empty.
        settle(() -> badge.getVisibility() == View.GONE);

        list(activity).getChildAt(1).findViewById(R.id.product_list_item_addCatrt_img).performClick();
        // The first popup is kept so the grid step can wait for a different one.
        PopupWindow first = confirmPopup(null);
        settle(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        // The server cart maps sku to quantity: one s3 from 每日坚果.
        assertEquals(Map.of("s3", 1), server.mall().cart("13900000002"));

        // 大图 switches to a grid backed by ProductListAdapter2, whose add icon has its own id.
        tap(activity.findViewById(R.id.sign_swichImg_txt), "大图");
        idle();
        assertTrue(list(activity).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list(activity).getAdapter() instanceof ProductListAdapter2);
        expectTitles(activity, "五常有机大米", "每日坚果", "香脆薯片");
        list(activity).getChildAt(0).findViewById(R.id.product_list_item2_addCatrt_img).performClick();
        // assertNotSame confirms that a new popup opened rather than the earlier one being reused.
        assertNotSame(first, confirmPopup(first));
        // Two skus at one each, so the badge reads 2 whether it counts lines or units.
        settle(() -> "2".equals(badge.getText().toString()));
        assertEquals(Map.of("s3", 1, "s1", 1), server.mall().cart("13900000002"));
    }

    /** The list as the mall tab and the web page open it: ARouter route /product/ProductList with its parameter. */
    private ProductListActivity open(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        // Robolectric records started activities without running them, so the routed intent is
        // taken from the shadow and built by hand.
        ARouterUtil.getInstance().nationToByParmas("/product/ProductList", params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        // Returns once an adapter is set; rows may still be loading, which expectTitles waits for.
        waitFor(() -> list(activity).getAdapter() != null);
        return activity;
    }

    /** Waits for the popup the add-to-cart icon opens (after its 50 ms delay) and presses its add button. */
    private PopupWindow confirmPopup(PopupWindow previous) {
        settle(() -> {
            // previous is skipped so a second call waits for a new popup; passing null accepts the
            // first one showing.
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != previous && p.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The add button belongs to the base module, so its id comes from that module's R class.
        popup.getContentView().findViewById(com.galletec.club.module_base.R.id.dialog_addCart_txt).performClick();
        return popup;
    }

    /** waitFor that also lets delayed main-looper work (popup delay, cart count on resume) come due. */
    private static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll advances the main looper 200 ms, more than the popup's 50 ms delay, so
            // posted work comes due between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static void expectTitles(ProductListActivity activity, String... names) {
        List<String> expected = Arrays.asList(names);
        try {
            waitFor(() -> titles(activity).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, titles(activity));
        }
    }

    private static RecyclerView list(ProductListActivity activity) {
        return activity.findViewById(R.id.sign_base_recyclerView);
    }

    private static <V extends View> V layout(V view) {
        // Measured and laid out by hand at 1080 by 6000 px, so the RecyclerView binds its rows as
        // children; the tall height fits every row of these short lists.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    /** Product names shown, without the self-run badge that prefixes each title. */
    private static List<String> titles(ProductListActivity activity) {
        RecyclerView rv = layout(list(activity));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.product_item_title);
            // Rows without a title view are skipped.
            if (title != null) {
                // Only a leading 自营 is removed, so a name containing it elsewhere is kept whole.
                out.add(title.getText().toString().replaceFirst("^自营", ""));
            }
        }
        return out;
    }

    /** Clicks the view showing the text, or the nearest parent that takes its clicks (a list row, a bar button). */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        // Climbs parents until one has a click listener; the loop relies on such a parent
        // existing.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static TextView withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(layout(root), text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text);
        }
        // When several views show the same text, the first one found depth first wins.
        return found.get(0);
    }

    private static void collect(View view, String text, List<TextView> out) {
        // A match is a TextView whose whole text equals the string, not one that merely contains
        // it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
