/*
 * Callback receiving update information and a file path.
 */
package com.vector.update_app;

public interface ClickCallBack {
    void callBack(UpdateAppBean updateApp, String path);
}
