/*
 * Runs a product add-to-cart and buy popup. The constructor binds the views in the popup's content
 * view and picks which bottom buttons show, and their labels, from btnShowType and the product
 * type enum. It then wires the quantity stepper and the two buttons, and renders once through
 * dialogShowDatas. dialogShowDatas resolves the selected SKU into goodsInfosBean, from the spec
 * selection or from spuId, and redraws the image, title, price, stock and button states. The spec
 * adapter calls it again after each tap. A button click wraps the SKU and quantity in a one-item
 * ProductAddCartBaseRequest and passes it to addCartCallBack, with 0 for add-to-cart and 1 for
 * buy.
 */
package com.galletec.club.module_base.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartBaseRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductTypeEnum;
import com.galletec.club.module_base.util.adapter.GoodsSpecsAdapter;
import com.galletec.club.module_base.util.cusinterface.AddCartCallBack;
import com.galletec.club.module_base.util.cusinterface.CommonCallBack;
import com.galletec.club.module_base.util.cusinterface.CommonDialogCallBack;
import com.galletec.club.module_base.util.cusinterface.ShowTypeAndProceCallBack;
import com.galletec.club.module_base.widget.CustomPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.goldze.mvvmhabit.widget.RoundCornerImageView;

public class ProductAddCart {

    private int btnShowType;  //底部按钮显示类型  0：只显示[加入购物车]      1：只显示[确定]（加入购物车按钮）      2：只显示[确定]（购买按钮）    其他：显示两个按钮
    private ProductTypeEnum mproductTypeEnum;  //底部商品状态
    /**
     * The currently selected SKU. dialogShowDatas reassigns it on every render, and the code there
     * handles it being null when no SKU matches. The button handlers check it before building a
     * request.
     */
    private ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean = null;

    /**
     * Holds what AppUtil.setProductInfoBeanSku returns, and the constructor renders from it, not
     * from the raw argument.
     */
    private ProductInfoBean productInfo;

    private TextView dialog_addcart_title_txt;
    private RoundCornerImageView dialog_addCart_RoundCornerImageView;
    private TextView dialog_addcart_price_txt;
    private TextView dialog_addcart_num;
    private TextView dialog_product_num;
    private ImageView dialog_lower_num;
    private ImageView dialog_add_num;
    private TextView dialog_addCart_txt;     //加入购物车
    private TextView dialog_buy_txt;      //立即购买
    private LinearLayout dialog_addCart_lay;
    private RecyclerView recyclerView;
    private LinearLayout dialog_addCart_no_guige;

    /**
     * Receives the space-joined names of the selected spec values on every render, or "无" when
     * there are none.
     */
    private CommonCallBack commonCallBack;
    /**
     * When non-empty, the first render of a product that has specs picks the SKU by this id
     * instead of by spec defaults. dialogShowDatas then sets it to null, so later renders use the
     * user's picks.
     */
    private String spuId;
    private TextView dialog_showKuCun_tip_txt;

    /**
     * The content view of customPopupWindow must contain every id looked up below. addCartCallBack
     * is not a parameter, so both buttons do nothing until setAddCartCallBack is called.
     */
    public ProductAddCart(final CustomPopupWindow customPopupWindow, final ProductInfoBean productInfo, int btnShowType, ProductTypeEnum mproductTypeEnum
            , CommonCallBack commonCallBack, String spuId) {
        this.spuId = spuId;
        this.commonCallBack = commonCallBack;
        this.mproductTypeEnum = mproductTypeEnum;
        this.btnShowType = btnShowType;
        View view = customPopupWindow.getContentView();
        this.productInfo = AppUtil.setProductInfoBeanSku(productInfo);

        // The close area and the title text both dismiss the popup.
        LinearLayout dialog_addcart_close_lay = view.findViewById(R.id.dialog_addcart_close_lay);
        dialog_addcart_close_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });

        dialog_addcart_title_txt = view.findViewById(R.id.dialog_addcart_title_txt);
        dialog_addcart_title_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                customPopupWindow.dismiss();
            }
        });
        dialog_addCart_RoundCornerImageView = view.findViewById(R.id.dialog_addCart_RoundCornerImageView);
        dialog_addcart_price_txt = view.findViewById(R.id.dialog_addcart_price_txt);
        dialog_addcart_num = view.findViewById(R.id.dialog_addcart_num);
        dialog_product_num = view.findViewById(R.id.dialog_product_num);
        dialog_lower_num = view.findViewById(R.id.dialog_lower_num);
        dialog_add_num = view.findViewById(R.id.dialog_add_num);
        dialog_addCart_txt = view.findViewById(R.id.dialog_addCart_txt);
        dialog_addCart_lay = view.findViewById(R.id.dialog_addCart_lay);
        recyclerView = view.findViewById(R.id.dialog_addCart_RecyclerView);
        dialog_addCart_no_guige = view.findViewById(R.id.dialog_addCart_no_guige);
        dialog_showKuCun_tip_txt = view.findViewById(R.id.dialog_showKuCun_tip_txt);
        dialog_buy_txt = view.findViewById(R.id.dialog_buy_txt);

        // Values 0 and 1 show only the add button and differ only in its label. Value 2 shows only
        // the buy button. Any other value shows both, and then the enum below may hide one. Each
        // visibility change is paired with a VdsAgent call that reports the same change.
        if (btnShowType == 0) {
            dialog_buy_txt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dialog_buy_txt, View.GONE);
            dialog_addCart_txt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.VISIBLE);
            dialog_addCart_txt.setText("加入购物车");
        } else if (btnShowType == 1) {
            dialog_buy_txt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dialog_buy_txt, View.GONE);
            dialog_addCart_txt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.VISIBLE);
            dialog_addCart_txt.setText("确定");
        } else if (btnShowType == 2) {
            dialog_buy_txt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dialog_buy_txt, View.VISIBLE);
            dialog_addCart_txt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.GONE);
            dialog_buy_txt.setText("确定");
        } else {
            //显示底部两个按钮
            dialog_buy_txt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dialog_buy_txt, View.VISIBLE);
            dialog_addCart_txt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.VISIBLE);
            if (mproductTypeEnum != null) {
                // Only the first three cases keep both buttons. The rest hide the add button and
                // relabel the buy button. An enum value with no case here leaves the labels from
                // the layout.
                switch (mproductTypeEnum) {
                    case 普通商品:
                    case 拼团://拼团跟普通商品弹框显示相同
                    case 分销://分销跟普通商品弹框显示相同
                        dialog_buy_txt.setText("立即购买");
                        dialog_addCart_txt.setText("加入购物车");
                        break;
                    case 预售定金:
                        dialog_addCart_txt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.GONE);
                        dialog_buy_txt.setText("支付定金");
                        break;
                    case 预售全款:
                        dialog_addCart_txt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.GONE);
                        dialog_buy_txt.setText("全额预定");
                        break;
                    case 预约中:
                        dialog_addCart_txt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.GONE);
                        dialog_buy_txt.setText("立即预约");
                        break;
                    case 预约结束:
                        dialog_addCart_txt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.GONE);
                        dialog_buy_txt.setText("稍后开抢");
                        // dialogShowDatas runs at the end of the constructor and sets the buy
                        // background again: red when the SKU has stock or has thirdPlatformType 1,
                        // gray otherwise. So this gray stays only in the second case.
                        dialog_buy_txt.setBackgroundResource(R.drawable.rectangle_gray_18_bg);

                        break;
                    case 抢购中:
                        dialog_addCart_txt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.GONE);
                        dialog_buy_txt.setText("立即开抢");
                        break;
                    case 秒杀:
                        dialog_addCart_txt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dialog_addCart_txt, View.GONE);
                        dialog_buy_txt.setText("立即抢购");
                        break;
                }
            } else {
                dialog_buy_txt.setText("立即购买");
                dialog_addCart_txt.setText("加入购物车");
            }
        }


        // The quantity lives only in the text of dialog_product_num, so it is parsed on each tap.
        // It will not go below 1; for example, "3" becomes "2" and "1" stays "1".
        dialog_lower_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int num = Integer.parseInt(dialog_product_num.getText().toString());
                if (num == 1)
                    return;
                dialog_product_num.setText(String.valueOf(num - 1));
            }
        });

        // Stops when the count equals the SKU's stock. For example, with stock 5 and a count of
        // "5", it shows a toast and the count stays 5.
        dialog_add_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int num = Integer.parseInt(dialog_product_num.getText().toString());
                if (num == goodsInfosBean.getStock()) {

                    ToastUtils.showShort("购买数量不能大于库存数");

                    return;
                }
                dialog_product_num.setText(String.valueOf(num + 1));
            }
        });

        // Sends a request built from the SKU id, its market price, the parsed quantity, the goods
        // id and the SKU name, with flag 0 for add-to-cart.
        dialog_addCart_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (goodsInfosBean == null) {
                    ToastUtils.showShort("参数异常");
                    return;
                }
                if (addCartCallBack != null) {
                    List<ProductAddCartRequest> list = new ArrayList<>();
                    ProductAddCartRequest productAddCartRequest = new ProductAddCartRequest(goodsInfosBean.getGoodsInfoId(),
                            goodsInfosBean.getMarketPrice(), Integer.parseInt(dialog_product_num.getText().toString().trim()),
                            goodsInfosBean.getGoodsId(), goodsInfosBean.getGoodsInfoName());
                    list.add(productAddCartRequest);

                    ProductAddCartBaseRequest productAddCartBaseRequest = new ProductAddCartBaseRequest(list);
                    addCartCallBack.callback(productAddCartBaseRequest, 0);
                }
            }
        });

        // Unlike the add handler, this one takes its price from the displayed price text. That
        // text is written by AppUtil.formatNum_1 in dialogShowDatas, so it must stay parseable by
        // BigDecimal. The request is sent with flag 1.
        dialog_buy_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (goodsInfosBean == null) {
                    ToastUtils.showShort("参数异常");
                    return;
                }
                if (addCartCallBack != null) {
                    List<ProductAddCartRequest> list = new ArrayList<>();

                    ProductAddCartRequest productAddCartRequest = new ProductAddCartRequest(goodsInfosBean.getGoodsInfoId(),
                            new BigDecimal(dialog_addcart_price_txt.getText().toString().trim())
                            , Integer.parseInt(dialog_product_num.getText().toString().trim()), goodsInfosBean.getGoodsId()
                            , goodsInfosBean.getGoodsInfoName());
                    list.add(productAddCartRequest);
                    // Sets the spuId field of the request to the goods id and fills in the name,
                    // which the add-to-cart request does not do.
                    productAddCartRequest.setSpuId(goodsInfosBean.getGoodsId());
                    productAddCartRequest.setGoodsName(goodsInfosBean.getGoodsInfoName());

                    ProductAddCartBaseRequest productAddCartBaseRequest = new ProductAddCartBaseRequest(list);
                    addCartCallBack.callback(productAddCartBaseRequest, 1);

                }
            }
        });

        // The first render takes the first value of each spec group (isDefault true) and posts
        // nothing on RxBus (postEvent false).
        dialogShowDatas(this.productInfo, true, false);

    }

    public int getBtnShowType() {
        return btnShowType;
    }

    public void setBtnShowType(int btnShowType) {
        this.btnShowType = btnShowType;
    }

    public AddCartCallBack getAddCartCallBack() {
        return addCartCallBack;
    }

    /**
     * Must be called after construction for either bottom button to send anything.
     */
    public void setAddCartCallBack(AddCartCallBack addCartCallBack) {
        this.addCartCallBack = addCartCallBack;
    }

    public AddCartCallBack addCartCallBack;
    /**
     * Built only on the first render of a product that has specs, using that call's productInfo.
     * Later renders reuse it.
     */
    private GoodsSpecsAdapter goodsSpecsAdapter = null;
    /**
     * Space-joined names of the selected spec values, or "无" when nothing is selected. It is reset
     * at the start of each render.
     */
    private String selectSkuNames="";

    /**
     * Resolves the selected SKU, shows either the spec list or the no-spec view, reports the spec
     * names, and sets the stepper and button states from stock. If a SKU was found, it also fills
     * in the image, title, price and stock text. isDefault takes the first value of each spec
     * group instead of the tapped ones, and postEvent posts the resolved SKU on RxBus.
     */
    public void dialogShowDatas(final ProductInfoBean productInfo, boolean isDefault, final boolean postEvent) {
        selectSkuNames = "";
        // With no spec groups, the first SKU is used, so getGoodsInfos must hold at least one
        // entry.
        if (productInfo.getGoodsSpecs() == null || productInfo.getGoodsSpecs().isEmpty()) {
            goodsInfosBean = productInfo.getGoodsInfos().get(0);
            selectSkuNames = "无";

        } else {

            //规格列表有内容，确定选中的规格
            List<Integer> specDetailIds = new ArrayList<>();
            StringBuilder guigeNames = new StringBuilder();     //规格名字就拿来记录选中的规格
            if (TextUtils.isEmpty(spuId)) {
                //isDefault 为 true 时取每组第一个规格，否则取用户点选的规格
                if (isDefault) {
                    // Takes the first id of each group and the name of the first entry in that
                    // group's details list. Groups with an empty id list add neither. For example,
                    // groups [red, blue] and [S, M] give the ids of red and S and the names "red
                    // S".
                    if (productInfo.getGoodsSpecs() == null || productInfo.getGoodsSpecs().isEmpty()) {

                    } else {
                        for (ProductInfoBean.GoodsSpecs goodsSpecs : productInfo.getGoodsSpecs()) {
                            if (goodsSpecs.getSpecDetailIds() == null || goodsSpecs.getSpecDetailIds().isEmpty()) {

                            } else {
                                specDetailIds.add(goodsSpecs.getSpecDetailIds().get(0));
                                if (StringUtils.isEmpty(selectSkuNames)) {
                                    selectSkuNames += goodsSpecs.getGoodsSpecDetailsList().get(0).getDetailName();
                                } else {
                                    selectSkuNames += " " + goodsSpecs.getGoodsSpecDetailsList().get(0).getDetailName();
                                }
                            }
                        }
                    }
                } else {
                    // Collects every detail flagged isSelectIndex, group by group, in list order.
                    // The names are joined with single spaces, and "无" is used when nothing is
                    // flagged.
                    specDetailIds.clear();

                    if (productInfo == null || productInfo.getGoodsSpecs() == null || productInfo.getGoodsSpecs().isEmpty()) {

                    } else {
                        for (ProductInfoBean.GoodsSpecs goodsSpecs : productInfo.getGoodsSpecs()) {
                            if (goodsSpecs.getGoodsSpecDetailsList() == null || goodsSpecs.getGoodsSpecDetailsList().isEmpty()) {

                            } else {
                                for (ProductInfoBean.GoodsSpecDetails GoodsSpecDetails : goodsSpecs.getGoodsSpecDetailsList()) {
                                    if (GoodsSpecDetails.isSelectIndex()) {
                                        specDetailIds.add(GoodsSpecDetails.getSpecDetailId());
                                        if (StringUtils.isEmpty(guigeNames.toString())) {
                                            guigeNames.append(GoodsSpecDetails.getDetailName());
                                        } else {
                                            guigeNames.append(" ").append(GoodsSpecDetails.getDetailName());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    selectSkuNames = StringUtils.isEmpty(guigeNames.toString()) ? "无" : guigeNames.toString();
                }
                //获取选中的规格
                goodsInfosBean = AppUtil.getGoodsInfosBeanByMockSpecDetailIds(productInfo, specDetailIds);

            } else {
                //传了 spuId 时按 spuId 取规格
                goodsInfosBean = AppUtil.getGoodsInfosBeanBySpuid(productInfo, spuId);
                // The names come from AppUtil for the SKU found by spuId, not from the selection
                // flags.
                selectSkuNames =AppUtil.getDefaultGuigeName(productInfo,this.goodsInfosBean);
            }

            //注意：spuId 只在第一次显示时使用
            spuId = null;
        }

        // Groups with content show the RecyclerView; otherwise the no-spec placeholder is shown.
        if (productInfo.getGoodsSpecs() == null || productInfo.getGoodsSpecs().isEmpty()) {

            recyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
            dialog_addCart_no_guige.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dialog_addCart_no_guige, View.VISIBLE);

        } else {

            recyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
            dialog_addCart_no_guige.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dialog_addCart_no_guige, View.GONE);

            // Runs once. getDefaultSelectId is used as an index into each group's details list,
            // and the entry at that index is marked selected so the adapter starts with it
            // highlighted. The adapter callback re-renders with isDefault false and postEvent
            // true, so each tap recomputes the SKU from the isSelectIndex flags and posts it.
            if (goodsSpecsAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(Utils.getContext()));

                if (productInfo.getGoodsSpecs() == null || productInfo.getGoodsSpecs().isEmpty()) {
                } else {
                    for (int i = 0; i < productInfo.getGoodsSpecs().size(); i++) {
                        productInfo.getGoodsSpecs().get(i).getGoodsSpecDetailsList().get((productInfo.getGoodsSpecs().get(i).getDefaultSelectId())).setSelectIndex(true);
                    }
                }
                goodsSpecsAdapter = new GoodsSpecsAdapter(productInfo, productInfo.getGoodsSpecs());
                goodsSpecsAdapter.setNewData(productInfo.getGoodsSpecs());
                goodsSpecsAdapter.openLoadAnimation(2);
                recyclerView.setAdapter(goodsSpecsAdapter);
                goodsSpecsAdapter.setCommonDialogCallBack(new CommonDialogCallBack() {
                    @Override
                    public void callback(int select) {
                        dialogShowDatas(productInfo, false, true);
                    }
                });
            }
        }

        // The spec names are reported before the stock checks, so they reach the caller even when
        // no SKU matched.
        if (commonCallBack != null) {
            commonCallBack.callBack(selectSkuNames);
        }
        // A SKU with stock other than 0 enables the stepper and both buttons and resets the
        // quantity to "1". Every change of SKU therefore restarts the count at 1. A null SKU or
        // zero stock greys them out and shows "0".
        if (goodsInfosBean != null && goodsInfosBean.getStock()!=0) {
            dialog_lower_num.setImageResource(R.drawable.product_lower_cart_icon);
            dialog_lower_num.setClickable(true);
            dialog_add_num.setImageResource(R.drawable.product_add_cart_icon);
            dialog_add_num.setClickable(true);
            dialog_product_num.setText("1");

            dialog_product_num.setTextColor(Utils.getContext().getResources().getColor(R.color.color_1A1A1A));

            dialog_addCart_txt.setBackgroundResource(R.drawable.rectangle_yellow_18_bg);
            dialog_addCart_txt.setClickable(true);
            dialog_buy_txt.setBackgroundResource(R.drawable.rectangle_red_18_bg);
            dialog_buy_txt.setClickable(true);
        } else {
            dialog_lower_num.setImageResource(R.drawable.product_lower_gray_cart_icon);
            dialog_lower_num.setClickable(false);
            dialog_add_num.setImageResource(R.drawable.product_up_gray_cart_icon);
            dialog_add_num.setClickable(false);
            dialog_product_num.setText("0");
            dialog_product_num.setTextColor(Utils.getContext().getResources().getColor(R.color.color_999999));
            dialog_addCart_txt.setBackgroundResource(R.drawable.rectangle_gray_18_bg);
            dialog_addCart_txt.setClickable(false);
            dialog_buy_txt.setBackgroundResource(R.drawable.rectangle_gray_18_bg);
            dialog_buy_txt.setClickable(false);
            // With no SKU there is no stock figure to show, so the stock tip and count are hidden.
            // A SKU with zero stock keeps them visible.
            if (goodsInfosBean == null) {
                dialog_showKuCun_tip_txt.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dialog_showKuCun_tip_txt, View.GONE);
                dialog_addcart_num.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dialog_addcart_num, View.GONE);
            } else {
                dialog_showKuCun_tip_txt.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dialog_showKuCun_tip_txt, View.VISIBLE);
                dialog_addcart_num.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dialog_addcart_num, View.VISIBLE);
            }
        }

        if (goodsInfosBean != null) {
            // Only renders triggered by spec taps post the SKU. The first render does not.
            if (postEvent) {
                RxBus.getDefault().post(goodsInfosBean);
            }
            // thirdPlatformType 1 hides the stock display and re-enables both buttons even at zero
            // stock, showing a quantity of 1. The up and down steppers keep whatever state the
            // stock check above gave them.
            if (goodsInfosBean.getThirdPlatformType() != 1) {
                dialog_showKuCun_tip_txt.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dialog_showKuCun_tip_txt, View.VISIBLE);
                dialog_addcart_num.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dialog_addcart_num, View.VISIBLE);
            } else {
                dialog_showKuCun_tip_txt.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dialog_showKuCun_tip_txt, View.GONE);
                dialog_addcart_num.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dialog_addcart_num, View.GONE);

                if (goodsInfosBean.getStock() == 0) {
                    dialog_product_num.setText("1");
                    dialog_product_num.setTextColor(Utils.getContext().getResources().getColor(R.color.color_1A1A1A));
                }
                dialog_addCart_txt.setBackgroundResource(R.drawable.rectangle_yellow_18_bg);
                dialog_addCart_txt.setClickable(true);
                dialog_buy_txt.setBackgroundResource(R.drawable.rectangle_red_18_bg);
                dialog_buy_txt.setClickable(true);

            }
            // The image source is chosen in order: the SKU's own image, then the artwork of the
            // product's first image, and finally the default drawable set as the background.
            if (goodsInfosBean.getGoodsInfoImg() != null && !StringUtils.isEmpty(goodsInfosBean.getGoodsInfoImg())) {
                AppUtil.showImg(dialog_addCart_RoundCornerImageView, goodsInfosBean.getGoodsInfoImg(), R.drawable.network_img_deafult);
            } else if (productInfo.getImages() != null && !productInfo.getImages().isEmpty()) {
                AppUtil.showImg(dialog_addCart_RoundCornerImageView, productInfo.getImages().get(0).getArtworkUrl()
                        , R.drawable.network_img_deafult);
            } else {
                dialog_addCart_RoundCornerImageView.setBackgroundResource(R.drawable.network_img_deafult);
            }
            dialog_addcart_title_txt.setText(goodsInfosBean.getGoodsInfoName());

            // The price text is written inside this callback. The buy click handler later reads
            // the price back from that text.
            AppUtil.showTypeAndProceForDialog(goodsInfosBean, new ShowTypeAndProceCallBack() {
                @Override
                public void callBack(double reallyPrice, int thirdPlatformType) {
                    dialog_addcart_price_txt.setText(AppUtil.formatNum_1(reallyPrice));
                }
            });

            // Shows "库存" followed by the stock and the unit from getGoods(), so getGoods() must be
            // non-null whenever a SKU is found.
            dialog_addcart_num.setText("库存" + goodsInfosBean.getStock() + productInfo.getGoods().getGoodsUnit());
        }

    }
}
