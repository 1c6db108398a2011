/*
 * Callback that YearPopWindow invokes on confirm with the chosen year and the second wheel's
 * value.
 */
package com.selvono.rxb.presidenthome.view

interface ConfimListener {

    fun confim(selectDate: String,lastOrNext:String)
}
