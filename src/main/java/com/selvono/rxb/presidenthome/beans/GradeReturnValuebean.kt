package com.selvono.rxb.presidenthome.beans

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class GradeReturnValuebean : Comparable<GradeBean>,Parcelable {
    private var gradeId: String? = null
    private var id: String? = null
    private var gradeNoOther: String? = null
    private var gradeName: String? = null

    constructor()
    constructor(gradeId: String?,gradeNoOther : String?){
        this.gradeId = gradeId
        this.gradeNoOther = gradeNoOther
        // gradeName is seeded from gradeNoOther, so both name getters agree until a setter changes
        // one of them.
        this.gradeName = gradeNoOther
    }

    override fun equals(obj: Any?): Boolean {
        // Two items are equal when their hash codes match, which come only from gradeId. Any two
        // items with a null gradeId compare equal.
        return obj != null && hashCode() == obj.hashCode()
    }

    override fun toString(): String {
        return "ReturnValuebean{gradeId='" + this.gradeId + '\''.toString() + ", gradeNoOther='" + this.gradeNoOther + '\''.toString() + ", gradeName='" + this.gradeName + '\''.toString() + '}'.toString()
    }

    override fun hashCode(): Int {
        return if (gradeId != null) gradeId!!.hashCode() else 0
    }

    fun getId(): String? {
        // Falls back to id only when gradeId is null or empty. getGradeId returns this same value.
        return if (!TextUtils.isEmpty(gradeId)) gradeId else id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getGradeName(): String? {
        // A non-empty gradeNoOther wins over gradeName, and getGradeNoOther returns the same
        // result.
        return if (!TextUtils.isEmpty(gradeNoOther)) this.gradeNoOther else this.gradeName
    }

    fun setGradeName(gradeName: String) {
        this.gradeName = gradeName
    }

    fun getGradeId(): String? {
        return getId()
    }

    fun setGradeId(gradeId: String) {
        this.gradeId = gradeId
    }

    fun getGradeNoOther(): String? {
        return getGradeName()
    }

    fun setGradeNoOther(gradeNoOther: String) {
        this.gradeNoOther = gradeNoOther
    }

    override fun compareTo(o: GradeBean): Int {
        return hashCode() - o.hashCode()
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Reordering either side silently
     * swaps values.
     */
    constructor(parcel: Parcel) : this() {
        gradeId = parcel.readString()
        id = parcel.readString()
        gradeNoOther = parcel.readString()
        gradeName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradeId)
        parcel.writeString(id)
        parcel.writeString(gradeNoOther)
        parcel.writeString(gradeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradeReturnValuebean> {
        override fun createFromParcel(parcel: Parcel): GradeReturnValuebean {
            return GradeReturnValuebean(parcel)
        }

        override fun newArray(size: Int): Array<GradeReturnValuebean?> {
            return arrayOfNulls(size)
        }
    }
}
