// Stand-in for the GrowingIO analytics SDK: one instance, every setter and track call is a no-op.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import org.json.JSONObject;

import java.util.List;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void setViewContent(View view, String content) {
    }

    public static void trackBanner(View banner, List<String> bannerContents) {
    }

    public void setPageName(Activity activity, String name) {
    }

    public void track(String eventId, JSONObject variable) {
    }

    public void setPageVariable(Activity activity, String key, boolean value) {
    }

    public void setPageVariable(Activity activity, String key, Number value) {
    }

    public void setPageVariable(Activity activity, String key, String value) {
    }

    public void setPageVariable(Activity activity, JSONObject variable) {
    }

    public void setPageVariable(Fragment fragment, String key, boolean value) {
    }

    public void setPageVariable(Fragment fragment, String key, Number value) {
    }

    public void setPageVariable(Fragment fragment, String key, String value) {
    }

    public void setPageVariable(Fragment fragment, JSONObject variable) {
    }

    public void setPeopleVariable(String key, String value) {
    }

    public void setPeopleVariable(String key, Number value) {
    }

    public void setPeopleVariable(JSONObject variable) {
    }

    public void setUserId(String userId) {
    }

    public void markViewImpression(ImpressionMark mark) {
    }
}
