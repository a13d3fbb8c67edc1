/*
 * Serves as the single data entry point behind the HttpDataSource interface, choosing per call
 * between the remote source and an on-device cache. getInstance must run first: it builds the
 * Retrofit UserService, then the HTTP and local sources from it and the given view model, and
 * wraps them in one shared instance. The methods for material contents, member info, door areas
 * and door keys ask NetworkUtil for the current state on every call and read the local source when
 * it is not NET_CNNT_BAIDU_OK. agentData, queryMyCustomer, getLast and queryMyAward instead emit a
 * fixed default when offline, and all other methods forward straight to the HTTP source.
 */
package com.galletec.club.module_base.data;

import android.util.Log;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.source.HttpDataSource;
import com.galletec.club.module_base.data.source.LocalDataSource;
import com.galletec.club.module_base.data.source.sourceimpl.HttpDataSourceImpl;
import com.galletec.club.module_base.data.source.sourceimpl.LocalDataSourceImpl;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.AgentDataBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.http.bean.resouse.CouponInfoBean;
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
import com.galletec.club.module_base.util.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.RequestBody;

/**
 * Implements HttpDataSource itself, so callers use the same method set whether a result comes from
 * the network, the local cache or a built-in default.
 */
public class BaseRepository implements HttpDataSource {

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * object published by another thread.
     */
    private static volatile BaseRepository INSTANCE = null;
    /**
     * Static, so the sources built on the first getInstance outlive destroyInstance and are handed
     * to any later repository, together with the view model passed at that first creation.
     */
    private static HttpDataSource httpDataSource = null;
    private static LocalDataSource localDataSource = null;

    /**
     * Filled from the statics in the constructor; the routing methods only read these.
     */
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    /**
     * Built once from RetrofitClient; it stays null if create throws, and that null is what
     * HttpDataSourceImpl then receives.
     */
    private static UserService apiService;

    // Prevent direct instantiation.
    private BaseRepository(HttpDataSource httpDataSource,
                           LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the repository exists, so view
     * models passed on later calls do not rebuild the sources or the repository.
     */
    public static BaseRepository getInstance(GlobeBaseViewModel globeBaseViewModel) {
        if (INSTANCE == null) {
            synchronized (BaseRepository.class) {
                // A failure to create the service is only printed; building the sources and the
                // repository goes on regardless.
                try {
                    if (apiService == null)
                        apiService = RetrofitClient.getInstance().create(UserService.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (httpDataSource == null)
                    httpDataSource = HttpDataSourceImpl.getInstance(apiService, globeBaseViewModel);
                if (localDataSource == null)
                    localDataSource = LocalDataSourceImpl.getInstance(globeBaseViewModel);
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (INSTANCE == null) {
                    INSTANCE = new BaseRepository(httpDataSource, localDataSource);
                }
            }
        }
        // Runs on every call, even when nothing above ran, passing this caller's view model; its
        // return value is discarded, so any effect lies inside HttpDataSourceImpl.
        HttpDataSourceImpl.getInstance(apiService, globeBaseViewModel);
        return INSTANCE;
    }

    /**
     * Only the repository is dropped; the static sources and service remain, so the next
     * getInstance reuses them.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<ResultBeanNew> materialContents(RequestBody requestBody, String key) {
        // The network state is read on each call, not cached, so a request made after connectivity
        // changes goes to the other source; the request body is not passed to the local source,
        // which looks up by key alone.
        if (me.goldze.mvvmhabit.http.NetworkUtil.getNetState(Utils.getContext()) == me.goldze.mvvmhabit.http.NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.materialContents(requestBody, key);
        } else {
            return mLocalDataSource.materialContents(key);
        }
    }

    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(RequestBody requestBody, String key) {
        // Same routing as materialContents, returning the list form.
        if (me.goldze.mvvmhabit.http.NetworkUtil.getNetState(Utils.getContext()) == me.goldze.mvvmhabit.http.NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.materialContentstoOne(requestBody, key);
        } else {
            return mLocalDataSource.materialContentstoOne(key);
        }
    }

    @Override
    public Observable<MemberInfo> memberInfo(String iddd) {
        // Offline, the local source is queried with the same id.
        if (me.goldze.mvvmhabit.http.NetworkUtil.getNetState(Utils.getContext()) == me.goldze.mvvmhabit.http.NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.memberInfo(iddd);
        } else {
            return mLocalDataSource.memberInfo(iddd);
        }
    }

    @Override
    public Observable<AgentDataBean> agentData(RequestBody requestBody) {
        if (me.goldze.mvvmhabit.http.NetworkUtil.getNetState(Utils.getContext()) == me.goldze.mvvmhabit.http.NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.agentData(requestBody);
        }
        // Offline there is no cached copy: the subscriber receives one freshly constructed
        // AgentDataBean, holding whatever defaults its constructor gives.
        AgentDataBean data = new AgentDataBean();
        return Observable.create(new ObservableOnSubscribe<AgentDataBean>() {
            @Override
            public void subscribe(ObservableEmitter<AgentDataBean> e) throws Exception {
                e.onNext(data);
            }
        });
    }

    @Override
    public Observable<String> queryMyCustomer(RequestBody body) {
        if (me.goldze.mvvmhabit.http.NetworkUtil.getNetState(Utils.getContext()) == me.goldze.mvvmhabit.http.NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.queryMyCustomer(body);
        }
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Offline the result is the string "0" instead of a server value.
                e.onNext("0");
            }
        });
    }

    @Override
    public Observable<UpdateAppBean> getLast(RequestBody body) {
        if (me.goldze.mvvmhabit.http.NetworkUtil.getNetState(Utils.getContext()) == me.goldze.mvvmhabit.http.NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.getLast(body);
        }
        // Offline a default UpdateAppBean is emitted, so the caller gets an object rather than an
        // error.
        UpdateAppBean data = new UpdateAppBean();
        return Observable.create(new ObservableOnSubscribe<UpdateAppBean>() {
            @Override
            public void subscribe(ObservableEmitter<UpdateAppBean> e) throws Exception {
                e.onNext(data);
            }
        });
    }

    /**
     * Logout, upload, update and open-door logging have no offline branch; they go to the HTTP
     * source whatever the network state.
     */
    @Override
    public Observable<ResultBean> loginOut(RequestBody requestBody) {
        return mHttpDataSource.loginOut(requestBody);
    }

    @Override
    public Observable<UpFileEntity> uploadFile(String setName,File file) {
        return mHttpDataSource.uploadFile(setName,file);
    }

    @Override
    public Observable<ResultBean> update(RequestBody requestBody) {
        return mHttpDataSource.update(requestBody);
    }

    @Override
    public Observable<Integer> queryMyAward(RequestBody body) {
        if (me.goldze.mvvmhabit.http.NetworkUtil.getNetState(Utils.getContext()) == me.goldze.mvvmhabit.http.NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.queryMyAward(body);
        }
        // Offline the result is 0, boxed once when the method runs and emitted to the subscriber.
        Integer data = new Integer(0);
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(data);
            }
        });
    }

    @Override
    public Observable<List<AreaOpenDoorBean>> area(String areaID) {
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.area(areaID);
        } else {
            // The local lookup ignores areaID and keys on the stored phone instead: for a phone
            // value P the key is P + "_" + Api.PHConstant.OPENDOOR_AREA, so cached areas are kept
            // per phone, not per area.
            return mLocalDataSource.area(AppUtil.getPhone(Utils.getContext()) + "_" + Api.PHConstant.OPENDOOR_AREA);
        }
    }

    @Override
    public Observable<OpenDoorKey> openDoorkey(String token, String areaID, String doorID) {
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            // This log line marks only the online path.
            Log.i("*****openDoor", "baseRepository");
            return mHttpDataSource.openDoorkey(token, areaID, doorID);
        } else {
            // The token is not used offline; the cache key is built from area and door, e.g.
            // areaID "A1" and doorID "D2" give "A1_D2_" followed by Api.PHConstant.OPENDOOR_KEY.
            return mLocalDataSource.openDoorkey(areaID + "_" + doorID + "_" + Api.PHConstant.OPENDOOR_KEY);
        }
    }

    @Override
    public Observable<ResultBean> openDoorLog(RequestBody requestBody){
        return mHttpDataSource.openDoorLog(requestBody);
    }

    /**
     * From here on every product, cart, coupon, flash-sale and login method forwards its arguments
     * unchanged to the HTTP source, with no network check and no offline default.
     */
    @Override
    public Observable<ProductInfoBean> spusIgnorePointGoods(String spuId, RequestBody requestBody) {
        return mHttpDataSource.spusIgnorePointGoods(spuId, requestBody);
    }

    @Override
    public Observable<ProductInfoBean.EsGoodsBean.ContentBean> queryProductBySkuId(String skuId, RequestBody requestBody) {
        return mHttpDataSource.queryProductBySkuId(skuId, requestBody);
    }

    @Override
    public Observable<Integer> countGoods(String userId) {
        return mHttpDataSource.countGoods(userId);
    }

    @Override
    public Observable<ResultBaseBeanProduct> batchAdd(String shoppingCartId, RequestBody rb) {
        return mHttpDataSource.batchAdd(shoppingCartId, rb);
    }

    @Override
    public Observable<ProductResutleSearchBean> preset_search_terms(String keyWord) {
        return mHttpDataSource.preset_search_terms(keyWord);
    }

    @Override
    public Observable<ProductGoodsDetailBean> goodsDetailProper(String skuId) {
        return mHttpDataSource.goodsDetailProper(skuId);
    }

    @Override
    public Observable<ProductStoreInfoBean> storeInfoBySkuId(String skuId, RequestBody requestBody) {
        return mHttpDataSource.storeInfoBySkuId(skuId, requestBody);
    }

    @Override
    public Observable<ProductGoodsEvaluateBean> top3EvaluateAndPraiseBySkuId(String skuId) {
        return mHttpDataSource.top3EvaluateAndPraiseBySkuId(skuId);
    }

    @Override
    public Observable<List<ProductAddressBean>> addressList(String shoppingCartId) {
        return mHttpDataSource.addressList(shoppingCartId);
    }

    @Override
    public Observable<ResultBaseBeanProduct> goodsFollowDel(String skuId, RequestBody requestBody) {
        return mHttpDataSource.goodsFollowDel(skuId, requestBody);
    }

    @Override
    public Observable<ResultBaseBeanProduct> goodsFollow(String skuId, RequestBody requestBody) {
        return mHttpDataSource.goodsFollow(skuId, requestBody);
    }

    @Override
    public Observable<ResultBaseBeanProduct> checkGoods(String shoppingCartId, RequestBody requestBody) {
        return mHttpDataSource.checkGoods(shoppingCartId, requestBody);
    }

    @Override
    public Observable<String> findPointsGoodsBySkuId(String skuId) {
        return mHttpDataSource.findPointsGoodsBySkuId(skuId);
    }

    @Override
    public Observable<ProductIsCollectBean> goodsFollows(String shoppingCartId, RequestBody requestBody) {
        return mHttpDataSource.goodsFollows(shoppingCartId, requestBody);
    }

    @Override
    public Observable<ResultBaseBeanProduct> immediateBuy(String skuId, RequestBody requestBody) {
        return mHttpDataSource.immediateBuy(skuId, requestBody);
    }

    /**
     * This return keeps the FlashSaleGoodsBean type argument from the HTTP source, while the other
     * ResultBaseBeanProduct returns in this class are raw.
     */
    @Override
    public Observable<ResultBaseBeanProduct<FlashSaleGoodsBean>> isInProgress(String skuId) {
        return mHttpDataSource.isInProgress(skuId);
    }

    @Override
    public Observable<ResultBaseBeanProduct> rushToBuyFlashSaleGoods(String flashSaleId, RequestBody requestBody) {
        return mHttpDataSource.rushToBuyFlashSaleGoods(flashSaleId, requestBody);
    }

    @Override
    public Observable<CouponInfoBean> couponList(String skuId, RequestBody requestBody) {
        return mHttpDataSource.couponList(skuId, requestBody);
    }

    @Override
    public Observable<ResultBaseBeanProduct> fetchCoupon(String couponId, RequestBody requestBody) {
        return mHttpDataSource.fetchCoupon(couponId, requestBody);
    }

    @Override
    public Observable<Boolean> loginIsDistributor(String userId) {
        return mHttpDataSource.loginIsDistributor(userId);
    }

    @Override
    public Observable<ProductGitBean> gift(String skuId) {
        return mHttpDataSource.gift(skuId);
    }

    @Override
    public Observable<Boolean> isSubscriptionFlag(String skuId) {
        return mHttpDataSource.isSubscriptionFlag(skuId);
    }

    @Override
    public Observable<ResultBaseBeanProduct> rushToAppointmentGoods(String appointmentId, RequestBody requestBody) {
        return mHttpDataSource.rushToAppointmentGoods(appointmentId, requestBody);
    }

    @Override
    public Observable<UserBean> loginByToken(RequestBody requestBody) {
        return mHttpDataSource.loginByToken(requestBody);
    }

    /**
     * The url is forwarded as given; no redirect is followed or resolved in this class.
     */
    @Override
    public Observable<String> redirectUrl(String url) {
        return mHttpDataSource.redirectUrl(url);
    }
}
