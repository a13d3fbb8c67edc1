// Stand-in for MVVMHabit's logging Printer (only the public JSON formatter is used).
package me.goldze.mvvmhabit.http.interceptor.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Printer {
    private static final int JSON_INDENT = 3;

    /**
     * Indents a JSON object or array; any other text, or text that does not parse, comes back
     * unchanged.
     */
    public static String getJsonString(String msg) {
        if (msg == null) {
            return null;
        }
        String trimmed = msg.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(JSON_INDENT);
            } else if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(JSON_INDENT);
            }
        } catch (JSONException e) {
            return msg;
        }
        return msg;
    }
}
