/*
 * On confirm, rebuilds the host's option data from the selected flags in mRedBagConfitionTypeList,
 * then refreshes redEnveOptionAdapter; typeName and prizeCount are ignored.
 */
package com.selvono.rxb.presidenthome.redbag

import com.selvono.rxb.home.red_envelope.dialog.ConfirmClickListener
import com.selvono.rxb.home.red_envelope.present.RedBagConditionTypeReturnValue

/**
 * Keeps the already shown options that are still selected, in their order,
 * and appends the newly selected ones.
 */
class OptionConfirmClickListener(private val host: PresidentSendRedEnvelopeKotlin) : ConfirmClickListener {
  override fun onClick(typeName: String, prizeCount: String) {
    val selectData = mutableListOf<RedBagConditionTypeReturnValue>().apply {
      host.mRedBagConfitionTypeList.forEach {
        if (it.isSelected) {
          add(it)
        }
      }
    }

    val newOptionData = mutableListOf<RedBagConditionTypeReturnValue>().apply {
      host.getOptionData().forEach {
        if (selectData.contains(it)) {
          add(it)
        }
      }
    }

    // For example, if [A, B, C] is shown and C, D, A are selected in type-list order, A and C are
    // kept and D is appended, giving [A, C, D]. Matching uses contains, that is equals.
    host.getOptionData().clear()
    host.getOptionData().addAll(newOptionData)

    selectData.forEach {
      if (!newOptionData.contains(it)) {
        host.getOptionData().add(it)
      }
    }
    host.redEnveOptionAdapter?.notifyDataSetChanged()
  }

}
