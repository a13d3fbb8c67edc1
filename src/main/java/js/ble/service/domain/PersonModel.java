/*
 * Carries the key, MAC address, user id and floor passed in for opening a door. Each of the three
 * constructors sets one more field than the one before it. Any field not passed stays null until
 * its setter is called.
 */
package js.ble.service.domain;

/**
 * 开门APP传递参数实体类
 */

public class PersonModel extends BaseModel{
    /**
     * The field name secrteKey is used as it stands by its getter, its setter and every
     * constructor.
     */
    private String secrteKey;
    private String macAddress;
    private String userId;//智能门禁人员ID
    private String floor;//所在楼层

    /**
     * With this constructor userId and floor stay null, so getUserId and getFloor return null.
     */
    public PersonModel(String secrteKey , String macAddress){
        this.secrteKey = secrteKey;
        this.macAddress = macAddress;
    }

    /**
     * With this constructor floor stays null.
     */
    public PersonModel(String secrteKey , String macAddress , String userId){
        this.secrteKey = secrteKey;
        this.macAddress = macAddress;
        this.userId = userId;
    }
    public PersonModel(String secrteKey , String macAddress , String userId , String floor){
        this.secrteKey = secrteKey;
        this.macAddress = macAddress;
        this.userId = userId;
        this.floor = floor;
    }
    public String getFloor() {
        return floor;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getSecrteKey() {
        return secrteKey;
    }

    public String getUserId() {
        return userId;
    }
    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setSecrteKey(String secrteKey) {
        this.secrteKey = secrteKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
