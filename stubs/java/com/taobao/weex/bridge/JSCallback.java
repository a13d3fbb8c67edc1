// Stand-in for Weex's callback into JavaScript.
package com.taobao.weex.bridge;

public interface JSCallback {

    void invoke(Object data);

    // The stand-in releases no callback, so keeping one alive is the same call.
    default void invokeAndKeepAlive(Object data) {
        invoke(data);
    }
}
