/*
 * Hashes bytes with MD5 and writes the 16-byte digest as 32 lowercase hex characters.
 */
package com.cyrirex.equipment.ui.payUtil;

import java.security.MessageDigest;

/**
 * 微信支付签名用的 MD5，返回小写十六进制串
 */
public class MD5 {

    private MD5() {
    }

    public static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // The mask after the shift drops the sign-extension bits and keeps the high
                // nibble: byte -91 (0xA5) gives 'a' here and '5' on the next line.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any failure yields null, so callers must check for it.
            return null;
        }
    }
}
