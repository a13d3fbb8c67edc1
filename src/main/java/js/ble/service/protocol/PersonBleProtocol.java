/*
 * Handles the person-based unlock exchange. A notification longer than four bytes is a challenge.
 * Its last four bytes are joined with the model's secret key and hashed with Md5Utils. The hash is
 * prefixed with a header chosen by the floor flag and by whether a user id and a floor are
 * present, then optionally followed by user-id and floor blocks, and the result is passed to
 * onDataSent. A four-byte notification carries the unlock result in its last byte and is mapped to
 * 1000 or 1001. Shorter or null notifications are ignored, and init only stores the context.
 */
package js.ble.service.protocol;

import android.content.Context;
import android.util.Log;

import com.vise.baseble.model.BluetoothLeDevice;

import js.ble.service.bluetooth.BluetoothManager;
import js.ble.service.domain.PersonModel;
import js.ble.service.utils.HexUtils;
import js.ble.service.utils.LBle;
import js.ble.service.utils.Md5Utils;
import js.ble.service.utils.StringUtils;

/**
 * 这里处理人员的通信
 */
public class PersonBleProtocol implements BleProtocol<PersonModel> {

    private Context context;
    private final String logTag = "Ble";
    /**
     * Header prefixes for the reply. openKey is used whenever the challenge has no floor flag, and
     * parse chooses among the others by whether a user id and a floor are present. userIdFloorKey
     * is five bytes long, so it shifts every later byte by one.
     */
    private final byte[] openKey = new byte[]{HexUtils.hexStringToByte("A5"), 0x00, HexUtils.hexStringToByte("D1"), 0x00};

    private byte[] plainKey = new byte[]{HexUtils.hexStringToByte("A5"), 0x00, HexUtils.hexStringToByte("D3"), 0x00};
    private byte[] floorKey = new byte[]{HexUtils.hexStringToByte("A9"), 0x00, HexUtils.hexStringToByte("D3"), 0x00};
    private byte[] userIdKey = new byte[]{HexUtils.hexStringToByte("AC"), 0x00, HexUtils.hexStringToByte("D3"), 0x00};
    private byte[] userIdFloorKey = new byte[]{HexUtils.hexStringToByte("AE"), HexUtils.hexStringToByte("10"), 0x00, HexUtils.hexStringToByte("D3"), 0x00};

    private void log(String log) {
        Log.v(logTag, "------------" + log + "--------------");
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 发送蓝牙数据
     */
    private void sendCommand(byte[] dataBytes, ProtocolCallback callback) {
        log("新的开门方式 ---------- ");
        // The comma-separated byte list is built only for logging, and a null callback just skips
        // delivery.
        String tip = "";
        for (int i = 0; i < 0 + dataBytes.length; i++) {
            tip += " , " + dataBytes[i];
        }
        log("发送过去的数据：" + tip);
        if (callback != null) {
            callback.onDataSent(dataBytes);
        }
    }

    /**
     * 解析数据
     */
    @Override
    public void parse(byte[] notifyArr, BluetoothLeDevice device, PersonModel personModel, ProtocolCallback callback) {

        LBle.d(logTag, "新开门方式 ---- 按人员===============");

        // 解析与发送数据
        if (notifyArr != null && notifyArr.length > 4) {

            // Seven or more bytes are logged one by one, and this check keeps indices 0 to 6 in
            // range; five or six bytes are logged as hex instead.
            if (notifyArr.length >= 7) {
                LBle.d(logTag, "连接时间 --> 返回7位随机数为 notifyArr[0]=" + notifyArr[0] + " ; notifyArr[1]=" + notifyArr[1] + " ; notifyArr[2]=" + notifyArr[2]);
                LBle.d(logTag, "连接时间 --> 返回7位随机数为 notifyArr[3]=" + notifyArr[3] + " notifyArr[4]=" + notifyArr[4] + " ; notifyArr[5]=" + notifyArr[5] + " ; notifyArr[6]=" + notifyArr[6]);
                log("设备返回的7位随机数为： " + notifyArr[0] + " , " + notifyArr[1] + " , " + notifyArr[2] + " , " + notifyArr[3] + " , " + notifyArr[4] + " , " + notifyArr[5] + " , " + notifyArr[6]);
            } else {
                LBle.d(logTag, "连接时间 --> 返回随机数为 " + HexUtils.bytesToHexString(notifyArr));
            }

            // 取后4位随机数
            byte[] key = new byte[]{notifyArr[notifyArr.length - 4], notifyArr[notifyArr.length - 3], notifyArr[notifyArr.length - 2], notifyArr[notifyArr.length - 1]};
            // 第3位为 D3 表示分层
            int floor = 0;
            // The cast is required because a Java byte is signed, so comparing with the int 0xD3
            // (211) would never match. Any other value keeps the open-door header.
            if (notifyArr[2] == (byte) 0xD3) {
                floor = 1;
            }

            log("设备返回的数据中取后4位随机数为： " + key[0] + " , " + key[1] + " , " + key[2] + " , " + key[3]);

            String dynamicKey = personModel.getSecrteKey();
            // The device counts as an AC device only on an exact name match, and for such a device
            // the user id is read and sent even without the floor flag.
            boolean isAcDevice = StringUtils.isEquals(device.getName(), "JSST-BLE-AC1");
            String userId = "";
            String floorNumber = "";

            // The user id is read for an AC device or a floor challenge, and the floor only for a
            // floor challenge, so the presence flags below stay false otherwise.
            if (isAcDevice || floor != 0) {
                userId = personModel.getUserId();
            }
            if (floor != 0) {
                floorNumber = personModel.getFloor();
            }

            boolean hasUserNumber = !StringUtils.isEmpty(userId);
            boolean hasFloor = !StringUtils.isEmpty(floorNumber);

            log("动态秘钥 dynamicKey = ***");
            LBle.d(logTag, "动态秘钥 dynamicKey = ***");
            // getBytes() uses the platform default charset, so the key's characters themselves are
            // hashed rather than a hex decoding of them; a null key throws here.
            byte[] dynamicKeyBytes = dynamicKey.getBytes();

            // The hash input joins the key bytes with the four challenge bytes; for a 16-character
            // key that is 20 bytes.
            byte[] keyDatas = HexUtils.concatBytes(dynamicKeyBytes, key);

            byte[] keyByteArr = Md5Utils.computeMd5(keyDatas);

            String test = "";
            for (int i = 0; i < 0 + keyByteArr.length; i++) {
                test += " , " + keyByteArr[i];
            }

            log(Md5Utils.getMd5Hex());
            log(Md5Utils.getMd5SelectedHex());
            log(Md5Utils.getMd5ByteInfo());
            log(Md5Utils.getMd5SelectedBytesInfo());

            log("秘钥+随机数组,加密后取的4位字节数组：" + test);
            LBle.d(logTag, "秘钥+随机数组,加密后取的4位字节数组：" + test);

            LBle.d(logTag, "end----->：openDoorKey = " + HexUtils.bytesToHexString(openKey));

            byte[] headerKey = openKey;

            // With the floor flag set, the header depends on what is present: a user id and a
            // floor give userIdFloorKey, only a user id gives userIdKey, only a floor gives
            // floorKey, and neither gives plainKey. Without the flag, openKey is kept even for an
            // AC device.
            if (floor != 0) {
                if (!hasUserNumber || !hasFloor) {
                    if (hasUserNumber && !hasFloor) {
                        headerKey = userIdKey;
                    } else if (!hasUserNumber && hasFloor) {
                        headerKey = floorKey;
                    } else {
                        headerKey = plainKey;
                    }
                } else {
                    headerKey = userIdFloorKey;
                }
            }

            byte[] toothBytes = HexUtils.concatBytes(headerKey, keyByteArr);

            // These log lines read indices 0 to 7, so the header plus the hash must be at least
            // eight bytes long, or an ArrayIndexOutOfBoundsException is thrown before anything is
            // sent.
            LBle.d(logTag, "数据拼接:" + toothBytes[0] + " , " + toothBytes[1] + " , " + toothBytes[2] + " , " + toothBytes[3] + " , " + toothBytes[4] + " , " + toothBytes[5] + " , " + toothBytes[6] + " , " + toothBytes[7]);
            log("数据拼接:" + toothBytes[0] + " , " + toothBytes[1] + " , " + toothBytes[2] + " , " + toothBytes[3] + " , " + toothBytes[4] + " , " + toothBytes[5] + " , " + toothBytes[6] + " , " + toothBytes[7]);

            // Blocks are appended after the header and hash in a fixed order: the user id first,
            // then the floor.
            if (floor != 0 || isAcDevice) {
                if (hasUserNumber) {
                    // 固定顺序的panUserIdHex
                    String panUserIdHex = HexUtils.padLeft(userId, 8);
                    String userIdHex = "010904" + panUserIdHex;
                    byte[] userIdBytes = HexUtils.hexStringToBytes(userIdHex.toUpperCase());

                    toothBytes = HexUtils.concatBytes(toothBytes, userIdBytes);
                }
            }

            if (floor != 0 && hasFloor) {
                // The floor must be a decimal integer, otherwise parseInt throws. Negative floors
                // are shifted by 100, so -2 becomes 98, and the resulting digits are again read as
                // hex, so floor 12 yields the byte 0x12.
                int floorNumberInt =  Integer.parseInt(floorNumber);

                if (floorNumberInt < 0) {
                    floorNumberInt = 100 + floorNumberInt;
                }
                String floorNumberNewHex = HexUtils.padLeft(String.valueOf(floorNumberInt), 2);
                String floorNumberHex = "011001" + floorNumberNewHex;
                byte[] floorNumberBytes = HexUtils.hexStringToBytes(floorNumberHex.toUpperCase());

                toothBytes = HexUtils.concatBytes(toothBytes, floorNumberBytes);
            }

            log("end----------->toothBytes = " + HexUtils.bytesToHexString(toothBytes));

            this.sendCommand(toothBytes, callback);

        } else if (notifyArr != null && notifyArr.length == 4) {
            // 返回开门结果
            LBle.d(logTag, "返回4位随机数 随机数返回结果：" + notifyArr[3]);
            LBle.d(logTag, "连接时间 --> 返回4位随机数为：" + "notifyArr[0] =" + notifyArr[0] + " ," + "notifyArr[1] =" + notifyArr[1] + " ," + "notifyArr[2] =" + notifyArr[2] + " ," + "notifyArr[3] =" + notifyArr[3]);
            log("连接时间 --> 返回4位随机数为：" + "notifyArr[0] =" + notifyArr[0] + " " + ",notifyArr[1] =" + notifyArr[1] + " ," + "notifyArr[2] =" + notifyArr[2] + " ," + "notifyArr[3] =" + notifyArr[3]);
            // The result sits at index 3. A value of 1 reports 1000, any other non-zero value
            // reports 1001 and is logged as a timeout, and 0 reports 1001 and is logged as a
            // failure. The callback must be non-null on this path, unlike in sendCommand.
            if (1 == notifyArr[3]) {
                callback.onResult(1000);
                // Elapsed times in these logs are measured from the static
                // BluetoothManager.mStartScanTime.
                LBle.d(logTag, "连接时间 -->  1代表开门成功 时间：" + (System.currentTimeMillis() - BluetoothManager.mStartScanTime) + ",nowTime = " + System.currentTimeMillis());
                log("连接时间 -->  1代表开门成功 时间：" + (System.currentTimeMillis() - BluetoothManager.mStartScanTime) + ",nowTime = " + System.currentTimeMillis());
                log("BTDOOR:open door success");
            } else if (notifyArr[3] != 0) {
                LBle.d(logTag, "连接时间 --> 开门超时 = " + (System.currentTimeMillis() - BluetoothManager.mStartScanTime) + " 随机数返回结果：" + notifyArr[3]);
                log("连接时间 --> 开门超时 = " + (System.currentTimeMillis() - BluetoothManager.mStartScanTime) + " 随机数返回结果：" + notifyArr[3]);
                callback.onResult(1001);
                LBle.d(logTag, "BTDOOR:open door over time ");
            } else {
                LBle.d(logTag, "连接时间 -->  0代表开门失败 时间：" + (System.currentTimeMillis() - BluetoothManager.mStartScanTime) + ",nowTime = " + System.currentTimeMillis());
                log("连接时间 -->  0代表开门失败 时间：" + (System.currentTimeMillis() - BluetoothManager.mStartScanTime) + ",nowTime = " + System.currentTimeMillis());
                callback.onResult(1001);
                LBle.d(logTag, "连接时间 --> sendEventBusMsg 33 ");
                log("BTDOOR:open door fail");
            }
        }
    }
}
