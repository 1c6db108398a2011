/*
 * Models one student offense record (scores, class, grade, school, timing, teacher notes) as a row
 * in an expandable, multi-type list. The row type is read straight from isGroup, so one class
 * serves as both header and detail row. Expanding a row calls getSubItems, which builds one copy
 * of the record with isGroup set to 1 and caches it, so the detail row shows type 1 with the
 * parent's data.
 */
package com.selvono.rxb.home.evaluation.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.home.BanJiPingFen.bean.AbstractExpandableItem

class NewOffenseBean(
        var avgScore: String? = "",
        var bonusOrMalus: String? = "",
        var classId: Int = 0,
        var className: String? = "",
        var createMobileId: String? = "",
        var createDate: String? = "",
        var createDateStr: String? = "",
        var creator: String? = "",
        var gradeId: Int = 0,
        var gradeName: String? = "",
        var lastAvgScore: String? = "",
        var offenseId: Int = 0,
        var offenseTime: String? = "",
        var schoolId: Int = 0,
        var schoolName: String? = "",
        var studentId: Int = 0,
        var studentName: String? = "",
        var studentOffenseId: Int = 0,
        var studentPic: String? = "",
        var timeSetId: Int = 0,
        var totalScore: String? = "",
        var typeCategory: Int = 0,
        var updator: String? = "",
        var score: String? = "",
        var pList: List<PListbean>? = null,
        var subTypeName: String? = "",
        var timeSetName: String? = "",
        var offenseTimeStr: String? = "",
        var typeName: String? = "",
        var teacherSolution: String? = "",
        var offenseDescription: String? = "",
        var isLove: Int = 0,
        var isGroup: Int = 0
) : AbstractExpandableItem<NewOffenseBean>(), MultiItemEntity {

    /**
     * Cache of children, filled on the first getSubItems call and reused after that, so later
     * edits to the parent's fields don't reach an existing child.
     */
    var subItemList = ArrayList<NewOffenseBean>()

    /**
     * The list adapter chooses a layout from this value: a parent left at the default isGroup 0
     * reports type 0, and its generated child reports 1.
     */
    override fun getItemType(): Int {
        return this.isGroup
    }

    // Lazily creates a single child item carrying the same data, marked with isGroup = 1
    override fun getSubItems(): List<NewOffenseBean> {
        if (subItemList == null) {
            subItemList = ArrayList()
        }
        // Reuse depends only on emptiness, so if a caller clears the list, the next call rebuilds
        // the child from the current field values.
        if (subItemList.isEmpty()) {
            // Arguments follow constructor order by position, so adding or reordering a
            // constructor parameter means changing this call to match. Parent and child share the
            // same pList object.
            subItemList.add(
                NewOffenseBean(
                    avgScore,
                    bonusOrMalus,
                    classId,
                    className,
                    createMobileId,
                    createDate,
                    createDateStr,
                    creator,
                    gradeId,
                    gradeName,
                    lastAvgScore,
                    offenseId,
                    offenseTime,
                    schoolId,
                    schoolName,
                    studentId,
                    studentName,
                    studentOffenseId,
                    studentPic,
                    timeSetId,
                    totalScore,
                    typeCategory,
                    updator,
                    score,
                    pList,
                    subTypeName,
                    timeSetName,
                    offenseTimeStr,
                    typeName,
                    teacherSolution,
                    offenseDescription,
                    isLove,
                    1
                )
            )
        }
        return subItemList
    }

    /**
     * Every instance returns level 0, generated children included.
     */
    override fun getLevel(): Int {
        return 0
    }

}
