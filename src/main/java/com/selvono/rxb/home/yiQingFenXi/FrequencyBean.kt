/*
 * Holds a date string with a flag for whether it is selected.
 */
package com.selvono.rxb.home.yiQingFenXi

class FrequencyBean {
        var isSelected :Boolean = false
        var dateStr :String?=null
}
