/*
 * Holds one student's profile and bound Bluetooth device as nullable strings, and bases the bean's
 * identity on bluetoothName alone. Ordering, hashing and equality all read only that field, so
 * sorted and hashed collections treat beans with the same device name as the same entry.
 */
package com.selvono.rxb.home

import android.text.TextUtils

class StudentBlueReturnValuebean : Comparable<StudentBlueReturnValuebean> {

    /**
     * Raw id, read only through getId and toString.
     */
    private var id: String? = null

    // Falls back to the student id when no own id is set
    fun getId(): String? = if (TextUtils.isEmpty(id)) studentId else id

    var studentName: String? = null
    var studentSex: String? = null
    var studentBirthday: String? = null
    var studentNo: String? = null
    var studentPhone: String? = null
    var bluetoothUuid: String? = null
    var bluetoothName: String? = null
    var schoolId: String? = null
    var parentName: String? = null
    var studentId: String? = null
    var classId: String? = null
    var gradeId: String? = null
    var headImageUrl: String? = null
    var className: String? = null
    var bluetoothId: String? = null
    var parentId: String? = null
    var studentStatus: String? = null
    var createDate: String? = null
    var createDateStr: String? = null

    /**
     * Builds a bean carrying just a device name, which is all that compareTo, hashCode and equals
     * need.
     */
    constructor(bluetoothName: String?) {
        this.bluetoothName = bluetoothName
    }

    constructor() {}

    override fun compareTo(another: StudentBlueReturnValuebean): Int {
        // Both beans must have a non-null bluetoothName or this throws NullPointerException; the
        // order is String's lexicographic order, so "A1" sorts before "B0".
        return this.bluetoothName!!.compareTo(another.bluetoothName!!)
    }

    override fun hashCode(): Int {
        // Agrees with equals, because equal non-empty names give equal hashes; a null name hashes
        // to 0.
        return if (bluetoothName != null) bluetoothName!!.hashCode() else 0
    }

    /**
     * Leaves out parentName, studentId, gradeId, headImageUrl and className.
     */
    override fun toString(): String {
        return "ReturnValuebean{" +
                "id=" + id +
                ", studentName='" + studentName + '\''.toString() +
                ", studentSex='" + studentSex + '\''.toString() +
                ", studentBirthday='" + studentBirthday + '\''.toString() +
                ", studentNo='" + studentNo + '\''.toString() +
                ", studentPhone='" + studentPhone + '\''.toString() +
                ", schoolId=" + schoolId +
                ", classId=" + classId +
                ", parentId=" + parentId +
                ", bluetoothId=" + bluetoothId +
                ", bluetoothName='" + bluetoothName + '\''.toString() +
                ", bluetoothUuid='" + bluetoothUuid + '\''.toString() +
                ", studentStatus='" + studentStatus + '\''.toString() +
                ", createDate='" + createDate + '\''.toString() +
                ", createDateStr='" + createDateStr + '\''.toString() +
                '}'.toString()
    }

    @Throws(ClassCastException::class)
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        } else {
            // Any argument that is not this bean type throws instead of returning false; a bean
            // with a null or empty name is never equal to anything, not even itself.
            if (obj !is StudentBlueReturnValuebean) {
                throw ClassCastException("不是蓝牙对象")
            } else
                return !TextUtils.isEmpty(this.bluetoothName) && !TextUtils.isEmpty(obj.bluetoothName)
                        && this.bluetoothName == obj.bluetoothName
        }
    }
}
