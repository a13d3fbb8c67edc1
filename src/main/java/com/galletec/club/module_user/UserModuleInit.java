/*
 * Module initializer whose two hooks, early and late, each only log a fixed error-level message
 * and return false.
 */
package com.galletec.club.module_user;

import android.app.Application;

import com.galletec.club.module_base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

public class UserModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("用户模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        KLog.e("用户模块初始化 -- onInitLow");
        return false;
    }

}
