/*
 * Handles a pick in the school-type dialog. It shows the chosen entry's label, sets or clears the
 * activity's schoolType filter, and then closes the dialog.
 */
package com.selvono.rxb.jixiao.pingjia.ui

import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool1
import kotlin.jvm.internal.Ref

/**
 *
 * 学校类型
 */
internal class PersonnelSelectionActivityOnClick5(
	private val schoolType: Ref.ObjectRef<ArrayList<Map<String, Any>>>,
	private val activity: PersonnelSelectionActivity,
	private val dialogRankSchool1: Ref.ObjectRef<DialogRankSchool1>
) : (Int) -> Unit {
	override fun invoke(it: Int) {
		val itemSchoolType = schoolType.element[it]
		activity.pinjia_tv_school_type.setText("${itemSchoolType["label"]}")
		// An entry whose schoolType is "0" removes the key rather than storing "0".
		if (itemSchoolType["schoolType"] == "0") {
			activity.maps.remove("schoolType")
		} else {
			activity.maps["schoolType"] = "${itemSchoolType["schoolType"]}"
		}
		dialogRankSchool1.element.dismiss()
	}
}
