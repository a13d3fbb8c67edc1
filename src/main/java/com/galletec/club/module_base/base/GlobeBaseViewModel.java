/*
 * Shared ViewModel base that gives screens one-key login, routing of configured content items,
 * page opening, photo picking and GrowingIO analytics. A failed login check opens
 * shanYanClickLister. Its success callback passes the SDK token to shanyanLoginByToken, which
 * posts a body built by the nested Builder, stores the returned tokens and user, and posts the
 * user on RxBus. appRouterConter checks a MaterialBean in a fixed order (network, data, login, ID)
 * and then resolves it to openPage, an external app or an RxBus post. Every analytics helper fills
 * the shared gio field lazily before using it.
 */
package com.galletec.club.module_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.collection.ImpressionMark;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.LoginRequestBean;
import com.galletec.club.module_base.http.bean.resouse.LoginType;
import com.galletec.club.module_base.http.service.SignService;
import com.galletec.club.module_base.util.AESUtils;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.DateUtil;
import com.galletec.club.module_base.util.Glide4Engine;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.RetrofitClient;
import com.galletec.club.module_base.util.ShanYanConfigUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * M is the model type handed to the base class; the one-argument constructor passes a null model.
 */
public abstract  class GlobeBaseViewModel<M extends BaseModel> extends BaseViewModel<M> {
    public GlobeBaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public GlobeBaseViewModel(@NonNull Application application, M model) {
        super(application, model);
    }


    /**
     * 闪验的统一结果
     */
    public void shanYanClickLister() {
        // The theme config is set before openLoginAuth so the auth page opens with it; the second
        // argument is passed as null.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtils.getCConfig(getApplication()), null);
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        // The first listener receives the result of opening the auth page, and the second receives
        // the login result whose JSON carries the token.
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                Log.i("***11", code + result);
                // Any code other than 1000 sends the user to the regular login route instead.
                if (code == 1000) {

                } else {
                    ARouterUtil.getInstance().nationTo("/sign/Login"); //去登录页
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                Log.i("***22", code + result);
                //获取 SDK 存储的 token 与掩码
                if (code == 1000) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String token = jsonObject.getString("token");
                        shanyanLoginByToken(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (code == 1011) {
                } else {
                    // Reached for every code except 1000 and 1011; code 1011 ends with no message
                    // at all.
                    ToastUtils.showShort("一键登录失败，请重试");
                }
            }
        });
    }

    /**
     * 闪验调用接口
     *
     * @param token 闪验返回的 token
     */
    public void shanyanLoginByToken(String token) {
        // The request carries the platform, this device's push registration ID and the FLASH login
        // type; the token is set on the bean before the body is built.
        LoginRequestBean bean = new LoginRequestBean("android", JPushInterface.getRegistrationID(Utils.getContext()), LoginType.FLASH);
        bean.setFlashToken(token);
        // entityToBody serializes the bean with Gson and encrypts it into a CryptoXData field. The
        // dialog appears on subscribe and is dismissed in doFinally, so it closes on success and
        // on error alike.
        RetrofitClient.getInstance().create(SignService.class).flashSdkLoginByToken(
                new GlobeBaseViewModel.Builder().entityToBody(bean)
        ).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getUC().getDismissDialogEvent().call();
                    }
                })
                .map(new Function<ResultBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean apply(ResultBean<UserBean> bean) throws Exception {
                        // Tokens, user info and the RxBus post only happen when the result
                        // succeeded and has data. Returning null from map makes RxJava emit an
                        // error, so the success toast is skipped and the error consumer shows
                        // the failure toast.
                        if (bean != null && bean.getData() != null && bean.isSucceed()) {
                            // This chain dereferences every level without null checks; a missing
                            // level throws inside map and ends the same way.
                            setPeopleVariable("name_var", bean.getData().getAdditionalProperties().getUserInfo().getDetail().getName());
                            if (gio != null)
                                gio.setUserId(bean.getData().getAdditionalProperties().getUserInfo().getDetail().getPhone());
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.TOKEN, bean.getData().getAdditionalProperties().getToken());
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN, bean.getData().getAdditionalProperties().getMallToken());
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.USER_INFO, bean.getData());
                            RxBus.getDefault().post(bean.getData());
                            return bean.getData();
                        } else {
                            return null;
                        }
                    }
                })
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBeanBaseResponse) {
                        // Only reached when map returned data, after the tokens and user info are
                        // already stored.
                        ToastUtils.showShort("登录成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        ToastUtils.showShort("一键登录失败，请重试");
                    }
                });
    }


    /**
     * 判断路由分发
     *
     * @param bean
     */
    public void appRouterConter(String actionName, MaterialBean bean) {
        // Without a network connection only a dialog on the current activity is shown; nothing is
        // tracked or opened.
        if (NetworkUtil.getNetState(Utils.getContext()) != NetworkUtil.NET_CNNT_BAIDU_OK) {
            PopupWindowUtils.openDoorCommonDialog(AppManager.getAppManager().currentActivity(), "当前设备无网络，请保持\n网络畅通后重试...");
            return;
        }
        // A null bean or openType "2" shows a data error toast, while openType "3" returns without
        // any message.
        if (bean == null || "2".equals(bean.getOpenType())) {
            ToastUtils.showShort("数据异常");
            return;
        }
        Log.i("************", new Gson().toJson(bean));
        if ("3".equals(bean.getOpenType())) {
            return;
        }
        // When login is needed and missing, isLogin(false) starts the one-key login flow and
        // routing stops here; nothing here reopens the item after login.
        if (bean.isNeedLogin()) {
            if (!isLogin(false))
                return;
        }
        try {
            // The click is tracked once all gate checks pass, before ID verification or link type
            // resolution.
            track(actionName, getComJSONObjec().put("positonName_var", bean.getName()).put("entryType_vara", bean.getMaterialName()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A cheap substring test gates JSON parsing. Only verfyIdNum equal to "1" with no ID card
        // stored redirects to the identity page; otherwise execution continues to the link type
        // checks, and parse errors are printed before it continues the same way.
        if (!(bean.getClickParmarm() == null || TextUtils.isEmpty(bean.getClickParmarm())) && bean.getClickParmarm().contains("verfyIdNum")) {
            //跳转对应页面
            try {
                JSONObject jsonObject = DateUtil.strToJSON(bean.getClickParmarm());
                if (jsonObject.has("verfyIdNum") && jsonObject.getString("verfyIdNum").equals("1")) {
                    if (!AppUtil.isHaveIDCar(Utils.getContext())) {
                        //没有身份证 跳转到身份证界面
                        openPage("https://app.example/native/#" + Api.LocationPath.ME_VERIFYIDENTITY,
                                "修改身份",
                                "webViewOpenUrl",
                                "我的页面",
                                "修改身份");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Link type 4 picks a page from clickType in clickParmarm and always returns afterwards,
        // including on an unknown clickType (config error toast) or a parse failure.
        if ("4".equals(bean.getLinkType())) {//特殊的定制处理
            try {
                JSONObject jsonObject = DateUtil.strToJSON(bean.getClickParmarm());
                if (jsonObject.has("clickType") && jsonObject.getString("clickType").equals("fkyq")) {
                    // The visitor invite page gets the stored user token appended as the last
                    // query parameter.
                    openPage("https://wx.jslife.com.cn/jshapp/jslife_rebuild/transitPage/transitPage.html?h5Source=JSH_APP_JFJK&ruterType=INVITE&access_token="
                            + AppUtil.getToken(Utils.getContext()), "访客邀请", actionName, bean.getMaterialName(), bean.getName());
                } else if (jsonObject.has("clickType") && jsonObject.getString("clickType").equals("tqkh")) {
                    openPage("https://app.example/native/#/pages/tabbar/index/addcustomer", "",
                            actionName, bean.getMaterialName(), bean.getName()
                    );
                } else if (jsonObject.has("clickType") && jsonObject.getString("clickType").equals("yqhy")) {
                    // Referral pages read the spread code, and for yqzc also the name, from the
                    // stored user. Any missing level leaves them as empty strings, so a user
                    // without detail yields a URL ending in spreadCode=&period=total.
                    UserBean user = AppUtil.getUser(Utils.getContext());
                    String spreadCode = "";
                    if (user != null && user.getAdditionalProperties() != null && user.getAdditionalProperties().getUserInfo() != null &&
                            user.getAdditionalProperties().getUserInfo().getDetail() != null)
                        spreadCode = user.getAdditionalProperties().getUserInfo().getDetail().getSpreadCode();
                    String url = "/pages/tabbar/me/invited"
                            + "?spreadCode=" + spreadCode + "&period=total";
                    openPage("https://app.example/native/#" + url, "",
                            actionName, bean.getMaterialName(), bean.getName()
                    );
                } else if (jsonObject.has("clickType") && jsonObject.getString("clickType").equals("yqzc")) {
                    UserBean user = AppUtil.getUser(Utils.getContext());
                    String spreadCode = "";
                    String name = "";
                    if (user != null && user.getAdditionalProperties() != null && user.getAdditionalProperties().getUserInfo() != null &&
                            user.getAdditionalProperties().getUserInfo().getDetail() != null) {
                        spreadCode = user.getAdditionalProperties().getUserInfo().getDetail().getSpreadCode();
                        name = user.getAdditionalProperties().getUserInfo().getDetail().getName();
                    }
                    String url = "/pages/tabbar/me/invite" + "?spreadCode=" + spreadCode
                            + "&name=" + name;
                    openPage("https://app.example/native/#" + url, "",
                            actionName, bean.getMaterialName(), bean.getName()
                    );

                } else {
                    ToastUtils.showShort("配置异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The remaining link types need clickParmarm as JSON with a path field; a missing path key
        // throws JSONException, which the catch below only prints.
        if (StringUtils.isEmpty(bean.getClickParmarm())) {
            ToastUtils.showShort("数据配置错误");
            return;
        }

        try {
            JSONObject jsonObject = DateUtil.strToJSON(bean.getClickParmarm());
            if (jsonObject == null) {
                ToastUtils.showShort("数据格式异常");
                return;
            }
            // indexOf > 0 matches market anywhere after the first character, so a path like
            // /market/x is handed to RxBus listeners instead of being opened. An item named 我的房子
            // goes the same way whatever its path.
            if (jsonObject.getString("path").indexOf("market") > 0 || bean.getName().equals("我的房子")) {
                RxBus.getDefault().post(bean);
                return;
            }
            // Type 1 opens another app with path and appId. Types 2 and 3 are handled identically:
            // a relative path such as /pages/a becomes the native web base plus # plus /pages/a,
            // while a path starting with http is used as is.
            if ("1".equals(bean.getLinkType())) {
                AppUtil.gotoTher(Utils.getContext(), jsonObject.getString("path"), jsonObject.getString("appId"));
            } else if ("2".equals(bean.getLinkType())) {
                if (!jsonObject.getString("path").startsWith("http")) {
                    openPage("https://app.example/native/#" + jsonObject.getString("path"),
                            bean.getName(),
                            actionName,
                            bean.getMaterialName(),
                            bean.getName()
                    );
                } else {
                    openPage(jsonObject.getString("path"),
                            bean.getName(),
                            actionName,
                            bean.getMaterialName(),
                            bean.getName()
                    );
                }
            } else if ("3".equals(bean.getLinkType())) {
                if (!jsonObject.getString("path").startsWith("http")) {
                    openPage("https://app.example/native/#" + jsonObject.getString("path"),
                            bean.getName(),
                            actionName,
                            bean.getMaterialName(),
                            bean.getName()
                    );
                } else {
                    openPage(jsonObject.getString("path"),
                            bean.getName(),
                            actionName,
                            bean.getMaterialName(),
                            bean.getName()
                    );
                }
            } else if ("5".equals(bean.getLinkType())) {
                // Type 5 appends the bean id straight after the path, so a path ending in id= with
                // id 42 ends in id=42. Type 6 prefixes the web host and appends the stored phone
                // number as a query parameter.
                openPage("https://app.example/native/#" + jsonObject.getString("path") + bean.getId(),
                        bean.getName(),
                        actionName,
                        bean.getMaterialName(),
                        bean.getName()
                );
            } else if ("6".equals(bean.getLinkType())) {
                openPage("https://app.example" + jsonObject.getString("path") + "?phone=" + AppUtil.getPhone(Utils.getContext()),
                        bean.getName(),
                        actionName,
                        bean.getMaterialName(),
                        bean.getName()
                );
            } else if ("7".equals(bean.getLinkType())) {
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开页面，网页走 web 容器，其余走路由
     *
     * @param url
     * @param title
     */
    public void openPage(String url, String title, String actionName, String materialName, String positonName) {
        // Tracking is skipped when actionName or materialName is null, while the page is still
        // opened.
        if (actionName != null && materialName != null) {
            try {
                track(actionName, getComJSONObjec()
                        .put("positonName_var", positonName)
                        .put("entryType_vara", materialName)
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (url.contains("mtest.club.example")) {
            if (Api.DEBUG) {
            }
        }
        // One web host is rewritten to its native counterpart before routing; replace only changes
        // occurrences of the full https prefix with its trailing slash, which is stricter than the
        // contains test.
        if (url.contains("m.club.example")) {
            url = url.replace("https://m.club.example/", "https://nativem.club.example/");
        }
        Map<String, Object> map = new HashMap();
        map.put("title", title);
        map.put("path", url);
        // URLs that are not http(s) or hybrid are treated as router paths and navigated to
        // directly with the same title/path map, e.g. /sign/Login; web URLs go to the /main/web
        // route with the URL in the path extra.
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("hybrid")) {
            ARouterUtil.getInstance().nationToByParmas(url, map);
        } else {
            ARouterUtil.getInstance().nationToByParmas("/main/web", map);
        }

    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean isLogin(boolean islow) {
        // islow true only reports the state, while false also opens the one-key login flow when
        // logged out. Either way a logged-out user yields false at once, not after login finishes.
        boolean bol = AppUtil.isLogin(Utils.getContext());
        if (!bol) {
            if (!islow)
                shanYanClickLister();
            return false;
        } else {
            return true;
        }
    }

    //打开相册
    public void gotoPhoto(Activity activity) {
        // The picker runs in another activity started for result, so the chosen image arrives in
        // the given activity's onActivityResult under REQUEST_CODE_CHOOSE. Camera capture writes
        // through the file provider authority in Api.PHConstant.authorities. The grid size is read
        // from the current activity on the AppManager stack, not from the argument.
        Matisse.from(activity)
                .choose(MimeType.ofImage())//图片类型
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, Api.PHConstant.authorities))
                .maxSelectable(1)//可选的最大数
                .gridExpectedSize(AppManager.getAppManager()
                        .currentActivity()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.30f)
                .imageEngine(new Glide4Engine())
                .forResult(Api.PHConstant.REQUEST_CODE_CHOOSE);
    }


    /**
     * GrowingIO instance shared by all analytics helpers here; each helper fills it on first use,
     * so they can be called in any order.
     */
    private GrowingIO gio;

    /**
     * Builds request bodies that wrap the payload as a single CryptoXData field holding encrypted
     * JSON; marketToBody is the one method that sends plain JSON.
     */
    public static final class Builder {
        /**
         * Parameter map used by putTomap and the map-based finishers; createMap_1 adopts the
         * caller's map itself, so later putTomap calls also change that map.
         */
        private Map<String, String> mMaps;


        public Builder() {
            mMaps = new HashMap<>();
        }

        public GlobeBaseViewModel.Builder createMap() {
            mMaps = new HashMap<>();
            return this;
        }

        public GlobeBaseViewModel.Builder createMap_1(Map<String, String> mapBean) {
            mMaps = mapBean;
            return this;
        }

        public GlobeBaseViewModel.Builder putTomap(String key, String value) {
            mMaps.put(key, value);
            return this;
        }

        /**
         * 组装加密参数
         *
         * @return
         */
        private Map<String, String> mapFinish() {
            // Null yields a new empty map, and an empty map is returned unencrypted; only a
            // non-empty map is replaced by a map holding CryptoXData with the encrypted JSON of
            // the map.
            if (mMaps == null) {
                mMaps = new HashMap<>();
                return mMaps;
            }

            if (!mMaps.isEmpty()) {
                Map<String, String> mMapsTemp = new HashMap<>();
                Log.i(
                        "编码前的：",
                        AESUtils.encrypt(new JSONObject(mMaps).toString())
                );
                Log.i(
                        "解码后的：",
                        AESUtils.decrypt("54GyO38m0HPgAn6P00f6NwLWtHdAar38CQYP95EExzs=")
                );
                mMapsTemp.put("CryptoXData", AESUtils.encrypt(new JSONObject(mMaps).toString()));
                return mMapsTemp;
            }
            return mMaps;
        }

        /**
         * 获取body
         *
         * @param object
         * @return
         */
        public RequestBody marketToBody(Object object) {
            return RequestBody.create(MediaType.parse("application/json"),
                    new Gson().toJson(object));
        }

        public RequestBody mapFinishToBody() {
            // Unlike mapFinish, a null or empty map gives null instead of a body, so callers must
            // check before sending.
            if (mMaps == null) {
                mMaps = new HashMap<>();
            }
            if (!mMaps.isEmpty()) {
                Map<String, String> mMapsTemp = new HashMap<>();
                mMapsTemp.put("CryptoXData",
                        AESUtils.encrypt(
                                new JSONObject(mMaps).toString())
                );
                return RequestBody.create(MediaType.parse("application/json"),
                        new JSONObject(mMapsTemp).toString());
            }
            return null;
        }

        /**
         * The object is serialized with Gson before encryption, so field names follow Gson's
         * mapping; a null object serializes to the text null and is still encrypted.
         */
        public RequestBody entityToBody(Object _obj) {
            Map<String, String> mMapsTemp = new HashMap<>();
            mMapsTemp.put("CryptoXData",
                    AESUtils.encrypt(
                            new Gson().toJson(_obj))
            );
            return RequestBody.create(MediaType.parse("application/json"),
                    new JSONObject(mMapsTemp).toString());
        }

        /**
         * Encrypts the caller's JSON string as given without parsing it, so it must already be the
         * exact payload.
         */
        public RequestBody mapFinishToBody_new(String json) {
            Map<String, String> mMapsTemp = new HashMap<>();
            mMapsTemp.put("CryptoXData",
                    AESUtils.encrypt(
                            json)
            );
            return RequestBody.create(MediaType.parse("application/json"),
                    new JSONObject(mMapsTemp).toString());
        }
    }

    /**
     * 插入一个半透事件
     *
     * @param view
     * @param event
     * @param var
     * @param globeId
     */
    public void markImpression(View view, String event, JSONObject var, String globeId) {
        // Impressions fire once at least half of the view is visible, after a 500 ms delay; the
        // global ID is set only when globeId is non-empty.
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        if (globeId == null || TextUtils.isEmpty(globeId)) {
            gio.markViewImpression(new ImpressionMark(view, event)
                    .setVariable(var)
                    .setVisibleScale(0.5f)
                    .setDelayTimeMills(500));
        } else {
            gio.markViewImpression(new ImpressionMark(view, event)
                    .setVariable(var)
                    .setVisibleScale(0.5f)
                    .setGlobalId(globeId)
                    .setDelayTimeMills(500));
        }

    }

    /**
     * 埋点
     *
     * @param event
     * @param var
     */
    public void track(String event, JSONObject var) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        gio.track(event, var);
    }

    public void setPageVariableForActivity(Activity activity, String key, Object value) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        // Only Boolean, Number and String values are forwarded; any other type, null included, is
        // ignored.
        if (value instanceof Boolean) {
            gio.setPageVariable(activity, key, (boolean) value);
        } else if (value instanceof Number) {
            gio.setPageVariable(activity, key, (Number) value);
        } else if (value instanceof String) {
            gio.setPageVariable(activity, key, (String) value);
        }
    }

    /**
     * Passes the whole JSON object as page variables, with no type filtering as in the keyed
     * overload.
     */
    public void setPageVariableForActivity(Activity activity, JSONObject var) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        gio.setPageVariable(activity, var);
    }

    /**
     * Same type filtering as the Activity overload, applied to a support Fragment.
     */
    public void setPageVariableForFragment(Fragment fragment, String key, Object value) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        if (value instanceof Boolean) {
            gio.setPageVariable(fragment, key, (boolean) value);
        } else if (value instanceof Number) {
            gio.setPageVariable(fragment, key, (Number) value);
        } else if (value instanceof String) {
            gio.setPageVariable(fragment, key, (String) value);
        }
    }

    public void setPageVariableForFragment(Fragment fragment, JSONObject var) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        gio.setPageVariable(fragment, var);
    }


    public void setEvar(String key, Object value) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        // Only String and Number values are set; Boolean or any other value is dropped, unlike the
        // page variable helpers.
        if (value instanceof String) {
            gio.setPeopleVariable(key, (String) value);
        } else if (value instanceof Number) {
            gio.setPeopleVariable(key, (Number) value);
        }
    }

    public void setEvar(JSONObject jsonObject) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        gio.setPeopleVariable(jsonObject);
    }


    /**
     * After this call gio is non-null, so the setUserId check that follows it in the login chain
     * passes.
     */
    public void setPeopleVariable(String key, String value) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        gio.setPeopleVariable(key, value);
    }

    public void setPeopleVariableForJSON(JSONObject jsonObject) {
        if (gio == null) {
            gio = GrowingIO.getInstance();
        }
        gio.setPeopleVariable(jsonObject);
    }

    /**
     * Returns a new empty JSONObject on every call, so the put calls chained by callers never
     * share state between events.
     */
    public JSONObject getComJSONObjec() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
        } catch (Exception eq) {
            eq.printStackTrace();
        } finally {
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
        }
        return jsonObject;
    }

    /**
     * Opens the URL with the system ACTION_VIEW handler from the current activity; a parse or
     * start failure, such as no app handling the scheme, is only printed.
     */
    public void openUrlForSystem(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
