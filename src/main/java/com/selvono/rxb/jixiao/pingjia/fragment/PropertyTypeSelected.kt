/*
 * Builds a click callback for the school-nature dialog: it shows the chosen label, asks the
 * fragment for data filtered by that entry's nature and type, then closes the dialog.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool1
import kotlin.jvm.internal.Ref

//学校性质类型标签项点击
fun dialogRankSchoolType(
    schoolTypeList: Ref.ObjectRef<ArrayList<Map<String, Any>>>,
    fragment: EvaluationRankFragment,
    dialogRankSchool1: Ref.ObjectRef<DialogRankSchool1>
)=object :(Int) ->Unit{
    override fun invoke(it: Int) {
        //点击了某一个
        val hashMap = schoolTypeList.element[it]
        val label = hashMap["label"]
        fragment.pinjia_tv_property.text = "$label"
        val schNature = hashMap["schNature"]
        val schType = hashMap["schType"]
        val map= HashMap<String,String>()
        // A missing key is sent as the text null.
        map["schNature"]="$schNature"
        map["schType"]="$schType"
        fragment.getSchoolPublicPrivate(map)
        dialogRankSchool1.element.dismiss()
    }
}
