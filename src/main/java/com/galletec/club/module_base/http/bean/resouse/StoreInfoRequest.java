/*
 * Write-only request body: skuId goes in through setSkuId and has no getter.
 */
package com.galletec.club.module_base.http.bean.resouse;

public class StoreInfoRequest {
    private String skuId;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
