/*
 * Maps the semester names 上学期 and 下学期 to ordinals 0 and 1 and back; an unknown name yields 0 and
 * an unknown index yields an empty string.
 */
package com.selvono.rxb.presidenthome.attendance

enum class Semester(index: Int){
    上学期(0),下学期(1);
    companion object {
        fun getIndex(name: String): Int {
            values().forEach {
                if (it.name.equals(name)){
                    return it.ordinal
                }
            }
            return 0
        }
        fun getName(index: Int): String {
            values().forEach {
                if (it.ordinal.equals(index)){
                    return it.name
                }
            }
            return ""
        }
    }
}
