/*
 * Tests the web screen CusWebViewActivity. It covers the loaded URL with the token appended and
 * the JS bridge handlers a page script can call. It also covers redirect addresses resolved
 * through the server before opening, video playback across qualities, and QR scan results that
 * open pages. openWeb opens pages through ARouter and builds them from the started intent. call
 * dispatches a bridge message as a page would and idles so the handler runs. next and started
 * consume Robolectric's queue of started intents and skip permission prompts, so each assertion
 * reads the screen started by the call just before it.
 */
package com.galletec.club.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.ui.EasyCaptureActivity;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_main.R;
import com.galletec.club.module_msg.ui.activity.ProductInfoActivity;
import com.galletec.club.module_msg.ui.activity.ProductListActivity;
import com.galletec.club.module_msg.ui.fragment.MsgFragmentTest;
import com.galletec.club.module_sign.ui.LoginActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.song.videoplayer.DemoQSVideoView;

public class CusWebViewActivityTest extends AppTestBase {
    private static final String PHONE = "13800000001";

    @Test
    public void webPageLoadsWithTokenAndRunsBridgeHandlers() throws Exception {
        logIn(PHONE, "abc12345");
        String token = AppUtil.getToken(Utils.getContext());
        CusWebViewActivity page = openWeb(startMain(), "https://club.example/act/page.html", "活动");
        BridgeWebView web = page.findViewById(R.id.webview);
        // The token is appended as a query parameter to the requested path.
        assertEquals("https://club.example/act/page.html?token=" + token, shadowOf(web).getLastLoadedUrl());
        assertEquals("活动", ((TextView) page.findViewById(R.id.sign_base_content)).getText().toString());
        // onPageFinished is called by hand because Robolectric's WebView loads nothing. The
        // bridge's message to the page then shows up as the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String sent = shadowOf(web).getLastLoadedUrl();
        // The first argument is the message shown on failure, so a mismatch prints the whole sent
        // text.
        assertTrue(sent, sent.contains("\"handlerName\":\"setUserInfo\"") && sent.contains(PHONE));

        // Each next consumes exactly one started intent, so every call must be paired with one
        // read, in this order.
        call(web, "openWeb", "https://club.example/b.html");
        assertEquals("https://club.example/b.html", next(CusWebViewActivity.class).getStringExtra("path"));
        // The query parameter of the page path becomes the cateId extra of the list screen.
        call(web, "navigateTo", "/pages/goods-list?cateId=c11");
        assertEquals("c11", next(ProductListActivity.class).getStringExtra("cateId"));
        call(web, "navigateTo", "/pages/goods-details?skuId=sku1");
        assertEquals("sku1", next(ProductInfoActivity.class).getStringExtra("skuId"));
        call(web, "playVideo", "{\"url\":\"https://video.example/a.mp4\",\"title\":\"社区宣传片\"}");
        Intent video = next(VideoPlayActivity.class);
        assertEquals("社区宣传片", video.getStringExtra("title"));
        // The dial intent has no component, so started() is used here, because next compares
        // component class names.
        call(web, "callPhone", "4008001234");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        call(web, "galletecLogin", "");
        next(LoginActivity.class);
        call(web, "scan", "");
        // The scan start is recorded both in the app's started queue and in the page's for-result
        // queue. next clears the first, and the lines below read the second.
        next(EasyCaptureActivity.class);
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(EasyCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The request code the page's result handling keys on.
        assertEquals(Api.ACTIVE_REQUEST.REQUEST_CODE_SCAN, scan.requestCode);
        call(web, "submitFromWeb", "已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());

        // An 8×8 red PNG sent inside a base64 data URL, so the image comes from the message
        // itself.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        call(web, "saveImg", new JSONObject().put("url", "data:image/png;base64,"
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)).toString());
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file must land in this folder under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "galletecImages").listFiles();
        assertEquals(1, saved.length);

        call(web, "share", "{\"title\":\"邻里节\",\"desc\":\"来玩\",\"imgUrl\":\"https://img.example/a.png\",\"path\":\"/pages/a\",\"shareType\":1}");
        // The share sheet is a separate window, so popupView searches all window roots for the
        // button.
        popupView(R.id.share_lay_wx).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        call(web, "galletecLogout", "");
        // Logout clears the token after a server call, so this polls.
        waitFor(() -> TextUtils.isEmpty(AppUtil.getToken(Utils.getContext())));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("loginOut")));
        call(web, "navigateBack", "");
        // navigateBack must finish the page itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void redirectedUrlIsFetchedBeforeOpening() {
        logIn(PHONE, "abc12345");
        String token = AppUtil.getToken(Utils.getContext());
        CusWebViewActivity page = openWeb(startMain(),
                "https://club.example/galletecServer/phone/AppMgrController/dispatch/points?url=https://club.example/junkeclub/points.html", "积分");
        // The destination is the url query parameter with the token appended.
        String target = "https://club.example/junkeclub/points.html?token=" + token;
        // peek leaves the intent queued for next. The poll is needed because the server's answer
        // comes back from the network.
        waitFor(() -> target.equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("path")));
        assertEquals(target, next(CusWebViewActivity.class).getStringExtra("path"));
        // The redirecting page finishes once it has started the target.
        assertTrue(page.isFinishing());
        // The server must have been asked through its dispatch endpoint for the target.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/phone/AppMgrController/dispatch/points/url")));
    }

    @Test
    public void videoFromPagePlaysAndKeepsPlayingAcrossQualities() {
        CusWebViewActivity page = openWeb(startMain(), "https://club.example/video.html", "视频");
        String url = "https://video.example/a.mp4";
        // Registers a 60 s duration and no preparation delay for this URL, so ShadowMediaPlayer
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        call((BridgeWebView) page.findViewById(R.id.webview), "playVideo", "{\"url\":\"" + url + "\",\"title\":\"社区宣传片\"}");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, next(VideoPlayActivity.class)).setup().get();
        idle();
        DemoQSVideoView view = player.findViewById(R.id.video_qs);
        assertTrue(view.isPlaying());
        assertTrue(texts(view).contains("社区宣传片"));
        assertTrue(texts(view).contains("标清"));
        // Clicking the quality label switches quality, and playback must continue afterwards.
        find(view, "标清").performClick();
        idle();
        assertTrue(texts(view).contains("高清"));
        assertTrue(view.isPlaying());
    }

    @Test
    public void scanResultsOpenPages() {
        logIn(PHONE, "abc12345");
        MainActivity main = startMain();
        main.findViewById(com.galletec.club.module_home.R.id.home_scan).performClick();
        idle();
        // A share link's path parameter is opened with type=app appended.
        Intent web = scan(main, "https://club.example/appShare?path=https://mall.club.example/galletecMallStage/#/pages/coupon/index");
        assertEquals("https://mall.club.example/galletecMallStage/#/pages/coupon/index?type=app", web.getStringExtra("path"));

        CusWebViewActivity page = Robolectric.buildActivity(CusWebViewActivity.class, web).setup().get();
        // 100 ms of looper time lets the page's posted start-up work run before the bridge call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        call((BridgeWebView) page.findViewById(R.id.webview), "scan", "");
        Intent next = scan(page, "https://club.example/act/2021.html");
        assertEquals("https://club.example/act/2021.html", next.getStringExtra("path"));
        // Pages opened from a scan inside the web page get a fixed title extra.
        assertEquals("扫码打开", next.getStringExtra("title"));

        main.findViewById(com.galletec.club.module_home.R.id.home_scan).performClick();
        idle();
        // An address that is not a share link opens unchanged.
        Intent coupon = scan(main, "https://club.example/highBuyCoupon/scanCode?id=7");
        assertEquals("https://club.example/highBuyCoupon/scanCode?id=7", coupon.getStringExtra("path"));
    }

    /** Runs the capture screen started for a result, has it read text and hands the result back; returns the page opened. */
    private static Intent scan(Activity from, String text) {
        // Drops the capture screen from the app's queue. The for-result record on from is read
        // next.
        next(EasyCaptureActivity.class);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        EasyCaptureActivity capture = Robolectric.buildActivity(EasyCaptureActivity.class, started.intent).setup().get();
        assertEquals("二维码扫描", ((TextView) capture.findViewById(com.galletec.club.module_base.R.id.tvTitle)).getText().toString());
        // Hands the text in as if the camera had decoded it.
        capture.onResultCallback(text);
        // Robolectric does not pass results between separately built activities, so the capture's
        // result code and intent are delivered to from by hand.
        shadowOf(from).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        return next(CusWebViewActivity.class);
    }

    /** The page opened through its route from a running screen. */
    private static CusWebViewActivity openWeb(Activity from, String url, String title) {
        // Navigates by route, so the intent is built the way the app builds it. This relies on
        // AppTestBase pointing ARouter's context at this Application.
        ARouter.getInstance().build("/main/web").withString("path", url).withString("title", title).navigation(from);
        CusWebViewActivity page = Robolectric.buildActivity(CusWebViewActivity.class, next(CusWebViewActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    /** What a page script does: calls a native handler through the bridge. */
    private static void call(BridgeWebView web, String handler, String data) {
        try {
            // A bridge message in JSON: handler name, data string and a callback id that is
            // different for each handler.
            web.dispatchMessage(new JSONObject().put("handlerName", handler).put("data", data)
                    .put("callbackId", "cb_" + handler).toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Idling runs the handler and anything it posts before the caller checks results.
        idle();
    }

    private static Intent next(Class<?> screen) {
        Intent intent = started();
        // The class is asserted, so a call that started a different screen than expected fails
        // here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen started, past the system's permission prompts. */
    private static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Permission requests appear as started intents with this action. They are skipped so
        // callers see only screens.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** A view of the popup window on screen. */
    private static View popupView(int id) {
        // Reads WindowManagerGlobal's root views by reflection, because a popup window's views are
        // not in any activity's tree.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                CusWebViewActivityTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        // Searched from the newest root back, so the most recent window wins if an id repeats.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup view");
    }

    /**
     * Every TextView counts, empty or hidden, in depth-first order.
     */
    private static List<String> texts(View view) {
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

    /**
     * Returns the first matching TextView in depth-first order, clickable or not.
     */
    private static View find(View view, String text) {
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
