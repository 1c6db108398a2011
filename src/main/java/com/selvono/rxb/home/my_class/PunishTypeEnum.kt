/*
 * Lists eight punishment levels, each with a display name and an index from 0 to 7, and looks up
 * the name by index.
 */
package com.selvono.rxb.home.my_class

enum class PunishTypeEnum(var nameType:String, var index:Int) {
    noneOpt("不处分",0),
    warningOpt("警告",1),
    demerit("记过",2),
    seriousDemerit("记大过",3),
    keptInSchool("留校察看",4),
    HomeToReflect("回家反省",5),
    ParentsAccompany("家长陪读",6),
    expulsion("勒令退学",7);
    companion object{
        @JvmStatic
        fun getNameFromIndex(indexP:Int?):String? {
            // A null index returns null. Otherwise the match is by position in declaration order,
            // which equals each constant's index here. For example, 3 gives seriousDemerit's name,
            // and 8 or -1 gives null.
            indexP ?: return null
            var i = 0
            for (pte in values()) {
                if (indexP == i++) {
                    return pte.nameType
                }
            }
            return null
        }
    }
}
