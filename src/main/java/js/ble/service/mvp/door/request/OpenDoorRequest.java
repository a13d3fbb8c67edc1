/*
 * Request body for the remote door-open call, posted to the open_door URL. DoorPresenter fills
 * deviceId, personId and subsystemCode from the equip-info reply, areaId from its caller and
 * operateMode with a fixed value. Any field left unset stays null, and Gson's default settings
 * leave null fields out of the JSON.
 */
package js.ble.service.mvp.door.request;

import js.ble.service.mvp.door.HttpUrl;

/**
 * 开门请求报文
 */

public class OpenDoorRequest extends RequestBase{

    private String areaId;//小区id
    private String deviceId;// 服务端获取到的deviceId
    private String personId;// 服务端获取到的personId
    private String subsystemCode;// 服务端获取到的subsystemCode
    private String operateMode;//开门方式


    public String getAreaId() {
        return areaId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getSubsystemCode() {
        return subsystemCode;
    }

    public String getOperateMode() {
        return operateMode;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setSubsystemCode(String subsystemCode) {
        this.subsystemCode = subsystemCode;
    }

    public void setOperateMode(String operateMode) {
        this.operateMode = operateMode;
    }

    @Override
    public String getLogTag() {
        // Label prefixed to this request's log lines and broadcast tips.
        return "远程开门";
    }

    @Override
    public String getUrl() {
        // The target URL comes from HttpUrl and is not part of the serialised body.
        return HttpUrl.open_door;
    }
}
