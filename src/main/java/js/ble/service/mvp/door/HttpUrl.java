/*
 * Endpoint URLs for the door service.
 */
package js.ble.service.mvp.door;

public class HttpUrl {

    /**
     * This field is not final, but the two URLs below are built from it once, when the class is
     * initialised. Changing it afterwards does not change them.
     */
    public static String SERVER_ADDRESS = "http://door-api.example/door-service";

    public static final String get_equip_info = SERVER_ADDRESS + "/user/getEquipInfo";
    public static final String open_door = SERVER_ADDRESS + "/community/outOpenDoor";

}
