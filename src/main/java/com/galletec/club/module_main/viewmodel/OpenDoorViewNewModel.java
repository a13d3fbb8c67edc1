/*
 * Drives a door-opening screen: it loads banner and face-access material, fetches the user's areas
 * and a per-area door key from the server, then opens a door over Bluetooth through JsBleClient
 * and shows the result in a popup with sound and vibration. initDatas fetches the areas, picks the
 * remembered one with getOldSelectIndex and calls getOpenDoorKey, which stores the key on the
 * selected AreaOpenDoorBean and saves the list locally. startOpenDoor later reads that key, calls
 * openDoorForJs, and hands the outcome to saveLog. openDoorDatas and selectIndex are the shared
 * state every step indexes into, so selectIndex must point inside the list whenever a key request
 * or an open is attempted. Failures before an open are shown through showAuthriDialog, whose
 * message depends on a numeric code.
 */
package com.galletec.club.module_main.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.http.bean.resouse.OpenDoorKey;
import com.galletec.club.module_base.http.bean.resouse.OpenDoorLog;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.BluetoothUtils;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.DateUtil;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.cusinterface.OpenDoorCallBack;
import com.galletec.club.module_base.widget.CustomPopupWindow;
import com.galletec.club.module_main.R;
import com.galletec.club.module_home.data.UserLoginRepository;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import js.ble.service.bluetooth.BluetoothOptions;
import js.ble.service.client.JsBleClient;
import js.ble.service.client.JsBleResultCallBack;
import js.ble.service.domain.CardModel;
import js.ble.service.domain.OpenDoorEntity;
import js.ble.service.domain.PersonModel;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;

public class OpenDoorViewNewModel extends GlobeBaseViewModel {

    /**
     * Position in openDoorDatas of the area in use. getOldSelectIndex and getOpenDoorKey write it;
     * startOpenDoor and the key callback read it, so it must be a valid index whenever
     * openDoorDatas is non-empty.
     */
    public ObservableField<Integer> selectIndex = new ObservableField<>(0);

    /**
     * Gate for showAuthriDialog: the popup is shown only while this is true. It starts false and
     * the constructor sets it false again; no code in this class sets it true.
     */
    public ObservableField<Boolean> authorizationExpired = new ObservableField<>(false);
    /**
     * Preview address of the first face-access material, built in getOpenDoorMark by appending the
     * item's picture path to a fixed base.
     */
    public ObservableField<String> openDoorImgPath = new ObservableField<>();
    /**
     * Set true together with materialOpen when the face-access request returns at least one item,
     * and reset to false only when that request fails.
     */
    public ObservableField<Boolean> isHaveMaterialOpen = new ObservableField<>(false);
    public ObservableField<MaterialBean> materialOpen = new ObservableField<MaterialBean>();

    /**
     * The last key response from getOpenDoorKey, stored even when it is a failure or null.
     * showAuthriDialog reads its error message for every code except 3001 and 3002.
     */
    public ObservableField<OpenDoorKey> openDoorKeyNow = new ObservableField<>();

    /**
     * The result most recently built in openDoorForJs, either by the SDK listener or by its error
     * paths. It is shared across attempts and passed to the OpenDoorCallBack.
     */
    public OpenDoorLog.OpenDoorResPonse openDoorResPonse = null;
    /**
     * Flipped by scaleAnimation each time the animation ends, to choose which of the two dialog
     * layouts to hide.
     */
    public boolean bool = false;
    public SoundPool sp;//声明一个SoundPool
    /**
     * Maps playSound's keys, 0 for failure and 1 for success, to the sample ids that
     * SoundPool.load returned in initSoundPool. playSound does nothing while it is null or empty.
     */
    public HashMap<Integer, Integer> hm;
    /**
     * Stream id returned by the most recent SoundPool.play call.
     */
    public int currStaeamId;

    /**
     * Areas the user may open doors in, as returned by the area request. initDatas clears it when
     * the user is not logged in, when the phone number is unusable, when the result is empty and
     * when the request fails.
     */
    public ObservableList<AreaOpenDoorBean> openDoorDatas = new ObservableArrayList<>();

    /**
     * Popup for the current open attempt, non-null while one is on screen. startOpenDoor treats a
     * tap while it is showing as a request to close it.
     */
    CustomPopupWindow customPopupWindow_openDoor = null;

    /**
     * Passes the repository to the base class and makes sure the expiry flag starts false.
     */
    public OpenDoorViewNewModel(Application application, UserLoginRepository userLoginRepository) {
        super(application, userLoginRepository);
        authorizationExpired.set(false);
    }

    /**
     * Builds the view model without a UserLoginRepository.
     */
    public OpenDoorViewNewModel(Application application) {
        this(application, null);
    }

    //刷新首页的数据
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events the view observes. refershScan carries the area whose key should be
     * displayed, refershArea carries the area list, and materialBanners carries the banner items,
     * or null after a failure.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<AreaOpenDoorBean> refershScan = new SingleLiveEvent<>();
        public SingleLiveEvent<List<AreaOpenDoorBean>> refershArea = new SingleLiveEvent<>();
        public SingleLiveEvent<List<MaterialBean>> materialBanners = new SingleLiveEvent<>();
    }

    /**
     * Created by the first showAuthriDialog call and bound to the activity that was current then.
     * Later calls reuse it with new text, and getOpenDoorKey does nothing while it is showing.
     */
    private CustomPopupWindow authorizationExpiredDialog = null;//授权过期和无权限提示dailog

    /**
     * Start time of the last area request sent by initDatas, used to throttle repeat calls
     * according to clickCode.
     */
    private Date requestTime = null; //请求时间 根据时间判断

    //加载首页的banner数据
    public void getOpenDoorMark() {
        // Sends two independent requests, one for the open-door ad banner and one for the
        // face-access material. Their callbacks write different fields, so they can finish in
        // either order.
        BaseRepository.getInstance(this)
                .materialContentstoOne(new GlobeBaseViewModel.Builder().createMap().putTomap("materialCode", Api.PHConstant.openDoor_AD)
                        .mapFinishToBody(), Api.PHConstant.Discover_active)
                .subscribe(new Consumer<List<MaterialBean>>() {
                    @Override
                    public void accept(List<MaterialBean> resultBeans) {
                        // Null or empty results are still posted so the view can clear its banner,
                        // but bannerMenuList keeps its previous value in that case.
                        uc.materialBanners.setValue(resultBeans);
                        if (resultBeans != null && !resultBeans.isEmpty()) {
                            bannerMenuList.set(resultBeans);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", String.valueOf(throwable.getMessage()));
                        uc.materialBanners.setValue(null);
                    }
                });
        BaseRepository.getInstance(this)
                .materialContentstoOne(new GlobeBaseViewModel.Builder().createMap().putTomap("materialCode", "open_FaceAccessControl")
                        .mapFinishToBody(), "open_FaceAccessControl")
                .subscribe(new Consumer<List<MaterialBean>>() {
                    @Override
                    public void accept(List<MaterialBean> resultBeans) {
                        if (resultBeans != null && !resultBeans.isEmpty()) {
                            // Only the first returned item is used, both for the preview path and
                            // as the material the face-access tap routes with.
                            openDoorImgPath.set("https://app.example/eip/global/file/preview/" + resultBeans.get(0).getPicUrl());
                            materialOpen.set(resultBeans.get(0));
                            isHaveMaterialOpen.set(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", String.valueOf(throwable.getMessage()));
                        // A failure hides the face-access entry. An empty success leaves the
                        // previous state unchanged.
                        isHaveMaterialOpen.set(false);
                    }
                });
    }

    /**
     * 获取鉴权错误提示dialoog的文字
     */
    String temMsg = "";

    //初始化页面的基础数据
    public void initDatas(int clickCode) {
        // clickCode names the caller: 1001 is a manual tap throttled to 2 seconds with a toast,
        // and 1003 is a retry after an open error, throttled silently to 10 seconds. Other codes
        // are not throttled. A logged-out user gets an empty list, and null is posted to both area
        // events so the view clears.
        boolean isLogin = AppUtil.isLogin(Utils.getContext());
        Log.i("*****openDoor", "initDatas 调用" + "  clickCode" + clickCode);
        if (!isLogin) {
            openDoorDatas.clear();
            uc.refershArea.setValue(null);
            uc.refershScan.setValue(null);
            Log.i("*****openDoor", "用户未登录清空");
            return;
        }

        String phone = AppUtil.getPhone(Utils.getContext());
        // A phone number that is empty or not exactly 11 characters long stops here. The list is
        // cleared, but unlike the logged-out case no events are posted.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            openDoorDatas.clear();
            Log.i("*****openDoor", "用户未登录清空");
            return;
        }

        // temLong stays 0 when requestTime is null. Both throttle checks also require requestTime
        // to be set, so the first request always goes through.
        long temLong = 0;
        if (requestTime != null) {
            temLong = new Date().getTime() - requestTime.getTime();
        }
        //开门错误的时候10秒内不重复请求
        if (clickCode == 1003 && requestTime != null && temLong < 10000) {
            return;
        }

        //手动点击的时候2秒内不能重复请求
        if (clickCode == 1001 && requestTime != null && temLong < 2000) {
            ToastUtils.showShort("2秒后重试！");
            return;
        }

        // The timestamp is taken before the request is sent, so a request that later fails still
        // counts toward the throttle window.
        requestTime = new Date();

        Log.i("*****openDoor", "开始获取到小区数据" + temLong);
        // The areas are fetched by phone number. The sound pool is prepared right after the
        // request is sent, without waiting for the response.
        BaseRepository.getInstance(this)
                .area("https://app.example/appServer/phone/openDoor/jieshun/area/" + phone)
                .subscribe(new Consumer<List<AreaOpenDoorBean>>() {
                    @Override
                    public void accept(final List<AreaOpenDoorBean> resultBeans) {
                        Log.i("*****openDoor", "获取小区返回:" + resultBeans.size());
                        // With no areas returned, the list is cleared; getOpenDoorKey then shows
                        // the 3001 dialog.
                        if (resultBeans == null || resultBeans.isEmpty()) {
                            openDoorDatas.clear();
                            // getOldSelectIndex returns 0 for a null or empty list, which also
                            // resets selectIndex to 0 before getOpenDoorKey sees the empty list.
                            getOpenDoorKey(openDoorDatas, getOldSelectIndex(resultBeans));
                        } else {
                            //延迟加载新数据
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The list is replaced only inside this runnable, 100 ms
                                    // later, so openDoorDatas keeps the old areas until it runs.
                                    // The selection is looked up again on the new list, so the
                                    // remembered area stays selected even if its position moved.
                                    openDoorDatas.clear();
                                    openDoorDatas.addAll(resultBeans);
                                    Log.i("*****openDoor", "开始获取开门的核心key");
                                    getOpenDoorKey(openDoorDatas, getOldSelectIndex(openDoorDatas));
                                }
                            }, 100);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****openDoor", "获取小区返回异常:" + authorizationExpired.get());
                        Log.i("****", String.valueOf(throwable.getMessage()));
                        // A failed area request empties the list and shows the 3001 message.
                        openDoorDatas.clear();
                        showAuthriDialog(3001);
                    }
                });
        //提前加载语音
        initSoundPool();
    }

    /**
     * 获取每个小区的开门key
     */
    public void getOpenDoorKey(final List<AreaOpenDoorBean> temareaOpenDoorBeans, int temIndex) {

        // temIndex must be a valid position in the list passed in. It becomes selectIndex, and the
        // success path indexes openDoorDatas with it, so callers pass openDoorDatas itself. No key
        // is requested while the authorization popup is on screen.
        Log.i("*****openDoor", "getOpenDoorKey 调用");
        if (authorizationExpiredDialog != null && authorizationExpiredDialog.isShowing()) {
            return;
        }

        if (temareaOpenDoorBeans == null || temareaOpenDoorBeans.isEmpty()) {
            Log.i("*****openDoor", "temareaOpenDoorBeans为空返回");
            showAuthriDialog(3001);
            return;
        }

        selectIndex.set(temIndex);
        String phone = AppUtil.getPhone(Utils.getContext());
        Log.i("*****openDoor", "开始获取开门的核心key--调网络");
        // The selected area's code is sent in the query string and also as a separate argument,
        // next to the phone number.
        BaseRepository.getInstance(this)
                .openDoorkey("https://app.example/appServer/phone/openDoor/jieshun/openDoor/" + phone + "?areaCode=" + temareaOpenDoorBeans.get(temIndex).getAreaCode(), phone, temareaOpenDoorBeans.get(temIndex).getAreaCode())
                .subscribe(new Consumer<OpenDoorKey>() {
                    @Override
                    public void accept(final OpenDoorKey openDoorKey) {
                        //刷新界面
                        uc.refershArea.setValue(openDoorDatas);
                        openDoorKeyNow.set(openDoorKey);
                        // subCode 0 means success. A null key or any other subCode is a failure.
                        // -100 shows the server's own message through code 3003 and still
                        // refreshes the selected area. Otherwise, a key that carries results shows
                        // its errMsg as a toast, and one without results shows the 3002 message.
                        if (openDoorKey == null || openDoorKey.getSubCode() != 0) {
                            if (openDoorKey != null && openDoorKey.getSubCode() == -100) {
                                showAuthriDialog(3003);
                                uc.refershScan.setValue(openDoorDatas.get(selectIndex.get()));
                            } else {
                                if (openDoorKey != null && openDoorKey.getResult() != null && !openDoorKey.getResult().isEmpty()) {
                                    ToastUtils.showShort(openDoorKey.getErrMsg());
                                } else {
                                    showAuthriDialog(3002);
                                }
                            }
                        } else {
                            //更新界面
                            openDoorDatas.get(selectIndex.get()).setOpenDoorKey(openDoorKey);
                            Log.i("*****openDoor", "获取到开门数据，开始刷新界面");
                            if (openDoorDatas != null && !openDoorDatas.isEmpty()) {
                                // After the selected area is posted, the whole list, keys
                                // included, is saved under a key built from the phone number and
                                // an area constant.
                                uc.refershScan.setValue(openDoorDatas.get(selectIndex.get()));
                                //保存到本地
                                DataHelper.saveDeviceData(Utils.getContext(), AppUtil.getPhone(Utils.getContext()) + "_" + Api.PHConstant.OPENDOOR_AREA, openDoorDatas);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****openDoor", "openDoorkey  throwable" + throwable.getMessage());
                        // When the request fails, the 3002 message is shown and the list that was
                        // passed in is posted, rather than openDoorDatas.
                        showAuthriDialog(3002);
                        uc.refershArea.setValue(temareaOpenDoorBeans);
                    }
                });
    }

    /**
     * 判断返回的code来做不同的dialog提示
     */
    public void showAuthriDialog(int tempCode) {
        //授权提示
        if (tempCode == 3001) {
            // 3001 and 3002 use fixed messages. Any other code, such as 3003, takes its text from
            // openDoorKeyNow's errMsg, so that field has to hold a key before such a code is
            // passed.
            temMsg = "请联系您的俊管家或物业中心认证业主并授权开通开门权限";
        } else if (tempCode == 3002) {
            temMsg = "物业中心尚未给您授权，请联系您的俊管家或物业中心";
        } else {
            temMsg = openDoorKeyNow.get().getErrMsg();
        }

        // The first call creates the popup even when the expiry flag is false, but shows it only
        // when the flag is true. Later calls show it again only if it is not already on screen.
        // Showing waits 200 ms and copies temMsg into the content view at that moment.
        if (authorizationExpiredDialog == null) {
            authorizationExpiredDialog = PopupWindowUtils.authorizationExpiredDialog(AppManager.getAppManager().currentActivity(), temMsg);
            if (authorizationExpired.get()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("*****openDoor", "show Dialog " + temMsg);
                        ((TextView) authorizationExpiredDialog.getContentView().findViewById(com.galletec.club.module_base.R.id.openDoor_common_content)).setText(temMsg);
                        authorizationExpiredDialog.show();
                    }
                }, 200);
            }
        } else if (!authorizationExpiredDialog.isShowing() && authorizationExpired.get()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("*****openDoor", "show Dialog " + temMsg);
                    ((TextView) authorizationExpiredDialog.getContentView().findViewById(com.galletec.club.module_base.R.id.openDoor_common_content)).setText(temMsg);
                    authorizationExpiredDialog.show();
                }
            }, 200);
        }
    }

    /**
     * Banner items from the last banner response that was not empty.
     */
    public ObservableField<List<MaterialBean>> bannerMenuList = new ObservableField<>();

    /**
     * 取上次选中小区的下标
     */

    public int getOldSelectIndex(List<AreaOpenDoorBean> openDoorBeans) {

        // Reads the area code stored for this phone number and returns the index of the first area
        // with that code. It returns 0 when the list is null or empty, when nothing is stored or
        // when no area matches, and it writes the result into selectIndex. Example: stored code B
        // with areas [A, B, C] gives 1.
        String areaCodeSF = DataHelper.getStringSF(Utils.getContext(), AppUtil.getPhone(Utils.getContext()) + "_OldAreaCode");

        int temIndex = 0;
        if (openDoorBeans != null && !openDoorBeans.isEmpty() && !StringUtils.isEmpty(areaCodeSF)) {
            for (int i = 0; i < openDoorBeans.size(); i++) {
                if (areaCodeSF.equals(openDoorBeans.get(i).getAreaCode())) {
                    temIndex = i;
                    break;
                }
            }
        }
        selectIndex.set(temIndex);
        return temIndex;
    }


    /**
     * Reports one open attempt twice: first as a tracking event with area name, result code and
     * message, then as the full log serialized with Gson and uploaded. A JSON error in the
     * tracking step is printed and the upload still runs. The upload's outcome is only logged.
     */
    public void saveLog(OpenDoorLog openDoorLog) {
        try {
            track("openDoorButton", getComJSONObjec().put("areaName_var",openDoorLog.getParam().areaName)
                    .put("status_var",openDoorLog.getResponse().getResultCode())
                    .put("failureReason_var",openDoorLog.getResponse().getMsg()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRepository.getInstance(this)
                .openDoorLog(new GlobeBaseViewModel.Builder()
                        .mapFinishToBody_new(new Gson().toJson(openDoorLog)))
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean openDoorKey) {
                        Log.i("****", "成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("****", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Time of the last tap that passed the throttle in startOpenDoor. It is set before the login
     * check, so taps that stop at a later check still restart the 2-second window.
     */
    private Date clickTime;

    private Date temTime;

    /**
     * 开门接口
     */
    public void startOpenDoor() {
        // time holds whole seconds, because the millisecond difference is divided as a long before
        // it is widened. A tap 1999 ms after the last accepted one gives 1 and is rejected, and
        // one at 2000 ms gives 2 and goes through.
        double time = 0.00;
        if (clickTime != null) {
            Date date = new Date();
            time = (date.getTime() - clickTime.getTime()) / 1000;
        }
        Log.i("********************开始开门", "" + time);
        if (clickTime != null && time < 2) {
            ToastUtils.showShort("2秒后重试！");
            return;
        }

        clickTime = new Date();

        if (!isLogin(false)) {
            return;
        }

        // A tap while the result popup is still showing only closes it. The next tap starts a new
        // attempt.
        if (customPopupWindow_openDoor != null && customPopupWindow_openDoor.isShowing()) {
            customPopupWindow_openDoor.dismiss();
            customPopupWindow_openDoor = null;
            return;
        }

        // With no areas loaded, the tap becomes a manual area refresh with code 1001 instead of an
        // open.
        if (openDoorDatas.isEmpty() || selectIndex.get() == null) {
            initDatas(1001);
            return;
        }

        // The selected area needs a key whose first result has both a secret key and a physical
        // number. If any of these is missing, the key is fetched again and the user has to tap
        // once more.
        if (openDoorDatas.get(selectIndex.get()).getOpenDoorKey() == null || openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult() == null || openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().isEmpty()
                || StringUtils.isEmpty(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getSecretKey())
                || StringUtils.isEmpty(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getPhysicalNo())) {
            getOpenDoorKey(openDoorDatas, selectIndex.get());
            return;
        }

        Log.i("************", "开始显示弹框：");
        //加载状态的背景
        customPopupWindow_openDoor = PopupWindowUtils.openDoorShowDialog(AppManager.getAppManager().currentActivity());
        final View contentView = customPopupWindow_openDoor.getContentView();

        final LinearLayout openDoor_dialog_result_lay = (LinearLayout) contentView.findViewById(R.id.openDoor_dialog_result_lay);
        final LinearLayout openDoor_dialog_opening_lay = (LinearLayout) contentView.findViewById(R.id.openDoor_dialog_opening_lay);
        LinearLayout openDoor_dialog_root_lay = (LinearLayout) contentView.findViewById(R.id.openDoor_dialog_root_lay);

        openDoor_dialog_opening_lay.setVisibility(View.VISIBLE);
        openDoor_dialog_result_lay.setVisibility(View.GONE);

        final ImageView dialog_no_bluooth = (ImageView) contentView.findViewById(R.id.dialog_no_bluooth);
        final ImageView dialog_open = (ImageView) contentView.findViewById(R.id.dialog_open);
        final ImageView dialog_tofar = (ImageView) contentView.findViewById(R.id.dialog_tofar);
        final TextView openDoor_dialog_result_txt = (TextView) contentView.findViewById(R.id.openDoor_dialog_result_txt);

        TextView openDoor_common_dialog_btn = (TextView) contentView.findViewById(R.id.openDoor_common_dialog_btn);
        // The popup button closes the popup and clears the field so the next tap starts fresh.
        openDoor_common_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindow_openDoor != null) {
                    customPopupWindow_openDoor.dismiss();
                }
                customPopupWindow_openDoor = null;
            }
        });

        // If the Bluetooth check fails, the popup switches straight to the no-Bluetooth result,
        // and no SDK call or log is made.
        if (!BluetoothUtils.chikcBlue(AppManager.getAppManager().currentActivity())) {
            openDoor_dialog_result_lay.setVisibility(View.VISIBLE);
            openDoor_dialog_opening_lay.setVisibility(View.GONE);
            dialog_no_bluooth.setVisibility(View.VISIBLE);
            return;
        }

        // startTime is taken before the SDK call and endTime inside the callback, so the log spans
        // the whole Bluetooth attempt.
        final String startTime = DateUtil.getDate(new Date(), 2, "");
        final OpenDoorLog openDoorLog = new OpenDoorLog();
        final OpenDoorLog.OpenDoorRequest openDoorRequest = new OpenDoorLog.OpenDoorRequest();

        // The request gathers the credentials, area details, device details and app version that
        // saveLog sends together with the SDK result.
        openDoorRequest.setKey(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getSecretKey());
        openDoorRequest.setCardNo(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getPhysicalNo());
        openDoorRequest.setAreaName(openDoorDatas.get(selectIndex.get()).getAreaName());
        openDoorRequest.setAreaCode(openDoorDatas.get(selectIndex.get()).getAreaCode());
        openDoorRequest.setDeveiceSysVer(AppUtil.deveiceSysVer(Utils.getContext()) + "");
        openDoorRequest.setDeveiceModel(AppUtil.deveiceModel(Utils.getContext()));
        openDoorRequest.setDeveiceVendor(AppUtil.deveiceVendor(Utils.getContext()));
        openDoorRequest.setSysPlat("android");
        openDoorRequest.setName("捷顺SDK开门日志记录_原生");
        openDoorRequest.setUrl("捷顺SDK开门日志记录_原生");
        // A missing area id is logged as "--", while openDoorForJs receives the raw value and
        // leaves the entity out when it is null or empty.
        openDoorRequest.setAreaId(openDoorDatas.get(selectIndex.get()).getAreaId() == null ? "--" : openDoorDatas.get(selectIndex.get()).getAreaId());
        openDoorRequest.setJunekeVersion(AppUtil.getVersionName(Utils.getContext()));
        openDoorRequest.setFlag(openDoorDatas.get(selectIndex.get()).getFlag());
        openDoorRequest.setType(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getOperateMode() + "");


        // operateMode selects the credential kind inside openDoorForJs: 0 for a card model, 1 for
        // a person model. The callback can come from the SDK listener, or directly from
        // openDoorForJs on an invalid type or an exception.
        openDoorForJs(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getOperateMode(),
                openDoorRequest.key,
                openDoorRequest.cardNo,
                openDoorDatas.get(selectIndex.get()).getAreaId(),
                AppUtil.getPhone(Utils.getContext()),
                new OpenDoorCallBack() {
                    @Override
                    public void callback(OpenDoorLog.OpenDoorResPonse temopenDoorResPonse) {
                        //结果更新
                        openDoor_dialog_opening_lay.setVisibility(View.GONE);
                        openDoor_dialog_result_lay.setVisibility(View.VISIBLE);
                        // Codes 1000 to 1005 and 2000 to 2002 come from the SDK. -100 for an
                        // invalid type, -200 for an exception, and any other code fall to default
                        // and show the generic failure.
                        switch (temopenDoorResPonse.getResultCode()) {
                            case 1000:
                                //蓝牙开门成功
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                openDoor_dialog_result_txt.setText("门锁已成功打开！");
                                break;
                            case 1001:
                                //蓝牙开门失败
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                // The same dialog_open view is reused for the result icon, so this
                                // branch switches it to the failure image.
                                dialog_open.setImageResource(R.drawable.opendoor_fail);
                                openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                                break;
                            case 1002:
                                //无权限
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                dialog_open.setImageResource(R.drawable.opendoor_no_permiss);
                                openDoor_dialog_result_txt.setText("没有权限，请联系物管中心！");
                                break;
                            case 1003:
                                //门口太远
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.VISIBLE);
                                dialog_open.setVisibility(View.GONE);
                                openDoor_dialog_result_txt.setText("离门太远，请靠近需要开启的\n道闸或门禁！");
                                break;
                            case 1004:
                                //蓝牙开门失败
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                dialog_open.setImageResource(R.drawable.opendoor_fail);
                                openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                                break;
                            case 1005:
                                //开门超时
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                dialog_open.setImageResource(R.drawable.opendoor_fail);
                                openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                                break;
                            case 2000:
                                //手机蓝牙没打开
                                dialog_no_bluooth.setVisibility(View.VISIBLE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.GONE);
                                openDoor_dialog_result_txt.setText("您手机蓝牙未开启,请先打开蓝牙！");
                                break;
                            case 2001:
                                //蓝牙版本过低
                                dialog_no_bluooth.setVisibility(View.VISIBLE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.GONE);
                                openDoor_dialog_result_txt.setText("蓝牙版本过低！");
                                break;
                            case 2002:
                                //门已经开了
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                openDoor_dialog_result_txt.setText("门已开，请4秒后重试！");
                                break;
                            default:
                                //蓝牙开门失败
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                dialog_open.setImageResource(R.drawable.opendoor_fail);
                                openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                                break;
                        }

                        // Only 1000 plays the success sound. Every other code plays the failure
                        // sound, and both are followed by a vibration.
                        if (temopenDoorResPonse.getResultCode() == 1000) {
                            playSound(1, 0);
                        } else {
                            playSound(0, 0);
                        }

                        //延迟后直接消失dialog
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The popup closes itself 2 seconds after a result unless the user
                                // has already closed it; in that case the field is null and
                                // nothing happens.
                                if (customPopupWindow_openDoor != null && customPopupWindow_openDoor.isShowing()) {
                                    if (customPopupWindow_openDoor != null) {
                                        customPopupWindow_openDoor.dismiss();
                                    }
                                    Log.i("************", "关闭弹框：");
                                    customPopupWindow_openDoor = null;
                                }
                            }
                        }, 2000);

                        String endTime = DateUtil.getDate(new Date(), 2, "");
                        openDoorLog.setParam(openDoorRequest);
                        openDoorLog.setResponse(temopenDoorResPonse);
                        openDoorLog.setStarttime(startTime);
                        openDoorLog.setEndtime(endTime);
                        // The batch id is read from whichever area is selected when the callback
                        // runs.
                        if (openDoorDatas != null && !openDoorDatas.isEmpty()) {
                            openDoorLog.setBatchId(openDoorDatas.get(selectIndex.get()).getBatchId());
                        }
                        openDoorLog.setPhone(AppUtil.getPhone(Utils.getContext()));
                        openDoorLog.setName("捷顺SDK开门日志记录_原生");
                        openDoorLog.setUrl("捷顺SDK开门日志记录_原生");
                        // The log is sent for every result that reaches this callback, success or
                        // failure.
                        saveLog(openDoorLog);
                    }
                });
    }

    /**
     * Plays back_scale on the root layout, then hides one inner layout and plays the front
     * animation. The layout hidden is chosen by bool, which flips each time: starting from false,
     * the first run hides the result layout and the second hides the opening layout.
     */
    public void scaleAnimation(final LinearLayout openDoor_dialog_root_lay, final LinearLayout openDoor_dialog_result_lay, final LinearLayout openDoor_dialog_opening_lay) {

        Animation animation = AnimationUtils.loadAnimation(Utils.getContext(), R.anim.back_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (bool) {
                    openDoor_dialog_opening_lay.setVisibility(View.GONE);
                    bool = false;
                } else {
                    openDoor_dialog_result_lay.setVisibility(View.GONE);
                    bool = true;
                }
                Animation tAnimation = AnimationUtils.loadAnimation(Utils.getContext(), R.anim.front);
                openDoor_dialog_root_lay.startAnimation(tAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        openDoor_dialog_root_lay.startAnimation(animation);
    }

    /**
     * 调用捷顺SDK蓝牙开门
     */
    public void openDoorForJs(int type, String key, String physicalNo, String areaId, String telephnone, OpenDoorCallBack openDoorCallBack) {

        //检查开门类型
        if (type != 0 && type != 1) {
            // Any type other than 0 or 1 reports code -100 at once, without touching the SDK.
            ToastUtils.showShort("类型错误");
            openDoorCallBack.callback(new OpenDoorLog.OpenDoorResPonse("类型错误", -100));
            return;
        }

        try {
            // Type 0 initializes the SDK with a card model and type 1 with a person model, both
            // built from the same key and physical number.
            if (type == 0) {
                JsBleClient.setBleInitData(new CardModel(key, physicalNo));
            } else {
                JsBleClient.setBleInitData(new PersonModel(key, physicalNo));
            }

            // The listener is registered before the scan starts. Codes 1000 to 1005 set a message
            // and reach the callback after the switch. Codes 2000 to 2002 and unknown codes call
            // back inside the switch and return. Either way, each SDK result calls the callback
            // once and is kept in openDoorResPonse.
            JsBleClient.setResultCallback(new JsBleResultCallBack() {
                @Override
                public void setResult(int subCode) {
                    Log.i("************", "sdk回调：" + subCode);
                    switch (subCode) {
                        case 1000:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门成功", subCode);
                            break;
                        case 1001:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门失败，请稍后重试", subCode);
                            break;
                        case 1002:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("没有权限，请联系物管中心", subCode);
                            break;
                        case 1003:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("离门太远，请靠近需要开启的道闸或门禁", subCode);
                            break;
                        case 1004:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("连接门禁失败，请重试", subCode);
                            break;
                        case 1005:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门超时，请重试", subCode);
                            break;
                        case 2000:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("您手机蓝牙未开启,请先打开蓝牙", subCode);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                        case 2001:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("蓝牙版本过低", subCode);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                        case 2002:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("门已经开了,4秒后再试", subCode);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                        default:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门失败，请重试", subCode);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                    }

                    openDoorCallBack.callback(openDoorResPonse);
                }
            });

            OpenDoorEntity openDoorEntity = new OpenDoorEntity();
            // 设置BluetoothOptions
            BluetoothOptions bluetoothOptions;
            // The entity with area id and phone is attached only when both are non-empty. Scan
            // time 5000, delay 4000, timeout 6000 and 3 reconnects are the same in both branches.
            if (areaId != null && !TextUtils.isEmpty(areaId) && telephnone != null && !TextUtils.isEmpty(telephnone)) {
                openDoorEntity.setAreaId(areaId);
                openDoorEntity.setTelephone(telephnone);
                bluetoothOptions = new BluetoothOptions.Builder().setScanTime(5000).setDelayTime(4000).setTimeOut(6000).setReConnectTimes(3).setOpenDoorEntity(openDoorEntity).build();
            } else {
                bluetoothOptions = new BluetoothOptions.Builder().setScanTime(5000).setDelayTime(4000).setTimeOut(6000).setReConnectTimes(3).build();
            }
            Log.i("************", "开始蓝牙开门：");
            JsBleClient.startScan(bluetoothOptions);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("************", "蓝牙开门异常：");
            // Any exception during setup or scan start is reported as code -200, which the popup
            // shows as the generic failure.
            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("系统异常", -200);
            openDoorCallBack.callback(openDoorResPonse);
        }
    }

    // 点击开门
    public BindingCommand clickOpenDoor = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // All throttling and state checks for this binding live in startOpenDoor.
            startOpenDoor();
        }
    });

    /**
     * 震动功能
     */
    public static void starVibrate() {
        // Uses the current activity's Vibrator. The pattern call comes right after the 300 ms one;
        // it waits 100 ms, vibrates for 200 ms, and -1 means it does not repeat.
        long[] pattern = {100, 200}; // 前一个代表开始震动时间,后一个是回相应震动时间
        Vibrator vibrator = (Vibrator) AppManager.getAppManager().currentActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300); // 震动指定时间
        vibrator.vibrate(pattern, -1);// 震动控制
    }


    public BindingCommand clickFaceAccessControl = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The face-access tap needs a login, loaded material and a network state equal to the
            // connected constant, and then routes with that material.
            if (!isLogin(false)) {
                return;
            }

            if (materialOpen == null || materialOpen.get() == null) {
                return;
            }

            if (NetworkUtil.getNetState(Utils.getContext()) != NetworkUtil.NET_CNNT_BAIDU_OK) {
                ToastUtils.showShort("请保持网络畅通后重试...");
                return;
            }
            appRouterConter("openDoorClick", materialOpen.get());
        }
    });

    /**
     * 播放声音
     */
    private void playSound(int soundID, int loop) {//播放音频
        // Does nothing until initSoundPool has filled hm. A result that arrives before then is
        // silent and also skips the vibration that follows playback.
        if (hm == null || hm.isEmpty()) {
            return;
        }

        AudioManager am = (AudioManager) AppManager.getAppManager().currentActivity().getSystemService(Context.AUDIO_SERVICE);//实例化AudioManager对象
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的最大音量值
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的音量值
        // Volume is the music stream's current level as a share of its maximum. For example, 6 of
        // 15 gives 0.4 for both channels.
        float volumnRatio = volumnCurrent / audioMaxVolumn;

        //第一个参数为播放音频对应的音频ID,第二个参数为左声道音量;第三个参数为右声道声道;
        //第四个参数为优先级;第五个参数为循环次数,0不循环,-1循环;第六个参数为速率,速率最低0.5最高为2,1代表正常速度
        currStaeamId = sp.play(hm.get(soundID), volumnRatio, volumnRatio, 1, loop, 1);
        starVibrate();
    }

    /**
     * 初始化声音资源
     */
    private void initSoundPool() {
        try {
            // Each call builds a new 4-stream music pool and a new map. Sample key 0 holds
            // open_fail and key 1 holds open_voice, matching playSound's failure and success keys.
            // Errors are only printed, which leaves hm either null or partly filled.
            sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            hm = new HashMap<Integer, Integer>();
            hm.put(0, sp.load(Utils.getContext(), R.raw.open_fail, 1));
            hm.put(1, sp.load(Utils.getContext(), R.raw.open_voice, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
