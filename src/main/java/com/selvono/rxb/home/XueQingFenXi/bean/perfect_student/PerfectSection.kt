/*
 * Builds rows for a sectioned list: header rows, or rows that each wrap one Vo.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.perfect_student

import com.chad.library.adapter.base.entity.SectionEntity

class PerfectSection : SectionEntity<Vo> {
    /**
     * Stays null on Vo rows, because only the header constructor sets it.
     */
    var iconPath: Int? = null
    var title: String = ""

    constructor(
        isHeader: Boolean,
        header: String?,
        title: String,
        iconPath: Int
    ) : super(isHeader, header) {
        this.title = title
        this.iconPath = iconPath
    }

    internal constructor(t: Vo) : super(t)
}
