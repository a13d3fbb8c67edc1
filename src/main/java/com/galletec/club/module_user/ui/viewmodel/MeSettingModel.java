/*
 * Backs the settings screen. The constructor takes a one-time snapshot of the cache size, the
 * version label and the notification state into observable fields, and the binding commands handle
 * logout, cache clearing, feedback and notification settings. The version check runs in two steps:
 * checkVersion first fetches the latest release record through BaseRepository. versionCompreNew
 * then feeds that record into UpdateAppManager, which shows its own dialog and download flow.
 * Several actions use the inherited isLogin(false) guard, and the dialogs are shown on whatever
 * activity AppManager reports as current.
 */
package com.galletec.club.module_user.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.UpdateAppBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataCleanManager;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.OkHttpDownLoadManager;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.cusinterface.CommonDialogCallBack;
import com.vector.update_app.ClickCallBack;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class MeSettingModel extends GlobeBaseViewModel {
    /**
     * isLogin starts false and changes only through userIsLogin or a successful logout, so the
     * screen must call userIsLogin to show the real state.
     */
    public ObservableField<Boolean> isLogin = new ObservableField<>(false);
    public ObservableField<String> catchSize = new ObservableField<>("0k");
    public ObservableField<String> notityStr = new ObservableField<>("已开启");
    public ObservableField<String> versionName = new ObservableField<>("");
    public MeSettingModel(Application application) {
        super(application);
        try {
            // If reading the cache size throws, catchSize keeps its "0k" default.
            catchSize.set(DataCleanManager.getTotalCacheSize(AppManager.getAppManager().currentActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionName.set("版本" + AppUtil.getVersionName(Utils.getContext()));
        // notityStr is read only here, so it reflects the notification setting at construction
        // time; openNotify compares against this snapshot.
        notityStr.set(!AppUtil.isNotificationEnabled() ? "未开启" : "已开启");
    }
    public void userIsLogin() {
        boolean loginBool = AppUtil.isLogin(Utils.getContext());
        isLogin.set(loginBool);
    }

    /*****返回按钮 ***/
    public BindingCommand gotoBack = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /*****退出登录 ***/
    public BindingCommand logoutClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logout is offered only when the inherited isLogin(false) check passes; otherwise the
            // command does nothing.
            if (!isLogin(false)) {
                return;
            }
            PopupWindowUtils.loginOut(AppManager.getAppManager().currentActivity(), null, new CommonDialogCallBack() {
                @Override
                public void callback(int index) {
                    // Only dialog choice 1 sends the logout request; any other index closes
                    // without effect.
                    if (index == 1) {///退出登录
                        BaseRepository.getInstance(MeSettingModel.this).loginOut(new Builder().createMap()
                                .putTomap("token", AppUtil.getToken(Utils.getContext()))
                                .mapFinishToBody())
                                .subscribe(new Consumer<ResultBean>() {
                                               @Override
                                               public void accept(ResultBean resultBean) throws Exception {
                                                   // A null or unsuccessful result leaves all stored
                                                   // values in place and shows no message.
                                                   if (resultBean == null || !resultBean.isSucceed())
                                                       return;

                                                   // Stored entries are removed only after the server
                                                   // confirms logout, so a failed request keeps the
                                                   // user signed in locally.
                                                   DataHelper.removeSF(Utils.getContext(), Api.PHConstant.TOKEN);
                                                   DataHelper.removeSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN);
                                                   DataHelper.removeSF(Utils.getContext(), AppUtil.getPhone(Utils.getContext()));
                                                   DataHelper.removeSF(Utils.getContext(), Api.PHConstant.USER_INFO);
                                                   ToastUtils.showShort("退出登录成功");
                                                   isLogin.set(false);
                                                   // Posting a new UserBean on the default RxBus lets
                                                   // other subscribers learn that the user changed.
                                                   RxBus.getDefault().post(new UserBean());
                                               }
                                           }
                                        , new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // String.valueOf keeps the log call from receiving a
                                                // null message.
                                                Log.i("*****", String.valueOf(throwable.getMessage()));
                                                ToastUtils.showShort("退出登录失败");
                                            }
                                        });
                    }
                }
            });
        }
    });

    //检查版本
    public BindingCommand clickAboutUs = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkVersion();
        }
    });
    /**** 清除缓存***/
    public BindingCommand clearCatch = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            PopupWindowUtils.loginOut(AppManager.getAppManager().currentActivity(), "确定要清除缓存？", new CommonDialogCallBack() {
                @Override
                public void callback(int index) {
                    if (index == 1) {
                        try {
                            // The cache is cleared synchronously. The label is then set to "0k"
                            // after 500 ms instead of being measured again. The no-argument
                            // Handler posts to the looper of the thread that runs this callback.
                            DataCleanManager.clearAllCache(AppManager.getAppManager().currentActivity());
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        catchSize.set("0k");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ToastUtils.showShort("清除成功");
                                }
                            }, 500);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    });

    public BindingCommand commonClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isLogin(false)) {
                return;
            }
            // Even for a logged-in user this only shows a "not yet available" toast.
            ToastUtils.showShort("此功能暂未开放");
        }
    });


    public BindingCommand openNotify = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This opens system settings only when the constructor recorded notifications as
            // disabled; in the enabled state the click has no effect.
            if (notityStr.get().equals("未开启")) {
                AppUtil.gotoSet();
            }
        }
    });

    /**
     * 问题反馈
     */
    public BindingCommand questionClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isLogin(false)) {
                return;
            }
             // The feedback page opens through the inherited openPage with the feedback path
             // appended as a fragment. A logged-out user gets nothing.
             openPage("https://app.example/clubForNative/#"+ Api.LocationPath.ME_FEEDBACK, "", "webViewOpenUrl",  "设置页面", "问题反馈");
        }
    });


    /**
     * Fetches the latest release record and passes a non-null result to versionCompreNew. Errors
     * are swallowed silently.
     */
    public void checkVersion() {

        int ret = NetworkUtil.getNetState(Utils.getContext());
        // Only the NET_CNNT_BAIDU_OK state counts as connected; any other state shows a "no
        // network" toast and skips the request.
        if (ret != NetworkUtil.NET_CNNT_BAIDU_OK) {
            ToastUtils.showShort("无网络...");
            return;
        }

        BaseRepository.getInstance(this).getLast(new Builder()
                .createMap()
                .putTomap("app","junkeclub")
                .putTomap("type","android")
                .mapFinishToBody())
                .subscribe(new Consumer<UpdateAppBean>() {
                    @Override
                    public void accept(UpdateAppBean updateAppBean) {
                        Log.i("***",updateAppBean.getDownUrl());
                        if (updateAppBean != null) {
                            versionCompreNew(updateAppBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Compares dotted version strings numerically, part by part. Non-digits are stripped from each
     * part, and a missing or empty part counts as 0. For example, "1.10.2" against "1.9" gives 1
     * against 1, then 10 against 9, and returns 1. "2.0" against "2" returns 0, and "1.2b"
     * compares like "1.2".
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String sb = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            long x = sa.isEmpty() ? 0 : Long.parseLong(sa);
            long y = sb.isEmpty() ? 0 : Long.parseLong(sb);
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Chooses a download directory and starts UpdateAppManager. Its parseJson ignores the JSON it
     * receives and builds the update decision from mupdateAppBean, the record already fetched by
     * checkVersion.
     */
    public void versionCompreNew(UpdateAppBean mupdateAppBean) {
        String path="";
        // The internal cache dir is used only when external storage is both unmounted and
        // removable. Otherwise the external cache dir is tried, and the public Downloads dir is
        // the fallback when that throws or yields an empty path.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                &&  Environment.isExternalStorageRemovable()) {
            path =  AppManager.getAppManager().currentActivity().getCacheDir().getAbsolutePath();
        } else {
            try {
                path =  AppManager.getAppManager().currentActivity().getExternalCacheDir().getAbsolutePath();
            }catch (Exception e){
                e.printStackTrace();
                path ="";
            }
            if (TextUtils.isEmpty(path)){
                path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        }
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity( AppManager.getAppManager().currentActivity())
                //必须设置，更新地址 不需要写根地址
                .setUpdateUrl("/mobile/juhe/apiauth.jhtml")
                //必须设置，实现httpManager接口的对象//重定义网络请求绑定更新下载地址接口
                .setHttpManager(new OkHttpDownLoadManager(this))
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("更新异常");
                    }
                })
                .hideDialogOnDownloading()
                .setTargetPath(path)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(com.vector.update_app.UpdateAppBean updateAppBean, String targetPath) {

                    }
                })
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {


                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected com.vector.update_app.UpdateAppBean parseJson(String json) {
                        com.vector.update_app.UpdateAppBean updateAppBean =  new com.vector.update_app.UpdateAppBean();
                        // Upgrade value 1 marks the update as forced. The update flag is "Yes"
                        // only when the server version is strictly newer than the installed one by
                        // compareVersion, so an equal version gives "no".
                        updateAppBean
                                .setConstraint(Integer.parseInt(mupdateAppBean.getUpgrade())==1)
                                //设置是否有新版本 Yes,No
                                .setUpdate(compareVersion(mupdateAppBean.getVersionName(), AppUtil.getVersionName(Utils.getContext()))>0?"Yes":"no")
                                //设置新版本号
                                .setNewVersion(mupdateAppBean.getVersionName())
                                //设置下载地址
                                .setApkFileUrl(mupdateAppBean.getDownUrl())
                                //设置更新日志
                                .setUpdateLog(mupdateAppBean.getRemark());
                        // The "already latest" toast is shown here while building the bean,
                        // because noNewApp does nothing.
                        if (updateAppBean.getUpdate().equals("no")){
                            ToastUtils.showShort("当前是最新版本");
                        }
                        return updateAppBean;

                    }
                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新对象，可以用来手动执行更新下载等操作
                     */
                    @Override
                    protected void hasNewApp(com.vector.update_app.UpdateAppBean updateApp, UpdateAppManager updateAppManager, ClickCallBack clickCallBack, boolean isApkFileExist) {
                        // The library dialog is shown with an empty click callback, so any
                        // response to the user's choice is left to UpdateAppManager itself.
                        updateAppManager.showDialogFragment(new ClickCallBack() {
                            @Override
                            public void callBack(com.vector.update_app.UpdateAppBean updateAppBean, String filePath) {
                            }
                        }, true);

                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {

                    }
                });
    }

}
