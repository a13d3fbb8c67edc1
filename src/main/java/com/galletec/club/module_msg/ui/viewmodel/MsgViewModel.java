/*
 * Gives the message screen three actions. share parses a JSON string into a ShareBean and shows a
 * share popup. openUrlForSystem sends a link out as an ACTION_VIEW intent. exitLogin asks the
 * server to log out and, on success, clears the stored session and posts an empty UserBean on
 * RxBus. share and openUrlForSystem both work on the activity that AppManager reports as current,
 * not on one held by the view model.
 */
package com.galletec.club.module_msg.ui.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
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

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class MsgViewModel extends GlobeBaseViewModel {

    public MsgViewModel(Application application) {
        super(application);
    }

    public void share(String share){
        // Gson maps the share string onto ShareBean, so it must be JSON of that shape. The bean is
        // captured by the popup callback and read only once the user picks an option.
        ShareBean shareBean = new Gson().fromJson(share, new TypeToken<ShareBean>() {}.getType());
        PopupWindowUtils.Share(AppManager.getAppManager().currentActivity(), false, new CommonDialogCallBack() {
            @Override
            public void callback(int type) {
                // Type 2 copies text: a non-empty path wins, then a non-empty description, then
                // the title. So path "" with a null description copies the title. Every other type
                // goes to AppUtil.JpushShare with this view model.
                if(type==2){//复制
                    if(shareBean.getPath()!=null&&!TextUtils.isEmpty(shareBean.getPath())){
                        AppUtil.copyText(shareBean.getPath());
                    }else{
                        String text=shareBean.getDesc()!=null&&!TextUtils.isEmpty(shareBean.getDesc())?shareBean.getDesc():shareBean.getTitle();
                        AppUtil.copyText(text);
                    }
                    ToastUtils.showShort("复制成功");
                }else{
                    AppUtil.JpushShare(MsgViewModel.this,type,shareBean);
                }

            }
        });

    }

    /**用系统浏览器*/
    @Override
    public void openUrlForSystem(String linkUrl) {
        // Any exception from parsing the link or starting the activity is caught and only printed,
        // so the screen stays as it was.
        try {
            Uri uri =  Uri.parse(linkUrl);
            Intent intent = new  Intent(Intent.ACTION_VIEW,uri);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    public void exitLogin() {
        BaseRepository.getInstance(this)
                .loginOut(new Builder().createMap()
                        .putTomap("token", AppUtil.getToken(Utils.getContext())).mapFinishToBody())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean bean) throws Exception {
                        // Stored values are removed only on a successful result. A failed result
                        // or an error keeps the token and user info, and errors are only logged.
                        if(bean!=null&&bean.isSucceed()){
                            DataHelper.removeSF(Utils.getContext(), Api.PHConstant.TOKEN);
                            DataHelper.removeSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN);
                            // This entry's key is the phone number itself rather than a constant.
                            DataHelper.removeSF(Utils.getContext(), AppUtil.getPhone(Utils.getContext()));
                            DataHelper.removeSF(Utils.getContext(),Api.PHConstant.USER_INFO);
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
