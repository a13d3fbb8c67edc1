// Stand-in for MVVMHabit's SPUtils (SharedPreferences wrapper).
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class SPUtils {
    private static final Map<String, SPUtils> sSPMap = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * The instance for the default file "spUtils".
     */
    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    /**
     * Private in this stub, unlike MVVMHabit's SPUtils, which lets callers pick the preferences
     * file by name.
     */
    private static synchronized SPUtils getInstance(String spName) {
        SPUtils spUtils = sSPMap.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            sSPMap.put(spName, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
