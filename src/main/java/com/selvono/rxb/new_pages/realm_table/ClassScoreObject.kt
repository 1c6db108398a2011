/*
 * Defines a Realm table row for one score record and stores every field as a non-null string.
 * Every constructor argument has a default, so Kotlin also produces the no-argument constructor
 * that Realm needs. The class is open so that Realm can subclass it. The init block copies each
 * argument into its stored property.
 */
package com.selvono.rxb.new_pages.realm_table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

@RealmClass
open class ClassScoreObject(
    id: String = UUID.randomUUID().toString(),
    schoolId: String = "",
    smallIds: String = "",
    smallNames: String = "",
    urlIds: String = "",
    descriptions: String = "",
    someScore: String = "",
    userName: String = "",
    ratingMobileId: String = "",
    classId: String = "",
    className: String = "",
    gradeId: String = "",
    gradeName: String = "",
    schoolName: String = "",
    timestr: String = "",
    bigCompareName: String = "",
    bigCompareId: String = "",
    types: String = "",
    studentIds: String = "",
    studentNames: String = "",
    imageUrls: String = "",
    imagesJson: String = ""
) : RealmObject() {
    /**
     * This is the primary key. Each construction makes a fresh random UUID unless an id is passed,
     * so reusing an id collides with the row that already has it.
     */
    @PrimaryKey
    var id = ""
    var schoolId = ""
    var smallIds = ""
    var smallNames = ""
    var urlIds = ""
    var descriptions = ""
    var someScore = ""
    var userName = ""
    var ratingMobileId = ""
    var classId = ""
    var className = ""
    var gradeId = ""
    var gradeName = ""
    var schoolName = ""
    var timestr = ""
    var bigCompareName = ""
    var bigCompareId = ""
    var types = ""
    var studentIds = ""
    var studentNames = ""
    var imageUrls = ""
    var imagesJson = ""

    /**
     * Runs after the property initializers above, so the constructor arguments replace the
     * empty-string defaults; with no arguments, every field stays empty except id.
     */
    init {
        this.id = id
        this.schoolId = schoolId
        this.smallIds = smallIds
        this.smallNames = smallNames
        this.urlIds = urlIds
        this.descriptions = descriptions
        this.someScore = someScore
        this.userName = userName
        this.ratingMobileId = ratingMobileId
        this.classId = classId
        this.className = className
        this.gradeId = gradeId
        this.gradeName = gradeName
        this.schoolName = schoolName
        this.timestr = timestr
        this.bigCompareName = bigCompareName
        this.bigCompareId = bigCompareId
        this.types = types
        this.studentIds = studentIds
        this.studentNames = studentNames
        this.imageUrls = imageUrls
        this.imagesJson = imagesJson
    }
}
