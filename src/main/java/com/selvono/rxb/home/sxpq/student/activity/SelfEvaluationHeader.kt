/*
 * Heading row for the self-evaluation section, with item type 1, before which new rewards are
 * inserted.
 */
package com.selvono.rxb.home.sxpq.student.activity

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class SelfEvaluationHeader  : MultiSectionEntity("自我评价") {
    override fun getItemType(): Int {
        return 1
    }
}
