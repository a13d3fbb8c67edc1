/*
 * Appends client query parameters to outgoing requests, watches responses for a token header, and
 * repeats the request with that value. It then inspects textual response bodies. A body from one
 * of the listed shop hosts is checked for a non-success code, which is reported through RxBus. Any
 * other body is parsed as ResultBean: a 401 sub-code clears stored login data and opens the login
 * route, and selected error results are posted. Reading a body consumes it, so each inspected
 * response is returned with a fresh body built from the text, after the data keys of
 * materialLibrary group lists are rewritten.
 */
package com.galletec.club.module_base.http.Interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBaseBeanProduct;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.DateUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;
import me.goldze.mvvmhabit.http.interceptor.logging.Printer;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        //包装请求
        Log.i("****", request.url().toString() + "");
        // Any URL containing flashSdk anywhere is sent unchanged, with no query parameters added.
        if (!request.url().toString().contains("flashSdk")){
            String token = AppUtil.getToken(Utils.getContext());
            // The platform, token and appVersion query parameters become part of the sent request,
            // so the token retry below repeats them.
            HttpUrl reqUrl = request.url().newBuilder()
                    .addQueryParameter("platform","android")
                    .addQueryParameter("token", token)
                    .addQueryParameter("appVersion" ,CustomActivityOnCrash.getVersionName(Utils.getContext()))
                    .build();
            Request request1 = request.newBuilder()
                    .url(reqUrl)
                    .build();
            //拿到response
             response = chain.proceed(request1);
        }else {
             response = chain.proceed(request);
        }
        Log.d(TAG, "response.code=" + response.code());
        // A token found in a response header is stored under the key token in the private
        // preferences file named user.
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        Headers headers = response.headers();
        Response newresponse=response;

        // Each non-empty Token or token header is saved and the request, with its query
        // parameters, is sent again with that value in Authorization. With several such headers,
        // the last one's response is used.
        for (int i = 0; i < headers.size(); i++) {
            // Header names are matched exactly, so only Token and token count. A header named
            // TOKEN is ignored.
            if ("Token".equals(headers.name(i)) || "token".equals(headers.name(i))) {
                //如果get到的header中有token,存入SharedPreferences用作请求的token
                if (!"".equals(headers.value(i))) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("token", headers.value(i));
                    // commit writes synchronously, so the new token is stored before the retry is
                    // sent.
                    editor.commit();
                    // The retried request replaces any Authorization header with an underscore
                    // followed by the header value. For example, a header value abc gives
                    // Authorization _abc.
                    newresponse = chain.proceed(response.request().newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "_" + headers.value(i))
                            .build());
                } else {
                    newresponse = response;
                }
            }
        }

            ResponseBody responseBody = newresponse.body();
            MediaType mediaType = responseBody.contentType();
            // Only subtypes containing json, xml, plain or html are read. Any other type, or no
            // content type at all, skips to the end and returns the response with its body unread.
            String subtype = mediaType==null? null:mediaType.subtype();
            if (subtype != null && (subtype.contains("json") || subtype.contains("xml") || subtype.contains("plain")
                    || subtype.contains("html"))) {
                // string() consumes the body, which is why every path below returns a response
                // rebuilt with a new body.
                String bodyString = responseBody.string();
                String responseStr = Printer.getJsonString(bodyString);
                Log.i("********************",  bodyString);
                if (bodyString.contains("接入方已熔断")) {
                    Log.i("****", "**");
                }
                // Host matching uses the original request URL. These hosts get only the product
                // result check and return before the ResultBean handling and key rewriting below.
                if (request.url().toString().contains("m.shop-host.example")||
                        request.url().toString().contains("mtest.shop-host.example")||
                        request.url().toString().contains("mbff.shop-host.example")||
                        request.url().toString().contains("mbfftest.shop-host.example")||
                        request.url().toString().contains("api.mall.example")||
                        request.url().toString().contains("mall-api.example")){
                    // Gson returns null for empty text, which the null check below passes over. A
                    // parse exception here lies outside the try block and propagates out of this
                    // method.
                    ResultBaseBeanProduct ContentBean  = new Gson().fromJson(responseStr,
                            new TypeToken<ResultBaseBeanProduct>() {
                            }.getType());
                    // Any code other than K-000000, including a missing code, posts a ResultBean
                    // that carries only the message.
                    if (ContentBean != null && !"K-000000".equals(ContentBean.getCode())){
                        ResultBean resultBean=new ResultBean();
                        resultBean.setMsg(ContentBean.getMessage());
                        RxBus.getDefault().post(resultBean);
                    }
                    responseBody = ResponseBody.create(mediaType, responseStr);
                    return  newresponse.newBuilder()
                            .body(responseBody)
                            .build();
                }
                try{
                    newresponse.code();
                    ResultBean dataBean = new Gson().fromJson(responseStr,
                            new TypeToken<ResultBean>() {
                            }.getType());

                    // A 401 sub-code clears the values stored under Api.PHConstant TOKEN,
                    // MALL_TOKEN and USER_INFO and routes to /sign/Login with isNeedLogin true.
                    // The only exception is a message equal to the one string compared here.
                    if (dataBean != null && dataBean.getSubCode()==401&&!"登陆密码错误".equals(dataBean.getMsg())){
                        DataHelper.removeSF(Utils.getContext(), Api.PHConstant.TOKEN);
                        DataHelper.removeSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN);
                        DataHelper.removeSF(Utils.getContext(), Api.PHConstant.USER_INFO);
                        Map<String, Object> strGuid = new HashMap<>();
                        strGuid.put("isNeedLogin", true);
                        ARouterUtil.getInstance().nationToByParmas("/sign/Login", strGuid);
                    }
                  // Both clauses check dataBean for null, so a null result posts nothing.
                  if ((dataBean != null && dataBean.getCode() == 404 && dataBean.getSubCode() != 200&&(dataBean.getMsg() == null || !dataBean.getMsg().contains("cardId")))||
                          (dataBean != null && dataBean.getCode() == 400 && dataBean.getSubCode() == 501)){
                      RxBus.getDefault().post(dataBean);
                  }

                }catch(JsonParseException e){
                    e.printStackTrace();
                }catch(Exception e){
                    e.printStackTrace();
                    Map<String, Object> strGuid = new HashMap<>();
                    strGuid.put("isNeedLogin", true);
                    ARouterUtil.getInstance().nationToByParmas("/sign/Login", strGuid);
                }

                JSONObject json = DateUtil.strToJSON(responseStr);
                ResponseBody body;
                // For this path, each hyphen in every key of the data object becomes an
                // underscore, so a-b-c becomes a_b_c. A key that already equals a rewritten one,
                // such as a_b beside a-b, collides with it, and whichever is put later wins.
                if (request.url().toString().contains("materialLibrary/list/group")) {
                    try {
                        JSONObject json1 = new JSONObject(json.getString("data"));
                        Iterator<String> keys = json1.keys();
                        JSONObject json2 = new JSONObject();
                        // 把data中key里的"-"替换成"_"
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (key.contains("-")) {
                                json2.put(key.replaceAll("-", "_"), json1.get(key));
                            } else {
                                json2.put(key, json1.get(key));
                            }
                        }
                        json.put("data", json2);
                        body = ResponseBody.create(mediaType, json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // When data is missing or is not an object, json is left unchanged, and
                        // its re-serialized text is sent instead of responseStr.
                        body = ResponseBody.create(mediaType, json.toString());
                    }
                } else {
                    body = ResponseBody.create(mediaType, responseStr);
                }
                return newresponse.newBuilder()
                        .body(body)
                        .build();
            }
    return newresponse;
    }

    /**
     * Reads versionName for this app's package from PackageManager and returns an empty string
     * when the package lookup fails.
     */
    public static String packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }
}
