/*
 * Wraps StudentJiangZhuangVo for a sectioned list, where each entry is either a header with text
 * or a data row.
 */
package com.selvono.rxb.home.evaluation.bean

import com.chad.library.adapter.base.entity.SectionEntity

class StudentJiangZhuangVoSection : SectionEntity<StudentJiangZhuangVo> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(iconBean: StudentJiangZhuangVo) : super(iconBean)
}
