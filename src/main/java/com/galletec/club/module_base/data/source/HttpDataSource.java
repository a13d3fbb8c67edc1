/*
 * Declares the data layer's remote operations as RxJava 2 Observables, one method per call, each
 * producing the typed bean its caller subscribes to. Most calls take an okhttp3 RequestBody, often
 * after a token string. A few take a single string, and uploadFile takes a java.io.File. Argument
 * order and return types here are the contract that every implementation and caller must share.
 */
package com.galletec.club.module_base.data.source;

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

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Several methods here share names and return types with LocalDataSource (materialContents,
 * materialContentstoOne, memberInfo, area, openDoorkey, addressList) and differ only in their
 * arguments.
 */
public interface HttpDataSource {


    Observable<String> findPointsGoodsBySkuId(String memberId);


    Observable<Integer> countGoods(String uid);


    /**
     * Returns the raw ResultBaseBeanProduct type, as every ResultBaseBeanProduct call here does
     * except isInProgress, which alone gives it a type argument. Subscribers therefore get no
     * typed payload and must cast any contents themselves.
     */
    Observable<ResultBaseBeanProduct> batchAdd(String token, RequestBody body);

    Observable<Boolean> isSubscriptionFlag(String memberId);

    Observable<UpdateAppBean> getLast(RequestBody body);

    Observable<ResultBean> update(RequestBody body);

    Observable<String> redirectUrl(String key);


    Observable<ResultBaseBeanProduct<FlashSaleGoodsBean>> isInProgress(String token);

    Observable<AgentDataBean> agentData(RequestBody body);//代理人基础信息

    Observable<MemberInfo> memberInfo(String token);//会员基础信息

    Observable<UserBean> loginByToken(RequestBody bodys);

    Observable<ResultBaseBeanProduct> rushToAppointmentGoods(String token, RequestBody r);

    Observable<ResultBaseBeanProduct> rushToBuyFlashSaleGoods(String token, RequestBody r);

    Observable<ProductInfoBean.EsGoodsBean.ContentBean> queryProductBySkuId(String token, RequestBody r);

    Observable<ProductStoreInfoBean> storeInfoBySkuId(String token, RequestBody r);

    Observable<List<AreaOpenDoorBean>> area(String s);

    /**
     * Takes three strings in the order url, token, address, while its LocalDataSource counterpart
     * takes only the url.
     */
    Observable<OpenDoorKey> openDoorkey(String url, String token, String address);

    Observable<ResultBean> openDoorLog(RequestBody body);


    Observable<ResultBean> loginOut(RequestBody body);

    Observable<List<ProductAddressBean>> addressList(String s);//开通地址


    Observable<ResultBaseBeanProduct> immediateBuy(String token, RequestBody r);

    Observable<ProductInfoBean> spusIgnorePointGoods(String token, RequestBody r);

    Observable<ProductGitBean> gift(String token);

    Observable<ProductGoodsDetailBean> goodsDetailProper(String skuCode);

    Observable<Integer> queryMyAward(RequestBody r);

    Observable<String> queryMyCustomer(RequestBody r);


    /**
     * Takes the request body before the token, the reverse of token-first calls such as batchAdd.
     * materialContentstoOne below uses the same order.
     */
    Observable<ResultBeanNew> materialContents(RequestBody requestBody, String token);//资源

    Observable<List<MaterialBean>> materialContentstoOne(RequestBody requestBody, String token);//一级资源目录


    /**
     * 获取3条评价与赞信息
     */
    Observable<ProductGoodsEvaluateBean> top3EvaluateAndPraiseBySkuId(String uid);

    /**
     * Takes a url string rather than a token and a body.
     */
    Observable<ProductResutleSearchBean> preset_search_terms(String url);

    Observable<ResultBaseBeanProduct> goodsFollow(String token, RequestBody body);


    Observable<ProductIsCollectBean> goodsFollows(String token, RequestBody body);

    Observable<ResultBaseBeanProduct> fetchCoupon(String token, RequestBody body);

    Observable<CouponInfoBean> couponList(String token, RequestBody body);

    Observable<ResultBaseBeanProduct> checkGoods(String s, RequestBody body);

    Observable<ResultBaseBeanProduct> goodsFollowDel(String token, RequestBody r);

    Observable<Boolean> loginIsDistributor(String s);

    /**
     * The only call that takes a java.io.File rather than a RequestBody, so building the upload
     * body is left to the implementation.
     */
    Observable<UpFileEntity> uploadFile(String token, File file);


}
