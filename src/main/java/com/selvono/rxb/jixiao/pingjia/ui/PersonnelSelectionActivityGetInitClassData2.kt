/*
 * Logs any received value's string form at error level, tagged 结果.
 */
package com.selvono.rxb.jixiao.pingjia.ui

import android.util.Log

/**
 *
 * 班级
 */
internal object PersonnelSelectionActivityGetInitClassData2 : (Any) -> Unit {
    override fun invoke(it: Any) {
        Log.e("结果", it.toString())
    }
}
