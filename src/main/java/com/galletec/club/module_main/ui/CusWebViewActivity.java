/*
 * Hosts an H5 page inside a JS-bridge WebView reached through the /main/web route. initData
 * prepares the incoming path: it may hand off to a redirect, send the link to the system browser,
 * or append the token and phone number. After a short delay it loads the page and registers the
 * bridge handlers in NativeToJs, which first pushes the token and user info into the page. The
 * custom web and chrome clients intercept special links and file-chooser requests. Photo picking
 * and scanning both return through onActivityResult, which shares state with the rest of the class
 * through uploadMessage, uploadMessageAboveL, pointsStr and result.
 */
package com.galletec.club.module_main.ui;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.H5VideoBean;
import com.galletec.club.module_base.http.bean.resouse.MemberInfo;
import com.galletec.club.module_base.http.bean.resouse.ShareBean;
import com.galletec.club.module_base.http.bean.resouse.TokenEntity;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.URLEncodeing;
import com.galletec.club.module_base.util.UriUtils;
import com.galletec.club.module_base.util.cusinterface.PermissionsCallBack;
import com.galletec.club.module_main.BR;
import com.galletec.club.module_main.R;
import com.galletec.club.module_main.databinding.ActivityWebviewBinding;
import com.galletec.club.module_main.viewmodel.CusWebViewModel;
import com.king.zxing.util.CodeUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/web")
public class CusWebViewActivity extends BaseActivity<ActivityWebviewBinding, CusWebViewModel> {

    /**
     * Filled by ARouter, but initData overwrites it with the "path" intent extra when present and
     * then appends token and phone parameters. Later readers such as the log, loadUrl and the
     * wxPay handler therefore see the extended URL.
     */
    @Autowired(name = "path")
    String path;
    /**
     * Fallback title: it names the page in the pageview event, fills the title bar at start, and
     * replaces page titles that onReceivedTitle rejects.
     */
    @Autowired(name = "title")
    String title;
    @Autowired(name = "shortcut")
    String shortcut;

    /**
     * Both are created in initData, registered with RxSubscriptions, and removed in onDestroy.
     * They stay null if initData returns early.
     */
    private Disposable subscribe, subscribe_new;
    /**
     * Scratch parameter map for ARouter navigation. Each navigation assigns a fresh HashMap first,
     * so keys from an earlier route never carry over.
     */
    Map maps;
    /**
     * Scan text shared between the branches of onActivityResult. It is cleared to "" after most
     * uses, so a later result that is not a scan sees it empty.
     */
    String result = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrowingIO.getInstance().setPageName(this, "webView 打开h5");
        try {
            // When no title was passed, the pageview uses the raw path as its page name.
            viewModel.track("pageview", viewModel.getComJSONObjec()
                    .put("pageType_var", "二级页面")
                    .put("pageName_var", (title != null ? title : path))
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //开启硬件加速
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * Login token. initData reads it to append to the URL and to mask it in the log. setTokenToh5
     * refreshes it and turns null into "". The sub-trade link rewrite in shouldOverrideUrlLoading
     * appends it too.
     */
    String temToken;

    /**
     * Asks for camera and storage up front. The callbacks only log, so nothing waits on the
     * outcome. Later file choosing asks for the camera again through initCameraPermissions.
     */
    public void initPermissions() {
        CheckUtils.requestCusPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, new PermissionsCallBack() {
            @Override
            public void callBack(Boolean isPermissions) {
                Log.i("###@@@@@是否允许拍照和照片选择：", isPermissions + "");
            }

            @Override
            public void callBack(String permission, Boolean isDeny, Boolean isAsk) {
                // The log labels the permission as refused when isDeny is false.
                if (!isDeny) {
                    Log.i("###@@@@@拒绝的权限：", permission);
                }
                if (isAsk) {
                    Log.i("###@@@@@需要申请的理由的权限：", permission);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The title-bar back arrow acts like the hardware back key: it steps back in page history
        // first and finishes only when there is none.
        binding.signBaseLayLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
            }
        });
        //重定向后的新地址
        viewModel.uc.newUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                maps = new HashMap<>();
                maps.put("path", url);
                ARouterUtil.getInstance().nationToByParmas("/main/web", maps);
                finish();
            }

        });
    }

    @Override
    public void initData() {
        super.initData();
        // The intent extra takes priority over the Autowired value.
        if (getIntent().hasExtra("path")) {
            path = (getIntent().getStringExtra("path"));
        }
        // With no path, it returns before the WebView is configured and before any subscription is
        // made. The screen stays blank, and onDestroy then removes null subscriptions.
        if (path == null) {
            ToastUtils.showShort("url异常");
            return;
        }
        // Privacy protocol and statement pages load without the up-front permission request.
        if (!(path.contains("privacyProtocol") || path.contains("privacyStatement"))) {
            initPermissions();
        }
        //重定向
        String needRedirectUrl = AppUtil.isNeedRedirectUrl(path);
        // A non-null result means the page is loaded elsewhere. Returning here skips initWebView,
        // and the newUrl observer opens the replacement screen.
        if (needRedirectUrl != null) {
            viewModel.redirectUrl(needRedirectUrl);
            return;
        }
        //支付宝等链接交给系统浏览器打开
        if (path.contains("alipay") || path.contains("scheme")) {
            viewModel.openUrlForSystem(path);
            finish();
            return;
        }
        //拼接token
        temToken = AppUtil.getToken(Utils.getContext());
        if (!path.contains("token=")) {
            if (!(path.contains("weixinjia.net") || path.contains("wx.tenpay.com"))) {
                if (temToken != null) {
                    if (path.indexOf("?") > 0) {
                        path += "&token=" + temToken;
                    } else {
                        path += "?token=" + temToken;
                    }
                }
            }
        }
        //拼接手机号，需要登录
        if (path.contains("live.club.example")) {
            // These pages require login. If isLogin(false) fails, initData returns before the
            // WebView is set up, so nothing loads. The phone number is appended with the same
            // separator rule used for the token.
            if (!viewModel.isLogin(false)) {
                return;
            }
            if (path.indexOf("?") > 0) {
                path += "&phone=" + AppUtil.getPhone(Utils.getContext());
            } else {
                path += "?phone=" + AppUtil.getPhone(Utils.getContext());
            }
        }
        initWebView(binding.webview);
        // Every occurrence of the token in the logged URL is replaced by "***".
        Log.i("*******webView--Path", temToken != null && !temToken.isEmpty() ? path.replace(temToken, "***") : path);
        binding.signBaseContent.setText(title);
        //延迟50ms后加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (path.contains("wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    // Only the payment host gets a Referer header.
                    extraHeaders.put("Referer", "http://charge.partner.example");
                    binding.webview.loadUrl(path, extraHeaders);
                    VdsAgent.loadUrl(binding.webview, path, extraHeaders);
                } else {
                    binding.webview.loadUrl(path);
                    VdsAgent.loadUrl(binding.webview, path);
                }
                NativeToJs();//注册
            }
        }, 50);
        // Any UserBean posted on the bus re-sends the token and user info to the already loaded
        // page, without reloading it.
        subscribe = RxBus.getDefault().toObservable(UserBean.class)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        Log.i("****token", "登录状态改变，刷新token");
                        setTokenToh5();
                    }
                });
        //接收分享结果
        subscribe_new = RxBus.getDefault().toObservable(ShareBean.class)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<ShareBean>() {
                    @Override
                    public void accept(ShareBean bean) throws Exception {
                        ((CusWebViewModel) viewModel).dismissDialog();
                        ToastUtils.showShort(bean.getResult());
                    }
                });
        RxSubscriptions.add(subscribe_new);
        RxSubscriptions.add(subscribe);
    }

    /**
     * Applies the shared AppUtil settings, then installs a bridge-aware web client and a chrome
     * client. Both must be set before loadUrl runs in initData's delayed task.
     */
    public void initWebView(BridgeWebView webview) {
        AppUtil.webViewSetting(webview, false, path);
        BridgeWebViewClient bridgeWebViewClient = new BridgeWebViewClient(webview) {
            // Returning true means the link was handled natively and the page does not navigate.
            // Other links fall through to BridgeWebViewClient, so its own bridge URLs are still
            // processed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("cusWeb------####", url);
                if (url.startsWith("tel:")) {
                    AppUtil.callPhone(url);
                    return true;
                }
                if (url.contains("alipay") && !url.contains("navigateTo") || url.startsWith("weixin://")) {
                    //系统浏览器打开
                    viewModel.openUrlForSystem(url);
                    finish();
                    return true;
                }
                if (url.contains("/scan/")) {//扫码
                    Log.i("****", url);
                    // Keeps the query of the scan link for onActivityResult. For example,
                    // ".../scan/?merchant_id=1&store_id=2" stores "merchant_id=1&store_id=2". A
                    // link with no "?" stores "".
                    String[] split = url.split("\\?");//保存扫码参数
                    pointsStr = split.length > 1 ? split[1] : "";
                    AppUtil.scan();
                    return true;
                }
                if (url.contains("sub-trade-electronic-h5")) {
                    if (url.contains("url=")) {
                        // split("url=")[1] is the text between the first and second "url=". It is
                        // loaded with "&token=" plus the current token appended.
                        String[] split = url.split("url=");
                        view.loadUrl(split[1] + "&token=" + temToken);
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }

                Log.i("cusWeb------####111", url);
                if (url.equals("https://live.club.example/home/BindRoomList?redirect_url=https://live.club.example/payment/index")) {
                    Log.i("****", "&&&");
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A loading dialog opens on every page start and closes on page finish. onResume
                // and onPause also dismiss it through the view model.
                showDialog("努力加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        };
        webview.setWebViewClient(bridgeWebViewClient);
        //处理文件选择、进度和标题
        WebChromeClient webChromeClient = new WebChromeClient() {
            // These openFileChooser overloads carry no @Override. Each stores a single-Uri
            // callback and then asks for the camera before the picker opens.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                initCameraPermissions();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                initCameraPermissions();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                initCameraPermissions();

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                initCameraPermissions();
                return true;

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                Log.i("*****newProgress*", newProgress + "");
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                //标题像网址或过长时显示传入的标题
                if (title != null && !(title.contains("http") || title.contains(".com") || title.contains(".net")) && title.length() < 15) {
                    binding.signBaseContent.setText(title);
                    super.onReceivedTitle(view, title);
                } else {
                    binding.signBaseContent.setText(CusWebViewActivity.this.title);
                    super.onReceivedTitle(view, CusWebViewActivity.this.title == null ? "" : CusWebViewActivity.this.title);
                }

            }
        };
        webview.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webview, webChromeClient);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it steps back in history or finishes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webview != null && binding.webview.canGoBack()) {
                binding.webview.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so the WebView pauses and resumes its own work with the
        // screen.
        binding.webview.onResume();
        Log.i("###****", "CusWebView onResume--");
        viewModel.dismissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webview.onPause();
        viewModel.dismissDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.webview != null) {
            // Teardown order: blank the content, detach the view from its parent, then destroy it.
            // The parent cast assumes the WebView sits in a ViewGroup.
            binding.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            VdsAgent.loadDataWithBaseURL(binding.webview, null, "", "text/html", "utf-8", null);
            ((ViewGroup) binding.webview.getParent()).removeView(binding.webview);
            binding.webview.destroy();
        }
        // These removals take the fields from initData, which are still null if initData returned
        // early.
        RxSubscriptions.remove(subscribe);
        RxSubscriptions.remove(subscribe_new);

    }

    @Override
    protected void initImmersionbar() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 向H5传递token和用户信息
     */
    public void setTokenToh5() {
        // Refreshes both the main token and the mall token, replacing null with "". They are sent
        // as one TokenEntity JSON through the "setToken" handler, and the user info follows.
        temToken = AppUtil.getToken(Utils.getContext());
        String tempTokenBusiness = AppUtil.getMallToken(Utils.getContext());

        if (temToken == null) {
            temToken = "";
        }
        if (tempTokenBusiness == null) {
            tempTokenBusiness = "";
        }
        TokenEntity entity = new TokenEntity(temToken, tempTokenBusiness);
        binding.webview.callHandler("setToken", new Gson().toJson(entity), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i("****token", data);
            }
        });
        setUserInfo();
    }

    public void setUserInfo() {
        Log.i("**********传*setUserInfo", "***");

        UserBean tem = AppUtil.getUser(this);

        // With no stored user, an empty string is sent instead of JSON.
        binding.webview.callHandler("setUserInfo", tem != null ? new Gson().toJson(tem) : "", new CallBackFunction() {//null传不出去
            @Override
            public void onCallBack(String data) {
                Log.i("****setUserInfo", data);
            }
        });
    }

    /**
     * Resolves a route sent by the page. A route containing "market" posts a MaterialBean on the
     * bus and closes this screen. Relative routes get one of two host prefixes. Goods list and
     * goods detail routes become native product screens with their query as parameters. Anything
     * else opens a new web screen.
     */
    public void navigateTo(String routePath) {//路由服务
        if (routePath.contains("market")) {
            MaterialBean materialBean = new MaterialBean();
            materialBean.setName("严选商城");
            //通知切换到商城
            RxBus.getDefault().post(materialBean);

            finish();
            return;
        }
        //相对路径补全域名
        if (!routePath.startsWith("http")) {
            // The markers are matched with indexOf > 0, so a marker at index 0 does not choose the
            // mall host.
            if (routePath.indexOf("galletecMallStage") > 0 || routePath.indexOf("junkeclubForNative") > 0
                    || routePath.indexOf("junkeclub") > 0) {
                routePath = "https://mall.club.example" + routePath;
            } else
                routePath = "https://native.club.example" + routePath;
        }
        maps = new HashMap<>();
        if (routePath.indexOf("goods-list") > 0) {
            if (routePath.indexOf("?") > 0) {
                // Only the text between the first and second "?" is parsed. For example, "a=1&b=2"
                // gives {a:1, b:2}, and "a" gives {a:""}. Values stay as written, not decoded, and
                // for a repeated key the last value wins.
                String[] temArr = routePath.split("\\?");
                //路由参数处理
                if (temArr[1].indexOf("&") > 0) {
                    String[] paramSp = temArr[1].split("\\&");//防止有多个参数
                    for (String s : paramSp) {
                        String[] odds = s.split("=");
                        maps.put(odds[0], odds.length > 1 ? odds[1] : "");
                    }
                } else {//只有一个
                    String[] paramSp = temArr[1].split("=");
                    maps.put(paramSp[0], paramSp.length > 1 ? paramSp[1] : "");
                }
                ARouterUtil.getInstance().nationToByParmas("/product/ProductList", maps);
            } else {//没有参数
                // With no "?" in the route, the product list opens without parameters.
                ARouterUtil.getInstance().nationTo("/product/ProductList");
            }
            return;
        }
        if (routePath.indexOf("goods-details") > 0) {
            // A detail route needs a "?" at index 1 or later. Without one, a toast is shown and
            // nothing opens.
            if (routePath.indexOf("?") < 1) {
                ToastUtils.showShort("参数异常");
                return;
            }
            String[] temArr = routePath.split("\\?");
            if (temArr[1].indexOf("&") > 0) {
                String[] paramSp = temArr[1].split("\\&");//防止有多个参数
                for (String s : paramSp) {
                    String[] odds = s.split("=");
                    maps.put(odds[0], odds.length > 1 ? odds[1] : "");
                }
            } else {//只有一个
                String[] paramSp = temArr[1].split("=");
                maps.put(paramSp[0], paramSp.length > 1 ? paramSp[1] : "");
            }

            ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", maps);
            return;
        }
        // The current page stays on the back stack under the new web screen.
        maps.put("path", routePath);
        ARouterUtil.getInstance().nationToByParmas("/main/web", maps);
    }

    /**
     * Query saved from the last "/scan/" link. It stays until another such link replaces it, and
     * onActivityResult reads it to build the merchant points page.
     */
    private String pointsStr = "";

    public void NativeToJs() {
        // Pushes the token and user info first, then registers the handler names the page can
        // call. The page's data is the raw string it sends.
        setTokenToh5();
        //打开小程序
        binding.webview.registerHandler("openMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("*******openMiniProgram:", data);

                // Expects JSON with "path" and "gh_appId". A missing key throws a JSONException
                // that is logged, and nothing opens.
                if (AppUtil.isGoodJson(data)) {
                    try {
                        JSONObject skeJson = new JSONObject(data);
                        String path = skeJson.getString("path");
                        String appId = skeJson.getString("gh_appId");
                        AppUtil.gotoTher(CusWebViewActivity.this, path, appId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.webview.registerHandler("galletecLogout", new BridgeHandler() {//退出登录
            @Override
            public void handler(String data, CallBackFunction function) {
                ((CusWebViewModel) viewModel).exitLogin();
            }
        });
        binding.webview.registerHandler("playVideo", new BridgeHandler() {//播放视频
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("*******playVideo:", data);

                // Gson maps the payload to H5VideoBean, and its url and title become the video
                // screen's parameters.
                if (AppUtil.isGoodJson(data)) {
                    Gson gson = new Gson();
                    //指定类型解析，进行赋值
                    java.lang.reflect.Type type = new TypeToken<H5VideoBean>() {
                    }.getType();

                    H5VideoBean h5VideoBeans = gson.fromJson(data, type);
                    maps = new HashMap<>();
                    maps.put("path", h5VideoBeans.getUrl());
                    maps.put("title", h5VideoBeans.getTitle());

                    ARouterUtil.getInstance().nationToByParmas("/main/video", maps);
                } else {
                    ToastUtils.showShort("数据格式错误");
                }
            }
        });
        binding.webview.registerHandler("callPhone", new BridgeHandler() {//拨打电话
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("*******call:", data);
                // The raw payload is passed unchanged as the phone value.
                AppUtil.callPhone(data);
            }
        });
        binding.webview.registerHandler("openWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("*****web:", data);
                // The raw payload becomes the new screen's path, so it goes through initData's
                // redirect, browser and token rules again.
                maps = new HashMap<>();
                maps.put("path", data);
                ARouterUtil.getInstance().nationToByParmas("/main/web", maps);
            }
        });
        binding.webview.registerHandler("goodsSearch", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                maps = new HashMap<>();
                try {
                    // Expects {"keywords": ...}. On a parse failure it logs, and the page stays
                    // open.
                    JSONObject skeJson = new JSONObject(data);
                    maps.put("keywords", skeJson.getString("keywords"));
                    ARouterUtil.getInstance().nationToByParmas("/product/ProductList", maps);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.webview.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ToastUtils.showShort(data);
            }
        });
        binding.webview.registerHandler("navigateTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {//明细路由
                Log.i("***navigateTo****", data);
                // Unlike redirectTo below, this keeps the current page open under the new route.
                navigateTo(data);
            }
        });

        binding.webview.registerHandler("navigateBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Behaves the same as the back key and the back arrow: history first, then finish.
                if ((binding.webview != null && binding.webview.canGoBack())) {
                    binding.webview.goBack();
                } else {
                    if (binding.webview != null && !binding.webview.canGoBack()) {
                        finish();
                    }
                }
            }
        });
        binding.webview.registerHandler("redirectTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                navigateTo(data);
                finish();
            }
        });
        //微信支付及小程序跳转
        binding.webview.registerHandler("wxPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("******", "wxPay收到消息22:" + data);
                try {
                    JSONObject json = null;

                    // A payload containing both "MiniProgram" and "miniProgramType" is URL-decoded
                    // before JSON parsing. All others are parsed as they are.
                    if (data.contains("MiniProgram") && data.contains("miniProgramType")) {
                        data = URLEncodeing.toURLDecoder(data);
                        json = new JSONObject(data);
                    } else json = new JSONObject(data);
                    //跳转小程序
                    if (json.has("MiniProgram") || json.has("miniProgramType")) {
                        AppUtil.gotoTher(Utils.getContext(), json.getString("path"), json.getString("ghid"));
                    } else if (json.has("type") && json.getString("type").equals("H5")) {//直接打开h5
                        viewModel.openPage(json.getString("url"), "", "webViewOpenUrl", "webView 打开h5", title == null ? path : title);
                    } else {
                        AppUtil.wxPay(json.getString("appid"), json.getString("partnerid"), json.getString("prepayid")
                                , json.getString("noncestr"), json.getString("timestamp"), json.getString("sign"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
//平台分享
        binding.webview.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("##########################share", data);
                // Only a non-empty payload that passes AppUtil.isGoodJson reaches viewModel.share;
                // anything else shows a toast.
                if (data != null && data.length() > 0 && AppUtil.isGoodJson(data)) {
                    viewModel.share(data);
                } else {
                    ToastUtils.showShort("分享参数异常");
                }
            }
        });
//扫码调用
        binding.webview.registerHandler("scan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // This entry does not touch pointsStr, so a query saved by an earlier "/scan/"
                // link still applies when the scan result returns.
                AppUtil.scan();
            }
        });
        binding.webview.registerHandler("saveImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only a non-empty payload that passes AppUtil.isGoodJson is saved; anything else
                // shows a toast.
                if (data != null && data.length() > 0 && AppUtil.isGoodJson(data)) {
                    AppUtil.saveImg(data);
                } else {
                    ToastUtils.showShort("保存图片参数异常");
                }
            }
        });
//登录
        binding.webview.registerHandler("galletecLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("******", "galletecLogin收到消息11:" + data);
                ((CusWebViewModel) viewModel).shanYanClickLister();

            }
        });
        Log.i("***", binding.webview.getUrl() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled or failed result, including a cancelled scan, answers any pending file
        // callback with null and clears it. This keeps the page's file input from waiting forever.
        if (resultCode != RESULT_OK || data == null) {
            //取消或失败时回传空值
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        } else if (requestCode != Api.ACTIVE_REQUEST.REQUEST_CODE_SCAN && requestCode == Api.PHConstant.REQUEST_CODE_CHOOSE) {//相册选择结果
            List<Uri> mSelected = Matisse.obtainResult(data);
            Uri uri = null;
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }
            if (uri == null && (mSelected != null && !mSelected.isEmpty())) {
                uri = mSelected.get(0);
            }

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;

            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
            return;
        }
        //扫描二维码/条码回传
        if (requestCode == Api.ACTIVE_REQUEST.REQUEST_CODE_SCAN) {
            // An image scan carries "SCAN_CAMERA_ID". Its file path is resolved and the code is
            // decoded from the image. A live scan carries "SCAN_RESULT". If neither extra is
            // present, result keeps its previous value, normally "".
            if (data.hasExtra("SCAN_CAMERA_ID")) {
                String pathForImage = UriUtils.getImagePath(CusWebViewActivity.this, data);
                Log.d("ScanImage", "path:" + pathForImage);
                if (TextUtils.isEmpty(pathForImage)) {
                    return;
                }
                //解析图片中的二维码
                result = CodeUtils.parseCode(pathForImage);
            } else if (data.hasExtra("SCAN_RESULT")) {
                result = data.getStringExtra("SCAN_RESULT");//识别qr
            }
        }
        // Any other OK request code also reaches this check. If result is empty, it shows a toast.
        if (result == null || TextUtils.isEmpty(result)) {//统一处理空异常
            ToastUtils.showShort("未获取到扫码信息");
            return;
        }
        // Without login the scan is dropped and result is cleared.
        if (!viewModel.isLogin(false)) {
            result = "";
            return;
        }
        if (result.contains("api.parking.example/wymini/park")) {
            String[] split = result.split("\\?");
            // At least two query parameters are needed. The second, with "path=" removed, is the
            // mini-program path, and the first is appended after it. For example,
            // "...?a=1&path=/p/x" opens "/p/x?a=1&path=app".
            String[] s = split.length > 1 ? split[1].split("&") : new String[0];
            if (s.length < 2) {
                ToastUtils.showShort("未获取到扫码信息");
                result = "";
                return;
            }
            String tem = s[1].replace("path=", "");
            AppUtil.gotoTher(Utils.getContext(), tem + "?" + s[0] + "&path=app", "YOUR_PARK_MINI_PROGRAM_ID");
            return;
        }

//商家集客--选择积分
        if (!result.startsWith("http")) {
            if (pointsStr.contains("merchant_id") && pointsStr.contains("store_id")) {
                //获取扫码用户id
                BaseRepository.getInstance((GlobeBaseViewModel) viewModel).memberInfo(Api.PHConstant.ME_MEMBER)
                        .subscribe(new Consumer<MemberInfo>() {
                            @Override
                            public void accept(MemberInfo memberInfo) throws Exception {
                                // The callback reads the result field when it fires. That is why
                                // this branch returns without clearing it. For example, pointsStr
                                // "merchant_id=1&store_id=2", result "ABC" and member id 9 give
                                // "merchant_id=1&store_id=2&member_code=ABC&member_id=9".
                                String queryString = pointsStr + "&member_code=" + result + "&member_id=" + memberInfo.getMemberId();
                                String url = "https://mall.club.example/galletecMallStage/#/pages/active2021/integralDeduction/integralDeduction?" + queryString;
                                viewModel.openPage(url, "", "webViewOpenUrl",
                                        "webView 打开h5", "商家消费");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort("异常，请重试");
                            }
                        });
                return;
            }
        }

        //电动车充电页面
        if (result.contains("vehicle/parking")) {
            // The charging page gets the stored phone number as its "mobile" query value.
            String url = "http://charge.partner.example/index.php/mobile/index.html?mobile=" + AppUtil.getPhone(Utils.getContext());
            viewModel.openPage(url, "电动车充电", "webViewOpenUrl",
                    "webView 打开h5", "电动车充电");
            result = "";
            return;
        }
        //设备充电
        if (result.contains("board/vehicle/chargePort")) {
            // The device number is the text after the first "deviceNum=", up to any second
            // occurrence.
            String id = result.split("deviceNum=")[1];
            AppUtil.gotoTher(Utils.getContext(), "/pages/index/index?source=albevik&phone=" +
                    AppUtil.getPhone(Utils.getContext())+"&deviceNum=" + id, "YOUR_CHARGE_MINI_PROGRAM_ID");
        } else {
            // Every other result, including text that is not a URL when no merchant query applies,
            // is opened as a page.
            viewModel.openPage(result, "扫码打开", "webViewOpenUrl",
                    "webView 打开h5", "电动车扫码");
        }
        result = "";
    }

    /**
     * Returns whether the file exists. Any exception, such as the NullPointerException a null path
     * causes in the File constructor, yields false.
     */
    public boolean hasFile(String filePath) {
        try {
            File file = new File(filePath);
            return file.exists(); // 查看路径中文件是否存在
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Pending chooser callbacks: the single-Uri form comes from the openFileChooser overloads, and
     * the array form from onShowFileChooser. Each is answered once and then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private void onActivityResultAboveL(Intent intent) {
        // Builds one Uri per ClipData item. A non-null data string then replaces that array with a
        // single parsed Uri. A null intent answers with null. The callback field is dereferenced
        // directly, so one must be pending.
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    public void initCameraPermissions() {
        // On grant, the view model opens the photo picker. On refusal, pending callbacks are
        // answered with null and cleared, so the page can request a file again.
        CheckUtils.requestOnePermissions(this, Manifest.permission.CAMERA, new PermissionsCallBack() {
            @Override
            public void callBack(Boolean isPermissions) {
                Log.i("###@@@@@是否允许拍照和照片选择：", isPermissions + "");
                if (isPermissions) (((CusWebViewModel) viewModel)).gotoPhoto(CusWebViewActivity.this);
                else {
                    ToastUtils.showShort("请允许拍照权限");
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
            }

            @Override
            public void callBack(String permission, Boolean isDeny, Boolean isAsk) {
                // The same clearing runs when isDeny is false, along with the toast asking for
                // camera permission.
                if (!isDeny) {
                    Log.i("###@@@@@拒绝的权限：", permission);
                    ToastUtils.showShort("请允许拍照权限");
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }

                }
                if (isAsk) {
                    Log.i("###@@@@@需要申请的理由的权限：", permission);
                }
            }
        });
    }


}
