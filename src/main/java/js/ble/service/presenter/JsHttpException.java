/*
 * Turns a failed request into a numeric code plus a user-facing message. The Exception constructor
 * classifies the cause by type and message, the String constructor marks a data error, and the
 * no-arg constructor keeps the JSON_ERROR default. getMessage hides the text in the offline state,
 * and getMessage(Context) further rewrites it using NetworkUtils' live connectivity check.
 */
package js.ble.service.presenter;

import android.content.Context;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import js.ble.service.utils.StringUtils;
import js.ble.service.utils.NetworkUtils;

/**
 * 网络请求异常类
 */
public class JsHttpException extends Exception {
    public static final String OFFLINE = "OFFLINE";

    /**
     * 断网
     */
    public static final int NET_NO = 100;
    /**
     * 网络超时
     */
    public static final int NET_TIMEOUT = 200;
    /**
     * 网络异常
     */
    public static final int NET_ERROR = 300;

    /**
     * 数据异常
     */
    public static final int NO_DATA = 400;

    /**
     * 解析异常
     */
    public static final int JSON_ERROR = 500;

    /**
     * 找不到服务
     */
    public static final int NOT_FIND_SERVICE = 600;

    /**
     * 离线状态
     */
    public static final int NO_OFFLINE = -9999;


    /**
     * These defaults survive only with the no-arg constructor; every other constructor path
     * overwrites both code and message.
     */
    public int code = JsHttpException.JSON_ERROR;

    public String message = "数据异常";

    private Exception exception;

    public JsHttpException() {

    }

    public JsHttpException(Exception e) {
        exception = e;
        preaseException();
    }

    public JsHttpException(String msg) {
        this.message = msg;
        this.code = JsHttpException.NO_DATA;
    }

    /**
     * Branch order decides overlaps: any message containing lowercase json wins first, and a
     * RuntimeException whose message is OFFLINE still becomes JSON_ERROR because the
     * RuntimeException test runs before the OFFLINE comparison.
     */
    private void preaseException() {
        if (exception instanceof ConnectException || exception instanceof UnknownHostException) {
            code = NET_NO;
            message = "网络异常,请检查下网络";
        } else if (exception instanceof UnknownServiceException) {
            code = NOT_FIND_SERVICE;
            message = "服务出小差了，请稍后重试";
        } else if (exception instanceof SocketTimeoutException) {
            code = NET_TIMEOUT;
            message = "网络超时,请重新试试";
        } else {
            if (exception.getMessage() != null && exception.getMessage().contains("json")) {
                code = JSON_ERROR;
                message = "网络异常，请稍后重试";
            } else if (exception instanceof RuntimeException) {
                code = JSON_ERROR;
                message = "网络异常，请稍后重试";
            } else if (StringUtils.isEquals(exception.getMessage(), OFFLINE)) {
                code = NO_OFFLINE;
                message = "";
            } else {
                code = NET_ERROR;
                message = "网络异常,请检查下网络";
            }
        }

    }

    public int getCode() {
        return code;
    }

    /**
     * Returns an empty string in the offline state, whether it is flagged by code NO_OFFLINE or by
     * a message equal to OFFLINE.
     */
    @Override
    public String getMessage() {
        // 离线状态返回空串
        if (code != NO_OFFLINE && !StringUtils.isEquals(OFFLINE, message)) {
            return message;
        } else {
            return "";
        }

    }

    public String getMessage(Context context) {
        if (code != NO_OFFLINE && !StringUtils.isEquals(OFFLINE, message)) {
            // isNerError is true when a network is available, so this branch runs when the device
            // is offline and ignores the stored message.
            if (!isNerError(context)) {
                return "网络异常,请检查下网络";
            } else {
                // With the network up, a NET_NO failure is reported as a server-side problem
                // instead of the stored check-network text.
                if (code == NET_NO) {
                    return "服务出小差了，请稍后重试";
                }
                return message;
            }
        } else {
            return "";
        }

    }

    public boolean isNerError(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public boolean isNetError(Context context) {
        return !NetworkUtils.isNetworkAvailable(context);
    }

}
