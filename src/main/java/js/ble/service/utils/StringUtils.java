/*
 * Null-tolerant string checks and a formatter that turns bytes into a hex string.
 */
package js.ble.service.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 是否为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否相等，两个都为null时相等
     */
    public static boolean isEquals(String str1, String str2) {
        // Null is compared by identity: two nulls are equal, and null versus "" is not.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * byte数组转为16进制字符串
     */
    public static String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes 255 and prints as
            // ff rather than ffffffff.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                // A single digit gets a leading zero so every byte takes two characters: 10 gives
                // a, written as 0a.
                sb.append('0');
            }
            sb.append(hex);
        }
        // For bytes {-1, 10} the result is FF0A; an empty array gives an empty string, as null
        // does above.
        return sb.toString().toUpperCase();
    }
}
