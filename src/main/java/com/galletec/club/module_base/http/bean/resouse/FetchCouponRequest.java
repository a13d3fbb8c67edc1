/*
 * Write-only request body: the constructor fixes both ids and there are no getters, so only a
 * serializer reads them.
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Claims a coupon of an activity.
 */
public class FetchCouponRequest {
    private String couponId;
    private String activityId;

    public FetchCouponRequest(String couponId, String activityId) {
        this.couponId = couponId;
        this.activityId = activityId;
    }
}
