package com.quadanix.attendance.utils;

import java.nio.charset.Charset;

/**
 * Chinese text to pinyin letters for the staff index: each common Chinese character becomes the
 * upper-case first letter of its pinyin ("张三" gives "ZS"), Latin letters are upper-cased, and
 * anything else is kept as it is.
 * <p>
 * The level-1 characters of GB2312 (0xB0A1..0xD7F9) are ordered by pinyin, so the first character
 * of each initial letter marks where that letter's block begins; a character's initial is the
 * block its GB2312 code falls in. Rarer characters (level 2, ordered by radical) have no letter
 * and are kept.
 */
public class TransToPinYin {
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** The first character of each letter's block, in the order of LETTERS. */
    private static final String BLOCK_STARTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final int LEVEL1_END = 0xD7F9;
    private static final int[] STARTS = new int[BLOCK_STARTS.length()];

    static {
        for (int i = 0; i < STARTS.length; i++) {
            STARTS[i] = gbCode(BLOCK_STARTS.charAt(i));
        }
    }

    public static String transToPinYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                sb.append(Character.toUpperCase(c));
                continue;
            }
            char letter = initial(c);
            sb.append(letter == 0 ? c : letter);
        }
        return sb.toString();
    }

    /** The pinyin initial of a level-1 GB2312 character, or 0 when it has none. */
    private static char initial(char c) {
        int code = gbCode(c);
        if (code < STARTS[0] || code > LEVEL1_END) {
            return 0;
        }
        for (int i = STARTS.length - 1; i >= 0; i--) {
            if (code >= STARTS[i]) {
                return LETTERS.charAt(i);
            }
        }
        return 0;
    }

    private static int gbCode(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return -1;
        }
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }
}
