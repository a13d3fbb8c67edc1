/*
 * Copies the route extras cateId, typeId and keywords from the activity's launching Intent into
 * its package-private fields when inject is called. The serialization service is looked up on each
 * call but is not used for these String fields.
 */
package com.galletec.club.module_msg.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductListActivity substitute = (ProductListActivity)target;
    substitute.cateId = substitute.getIntent().getStringExtra("cateId");
    substitute.typeId = substitute.getIntent().getStringExtra("typeId");
    substitute.keywords = substitute.getIntent().getStringExtra("keywords");
  }
}
