/*
 * Carries one door-access area as read from the server, together with the key later attached to
 * it. Only openDoorKey can be changed after deserialization.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.io.Serializable;

/**
 * A door-access area of the user; openDoorKey is filled in by the app after the key call.
 */
public class AreaOpenDoorBean implements Serializable {
    private String areaId;
    private String areaCode;
    private String areaName;
    private String batchId;
    private String flag;
    private OpenDoorKey openDoorKey;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Null until setOpenDoorKey runs, so check it before reading its subCode.
     */
    public OpenDoorKey getOpenDoorKey() {
        return openDoorKey;
    }

    public void setOpenDoorKey(OpenDoorKey openDoorKey) {
        this.openDoorKey = openDoorKey;
    }
}
