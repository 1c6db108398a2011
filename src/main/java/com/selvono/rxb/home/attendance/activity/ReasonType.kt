/*
 * Leave reason categories; getType turns an ordinal back into its constant and returns null when
 * none matches.
 */
package com.selvono.rxb.home.attendance.activity

enum class ReasonType{
    病假,
    事假,
    审批超时未通过,
    其他,
    特殊请假;

    companion object{
        fun getType(index:Int) : ReasonType?{
            for (item in values()){
                if (item.ordinal == index){
                    return item
                }
            }
            return null
        }
    }
}
