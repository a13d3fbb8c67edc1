/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every write goes
 * through apply, so it returns at once and reaches disk asynchronously. Objects are turned into
 * text by Java serialization and Base64 (NO_WRAP), then stored through setStringSF; getDeviceData
 * reverses those steps. Both sides need the same key and a class that is still
 * serialization-compatible.
 */
package com.galletec.club.module_base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Key-value store of the app in one SharedPreferences file. Objects (saveDeviceData) are kept
 * there too, serialized and Base64-encoded, so removeSF removes them as well.
 */
public class DataHelper {
    private static final String SP_NAME = "galletec_data";

    private static SharedPreferences sp(Context context) {
        // Fragments ask before they are attached (getActivity() is null then): use the app's context.
        if (context == null) {
            context = Utils.getContext();
        }
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * null when nothing is stored under the key.
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key) {
        // Gives false for a missing key, the same as a stored false; getIntergerSF likewise
        // returns 0 in both cases.
        return sp(context).getBoolean(key, false);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntergerSF(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Stores a Serializable object under the key; null removes the key.
     */
    public static void saveDeviceData(Context context, String key, Object device) {
        // A null object removes the key instead of storing anything, so getDeviceData afterwards
        // returns null for it.
        if (device == null) {
            removeSF(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A class that is not Serializable throws here; the exception is caught below, nothing
            // is written and the old value stays.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(device);
            // Closing flushes the object stream's buffer into bytes before toByteArray is read.
            out.close();
            // NO_WRAP keeps the text on one line and must match the flag used when decoding.
            setStringSF(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored under the key, or null when there is none or it can't be read back.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(Context context, String key) {
        String data = getStringSF(context, key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            // Unchecked cast: a wrong T fails only later with a ClassCastException where the
            // caller uses the result, outside this try.
            return (T) object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
