/*
 * Orders OffenseBean items by subTypeName using String.compareTo, which compares UTF-16 code units
 * and so is case-sensitive. A null name on either side throws NullPointerException.
 */
package com.selvono.rxb.home.beans;

import com.selvono.rxb.home.evaluation.bean.OffenseBean;

import java.util.Comparator;

public class TypeNameSort implements Comparator<OffenseBean> {

    public TypeNameSort() {

    }

    @Override
    public int compare(OffenseBean lhs, OffenseBean rhs) {
        String name1 = lhs.getSubTypeName();
        String name2 = rhs.getSubTypeName();
        return name1.compareTo(name2);
    }
}
