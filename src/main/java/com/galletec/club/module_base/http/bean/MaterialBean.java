/*
 * Read-only carrier for one material record as the server delivers it. Deserialization fills every
 * field and getters expose them; only name can be overwritten by the app.
 */
package com.galletec.club.module_base.http.bean;

import java.io.Serializable;

/**
 * One material (menu entry, banner, pop-up...) from the material library; clickParmarm is a JSON
 * string with the jump parameters.
 */
public class MaterialBean implements Serializable {
    private String id;
    private String name;
    private String materialName;
    private String picUrl;
    private String icon;
    private String clickParmarm;
    private String linkType;
    private String openType;
    /**
     * Primitives, so an absent needLogin reads false and an absent activityCrowdNum reads 0.
     */
    private boolean needLogin;
    private int activityCrowdNum;
    /**
     * Kept as strings in whatever form the server sends; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private String materialSumary;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returned as the raw string without parsing; it stays null when the reply omits it.
     */
    public String getClickParmarm() {
        return clickParmarm;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getOpenType() {
        return openType;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public int getActivityCrowdNum() {
        return activityCrowdNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMaterialSumary() {
        return materialSumary;
    }
}
