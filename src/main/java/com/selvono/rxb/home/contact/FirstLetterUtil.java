package com.selvono.rxb.home.contact;

import com.selvono.rxb.util.HanziToPinyin;

import java.util.ArrayList;

/**
 * The index letter of a name for the contact lists: the upper-case first letter of the name's
 * pinyin ("张三" gives "Z", "anna" gives "A"), or "#" when the name is empty or does not start
 * with a letter or a Chinese character that has a pinyin.
 */
public class FirstLetterUtil {
    /** The index letters in the order the lists show them; "#" collects the rest. */
    public static final char[] initialtable = "abcdefghijklmnopqrstuvwxyz#".toCharArray();

    public static String getLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        String first = name.trim().substring(0, 1);
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(first);
        String target = tokens.isEmpty() ? first : tokens.get(0).target;
        char c = target == null || target.isEmpty() ? '#' : Character.toUpperCase(target.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
