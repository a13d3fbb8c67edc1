/*
 * Every posted request must supply a log label and the URL it is sent to.
 */
package js.ble.service.mvp.door.request;

public abstract class RequestBase {

    public abstract  String getLogTag();

    public abstract String getUrl();

}
