/*
 * Builds a click callback for the school-type dialog: it shows the chosen label, updates the
 * fragment's shared filter map and closes the dialog.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool1
import kotlin.jvm.internal.Ref

//学校类型标签项点击
fun dialogRankSchool(
    schoolTypeList: Ref.ObjectRef<ArrayList<Map<String, Any>>>,
    fragment: EvaluationRankFragment,
    dialogRankSchool1: Ref.ObjectRef<DialogRankSchool1>
)=object : (Int) ->Unit{
    override fun invoke(it: Int) {
        //点击了某一个
        val hashMap = schoolTypeList.element[it]
        val label = hashMap["label"]
        fragment.pinjia_tv_school_type.text = "$label"
        val schoolType = hashMap["schoolType"]
        // Only a String "0" removes the filter; any other value, a missing one included as the
        // text null, is stored.
        if (schoolType == "0") {
            fragment.mapsAll.remove("schoolType")
        } else {
            fragment.mapsAll.put("schoolType", "$schoolType")
        }
        dialogRankSchool1.element.dismiss()
    }
}
