/*
 * Defines a Realm row that ties a student's integer id, name and avatar URL to a class id; with no
 * primary key, duplicate ids can be stored.
 */
package com.selvono.rxb.new_pages.realm_table

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class ClassStudentRealmObj(
    id: Int = 0,
    classId: Int = 0,
    studentName: String="",
    headImageUrl: String =""
): RealmObject() {
    // 学生 id
    var id = 0

    //所属班级
    var classId = 0

    //学生名字
    var studentName = ""

    //学生头像
    var headImageUrl = ""

    init {
        this.id = id
        this.classId = classId
        this.studentName = studentName
        this.headImageUrl = headImageUrl
    }

}
