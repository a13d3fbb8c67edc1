// Stand-in for ViseBle's scan callback that runs for a set time.
package com.vise.baseble.a.a;

import com.vise.baseble.model.BluetoothLeDevice;

public interface d {

    /** The scan time is over. */
    void ʻ();

    /** A device was seen (again). */
    void ʻ(BluetoothLeDevice device);
}
