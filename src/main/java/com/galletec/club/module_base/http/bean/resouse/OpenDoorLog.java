/*
 * Collects one door-open attempt for reporting. param records the request made to the door SDK and
 * response its result; the top level adds times, batch, person and url. Most fields can only be
 * set through setters. param and response are separate objects that the caller builds and
 * attaches. OpenDoorResPonse cannot be changed once constructed.
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Door-open log sent to the server as JSON: the request made to the door SDK and its result.
 */
public class OpenDoorLog {
    /**
     * Null until setParam and setResponse are called; nothing here fills them.
     */
    private OpenDoorRequest param;
    private OpenDoorResPonse response;
    /**
     * Times are stored as given; this class fixes no format and does not check that endtime
     * follows starttime.
     */
    private String starttime;
    private String endtime;
    private String batchId;
    private String phone;
    private String name;
    private String url;

    public OpenDoorRequest getParam() {
        return param;
    }

    public void setParam(OpenDoorRequest param) {
        this.param = param;
    }

    public OpenDoorResPonse getResponse() {
        return response;
    }

    public void setResponse(OpenDoorResPonse response) {
        this.response = response;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class OpenDoorRequest {
        /**
         * key, cardNo and areaName are public and also have setters, so they can be written either
         * way; the other fields only through setters.
         */
        public String key;
        public String cardNo;
        public String areaName;
        private String areaCode;
        private String areaId;
        /**
         * Field names such as deveiceSysVer are kept as they stand. If the log is serialized by
         * field name, renaming one changes the key sent.
         */
        private String deveiceSysVer;
        private String deveiceModel;
        private String deveiceVendor;
        private String sysPlat;
        /**
         * name and url here are separate from the outer OpenDoorLog fields of the same names;
         * filling one does not fill the other.
         */
        private String name;
        private String url;
        private String junekeVersion;
        private String flag;
        private String type;

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setDeveiceSysVer(String deveiceSysVer) {
            this.deveiceSysVer = deveiceSysVer;
        }

        public void setDeveiceModel(String deveiceModel) {
            this.deveiceModel = deveiceModel;
        }

        public void setDeveiceVendor(String deveiceVendor) {
            this.deveiceVendor = deveiceVendor;
        }

        public void setSysPlat(String sysPlat) {
            this.sysPlat = sysPlat;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setJunekeVersion(String junekeVersion) {
            this.junekeVersion = junekeVersion;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    public static class OpenDoorResPonse {
        private String msg;
        private int resultCode;

        /**
         * Message and result code are fixed at construction; there are no setters.
         */
        public OpenDoorResPonse(String msg, int resultCode) {
            this.msg = msg;
            this.resultCode = resultCode;
        }

        public String getMsg() {
            return msg;
        }

        public int getResultCode() {
            return resultCode;
        }
    }
}
