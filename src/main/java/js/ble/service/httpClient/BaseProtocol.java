/*
 * Serialises a request to JSON with Gson and posts it to the URL the request itself supplies,
 * labelling the logs with the request's own tag. The result comes back through the HttpCallBack
 * passed in.
 */
package js.ble.service.httpClient;

import android.content.Context;

import com.google.gson.Gson;

import js.ble.service.mvp.door.request.RequestBase;

public class BaseProtocol {

    /**
     * request must be non-null, since it is serialised and then asked for its log tag and URL.
     */
    public static void postConnection(Context context  , RequestBase request , HttpCallBack httpCallBack){
        String json = requestToJson(request);
        postConnectionByJson(context ,request.getLogTag() , request.getUrl() ,json ,  httpCallBack);

    }


    private static void postConnectionByJson(Context context, String logTag , String url, String json , HttpCallBack httpCallBack) {
        HttpClient.postConnectionByJson(context , logTag,  url , json , httpCallBack);
    }


    private static String requestToJson(RequestBase object){
        // toJson uses the object's runtime type, so the subclass's private fields become the JSON
        // body.
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
