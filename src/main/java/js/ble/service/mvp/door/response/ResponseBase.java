/*
 * Carries one response success flag, which is read through isSuccess.
 */
package js.ble.service.mvp.door.response;

/**
 * 响应报文基类
 */
public class ResponseBase {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
