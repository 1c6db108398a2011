/*
 * Holds a Realm-stored grade; init copies the constructor parameters into mutable fields, and only
 * gradeId and gradeName are persisted.
 */
package com.selvono.rxb.new_pages.realm_table

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass
import java.util.ArrayList

@RealmClass
open class GradeRealmObj (
    gradeId: Int = 0,
    gradeName: String = "",
    isSelected: Boolean = false,
    classVos: ArrayList<ClassVoRealmObj> = arrayListOf()
): RealmObject() {

    var gradeId: Int = 0
    var gradeName: String = ""
    @Ignore
    var isSelected: Boolean = false
    @Ignore
    var classVos: ArrayList<ClassVoRealmObj> = arrayListOf()

    init {
        this.gradeId = gradeId
        this.gradeName = gradeName
        this.isSelected = isSelected
        this.classVos = classVos
    }
}
