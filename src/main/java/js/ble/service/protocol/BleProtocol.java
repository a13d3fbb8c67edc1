/*
 * Contract for turning one device notification into either reply bytes or an unlock result, both
 * reported through ProtocolCallback.
 */
package js.ble.service.protocol;

import android.content.Context;

import com.vise.baseble.model.BluetoothLeDevice;

import js.ble.service.domain.BaseModel;

public interface BleProtocol<T extends BaseModel> {

    void init(Context context);

    void parse(byte[] data, BluetoothLeDevice device, T model, ProtocolCallback callback);
}
