/*
 * Callback that hands one string of data back to its caller.
 */
package com.galletec.club.module_base.util.cusinterface;

public interface CommonCallBack {

    void callBack(String data);

}
