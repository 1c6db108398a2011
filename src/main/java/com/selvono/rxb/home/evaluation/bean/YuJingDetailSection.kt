/*
 * Wraps YuJingDetailVo rows as SectionEntity items so one list can mix header and data rows.
 */
package com.selvono.rxb.home.evaluation.bean

import com.chad.library.adapter.base.entity.SectionEntity

class YuJingDetailSection : SectionEntity<YuJingDetailVo> {

    /**
     * Header rows carry only their text, with no YuJingDetailVo.
     */
    constructor(isHeader: Boolean, header: String) : super(isHeader, header) {
    }

    constructor(t: YuJingDetailVo) : super(t)
}
