/*
 * Both IModuleInit phase hooks only log one line at error level through KLog and return false,
 * with no other setup.
 */
package com.galletec.club.module_msg;

import android.app.Application;

import com.galletec.club.module_base.base.IModuleInit;

import me.goldze.mvvmhabit.utils.KLog;

public class MsgModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        KLog.e("消息模块初始化 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        KLog.e("消息模块初始化 -- onInitLow");
        return false;
    }
}
