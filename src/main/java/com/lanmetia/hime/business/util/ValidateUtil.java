/*
 * Two regex checks on form text; each returns true for text the form should refuse.
 */
package com.lanmetia.hime.business.util;

/**
 * Input checks for the login form.
 */
public class ValidateUtil {

    /**
     * True when the text holds a space or one of the symbols ' " < > \ / ; & %.
     */
    public static boolean containsInvalidChars(String text) {
        // matches tests the whole string, hence the leading and trailing .*; "a b" gives true for
        // its space, "ab" gives false.
        return text.matches(".*[\\s'\"<>\\\\/;&%].*");
    }

    /**
     * True when the password holds a character outside printable ASCII, such as Chinese text.
     */
    public static boolean isInvalidPassword(String password) {
        // The range 0x21–0x7e leaves out the space too, so "ab c" is invalid; the empty string
        // matches * and counts as valid.
        return !password.matches("[\\x21-\\x7e]*");
    }
}
