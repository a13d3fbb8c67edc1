/*
 * Holds one goods detail string behind a getter and a setter; it starts null.
 */
package com.galletec.club.module_base.http.bean.resouse;

public class ProductGoodsDetailBean {

    private String goodsDetail;

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
}
