/*
 * Copies the launching intent's "skuId" string extra into ProductInfoActivity's skuId field when
 * ARouter injects the target, after first looking up ARouter's SerializationService.
 */
package com.galletec.club.module_msg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductInfoActivity substitute = (ProductInfoActivity)target;
    substitute.skuId = substitute.getIntent().getStringExtra("skuId");
  }
}
