/*
 * Hosts a mall web page in a JS-bridge WebView and connects it to native features. initData
 * records a page view and sets up pull-to-refresh, which is allowed only near the top of the page.
 * It then loads the page after a short delay and registers the bridge handlers in NativeToJs. Two
 * RxBus subscriptions push the login token into the page and report share results. Page requests
 * either go through navigateTo, which turns URLs into ARouter routes with query parameters, or
 * start calls, scanning, payment, sharing and login. The lifecycle methods pause and resume the
 * WebView, and onDestroy tears it down and drops the subscriptions.
 */
package com.galletec.club.module_msg.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galletec.club.module_base.base.BaseFragment;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.ShareBean;
import com.galletec.club.module_base.http.bean.resouse.TokenEntity;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.cusinterface.CommonDialogCallBack;
import com.galletec.club.module_base.widget.MyBridgeWebView;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_base.widget.pullrefresh.RefreshMode;
import com.galletec.club.module_msg.BR;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.databinding.FragmentMsgBinding;
import com.galletec.club.module_msg.ui.viewmodel.MsgViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this path so ARouter can create the fragment by path.
 */
@Route(path = "/msg/msg/Msg")
public class MsgFragment extends BaseFragment<FragmentMsgBinding, MsgViewModel> {

    /**
     * Set true at the end of onResume and reset in onPause. onResume resumes the WebView only when
     * this flag is false on entry.
     */
    private boolean isFirst = false;
    private MyBridgeWebView bridgeWebView;
    /**
     * Shared by all navigation handlers. Each one assigns a fresh HashMap before filling it, so
     * parameters from one request never carry into the next.
     */
    private Map<String, Object> maps;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化布局
        return R.layout.fragment_msg;
    }

    @Override
    public int initVariableId() {
        //BR的id
        return BR.viewModel;
    }

    @Override
    public void initData() {


        try {
            // Page-view tracking. A JSONException from building the properties is only printed, so
            // setup continues.
            viewModel.track("pageview", viewModel.getComJSONObjec().put("pageType_var", "一级页面")
                    .put("pageName_var", "商城首页"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Found through the activity's view tree by the id store_webview. The scroll listener and
        // the delayed load use this reference, while the rest of the class uses
        // binding.storeWebview.
        bridgeWebView = getActivity().findViewById(R.id.store_webview);

        bridgeWebView.setOnScrollListener(new MyBridgeWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                Log.i("****222", scrollY + "--##");
                // Pull-to-refresh is enabled only while scrollY is below 200, so a downward drag
                // deeper in the page scrolls the content instead. Example: 150 enables the refresh
                // layout, 320 disables it.
                if (scrollY < 200) {
                    binding.homeLayout.setEnabled(true);
                } else {
                    binding.homeLayout.setEnabled(false);
                }
            }
        });

        // Settings and clients are applied before src is assigned below, so webViewSetting
        // receives whatever src held at this point.
        initWebView(binding.storeWebview);
        src = "https://m.store.example/pages/index/index";
        // The load and the handler registration run 200 later through a Handler on the current
        // thread. NativeToJs is called only after loadUrl has been issued, and its first step
        // pushes the token.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bridgeWebView.loadUrl(src);
                // Every loadUrl in this class is paired with a matching VdsAgent call.
                VdsAgent.loadUrl(bridgeWebView, src);
                NativeToJs();
            }
        }, 200);

        // Refresh starts disabled. Only the scroll listener turns it on.
        binding.homeLayout.setEnabled(false);
        binding.homeLayout.setRefreshMode(RefreshMode.PULL_FROM_START);

        binding.homeLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is told to stop, with 1000 as the argument, before the reload
                // starts, so it does not wait for the page to finish.
                binding.homeLayout.stopRefreshing(1000);
                handleLogin();
            }
        });

        // Any UserBean posted on the bus resends the current tokens to the page.
        subscribe = RxBus.getDefault()
                .toObservable(UserBean.class).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        setTokenToh5();
                    }
                });

        // A ShareBean posted on the bus closes the loading dialog and shows its result text.
        subscribe_new = RxBus.getDefault()
                .toObservable(ShareBean.class).compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<ShareBean>() {
                    @Override
                    public void accept(ShareBean Bean) throws Exception {
                        viewModel.dismissDialog();
                        ToastUtils.showShort(Bean.getResult());
                    }
                });


        // Kept in RxSubscriptions so onDestroy can remove both.
        RxSubscriptions.add(subscribe_new);
        RxSubscriptions.add(subscribe);
    }


    /**
     * With a saved token, the page is loaded with the token as a query parameter, the token is
     * stored under OLD_TOKEN, and the page is reloaded. Without a token, only the current page is
     * reloaded.
     */
    public void handleLogin() {
        String token = AppUtil.getToken(Utils.getContext());
        if (!StringUtils.isEmpty(token)) {
            src = "https://m.store.example/pages/index/index?token=" + token;
            binding.storeWebview.loadUrl(src);
            VdsAgent.loadUrl(binding.storeWebview, src);
            AppUtil.setStoreOldToken(Utils.getContext(), Api.PHConstant.OLD_TOKEN, token);
            binding.storeWebview.reload();
        } else {
            binding.storeWebview.reload();
        }
    }


    private String src;
    private Disposable subscribe;
    private Disposable subscribe_new;
    private String title;

    public void initWebView(BridgeWebView webview) {
        AppUtil.webViewSetting(webview, true, src);

        webview.setWebViewClient(new BridgeWebViewClient(webview) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    AppUtil.callPhone(url);
                    return true;
                } else if (url.startsWith("yy://") && !isStorePage(view.getUrl())) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading dialog, and onPageFinished closes it.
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
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The VdsAgent start and end hooks wrap the default progress handling.
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                // A title that is null, contains "http", ".com" or ".net", or has 15 or more
                // characters is replaced by the title field, or by "" when that field is null.
                // Example: a 9-character title is passed on unchanged, while a raw URL is
                // replaced.
                if (t == null || t.contains("http") || t.contains(".com") || t.contains(".net") || t.length() >= 15) {
                    super.onReceivedTitle(view, title == null ? "" : title);
                } else {
                    super.onReceivedTitle(view, t);
                }

            }
        };
        webview.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webview, webChromeClient);
    }

    /**
     * Returns true only for the https scheme combined with an exact host match. http, subdomains
     * and null all give false.
     */
    private static boolean isStorePage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        return "https".equals(uri.getScheme()) && "m.store.example".equals(uri.getHost());
    }

    /**
     * Null tokens become "" so that both fields appear in the JSON, because Gson leaves out null
     * fields by default. The page's reply is only logged.
     */
    public void setTokenToh5() {
        String token = AppUtil.getToken(Utils.getContext());
        String mallToken = AppUtil.getMallToken(Utils.getContext());


        if (token == null)
            token = "";
        if (mallToken == null)
            mallToken = "";


        TokenEntity entity = new TokenEntity(token, mallToken);
        binding.storeWebview.callHandler("setToken", new Gson().toJson(entity), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i("****token", data);
            }
        });

    }


    /**
     * The rules are checked in order. Any path containing "market" posts a MaterialBean on the bus
     * and stops there. Paths without "http" get the store origin in front. Then goods-list,
     * goods-details, and every other path go to different routes.
     */
    public void navigateTo(String path) {

        if (path.contains("market")) {//跳转到首页
            MaterialBean materialBean = new MaterialBean();
            materialBean.setName("严选商城");
            RxBus.getDefault().post(materialBean);

            return;
        }

        // A relative path containing "http" anywhere, even inside its query, is not given the
        // origin.
        if (!path.contains("http")) {
            path = "https://m.store.example" + path;
        }

        maps = new HashMap<>();
        // Example: "/pages/goods-list?cat=3&sort=new" gets the origin, its query "cat=3&sort=new"
        // becomes {cat=3, sort=new}, and the result is routed to /product/ProductList. Without a
        // "?", the list screen opens with no parameters.
        if (path.indexOf("goods-list") > 0) {
            if (path.indexOf("?") > 0) {
                // Only split[1] is read, which is the text between the first and any second "?".
                String[] split = path.split("\\?");
                if (split[1].indexOf("&") > 0) {
                    String[] split1 = split[1].split("\\&");

                    for (String param : split1) {
                        // A pair without "=" maps to "", and values are passed on without URL
                        // decoding. "a=b=c" gives a -> b.
                        String[] split2 = param.split("=");
                        maps.put(split2[0], split2.length > 1 ? split2[1] : "");

                    }
                } else {
                    // A single pair such as "id=42" gives {id=42}.
                    String[] split1 = split[1].split("=");
                    maps.put(split1[0], split1.length > 1 ? split1[1] : "");
                }


                ARouterUtil.getInstance().nationToByParmas("/product/ProductList", maps);
            } else {
                ARouterUtil.getInstance().nationTo("/product/ProductList");
            }

        } else if (path.indexOf("goods-details") > 0) {
            // A details path with no query shows a toast and opens nothing.
            if (path.indexOf("?") < 1) {
                ToastUtils.showShort("参数异常");
                return;
            }
            String[] split = path.split("\\?");
            if (split[1].indexOf("&") > 0) {
                String[] split1 = split[1].split("\\&");

                for (String param : split1) {
                    String[] split2 = param.split("=");
                    maps.put(split2[0], split2.length > 1 ? split2[1] : "");

                }
            } else {
                String[] split1 = split[1].split("=");
                maps.put(split1[0], split1.length > 1 ? split1[1] : "");
            }


            ARouterUtil.getInstance().nationToByParmas("/product/ProducInfo", maps);
        } else {

            // All other paths open the generic web screen with the full absolute URL under the key
            // "path".
            maps.put("path", path);
            ARouterUtil.getInstance().nationToByParmas("/main/web", maps);
        }

    }


    /**
     * Pushes the tokens first, then registers each handler by the name the page calls. None of
     * these handlers call their CallBackFunction, so the page gets no reply from them.
     */
    public void NativeToJs() {
        //同步token
        setTokenToh5();
        //注册退出登录
        binding.storeWebview.registerHandler("galletecLogout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                viewModel.exitLogin();
            }
        });
        //注册提交跳转
        binding.storeWebview.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // submitFromWeb, navigateTo and redirectTo all share the routing in navigateTo.
                navigateTo(data);
            }
        });
        //注册电话
        binding.storeWebview.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AppUtil.callPhone(data);

            }
        });

        //注册打开外部网页
        binding.storeWebview.registerHandler("openWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("*****web:", data);
                maps = new HashMap<>();
                // Unlike navigateTo, the data is used as the path exactly as received, with no
                // origin added and no route matching.
                maps.put("path", data);
                ARouterUtil.getInstance().nationToByParmas("/main/web", maps);
            }
        });

        //注册搜索
        binding.storeWebview.registerHandler("goodsSearch", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                maps = new HashMap<>();
                try {
                    JSONObject object = new JSONObject(data);
                    // Expects JSON with a "keywords" field. Malformed JSON or a missing key throws
                    // JSONException, which is only printed, and no navigation happens.
                    maps.put("keywords", object.getString("keywords"));
                    ARouterUtil.getInstance().nationToByParmas("/product/ProductList", maps);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
        //注册跳转页面
        binding.storeWebview.registerHandler("navigateTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                navigateTo(data);
            }
        });
        //注册返回页面
        binding.storeWebview.registerHandler("navigateBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Steps back through the WebView history first. When there is no history left, the
                // host activity is closed.
                if (binding.storeWebview != null && binding.storeWebview.canGoBack()) {
                    binding.storeWebview.goBack();
                } else if (binding.storeWebview != null && !binding.storeWebview.canGoBack()) {
                    getActivity().finish();
                }
            }
        });
        //注册重定向页面
        binding.storeWebview.registerHandler("redirectTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                navigateTo(data);
                // The activity finishes after navigateTo returns, including the "market" case,
                // where navigateTo only posts a bus event.
                getActivity().finish();
            }
        });
        //注册分享
        binding.storeWebview.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The popup opens first. Whichever index is chosen, the data is checked only then:
                // it must be non-empty and pass AppUtil.isGoodJson before viewModel.share runs.
                PopupWindowUtils.Share(getActivity(), false, new CommonDialogCallBack() {
                    @Override
                    public void callback(int index) {
                        if (data != null && data.length() > 0 && AppUtil.isGoodJson(data)) {
                            viewModel.share(data);
                        } else {
                            ToastUtils.showShort("分享参数异常");
                        }

                    }
                });
            }
        });

        //注册扫码
        binding.storeWebview.registerHandler("scan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //扫码
                AppUtil.scan();

            }
        });
        //注册保存到相册
        binding.storeWebview.registerHandler("saveImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });

        //注册登录
        binding.storeWebview.registerHandler("galletecLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("******", "galletecLogin收到消息:" + data);
                // A logged-in user gets the tokens resent to the page. Otherwise
                // viewModel.shanYanClickLister is started.
                if (AppUtil.isLogin(Utils.getContext())) {
                    setTokenToh5();
                } else {
                    viewModel.shanYanClickLister();
                }

            }
        });
        //注册微信支付
        binding.storeWebview.registerHandler("wxPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("******", "wxPay收到消息22:");
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    // A JSON object with type "H5" has its "url" opened through
                    // viewModel.openUrlForSystem. Any other object must carry all six fields
                    // passed to AppUtil.wxPay. A missing key or bad JSON throws JSONException,
                    // which is only printed.
                    if (object.has("type") && object.getString("type").equals("H5")) {
                        viewModel.openUrlForSystem(object.getString("url"));
                    } else {
                        AppUtil.wxPay(object.getString("appid"), object.getString("partnerid"),
                                object.getString("prepayid"), object.getString("noncestr"),
                                object.getString("timestamp"), object.getString("sign"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });


        Log.i("***", binding.storeWebview.getUrl() + "");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("###****", "home onResume--" + AppUtil.getScreenBrightness());
        // Trace: the flag starts false, so the first onResume resumes the WebView and sets the
        // flag. onPause clears it, so the next onResume resumes the WebView again.
        if (!isFirst) {
            binding.storeWebview.onResume();
        }
        isFirst = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.storeWebview.onPause();
        isFirst = false;
    }


    /**
     * setUserVisibleHint can be called before the view exists, so binding and the WebView are
     * null-checked before pausing or resuming.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            if (binding != null && binding.storeWebview != null) {
                binding.storeWebview.onResume();
            }
        } else {
            //相当于Fragment的onPause
            if (binding != null && binding.storeWebview != null) {
                binding.storeWebview.onPause();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (binding.storeWebview != null) {
            // Replaces the store page with empty HTML before teardown, paired with the matching
            // VdsAgent call.
            binding.storeWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            VdsAgent.loadDataWithBaseURL(binding.storeWebview, null, "",
                    "text/html", "utf-8", null);
            ((ViewGroup) binding.storeWebview.getParent()).removeView(binding.storeWebview);
            // The WebView is removed from its parent before destroy(), so the layout no longer
            // holds the destroyed view.
            binding.storeWebview.destroy();
        }

        // Removing both subscriptions stops bus events from reaching this fragment after it is
        // destroyed.
        RxSubscriptions.remove(subscribe);
        RxSubscriptions.remove(subscribe_new);

    }
}
