/*
 * Orders contacts by the upper-cased first character of getIndex, treating a null contact on
 * either side as equal.
 */
package com.selvono.rxb.home.contact;

import java.util.Comparator;

/**
 * 字母比较器
 */
public class LetterComparator implements Comparator<ContactModel> {

    @Override
    public int compare(ContactModel o1, ContactModel t1) {
        if (o1 == null || t1 == null) {
            return 0;
        }
        return o1.getIndex().substring(0, 1).toUpperCase().compareTo(t1.getIndex().substring(0, 1).toUpperCase());
    }
}
