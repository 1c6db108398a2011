/*
 * Stateless no-op callback; the singleton object can be shared across calls.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal object GetFileDataIgnoreHandler : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
    }
}
