// Stand-in for LCRapidDevelop (com.xiaochao.lcrapiddeveloplibrary, not served): an item of a
// sectioned list, either a section header (isHeader, header) or a row wrapping t; the library carries
// BaseRecyclerViewAdapterHelper's section item, so this one is that item (stubs/com/chad/...).
package com.xiaochao.lcrapiddeveloplibrary.entity;

public abstract class SectionEntity<T> extends com.chad.library.adapter.base.entity.SectionEntity<T> {

    public SectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionEntity(T t) {
        super(t);
    }
}
