/*
 * Drives a product list screen. iniData builds the request from category, type and keywords, and
 * setQueryStation or queryListDatas then post it and publish the response through productInfo and
 * uc.isRefersh. loginIsDistributor stores the distributor flag and, on success or failure alike,
 * runs a refreshing query. Adding to cart is a chain: queryProductBySkuId fetches the item and
 * shows a popup kept in mcustomPopupWindow. The popup's callback calls addCart, which dismisses
 * it, records a tracking event and refreshes cartNum. The binding commands open other pages,
 * toggle the list layout and clear the search.
 */
package com.galletec.club.module_msg.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartBaseRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartRequestBean;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductListRequestBean;
import com.galletec.club.module_base.http.bean.resouse.ProductMenuBean;
import com.galletec.club.module_base.http.bean.resouse.ProductResutleSearchBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBaseBeanProduct;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.cusinterface.AddCartCallBack;
import com.galletec.club.module_base.util.cusinterface.ProductMenuClick;
import com.galletec.club.module_base.widget.CustomPopupWindow;
import com.galletec.club.module_msg.BR;
import com.galletec.club.module_msg.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.json.JSONException;

public class ProductListModel extends GlobeBaseViewModel {
    /**
     * Starts at 0 until queryCartNum replaces it with the server count.
     */
    public ObservableField<Integer> cartNum = new ObservableField<>(0);//购物车商品数
    /**
     * Set from loginIsDistributor's response, and falls back to false when that request fails.
     */
    public ObservableField<Boolean> isDistributor=new ObservableField<Boolean>(false);//有文化经理综合店
    /**
     * While true, loginIsDistributor's query sends a null sort flag instead of priceModel.
     */
    public ObservableField<Boolean> isSearch=new ObservableField<Boolean>(false);//是否是用户搜索
    /**
     * Copied into the request by setQueryStation on every query; clearKeywords resets it to "".
     */
    public ObservableField<String> keywords=new ObservableField<String>();//关键字搜索
    public ObservableField<String> defaultShowSearchKey=new ObservableField<String>("");//预置搜索词
    public ObservableField<Integer> priceModel=new ObservableField<Integer>(0);//默认价格模式
    public ObservableField<Boolean> isExpande=new ObservableField<Boolean>(false);//搜索框展开状态

    /**
     * Null until iniData sets it. setQueryStation and clearKeywords dereference it and
     * queryListDatas sends it, so iniData must run before any of them.
     */
    public ObservableField<ProductListRequestBean> productRequest=new ObservableField<>();//商品获取接口
    /**
     * Created lazily by queryProductBySkuId and then reused. It keeps the last sku and spu ids,
     * which addCart reads back for tracking.
     */
    public ObservableField<ProductAddCartRequestBean> productAddCartRequest=new ObservableField<>();//加入购物车接口
    /**
     * Holds the latest list response, even an empty or null one, so bound views see every result.
     */
    public ObservableField<ProductInfoBean> productInfo=new ObservableField<>();//商品列表
    public ObservableList<ProductListItem> productListItems = new ObservableArrayList<>();
    /**
     * Both item bindings use the same variable id and differ only in their layout resource.
     */
    public ItemBinding<ProductListItem> productListItemsBinding = ItemBinding.of(BR.viewModel, R.layout.active_product_list_item1);
    public ItemBinding<ProductListItem> productListItemsBinding2 = ItemBinding.of(BR.viewModel, R.layout.active_product_list_item2);
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * One-shot events for the view. swichImg carries the layout toggle. isRefersh tells whether
     * the latest result came from a refresh (true) or from a query that kept the page number
     * (false).
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> swichImg = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> isRefersh = new SingleLiveEvent<>();
    }
    public ProductListModel(Application application) {
        super(application);
    }
    public BindingCommand gotoBack = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**点击左上切换*/
    public BindingCommand topMenu = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //定制化菜单列表
            PopupWindowUtils.productMenu(AppManager.getAppManager().currentActivity(), new ProductMenuClick() {
                @Override
                public void callBack(ProductMenuBean menu) {
                    if(menu.getName().equals("首页")){
                        finish();
                    }else {
                        openPage("https://mall-native.example" + menu.getUrl() ,menu.getName(),"goodsListClick","商品列表",menu.getName());
                    }
                }
            });
        }
    });
    /**清除搜索关键字*/
    public BindingCommand clearKeywords = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clears the keyword both in the field and in the request. queryListDatas sends the
            // request as is and does not copy keywords in.
            keywords.set("");
            isSearch.set(false);
            productRequest.get().setKeywords("");
            queryListDatas(true);
        }
    });

    /**商品分类*/
    public BindingCommand productType = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            openPage("https://mall-native.example" + Api.MarkPath.PRODUCT_TYPE ,"商品分类","goodsListClick","商品列表","分类点击");
        }
    });

    /**购物车图标*/
    public BindingCommand cartClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            openPage("https://mall-native.example" + Api.MarkPath.PRODUCT_CART ,"购物车","goodsListClick","商品列表","跳转购物车");
        }
    });


    /**点击搜索框*/
    public BindingCommand searchClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            openPage("https://mall-native.example" + Api.MarkPath.PRODUCTS_SEARCHPAGE ,"","goodsListClick","商品列表","搜索点击");
        }
    });

    /**切换商品列表规格显示方式*/
    public BindingCommand productImgSwich = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flips the current value. A null value counts as false, so the first tap emits true.
            uc.swichImg.setValue( !(uc.swichImg.getValue()!=null&&uc.swichImg.getValue()));
        }
    });
    public void iniData(String cateId,String typeId,String keywords){
        ProductListRequestBean productListRequestBean=new ProductListRequestBean();
        // A null or empty id becomes "" so the request never carries null for it. Keywords are
        // copied only when non-null.
        productListRequestBean.setCateId(StringUtils.isEmpty(cateId)?"":cateId);
        productListRequestBean.setTypeId(StringUtils.isEmpty(typeId)?"":typeId);
        if(keywords!=null){
            productListRequestBean.setKeywords(keywords);
        }
        productRequest.set(productListRequestBean);
        // The no-argument Handler binds to the calling thread's Looper, so iniData must run on a
        // thread that has one, such as the main thread. Preset terms are then fetched 1.5 seconds
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preset_search_terms();
            }
        },1500);
    }
    /**
     * 用户是有文化经理综合店会员
     */
    public void loginIsDistributor() {
        // Both outcomes run the same refreshing query, so the list loads even when the distributor
        // check fails; only the stored flag differs.
        BaseRepository.getInstance(this)
                .loginIsDistributor("https://mall-api.example"+Api.MarkPath.PRODUCT_ADDRESS_DISTRIBUTOR)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean bean) throws Exception {
                        isDistributor.set(bean);
                        // Filters start empty, with no labels, brands or price bounds.
                        setQueryStation(true,isSearch.get()?null:priceModel.get(),new ArrayList<>(),"","",new ArrayList<>());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isDistributor.set(false);
                        Log.i("*******",String.valueOf(throwable.getMessage()));
                        setQueryStation(true,isSearch.get()?null:priceModel.get(),new ArrayList<>(),"","",new ArrayList<>());
                    }
                });
    }
    /**查询默认推荐搜索词*/
    public void preset_search_terms() {
        BaseRepository.getInstance(this)
                .preset_search_terms("https://mall-api.example/preset_search_terms/list")
                .subscribe(new Consumer<ProductResutleSearchBean>() {
                    @Override
                    public void accept(ProductResutleSearchBean bean) throws Exception {
                        // Only the first preset term is shown, and only when the list is
                        // non-empty; a failed request is only logged.
                        if(bean!=null&&bean.getPresetSearchTermsVO()!=null&&!bean.getPresetSearchTermsVO().isEmpty()){
                            // The first preset keyword becomes the search box hint.
                            defaultShowSearchKey.set(bean.getPresetSearchTermsVO().get(0).getPresetSearchKeyword());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***",String.valueOf(throwable.getMessage()));
                    }
                });
    }


    /**
     * Writes every filter into the shared request and then queries. A refresh first resets pageNum
     * to 0, while a non-refresh keeps the page number the request already holds. Keywords come
     * from the keywords field, not a parameter. For example, setQueryStation(true, 2, [], "", "",
     * []) sends page 0 with sortFlag 2 and no filters.
     */
    public void setQueryStation(boolean isRefersh,Integer sortFlag,List<Integer> labelIds,String maxMarketPrice,String minMarketPrice,List<Integer> brandIds){
        if(isRefersh){
            productRequest.get().setPageNum(0);
        }
        Log.i("***flag",""+sortFlag);
        productRequest.get().setSortFlag(sortFlag);
        productRequest.get().setKeywords(keywords.get());
        productRequest.get().setLabelIds(labelIds);
        productRequest.get().setMaxMarketPrice(maxMarketPrice);
        productRequest.get().setMinMarketPrice(minMarketPrice);
        productRequest.get().setBrandIds(brandIds);
        queryListDatas(isRefersh);
    }

    /**
     * 查询单个商品详情 skuId
     */
    public void queryProductBySkuId(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean){
        // The add-to-cart request bean is created once and reused; only its sku and spu ids change
        // per call.
        if(productAddCartRequest.get()==null){
            ProductAddCartRequestBean productAddCartRequestBean=new ProductAddCartRequestBean();
            productAddCartRequest.set(productAddCartRequestBean);
        }
        productAddCartRequest.get().setSkuId(goodsInfosBean.getGoodsInfoId());
        productAddCartRequest.get().setSpuId(goodsInfosBean.getGoodsId());
        // Uses the same repository method as the list query, but with a detail path and the
        // add-to-cart request as body.
        BaseRepository.getInstance(this)
                .spusIgnorePointGoods("https://mall-api.example"+Api.MarkPath.PRODUCT_GOODS_DETAILBYAREA, new GlobeBaseViewModel.Builder().marketToBody(productAddCartRequest.get()))
                .subscribe(new Consumer<ProductInfoBean>() {
                    @Override
                    public void accept(ProductInfoBean bean) {
                        /**延迟50毫秒后再弹出加购弹窗*/
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                /**绑定商品的默认规格信息*/
                                mcustomPopupWindow= PopupWindowUtils.addCart(bean, null, new AddCartCallBack() {
                                            @Override
                                            public void callback(ProductAddCartBaseRequest request,int type) {
                                                addCart(request,goodsInfosBean);
                                            }
                                        },
                                        null, goodsInfosBean.getGoodsInfoId(),0);
                            }
                        },50);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***",String.valueOf(throwable.getMessage()));
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
    /**
     * Set by queryProductBySkuId and dismissed after a successful add. It is null until the first
     * popup is shown, hence the null check in addCart.
     */
    private CustomPopupWindow mcustomPopupWindow;
    /**加入购物车*/
    public void addCart(ProductAddCartBaseRequest requestBase, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean){
        // On success the popup is dismissed, a tracking event is recorded, the server message is
        // shown and the cart count is refreshed. On error the message is only logged and toasted,
        // and the popup stays open.
        BaseRepository.getInstance(this)
                .batchAdd("https://mall-api.example"+Api.MarkPath.PRODUCT_GOODS_ADDCART, new Builder().marketToBody(requestBase))
                .subscribe(new Consumer<ResultBaseBeanProduct>() {
                    @Override
                    public void accept( ResultBaseBeanProduct bean) {
                        if(mcustomPopupWindow!=null){
                            mcustomPopupWindow.dismiss();
                        }
                        try{
                            // Quantity and price are read from the first goods entry of the
                            // request, cast to ProductAddCartRequest. The sku id is read from
                            // productAddCartRequest, as set by queryProductBySkuId.
                            track("addToCart", getComJSONObjec().put("goodsinfor_id_var",productAddCartRequest.get().getSkuId())
                                    .put("goods_id_var",goodsInfosBean.getGoodsId())
                                    .put("productName_var",goodsInfosBean.getGoodsInfoName())
                                    .put("quantity_var",((ProductAddCartRequest) requestBase.getGoodsInfos().get(0)).getBuyCount()+"")
                                    .put("price_var",((ProductAddCartRequest) requestBase.getGoodsInfos().get(0)).getPrice().doubleValue()+""));
                        } catch (JSONException e) {
                            // Only a JSONException from building the event lands here; the toast
                            // and cart refresh below still run.
                            e.printStackTrace();
                        }
                        Log.i("***",new Gson().toJson(bean));
                        ToastUtils.showShort(bean.getMessage());
                        queryCartNum();//刷新购物车数目
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***",String.valueOf(throwable.getMessage()));
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Replaces cartNum with the server's count. On error the previous value stays.
     */
    public void queryCartNum(){
        BaseRepository.getInstance(this)
                .countGoods("https://mall-api.example/site/countGoods")
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer bean) {
                        Log.i("***",""+bean);
                        cartNum.set(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***",String.valueOf(throwable.getMessage()));
                    }
                });
    }
    /**
     * Sends productRequest unchanged, so any page or filter change must already be made on it, as
     * setQueryStation does.
     */
    public void queryListDatas(boolean isRefersh){
        BaseRepository.getInstance(this)
                .spusIgnorePointGoods("https://mall-api.example/goods/spusIgnorePointGoods", new GlobeBaseViewModel.Builder().marketToBody(productRequest.get()))
                .subscribe(new Consumer<ProductInfoBean>() {
                    @Override
                    public void accept(ProductInfoBean bean) {
                        // Each non-null content entry gets a reference to the whole response. Null
                        // entries are skipped by the filter.
                        if(bean!=null&&bean.getEsGoods()!=null&&bean.getEsGoods().getContent()!=null&&!bean.getEsGoods().getContent().isEmpty()){
                            /**商品列表添加引用*/
                            bean.getEsGoods().getContent().stream().filter(g->g!=null).forEach(k -> k.setTemAdapterProductInfoBean(bean));
                            System.out.println(bean.getEsGoods().getContent().get(0));
                        }
                        // productInfo is set even for an empty or null response, and only
                        // afterwards is isRefersh emitted, so an observer of isRefersh reads the
                        // new productInfo.
                        productInfo.set(bean);
                        uc.isRefersh.setValue(isRefersh);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are logged and toasted, and productInfo and isRefersh are left
                    // untouched.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***",String.valueOf(throwable.getMessage()));
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**列表加入购物车*/
    public void addCart(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean){
        queryProductBySkuId(goodsInfosBean);
    }
}
