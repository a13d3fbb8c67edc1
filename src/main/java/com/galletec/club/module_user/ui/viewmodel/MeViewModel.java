/*
 * Backs the personal profile page: bindable fields hold the masked user ID, points, coupon,
 * commission and customer counts, and five bindable lists hold menu items built from server
 * material content. The constructor calls refershUser(true), which reloads the material lists
 * through initPageData, then either shows the logged-out state or re-queries the user by token and
 * hands the result to userIsLogin. userIsLogin fills the count fields and starts getMemberInfo,
 * whose result reaches setMemberPoint. Most click commands follow the same chain: a network check,
 * a tracking event, the inherited isLogin(false) gate, then openPage or router navigation.
 * View-side reactions are published through the SingleLiveEvents in uc.
 */
package com.galletec.club.module_user.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.AgentDataBean;
import com.galletec.club.module_base.http.bean.resouse.LoginRequestBean;
import com.galletec.club.module_base.http.bean.resouse.LoginType;
import com.galletec.club.module_base.http.bean.resouse.MemberInfo;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.json.JSONException;

public class MeViewModel extends GlobeBaseViewModel {
    public ObservableInt loginBtnVisible = new ObservableInt();
    public ObservableField<String> userInfoObservable = new ObservableField<>();
    public ObservableField<Boolean> isLogin = new ObservableField<>(false);
    /**
     * Privacy toggle for the wallet figures. It starts as true, is restored from preferences when
     * a user is logged in, and is forced back to true on logout or when a logged-out user taps it.
     */
    public ObservableField<Boolean> isEye = new ObservableField<>(true);
    public ObservableField<String> defaultEye = new ObservableField<>("****");
    /**
     * Count fields are strings so that capped values such as "10w+" can replace the number. Each
     * starts at "0" until a logged-in refresh fills it.
     */
    public ObservableField<String> me_integral = new ObservableField<>("0");
    public ObservableField<String> me_card = new ObservableField<>("0");
    public ObservableField<String> me_commission = new ObservableField<>("0");
    public ObservableField<String> me_cutomer = new ObservableField<>("0");
    public ObservableField<String> memberLeve = new ObservableField<>("");
    /**
     * Masked account text built in userIsLogin, for example account "13812345678" becomes
     * "ID:138****5678". It is empty while logged out.
     */
    public ObservableField<String> userId= new ObservableField<>("");
    public ObservableField<UserBean> userBean = new ObservableField<>();
    /**
     * Event holder that the view observes. It is created per view model because UIChangeObservable
     * is an inner, non-static class.
     */
    public UIChangeObservable uc=new UIChangeObservable();
    private Disposable subscribe;

    /**
     * Each menu list is paired with an ItemBinding that binds every MeHouseManageViewModel to the
     * BR.viewModel variable of its own row layout. All five lists are filled only by dataInit.
     */
    public ObservableList<MeHouseManageViewModel> houseManagerList=new ObservableArrayList<>();
    public ItemBinding<MeHouseManageViewModel> itemHouseBinding=ItemBinding.of(BR.viewModel, R.layout.me_house_menu);

    public ObservableList<MeHouseManageViewModel> storeList=new ObservableArrayList<>();
    public ItemBinding<MeHouseManageViewModel> itemStoreBinding=ItemBinding.of(BR.viewModel, R.layout.me_story_menu);

    /**
     * Holds at most two entries, because dataInit stops adding once the list reaches size 2.
     */
    public ObservableList<MeHouseManageViewModel> bannerList=new ObservableArrayList<>();
    public ItemBinding<MeHouseManageViewModel> itemBannerBinding=ItemBinding.of(BR.viewModel, R.layout.me_middle_img);

    public ObservableList<MeHouseManageViewModel> toolList=new ObservableArrayList<>();
    public ItemBinding<MeHouseManageViewModel> itemToolBinding=ItemBinding.of(BR.viewModel, R.layout.me_tool_menu);

    public ObservableList<MeHouseManageViewModel> linkUsist=new ObservableArrayList<>();
    public ItemBinding<MeHouseManageViewModel> itemLinkUsBinding=ItemBinding.of(BR.viewModel, R.layout.me_linkus);


    //进入设置监听事件
    public BindingCommand gotoSeting = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Offline clicks get a toast and stop here. In this command the login gate runs before
            // tracking, so clicks by logged-out users are not recorded, while me_jifen and similar
            // commands track first and gate afterwards.
            if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                ToastUtils.showShort("请保持网络畅通...");
                return;
            }
            if(!isLogin(false)){
                return;
            }
            try {
                // The tracking payload is built with chained put calls that declare JSONException.
                // A failure only prints the stack, and navigation still proceeds.
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","个人信息").put("positonName_var","编辑"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            openPage("https://portal.example/native/#"+Api.LocationPath.ME_SETGING,"资料设置","webViewOpenUrl","我的页面","资料设置");

        }
    });

    //是否隐藏信息命令
    public BindingCommand clickIsEye = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // No network check is done here. A logged-out tap resets the mask to hidden without
            // persisting it, so the stored preference is kept for the next login.
            if(!isLogin(false)){
                isEye.set(true);
                return;
            }
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","我的钱包").put("positonName_var","隐私信息显隐控制"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            isEye.set(!isEye.get());
            // Persisting under ME_ISEYE lets userIsLogin restore the same visibility after the
            // next refresh.
            DataHelper.setBooleanSF(Utils.getContext(), Api.PHConstant.ME_ISEYE,isEye.get());
        }
    });

    //进入登录监听事件
    public BindingCommand startLoginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike the other commands, an offline tap returns without a toast. Otherwise only
            // the side effect of isLogin(false) is wanted, and its result is ignored.
            if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                return ;
            }
            isLogin(false);
        }
    });

    //退出登录监听事件
    public BindingCommand outLoginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the stored "user_info" entry is blanked. The observable fields and uc events
            // are untouched, so the page keeps showing the user until refershUser runs again.
            SPUtils.getInstance().put("user_info","");
        }
    });


    //积分明细命令
    public BindingCommand me_jifen = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                ToastUtils.showShort("请保持网络畅通...");
                return;
            }
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","我的钱包").put("positonName_var","积分"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!isLogin(false)){
                return;
            }
            // The identity check chooses the destination: users with an identity record open the
            // points detail under the Api.h5_for_native base, and others are sent to the identity
            // verification page instead.
            if(AppUtil.isHaveIDCar(Utils.getContext())){
                openPage(Api.h5_for_native+Api.LocationPath.ME_JIFEN,"积分明细","webViewOpenUrl","我的页面","积分明细");
            }else{
                openPage("https://portal.example/native/#"+Api.LocationPath.ME_VERIFYIDENTITY,"修改身份","webViewOpenUrl","我的页面","修改身份");
            }
        }
    });

    //卡卷命令
    public BindingCommand me_KAJUAN_LIST = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                ToastUtils.showShort("请保持网络畅通...");
                return;
            }
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","我的钱包").put("positonName_var","卡券"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!isLogin(false)){
                return;
            }
            openPage("https://portal.example/native/#"+Api.LocationPath.ME_KAJUAN_LIST,"礼品卡券","webViewOpenUrl","我的页面","礼品卡券");
        }
    });

    //佣金命令
    public BindingCommand me_yongjin = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                ToastUtils.showShort("请保持网络畅通...");
                return;
            }
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","我的钱包").put("positonName_var","佣金"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!isLogin(false)){
                return;
            }
            openPage("https://portal.example/native/#"+Api.LocationPath.ME_YONGJI,"佣金","webViewOpenUrl","我的页面","佣金");
        }
    });

    //我的客户命令
    public BindingCommand me_custom = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                ToastUtils.showShort("请保持网络畅通...");
                return;
            }
            if(!isLogin(false)){
                return;
            }
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","我的钱包").put("positonName_var","客户"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            openPage("https://portal.example/native/#"+Api.LocationPath.ME_CUSTOM,"我的客户","webViewOpenUrl","我的页面","我的客户");

        }
    });

    //修改身份
    public BindingCommand me_VERIFYIDENTITY = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                ToastUtils.showShort("请保持网络畅通...");
                return;
            }
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","个人信息").put("positonName_var","验证身份"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!isLogin(false)){
                return;
            }
            openPage("https://portal.example/native/#"+Api.LocationPath.ME_VERIFYIDENTITY,"修改身份","webViewOpenUrl","我的页面","修改身份");
        }
    });

    public BindingCommand me_setting= new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This command has no network or login gate, so system settings open for every user,
            // and the route is native rather than a web page.
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","个人信息").put("positonName_var","系统设置"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ARouterUtil.getInstance().nationTo("/user/Setting");
        }
    });

    public BindingCommand updateHead= new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                ToastUtils.showShort("请保持网络畅通...");
                return;
            }
            try {
                track("ownerPageClick",getComJSONObjec().put("entryType_vara","个人信息").put("positonName_var","头像设置"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(!isLogin(false)){
                return;
            }
            // Instead of opening a page, the avatar change is signalled to the view through
            // uc.updateHead, and only after the network and login gates pass.
            uc.updateHead.call();
        }
    });

    public BindingCommand userNameClick= new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
                return;
            }
            if(!isLogin(false)){

            }
        }
    });

    public MeViewModel(Application application){
        super(application);
        // Loading starts as soon as the view model is built, including the material lists, because
        // the argument is true.
        refershUser(true);
}

    /**
     * refershHess controls only whether the material lists are reloaded. The login state is read
     * once up front and captured by the callbacks below. When the user is logged out or offline,
     * the page is filled from local data and no token request is made.
     */
    public void refershUser(boolean refershHess){
        boolean temIsLogin=AppUtil.isLogin(Utils.getContext());
        if(refershHess){
            initPageData();
        }

        if(!temIsLogin){
            userIsLogin(temIsLogin,null);
            return ;
        }

        if(NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
            userIsLogin(temIsLogin,null);
            return;
        }

        //通过token重新查询用户信息
        LoginRequestBean requestBean=new LoginRequestBean("android", JPushInterface.getRegistrationID(Utils.getContext()),LoginType.TOKEN);
        // The token request carries the platform "android", the push registration ID and
        // LoginType.TOKEN, plus the locally stored token.
        requestBean.setToken(AppUtil.getToken(Utils.getContext()));
        BaseRepository.getInstance(this)
                .loginByToken(new GlobeBaseViewModel.Builder().entityToBody(requestBean))
                .subscribe(new Consumer<UserBean>(){

                    @Override
                    public void accept(UserBean resultBean) {
                        // The fresh user is applied after a 200 ms delay. new Handler() binds to
                        // the looper of the thread running accept, so that thread needs one. The
                        // captured login flag is reused rather than read again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                userIsLogin(temIsLogin,resultBean);
                            }
                        }, 200);
                    }}, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // When the token login fails, the page falls back to the locally stored
                        // user through userIsLogin, or shows the logged-out state when the failure
                        // cleared the session.
                        userIsLogin(temIsLogin&&AppUtil.isLogin(Utils.getContext()),null);
                    }
                });
    }

    /**
     * Call this with temIsLogin true and a null user to render the locally stored user, or with
     * false to clear the page. The order of the steps below matters: uc.user is published before
     * uc.userLogin.
     */
    public void userIsLogin(boolean temIsLogin,UserBean userBeanTem){
        if(temIsLogin){
            if(userBeanTem==null){
                userBeanTem=AppUtil.getUser(Utils.getContext());
            }
            if(userBeanTem!=null){
                // Both substrings require an account of at least four characters. The first three
                // and the last four characters are kept around a fixed "****".
                userId.set("ID:"+userBeanTem.getAccount().substring(0,3)+"****"+userBeanTem.getAccount().substring(userBeanTem.getAccount().length()-4,userBeanTem.getAccount().length()));
            }

            userBean.set(userBeanTem);
            uc.user.setValue(userBeanTem);

            // A logged-in state always has a stored user, but any link in the additional-properties
            // chain being null throws a NullPointerException.
            me_card.set(String.valueOf(userBeanTem.getAdditionalProperties().getUserInfo().getQueryMyAwardCount().getTotal()));
            // The sum is truncated by intValue and capped with a strict less-than. For example,
            // 123.9 shows "123", and 99999 or more shows "10w+".
            me_commission.set(userBeanTem.getAdditionalProperties().getUserInfo().getSumAgentMoney().getSumDecimal().intValue()<99999?String.valueOf(userBeanTem.getAdditionalProperties().getUserInfo().getSumAgentMoney().getSumDecimal().intValue()):"10w+");
            me_cutomer.set(""+userBeanTem.getAdditionalProperties().getUserInfo().getReportCount());
            // Points are fetched asynchronously, so me_integral updates after this method returns,
            // through setMemberPoint.
            getMemberInfo();
            isEye.set(DataHelper.getBooleanSF(Utils.getContext(), Api.PHConstant.ME_ISEYE));
        }else{
            // Logging out clears the identity fields and the user and member events. The count
            // fields keep their previous values.
            userId.set("");
            isEye.set(true);
            userBean.set(null);
            uc.user.setValue(null);
            uc.memberInfo.setValue(null);
        }
        // The login flags are set last, after the user fields and events above have been updated.
        uc.userLogin.setValue(temIsLogin);
        isLogin.set(temIsLogin);
    }


    //查询卡卷个数
    public void queryMyAward(){
        // A page size of "1" is enough because only the returned Integer, the total card count, is
        // used. A null count leaves me_card unchanged.
        BaseRepository.getInstance(this)
                .queryMyAward(new GlobeBaseViewModel.Builder().createMap()
                        .putTomap("pageSize","1").mapFinishToBody())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if(integer!=null){
                            me_card.set(""+integer);
                        }
                    }
                });
    }

    //查询佣金
    public void agentData(){
        // userBean must already be set by userIsLogin, because its id is read when the request is
        // built. A failure is only logged.
        if(NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
            return;
        }
        BaseRepository.getInstance(this)
                .agentData(new GlobeBaseViewModel.Builder().createMap()
                        .putTomap("agentId", userBean.get().getId()).mapFinishToBody())
                .subscribe(new Consumer<AgentDataBean>() {
                    @Override
                    public void accept(AgentDataBean agentDataBean) throws Exception {
                        if(agentDataBean!=null){
                            // The commission is written as a raw truncated integer here, without
                            // the "10w+" cap that userIsLogin applies.
                            me_commission.set(String.valueOf(agentDataBean.getSumDecimal().intValue()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****",String.valueOf(throwable.getMessage()));
                    }
                });
    }

    //查询我的客户数量
    public void queryMyCustomer(){
        if(NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
            return;
        }
        // Like agentData, this requires userBean to be set and returns silently when offline. A
        // null response string keeps the old count.
        BaseRepository.getInstance(this)
                .queryMyCustomer(new GlobeBaseViewModel.Builder().createMap()
                        .putTomap("agentId", userBean.get().getId()).mapFinishToBody())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if(s!=null){
                            me_cutomer.set(s);
                        }
                    }
                });

    }

    public void setMemberPoint(MemberInfo info) {
        // A null info is ignored entirely, so uc.memberInfo keeps its previous value.
        if(info!=null){
            //1.判断会员类型，并解析名称
            if(!StringUtils.isEmpty(info.getMemberLeaveName())&&info.getMemberLeaveName().indexOf("★")>0){
                if(info.getMemberLeaveName().contains("俊客")){
                     info.setMemberLeave(String.valueOf(info.getMemberLeaveName().replace("俊客","").length()));
                }else{
                     info.setMemberLeave(String.valueOf(info.getMemberLeaveName().length()));
                }
            }else{
                if(info.getMemberLeave() instanceof String ){
                    if(info.getMemberLeave().contains("预备")){
                       info.setMemberLeave(info.getMemberLeave());
                    }else{
                        info.setMemberLeave(info.getMemberLeave());
                    }
                }else{
                    info.setMemberLeave(info.getMemberLeave());
                }
            }
            //积分展示
            try {
                // Empty points show "0", values above 99999 show "10w+", and other values show as
                // given. For example, "120000" shows "10w+" and "500" shows "500". Unparsable text
                // such as "12.5", or values beyond the int range, fall to the catch and are shown
                // raw.
                me_integral.set(StringUtils.isEmpty(info.getMemberPoints())?"0":Integer.parseInt(info.getMemberPoints())>99999?"10w+":info.getMemberPoints());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                me_integral.set(info.getMemberPoints());
            }
            // The adjusted info, with its derived level, is published for the view after the
            // points field is set.
            uc.memberInfo.setValue(info);
    }
}
    public void getMemberInfo(){
        // Offline calls return silently, and request errors are only logged, so the member level
        // and points keep their old values.
        if(NetworkUtil.getNetState(Utils.getContext())!=NetworkUtil.NET_CNNT_BAIDU_OK){
            return;
        }
        BaseRepository.getInstance(this)
                .memberInfo(Api.PHConstant.ME_MEMBER)
                .subscribe(new Consumer<MemberInfo>() {
                    @Override
                    public void accept(MemberInfo info) {
                        setMemberPoint(info);
                    }}, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i("*****",String.valueOf(e.getMessage()));
                    }
                });
    }

    public void initPageData(){
        // All five material keys are sent with empty values in a single request to the
        // ME_MATERRACONTENTS content endpoint.
        BaseRepository.getInstance(this)
                .materialContents(new GlobeBaseViewModel.Builder().createMap().putTomap("me_tools","")
                                .putTomap("me_houseManage","").putTomap("me_yanxuanMall","").putTomap("me_yanxuanActivity","")
                                .putTomap("me_contactUs","")
                                .mapFinishToBody()
                        ,Api.PHConstant.ME_MATERRACONTENTS)
                .subscribe(new Consumer<ResultBeanNew>() {
                    @Override
                    public void accept(ResultBeanNew rbn) {
                        if(rbn!=null){
                            // Every list is cleared before rebuilding so that repeated refreshes
                            // do not duplicate items. A null result, or an error, leaves the
                            // previous lists in place.
                            houseManagerList.clear();
                            storeList.clear();
                            bannerList.clear();
                            toolList.clear();
                            linkUsist.clear();
                            dataInit(rbn.getMe_tools(),"me_tools");
                            dataInit(rbn.getMe_houseManage(),"me_houseManage");
                            dataInit(rbn.getMe_yanxuanMall(),"me_yanxuanMall");
                            dataInit(rbn.getMe_yanxuanActivity(),"me_yanxuanActivity");
                            dataInit(rbn.getMe_contactUs(),"me_contactUs");
                        }
                    }}, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i("*****",String.valueOf(e.getMessage()));
                    }
                });
    }



    /**
     * The type string selects the target list, and an unknown type adds nothing, as does a null or
     * empty list. Each item receives this view model and "ownerPageClick" as its tracking event
     * name.
     */
    public void dataInit(List<MaterialBean> list,String type){
        if(list!=null&&!list.isEmpty()){
            for (MaterialBean materialBean:list) {
               if("me_tools".equals(type)){
                    toolList.add(new MeHouseManageViewModel(MeViewModel.this,materialBean,"ownerPageClick"));
                }
               else if("me_houseManage".equals(type)){
                    houseManagerList.add(new MeHouseManageViewModel(MeViewModel.this,materialBean,"ownerPageClick"));
                }
               else if("me_yanxuanMall".equals(type)){
                    storeList.add(new MeHouseManageViewModel(MeViewModel.this,materialBean,"ownerPageClick"));
                }
               else if("me_yanxuanActivity".equals(type)){
                  // Because bannerList is cleared before this call, only the first two activity
                  // materials are kept.
                  if(bannerList.size()<2){
                      bannerList.add(new MeHouseManageViewModel(MeViewModel.this,materialBean,"ownerPageClick"));
                   }
                }
               else if("me_contactUs".equals(type)){
                   linkUsist.add(new MeHouseManageViewModel(MeViewModel.this,materialBean,"ownerPageClick"));
                }
            }
        }

    }

    /**
     * Events for the view are held in SingleLiveEvent fields. user, userLogin and memberInfo are
     * set from userIsLogin and setMemberPoint, and updateHead is fired by the avatar command.
     */
    public class  UIChangeObservable {
        public SingleLiveEvent<UserBean> user = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> userLogin = new SingleLiveEvent<>();
        public SingleLiveEvent<MemberInfo> memberInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> updateHead = new SingleLiveEvent<>();
}}
