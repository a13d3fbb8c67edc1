/*
 * Runs the two door HTTP calls and reports each result to the attached view, tagged with a request
 * code. getEquipInfo posts an area, phone and MAC. Its EquipInfoResponse then feeds openDoor,
 * which copies deviceId, personId and subsystemCode into the open request, so openDoor needs an
 * earlier successful getEquipInfo. Both callbacks map the JSON back to a typed response with Gson.
 */
package js.ble.service.mvp.door;

import android.content.Context;

import com.google.gson.Gson;

import js.ble.service.httpClient.BaseProtocol;
import js.ble.service.httpClient.HttpCallBack;
import js.ble.service.mvp.door.request.EquipInfoRequest;
import js.ble.service.mvp.door.request.OpenDoorRequest;
import js.ble.service.mvp.door.response.EquipInfoResponse;
import js.ble.service.mvp.door.response.OpenDoorResponse;
import js.ble.service.presenter.BasePresenter;
import js.ble.service.presenter.BaseView;
import js.ble.service.presenter.JsHttpException;

import org.json.JSONObject;

public class DoorPresenter extends BasePresenter<BaseView> {
    /**
     * Request codes passed as the first argument to successAction and failAction, so one view can
     * tell the two calls apart.
     */
    public static final int HTTP_GET_EQUIP_INFO = 1001;
    public static final int HTTP_OPEN_DOOR = 1002;

    public DoorPresenter(BaseView view) {
        attachView(view);
    }


    /****************************获取设备信息HTTP请求与回调******************************/
    /**
     * 获取设备信息
     */
    public void getEquipInfo(final Context context, String areaid, String phone, String macaddr) {
        EquipInfoRequest request = new EquipInfoRequest();
        request.setAreaId(areaid);
        request.setTelephone(phone);
        request.setMacAddr(macaddr);
        BaseProtocol.postConnection(context, request, new HttpCallBack() {
            @Override
            public void SuccessAction(JSONObject jsonObject) {
                try{
                    // The JSONObject is turned back into a string so Gson can map it to the typed
                    // response. A mapping error, or an exception thrown inside successAction,
                    // lands in the catch and is reported as failAction with the same code.
                    EquipInfoResponse response = new Gson().fromJson(jsonObject.toString(), EquipInfoResponse.class);
                    mvpView.successAction(HTTP_GET_EQUIP_INFO, response);
                } catch (Exception e){
                    e.printStackTrace();
                    mvpView.failAction(HTTP_GET_EQUIP_INFO, new JsHttpException(e));
                }
            }

            @Override
            public void failAction(JsHttpException o) {
                // Transport failures and empty bodies from HttpClient pass straight to the view
                // under this request's code.
                mvpView.failAction(HTTP_GET_EQUIP_INFO, o);
            }
        });
    }


    /****************************开门HTTP请求与回调******************************/


    public void openDoor(final Context context, EquipInfoResponse response, String areaid) {
        OpenDoorRequest request = new OpenDoorRequest();
        // response and its getObj() must be non-null here, or a NullPointerException is thrown
        // before any request is sent.
        request.setDeviceId(response.getObj().getDeviceId());
        request.setPersonId(response.getObj().getPersonId());
        request.setSubsystemCode(response.getObj().getSubsystemCode());
        request.setAreaId(areaid);
        // This method always sends operateMode as "1".
        request.setOperateMode("1");
        BaseProtocol.postConnection(context, request, new HttpCallBack() {
            @Override
            public void SuccessAction(JSONObject jsonObject) {
                try{
                    // A failure to map the reply goes to failAction with HTTP_OPEN_DOOR, the same
                    // as in getEquipInfo.
                    OpenDoorResponse response = new Gson().fromJson(jsonObject.toString(), OpenDoorResponse.class);
                    mvpView.successAction(HTTP_OPEN_DOOR, response);
                } catch (Exception e){
                    e.printStackTrace();
                    mvpView.failAction(HTTP_OPEN_DOOR, new JsHttpException(e));
                }
            }

            @Override
            public void failAction(JsHttpException o) {
                // Network failures and empty replies reach the view under HTTP_OPEN_DOOR.
                mvpView.failAction(HTTP_OPEN_DOOR, o);
            }
        });
    }
}
