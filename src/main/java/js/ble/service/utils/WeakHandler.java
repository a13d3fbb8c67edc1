/*
 * Abstract Android Handler that holds its target only through a WeakReference, so the handler does
 * not keep that target from being garbage-collected.
 */
package js.ble.service.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 弱引用的 Handler
 */
public abstract class WeakHandler<T> extends Handler {
    private WeakReference<T> mReference;

    public WeakHandler(T ref) {
        this.mReference = new WeakReference<>(ref);
    }
}
