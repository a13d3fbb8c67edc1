/*
 * Callback carrying a total price (double) and a selection count (int).
 */
package com.galletec.club.module_base.util.cusinterface;

public interface ShowTypeAndProceCallBack {
    void callBack(double allPrice, int selPro);
}
