/*
 * On a failed attachment delete, hides the dialog view and toasts the error's text.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class DeleteAttachFailureHandler(private val fragment: CheckingDetailFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.hideDiaLogView()
        fragment.ToToast(it.toString())
    }
}
