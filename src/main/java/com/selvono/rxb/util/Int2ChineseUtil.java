/*
 * numberToChinese cuts the value into four-digit groups from the low end, renders each group with
 * sectionToChinese plus its group unit, and prepends them. Where a gap lies between groups it
 * inserts a zero, then trims a leading 一 before 十.
 */
package com.selvono.rxb.util;

/** Numbers in Chinese numerals, as in "第三次": 3 -> "三", 12 -> "十二", 105 -> "一百零五". */
public class Int2ChineseUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String numberToChinese(int number) {
        if (number == 0) return DIGITS[0];
        if (number < 0) return "负" + numberToChinese(-number);
        StringBuilder out = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (number > 0) {
            int part = number % 10000;
            if (part != 0) {
                String text = sectionToChinese(part) + SECTIONS[section];
                if (needZero) text = text + DIGITS[0];
                out.insert(0, text);
            }
            // A nonzero group below 1000, or an empty group under text already written, puts a 零
            // after the next higher group: for 10005 the low group 5 sets it, so the result is
            // 一万零五.
            needZero = part != 0 && part < 1000 || (part == 0 && out.length() > 0);
            number /= 10000;
            section++;
        }
        String s = out.toString();
        // Drops the 一 of a leading 一十, so 12 reads 十二.
        if (s.startsWith("一十")) s = s.substring(1);
        if (s.endsWith("零")) s = s.substring(0, s.length() - 1);
        return s;
    }

    /**
     * Reads the digits from the lowest one. Zeros are only marked after a digit has been written,
     * so trailing zeros add nothing, and a single 零 goes before the next digit: 1005 gives 一千零五,
     * and 1050 gives 一千零五十.
     */
    private static String sectionToChinese(int part) {
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int pos = 0; part > 0; pos++) {
            int digit = part % 10;
            if (digit == 0) {
                if (out.length() > 0) zero = true;
            } else {
                if (zero) out.insert(0, DIGITS[0]);
                zero = false;
                out.insert(0, DIGITS[digit] + UNITS[pos]);
            }
            part /= 10;
        }
        return out.toString();
    }
}
