/*
 * Carries a flash-sale goods id and a quantity as two ints, set through the only constructor and
 * changeable later through the setters.
 */
package com.galletec.club.module_base.http.bean.resouse;

public class ProductFlashSaleGoodsRequest {

    /**
     * Stores both values unchecked, so a quantity of 0 or a negative id passes through unchanged.
     */
    public ProductFlashSaleGoodsRequest(int flashSaleGoodsId, int flashSaleGoodsNum) {
        this.flashSaleGoodsId = flashSaleGoodsId;
        this.flashSaleGoodsNum = flashSaleGoodsNum;
    }

    private int flashSaleGoodsId;
    private int flashSaleGoodsNum;

    public int getFlashSaleGoodsId() {
        return flashSaleGoodsId;
    }

    public void setFlashSaleGoodsId(int flashSaleGoodsId) {
        this.flashSaleGoodsId = flashSaleGoodsId;
    }

    public int getFlashSaleGoodsNum() {
        return flashSaleGoodsNum;
    }

    public void setFlashSaleGoodsNum(int flashSaleGoodsNum) {
        this.flashSaleGoodsNum = flashSaleGoodsNum;
    }
}
