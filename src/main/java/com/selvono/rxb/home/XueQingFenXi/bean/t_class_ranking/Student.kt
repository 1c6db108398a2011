/*
 * Lets a ranking row's students travel in a Bundle or Intent, flattened field by field.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking

import android.os.Parcel
import android.os.Parcelable

/**
 * A student in a ranking row, with the class and grade the student belongs to.
 */
data class Student(
    val classId: String?,
    val className: String?,
    val gradeName: String?,
    val studentImage: String?,
    val studentName: String?,
    val studentId: Int
) : Parcelable {
    /**
     * The reads must follow the exact order of writeToParcel; changing one without the other
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeString(gradeName)
        parcel.writeString(studentImage)
        parcel.writeString(studentName)
        parcel.writeInt(studentId)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel looks up this CREATOR by name when it rebuilds Students, as in TRankingBeanVo's typed
     * list.
     */
    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(parcel: Parcel): Student = Student(parcel)

        override fun newArray(size: Int): Array<Student?> = arrayOfNulls(size)
    }
}
