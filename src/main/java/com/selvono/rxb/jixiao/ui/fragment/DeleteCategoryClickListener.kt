/*
 * Click listener that builds a delete request from a ThirdCheckData item plus the fragment's user
 * and evaluation ids. It passes result and failure handlers that toast the outcome.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.view.View
import com.selvono.rxb.jixiao.bean.ThirdCheckData

class DeleteCategoryClickListener(
    private val item: ThirdCheckData?,
    private val fragment: CheckingDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val map = HashMap<String, String>()
        // With a null item, finalId and rateId are sent as the string "null".
        map["finalId"] = item?.id.toString()
        map["rateId"] = item?.rateId.toString()
        map["uid"] = fragment.userInfo.mobileId.toString()
        map["evaluationUid"] = fragment.evaluationUid.toString()
        fragment.evaluateRepository.detailsDelCategoryFinal(
            fragment.requireActivity(), map,
            DeleteCategoryResultHandler(fragment),
            DeleteCategoryFailureHandler(fragment)
        )
    }
}
