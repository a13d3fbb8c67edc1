/*
 * Sends JSON POST requests through OkHttpUtils and turns the library's callback into an
 * HttpCallBack. Every request and reply is logged and also broadcast as a BT_LOG_ACTION intent
 * limited to the app's own package. An empty reply body reaches the caller as a failure, never as
 * a success.
 */
package js.ble.service.httpClient;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;

import java.net.UnknownServiceException;

import js.ble.service.presenter.JsHttpException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpClient {

    private static final String TOKEN_OVER_TIME = "113";
    /**
     * Content type sent with every POST, parsed into an OkHttp MediaType for the body.
     */
    private static final String MDEIA_TYPE = "application/json; charset=utf-8";
    public static final String LOG_TAG = "http";


    /**
     * Wraps back in an OkHttpJsonCallback, so both the error path and the response path are
     * logged, broadcast and forwarded. back may be null, and then results are only logged and
     * broadcast.
     */
    public static void postConnectionByJson(final Context context , final String logTag, final String url, String json, final HttpCallBack back) {
        postConnectionByJson(context , logTag, url, json, new OkHttpJsonCallback() {
            @Override
            public void onJsonError(boolean isFromCache, Call call, Response response, Exception e) {
                Log.e(LOG_TAG, "\n" + logTag + " HTTP 返回 Error ：" + response + "       " + (e == null ? "" : e.getMessage()));
                showTips(context,"\n" + logTag + " HTTP 返回 Error ：" + response + "       " + (e == null ? "" : e.getMessage()));
                if (null != back) {
                    // When the server did answer (response non-null), the failure is reported as
                    // an UnknownServiceException. Otherwise the original exception is wrapped, or
                    // an empty RuntimeException if e is null.
                    back.failAction(response != null ? new JsHttpException(new UnknownServiceException()) : new JsHttpException(e == null ? new RuntimeException("") : e));
                }
            }

            @Override
            public void onJsonResponse(boolean isFromCache, JSONObject js, Request request, Response response) {
                Log.i(LOG_TAG, "\n" + logTag + " HTTP 返回：" + js);
                showTips(context,"\n" + logTag + " HTTP 返回：" + js);
                // js is null when parseNetworkResponse saw an empty body. That case becomes
                // failAction with "数据为空", so SuccessAction never receives null.
                if (js == null) {
                    if (null != back) {
                        back.failAction(  new JsHttpException("数据为空"));
                    }
                    return;
                }
                if (null != back) {
                    back.SuccessAction(js);
                }
            }
        });
    }

    private static void postConnectionByJson(Context context ,String logTag, String url, String json, OkHttpJsonCallback okHttpJsonCallback) {
        // The tag is the hex hash of the body plus the URL, so the same JSON posted twice to the
        // same URL gets the same tag both times.
        String tag = Integer.toHexString((json + url).hashCode());
        Log.i(LOG_TAG, logTag + " HTTP请求 Url: " + url + " \n参数：" + json);
        showTips(context , logTag + " HTTP请求 Url: " + url + " \n参数：" + json);
        OkHttpUtils.post(url).mediaType(MediaType.parse(MDEIA_TYPE)).tag(tag).postJson(json).execute(okHttpJsonCallback);
    }

    private static void postConnectionByJson(String logTag, String url, String json, OkHttpJsonCallback okHttpJsonCallback) {
        String tag = Integer.toHexString((json + url).hashCode());
        Log.i(LOG_TAG, logTag + " HTTP请求 Url: " + url + " \n参数：" + json);
        OkHttpUtils.post(url).mediaType(MediaType.parse(MDEIA_TYPE)).tag(tag).postJson(json).execute(okHttpJsonCallback);
    }


    /**
     * context must be non-null because getPackageName is called on it. setPackage keeps the
     * broadcast inside this app, and the text is also logged at verbose level.
     */
    protected static void showTips(Context context, String tips) {
        Log.v("Ble", "------------"  + tips + "--------------");
        Intent intent = new Intent("BT_LOG_ACTION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("tips" , tips);
        context.sendBroadcast(intent);
    }
}
