/*
 * Heading row for the education section of the resume list, with item type 1.
 */
package com.selvono.rxb.home.sxpq.student.activity

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class EducationHeader  : MultiSectionEntity("教育经历") {
    override fun getItemType(): Int {
        return 1
    }
}
