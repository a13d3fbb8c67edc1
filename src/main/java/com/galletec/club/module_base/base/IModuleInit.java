/*
 * Contract for module start-up, with separate high- and low-priority initialization hooks.
 */
package com.galletec.club.module_base.base;

import android.app.Application;

public interface IModuleInit {
    //低优先初始化
    boolean onInitLow(Application application );
    //高优先初始化
    boolean onInitAhead(Application application);
}
