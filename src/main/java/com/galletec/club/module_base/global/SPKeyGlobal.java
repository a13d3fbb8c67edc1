package com.galletec.club.module_base.global;

/**
 * 描述：存放SP的key
 */

public class SPKeyGlobal {

    /**
     * 用户信息
     */
    public static final String USER_INFO = "user_info";

}
