/*
 * Wraps a list of cart line requests as its only field; the only constructor stores that list
 * reference as given, whether it is null or empty.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

public class ProductAddCartBaseRequest {
    public ProductAddCartBaseRequest(List<ProductAddCartRequest> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    private List<ProductAddCartRequest> goodsInfos;

    public List<ProductAddCartRequest> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(List<ProductAddCartRequest> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }
}
