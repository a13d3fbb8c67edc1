/*
 * Read-only address ids from the server. Each id is a long that reads 0 when absent, and so does
 * isDefaltAddress, which then never marks the default.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.io.Serializable;

/**
 * Delivery address of the mall user; isDefaltAddress 1 marks the default.
 */
public class ProductAddressBean implements Serializable {
    private long provinceId;
    private long cityId;
    private long areaId;
    private long streetId;
    private int isDefaltAddress;

    public long getProvinceId() {
        return provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getAreaId() {
        return areaId;
    }

    public long getStreetId() {
        return streetId;
    }

    public int getIsDefaltAddress() {
        return isDefaltAddress;
    }
}
