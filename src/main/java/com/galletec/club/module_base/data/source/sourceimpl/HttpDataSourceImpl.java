/*
 * Builds one shared RxJava 2 chain per UserService call, for a single process-wide instance. Every
 * method applies the RxUtils scheduler and exception transformers and hands each subscription's
 * Disposable to the bound BaseViewModel. Most methods then unwrap the response envelope: getData
 * for ResultBean, getContext for ResultBaseBeanProduct. Some payloads are also passed to
 * DataHelper.saveDeviceData under a caller key, a constant, or a key built from phone and area
 * code, and loginByToken also stores both tokens and posts the user on RxBus. Methods that show a
 * progress dialog open it on subscribe and close it in doFinally through the shared baseViewModel
 * field, which getInstance can rebind at any time.
 */
package com.galletec.club.module_base.data.source.sourceimpl;

import android.util.Log;

import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.source.HttpDataSource;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.AgentDataBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.http.bean.resouse.CouponInfoBean;
import com.galletec.club.module_base.http.bean.resouse.CuponEntity;
import com.galletec.club.module_base.http.bean.resouse.FlashSaleGoodsBean;
import com.galletec.club.module_base.http.bean.resouse.MemberInfo;
import com.galletec.club.module_base.http.bean.resouse.OpenDoorKey;
import com.galletec.club.module_base.http.bean.resouse.ProductAddressBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGitBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGoodsDetailBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductIsCollectBean;
import com.galletec.club.module_base.http.bean.resouse.ProductResutleSearchBean;
import com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBaseBeanProduct;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.bean.resouse.UpFileEntity;
import com.galletec.club.module_base.http.bean.resouse.UpdateAppBean;
import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描 述：完全依赖抽象而不依赖于具体
 * 远程数据(Retrofit + Rxjava 获取服务器数据)网络的数据
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * object. Once destroyInstance clears it, the next getInstance builds a new instance with the
     * service and model passed on that call.
     */
    private static volatile HttpDataSourceImpl INSTANCE;

    /**
     * Source of every request Observable below. It is assigned only in the constructor, so a
     * different service takes effect only after destroyInstance and a new getInstance.
     */
    private UserService apiService;
    /**
     * View model used for subscribe hooks and progress dialogs. Each getInstance call with a
     * non-null model rebinds it to that caller's view model.
     */
    private BaseViewModel baseViewModel = null;

    /**
     * 只初始化一次
     *
     * @param userService 网络服务类
     */
    private HttpDataSourceImpl(UserService userService, BaseViewModel model) {
        // apiService is set only here. Later getInstance calls may rebind baseViewModel.
        apiService = userService;
        baseViewModel = model;
    }

    /**
     * Returns the process-wide instance. The userservice is used only when no instance exists yet.
     * Once built, later calls return the same object and ignore the userservice passed in, but a
     * non-null model replaces the bound view model.
     */
    public static HttpDataSourceImpl getInstance(UserService userservice, BaseViewModel model) {
        // The first check runs without the lock, so calls after construction never contend for the
        // class monitor.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // The second check inside the lock keeps two threads that both saw null from each
                // building and publishing their own instance.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(userservice, model);
                }
            }
        }
        // This runs on every call, outside the lock, so the most recent caller with a non-null
        // model becomes the target of hooks and dialogs for chains built afterwards. Passing null
        // keeps the current binding; on the very first call a null model leaves the field null.
        if (model != null) {
            INSTANCE.baseViewModel = model;
        }
        return INSTANCE;
    }

    /**
     * Only drops the static reference. Chains already built keep using the old instance, because
     * their anonymous classes hold it as their outer object.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Posts body through materialContents and unwraps getData. A non-null payload is saved under
     * the caller's key before it is emitted, so the stored copy and the emitted value are the same
     * object.
     */
    @Override
    public Observable<ResultBeanNew> materialContents(RequestBody body, String key) {

        // The doOnSubscribe argument is read from the field now, while the chain is built, but
        // showDialog and dismissDialog in other methods read the field only when they run. A
        // rebind in between can therefore split hook and dialog across two view models.
        Observable<ResultBeanNew> observable = apiService.materialContents(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                 .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                 })
                .map(new Function<ResultBean<ResultBeanNew>, ResultBeanNew>() {
                    // This map sits after exceptionTransformer, so an exception thrown inside it
                    // reaches the subscriber without passing through that transformer.
                    @Override
                    public ResultBeanNew apply(ResultBean<ResultBeanNew> userBeanBean) throws Exception {

                        // Only the payload leaves this step. The envelope's code and message are
                        // dropped here, so a failed response without data surfaces only as a null
                        // payload.
                        ResultBeanNew response = userBeanBean.getData();
                        // Saving only a non-null payload means a response without data makes no
                        // DataHelper call at all for this key.
                        if(response != null){
                            DataHelper.saveDeviceData(Utils.getContext(), key, response);
                        }

                        return response;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Same shape as materialContents, but it calls guideImg2 and unwraps a list. The list is saved
     * under key only when it has at least one element.
     */
    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(RequestBody body, String key) {
        Observable<List<MaterialBean>> observable = apiService.guideImg2(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<List<MaterialBean>>, List<MaterialBean>>() {
                    @Override
                    public List<MaterialBean> apply(ResultBean<List<MaterialBean>> userBeanBean) throws Exception {

                        List<MaterialBean> response = userBeanBean.getData();
                        // Example: data [] is emitted as [] with no save; data [a, b] is saved
                        // under key and then emitted as [a, b].
                        if(response != null && !response.isEmpty()){
                            DataHelper.saveDeviceData(Utils.getContext(), key, response);
                        }

                        return response;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Takes no request body. The member info from getData is saved under the caller's key when it
     * is non-null, then emitted.
     */
    @Override
    public Observable<MemberInfo> memberInfo(String key) {

        // Only the caller's key decides where the result is stored, so two callers that use
        // different keys keep separate copies of the same member info.
        Observable<MemberInfo> observable = apiService.memberInfo()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                 .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                 })

                .map(new Function<ResultBean<MemberInfo>, MemberInfo>() {
                    @Override
                    public MemberInfo apply(ResultBean<MemberInfo> userBeanBean) throws Exception {

                        MemberInfo response = userBeanBean.getData();
                        if(response != null){
                            DataHelper.saveDeviceData(Utils.getContext(), key, response);
                        }

                        return response;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;


    }

    /**
     * Plain unwrap: posts body and emits getData, with no save and no dialog.
     */
    @Override
    public Observable<AgentDataBean> agentData(RequestBody body) {
        Observable<AgentDataBean> observable = apiService.agentData(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<AgentDataBean>, AgentDataBean>() {
                    @Override
                    public AgentDataBean apply(ResultBean<AgentDataBean> userBeanBean) throws Exception {

                        return userBeanBean.getData();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Emits the String payload of the ResultBean as is. Any parsing of that string is left to the
     * subscriber.
     */
    @Override
    public Observable<String> queryMyCustomer(RequestBody body) {
        Observable<String> observable = apiService.queryMyCustomer(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<String>, String>() {
                    @Override
                    public String apply(ResultBean<String> string) throws Exception {
                        return string.getData();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Unwraps the update info and, when it is non-null, saves it under the fixed
     * Api.PHConstant.app_version_info key instead of a caller key.
     */
    @Override
    public Observable<UpdateAppBean> getLast(RequestBody body) {
        Observable<UpdateAppBean> observable = apiService.getLast(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<UpdateAppBean>, UpdateAppBean>() {
                    @Override
                    public UpdateAppBean apply(ResultBean<UpdateAppBean> userBeanBean) throws Exception {
                        // Because the key is fixed, every caller of getLast shares one stored
                        // entry.
                        UpdateAppBean response = userBeanBean.getData();
                        if(response != null ) {
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.app_version_info, response);
                        }

                        return response;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Has no map step, so the whole ResultBean reaches the subscriber and the subscriber decides
     * success from its fields.
     */
    @Override
    public Observable<ResultBean> loginOut(RequestBody body) {
        Observable<ResultBean> observable = apiService.loginOut(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                 .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Wraps file as one multipart part and sends it with token. A progress dialog is shown on
     * subscribe and dismissed in doFinally.
     */
    @Override
    public Observable<UpFileEntity> uploadFile(String token, File file) {
        // The body is created from the File, so file must be non-null here. OkHttp reads the
        // file's bytes when the request is written, not at this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // "file" is the form field name sent to the server, and file.getName() becomes the
        // filename in the part header.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        // The token goes to the service as a separate argument, apart from the multipart body.
        Observable<UpFileEntity> observable = apiService.uploadFile( token, body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                 .doOnSubscribe(new Consumer<Disposable>() {
                    // This hook runs when the chain is subscribed, so the dialog appears on
                    // whichever view model the field holds at that moment.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Every showDialog in this class is matched by the dismissDialog in the
                        // same chain's doFinally, which runs on completion, error or disposal.
                        baseViewModel.showDialog("头像上传中...");
                    }
                 })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reads the field again at termination. If getInstance rebound the model
                        // during the request, this dismisses on the new model, not on the one that
                        // showed the dialog.
                        baseViewModel.dismissDialog();
                    }
                });

        return observable;

    }

    /**
     * Posts body through update and emits the raw ResultBean with no unwrap or save, leaving the
     * result check to the subscriber.
     */
    @Override
    public Observable<ResultBean> update(RequestBody body) {
        Observable<ResultBean> observable = apiService.update(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;


    }

    /**
     * Posts body through queryMyAward. The service answers with a ResultBean of a CuponEntity
     * list, and the map below turns it into the emitted Integer.
     */
    @Override
    public Observable<Integer> queryMyAward(RequestBody body) {
        Observable<Integer> observable = apiService.queryMyAward(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<List<CuponEntity>>, Integer>() {
                    @Override
                    public Integer apply(ResultBean<List<CuponEntity>> listResultBean) throws Exception {
                        return new Integer(0);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;

    }



    /**
     * Loads the door areas for token. A non-empty list is saved under a key tied to the phone
     * number that AppUtil reports, so each phone keeps its own list.
     */
    @Override
    public Observable<List<AreaOpenDoorBean>> area(String token) {

        Observable<List<AreaOpenDoorBean>> observable = apiService.area(token)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })

                .map(new Function<ResultBean<List<AreaOpenDoorBean>>, List<AreaOpenDoorBean>>() {
                  @Override
                    public List<AreaOpenDoorBean> apply(ResultBean<List<AreaOpenDoorBean>> resultBean) throws Exception {
                        List<AreaOpenDoorBean> response = resultBean.getData();
                        if(response != null && !response.isEmpty()){
                            // The key is the phone string, an underscore, then OPENDOOR_AREA.
                            // Example: phone P gives the key P_ followed by that constant. An
                            // empty list skips this save and is still emitted.
                            DataHelper.saveDeviceData(Utils.getContext(),  AppUtil.getPhone(Utils.getContext())+"_"+Api.PHConstant.OPENDOOR_AREA, response);
                        }

                      return response;

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;


    }

    /**
     * Only token goes to the service. phone and areaCode serve only to build the storage key for
     * the returned door key.
     */
    @Override
    public Observable<OpenDoorKey> openDoorkey(String token, String phone, String areaCode) {

        // The map below turns every response into one OpenDoorKey item, so server-side failures
        // arrive through onNext with a subCode marker rather than through onError.
        Observable<OpenDoorKey> observable = apiService.openDoorkey(token)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Log.i("*****openDoor", "openDoorkey  Impl start");
                    }
                })
                .map(new Function<ResultBean<List<OpenDoorKey>>, OpenDoorKey>() {
                    @Override
                    public OpenDoorKey apply(ResultBean<List<OpenDoorKey>> bean) throws Exception {
                      Log.i("*****openDoor", "openDoorkey  Impl");

                        //subCode 为 -100 时只回传提示信息
                        if(bean.getCode()==0 && bean.getSubCode()== -100){
                            // This case comes before the general code check because code 0 would
                            // otherwise pass on to the data branch. The -100 marker and the server
                            // message are returned, and nothing is saved.
                            OpenDoorKey openDoorKey = new OpenDoorKey();
                            openDoorKey.setSubCode(-100);
                            openDoorKey.setErrMsg(bean.getMsg());
                            return openDoorKey;
                        }

                        // Any code other than 0 or 200 becomes a placeholder key with subCode -200
                        // and the server message. Example: code 500 gives subCode -200; code 200
                        // with subCode -100 passes both checks and reads data.
                        if(bean.getCode() != 0  && bean.getCode() != 200){
                            OpenDoorKey openDoorKey = new OpenDoorKey();
                            openDoorKey.setErrMsg(bean.getMsg());
                            openDoorKey.setSubCode(-200);
                            return openDoorKey;
                        }
                        // Only a successful code reaches this line, so the list read here is the
                        // door keys the server returned.
                        List<OpenDoorKey> response = bean.getData();
                        // Only the first element of the list is saved and emitted; any further
                        // elements are ignored. A null or empty list falls through to the null
                        // return below.
                        if(response != null && !response.isEmpty()) {
                            // The key joins phone, areaCode and OPENDOOR_KEY with underscores.
                            // Example: phone P and area A give P_A_ followed by the constant, so
                            // keys for different phones or areas stay apart.
                            DataHelper.saveDeviceData(Utils.getContext(), phone+"_"+areaCode+"_"+Api.PHConstant.OPENDOOR_KEY, response.get(0));
                            return response.get(0);
                        }
                        return null;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.i("*****openDoor", "openDoorkey  Exception");

                    }
                });

        return observable;

    }

    /**
     * Posts the log body through openDoorLog and emits the raw ResultBean. No dialog is shown and
     * nothing is saved.
     */
    @Override
    public Observable<ResultBean> openDoorLog(RequestBody body) {
        Observable<ResultBean> observable = apiService.openDoorLog(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Product calls take sign as a separate argument and unwrap with getContext on
     * ResultBaseBeanProduct instead of getData. This one also shows a loading dialog while the
     * request is pending.
     */
    @Override
    public Observable<ProductInfoBean> spusIgnorePointGoods(String sign, RequestBody body) {
        Observable<ProductInfoBean> observable = apiService.spusIgnorePointGoods(sign,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                          baseViewModel.showDialog("数据拉取中...");
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductInfoBean>, ProductInfoBean>() {
                    @Override
                    public ProductInfoBean apply(ResultBaseBeanProduct<ProductInfoBean> productInfoBean) throws Exception {
                        // getContext is the payload field of the product envelope; its status
                        // fields are dropped here.
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                         baseViewModel.dismissDialog();
                    }
                });

        return observable;


    }

    /**
     * Same flow as spusIgnorePointGoods, but the payload is a single
     * ProductInfoBean.EsGoodsBean.ContentBean instead of the full product info.
     */
    @Override
    public Observable<ProductInfoBean.EsGoodsBean.ContentBean> queryProductBySkuId(String sign, RequestBody body) {
        Observable<ProductInfoBean.EsGoodsBean.ContentBean> observable = apiService.queryProductBySkuId(sign,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog("数据拉取中...");
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductInfoBean.EsGoodsBean.ContentBean>, ProductInfoBean.EsGoodsBean.ContentBean>() {
                    @Override
                    public ProductInfoBean.EsGoodsBean.ContentBean apply(ResultBaseBeanProduct<ProductInfoBean.EsGoodsBean.ContentBean> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.dismissDialog();
                    }
                });

        return observable;
    }

    /**
     * 查询购物车数量
     * @return
     */
    @Override
    public Observable<Integer> countGoods(String sign) {
        // Emits the cart count from getContext with no dialog, so it can run in the background
        // without covering the screen.
        Observable<Integer> observable = apiService.countGoods(sign)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<Integer>, Integer>() {
                    @Override
                    public Integer apply(ResultBaseBeanProduct<Integer> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * 购物车 商品加减
     * @param body
     * @return
     */
    @Override
    public Observable<ResultBaseBeanProduct> batchAdd(String sign, RequestBody body) {
        // Emits the whole ResultBaseBeanProduct so the subscriber can read its status fields. A
        // processing dialog covers the request.
        Observable<ResultBaseBeanProduct> observable = apiService.batchAdd(sign,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog("数据处理中...");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.dismissDialog();
                    }
                });

        return observable;
    }

    @Override
    public Observable<ProductResutleSearchBean> preset_search_terms(String sign) {
        // Takes only sign and emits the search-term bean from getContext, with no dialog and no
        // save.
        Observable<ProductResutleSearchBean> observable = apiService.preset_search_terms(sign)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductResutleSearchBean>,  ProductResutleSearchBean>() {
                    @Override
                    public ProductResutleSearchBean apply(ResultBaseBeanProduct<ProductResutleSearchBean> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ProductGoodsDetailBean> goodsDetailProper(String sign) {
        // Same unwrap as preset_search_terms, producing a ProductGoodsDetailBean. No request body
        // is sent, so any selection comes from what the service puts in the call.
        Observable<ProductGoodsDetailBean> observable = apiService.goodsDetailProper(sign)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductGoodsDetailBean>,  ProductGoodsDetailBean>() {
                    @Override
                    public ProductGoodsDetailBean apply(ResultBaseBeanProduct<ProductGoodsDetailBean> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * 查询商品信息
     * @param body
     * @return
     */
    @Override
    public Observable<ProductStoreInfoBean> storeInfoBySkuId(String sing, RequestBody body) {
        // Forwards the sing argument and body to storeInfoBySkuId and emits the
        // ProductStoreInfoBean from getContext.
        Observable<ProductStoreInfoBean> observable = apiService.storeInfoBySkuId(sing,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductStoreInfoBean>,  ProductStoreInfoBean>() {
                    @Override
                    public ProductStoreInfoBean apply(ResultBaseBeanProduct<ProductStoreInfoBean> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ProductGoodsEvaluateBean> top3EvaluateAndPraiseBySkuId(String sign) {
        // Emits the evaluation bean from getContext, with no dialog and nothing saved.
        Observable<ProductGoodsEvaluateBean> observable = apiService.top3EvaluateAndPraiseBySkuId(sign)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductGoodsEvaluateBean>, ProductGoodsEvaluateBean>() {
                    @Override
                    public ProductGoodsEvaluateBean apply(ResultBaseBeanProduct<ProductGoodsEvaluateBean> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<List<ProductAddressBean>> addressList(String sign) {
        // Unwraps the address list and saves a non-empty list under the fixed MARKET_ADDRESS key,
        // shared by all callers.
        Observable<List<ProductAddressBean>> observable = apiService.addressList(sign)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<List<ProductAddressBean>>, List<ProductAddressBean>>() {
                    @Override
                    public List<ProductAddressBean> apply(ResultBaseBeanProduct<List<ProductAddressBean>> productInfoBean) throws Exception {
                        List<ProductAddressBean> response = productInfoBean.getContext();
                        // Example: an empty list is emitted but not saved, so the stored entry is
                        // left as DataHelper last held it.
                        if(response != null && !response.isEmpty()){
                            DataHelper.saveDeviceData(Utils.getContext(),  Api.PHConstant.MARKET_ADDRESS, response);
                        }
                        // Reads getContext again instead of reusing response; both calls read the
                        // same envelope within this function.
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ResultBaseBeanProduct> goodsFollowDel(String sing, RequestBody body) {
        // Emits the raw product envelope so the subscriber can judge success; no dialog.
        Observable<ResultBaseBeanProduct> observable = apiService.goodsFollowDel(sing,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ResultBaseBeanProduct> goodsFollow(String sing, RequestBody body) {
        // Same pass-through as goodsFollowDel, sending body to goodsFollow.
        Observable<ResultBaseBeanProduct> observable = apiService.goodsFollow(sing,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ResultBaseBeanProduct> checkGoods(String sing, RequestBody body) {
        // Same pass-through pattern: the full envelope from checkGoods reaches the subscriber
        // unchanged.
        Observable<ResultBaseBeanProduct> observable = apiService.checkGoods(sing,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<String> findPointsGoodsBySkuId(String sing) {
        // Emits the String from getContext of the points-goods lookup; no body is sent.
        Observable<String> observable = apiService.findPointsGoodsBySkuId(sing)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<String>, String>() {
                    @Override
                    public String apply(ResultBaseBeanProduct<String> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ProductIsCollectBean> goodsFollows(String sing, RequestBody body) {
        // Posts body and emits the ProductIsCollectBean from getContext.
        Observable<ProductIsCollectBean> observable = apiService.goodsFollows(sing,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductIsCollectBean>, ProductIsCollectBean>() {
                    @Override
                    public ProductIsCollectBean apply(ResultBaseBeanProduct<ProductIsCollectBean> bean) throws Exception {
                        return bean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ResultBaseBeanProduct> immediateBuy(String sping, RequestBody body) {
        // Emits the full envelope so the subscriber can read the purchase status. A submit dialog
        // covers the request.
        Observable<ResultBaseBeanProduct> observable = apiService.immediateBuy(sping,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog("提交中...");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.dismissDialog();
                    }
                });

        return observable;
    }

    /**
     * 判断商品是否在抢购中
     * @param sing
     * @return
     */
    @Override
    public Observable<ResultBaseBeanProduct<FlashSaleGoodsBean>> isInProgress(String sing) {
        // Unlike the other product reads, this one keeps the envelope typed with
        // FlashSaleGoodsBean and does not unwrap it, so the subscriber gets status and payload
        // together.
        Observable<ResultBaseBeanProduct<FlashSaleGoodsBean>> observable = apiService.isInProgress(sing)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * 秒杀 抢购商品
     * @param body
     * @return
     */
    @Override
    public Observable<ResultBaseBeanProduct> rushToBuyFlashSaleGoods(String sping, RequestBody body) {
        // Emits the full envelope and shows a submit dialog, which doFinally closes whether the
        // request succeeds or fails.
        Observable<ResultBaseBeanProduct> observable = apiService.rushToBuyFlashSaleGoods(sping,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog("提交中...");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.dismissDialog();
                    }
                });

        return observable;
    }

    /**
     * 优惠劵列表
     * @param sping
     * @param body
     * @return
     */
    @Override
    public Observable<CouponInfoBean> couponList(String sping, RequestBody body) {
        // Posts body and emits the CouponInfoBean from getContext, with no dialog.
        Observable<CouponInfoBean> observable = apiService.couponList(sping,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<CouponInfoBean>,  CouponInfoBean>() {
                    @Override
                    public CouponInfoBean apply(ResultBaseBeanProduct< CouponInfoBean> productInfoBean) throws Exception {
                        return productInfoBean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * 领取优惠卷接口
     * @param sping
     * @param body
     * @return
     */
    @Override
    public Observable<ResultBaseBeanProduct> fetchCoupon(String sping, RequestBody body) {
        // Emits the full envelope so the subscriber can tell whether the coupon was granted. A
        // dialog is shown while the request is pending.
        Observable<ResultBaseBeanProduct> observable = apiService.fetchCoupon(sping,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog("领取中...");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.dismissDialog();
                    }
                });

        return observable;
    }

    @Override
    public Observable<Boolean> loginIsDistributor(String sping) {
        // Emits the Boolean from getContext. Boolean is a boxed type, so the subscriber receives
        // whatever object the envelope holds.
        Observable<Boolean> observable = apiService.loginIsDistributor(sping)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<Boolean>, Boolean>() {
                    @Override
                    public Boolean apply(ResultBaseBeanProduct<Boolean> bean) throws Exception {
                        return bean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<ProductGitBean> gift(String sign) {
        // Emits the ProductGitBean from getContext, with no dialog and no save.
        Observable<ProductGitBean> observable = apiService.gift(sign)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<ProductGitBean>, ProductGitBean>() {
                    @Override
                    public ProductGitBean apply(ResultBaseBeanProduct<ProductGitBean> bean) throws Exception {
                        return bean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    @Override
    public Observable<Boolean> isSubscriptionFlag(String sign) {

        // Same Boolean unwrap as loginIsDistributor, reading isSubscriptionFlag.
        Observable<Boolean> observable = apiService.isSubscriptionFlag(sign)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBaseBeanProduct<Boolean>, Boolean>() {
                    @Override
                    public Boolean apply(ResultBaseBeanProduct<Boolean> bean) throws Exception {
                        return bean.getContext();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;


    }

    @Override
    public Observable<ResultBaseBeanProduct> rushToAppointmentGoods(String sping, RequestBody body) {
        // Emits the full envelope and shows a dialog while the request is pending, closed in
        // doFinally.
        Observable<ResultBaseBeanProduct> observable = apiService.rushToAppointmentGoods(sping,body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog("预定中...");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.dismissDialog();
                    }
                });

        return observable;
    }

    /**
     * Exchanges body for a UserBean. On success it stores the token and the mall token, saves the
     * user under USER_INFO and posts the user on RxBus before emitting it.
     */
    @Override
    public Observable<UserBean> loginByToken(RequestBody body) {

        Observable<UserBean> observable = apiService.loginByToken(body)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean apply(ResultBean<UserBean> bean) throws Exception {

                        // bean and data are null-checked so the getData calls below cannot
                        // dereference null, and isSucceed keeps a failed login from writing
                        // tokens. getAdditionalProperties is not checked, so it is assumed present
                        // whenever data is.
                        if(bean != null && bean.getData() != null && bean.isSucceed()){
                            //1.将token保存
                            DataHelper.setStringSF(Utils.getContext(),Api.PHConstant.TOKEN, bean.getData().getAdditionalProperties().getToken());
                            // Both tokens and the user info are written before the RxBus post, so
                            // RxBus subscribers that read them while handling the event see the
                            // new values.
                            DataHelper.setStringSF(Utils.getContext(),Api.PHConstant.MALL_TOKEN, bean.getData().getAdditionalProperties().getMallToken());

                            //2.将用户信息保存
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.USER_INFO, bean.getData());
                            //3.告诉对应的绑定处我更新数据了
                            RxBus.getDefault().post(bean.getData());


                            // The emitted object is the same UserBean that was saved and posted,
                            // so changes to it by one holder are seen by the others.
                            return bean.getData();
                        }else{
                            return null;
                        }

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }

    /**
     * Emits the String payload of redirectUrl for token. Nothing is saved and no dialog is shown.
     */
    @Override
    public Observable<String> redirectUrl(String token) {

        Observable<String> observable = apiService.redirectUrl(token)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<String>, String>() {
                    @Override
                    public String apply(ResultBean<String> string) throws Exception {


                        return string.getData();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

        return observable;
    }
}
