/*
 * Module initializer. onInitAhead turns on KLog and initializes ARouter with the application,
 * which has to happen before BaseActivity injects through ARouter. onInitLow only logs, and both
 * methods return false.
 */
package com.galletec.club.module_base.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.utils.KLog;

public class BaseModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        //日志工具初始化
        KLog.init(true);
        //路由初始化
        ARouter.init(application);

        KLog.e("基础层初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        // 可以在这里初始化子模块 或者第三方框架
        KLog.e("基础层初始化 -- onInitLow");
        return false;
    }
}
