/*
 * Home-module startup hooks. Each logs a message at error level and returns false, with no other
 * setup.
 */
package com.galletec.club.module_home;

import android.app.Application;

import com.galletec.club.module_base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

public class HomeModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("首页模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        KLog.e("首页模块初始化 -- onInitLow");

        return false;
    }
}
