/*
 * Version data kept entirely as strings, the upgrade flag included, so every check on it is a text
 * comparison. Being Serializable, the whole bean can be put into an Intent or Bundle.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.io.Serializable;

/**
 * Latest app version as the server reports it (upgrade is "1" for a forced update); also carries
 * the mall index version.
 */
public class UpdateAppBean implements Serializable {
    private String versionName;
    /**
     * A String, not a boolean: compare it with "1" through "1".equals(upgrade), which also gives
     * false when the field is null.
     */
    private String upgrade;
    private String downUrl;
    private String remark;
    private String mallIndexVersion;

    public String getVersionName() {
        return versionName;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getMallIndexVersion() {
        return mallIndexVersion;
    }
}
