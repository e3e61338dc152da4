package app.wifi;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CipherKeys {
    public static final SecretKeySpec secretKey;
    public static final IvParameterSpec iv;

    static {
        // Placeholder; put the real 16-byte AES key here.
        byte[] keyBytes = new byte[16];
        secretKey = new SecretKeySpec(keyBytes, "AES");
        // Placeholder; put the real 16-byte IV here.
        byte[] ivBytes = new byte[16];
        iv = new IvParameterSpec(ivBytes);
    }
}
