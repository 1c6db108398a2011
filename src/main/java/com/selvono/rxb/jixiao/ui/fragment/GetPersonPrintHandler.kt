/*
 * Callback that writes its argument's string form to standard output via print.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal object GetPersonPrintHandler : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        print(p1)
    }
}
