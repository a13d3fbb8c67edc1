// Stand-in for ViseBle's connect callback.
package com.vise.baseble.a;

import android.bluetooth.BluetoothGatt;

public interface b {

    /** Connected. */
    void ʻ(BluetoothGatt gatt, int status);

    /** Disconnected. */
    void ʻ();

    /** Connection failed. */
    void ʻ(com.vise.baseble.b.a exception);
}
