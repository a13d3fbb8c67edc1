/*
 * Request body naming a sku, its spu and the delivery province, city and area; only skuId can be
 * read back.
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Sku and delivery area for the goods detail by area.
 */
public class ProductAddCartRequestBean {
    private String skuId;
    private String spuId;
    private String provinceId;
    private String cityId;
    private String areaId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    /**
     * Ids are strings here but long in ProductAddressBean, so values taken from an address must be
     * converted, for example with String.valueOf.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
