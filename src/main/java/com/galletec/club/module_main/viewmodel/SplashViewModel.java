/*
 * Drives the splash screen. initData emits the cached guide material at once, then refreshes it
 * from the server, and getAppVersion sends an update check. defaultMaterialBean links the cache
 * read to the network callback, so a server result replaces the view only when no cache existed.
 * The newest result is always saved for the next launch. getUserInfoById and shanYanInit only log
 * their results.
 */
package com.galletec.club.module_main.viewmodel;

import android.app.Application;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.UpdateAppBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_main.data.MainRepository;
import com.galletec.club.module_home.data.UserLoginRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class SplashViewModel extends GlobeBaseViewModel<UserLoginRepository> {

    /**
     * This event may carry null, which means there is no guide material to show.
     */
    public SingleLiveEvent<MaterialBean> materialBeanSingleLiveEvent;

    public SplashViewModel(Application application) {
        this(application,null);
    }

    public SplashViewModel(Application application, UserLoginRepository repository) {
        super(application,repository);
        materialBeanSingleLiveEvent=new SingleLiveEvent<>();
    }


    public void  initDatas(){

        // The returned token is discarded.
        AppUtil.getToken(Utils.getContext());
            initData();//获取引导页信息

        getAppVersion();

    }

    /**
     * 程序更新检测
     */
    public void getAppVersion() {
        // The request is sent only when the network check passes, and both callbacks ignore their
        // results.
        if(NetworkUtil.getNetState(Utils.getContext())== NetworkUtil.NET_CNNT_BAIDU_OK) {
            BaseRepository.getInstance(this).getLast(new Builder().createMap()
            .putTomap("app","junkeclub")
            .putTomap("type","android")
            .mapFinishToBody()).subscribe(new Consumer<UpdateAppBean>() {
                @Override
                public void accept(UpdateAppBean updateAppBean) {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }

    }

    /**
     * 根据用户ID获取最新用户信息
     */
    public void getUserInfoById() {

        UserBean user = AppUtil.getUser(Utils.getContext());
        // Needs a stored user with a non-empty id; otherwise nothing is requested.
        if (user!=null&&!StringUtils.isEmpty(user.getId())){
            MainRepository.getInstance(this).getUserInfoById(new Builder().createMap().putTomap("id",user.getId()).putTomap("platform","android").mapFinishToBody()).subscribe(new Consumer<UserBean>() {
                @Override
                public void accept(UserBean userBean) {
                      Log.i("****","111");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.i("****",String.valueOf(throwable.getMessage()));
                }
            });
        }
    }

    public void shanYanInit(){
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.i("*******",result);
            }
        });
    }

    /**
     * Set by initData from the cache and read in its network callback to decide whether to emit.
     */
    public  MaterialBean defaultMaterialBean=null;

    public void initData(){
        //获取引导页素材
        defaultMaterialBean = (MaterialBean) DataHelper.getDeviceData(Utils.getContext(), Api.PHConstant.GUIDE_INFO);
        // Showing the cached material first means the splash need not wait for the network.
        if (defaultMaterialBean!=null){
            materialBeanSingleLiveEvent.setValue(defaultMaterialBean);
        }

        // When the network check fails, only the cached material, if any, has been emitted.
        if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK)
            return;
        MainRepository.getInstance(this).guideImg(new Builder().createMap().putTomap("materialCode","guide-img").mapFinishToBody()).subscribe(new Consumer<List<MaterialBean>>() {
            @Override
            public void accept(List<MaterialBean> materialList) {

                if (materialList!=null&&!materialList.isEmpty()){
                    // With cached A and server B, A stays on screen and B is saved for the next
                    // launch. With no cache, B is shown now.
                    if (defaultMaterialBean==null)
                    materialBeanSingleLiveEvent.setValue(materialList.get(0));
                    DataHelper.saveDeviceData(Utils.getContext(),Api.PHConstant.GUIDE_INFO,materialList.get(0));
                }else {
                    // An empty or null list clears the cache and emits null, even if cached
                    // material was already shown.
                    DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.GUIDE_INFO,null);
                    materialBeanSingleLiveEvent.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // call() emits a null value, matching the empty-list case, and the cache is also
                // cleared, so the next launch starts with no guide material.
                materialBeanSingleLiveEvent.call();
                DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.GUIDE_INFO,null);
            }
        });
    }
}
