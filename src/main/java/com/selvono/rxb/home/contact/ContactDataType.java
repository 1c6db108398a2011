/*
 * Contact categories keyed by ordinal; getType scans values and returns null for any int outside
 * 0..3.
 */
package com.selvono.rxb.home.contact;

enum ContactDataType {
    学生, 家长, 老师, 学校;

    public static ContactDataType getType(int dataType) {
        ContactDataType[] datas = values();
        for (ContactDataType type : datas) {
            if (type.ordinal() == dataType) {
                return type;
            }
        }
        return null;
    }
}
