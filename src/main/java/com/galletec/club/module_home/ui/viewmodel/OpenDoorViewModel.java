/*
 * Drives a door-opening screen: it loads the user's areas, fetches a door key for the chosen area,
 * and opens the door over Bluetooth through the JsBleClient SDK. initDatas fetches the area list
 * for the logged-in phone and hands the remembered index to getOpenDoorKey, which stores the key
 * on the matching AreaOpenDoorBean. startOpenDoor reads that stored key, shows a result popup,
 * builds an OpenDoorLog request and calls openDoorForJs, which turns SDK result codes into
 * responses. The callback then updates the popup, plays a sound, vibrates and passes the log to
 * saveLog. openDoorDatas and selectIndex are shared by every step, so selectIndex must stay a
 * valid index into the current list. initDatas must run before any sound can play, because it is
 * what builds the SoundPool.
 */
package com.galletec.club.module_home.ui.viewmodel;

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
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.data.HomeRepository;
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

/**
 * Holds the area list, the chosen index and the two popups as fields, so repeated taps and network
 * callbacks all act on the same state.
 */
public class OpenDoorViewModel extends GlobeBaseViewModel {

    /**
     * Areas returned for the user's phone; getOpenDoorKey later attaches an OpenDoorKey to one of
     * them. It is cleared on logout, on an invalid phone and on a failed area request.
     */
    public ObservableList<AreaOpenDoorBean> openDoorDatas = new ObservableArrayList<>();
    /**
     * Index into openDoorDatas, set by getOldSelectIndex and getOpenDoorKey. startOpenDoor and the
     * key callback index the list with it directly.
     */
    public ObservableField<Integer> selectIndex = new ObservableField<Integer>(0);
    /**
     * Gate for showAuthriDialog: the authorization dialog is only shown while this is true. The
     * constructor resets it to false.
     */
    public ObservableField<Boolean> authorizationExpired = new ObservableField<>(false);


    /**
     * Preview URL built from the first material's picUrl by the second request in getOpenDoorMark.
     */
    public ObservableField<String> openDoorImgPath = new ObservableField<>();
    /**
     * True only after that material request returns a non-empty list. It is set to false on a
     * request error.
     */
    public ObservableField<Boolean> isHaveMaterialOpen = new ObservableField<>(false);
    /**
     * Material that clickFaceAccessControl forwards to appRouterConter; the click does nothing
     * while it is null.
     */
    public ObservableField<MaterialBean> materialOpen = new ObservableField<>();
    /**
     * Last key response. showAuthriDialog reads its errMsg for any code other than 3001 and 3002.
     */
    public ObservableField<OpenDoorKey> openDoorKeyNow = new ObservableField<>();

    /**
     * Only replaced when the banner request returns a non-empty list, so an empty reply keeps the
     * previous banners here.
     */
    public ObservableField<List<MaterialBean>> bannerMenuList = new ObservableField<>();


    /**
     * Stream ID returned by sp.play for the most recent sound.
     */
    public int currStaeamId;
    /**
     * Maps sound index to SoundPool sample ID: 0 is the failure clip and 1 is the success clip,
     * both filled by initSoundPool.
     */
    public HashMap<Integer, Integer> hm;
    public SoundPool sp;
    /**
     * Last response built inside the SDK result callback; it is overwritten on every result.
     */
    public OpenDoorLog.OpenDoorResPonse openDoorResPonse = null;
    /**
     * Toggle for scaleAnimation: it decides which of the two layouts is hidden at the end of each
     * animation.
     */
    public boolean bool = false;
    /**
     * Currently open result popup, or null. startOpenDoor treats a non-null, showing popup as a
     * request to close it.
     */
    CustomPopupWindow customPopupWindow_openDoor = null;

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Message for the authorization dialog. The delayed runnable reads it when it runs, so the
     * latest showAuthriDialog call decides the text shown.
     */
    String temMsg = "";

    /**
     * One-shot events the view observes to refresh the area picker, the scan panel and the
     * banners.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<AreaOpenDoorBean> refershScan = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AreaOpenDoorBean>> refershArea = new SingleLiveEvent<>();
    public SingleLiveEvent<List<MaterialBean>> materialBanners = new SingleLiveEvent<>();
    }

    /**
     * Face-access entry point: it needs login and a material loaded by getOpenDoorMark, and
     * refuses with a toast unless the network state is the connected one.
     */
    public BindingCommand clickFaceAccessControl = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isLogin(false)) return;
            if (materialOpen != null && materialOpen.get() != null) {
                if (NetworkUtil.getNetState(Utils.getContext()) != NetworkUtil.NET_CNNT_BAIDU_OK) {
                    ToastUtils.showShort("请保持网络畅通后重试...");
                    return;
                }
                appRouterConter("openDoorClick", materialOpen.get());
            }
        }
    });

    /**
     * Door button binding; all throttling and checks live in startOpenDoor.
     */
    public BindingCommand clickOpenDoor = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startOpenDoor();
        }
    });

    /**
     * Chains to the two-argument constructor with no repository.
     */
    public OpenDoorViewModel(Application application) {
        this(application, null);
    }

    public OpenDoorViewModel(Application application, UserLoginRepository model) {
        super(application, model);
        authorizationExpired.set(false);

    }

    /**
     * Created lazily on the first showAuthriDialog call and reused afterwards, so only one
     * authorization dialog exists per view model.
     */
    private CustomPopupWindow authorizationExpiredDialog = null;
    /**
     * Time the last area request was started; initDatas uses it to throttle repeated calls.
     */
    private Date requestTime = null;

    /**
     * clickCode picks the throttle. 1003 returns silently within 10 s of the last request, 1001
     * shows a toast within 2 s, and any other code is never throttled. For example, a 1003 call 7
     * s after the last request returns, while one 12 s after it sends a new request.
     */
    public void initDatas(int clickCode) {
        boolean ab = AppUtil.isLogin(Utils.getContext());
        Log.i("*****openDoor", "initDatas 调用  clickCode" + clickCode);
        if (!ab) {
            Log.i("*****openDoor", "用户未登录清空");
            openDoorDatas.clear();
            uc.refershArea.setValue(null);
            uc.refershScan.setValue(null);
            return;
        }
        String phone = AppUtil.getPhone(Utils.getContext());
        // A stored phone counts as usable only when it is exactly 11 characters long; otherwise
        // the list is cleared and nothing is requested.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            openDoorDatas.clear();
            Log.i("*****openDoor", "用户未登录清空");
            return;
        }
        // On the first call requestTime is null, so dif stays 0 and neither throttle applies.
        long dif = 0;
        if (requestTime != null) {
            dif = new Date().getTime() - requestTime.getTime();
        }
        if (clickCode == 1003 && (requestTime != null && dif < 10 * 1000)) return;
        if (clickCode == 1001 && (requestTime != null && dif < 2 * 1000)) {
            ToastUtils.showShort("2秒后重试！");
            return;
        }
        // Stamped before the request is sent, so a failed request still starts the throttle
        // window.
        requestTime = new Date();
        Log.i("*****openDoor", "开始获取到小区数据" + dif);
        // The area list is keyed by the phone number in the URL path.
        BaseRepository.getInstance(this).area("https://app.example/server/phone/openDoor/jieshun/area/" + phone).subscribe(new Consumer<List<AreaOpenDoorBean>>() {
            @Override
            public void accept(List<AreaOpenDoorBean> resultBeans) {
                Log.i("*****openDoor", "获取小区返回:" + resultBeans.size());
                // With an empty result, openDoorDatas is cleared and the saved index is looked up
                // in the empty result, which gives 0. getOpenDoorKey then shows the 3001 dialog.
                if (resultBeans == null || resultBeans.isEmpty()) {
                    openDoorDatas.clear();
                    getOpenDoorKey(openDoorDatas, getOldSelectIndex(resultBeans));
                } else {
                    // The list swap and key fetch are deferred by 100 ms through a Handler on the
                    // current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openDoorDatas.clear();
                            openDoorDatas.addAll(resultBeans);
                            Log.i("*****openDoor", "开始获取开门的核心key");
                            // Restores the area the user chose before, or index 0, and fetches
                            // that area's key.
                            getOpenDoorKey(openDoorDatas, getOldSelectIndex(openDoorDatas));
                        }
                    }, 100);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("*****openDoor", "获取小区返回异常:" + authorizationExpired.get());
                Log.i("****", "" + throwable.getMessage());
                // A failed area request leaves an empty list and routes to the 3001 authorization
                // message.
                openDoorDatas.clear();
                showAuthriDialog(3001);
            }
        });

        /************初始化********/
        initSoundPool();
    }

    /**
     * Sends two independent material requests: one for the banner list and one for the face-access
     * entry and its image.
     */
    public void getOpenDoorMark() {

        HomeRepository.getInstance(this).materialContentstoOne(new Builder()
                .createMap()
                .putTomap("materialCode", Api.PHConstant.openDoor_AD)
                .mapFinishToBody(), Api.PHConstant.Discover_active).subscribe(new Consumer<List<MaterialBean>>() {
            @Override
            public void accept(List<MaterialBean> materialBeans) throws Exception {
                // The event fires even for a null or empty list, so the view can hide the banner;
                // bannerMenuList is only updated for a non-empty list.
                uc.materialBanners.setValue(materialBeans);
                if (materialBeans == null || materialBeans.isEmpty()) return;
                bannerMenuList.set(materialBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("*****", String.valueOf(throwable.getMessage()));
                uc.materialBanners.setValue(null);
            }
        });

        HomeRepository.getInstance(this).materialContentstoOne(new Builder()
                .createMap()
                .putTomap("materialCode", "open_FaceAccessControl")
                .mapFinishToBody(), "open_FaceAccessControl").subscribe(new Consumer<List<MaterialBean>>() {
            @Override
            public void accept(List<MaterialBean> materialBeans) throws Exception {
                if (materialBeans == null || materialBeans.isEmpty()) return;
                // Only the first returned material is used for the image, the click target and the
                // flag.
                openDoorImgPath.set("https://app.example/eip/global/file/preview/" + materialBeans.get(0).getPicUrl());
                materialOpen.set(materialBeans.get(0));
                isHaveMaterialOpen.set(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("*****", String.valueOf(throwable.getMessage()));
                // On error only the flag is cleared; openDoorImgPath and materialOpen keep
                // whatever they held before.
                isHaveMaterialOpen.set(false);
            }
        });

    }

    /******************************************* 集中保存 操作日志* ******************************************************/
    public void saveLog(OpenDoorLog log) {
        // A JSONException from building the tracking payload is caught here, so the upload below
        // still runs.
        try {
            track("openDoorButton",getComJSONObjec()
                    .put("areaName_var",log.getParam().areaName)
                    .put("status_var",log.getResponse().getResultCode())
                    .put("failureReason_var",log.getResponse().getMsg()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Gson serializes the complete OpenDoorLog, request and response together, as the upload
        // body.
        BaseRepository.getInstance(this).openDoorLog(new Builder().mapFinishToBody_new(new Gson().toJson(log))).subscribe(new Consumer<ResultBean>() {
            @Override
            public void accept(ResultBean resultBeans) throws Exception {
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
     * Time of the last accepted door tap, used for the 2-second tap throttle.
     */
    private Date clickTime;
    private Date temTime;

    public void startOpenDoor() {
        double ddd = 0;
        if (clickTime != null) {
            // The millisecond difference is divided as a long before it becomes a double, so it
            // truncates to whole seconds. For example, 1999 ms gives 1 and is blocked, while 2000
            // ms gives 2 and is allowed.
            ddd = (new Date().getTime() - clickTime.getTime()) / 1000;
        }
        Log.i("********************开始开门", "" + ddd);
        if (clickTime != null && ddd <2) {
            ToastUtils.showShort("2秒后重试！");
            return;
        }
        // Stamped before the login check, so a tap rejected for login still starts the 2-second
        // window.
        clickTime = new Date();
        if(!isLogin(false))return;
        // A tap while the result popup is showing only closes it.
        if (customPopupWindow_openDoor != null && customPopupWindow_openDoor.isShowing()) {
            customPopupWindow_openDoor.dismiss();
            customPopupWindow_openDoor = null;
            return;
        }
        // With no areas loaded, the tap turns into an area reload (code 1001, with its own 2 s
        // throttle) instead of a door attempt.
        if (openDoorDatas.isEmpty() || selectIndex.get() == null) {
            initDatas(1001);
            return;
        }
        // A usable key needs a non-empty result whose first entry has both a secretKey and a
        // physicalNo. Otherwise the tap only refetches the key for the current index.
        if (openDoorDatas.get(selectIndex.get()).getOpenDoorKey() == null
                || openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult() == null
                || openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().isEmpty()
                || StringUtils.isEmpty(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getSecretKey())
                || StringUtils.isEmpty(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getPhysicalNo())) {
            getOpenDoorKey(openDoorDatas, selectIndex.get());
            return;
        }

        Log.i("************", "开始显示弹框：");
        // Popup shown on the current activity, starting in the "opening" state with the result
        // layout hidden.
        customPopupWindow_openDoor = PopupWindowUtils.openDoorShowDialog(AppManager.getAppManager().currentActivity());
        View view = customPopupWindow_openDoor.getContentView();
        LinearLayout openDoor_dialog_result_lay = view.findViewById(R.id.openDoor_dialog_result_lay);
        LinearLayout openDoor_dialog_opening_lay = view.findViewById(R.id.openDoor_dialog_opening_lay);
        LinearLayout openDoor_dialog_root_lay = view.findViewById(R.id.openDoor_dialog_root_lay);
        openDoor_dialog_opening_lay.setVisibility(View.VISIBLE);
        openDoor_dialog_result_lay.setVisibility(View.GONE);

        ImageView dialog_no_bluooth = view.findViewById(R.id.dialog_no_bluooth);
        ImageView dialog_open = view.findViewById(R.id.dialog_open);
        ImageView dialog_tofar = view.findViewById(R.id.dialog_tofar);

        TextView openDoor_dialog_result_txt = view.findViewById(R.id.openDoor_dialog_result_txt);
        TextView openDoor_common_dialog_btn = view.findViewById(R.id.openDoor_common_dialog_btn);
        // The popup's button dismisses it and clears the field, so the next tap opens a fresh
        // popup rather than closing one.
        openDoor_common_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customPopupWindow_openDoor != null) {
                    customPopupWindow_openDoor.dismiss();
                }
                customPopupWindow_openDoor = null;
            }
        });

        /**************************检测蓝牙是否开启***************************/
        if (!BluetoothUtils.chikcBlue(AppManager.getAppManager().currentActivity())) {
            // With Bluetooth off, the result layout shows the no-Bluetooth icon right away. The
            // SDK is not called and no log is saved.
            openDoor_dialog_result_lay.setVisibility(View.VISIBLE);
            openDoor_dialog_opening_lay.setVisibility(View.GONE);
            dialog_no_bluooth.setVisibility(View.VISIBLE);
            return;
        }
        // Start time is taken before the SDK call; the end time is taken in the callback, so the
        // log covers the whole attempt.
        String startTime = DateUtil.getDate(new Date(), 2, "");
        OpenDoorLog openDoorLog = new OpenDoorLog();
        OpenDoorLog.OpenDoorRequest openDoorRequest = new OpenDoorLog.OpenDoorRequest();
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

        // A null areaId becomes "--" only in the logged request; openDoorForJs still receives the
        // raw value.
        openDoorRequest.setAreaId(openDoorDatas.get(selectIndex.get()).getAreaId() == null ? "--" : openDoorDatas.get(selectIndex.get()).getAreaId());
        openDoorRequest.setJunekeVersion(AppUtil.getVersionName(Utils.getContext()));
        openDoorRequest.setFlag(openDoorDatas.get(selectIndex.get()).getFlag());
        // operateMode is logged as text; openDoorForJs receives it as an int, where 0 means card
        // and 1 means person.
        openDoorRequest.setType(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getOperateMode() + "");

        // key and cardNo come from the first result entry checked above.
        openDoorForJs(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getOperateMode(), openDoorRequest.key, openDoorRequest.cardNo, openDoorDatas.get(selectIndex.get()).getAreaId(), AppUtil.getPhone(Utils.getContext()), new OpenDoorCallBack() {
            @Override
            public void callback(OpenDoorLog.OpenDoorResPonse response) {
                // The callback always swaps the opening layout for the result layout before
                // choosing the icon and text.
                openDoor_dialog_opening_lay.setVisibility(View.GONE);
                openDoor_dialog_result_lay.setVisibility(View.VISIBLE);
                /****************************更新提示信息******************/
                switch (response.getResultCode()) {
                    case 1001:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.VISIBLE);
                        dialog_open.setImageResource(R.drawable.opendoor_fail);
                        openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                        break;
                    case 1000:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.VISIBLE);
                        openDoor_dialog_result_txt.setText("门锁已成功打开！");
                        break;
                    case 1002:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.VISIBLE);
                        dialog_open.setImageResource(R.drawable.opendoor_no_permiss);
                        openDoor_dialog_result_txt.setText("没有权限，请联系物管中心！");
                        break;
                    case 1003:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.VISIBLE);
                        dialog_open.setVisibility(View.GONE);
                        openDoor_dialog_result_txt.setText("离门太远，请靠近需要开启的\n道闸或门禁！");
                        break;
                    case 1004:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.VISIBLE);
                        dialog_open.setImageResource(R.drawable.opendoor_fail);
                        openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                        break;
                    case 1005:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.VISIBLE);
                        dialog_open.setImageResource(R.drawable.opendoor_fail);
                        openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                        break;
                    case 2000:
                        dialog_no_bluooth.setVisibility(View.VISIBLE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.GONE);
                        openDoor_dialog_result_txt.setText("您手机蓝牙未开启,请先打开蓝牙！");
                        break;
                    case 2001:
                        dialog_no_bluooth.setVisibility(View.VISIBLE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.GONE);
                        openDoor_dialog_result_txt.setText("蓝牙版本过低！");
                        break;
                    case 2002:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.VISIBLE);
                        openDoor_dialog_result_txt.setText("门已开，请4秒后重试！");
                        break;
                    default:
                        dialog_no_bluooth.setVisibility(View.GONE);
                        dialog_tofar.setVisibility(View.GONE);
                        dialog_open.setVisibility(View.VISIBLE);
                        dialog_open.setImageResource(R.drawable.opendoor_fail);
                        openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
                        break;
                }
                // Sound index 1 is the success clip and 0 the failure clip; playSound does nothing
                // if the sample map is empty.
                if (response.getResultCode() == 1000) {
                    playSound(1, 0);
                } else {
                    playSound(0, 0);
                }
                // Closes the popup after 2 s if it is still showing. If the user already closed
                // it, the field is null and nothing happens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (customPopupWindow_openDoor != null && customPopupWindow_openDoor.isShowing()) {
                            if (customPopupWindow_openDoor != null) {
                                customPopupWindow_openDoor.dismiss();
                            }
                            customPopupWindow_openDoor = null;
                            Log.i("************", "关闭弹框：");
                        }
                    }
                }, 2000);
                String endtime = DateUtil.getDate(new Date(), 2, "");
                openDoorLog.setParam(openDoorRequest);
                openDoorLog.setResponse(response);
                openDoorLog.setStarttime(startTime);
                openDoorLog.setEndtime(endtime);
                // batchId is only copied while the list still has items, read at the index current
                // when the callback runs.
                if (openDoorDatas != null && !openDoorDatas.isEmpty()) {
                    openDoorLog.setBatchId(openDoorDatas.get(selectIndex.get()).getBatchId());
                }
                openDoorLog.setPhone(AppUtil.getPhone(Utils.getContext()));
                openDoorLog.setName("捷顺SDK开门日志记录_原生");
                openDoorLog.setUrl("捷顺SDK开门日志记录_原生");
                // Every SDK outcome is logged, including the -100 and -200 codes produced locally.
                saveLog(openDoorLog);
            }
        });
    }

    /**
     * Plays back_scale on the root layout, then hides one layout and plays front. Starting from
     * bool false, the first run hides the result layout and sets bool true; the next run hides the
     * opening layout and sets it back to false.
     */
    public void scaleAnimation(LinearLayout openDoor_dialog_root_lay, LinearLayout openDoor_dialog_result_lay, LinearLayout openDoor_dialog_opening_lay) {
        Animation mAnimation = AnimationUtils.loadAnimation(Utils.getContext(), R.anim.back_scale);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                Animation animation1 = AnimationUtils.loadAnimation(Utils.getContext(), R.anim.front);
                openDoor_dialog_root_lay.startAnimation(animation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        openDoor_dialog_root_lay.startAnimation(mAnimation);
    }

    /**
     * Only operateMode 0 and 1 are accepted; any other value shows a toast and reports code -100
     * without touching the SDK.
     */
    public void openDoorForJs(int operateMode, String key, String cardNo, String areaId, String userPhone, OpenDoorCallBack callBack) {
        if (operateMode != 0 && operateMode != 1) {
            ToastUtils.showShort("类型错误");
            callBack.callback(new OpenDoorLog.OpenDoorResPonse("类型错误", -100));
            return;
        }
        try {
            // Mode 0 sends the key and card number as a CardModel; mode 1 sends the same pair as a
            // PersonModel.
            if (operateMode == 0) {
                CardModel cardModel = new CardModel(key, cardNo);
                JsBleClient.setBleInitData(cardModel);
            } else {
                PersonModel personModel = new PersonModel(key, cardNo);
                JsBleClient.setBleInitData(personModel);
            }

            // Turns each SDK code into an OpenDoorResPonse with a message. 2000 to 2002 call back
            // and return inside the switch, the other cases break and call back once after it, so
            // each SDK result gives exactly one callback.
            JsBleClient.setResultCallback(new JsBleResultCallBack() {
                @Override
                public void setResult(int sdkCode) {
                    Log.i("************", "sdk回调：" + sdkCode);
                    switch (sdkCode) {
                        case 1001:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门失败，请稍后重试", sdkCode);
                            break;
                        case 1000:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门成功", sdkCode);
                            break;
                        case 1002:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("没有权限，请联系物管中心", sdkCode);
                            break;
                        case 1003:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("离门太远，请靠近需要开启的道闸或门禁", sdkCode);
                            break;
                        case 1004:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("连接门禁失败，请重试", sdkCode);
                            break;
                        case 1005:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门超时，请重试", sdkCode);
                            break;
                        case 2000:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("您手机蓝牙未开启,请先打开蓝牙", sdkCode);
                            callBack.callback(openDoorResPonse);
                            return;
                        case 2001:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("蓝牙版本过低", sdkCode);
                            callBack.callback(openDoorResPonse);
                            return;
                        case 2002:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("门已经开了,4秒后再试", sdkCode);
                            callBack.callback(openDoorResPonse);
                            return;
                        default:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门失败，请重试", sdkCode);
                            break;
                    }
                    callBack.callback(openDoorResPonse);
                }
            });

            OpenDoorEntity openDoorEntity = new OpenDoorEntity();
            BluetoothOptions options;
            // Without both an areaId and a phone, no OpenDoorEntity is attached. Both branches use
            // a 5000 scan time, 4000 delay, 6000 timeout and 3 reconnects.
            if (areaId == null || TextUtils.isEmpty(areaId) || userPhone == null || TextUtils.isEmpty(userPhone)) {
                options = new BluetoothOptions.Builder()
                        .setScanTime(5000)
                        .setDelayTime(4000)
                        .setTimeOut(6000)
                        .setReConnectTimes(3)
                        .build();
            } else {
                // The entity carries the area ID and phone to the SDK only when both are
                // non-empty.
                openDoorEntity.setAreaId(areaId);
                openDoorEntity.setTelephone(userPhone);
                options = new BluetoothOptions.Builder()
                        .setScanTime(5000)
                        .setDelayTime(4000)
                        .setTimeOut(6000)
                        .setReConnectTimes(3)
                        .setOpenDoorEntity(openDoorEntity)
                        .build();
            }
            Log.i("************", "开始蓝牙开门：");
            JsBleClient.startScan(options);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("************", "蓝牙开门异常：");
            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("系统异常", -200);
            callBack.callback(openDoorResPonse);
        }
    }

    /**
     * 3001 and 3002 use fixed messages; any other code, such as 3003 from getOpenDoorKey, uses
     * openDoorKeyNow's errMsg, so that field must be set first. The dialog only appears while
     * authorizationExpired is true, 200 ms later, with temMsg written into its content view.
     */
    public void showAuthriDialog(int temCode) {
        if (temCode == 3001) {
            temMsg = "请联系您的俊管家或物业中心认证业主并授权开通开门权限";
        } else if (temCode == 3002) {
            temMsg = "物业中心尚未给您授权，请联系您的俊管家或物业中心";
        } else {
            temMsg = openDoorKeyNow.get().getErrMsg();
        }
        // The first call builds the dialog with the current message; the text is set again in the
        // runnable, because temMsg may have changed by then.
        if (authorizationExpiredDialog == null) {
            authorizationExpiredDialog = PopupWindowUtils.authorizationExpiredDialog(AppManager.getAppManager().currentActivity(), temMsg);
            if (authorizationExpired.get()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("*****openDoor", "show Dialog " + temMsg);
                        TextView msg = authorizationExpiredDialog.getContentView().findViewById(com.galletec.club.module_base.R.id.openDoor_common_content);
                        msg.setText(temMsg);
                        authorizationExpiredDialog.show();
                    }
                }, 200l);
            }
        } else if (!authorizationExpiredDialog.isShowing() && authorizationExpired.get()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("*****openDoor", "show Dialog " + temMsg);
                    TextView msg = authorizationExpiredDialog.getContentView().findViewById(com.galletec.club.module_base.R.id.openDoor_common_content);
                    msg.setText(temMsg);
                    authorizationExpiredDialog.show();

                }
            }, 200l);
        }
    }

    /**
     * temCode is used as the index of the chosen area. No key is fetched while the authorization
     * dialog is showing; an empty list goes straight to the 3001 message.
     */
    public void getOpenDoorKey(List<AreaOpenDoorBean> temareaOpenDoorBeans, int temCode) {
        Log.i("*****openDoor", "getOpenDoorKey 调用");
        if (authorizationExpiredDialog != null && authorizationExpiredDialog.isShowing()) return;
        if (temareaOpenDoorBeans == null || temareaOpenDoorBeans.isEmpty()) {
            Log .i("*****openDoor", "temareaOpenDoorBeans为空返回");
            showAuthriDialog(3001);
            return;
        }
        // Set before the request so that startOpenDoor and the response handler both use this
        // area.
        selectIndex.set(temCode);
        String phone = AppUtil.getPhone(Utils.getContext());
        Log.i("*****openDoor", "开始获取开门的核心key--调网络");
        // The key request carries the phone in the path and the chosen area's code as a query
        // parameter.
        BaseRepository.getInstance(this).openDoorkey("https://app.example/server/phone/openDoor/jieshun/openDoor/" + phone + "?areaCode=" + temareaOpenDoorBeans.get(temCode).getAreaCode(), phone, temareaOpenDoorBeans.get(temCode).getAreaCode()).subscribe(new Consumer<OpenDoorKey>() {
            @Override
            public void accept(OpenDoorKey openDoorKey) {
                // The area event fires on every successful response, before subCode is checked.
                uc.refershArea.setValue(openDoorDatas);
                openDoorKeyNow.set(openDoorKey);
                // subCode 0 attaches the key to the area at selectIndex as it is when the response
                // arrives, emits it to the scan panel and saves the whole list under the
                // phone-prefixed OPENDOOR_AREA key.
                if (openDoorKey != null && openDoorKey.getSubCode() == 0) {
                    openDoorDatas.get(selectIndex.get()).setOpenDoorKey(openDoorKey);
                    Log.i("*****openDoor", "获取到开门数据，开始刷新界面");
                    if (openDoorDatas == null || openDoorDatas.isEmpty()) {
                        return;
                    }
                    uc.refershScan.setValue(openDoorDatas.get(selectIndex.get()));
                    DataHelper.saveDeviceData(Utils.getContext(), AppUtil.getPhone(Utils.getContext()) + "_" + Api.PHConstant.OPENDOOR_AREA, openDoorDatas);
                } else if (openDoorKey != null && openDoorKey.getSubCode() == -100) {
                    showAuthriDialog(3003);
                    uc.refershScan.setValue(openDoorDatas.get(selectIndex.get()));
                } else if (openDoorKey == null || openDoorKey.getResult() == null || openDoorKey.getResult().isEmpty()) {
                    showAuthriDialog(3002);
                } else {
                    ToastUtils.showShort(openDoorKey.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed key request shows the 3002 message and refreshes the area picker with
                // the list that was passed in.
                Log.i("*****openDoor", "openDoorkey  throwable" + throwable.getMessage());
                showAuthriDialog(3002);
                uc.refershArea.setValue(temareaOpenDoorBeans);
            }
        });
    }

    /**
     * Looks up the area code saved under the phone plus "_OldAreaCode" and returns the first
     * matching position, or 0. For example, saved "A2" in [A1, A2, A3] gives 1. It also stores the
     * result in selectIndex.
     */
    public int getOldSelectIndex(List<AreaOpenDoorBean> temaList) {
        int index = 0;
        String oldSelectCode = DataHelper.getStringSF(Utils.getContext(), AppUtil.getPhone(Utils.getContext()) + "_OldAreaCode");
        if (temaList != null && !temaList.isEmpty() && !StringUtils.isEmpty(oldSelectCode)) {
            for (int i = 0; i < temaList.size(); i++) {
                if (oldSelectCode.equals(temaList.get(i).getAreaCode())) {
                    index = i;
                    break;
                }
            }
        }
        selectIndex.set(index);
        return index;
    }

    /**
     * Vibrates for 300 ms, then plays the pattern: wait 100 ms, vibrate 200 ms; -1 means the
     * pattern plays once with no repeat.
     */
    public static void starVibrate() { //定义震动
        long[] pattern = {100, 200};
        Vibrator vib = (Vibrator) AppManager.getAppManager().currentActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(300);
        vib.vibrate(pattern, -1);
    }

    /**
     * 播放音效
     *
     * @param index  音效序号
     * @param isStop 循环次数
     */
    private void playSound(int index, int isStop) {
        // Skips playback when initSoundPool has not run or did not fill the map.
        if (hm == null || hm.isEmpty()) {
            return;
        }
        AudioManager am = (AudioManager) AppManager.getAppManager().currentActivity().getSystemService(Context.AUDIO_SERVICE);
        // Volume is the music stream's current level as a fraction of its maximum. For example, 6
        // of 15 gives 0.4 on both channels.
        float currentVolumeIndex = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolumeIndex = (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = currentVolumeIndex / maxVolumeIndex;
        //开始播放,并且截获音效的ID，在适当的时候调用sp.stop(streamID);来停止一个音效
        currStaeamId = sp.play(hm.get(index), volume, volume, 1, isStop, 1.0f);
        // Every played sound is paired with a vibration.
        starVibrate();

    }


    /**
     * Two clips are loaded into a pool of up to four streams. SoundPool.load returns sample IDs at
     * once while decoding continues in the background; any exception is only printed, which can
     * leave hm null or partly filled.
     */
    private void initSoundPool() {
        try {
            sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);//第一个参数为同时播放数据,第二个参数为多媒体播放类型，第三个参数为音效质量
            hm = new HashMap<Integer, Integer>();
            hm.put(0, sp.load(Utils.getContext(), R.raw.open_fail, 1));//播放优先级为1
            hm.put(1, sp.load(Utils.getContext(), R.raw.open_voice, 1));//播放优先级为1
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
