package com.peldavia.bbq.common;

public class Base64 {

    // decodes base64 text, line breaks allowed, through the platform's decoder
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
