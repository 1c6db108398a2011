/*
 * Last row of the resume list, carrying the introduce text as its value, with item type 7.
 */
package com.selvono.rxb.home.sxpq.student.activity

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class IntroduceItem(introduce: String?) : MultiSectionEntity(introduce) {
    override fun getItemType(): Int {
        return 7
    }

}
