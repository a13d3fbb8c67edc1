/*
 * Backs a web page screen with three independent actions. redirectUrl resolves a URL through the
 * repository and pushes the result into the uc event for the view. share parses a JSON payload
 * into a ShareBean and opens a share popup; the popup's choice either copies text or is handed to
 * AppUtil.JpushShare. exitLogin asks the server to end the session and, only on success, wipes
 * stored credentials and broadcasts an empty user. The only shared state is uc, which every
 * constructor path creates.
 */
package com.galletec.club.module_main.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.ShareBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.cusinterface.CommonDialogCallBack;
import com.galletec.club.module_home.data.UserLoginRepository;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class CusWebViewModel extends GlobeBaseViewModel {
    /**
     * Holds the events the view observes; the one-argument constructor delegates to the
     * two-argument one, so uc is never null after construction.
     */
    public UIChangeObservable uc;

    public CusWebViewModel(Application application, UserLoginRepository repository) {
        super(application, repository);
        uc = new UIChangeObservable();
    }

    public CusWebViewModel(Application application) {
        // Passes a null repository, which is harmless here because every method uses
        // BaseRepository.getInstance(this) instead.
        this(application, null);
    }

    public class UIChangeObservable {
        /**
         * A SingleLiveEvent delivers each resolved URL to observers once instead of replaying it.
         */
        public SingleLiveEvent<String> newUrl = new SingleLiveEvent<>();
    }

    public void redirectUrl(String url) {
        // Subscribing starts the request. On failure only a toast is shown and newUrl keeps its
        // previous value.
        BaseRepository.getInstance(this).redirectUrl(url).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                uc.newUrl.setValue(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort("获取跳转地址错误");
            }
        });
    }

    public void share(final String fromJson){
        Gson gson=new Gson();
        Type type=new TypeToken<ShareBean>(){}.getType();
        // A null payload makes Gson return null, and the method then returns without opening a
        // popup.
        final ShareBean shareBean= gson.fromJson(fromJson, type);
        if (shareBean==null){
            return;
        }
        // An image value that does not start with "http" is treated as inline image data rather
        // than a link. It is turned into a bitmap stored on the bean, while links are passed on
        // unchanged.
        if (shareBean.getImgUrl()!=null&&!shareBean.getImgUrl().startsWith("http")){
            shareBean.setTemBitmap(AppUtil.strToBitmap(shareBean.getImgUrl()));
        }
        PopupWindowUtils.Share(AppManager.getAppManager().currentActivity(),false, new CommonDialogCallBack() {
            @Override
            public void callback(int o) {

                // Code 2 means copy, with a fallback order of path, then desc, then title. For
                // example, with an empty path and desc "abc", "abc" is copied.
                if (o==2){
                    if (shareBean.getPath()!=null&&!TextUtils.isEmpty(shareBean.getPath())){
                        AppUtil.copyText(shareBean.getPath());
                    }else
                    AppUtil.copyText(shareBean.getDesc()!=null&&!TextUtils.isEmpty(shareBean.getDesc())?shareBean.getDesc():shareBean.getTitle());
                    ToastUtils.showShort("复制成功");
                }else {
                    // Code 1 with shareType 5 is refused with a toast; every other code goes to
                    // the share helper.
                    if (o==1&&shareBean.getShareType()==5){
                        ToastUtils.showShort("暂不支持");
                        return;
                    }
                        // Any exception from the share helper is caught, so a malformed payload
                        // ends in a toast instead of escaping the popup callback.
                        try {
                            AppUtil.JpushShare(CusWebViewModel.this,o,shareBean);
                        }catch (Exception e){
                            ToastUtils.showShort("分享失败，参数异常");
                            e.printStackTrace();
                        }

                }


            }
        });
    }

    public void exitLogin(){
        // The stored token is sent as a map body. If the result is unsuccessful or the call fails,
        // nothing local is cleared and the error is only logged.
        BaseRepository.getInstance(this).loginOut(new Builder().createMap()
                .putTomap("token", AppUtil.getToken(Utils.getContext()))
                .mapFinishToBody())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean developerBeanResultBean) throws Exception {
                        if (developerBeanResultBean!=null&&developerBeanResultBean.isSucceed()){
                            //服务器清除登陆状态成功，本地清除用户信息，token,mallToken,otherInfo
                            DataHelper.removeSF(Utils.getContext(), Api.PHConstant.TOKEN);
                            DataHelper.removeSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN);
                            // This key is the value returned by AppUtil.getPhone, not a fixed
                            // constant.
                            DataHelper.removeSF(Utils.getContext(), AppUtil.getPhone(Utils.getContext()));
                            DataHelper.removeSF(Utils.getContext(), Api.PHConstant.USER_INFO);
                            //发送用户清除刷新通知
                            RxBus.getDefault().post(new UserBean());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****",String.valueOf(throwable.getMessage()));
                    }
                });

    }
}
