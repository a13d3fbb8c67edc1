/*
 * Integer result codes delivered to JsBleResultCallBack. Codes 1000 to 1007 describe the outcome
 * of an open attempt, and 1007 is also used for client-side exceptions. Codes 2000 to 2002 are
 * refusals raised by BleOpenDoorAction's checks before any scan starts.
 */
package js.ble.service.client;

public interface OpenResultCode {
    /**
     * 开门成功
     */
    public static final int ResultCode_Suc = 1000;
    /**
     * 开门失败
     */
    public static final int ResultCode_Fail = 1001;
    /**
     * 权限不足
     */
    public static final int ResultCode_NoPrimiss = 1002;
    /**
     * 距离太远
     */
    public static final int ResultCode_TooFar = 1003;
    /**
     * 连接失败
     */
    public static final int ResultCode_ConnectFail = 1004;
    /**
     * 开门超时
     */
    public static final int ResultCode_OpenDoorTimeOut = 1005;
    /**
     * 开门失败连接异常错误码
     */
    public static final int ResultCode_WriteFail = 1006;
    /**
     * 开门失败异常错误码
     */
    public static final int ResultCode_Exception = 1007;
    /**
     * 蓝牙没有打开
     */
    public static final int ScanResultCode_ble_close = 2000;
    /**
     * 蓝牙版本过低
     */
    public static final int ScanResultCode_ble_verion_low = 2001;

    /**
     * 门已经开了
     */
    public static final int ResultCode_Door_Already_open = 2002;
}
