/*
 * Receives the outcome of a JSON POST: SuccessAction gets the parsed body, and failAction gets the
 * error wrapped in JsHttpException.
 */
package js.ble.service.httpClient;

import js.ble.service.presenter.JsHttpException;

import org.json.JSONObject;

public interface HttpCallBack {
    public abstract void SuccessAction(JSONObject jsonObject);
    public abstract void failAction( JsHttpException jsHttpException);
}
