package com.albevik.galletec.club.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 微信支付回调页面，处理逻辑全部由父类完成
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
