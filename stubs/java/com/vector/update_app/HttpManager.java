// Stand-in for UpdateAppUtils' network interface: the version check request and the apk download.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    /**
     * No asyncPost here, unlike UpdateAppUtils' HttpManager, which declares one.
     */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String msg);
    }
}
