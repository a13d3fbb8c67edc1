/*
 * Eleven product kinds; ordinals follow declaration order, so inserting constants renumbers later
 * ones.
 */
package com.galletec.club.module_base.http.bean.resouse;

public enum ProductTypeEnum {
    普通商品,
    预约中,
    预约结束,
    抢购中,
    预售定金,
    预售全款,
    秒杀,
    拼团,
    分销,
    积分商品,
    促销
}
