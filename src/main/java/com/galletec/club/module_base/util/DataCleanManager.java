/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. getFolderSize and deleteDir both walk the tree
 * recursively. The size is summed in bytes, then getFormatSize turns it into short text in KB, MB
 * or GB. Clearing removes the contents but keeps the top directories themselves.
 */
package com.galletec.club.module_base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and external cache).
 */
public class DataCleanManager {

    /**
     * Size of both cache directories as text, e.g. "0K", "12.5KB", "3.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null; getFolderSize counts a null directory as
            // 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside the directory; the directory itself stays.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error or a missing permission; the directory then
        // counts as done and the result stays true.
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                if (child.isDirectory()) {
                    ok &= deleteDir(child);
                }
                // &= keeps the loop going after a failure, so one undeletable file doesn't stop
                // the rest, but the method then returns false.
                ok &= child.delete();
            }
        }
        return ok;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Takes bytes as a double: 3,407,872 bytes is 3328 KB, which is 3.25 MB, so the text is
     * "3.25MB". Anything below 1024 bytes gives "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Going through Double.toString avoids binary fraction noise, so 12.345 rounds half up to
        // 12.35 instead of 12.34.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
