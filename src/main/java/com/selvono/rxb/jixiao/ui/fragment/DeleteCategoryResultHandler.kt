/*
 * Toasts the delete-category outcome and reloads via getPerson on success.
 */
package com.selvono.rxb.jixiao.ui.fragment

internal class DeleteCategoryResultHandler(private val fragment: CheckingDetailFragment) :
    Function1<Map<String, Any?>, Unit> {
    override fun invoke(it: Map<String, Any?>) {
        // The match needs the string "200"; a numeric 200 in the map would take the else branch.
        if (it["code"] == "200") {
            fragment.ToToast("删除成功")
            fragment.getPerson()
        } else {
            fragment.ToToast("${it["msg"]}")
        }
    }
}
