/*
 * Masks names for display and tests whether a string parses as a number.
 */
package com.selvono.rxb.util;

public class StringFormatUtil {
    /**
     * 姓名*替换：一个字时不替换，两个字时替换第二个字，两个字以上时替换首尾之间的部分
     */
    public static String replaceNameX(String realname) {
        char[] charText = realname.toCharArray();
        String next = charText.length == 1 ? realname : null;
        next = charText.length == 2 ? realname.substring(0, 1) + "*" : next;
        // For "abcd" this gives "a*d", so the whole middle collapses to one star; empty input
        // matches no case and returns null.
        next = charText.length > 2 ? realname.substring(0, 1) + "*" + realname.substring(charText.length - 1) : next;
        return next;
    }



    /**
     * 判断是否为数字类型
     */
    public static  boolean isDigitString(String str) {
        try {
            if (str.contains(".")) {
                Double.parseDouble(str);
            } else {
                // Without a dot the int range applies, so "3000000000" or "1e5" gives false.
                Integer.parseInt(str);
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


}
