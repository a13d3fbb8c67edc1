/*
 * Sets up the process: Utils.init and JsBleClient.initOkhttp run first, then every module's hooks
 * run in two passes with route registration between them. registerRoutes adds ARouter's generated
 * groups directly and then calls the router's non-public post-init step by reflection. Any
 * reflective failure there aborts onCreate with an IllegalStateException.
 */
package com.albevik.galletec.club;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.galletec.club.module_base.base.BaseModuleInit;
import com.galletec.club.module_base.base.IModuleInit;
import com.galletec.club.module_home.HomeModuleInit;
import com.galletec.club.module_msg.MsgModuleInit;
import com.galletec.club.module_sign.SignModuleInit;
import com.galletec.club.module_user.UserModuleInit;
import com.galletec.club.module_work.WorkModuleInit;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import js.ble.service.client.JsBleClient;

import me.goldze.mvvmhabit.utils.Utils;

public class ClubApplication extends Application {

    private final IModuleInit[] modules = {new BaseModuleInit(), new HomeModuleInit(), new WorkModuleInit(),
            new MsgModuleInit(), new SignModuleInit(), new UserModuleInit()};

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        JsBleClient.initOkhttp(this);
        // All onInitAhead calls finish before registerRoutes, and all onInitLow calls start after
        // it, each pass in the array order of modules. Work in onInitLow can therefore rely on the
        // route groups being present.
        for (IModuleInit module : modules) {
            module.onInitAhead(this);
        }
        registerRoutes();
        for (IModuleInit module : modules) {
            module.onInitLow(this);
        }
    }

    /**
     * ARouter finds its route tables by scanning the dex files; hand it the generated tables directly.
     */
    private void registerRoutes() {
        // Keyed by group name. A name present in both roots keeps only one class, since a Map
        // holds one value per key.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$arouterapi().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // ARouter.init started its interceptor service before the tables were here; start it now that "arouter" is.
        try {
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            // Invoked with a null receiver because afterInit is static; setAccessible lets the
            // call reach it despite its access level.
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
