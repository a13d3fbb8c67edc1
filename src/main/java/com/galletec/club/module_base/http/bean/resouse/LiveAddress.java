package com.galletec.club.module_base.http.bean.resouse;

/**
 * 直播地址
 */
public class LiveAddress {
}
