package com.galletec.club.module_base.util.cusinterface;

/**
 * Dialog confirmation hook; type follows the codes listed on the method, 0 to 3.
 */
public interface CommonDialogCallBack {

//    0 开门
//    1 会议室支付
//    2 自习室使用（暂时废弃待开发）
//            3 商品订单
    void callback(int type);
}
