/*
 * Failure callback that passes the error's toString text to the fragment's showLoodingDialog.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class AddZhenDuanFailureHandler(private val fragment: CheckingDetailFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.showLoodingDialog(it.toString())
    }
}
