/*
 * Holds the outcome of a key request for one area: a status in subCode, an optional message, a
 * passPopedom string and the list of credentials. subCode and errMsg have setters so the app can
 * mark failures itself.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.io.Serializable;
import java.util.List;

/**
 * Door key of one area. subCode 0 is a usable key; -100 and -200 are set by the app for the two
 * failure kinds, with errMsg carrying the server message.
 */
public class OpenDoorKey implements Serializable {
    /**
     * Defaults to 0, so an instance whose subCode was never set reads 0.
     */
    private int subCode;
    private String errMsg;
    private String passPopedom;
    /**
     * Null when the reply has no result; each KeyBean in it is read-only.
     */
    private List<KeyBean> result;

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getPassPopedom() {
        return passPopedom;
    }

    public List<KeyBean> getResult() {
        return result;
    }

    /**
     * One credential: secret key, physical card number and operate mode (0 card, 1 person).
     */
    public static class KeyBean implements Serializable {
        private String secretKey;
        private String physicalNo;
        private int operateMode;

        public String getSecretKey() {
            return secretKey;
        }

        public String getPhysicalNo() {
            return physicalNo;
        }

        public int getOperateMode() {
            return operateMode;
        }
    }
}
