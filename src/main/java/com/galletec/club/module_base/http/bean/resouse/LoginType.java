/*
 * Four login kinds: PASSWORD, TOKEN, SMS and FLASH.
 */
package com.galletec.club.module_base.http.bean.resouse;

public enum LoginType {
    PASSWORD,
    TOKEN,
    SMS,
    FLASH
}
