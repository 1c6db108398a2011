/*
 * Holds a Realm-stored school class with its grade and head teacher; the init block copies plain
 * constructor parameters into the mutable persisted fields.
 */
package com.selvono.rxb.new_pages.realm_table

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass
import java.util.ArrayList

@RealmClass
open class ClassVoRealmObj(
    classId: Int = 0,
    className: String = "",
    gradeId: Int = 0,
    gradeName: String = "",
    headTeacherName: String = "",
    isChecked: Boolean = false,
    studentsList: ArrayList<ClassStudentRealmObj> = arrayListOf()
) : RealmObject() {
    var classId: Int = 0
    var className: String = ""
    var gradeId: Int = 0
    var gradeName: String = ""
    var headTeacherName: String = ""
    @Ignore
    var isChecked: Boolean = false
    @Ignore
    var studentsList: ArrayList<ClassStudentRealmObj> = arrayListOf()

    /**
     * Every parameter has a default, so Kotlin also emits the no-argument constructor Realm needs.
     */
    init {
        this.classId = classId
        this.className = className
        this.gradeId = gradeId
        this.gradeName = gradeName
        this.headTeacherName = headTeacherName
        this.isChecked = isChecked
        this.studentsList = studentsList
    }
}
