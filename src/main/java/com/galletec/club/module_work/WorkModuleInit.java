/*
 * Startup hooks for the work module's early and late init phases; each only writes an error-level
 * log line and returns false, doing no other setup.
 */
package com.galletec.club.module_work;

import android.app.Application;

import com.galletec.club.module_base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

public class WorkModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application mApplication) {
        KLog.e("工作模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application mApplication) {
        KLog.e("工作模块初始化 -- onInitLow");
        return false;
    }
}
