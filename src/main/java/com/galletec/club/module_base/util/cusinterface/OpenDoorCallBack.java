/*
 * Callback that delivers the response object of an open-door log.
 */
package com.galletec.club.module_base.util.cusinterface;

import com.galletec.club.module_base.http.bean.resouse.OpenDoorLog;

public interface OpenDoorCallBack {

    void callback(OpenDoorLog.OpenDoorResPonse openDoorResPonse);
}
