/*
 * Click callback that takes an item index and ignores it.
 */
package com.selvono.rxb.jixiao.pingjia.ui

/**
 *
 * 点击回调，不做处理
 */
internal object PersonnelSelectionActivityOnClick2 : (Int) -> Unit {
    override fun invoke(it: Int) = Unit
}
