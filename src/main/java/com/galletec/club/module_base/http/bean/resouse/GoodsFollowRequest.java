/*
 * Carries either one goods id string or a list of them; this class does not require either, and
 * the setter stores the list reference as given, without copying.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

public class GoodsFollowRequest {

    /**
     * 商品sku ID
     */
    private String goodsInfoId;

    /**
     * 商品skuIds
     */
    private List<String> goodsInfoIds;


    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public List<String> getGoodsInfoIds() {
        return goodsInfoIds;
    }

    public void setGoodsInfoIds(List<String> goodsInfoIds) {
        this.goodsInfoIds = goodsInfoIds;
    }
}
