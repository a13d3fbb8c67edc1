/*
 * Declares six calls that share method names and Observable return types with HttpDataSource but
 * take a single string each, so a caller can switch between the two sources without changing how
 * it consumes the results.
 */
package com.galletec.club.module_base.data.source;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.http.bean.resouse.MemberInfo;
import com.galletec.club.module_base.http.bean.resouse.OpenDoorKey;
import com.galletec.club.module_base.http.bean.resouse.ProductAddressBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;

import io.reactivex.Observable;

import java.util.List;

public interface LocalDataSource {


    Observable<ResultBeanNew> materialContents(String s);

    Observable<List<MaterialBean>> materialContentstoOne(String s);//一级资源目录


    Observable<MemberInfo> memberInfo(String s);

    Observable<List<AreaOpenDoorBean>> area(String s);//开门地址

    Observable<OpenDoorKey> openDoorkey(String url);


    Observable<List<ProductAddressBean>> addressList(String s);




}
