/*
 * View callbacks: show and hide loading, then success with a typed response or failure with
 * JsHttpException, both keyed by an int tag.
 */
package js.ble.service.presenter;

import js.ble.service.mvp.door.response.ResponseBase;

public interface BaseView<P extends ResponseBase> {
    void showLoading();

    void hideLoading();

    void successAction(int tag, P obj);

    void failAction(int tag, JsHttpException e);
}
