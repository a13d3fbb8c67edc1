/*
 * Mutable holder pairing a dynamic key with a physical number. The constructor sets both, setters
 * may replace them later, and no value is checked for null or format.
 */
package js.ble.service.domain;

public class CardModel extends BaseModel{

    private String dynamicKey;
    private String physicalNo;

    public CardModel(String dynamicKey , String physicalNo){
        this.dynamicKey = dynamicKey;
        this.physicalNo = physicalNo;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public String getPhysicalNo() {
        return physicalNo;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public void setPhysicalNo(String physicalNo) {
        this.physicalNo = physicalNo;
    }
}
