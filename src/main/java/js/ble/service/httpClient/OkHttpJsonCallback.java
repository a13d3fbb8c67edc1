/*
 * Adapter over the OkHttpUtils AbsCallback that parses the body into a JSONObject and hands
 * results to two abstract hooks. parseNetworkResponse builds the object, then onResponse passes it
 * to onJsonResponse, and onError passes errors to onJsonError.
 */
package js.ble.service.httpClient;

import android.text.TextUtils;

import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OkHttpJsonCallback extends AbsCallback<JSONObject> {

    public OkHttpJsonCallback() {
    }

	@Override
	public void onError(boolean isFromCache, Call call, Response response, Exception e) {
		// The superclass handler runs first, then the subclass hook.
		super.onError(isFromCache, call, response, e);
		onJsonError(isFromCache, call, response, e);
	}

	@Override
	public void onResponse(boolean isFromCache, final JSONObject o, final Request request, Response response) {
		// Anything thrown by onJsonResponse is caught and only printed. An error inside a success
		// handler therefore never reaches the library or onJsonError.
		try {
			onJsonResponse(isFromCache, o, request, response);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public abstract void onJsonError(boolean isFromCache , Call call, Response response, Exception e);

	public abstract void onJsonResponse(boolean isFromCache, final JSONObject js, final Request request, Response response) ;


	@Override
    public JSONObject parseNetworkResponse(Response response) throws IOException, JSONException {
        // Calling string() reads and consumes the body, so it can be read only once.
        String s = response.body().string();
		// An empty body yields null instead of a JSONException, so onJsonResponse must handle a
		// null object.
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		// A non-empty body that is not a JSON object makes this constructor throw JSONException.
		JSONObject json = new JSONObject(s);
		return json;
    }
}
