package com.selvono.rxb.home.contact;

import com.selvono.rxb.util.HanziToPinyin;

/**
 * A name spelled in lower-case pinyin for the contact search: every Chinese character becomes its
 * pinyin without tones and the other characters stay as they are ("张三" gives "zhangsan").
 */
public class Trans2PinYinUtil {

    public static String trans2PinYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(text)) {
            sb.append(token.type == HanziToPinyin.Token.PINYIN ? token.target.toLowerCase() : token.target);
        }
        return sb.toString();
    }
}
