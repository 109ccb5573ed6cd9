package com.peldavia.bbq.networking;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * XTEA (64-bit blocks, 128-bit key, 32 cycles) for requests in mode "-". Each 8-byte block of the
 * 64-byte window is enciphered on its own, big-endian. The key is 16 letters and digits whose
 * ASCII bytes are the 128-bit key, so XTEA_SETUP_VALUE, "=" and the key (13 + 1 + 16 bytes) fit
 * the 32 payload bytes that the RSA window of ControllerRequestImpl covers.
 */
public class XTEAHelper {
    public static final String XTEA_SETUP_VALUE = "misc.xtea_key";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int KEY_LENGTH = 16;
    private static final int DELTA = 0x9E3779B9;
    private static String key = "";

    public static synchronized void setKey(String newKey) {
        key = newKey == null ? "" : newKey;
    }

    /**
     * Makes a new random key, makes it the current one and returns it.
     */
    public static synchronized String loadKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder newKey = new StringBuilder();
        for (int i = 0; i < KEY_LENGTH; i++) {
            newKey.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        key = newKey.toString();
        return key;
    }

    /**
     * Throws IllegalStateException while no 16-character key is set; ControllerRequestImpl then
     * sends its zero-filled packet.
     */
    public byte[] encrypt(byte[] data) {
        byte[] keyBytes;
        synchronized (XTEAHelper.class) {
            keyBytes = key.getBytes(StandardCharsets.US_ASCII);
        }
        if (keyBytes.length != KEY_LENGTH) {
            throw new IllegalStateException("No XTEA key set");
        }
        int[] k = new int[4];
        ByteBuffer.wrap(keyBytes).asIntBuffer().get(k);
        ByteBuffer in = ByteBuffer.wrap(data);
        ByteBuffer out = ByteBuffer.allocate(data.length);
        while (in.remaining() >= 8) {
            int v0 = in.getInt(), v1 = in.getInt(), sum = 0;
            for (int i = 0; i < 32; i++) {
                v0 += (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + k[sum & 3]);
                sum += DELTA;
                v1 += (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + k[(sum >>> 11) & 3]);
            }
            out.putInt(v0).putInt(v1);
        }
        return out.array();
    }
}
