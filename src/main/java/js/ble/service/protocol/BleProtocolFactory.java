/*
 * Picks the protocol by open type: BY_CARD gets CardBleProtocol, and every other value, null
 * included, gets PersonBleProtocol.
 */
package js.ble.service.protocol;

import js.ble.service.domain.OpenEventType;

/**
 * 按开门方式创建蓝牙协议
 */
public class BleProtocolFactory {

    public static BleProtocol create(OpenEventType type) {
        if (type == OpenEventType.BY_CARD) {
            return new CardBleProtocol();
        }
        return new PersonBleProtocol();
    }
}
