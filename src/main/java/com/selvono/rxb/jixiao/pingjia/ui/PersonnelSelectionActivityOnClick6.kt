/*
 * Handles a pick in the public/private dialog. It shows the chosen label, asks the activity to
 * load data for the entry's schNature and schType, and then closes the dialog.
 */
package com.selvono.rxb.jixiao.pingjia.ui

import com.selvono.rxb.jixiao.dialog.ranking.DialogRankSchool1
import kotlin.jvm.internal.Ref

/**
 *
 * 公办
 */
internal class PersonnelSelectionActivityOnClick6(
	private val schoolType: Ref.ObjectRef<ArrayList<Map<String, Any>>>,
	private val activity: PersonnelSelectionActivity,
	private val dialogRankSchool1: Ref.ObjectRef<DialogRankSchool1>
) : (Int) -> Unit {
	override fun invoke(it: Int) {
		val itemSchoolType = schoolType.element[it]
		activity.pinjia_tv_property.setText("${itemSchoolType["label"]}")
		val st = itemSchoolType["schNature"]
		val nt = itemSchoolType["schType"]
		// Both values are made into strings, so a missing key is sent as "null".
		activity.getSchoolPublicPrivate(hashMapOf("schNature" to "$st", "schType" to "$nt"))
		dialogRankSchool1.element.dismiss()
	}
}
