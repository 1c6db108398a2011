/*
 * Toasts the fixed download-failed message; the error argument is not shown.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class GetFileDataFailureHandler(private val fragment: CheckingDetailFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.ToToast("下载失败")
    }
}
