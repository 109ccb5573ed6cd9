/*
 * Turns a Base64 X.509 public key into an RSA PublicKey held in one static field shared by all
 * instances, and encrypts bytes with raw RSA. loadPubKey must run before getPubKey returns
 * anything but null.
 */
package com.peldavia.bbq.networking;

import android.util.Log;

import com.peldavia.bbq.common.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAHelper {
    private static PublicKey pubKey;

    public static synchronized PublicKey getPubKey() {
        Log.wtf("-thisR", "27 getPubKey in RSAHelper : " + pubKey);
        return pubKey;
    }

    public void loadPubKey(String respBody) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] cryptedKey = Base64.decode(respBody);
        X509EncodedKeySpec publicSpec =
                new X509EncodedKeySpec(cryptedKey);

        KeyFactory factory = KeyFactory.getInstance("RSA");
        // Written to the static field, so loading through any instance replaces the key every
        // caller sees.
        RSAHelper.pubKey = factory.generatePublic(publicSpec);
        Log.wtf("-thisR", "40 LoadPubKey in RSAHelper : " + pubKey);
}

    public byte[] encrypt(byte[] data, PublicKey key) throws GeneralSecurityException {
        // With no padding, the input must not be longer than the key modulus in bytes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/NOPADDING");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
  }
