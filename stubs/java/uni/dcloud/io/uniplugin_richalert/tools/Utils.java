// Stand-in for the uni-app plug-in's Bluetooth helper.
package uni.dcloud.io.uniplugin_richalert.tools;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

public class Utils {

    /** True when the phone has Bluetooth and it is on. */
    public static boolean ChikcBlue(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
