package com.galletec.club.module_base.http.bean.resouse;

/**
 * 我的卡券
 */
public class CuponEntity {
}
