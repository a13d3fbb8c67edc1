/*
 * Converts between hex text and bytes, left-pads strings with zeros, and joins byte arrays,
 * optionally appending one checksum byte. Two parsers exist: hexStringToByte goes through
 * hexPairToByte and Byte.decode, which accepts either letter case, while hexStringToBytes uses
 * hexCharToNibble, which only knows uppercase digits.
 */
package js.ble.service.utils;

import android.text.TextUtils;

/**
 * 十六进制码的工具类
 */
public class HexUtils {

    /**
     * Convert a pair of hexadecimal digits into a byte.
     *
     * @param msb Most significant byte
     * @param lsb Least significant byte
     * @return byte equivalent
     */
    public static byte hexPairToByte(byte msb, byte lsb) {
        String msb2 = new String(new byte[]{msb});
        String lsb2 = new String(new byte[]{lsb});
        // Each input byte is read as one ASCII hex digit, and a non-hex digit makes Byte.decode
        // throw NumberFormatException; for example '1','F' gives 0x10 XOR 0x0F = 0x1F.
        byte msbs = Byte.decode("0x" + msb2);
        byte lsbs = Byte.decode("0x" + lsb2);
        byte fr = (byte) (msbs << 4);
        byte rest = (byte) (fr ^ lsbs);
        return rest;
    }

    /**
     * Return a byte that represents the required hex character.
     *
     * @param c 16进制的字符
     * @return byte equivalent
     */
    public static byte hexCharToNibble(char c) {
        // Lowercase or non-hex characters are absent from the table, so indexOf yields -1,
        // returned as byte -1.
        return (byte) ("0123456789ABCDEF".indexOf(c));
    }

    /**
     * 长度不足的前面添0
     */
    public static String padLeft(String originalStr, int length) {
        int originalStrLength = originalStr.length();
        String str = "";
        // Shorter input is padded, so padLeft("7", 3) gives "007"; input already at or over the
        // target length is returned unchanged, never cut.
        if (originalStrLength < length) {
            int n = length - originalStrLength;
            for (int i = 0; i < n; i++) {
                str = str + "0";
            }
            str = str + originalStr;
        } else {
            str = originalStr;
        }
        return str;
    }

    /**
     * byte数组转为16进制字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        String str = "";
        for (int n = 0; n < bytes.length; n++) {
            // Masking with 0xFF keeps negative bytes at two digits, so {0x0A, (byte) 0xFF} becomes
            // "0A FF".
            String stmp = Integer.toHexString(bytes[n] & 0xFF);
            str += stmp.length() == 1 ? "0" + stmp : stmp;
            str += " ";
        }
        return str.toUpperCase().trim();
    }

    /**
     * 16进制字符串转为byte数组
     */
    public static byte[] hexStringToBytes(String hex) {
        // Odd-length input drops its last character; "1F2A" gives {0x1F, 0x2A}.
        byte[] bytes = new byte[hex.length() / 2];
        char[] hexChars = hex.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            int msn = hexCharToNibble(hexChars[2 * i]) << 4;
            bytes[i] = (byte) ((msn) | hexCharToNibble(hexChars[2 * i + 1]));
        }
        return bytes;
    }


    /**
     * 合并字节数组
     */
    public static byte[] concatBytes(byte[] data1, byte[] data2) {
        if (null == data1 || null == data2) {
            return null;
        }
        final int newLength = data1.length + data2.length;
        byte[] data = new byte[newLength];
        for (int i = 0; i < newLength; i++) {
            if (i < data1.length)
                data[i] = data1[i];
            else
                data[i] = data2[i - data1.length];
        }
        return data;
    }

    /**
     * 合并字节数组，并在末尾追加校验字节
     */
    public static byte[] concatBytesWithChecksum(byte[] data1, byte[] data2, int checksum) {
        if (null == data1 || null == data2) {
            return null;
        }
        final int newLength = data1.length + data2.length;
        byte[] data = new byte[newLength + 1];
        for (int i = 0; i < newLength; i++) {
            if (i < data1.length)
                data[i] = data1[i];
            else
                data[i] = data2[i - data1.length];
        }
        // The checksum byte is the low eight bits of the absolute value, so -300 becomes 300 &
        // 0xFF = 44.
        data[newLength] = (byte) (Math.abs(checksum) & 0xFF);
        return data;
    }

    /**
     * 将16进制字符串转换为byte
     */
    public static Byte hexStringToByte(String str) {
        if (!TextUtils.isEmpty(str) && str.length() == 2) {
            // Each ASCII hex digit becomes one byte under getBytes; any input other than exactly
            // two characters returns null.
            byte[] bytes = str.getBytes();
            return hexPairToByte(bytes[0], bytes[1]);
        } else {
            return null;
        }

    }
}
