/*
 * Returns a non-null argument as is and otherwise throws NullPointerException carrying the given
 * message.
 */
package js.ble.service.utils;

/**
 * 检验工具类
 */
public final class Preconditions {

    /**
     * 判空检查
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }
}
