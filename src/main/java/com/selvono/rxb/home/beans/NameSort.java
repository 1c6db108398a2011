/*
 * Orders ParentMessageBean entries for display. Selected entries come before unselected ones.
 * Within each group, entries are ordered by the first letter of the user name, and ties fall back
 * to mobile id order.
 */
package com.selvono.rxb.home.beans;

import android.text.TextUtils;

import com.selvono.rxb.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Comparator;

public class NameSort implements Comparator<ParentMessageBean> {
    
    @Override
    public int compare(ParentMessageBean lhs, ParentMessageBean rhs) {
        //确定谁是更重要的选中
        if (lhs.hasSelect && !rhs.hasSelect) {

            return -1;
        } else if (!lhs.hasSelect && rhs.hasSelect) {
            //谁选中谁排在前面
            return 1;
        }
        //两个名字都是同样选中或者没选中，按字母顺序排
        String letter = getLetter(lhs.getUserName());
        String otherLetter = getLetter(rhs.getUserName());

        // getLetter always returns exactly one character, so endsWith acts here as an equality
        // test. '#' sorts before 'a' to 'z'.
        if (!letter.endsWith(otherLetter)) {
            return letter.compareTo(otherLetter);
        } else {
            return lhs.getMobileId() - rhs.getMobileId();
        }
    }

    private String getLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // A name starting with a digit, such as "7abc", goes to the '#' group. So do empty names
        // and names whose first token yields no letter from a to z.
        if (Character.isDigit(name.toLowerCase().charAt(0))) {
            return "#";
        } else {
            ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name.substring(0, 1));
            if (tokens != null && tokens.size() > 0 && tokens.get(0).target.length() > 0) {
                char first = tokens.get(0).target.substring(0, 1).toLowerCase().charAt(0);
                if (first >= 'a' && first <= 'z') {
                    return tokens.get(0).target.substring(0, 1).toLowerCase();
                }
            }
        }
        return "#";

    }
}
