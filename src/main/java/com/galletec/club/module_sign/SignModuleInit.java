/*
 * Plugs the login module into the app's staged start-up; both the early and the late stage only
 * write an error-level log line and return false.
 */
package com.galletec.club.module_sign;

import android.app.Application;

import com.galletec.club.module_base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 模块初始化
 */

public class SignModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("登录模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        KLog.e("登录模块初始化 -- onInitLow");
        return false;
    }
}
