/*
 * Wraps TeacherSclassVo rows for a sectioned list, with string header rows between them.
 */
package com.quadanix.common.bean

import com.chad.library.adapter.base.entity.SectionEntity

class TeacherSclassVoSection : SectionEntity<TeacherSclassVo> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(iconBean: TeacherSclassVo) : super(iconBean)
}
