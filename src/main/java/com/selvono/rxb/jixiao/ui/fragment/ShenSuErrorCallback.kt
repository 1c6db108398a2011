/*
 * Shows a failed appeal's error value as a toast, using its toString.
 */
package com.selvono.rxb.jixiao.ui.fragment

/**
 * 申诉错误回调函数
 */
class ShenSuErrorCallback(
    private val fragment: JxEvaluatingDetailRuleFragment
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.ToToast(it.toString())
    }
}
