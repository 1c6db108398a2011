/*
 * Wraps a ClassVosbean as one sectioned-list row, either a titled header or an item.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.selvono.rxb.presidenthome.ClassVosbean

class GradeClassSection : SectionEntity<ClassVosbean> {
    /**
     * Mutable selection flag; every row starts unchecked.
     */
    public var isChecked = false


    constructor(t:ClassVosbean?):super(t)
    constructor(isHeader: Boolean, header:String?) : super(isHeader,header)

}
