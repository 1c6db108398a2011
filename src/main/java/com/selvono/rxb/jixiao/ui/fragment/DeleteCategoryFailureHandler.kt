/*
 * Toasts the error's text when the category delete request fails.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class DeleteCategoryFailureHandler(private val fragment: CheckingDetailFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        fragment.ToToast(it.toString())
    }
}
