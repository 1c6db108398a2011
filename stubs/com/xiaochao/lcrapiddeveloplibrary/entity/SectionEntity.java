// Stand-in for LCRapidDevelop (com.xiaochao.lcrapiddeveloplibrary, not served): an item of a
// sectioned list, either a section header (isHeader, header) or a row wrapping t.
package com.xiaochao.lcrapiddeveloplibrary.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
