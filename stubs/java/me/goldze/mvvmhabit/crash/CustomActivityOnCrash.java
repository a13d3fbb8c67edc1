// Stand-in for MVVMHabit's CustomActivityOnCrash (only the version-name lookup is used).
package me.goldze.mvvmhabit.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class CustomActivityOnCrash {
    /**
     * The app's versionName from its package info, or "Unknown" if it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName != null ? packageInfo.versionName : "Unknown";
        } catch (PackageManager.NameNotFoundException e) {
            return "Unknown";
        }
    }
}
