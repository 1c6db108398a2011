/*
 * Wraps contact entries for a sectioned list, either as a header row carrying a title or as a
 * contact item row.
 */
package com.selvono.rxb.home.yiQingFenXi

import com.chad.library.adapter.base.entity.SectionEntity
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactVo

class YiQingContactSection : SectionEntity<YiQingContactVo> {

    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
    constructor(iconBean: YiQingContactVo) : super(iconBean)
}
