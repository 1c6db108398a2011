/*
 * Wraps TeacherSclassVo for a sectioned list, either as a titled header or an item.
 */
package com.selvono.rxb.login

import com.xiaochao.lcrapiddeveloplibrary.entity.SectionEntity

class TeacherSclassVoSection : SectionEntity<TeacherSclassVo> {

    constructor(isHeader:Boolean,header:String):super(isHeader,header)


    //以默认的方式进行初始化
    constructor(iconBean: TeacherSclassVo):super(iconBean)
}
