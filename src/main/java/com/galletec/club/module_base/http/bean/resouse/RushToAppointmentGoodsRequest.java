/*
 * Mutable pair of an appointment sale id and a SKU id, both set by the single constructor;
 * declaring that constructor removes the implicit no-argument one.
 */
package com.galletec.club.module_base.http.bean.resouse;

public class RushToAppointmentGoodsRequest {
    private int appointmentSaleId;
    private String skuId;

    /**
     * No checks are made: a null skuId is stored as given.
     */
    public RushToAppointmentGoodsRequest(int appointmentSaleId, String skuId) {
        this.appointmentSaleId = appointmentSaleId;
        this.skuId = skuId;
    }

    public int getAppointmentSaleId() {
        return appointmentSaleId;
    }

    public void setAppointmentSaleId(int appointmentSaleId) {
        this.appointmentSaleId = appointmentSaleId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
