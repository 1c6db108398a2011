/*
 * Callback that accepts any value and discards it, doing nothing.
 */
package com.selvono.rxb.jixiao.pingjia.ui

/**
 *
 * 范围
 */
internal object PersonnelSelectionActivityGetScopeData2 : (Any) -> Unit {
    override fun invoke(it: Any) {

    }
}
