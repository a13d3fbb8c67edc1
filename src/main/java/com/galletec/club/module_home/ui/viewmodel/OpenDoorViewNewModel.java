/*
 * Backs the door-opening screen. initDatas loads the areas bound to the logged-in phone and picks
 * the area opened last time. getOpenDoorKey then fetches that area's door key. startOpenDoor uses
 * the key to drive the Bluetooth client through openDoorForJs, shows a result popup with sound and
 * vibration, and uploads a log. openDoorDatas and selectIndex are shared by every step and must
 * stay consistent. initDatas has to run first, and startOpenDoor falls back to reloading areas or
 * keys when either is missing, so the user has to tap again.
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
 * Holds the area list, the selected index, two throttle timestamps and the popups as mutable
 * instance state, so each method reads whatever the last network callback left behind.
 */
public class OpenDoorViewNewModel extends GlobeBaseViewModel {
    /**
     * Time of the last accepted open-door tap. startOpenDoor compares against it to reject taps
     * less than two whole seconds apart.
     */
    private Date clickTime;
    /**
     * Index into openDoorDatas of the area in use. getOldSelectIndex and getOpenDoorKey set it,
     * and startOpenDoor reads it for every key and log field.
     */
    public ObservableField<Integer> selectIndex;
    /**
     * showAuthriDialog displays its dialog only while this is true. The constructor leaves it
     * false.
     */
    public ObservableField<Boolean> authorizationExpired;
    /**
     * Full preview path built from the first material returned by getOpenDoorMark.
     */
    public ObservableField<String> openDoorImgPath;
    public ObservableField<Boolean> isHaveMaterialOpen;
    /**
     * Non-null only after getOpenDoorMark succeeds. The face access action does nothing until
     * then.
     */
    public ObservableField<MaterialBean> materialOpen;
    /**
     * Last key response from getOpenDoorKey. Its error message is the dialog text for any
     * showAuthriDialog type other than 3001 and 3002.
     */
    public ObservableField<OpenDoorKey> openDoorKeyNow;
    /**
     * Overwritten by each Bluetooth result callback before it is passed on.
     */
    public OpenDoorLog.OpenDoorResPonse openDoorResPonse;
    /**
     * Toggled at the end of each scaleAnimation run to decide which layout that run hides.
     */
    public boolean bool;
    /**
     * Maps sound index 0 (failure) and 1 (success) to SoundPool sample ids. It stays null until
     * initSoundPool runs, and playSound is silent in that case.
     */
    public HashMap<Integer, Integer> hm;
    public SoundPool sp;
    /**
     * Stream id returned by the most recent SoundPool play call.
     */
    public int currStaeamId;
    /**
     * Areas for the current phone. Its contents are replaced, never the list object, so
     * getOpenDoorKey can write keys into the same elements the view holds.
     */
    public ObservableList<AreaOpenDoorBean> openDoorDatas = new ObservableArrayList<>();

    /**
     * Open-door popup while it is on screen, otherwise null. startOpenDoor treats a non-null
     * showing popup as a request to close it.
     */
    CustomPopupWindow customPopupWindow_openDoor;
    /**
     * Events the view observes to refresh the area list and the selected area.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Created once on the first showAuthriDialog call and reused afterwards, with only its text
     * rewritten.
     */
    private CustomPopupWindow authorizationExpiredDialog;

    //小区请求 当前时间
    private Date requestTime;

    /**
     * Sets every observable to a defined start value. selectIndex starts at 0, so index reads
     * before any data arrives point at the first area.
     */
    public OpenDoorViewNewModel(Application application, UserLoginRepository userLoginRepository) {
        super(application, userLoginRepository);
        selectIndex = new ObservableField<>(0);
        authorizationExpired = new ObservableField<>(false);
        openDoorImgPath = new ObservableField<>();
        isHaveMaterialOpen = new ObservableField<>(false);
        materialOpen = new ObservableField<>();
        openDoorKeyNow = new ObservableField<>();
        openDoorResPonse = null;
        bool = false;
        customPopupWindow_openDoor = null;

        authorizationExpired.set(false);
    }

    /**
     * Delegates with a null repository.
     */
    public OpenDoorViewNewModel(Application application) {
        this(application, null);
    }


    private Date temTime;
    /**
     * Requires login, then acts only once getOpenDoorMark has stored a material. It rejects the
     * tap unless the network check returns the connected constant, and otherwise routes with the
     * stored material.
     */
    BindingAction faceAccessControlAction = new BindingAction() {
        @Override
        public void call() {
            if (!isLogin(false)) {
                return;
            }
            if (materialOpen != null && materialOpen.get() != null) {

                if (NetworkUtil.getNetState(Utils.getContext()) != NetworkUtil.NET_CNNT_BAIDU_OK) {
                    ToastUtils.showShort("请保持网络畅通后重试...");
                    return;
                }

                appRouterConter("openDoorClick", materialOpen.get());
            }
        }
    };

    public BindingCommand clickFaceAccessControl = new BindingCommand<>(faceAccessControlAction);

    //小区数据获取
    public void initDatas(final int clickCode) {
        // Throttling depends on clickCode. With 1003, a call within 10 s of the last request is
        // dropped silently; for example, a call 4 s later returns without a toast. With 1001, a
        // call within 2 s shows a retry toast. Any other code is never throttled.
        boolean login = AppUtil.isLogin(Utils.getContext());
        Log.i("*****openDoor", "initDatas 调用  clickCode" + clickCode);
        if (!login) {
            Log.i("*****openDoor", "用户未登录清空");
            // On logout the list is cleared and both events carry null, so the view can drop its
            // area and key display.
            openDoorDatas.clear();
            uc.refershArea.setValue(null);
            uc.refershScan.setValue(null);
            return;
        }
        String phone = AppUtil.getPhone(Utils.getContext());
        // A request is made only for a non-empty phone of exactly 11 characters. Any other value
        // just clears the list.
        if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
            long dTime = 0;
            if (requestTime != null) {
                dTime = new Date().getTime() - requestTime.getTime();
            }
            if (clickCode == 1003 && requestTime != null && dTime < 10000) {
                return;
            }
            if (clickCode == 1001 && requestTime != null && dTime < 2000) {
                ToastUtils.showShort("2秒后重试！");
                return;
            }
            // The timestamp is taken before the request is sent, so a failed request still counts
            // toward the throttle windows above.
            requestTime = new Date();
            Log.i("*****openDoor", "开始获取到小区数据" + dTime);
            BaseRepository.getInstance(this).area("https://club.example/appServer/phone/openDoor/jieshun/area/" + phone)
                    .subscribe(new Consumer<List<AreaOpenDoorBean>>() {
                        @Override
                        public void accept(final List<AreaOpenDoorBean> resultBeans) {
                            Log.i("*****openDoor", "获取小区返回:" + resultBeans.size());
                            if (resultBeans != null && !resultBeans.isEmpty()) {
                                // The list is replaced and the key requested 100 ms later, through
                                // a Handler on the thread running this callback. The remembered
                                // area index is resolved against the fresh list.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openDoorDatas.clear();
                                        openDoorDatas.addAll(resultBeans);
                                        Log.i("*****openDoor", "开始获取开门的核心key");
                                        getOpenDoorKey(openDoorDatas, getOldSelectIndex(openDoorDatas));
                                    }
                                }, 100);
                            } else {
                                // With no areas, getOldSelectIndex resets selectIndex to 0, and
                                // getOpenDoorKey then shows the 3001 dialog for the empty list.
                                openDoorDatas.clear();
                                getOpenDoorKey(openDoorDatas, getOldSelectIndex(resultBeans));
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.i("*****openDoor", "获取小区返回异常:" + authorizationExpired.get());
                            Log.i("****", "" + throwable.getMessage());
                            // A failed area request leaves no stale areas behind and shows the
                            // same 3001 dialog as an empty result.
                            openDoorDatas.clear();
                            showAuthriDialog(3001);
                        }
                    });
            //音效加载
            initSoundPool();
        } else {
            openDoorDatas.clear();
            Log.i("*****openDoor", "用户未登录清空");
        }
    }




    /**
     * Fetches material by a fixed material code. Only the first returned item is used: its picture
     * becomes the image path, and the face access action is enabled. An error clears the flag but
     * leaves any earlier materialOpen in place.
     */
    public void getOpenDoorMark() {
        BaseRepository.getInstance(this).materialContentstoOne(new GlobeBaseViewModel.Builder().createMap()
                        .putTomap("materialCode", "open_FaceAccessControl").mapFinishToBody(),
                "open_FaceAccessControl")
                .subscribe(new Consumer<List<MaterialBean>>() {
                    @Override
                    public void accept(List<MaterialBean> resultBeans) {

                        if (resultBeans != null && !resultBeans.isEmpty()) {
                            openDoorImgPath.set("https://club.example/eip/global/file/preview/" + resultBeans.get(0).getPicUrl());
                            materialOpen.set(resultBeans.get(0));
                            isHaveMaterialOpen.set(true);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", String.valueOf(throwable.getMessage()));
                        isHaveMaterialOpen.set(false);
                    }
                });
    }

    /**
     * Sends an analytics event with the area name, result code and message. A JSONException while
     * building that event skips only the event. The whole log, serialized with Gson, is then
     * uploaded, and its outcome is only written to the log.
     */
    public void saveLog(final OpenDoorLog openDoorLog) {
        try {
            // Fails with a NullPointerException if param or response is unset, so callers fill
            // both before calling.
            track("openDoorButton",getComJSONObjec()
                    .put("areaName_var",openDoorLog.getParam().areaName)
                    .put("status_var",openDoorLog.getResponse().getResultCode())
                    .put("failureReason_var",openDoorLog.getResponse().getMsg()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRepository.getInstance(this).openDoorLog(new Builder().mapFinishToBody_new(new Gson().toJson(openDoorLog)))
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean resultBeans) {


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
     * Runs the full tap flow in order: throttle, login, toggle-close, then area and key checks.
     * Only when all of these pass does it open the popup, check Bluetooth and start the scan.
     */
    public void startOpenDoor() {
        Date temDate = new Date();
        double temdate = 0;
        if (clickTime != null) {
            long dTime = temDate.getTime() - clickTime.getTime();
            // The long division truncates to whole seconds before widening to double. For example,
            // 1999 ms becomes 1 and is rejected, while 2000 ms becomes 2 and passes.
            temdate = dTime / 1000;
        }
        Log.i("********************开始开门", temdate + "");
        if (clickTime != null && temdate<2) {
            ToastUtils.showShort("2秒后重试！");
            return;
        }
        // Set before the login check, so a tap rejected for login still starts a new two-second
        // window.
        clickTime = temDate;

        if (!isLogin(false)) {
            return;
        }

        // A second tap while the popup is showing closes it and does nothing else.
        if (customPopupWindow_openDoor != null && customPopupWindow_openDoor.isShowing()) {
            customPopupWindow_openDoor.dismiss();
            customPopupWindow_openDoor = null;
            return;
        }

        // Without areas, this reloads them with code 1001, so repeated taps hit initDatas' own
        // two-second toast.
        if (openDoorDatas.isEmpty() || selectIndex.get() == null) {
            initDatas(1001);
            return;
        }

        // When the selected area has no key result, the key is fetched and the method returns. The
        // user must tap again once it arrives.
        if (openDoorDatas.get(selectIndex.get()).getOpenDoorKey() == null
                || openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult() == null
                || openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().isEmpty()) {
            getOpenDoorKey(openDoorDatas, selectIndex.get());
            return;
        }
        // Only the first result entry is used. It needs both a secret key and a physical number,
        // or the key is fetched again.
        if (StringUtils.isEmpty(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getSecretKey())
                || StringUtils.isEmpty(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getPhysicalNo())) {
            getOpenDoorKey(openDoorDatas, selectIndex.get());

            return;
        }
        Log.i("************", "开始显示弹框：");
        // The popup opens in the current activity showing the "opening" layout. The result layout
        // is revealed later by the callback or by the Bluetooth check.
        customPopupWindow_openDoor = PopupWindowUtils.openDoorShowDialog(
                AppManager.getAppManager().currentActivity());

        View contentView = customPopupWindow_openDoor.getContentView();
        final LinearLayout openDoor_dialog_result_lay =
                (LinearLayout) contentView.findViewById(R.id.openDoor_dialog_result_lay);
        final LinearLayout openDoor_dialog_opening_lay =
                (LinearLayout) contentView.findViewById(R.id.openDoor_dialog_opening_lay);
        final LinearLayout openDoor_dialog_root_lay =
                (LinearLayout) contentView.findViewById(R.id.openDoor_dialog_root_lay);
        openDoor_dialog_opening_lay.setVisibility(View.VISIBLE);
        openDoor_dialog_result_lay.setVisibility(View.GONE);

        final ImageView dialog_no_bluooth =
                (ImageView) contentView.findViewById(R.id.dialog_no_bluooth);
        final ImageView dialog_open =
                (ImageView) contentView.findViewById(R.id.dialog_open);
        final ImageView dialog_tofar =
                (ImageView) contentView.findViewById(R.id.dialog_tofar);
        final TextView openDoor_dialog_result_txt =
                (TextView) contentView.findViewById(R.id.openDoor_dialog_result_txt);

        TextView openDoor_common_dialog_btn =
                (TextView) contentView.findViewById(R.id.openDoor_common_dialog_btn);
        // Closing by the button also clears the reference, so the next tap builds a new popup
        // instead of treating this one as open.
        openDoor_common_dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customPopupWindow_openDoor != null) {
                    customPopupWindow_openDoor.dismiss();
                }
                customPopupWindow_openDoor = null;
            }
        });
        //判断手机蓝牙是否打开
        if (!BluetoothUtils.chikcBlue(AppManager.getAppManager().currentActivity())) {
            openDoor_dialog_result_lay.setVisibility(View.VISIBLE);
            openDoor_dialog_opening_lay.setVisibility(View.GONE);
            dialog_no_bluooth.setVisibility(View.VISIBLE);
            return;
        }

        // Captured before the client call. The matching end time is taken inside the callback, so
        // the log spans the whole Bluetooth attempt.
        final String startTime = DateUtil.getDate(new Date(), 2, "");
        final OpenDoorLog openDoorLog = new OpenDoorLog();

        final OpenDoorLog.OpenDoorRequest openDoorRequest = new OpenDoorLog.OpenDoorRequest();
        openDoorRequest.setKey(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getSecretKey());
        openDoorRequest.setCardNo(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getPhysicalNo());
        openDoorRequest.setAreaName(openDoorDatas.get(selectIndex.get()).getAreaName());
        openDoorRequest.setAreaCode(openDoorDatas.get(selectIndex.get()).getAreaCode());
        openDoorRequest.setDeveiceSysVer("" + AppUtil.deveiceSysVer(Utils.getContext()));
        openDoorRequest.setDeveiceModel(AppUtil.deveiceModel(Utils.getContext()));
        openDoorRequest.setDeveiceVendor(AppUtil.deveiceVendor(Utils.getContext()));
        openDoorRequest.setSysPlat("android");
        openDoorRequest.setName("捷顺SDK开门日志记录_原生");
        openDoorRequest.setUrl("捷顺SDK开门日志记录_原生");
        // The log gets "--" for a missing area id. The client call below receives the raw value,
        // and openDoorForJs then omits the area entity.
        openDoorRequest.setAreaId(openDoorDatas.get(selectIndex.get()).getAreaId() == null ? "--" : openDoorDatas.get(selectIndex.get()).getAreaId());
        openDoorRequest.setJunekeVersion(AppUtil.getVersionName(Utils.getContext()));
        openDoorRequest.setFlag(openDoorDatas.get(selectIndex.get()).getFlag());

        // The same operate mode is sent as text for the log and as an int to openDoorForJs, where
        // 0 selects a card model and 1 a person model.
        openDoorRequest.setType("" + openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getOperateMode());

        // The callback runs once per result from openDoorForJs, including its own -100 and -200
        // failures. Those fall to the default branch and show the generic failure view.
        openDoorForJs(openDoorDatas.get(selectIndex.get()).getOpenDoorKey().getResult().get(0).getOperateMode(),
                openDoorRequest.key, openDoorRequest.cardNo, openDoorDatas.get(selectIndex.get()).getAreaId(), AppUtil.getPhone(Utils.getContext()),
                new OpenDoorCallBack() {
                    @Override
                    public void callback(OpenDoorLog.OpenDoorResPonse resPonse) {

                        openDoor_dialog_opening_lay.setVisibility(View.GONE);
                        openDoor_dialog_result_lay.setVisibility(View.VISIBLE);
                        //开门显示相关UI变化
                        switch (resPonse.getResultCode()) {
                            case 1000:
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                openDoor_dialog_result_txt.setText("门锁已成功打开！");
                                break;
                            case 1001:
                            case 1004:
                            case 1005:
                                dialog_no_bluooth.setVisibility(View.GONE);
                                dialog_tofar.setVisibility(View.GONE);
                                dialog_open.setVisibility(View.VISIBLE);
                                dialog_open.setImageResource(R.drawable.opendoor_fail);
                                openDoor_dialog_result_txt.setText("开门失败，请稍后尝试！");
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

                        //开门的声音
                        if (resPonse.getResultCode() == 1000) {
                            playSound(1, 0);
                        } else {
                            playSound(0, 0);
                        }

                        // Closes the popup after 2 s if it is still showing. If the user already
                        // closed it, the null reference makes this a no-op.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (customPopupWindow_openDoor != null && customPopupWindow_openDoor.isShowing()) {
                                    if(customPopupWindow_openDoor != null) {
                                        customPopupWindow_openDoor.dismiss();
                                    }
                                    customPopupWindow_openDoor = null;
                                    Log.i("************", "关闭弹框：");
                                }
                            }
                        }, 2000);


                        String endTime = DateUtil.getDate(new Date(), 2, "");
                        //记录日志
                        openDoorLog.setParam(openDoorRequest);
                        openDoorLog.setResponse(resPonse);
                        openDoorLog.setStarttime(startTime);
                        openDoorLog.setEndtime(endTime);
                        // The batch id comes from the area at selectIndex when the callback runs,
                        // not from when the tap started.
                        if (openDoorDatas != null && !openDoorDatas.isEmpty()) {
                            openDoorLog.setBatchId(openDoorDatas.get(selectIndex.get()).getBatchId());
                        }
                        openDoorLog.setPhone(AppUtil.getPhone(Utils.getContext()));
                        openDoorLog.setName("捷顺SDK开门日志记录_原生");
                        openDoorLog.setUrl("捷顺SDK开门日志记录_原生");
                        // The log is uploaded for every result that reaches this callback, success
                        // or failure.
                        saveLog(openDoorLog);
                    }
                });
    }

    BindingAction openDoorAction = new BindingAction() {
        @Override
        public void call() {
            startOpenDoor();
        }
    };
    /**
     * Bound to the open-door button; each click runs startOpenDoor.
     */
    public BindingCommand clickOpenDoor = new BindingCommand<>(openDoorAction);

    /**
     * Plays back_scale on the root layout. When it ends, it hides the opening layout if bool is
     * true, otherwise the result layout, then flips bool and plays front. For example, starting
     * from false, the first run hides the result layout and leaves bool true.
     */
    public void scaleAnimation(final LinearLayout openDoor_dialog_root_lay,
                               final LinearLayout openDoor_dialog_result_lay, final LinearLayout openDoor_dialog_opening_lay) {

        Animation animation = AnimationUtils.loadAnimation(Utils.getContext(), R.anim.back_scale);

        //通过监听器监听动画结束，结束后开始下一个动画。
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (bool) {
                    openDoor_dialog_opening_lay.setVisibility(View.GONE);
                    bool = false;
                } else {
                    openDoor_dialog_result_lay.setVisibility(View.GONE);
                    bool = true;
                }
                openDoor_dialog_root_lay.startAnimation(AnimationUtils.loadAnimation(Utils.getContext(), R.anim.front));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        //开始动画
        openDoor_dialog_root_lay.startAnimation(animation);
    }


    /**
     * Only type 0 (card model) and type 1 (person model) are accepted. Any other type shows a
     * toast and immediately reports -100. The result callback is registered before startScan so no
     * result is missed, and any exception during setup reports -200.
     */
    public void openDoorForJs(final int type, String key, String cardNo, final String areaId, String phone, final OpenDoorCallBack openDoorCallBack) {
        if (type != 0 && type != 1) {
            ToastUtils.showShort("类型错误");
            openDoorCallBack.callback(new OpenDoorLog.OpenDoorResPonse("类型错误", -100));
            return;
        }

        try {
            if (type == 0) {
                JsBleClient.setBleInitData(new CardModel(key, cardNo));
            } else {
                JsBleClient.setBleInitData(new PersonModel(key, cardNo));
            }
            // Registered on the client class itself, so each call replaces the previous listener.
            JsBleClient.setResultCallback(new JsBleResultCallBack() {
                @Override
                public void setResult(int code) {
                    Log.i("************", "sdk回调：" + code);
                    // Codes 1000 to 1005 break out and share the call after the switch. Every
                    // other code calls back and returns, so each client result reaches
                    // openDoorCallBack exactly once.
                    switch (code) {
                        case 1000:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门成功", code);
                            break;
                        case 1001:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门失败，请稍后重试", code);
                            break;
                        case 1002:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("没有权限，请联系物管中心", code);
                            break;
                        case 1003:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("离门太远，请靠近需要开启的道闸或门禁", code);
                            break;
                        case 1004:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("连接门禁失败，请重试", code);
                            break;
                        case 1005:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门超时，请重试", code);
                            break;
                        case 2000:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("您手机蓝牙未开启,请先打开蓝牙", code);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                        case 2001:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("蓝牙版本过低", code);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                        case 2002:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("门已经开了,4秒后再试", code);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                        default:
                            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("开门失败，请重试", code);
                            openDoorCallBack.callback(openDoorResPonse);
                            return;
                    }
                    openDoorCallBack.callback(openDoorResPonse);
                }
            });
            //有areaId和电话号码时一并传入
            BluetoothOptions option;
            OpenDoorEntity entity = new OpenDoorEntity();
            // The area and phone entity is attached only when both are non-empty. The scan, delay,
            // timeout and reconnect values are identical in both branches.
            if (areaId != null && !TextUtils.isEmpty(areaId) && phone != null && !TextUtils.isEmpty(phone)) {

                entity.setAreaId(areaId);
                entity.setTelephone(phone);
                option = new BluetoothOptions.Builder()
                        .setScanTime(5000)
                        .setDelayTime(4000)
                        .setTimeOut(6000)
                        .setReConnectTimes(3)
                        .setOpenDoorEntity(entity)
                        .build();
            } else {
                option = new BluetoothOptions.Builder()
                        .setScanTime(5000)
                        .setDelayTime(4000)
                        .setTimeOut(6000)
                        .setReConnectTimes(3)
                        .build();
            }

            Log.i("************", "开始蓝牙开门：");
            JsBleClient.startScan(option);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("************", "蓝牙开门异常：");
            openDoorResPonse = new OpenDoorLog.OpenDoorResPonse("系统异常", -200);
            openDoorCallBack.callback(openDoorResPonse);
        }
    }

    /**
     * Shared with the runnables posted by showAuthriDialog. They read it when they run 200 ms
     * later, so a second call inside that window changes the text of the first.
     */
    String temMsg = "";

    /**
     * Type 3001 means there are no areas or the area request failed. Type 3002 means the key
     * request failed or came back empty. Any other type, 3003 from getOpenDoorKey, uses the error
     * message of openDoorKeyNow. The dialog is shown only while authorizationExpired is true,
     * after a 200 ms delay.
     */
    public void showAuthriDialog(int type) {
        if (type == 3001) {
            temMsg = "请联系您的俊管家或物业中心认证业主并授权开通开门权限";
        } else if (type == 3002) {
            temMsg = "物业中心尚未给您授权，请联系您的俊管家或物业中心";
        } else {
            // Assumes getOpenDoorKey has already stored a key response, which it does before
            // calling with 3003.
            temMsg = openDoorKeyNow.get().getErrMsg();
        }
        // On first use the dialog is only created and possibly shown. Later calls show it again
        // only if it is not already visible.
        if (authorizationExpiredDialog == null) {
            authorizationExpiredDialog = PopupWindowUtils.authorizationExpiredDialog(
                    AppManager.getAppManager().currentActivity(), temMsg);
            if (authorizationExpired.get()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("*****openDoor", "show Dialog " + temMsg);
                        View contentView = authorizationExpiredDialog.getContentView();
                        TextView content = (TextView) contentView.findViewById(com.galletec.club.module_base.R.id.openDoor_common_content);
                        content.setText(temMsg);
                        authorizationExpiredDialog.show();
                    }
                }, 200);
            }
        } else if (!authorizationExpiredDialog.isShowing() && authorizationExpired.get()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("*****openDoor", "show Dialog " + temMsg);
                    View contentView = authorizationExpiredDialog.getContentView();
                    TextView content = (TextView) contentView.findViewById(com.galletec.club.module_base.R.id.openDoor_common_content);
                    content.setText(temMsg);
                    authorizationExpiredDialog.show();
                }
            }, 200);
        }
    }

    /**
     * Returns early while the authorization dialog is visible, and shows 3001 for an empty list.
     * Otherwise it sets selectIndex to index and requests the key for that area code. The success
     * branch writes into openDoorDatas, so callers pass openDoorDatas itself, as initDatas and
     * startOpenDoor do.
     */
    public void getOpenDoorKey(final List<AreaOpenDoorBean> temareaOpenDoorBeans, final int index) {
        Log.i("*****openDoor", "getOpenDoorKey 调用");
        if (authorizationExpiredDialog != null && authorizationExpiredDialog.isShowing()) {
            //获取钥匙时若授权弹框已经显示直接返回
            return;
        }

        if (temareaOpenDoorBeans == null || temareaOpenDoorBeans.isEmpty()) {
            Log.i("*****openDoor", "temareaOpenDoorBeans为空返回");
            showAuthriDialog(3001);
            return;
        }

        selectIndex.set(index);
        //获取开门的key
        String phone = AppUtil.getPhone(Utils.getContext());
        Log.i("*****openDoor", "开始获取开门的核心key--调网络");
        BaseRepository.getInstance(this).openDoorkey("https://club.example/appServer/phone/openDoor/jieshun/openDoor/" + phone + "?areaCode=" + temareaOpenDoorBeans.get(index).getAreaCode(), phone,temareaOpenDoorBeans.get(index).getAreaCode())
                .subscribe(new Consumer<OpenDoorKey>() {
                    @Override
                    public void accept(OpenDoorKey key) {
                        // Emitted first on every key response, whatever its outcome.
                        uc.refershArea.setValue(openDoorDatas);
                        openDoorKeyNow.set(key);

                        // Outcomes: subCode 0 stores the key on the selected area, refreshes the
                        // selection and persists the list under a phone-prefixed key; subCode -100
                        // shows the 3003 dialog; other codes with a non-empty result only toast
                        // the message; anything else shows 3002.
                        if (key != null && key.getSubCode() == 0) {
                            //获取开门数据成功
                            openDoorDatas.get(selectIndex.get()).setOpenDoorKey(key);
                            Log.i("*****openDoor", "获取到开门数据，开始刷新界面");
                            if (openDoorDatas != null && !openDoorDatas.isEmpty()) {
                                uc.refershScan.setValue(openDoorDatas.get(selectIndex.get()));
                                DataHelper.saveDeviceData(Utils.getContext(),AppUtil.getPhone(Utils.getContext())+"_"+ Api.PHConstant.OPENDOOR_AREA,openDoorDatas);
                            }


                        } else if (key != null && key.getSubCode() == -100) {
                            //未开通权限 需要弹框显示未认证  3003


                            showAuthriDialog(3003);
                            // The selected area is still pushed to the view after the dialog, so
                            // it shows the area without a usable key.
                            uc.refershScan.setValue(openDoorDatas.get(selectIndex.get()));

                        } else if (key != null && key.getResult() != null && !key.getResult().isEmpty()) {
                            ToastUtils.showShort(key.getErrMsg());
                        } else {
                            //授权到期弹框
                            showAuthriDialog(3002);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****openDoor", "openDoorkey  throwable" + throwable.getMessage());
                        //获取key失败 若是没有关联小区 不会走到这个逻辑
                        showAuthriDialog(3002);
                        uc.refershArea.setValue(temareaOpenDoorBeans);
                    }
                });


    }

    //切换到上一次打开的小区
    public int getOldSelectIndex(List<AreaOpenDoorBean> temareaOpenDoorBeans) {
        // Reads the area code stored for this phone and returns the first index with an equal
        // code, or 0 when nothing matches or the list is empty. For example, stored "A2" against
        // codes [A1, A2] gives 1. It also sets selectIndex.
        int temOpenIndex = 0;
        String oldAreaCode = DataHelper.getStringSF(Utils.getContext(), AppUtil.getPhone(Utils.getContext()) + "_OldAreaCode");
        if (temareaOpenDoorBeans != null && !temareaOpenDoorBeans.isEmpty()) {
            if (!StringUtils.isEmpty(oldAreaCode)) {
                for (int i = 0; i < temareaOpenDoorBeans.size(); i++) {
                    if (oldAreaCode.equals(temareaOpenDoorBeans.get(i).getAreaCode())) {
                        temOpenIndex = i;
                        break;
                    }
                }
            }

        }
        selectIndex.set(temOpenIndex);
        return temOpenIndex;
    }


    /**
     * Uses the current activity's vibrator. A single 300 ms buzz is followed by a pattern whose
     * values alternate off and on times in milliseconds, here 100 off and 200 on.
     */
    public static void starVibrate() {
        long[] pattern = {100, 200};
        Vibrator vibrator = (Vibrator) AppManager.getAppManager().currentActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        // -1不重复，非-1为从pattern的指定下标开始重复。
        vibrator.vibrate(pattern, -1);
    }


    /**
     * Single-delivery events for the view. refershScan carries the selected area and refershArea
     * the whole list, and both are set to null on logout.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<AreaOpenDoorBean> refershScan = new SingleLiveEvent<>();
        public SingleLiveEvent<List<AreaOpenDoorBean>> refershArea = new SingleLiveEvent<>();
    }

    //播放语音
    private void playSound(int sound, int loop) {
        // Silent until initSoundPool has filled the map, which also skips the vibration.
        if (hm == null || hm.isEmpty()) {
            return;
        }

        AudioManager mgr = (AudioManager) AppManager.getAppManager().currentActivity().getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales playback to the current music volume. For example, level 6 of a maximum 15 plays
        // at 0.4 on both channels, with priority 1 and normal rate.
        float volume = streamVolumeCurrent / streamVolumeMax;
        currStaeamId = sp.play(hm.get(sound), volume, volume, 1, loop, 1);
        starVibrate();
    }

    //加载音效文件
    private void initSoundPool() {
        try {
            // The pool plays up to 4 streams at once on the music stream. Samples load
            // asynchronously, and keys 0 and 1 match the sound indices used by playSound.
            sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            hm = new HashMap<>();
            hm.put(0, sp.load(Utils.getContext(), R.raw.open_fail, 1));
            hm.put(1, sp.load(Utils.getContext(), R.raw.open_voice, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
