/*
 * Wraps either header text or a TeacherClassModule as a list section row.
 */
package com.selvono.rxb.login.register.beas

import com.chad.library.adapter.base.entity.SectionEntity

class TeacherPowerSection: SectionEntity<TeacherClassModule> {

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(iconBean: TeacherClassModule) : super(iconBean)

    override fun hashCode(): Int {
        return t?.classId?.hashCode() ?: 0
    }

    /**
     * Equality compares only hashes of the item's classId; a header has no item and hashes to 0.
     */
    override fun equals(other: Any?): Boolean  = other is TeacherPowerSection && this.hashCode() == other.hashCode()

    override fun toString(): String {
        return t?.classId?.toString() ?:""
    }

}
