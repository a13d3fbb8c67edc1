/*
 * Hashes bytes with MD5 and returns four of the sixteen digest bytes (indices 1, 2, 10 and 11),
 * re-parsed from the digest's hex text. Each call also overwrites four public static strings
 * describing that run, which the getters return. The strings are null before the first successful
 * call and are shared by all threads.
 */
package js.ble.service.utils;

import java.security.MessageDigest;

/**
 * MD5加密
 */
public class Md5Utils {

    /**
     * Labelled descriptive text, kept only for display through the getters below.
     */
    public static String md5ByteInfo;//加密后字节数组中第1, 2, 10, 11位的字节数
    public static String md5Hex;//加密之后变为16进制数
    public static String md5SelectedHex;//从中取4个字符进行16进制转字节数
    public static String md5SelectedBytesInfo;//选取四个字节

    public static String getMd5Hex() {
        return md5Hex;
    }


    /**
     * 使用MD5加密
     */
    public static byte[] computeMd5(byte[] srcBytes) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            // Returns null without touching the static strings when no MD5 implementation is
            // available.
            return null;
        }
        byte[] bs = digest.digest(srcBytes);

        md5ByteInfo = "加密后的16位的第1,2,10,11位字节数： " + bs[1] + " , " + bs[2] + " , " + bs[10] + " , " + bs[11];

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bs.length; i++) {
            int v = bs[i] & 0xFF;
            if (v < 16) {
                stringBuffer.append(0);
            }
            stringBuffer.append(Integer.toHexString(v));
        }
        md5Hex = "加密后的32位数位： " + stringBuffer.toString();

        // Hex positions 2-4, 4-6, 20-22 and 22-24 are digest bytes 1, 2, 10 and 11, so newByte
        // equals those bytes; hexStringToByte accepts the lowercase hex built above.
        md5SelectedHex = "取其中4个数，分别为： " + stringBuffer.toString().substring(2, 4) + " , " + stringBuffer.toString().substring(4, 6) + " , " + stringBuffer.toString().substring(20, 22) + " , " + stringBuffer.toString().substring(22, 24);
        byte[] newByte = new byte[4];
        newByte[0] = HexUtils.hexStringToByte(stringBuffer.toString().substring(2, 4));
        newByte[1] = HexUtils.hexStringToByte(stringBuffer.toString().substring(4, 6));
        newByte[2] = HexUtils.hexStringToByte(stringBuffer.toString().substring(20, 22));
        newByte[3] = HexUtils.hexStringToByte(stringBuffer.toString().substring(22, 24));

        md5SelectedBytesInfo = "加密后取的4位字节数： " + newByte[0] + " , " + newByte[1]+ " , " + newByte[2]+ " , " + newByte[3];
        return newByte;


    }

    public static String getMd5SelectedHex() {
        return md5SelectedHex;
    }

    public static String getMd5ByteInfo() {
        return md5ByteInfo;
    }

    public static String getMd5SelectedBytesInfo() {
        return md5SelectedBytesInfo;
    }
}
