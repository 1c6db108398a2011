package com.quadanix.attendance.utils;

import com.quadanix.attendance.bean.Staff;

import java.util.Comparator;

/**
 * Orders staff by their pinyin letters, A to Z, with the "#" group (names not starting with a
 * Latin letter) last.
 */
public class LettersSorting implements Comparator<Staff> {
    @Override
    public int compare(Staff o1, Staff o2) {
        String l1 = o1.getLetter() == null ? "#" : o1.getLetter().toUpperCase();
        String l2 = o2.getLetter() == null ? "#" : o2.getLetter().toUpperCase();
        boolean other1 = l1.startsWith("#");
        boolean other2 = l2.startsWith("#");
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return l1.compareTo(l2);
    }
}
