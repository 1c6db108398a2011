/*
 * Shows an appeal error to the user as a toast of its text.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class ShenSuErrorCallback(
    private val fragment: MyJiXiaoFragment
) : (Any) -> Unit {
    override fun invoke(error: Any) {
        fragment.ToToast(error.toString())
    }
}
