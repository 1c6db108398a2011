/*
 * Toasts a fixed download-failed message, ignoring the error's content.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class DownloadFailureHandler(private val fragment: CheckingDetailFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.ToToast("下载失败")
    }
}
