package com.selvono.rxb.home.message.class_.fragment

import com.selvono.rxb.home.message.class_.class_contact.OneYear

/**
 * Description: 接口参数监听
 */
public interface ContactListener {
    /**
     * 更新数据
     */
    fun updataData(oneYearList: List<OneYear>?)
}
