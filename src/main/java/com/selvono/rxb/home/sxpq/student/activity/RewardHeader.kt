/*
 * Heading row for the reward section of the resume list, with item type 1.
 */
package com.selvono.rxb.home.sxpq.student.activity

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class RewardHeader  : MultiSectionEntity("获得的奖项") {
    override fun getItemType(): Int {
        return 1
    }
}
