// Stand-in for okhttp-utils' AbsCallback: parses the response off the main thread and reports on the main thread.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Runs on the worker thread; its result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** response is null when no answer came; e is null when the server answered with an error code. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }
}
