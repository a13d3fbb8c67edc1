// Stand-in for UpdateAppUtils' listener of the update dialog being dismissed without updating.
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp, String targetPath);
}
