// Stand-in for the Jieshun door-protocol cipher: DES/ECB without padding over 8-byte blocks, with the 8-byte key.
package com.jieshun.encrypt;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Encryption {

    private static final Encryption INSTANCE = new Encryption();

    public static Encryption getInstance() {
        return INSTANCE;
    }

    /** Returns null when the key or the data length does not fit. */
    public byte[] doEncrypt(byte[] data, byte[] key) {
        if (data == null || key == null || key.length != 8 || data.length == 0 || data.length % 8 != 0) {
            return null;
        }
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(key)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
