/*
 * Heading row for the work-experience section of the resume list, with item type 1.
 */
package com.selvono.rxb.home.sxpq.student.activity

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class WorkExperienceHeader  : MultiSectionEntity("工作经验") {
    override fun getItemType(): Int {
        return 1
    }
}
