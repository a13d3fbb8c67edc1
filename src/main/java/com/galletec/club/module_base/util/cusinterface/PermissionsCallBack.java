/*
 * Permission callbacks: one reports a camera flag, the other an action.
 */
package com.galletec.club.module_base.util.cusinterface;

public interface PermissionsCallBack {

    void callBack(Boolean isOpenCamera);

    void callBack(String action, Boolean isOpen, Boolean isOnce);
}
