/*
 * Runs login bootstrap and avatar upload. initShanYanData tries a silent login with the stored
 * token and falls back to the one-key login SDK's phone-info request when there is no token or the
 * token login fails. upLoadImg uploads a file, writes the returned file id into the stored user as
 * its avatar, and calls updateUser to send it to the server. It then saves the user locally,
 * broadcasts it on RxBus and deletes the local file.
 */
package com.galletec.club.module_main.viewmodel;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.LoginRequestBean;
import com.galletec.club.module_base.http.bean.resouse.LoginType;
import com.galletec.club.module_base.http.bean.resouse.UpFileEntity;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_main.data.MainRepository;
import com.galletec.club.module_home.data.UserLoginRepository;

import io.reactivex.functions.Consumer;

import java.io.File;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class MainViewModel extends GlobeBaseViewModel<UserLoginRepository> {

    public MainViewModel(Application application) {
        // The repository is null here, which does not matter because all requests go through
        // MainRepository and BaseRepository singletons.
        this(application, null);
    }
    public MainViewModel(Application application, UserLoginRepository repository) {
        super(application, repository);
    }

    public void initShanYanData() {
      String token =  AppUtil.getToken(Utils.getContext());
      // There are three outcomes. With no token it falls back to the phone-info request. With a
      // token and a passing network check it logs in by token. With a token but a failing network
      // check it does nothing.
      if (StringUtils.isEmpty(token))
          shanYanInit();
      else  if (NetworkUtil.getNetState(Utils.getContext())== NetworkUtil.NET_CNNT_BAIDU_OK) {
          String registrationID = JPushInterface.getRegistrationID(Utils.getContext());
          // The request carries the push registration ID and LoginType.TOKEN; the token is set
          // afterwards.
          LoginRequestBean  requestBean =new LoginRequestBean("android", registrationID, LoginType.TOKEN);
          requestBean.setToken(token);
          MainRepository.getInstance(this).loginByToken(new Builder()
                  .entityToBody(requestBean)).subscribe(new Consumer<UserBean>() {
              @Override
              public void accept(UserBean userBean) {
                  // A null user means the token login failed and the code falls back to the
                  // phone-info request; a request error falls back the same way.
                  if (userBean==null)//本地token登陆失败，再尝试切换手机登陆
                      shanYanInit();
                  Log.i("****","###");
              }
          }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                  shanYanInit();
              }
          });
      }

    }

    public void shanYanInit(){
        // The SDK result is only logged and the status code is ignored.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.i("*******",result);
            }
        });
    }
    public void upLoadImg(final File file) {
        // The token is appended as a query parameter, and no network check is made before
        // uploading.
        BaseRepository.getInstance(this).uploadFile("https://api.club.example/eip/global/file/upload?token="+AppUtil.getToken(Utils.getContext()),file).subscribe(new Consumer<UpFileEntity>() {
            @Override
            public void accept(UpFileEntity result) {
                //上传成功
                String fileId = result.getData().getFileId();
                Log.i("**", fileId);
                UserBean user = AppUtil.getUser(Utils.getContext());
                if (user!=null){
                    // The avatar is set to the file id. The local save and RxBus post below do not
                    // wait for updateUser's result, so the local avatar changes even if the server
                    // update fails.
                    user.setAvatar(fileId);
                    updateUser(user);
                    //保存到本地
                    DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.USER_INFO,user);
                    //发送用户更新消息
                    RxBus.getDefault().post(user);
                }
                //删除本地文件

                AppUtil.delete(file.getAbsolutePath());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                ToastUtils.showShort("上传失败");
            }
        });
    }

    public void updateUser(UserBean user) {
        // Only id and avatar are sent. The outcome is reported only by a toast, and the user
        // object is not changed here.
        BaseRepository.getInstance(this).update(new Builder().createMap().putTomap("id",user.getId())
        .putTomap("avatar",user.getAvatar()).mapFinishToBody()).subscribe(new Consumer<ResultBean>() {
            @Override
            public void accept(ResultBean developerBeanResultBean) {
                ToastUtils.showShort("头像上传成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort("头像上传失败");
            }
        });

    }

}
