// Stand-in for LCRapidDevelop (com.xiaochao.lcrapiddeveloplibrary, not served): the base of an
// item of a multi-type list, holding its row type.
package com.xiaochao.lcrapiddeveloplibrary.entity;

public class MultiItemEntity {
    protected int itemType;

    public int getItemType() {
        return itemType;
    }
}
