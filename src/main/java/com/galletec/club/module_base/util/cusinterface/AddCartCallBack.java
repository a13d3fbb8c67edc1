/*
 * Callback that passes on a product add-to-cart request together with a count.
 */
package com.galletec.club.module_base.util.cusinterface;

import com.galletec.club.module_base.http.bean.resouse.ProductAddCartBaseRequest;

public interface AddCartCallBack {
    void callback(ProductAddCartBaseRequest baseRequest,int num);
}
