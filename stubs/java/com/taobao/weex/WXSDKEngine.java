// Stand-in for the Weex/uni-app engine: only the base class of a native module that the host can destroy.
package com.taobao.weex;

public class WXSDKEngine {

    public static abstract class DestroyableModule {

        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
