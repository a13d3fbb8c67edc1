/*
 * Request body for fetching equipment info. Gson serialises areaId, telephone and macAddr, while
 * getUrl and getLogTag tell BaseProtocol where to post and how to label the logs.
 */
package js.ble.service.mvp.door.request;

import js.ble.service.mvp.door.HttpUrl;

public class EquipInfoRequest extends RequestBase{

    private String areaId;
    private String telephone;
    private String macAddr;

    public String getAreaId() {
        return areaId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    @Override
    public String getLogTag() {
        // Label prefixed to this request's log lines and broadcast tips.
        return "获取设备信息";
    }

    @Override
    public String getUrl() {
        // Gson skips this getter because it serialises fields, so the URL never appears in the
        // body.
        return HttpUrl.get_equip_info;
    }
}
