// Stand-in for UpdateAppUtils' UpdateCallback: turns the check's answer into an UpdateAppBean and reports the outcome.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    /** A newer version exists; by default asks the user. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager, ClickCallBack clickCallBack, boolean isApkFileExist) {
        updateAppManager.showDialogFragment(clickCallBack, true);
    }

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String error) {
    }
}
