/*
 * Declares the app's REST calls as a Retrofit interface, where each method returns an RxJava
 * Observable that sends its HTTP request when subscribed and parses the JSON body into the
 * declared bean. Methods come in two styles: those with a fixed path under /galletecServer/phone/,
 * resolved against the client's base URL and wrapped in ResultBean, and those taking an @Url
 * argument, where the caller builds the whole address and most answers are wrapped in
 * ResultBaseBeanProduct. Bodies are prebuilt RequestBody objects, so JSON encoding happens before
 * the call. loginByToken posts to the same login path as SignService's logins, and guideImg,
 * guideImg1 and guideImg2 share one endpoint and differ only in how they parse the reply.
 */
package com.galletec.club.module_base.http.service;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.AgentDataBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.http.bean.resouse.CouponInfoBean;
import com.galletec.club.module_base.http.bean.resouse.CuponEntity;
import com.galletec.club.module_base.http.bean.resouse.FlashSaleGoodsBean;
import com.galletec.club.module_base.http.bean.resouse.LiveAddress;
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
import com.galletec.club.module_base.http.bean.resouse.WyNotices;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserService {

    /**
     * 获取是否是分销商身份
     */

    @GET
    Observable<ResultBaseBeanProduct<Boolean>> loginIsDistributor(@Url String url);

    /**
     * 上传证件图片
     *
     * @param part
     * @return
     */
    @Multipart
    @POST
    @Streaming
    Observable<UpFileEntity> uploadFile(@Url String url, @Part MultipartBody.Part part);

    /**
     * @param url
     * @Des 查询是否订阅
     */
    @GET
    Observable<ResultBaseBeanProduct<Boolean>> isSubscriptionFlag(@Url String url);

    /**
     * @Url 立即购买OTO专享商品接口
     */
    @POST
    Observable<ResultBaseBeanProduct> immediateBuy(@Url String url, @Body RequestBody body);

    /**
     * 流式下载
     *
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String url);

    /**
     * 库存查询
     *
     * @param url
     * @return
     */
    @GET
    Observable<ResultBaseBeanProduct<Integer>> countGoods(@Url String url);

    /**
     * 产品信息查询
     *
     * @param url
     * @return
     */
    @POST
    Observable<ResultBaseBeanProduct<ProductInfoBean.EsGoodsBean.ContentBean>> queryProductBySkuId(@Url String url, @Body RequestBody body);

    /**
     * 根据skuId查询积分商品详情信息
     *
     * @param url
     * @return
     */
    @GET
    Observable<ResultBaseBeanProduct<String>> findPointsGoodsBySkuId(@Url String url);

    /**
     * 店铺信息查询
     *
     * @param url
     * @return
     */
    @POST
    Observable<ResultBaseBeanProduct<ProductStoreInfoBean>> storeInfoBySkuId(@Url String url, @Body RequestBody body);

    /**
     * 产品检查(是否过期下架)
     *
     * @param url
     * @return
     */
    @PUT
    Observable<ResultBaseBeanProduct> checkGoods(@Url String url, @Body RequestBody body);

    /**
     * 查询产品的top3个评论和好评率
     * @param url
     * @return
     */
    @GET
    Observable<ResultBaseBeanProduct<ProductGoodsEvaluateBean>> top3EvaluateAndPraiseBySkuId(@Url String url);

    /**
     * 搜索商品推荐
     *
     * @return
     */
    @POST
    Observable<ResultBaseBeanProduct<ProductResutleSearchBean>> preset_search_terms(@Url String url);

    /**
     * 商品详情查询
     */
    @GET
    Observable<ResultBaseBeanProduct<ProductGoodsDetailBean>> goodsDetailProper(@Url String url);

    /**
     * 查询商品列表
     */
    @POST
    Observable<ResultBaseBeanProduct<ProductInfoBean>> spusIgnorePointGoods(@Url String url, @Body RequestBody body);


    /********************************优惠券接口*******************************************/
    /************************************************************************************/
    /**
     * 根据 商品信息查询 商品优惠券信息
     */
    @POST
    Observable<ResultBaseBeanProduct<CouponInfoBean>> couponList(@Url String url, @Body RequestBody body);

    /**
     * 领取商品优惠券
     */
    @POST
    Observable<ResultBaseBeanProduct> fetchCoupon(@Url String url, @Body RequestBody body);

    /**
     * 礼品商品查询
     *
     * @return
     */
    @GET
    Observable<ResultBaseBeanProduct<ProductGitBean>> gift(@Url String url);

    /**
     * 地址列表
     *
     * @return
     */
    @GET
    Observable<ResultBaseBeanProduct<List<ProductAddressBean>>> addressList(@Url String url);

    /**
     * 批量添加
     */
    @POST
    Observable<ResultBaseBeanProduct> batchAdd(@Url String url, @Body RequestBody body);

    /**
     * 查询限时抢购信息
     */
    @GET
    Observable<ResultBaseBeanProduct<FlashSaleGoodsBean>> isInProgress(@Url String url);

    /**
     * 预约商品
     */
    @POST
    Observable<ResultBaseBeanProduct> rushToAppointmentGoods(@Url String url, @Body RequestBody body);

    /**
     * 抢购限时商品
     */
    @POST
    Observable<ResultBaseBeanProduct> rushToBuyFlashSaleGoods(@Url String url, @Body RequestBody body);

    /********************************收藏接口*******************************************/
    /************************************************************************************/
    /**
     * 查询是否收藏
     *
     * @return
     */
    @POST
    Observable<ResultBaseBeanProduct<ProductIsCollectBean>> goodsFollows(@Url String url, @Body RequestBody body);

    /**
     * 获取待开通城市
     */
    @GET
    Observable<ResultBean<List<AreaOpenDoorBean>>> area(@Url String url);

    /**
     * 收藏
     */
    @POST
    Observable<ResultBaseBeanProduct> goodsFollow(@Url String url, @Body RequestBody body);

    /**
     * 取消收藏
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResultBaseBeanProduct> goodsFollowDel(@Url String url, @Body RequestBody body);

    /**
     * 免密加密密码登录
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/auth/login")
    Observable<ResultBean<UserBean>> loginByToken(@Body RequestBody body);

    /**
     * 代理商资料更新
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/agent/update")
    Observable<ResultBean> update(@Body RequestBody body);

    /**
     * 登出
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/agent/loginOut")
    Observable<ResultBean> loginOut(@Body RequestBody body);

    /**
     * 查询代理商资料
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/agent/detail")
    Observable<ResultBean<UserBean>> getUserInfoById(@Body RequestBody body);

    /**
     * 开门钥匙获取
     *
     * @param url
     * @return
     */
    @GET
    Observable<ResultBean<List<OpenDoorKey>>> openDoorkey(@Url String url);

    /**
     * 模板美化
     *
     * @param body
     * @return
     */

    @POST("/galletecServer/phone/materialLibrary/list/new")
    Observable<com.galletec.club.module_base.http.bean.ResultBean> guideImg1(@Body RequestBody body);

    /**
     * 模板美化
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/materialLibrary/list/new")
    Observable<ResultBean<List<MaterialBean>>> guideImg2(@Body RequestBody body);

    /**
     * 模板美化
     *
     * @param body
     * @return
     */

    @POST("/galletecServer/phone/materialLibrary/list/new")
    Observable<com.galletec.club.module_base.http.bean.ResultBean<MaterialBean>> guideImg(@Body RequestBody body);

    /**
     * 素材分组查询
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/materialLibrary/list/group")
    Observable<ResultBean<ResultBeanNew>> materialContents(@Body RequestBody body);

    /**
     * 查代理商佣金分润金额
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/agentMoney/sumAgentMoney")
    Observable<ResultBean<AgentDataBean>> agentData(@Body RequestBody body);

    /**
     * 代理商查询我的客户
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/report/count")
    Observable<com.galletec.club.module_base.http.bean.ResultBean<String>> queryMyCustomer(@Body RequestBody body);

    /**
     * 消息查询
     */
    @POST("/galletecServer/phone/message/unRead")
    Observable<com.galletec.club.module_base.http.bean.ResultBean<Integer>> getMsgUnRead(@Body RequestBody body);

    /**
     * 资料审核
     */
    @POST("/galletecServer/phone/activityCrowd/")
    Observable<com.galletec.club.module_base.http.bean.ResultBean> activityCrowd(@Body RequestBody body);

    /**
     * 开门记录
     *
     * @param body
     * @return
     */
    @POST("/galletecServer/phone/openDoor/jieshun/log/")
    Observable<com.galletec.club.module_base.http.bean.ResultBean> openDoorLog(@Body RequestBody body);

    /**
     * 查询居住地址
     */
    @GET
    Observable<com.galletec.club.module_base.http.bean.ResultBean<List<LiveAddress>>> liveAddress(@Url String url, @Query("phone") String phone);

    /**
     * 二维码重定向
     *
     * @param url
     * @return
     */
    @POST
    Observable<ResultBean<String>> redirectUrl(@Url String url);




    /*************************************************************************************/
    /*************************************************************************************/
    /**
     * 我的奖励查询
     */
    @POST("/galletecServer/phone/activity/queryMyAward")
    Observable<com.galletec.club.module_base.http.bean.ResultBean<List<CuponEntity>>> queryMyAward(@Body RequestBody body);

    /*************************************************************************************/
    /*************************************************************************************/
    /**
     * 获取最新安装包版本号
     */
    @POST("/galletecServer/phone/application/getLast")
    Observable<com.galletec.club.module_base.http.bean.ResultBean<UpdateAppBean>> getLast(@Body RequestBody body);

    /**
     * 获取物业最新一条公告
     *
     * @return
     */
    @GET("/galletecServer/phone/property/notice/list?pageNo=1&pageSize=1")
    Observable<ResultBean<List<WyNotices>>> getWyNotices();

    /**
     * 查询我的计费信息
     */
    @POST("/galletecServer/phone/Mingyuanyunke/memberInfo")
    Observable<com.galletec.club.module_base.http.bean.ResultBean<MemberInfo>> memberInfo();


}
