/*
 * Wraps ARouter navigation in a lazily created singleton. Callers open a route path with a fixed
 * slide transition, and can pass one object or a map of typed extras. Each entry point logs and
 * drops an empty path before building a postcard. nationToByParmas falls back to nationTo when it
 * has no extras, so all three routes share the same animation pair.
 */
package com.galletec.club.module_base.util;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galletec.club.module_base.R;

import java.util.Map;

import me.goldze.mvvmhabit.utils.StringUtils;

public final class ARouterUtil {

    /**
     * Volatile so that, in the double-checked locking of getInstance, another thread never sees a
     * reference to a partly built instance.
     */
    private static volatile ARouterUtil instance = null;

    private static final String TAG = "ARouterUtil";

    private ARouterUtil() {

    }

    public static ARouterUtil getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (ARouterUtil.class) {
                if (null == instance) {
                    instance = new ARouterUtil();
                }

            }
        }
        return instance;
    }


    /**
     * activity跳转
     *
     * @param path
     */
    public void nationTo(String path) {
        if (StringUtils.isEmpty(path)) {
            Log.i(TAG, "跳转路径path是空的");
            return;
        }

        ARouter.getInstance().build(path)
                .withTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                .navigation();
    }

    /**
     * activity跳转
     *
     * @param path
     */
    public void nationToByEntity(String path, String keyName, Object entity) {
        if (StringUtils.isEmpty(path)) {
            Log.i(TAG, "跳转路径path是空的");
            return;
        }

        // keyName is used as given, and the entity goes through withObject whatever its runtime
        // type.
        ARouter.getInstance().build(path)
                .withObject(keyName, entity)
                .withTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                .navigation();
    }

    /**
     * activity跳转
     *
     * @param path
     */
    public void nationToByParmas(String path, Map<String, Object> par) {
        if (StringUtils.isEmpty(path)) {
            Log.i(TAG, "跳转路径path是空的");
            return;
        }

        //为null或集合为空时,通过路由路径单跳
        if (par == null || par.isEmpty()) {
            nationTo(path);
            return;
        }

        Postcard postcard = ARouter.getInstance().build(path);

        // Each value is routed by its runtime box type to the matching typed extra, checked in the
        // order String, Integer, Long, Float, Double, Boolean. Anything else, including Short,
        // Byte, collections or a null value, falls through to withObject; for example {"id": 5L}
        // becomes withLong("id", 5).
        for (String key : par.keySet()) {
            Object value = par.get(key);
            if (value instanceof  String){
                //字符串类型处理
                postcard.withString(key,(String)value);
            } else if (value instanceof  Integer){
                //int类型处理
                postcard.withInt(key,(Integer)value);
            }else if (value instanceof Long) {
                // Long
                System.out.println("Long类型-->" + key + ":" + value);
                postcard.withLong(key,(Long)value);
            } else if (value instanceof Float) {
                // Float
                System.out.println("Float类型-->" + key + ":" + value);
                postcard.withFloat(key,(Float)value);
            } else if (value instanceof Double) {
                // Double
                System.out.println("Double类型-->" + key + ":" + value);
                postcard.withDouble(key,(Double)value);
            } else if (value instanceof Boolean) {
                // Boolean
                System.out.println("Boolean类型-->" + key + ":" + value);
                postcard.withBoolean(key,(Boolean)value);
            } else {
                //对象类型处理
                postcard.withObject(key,value);
            }



        }



        // The transition is set only after all extras are added, and then navigation starts with
        // the filled postcard.
        postcard.withTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                .navigation();


    }


}
