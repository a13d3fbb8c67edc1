/*
 * Mutable bean holding an area id and a telephone. With no constructor to set them, both stay null
 * until their setters are called.
 */
package js.ble.service.domain;

public class OpenDoorEntity {

    private String areaId;
    private String telephone;


    public String getAreaId() {
        return areaId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
