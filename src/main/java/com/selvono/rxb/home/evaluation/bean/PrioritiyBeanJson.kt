package com.selvono.rxb.home.evaluation.bean

/**
 * Reply of offenseExtraCareStudent/studentListNew: the key-care counts per tab and one page of
 * students, in returnValue.
 */
class PrioritiyBeanJson {
    var returnValue: PrioritiyBeanJsonReturnValue? = null
}
