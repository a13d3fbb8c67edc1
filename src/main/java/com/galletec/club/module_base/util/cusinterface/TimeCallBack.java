package com.galletec.club.module_base.util.cusinterface;

/**
 * type picks one of the codes listed on the method; time and create are passed through as raw
 * longs.
 */
public interface TimeCallBack {
//    0 会议室支付完成时间改普
//    1 获取当前时间
//    2 获取取消时间
//    默认从1开始
//    3 动态包裹更新
    void callBack(int type, long time, long create);
}
