/*
 * Wraps one row of a sectioned list: either a header or a third-level category.
 */
package com.selvono.rxb.home.sxpq.bean

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * desc:  带标题的列表对象
 */
class AllCategorySection : SectionEntity<AllCategoryThird> {
    /**
     * Set only by the header constructor; stays null on item rows.
     */
    var title: String? = null

    constructor(isHeader: Boolean, header: String, title: String) : super(isHeader, header) {
        this.title = title
    }

    constructor(iconBean: AllCategoryThird) : super(iconBean)
}
