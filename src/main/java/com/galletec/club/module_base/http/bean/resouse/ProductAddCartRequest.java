/*
 * Describes one cart line: a spec id, its BigDecimal price, a purchase count, and the goods spu id
 * and name. It is the element type of ProductAddCartBaseRequest's list.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.math.BigDecimal;

public class ProductAddCartRequest {
    private String goodsName;//商品名称
    private String spuId;//商品id

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    /**
     * Arguments run goodsInfoId, price, buyCount, spuId, goodsName, which is not the field order,
     * and the two String ids sit apart, so swapping them still compiles. Nothing is checked: a
     * buyCount of 0 or -1, or a null price, is stored as given.
     */
    public ProductAddCartRequest(String goodsInfoId, BigDecimal price, int buyCount, String spuId, String goodsName) {
        this.goodsInfoId = goodsInfoId;
        this.price = price;
        this.buyCount = buyCount;
        this.spuId = spuId;
        this.goodsName = goodsName;
    }

    private String goodsInfoId;//规格ID
    private BigDecimal price;//规格价格
    private int buyCount;//购买数量

    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }
}
