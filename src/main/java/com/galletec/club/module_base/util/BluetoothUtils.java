/*
 * Checks whether the device has a Bluetooth adapter and whether it is on, asks the adapter to
 * switch on when it is off, and shows a toast on each failure.
 */
package com.galletec.club.module_base.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.widget.Toast;

public class BluetoothUtils {


    /**
     * @Description 检测蓝牙打开没有并打开蓝牙
     */


    public static boolean chikcBlue(Context context) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
//是否设备支持蓝牙设备
        if (defaultAdapter != null) {
            //蓝牙是否打开
            if (defaultAdapter.isEnabled()) {
                return true;
            } else {
                //打开蓝牙
                if (!turnOnBluetooth()) {
                    Toast.makeText(context, "打开蓝牙失败！！", Toast.LENGTH_SHORT).show();
                }
                // Returns false even when enable() succeeds, because enable() only starts
                // switching the adapter on, so a caller must check again later.
                return false;
            }

        } else {
            Toast.makeText(context, "该设备不支持蓝牙或没有蓝牙模块", Toast.LENGTH_SHORT).show();
        }

        return false;
    }


    /**
     * 使用原生api打开蓝牙
     *
     * @return
     */
    public static boolean turnOnBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null) {
            return bluetoothAdapter.enable();
        }
        return false;
    }
}
