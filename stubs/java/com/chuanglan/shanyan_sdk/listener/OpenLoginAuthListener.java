// Stand-in for ShanYan's result listener of the opening of the authorisation page.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
