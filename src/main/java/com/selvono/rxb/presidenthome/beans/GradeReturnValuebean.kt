/*
 * Models one grade entry. Gson fills the private backing fields, and the public properties read
 * them with fallbacks between two field pairs. Parcelable support writes and reads the four raw
 * fields in a fixed order.
 */
package com.selvono.rxb.presidenthome.beans

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class GradeReturnValuebean : Comparable<GradeBean>,Parcelable {
    @SerializedName("gradeId") private var _gradeId: String? = null
    @SerializedName("id") private var _id: String? = null
    @SerializedName("gradeNoOther") private var _gradeNoOther: String? = null
    @SerializedName("gradeName") private var _gradeName: String? = null

    constructor()
    /**
     * Both name fields are filled from gradeNoOther, and _id stays null.
     */
    constructor(gradeId: String?,gradeNoOther : String?){
        this._gradeId = gradeId
        this._gradeNoOther = gradeNoOther
        this._gradeName = gradeNoOther
    }

    override fun equals(obj: Any?): Boolean {
        // Two items are equal when their effective ids match, using id when gradeId is null or
        // empty.
        return obj is GradeReturnValuebean && id == obj.id
    }

    override fun toString(): String {
        return "ReturnValuebean{gradeId='" + this._gradeId + '\''.toString() + ", gradeNoOther='" + this._gradeNoOther + '\''.toString() + ", gradeName='" + this._gradeName + '\''.toString() + '}'.toString()
    }

    /**
     * Hashes the effective id so that it agrees with equals; a null id gives 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Reads _gradeId unless it is null or empty, otherwise _id. For example, _gradeId "" with _id
     * "7" gives "7". The setter writes only _id, so it has no visible effect while _gradeId is
     * non-empty.
     */
    var id: String?
        get() = if (!TextUtils.isEmpty(_gradeId)) _gradeId else _id
        set(id) {
            this._id = id
        }

    /**
     * _gradeNoOther wins when non-empty, otherwise _gradeName; the setter writes only _gradeName.
     */
    var gradeName: String?
        get() = if (!TextUtils.isEmpty(_gradeNoOther)) this._gradeNoOther else this._gradeName
        set(gradeName) {
            this._gradeName = gradeName
        }

    /**
     * Reads through the id fallback but writes _gradeId, so setting a non-empty value changes id,
     * equals and hashCode.
     */
    var gradeId: String?
        get() = id
        set(gradeId) {
            this._gradeId = gradeId
        }

    var gradeNoOther: String?
        get() = gradeName
        set(gradeNoOther) {
            this._gradeNoOther = gradeNoOther
        }

    override fun compareTo(o: GradeBean): Int {
        return hashCode().compareTo(o.hashCode())
    }

    /**
     * Fields must be read in the same order writeToParcel writes them, or values land in the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this() {
        _gradeId = parcel.readString()
        _id = parcel.readString()
        _gradeNoOther = parcel.readString()
        _gradeName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_gradeId)
        parcel.writeString(_id)
        parcel.writeString(_gradeNoOther)
        parcel.writeString(_gradeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GradeReturnValuebean> {
        override fun createFromParcel(parcel: Parcel): GradeReturnValuebean {
            return GradeReturnValuebean(parcel)
        }

        override fun newArray(size: Int): Array<GradeReturnValuebean?> {
            return arrayOfNulls(size)
        }
    }
}
