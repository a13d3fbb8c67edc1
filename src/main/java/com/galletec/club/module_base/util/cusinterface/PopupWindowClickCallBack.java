/*
 * Callback invoked with the material bean chosen from a popup window.
 */
package com.galletec.club.module_base.util.cusinterface;

import com.galletec.club.module_base.http.bean.MaterialBean;

public interface PopupWindowClickCallBack {
    void callBack(MaterialBean materialBean);
}
