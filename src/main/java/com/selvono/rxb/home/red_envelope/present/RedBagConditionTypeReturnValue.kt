/*
 * One selectable red bag condition for a multi-type list. Optional sale count and sale start and
 * end times can be set on it after it is created.
 */
package com.selvono.rxb.home.red_envelope.present

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RedBagConditionTypeReturnValue(
        val isSingle:Int,
        var isSelected:Boolean,
        var optionCount:String?,//可选参数，售卖次数
        var optionStart:String?,//可选参数，开始售卖时间
        var optionEnd:String?,//可选参数，结束售卖时间
        val oneconditionName:String,
        val oneconditionType:String
) : MultiItemEntity {
    /**
     * The value of isSingle is used directly as the item's view type in the multi-item list.
     */
    override fun getItemType(): Int {
        return isSingle
    }

    /**
     * Equality compares only oneconditionType. Entries that differ only in isSelected or in their
     * options are equal in contains, indexOf and sets, and hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RedBagConditionTypeReturnValue

        if (oneconditionType != other?.oneconditionType) return false

        return true
    }

    override fun hashCode(): Int {
        return oneconditionType.hashCode()
    }


}
