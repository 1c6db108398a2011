package com.quadanix.common.utils;

import java.util.regex.Pattern;

/**
 * Regular-expression checks.
 */
public class RegularUtils {
    private static final Pattern LETTER_START = Pattern.compile("^[A-Za-z].*", Pattern.DOTALL);

    /**
     * True when the text does not begin with a Latin letter (a digit, a sign, an unconverted
     * character or nothing), i.e. when it belongs to the "#" group of a letter index.
     */
    public static boolean strMatching(String str) {
        return str == null || !LETTER_START.matcher(str).matches();
    }
}
