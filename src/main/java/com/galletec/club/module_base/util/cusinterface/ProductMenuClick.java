/*
 * Click callback that passes on the product menu bean selected.
 */
package com.galletec.club.module_base.util.cusinterface;

import com.galletec.club.module_base.http.bean.resouse.ProductMenuBean;

public interface ProductMenuClick {

    void callBack(ProductMenuBean menuBean);
}
