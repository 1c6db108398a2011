/*
 * Heading row for the skill section of the resume list, with item type 1.
 */
package com.selvono.rxb.home.sxpq.student.activity

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class SkillHeader : MultiSectionEntity("个人能力") {
    override fun getItemType(): Int {
        return 1
    }
}
