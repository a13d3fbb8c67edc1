/*
 * Models a ResponseBase subtype whose single payload field, obj, holds a nested entity of three
 * strings (device id, person id, subsystem code), each exposed through plain getters and setters
 * with no validation.
 */
package js.ble.service.mvp.door.response;

public class EquipInfoResponse extends ResponseBase {

    /**
     * Null until setObj is called; getObj returns whatever was last set, including null.
     */
    private EquipInfoEntity obj;

    public EquipInfoEntity getObj() {
        return obj;
    }

    public void setObj(EquipInfoEntity obj) {
        this.obj = obj;
    }


    public static class EquipInfoEntity {

        private String deviceId;
        private String personId;
        private String subsystemCode;

        public String getDeviceId() {
            return deviceId;
        }

        public String getPersonId() {
            return personId;
        }

        public String getSubsystemCode() {
            return subsystemCode;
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
    }
}
