/*
 * Turns a plain password into the hex string that the login and password-change requests carry.
 */
package com.lanmetia.hime.business.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords leave the app only as the lowercase hex MD5 of their UTF-8 bytes.
 */
public class PasswordEncoder {

    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits, and for a Byte a negative value is printed as
                // its unsigned form, so -1 becomes "ff". A 16-byte MD5 digest thus always yields
                // 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run; if it
            // does, the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
