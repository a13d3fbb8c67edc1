/*
 * Handles the card-based unlock exchange. A notification of four or more bytes is answered with a
 * reply built from its first four bytes plus the model's dynamic key and physical number, and that
 * reply goes to onDataSent. A one-byte notification is read as the unlock result and mapped to
 * 1000 or 1001. Notifications of other lengths, and null, produce no callback at all. init only
 * stores the context.
 */
package js.ble.service.protocol;

import android.content.Context;

import com.jieshun.encrypt.Encryption;
import com.vise.baseble.model.BluetoothLeDevice;

import js.ble.service.domain.CardModel;
import js.ble.service.domain.Ibeacon;
import js.ble.service.utils.HexUtils;
import js.ble.service.utils.LBle;

/**
 * 这里处理蓝牙卡的通信
 */
public class CardBleProtocol implements BleProtocol<CardModel> {

    private Context context;
    private final String logTag = "Ble";
    /**
     * Passed to HexUtils.concatBytes with the four challenge bytes to form the block that is
     * encrypted in sendEncryptedCard.
     */
    private byte[] commandHeader = new byte[]{HexUtils.hexStringToByte("B4"), 0x01, 0x00, 0x00};

    private void log(String log) {
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 解析数据
     */
    @Override
    public void parse(byte[] notifyArr, BluetoothLeDevice device, CardModel cardModel, ProtocolCallback callback) {
        log("parse解析数据:  notifyArr = " + HexUtils.bytesToHexString(notifyArr));

        // 解析与发送数据
        if (notifyArr != null && notifyArr.length >= 4) {
            // Only the first four bytes are used, so any extra bytes in the notification are
            // ignored.
            byte[] arr = new byte[4];
            for (int i = 0; i < 4; i++) {
                arr[i] = notifyArr[i];
            }
            String oldDynamicKey = cardModel.getDynamicKey();
            String phusicalNo = cardModel.getPhysicalNo();

            log("连接上开始发数据:  PHYSICAL_NO=" + phusicalNo + ", oldDynamicKey=***" + " ; notifyArr.length=" + notifyArr.length);
            LBle.d(logTag, "连接上开始发数据:  PHYSICAL_NO=" + phusicalNo + ", oldDynamicKey=***" + " ; notifyArr.length=" + notifyArr.length);
            this.sendEncryptedCard(arr, phusicalNo, oldDynamicKey, callback);
        } else if (notifyArr != null && notifyArr.length == 1) {
            // 返回开门结果
            if (1 == notifyArr[0]) {
                log("返回1" + " --> 开门成功");
                // Only a byte equal to 1 counts as success; 0 and every other value both report
                // 1001 and differ only in the log text.
                callback.onResult(1000);
            } else {
                if (notifyArr[0] == 0) {
                    log("返回0 --> 开门失败");
                    callback.onResult(1001);
                } else {
                    log("没有返回1  也没有返回0 " + " --> 开门失败");
                    callback.onResult(1001);
                }
            }
        }
    }

    /**
     * 发送数据
     */
    private void sendEncryptedCard(byte[] notifyArr, String cardNumber, String myDynamicKey, ProtocolCallback callback) {
        log("老的开门方式 ---------- ");

        // 密钥
        notifyArr = HexUtils.concatBytes(notifyArr, commandHeader);
        byte[] passwordArr = new byte[8];
        // Fills the 8-byte key from the first eight hex characters of myDynamicKey, taking pairs
        // from position 6 backward, so the byte order is reversed, and mirrors each byte into the
        // upper half. For example, "11223344" gives 44 33 22 11 44 33 22 11 in hex. A pair is
        // parsed only when the key is long enough to hold it, and a null key throws at length().
        for (int i = 0; i < passwordArr.length / 2; i++) {
            if (myDynamicKey.length() >= 8 - 2 * i) {
                passwordArr[i] = (byte) Integer.parseInt(myDynamicKey.substring((8 - 2 * i) - 2, (8 - 2 * i)), 16);
                passwordArr[4 + i] = passwordArr[i];
            }
        }

        // 加密
        byte[] encrypt = Encryption.getInstance().doEncrypt(notifyArr, passwordArr);
        Ibeacon mIbeacon = new Ibeacon(null, 0);
        log("encryptArr=" + encrypt + ", mIbeacon=" + mIbeacon);
        LBle.d(logTag, "encryptArr=" + encrypt + ", mIbeacon=" + mIbeacon);
        // A null encryption result ends the exchange without calling onDataSent, so the caller
        // receives neither a reply nor a result.
        if (encrypt == null || mIbeacon == null) {
            return;
        }

        byte[] cardNoBt = new byte[10];
        log("原始卡号: " + cardNumber);
        LBle.d(logTag, "原始卡号: " + cardNumber);
        StringBuffer sb = new StringBuffer(cardNumber);
        // An odd-length number gets a leading zero so it splits into whole hex pairs; for example,
        // "ABC" becomes "0ABC".
        if (sb.length() % 2 != 0) {
            sb.insert(0, "0");
        }
        // Writes pairs from the end of the number into cardNoBt, starting at index 9 and moving
        // down, so the number is right-aligned and the unused leading bytes stay zero. For
        // example, "0ABC" puts 0x0A at index 8 and 0xBC at index 9. Only the last 20 hex
        // characters fit, so longer numbers lose their leading digits, and a non-hex character
        // makes parseInt throw.
        for (int i = 0; i < cardNoBt.length; i++) {
            int startIdx = sb.length() - i * 2;
            int endIdx = startIdx - 2;
            if (endIdx < 0) {
                break;
            }
            cardNoBt[cardNoBt.length - i - 1] = (byte) Integer.parseInt(sb.substring(endIdx, startIdx), 16);
            log("组装卡号 原始: " + sb.substring(endIdx, startIdx) + "  在 : " + (cardNoBt.length - i - 1) + "插入,  换算16位后: " + cardNoBt[cardNoBt.length - i - 1]);
            LBle.d(logTag, "组装卡号 原始: " + sb.substring(endIdx, startIdx) + "  在 : " + (cardNoBt.length - i - 1) + "插入,  换算16位后: " + cardNoBt[cardNoBt.length - i - 1]);
        }

        // 拼接字节组
        byte[] result = HexUtils.concatBytesWithChecksum(cardNoBt, encrypt, mIbeacon.getRssi());
        callback.onDataSent(result);
    }
}
