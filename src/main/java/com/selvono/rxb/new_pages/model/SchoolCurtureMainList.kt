/*
 * Holds the fields of one list entry, including its photos, and copies them into and out of an
 * Android Parcel by hand. writeToParcel writes the scalar fields in declaration order, then the
 * photo count, then each photo. createFromParcel reads back in exactly that order and passes the
 * values to the constructor. imageList derives a plain list of picture URLs from photoList.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcel
import android.os.Parcelable

data class SchoolCurtureMainList(
    var headImageUrl: String? = "",
    var isvalid: Int = 0,
    var id: Int = 0,
    var content: String? = "",
    var roleName: String? = "",
    var isSecret: Int = 0,
    var isCollect: Int = 0,
    var isStatus: Int = 0,
    var userName: String? = "",
    var className: String? = "",
    var mobileId: String?,
    var classId: String? = "",
    var schoolId: String? = "",
    var createDateApi: String? = "",
    var handUpSum: String? = "",
    var commentSum: String? = "",
    var firstVideoUrl: String? = "",
    var videoUrl: String? = "",
    var type: Int = 0,
    var photoList: ArrayList<PhotoList> = arrayListOf()
): Parcelable {

    /**
     * Builds a new list on every call by copying each photo's pictureUrl in photoList order. An
     * empty photoList gives an empty list.
     */
    fun getImageList(): ArrayList<String> {
        val imageList = arrayListOf<String>()
        photoList.forEach {
            imageList.add(it.pictureUrl)
        }
        return imageList
    }
    val imageList: ArrayList<String> @JvmName("imageList") get() = getImageList()

    /**
     * The write order here must match the read order in createFromParcel. Adding, removing or
     * reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headImageUrl)
        parcel.writeInt(isvalid)
        parcel.writeInt(id)
        parcel.writeString(content)
        parcel.writeString(roleName)
        parcel.writeInt(isSecret)
        parcel.writeInt(isCollect)
        parcel.writeInt(isStatus)
        parcel.writeString(userName)
        parcel.writeString(className)
        parcel.writeString(mobileId)
        parcel.writeString(classId)
        parcel.writeString(schoolId)
        parcel.writeString(createDateApi)
        parcel.writeString(handUpSum)
        parcel.writeString(commentSum)
        parcel.writeString(firstVideoUrl)
        parcel.writeString(videoUrl)
        parcel.writeInt(type)
        // Photo list is written as its size followed by each entry
        parcel.writeInt(photoList.size)
        // Entries are written back to back with no separator between them. The reader therefore
        // depends on the count written just before.
        photoList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<SchoolCurtureMainList> {
        override fun createFromParcel(parcel: Parcel): SchoolCurtureMainList {
            var headImageUrl: String? = parcel.readString()
            var isvalid: Int = parcel.readInt()
            var id: Int = parcel.readInt()
            var content: String? = parcel.readString()
            var roleName: String? = parcel.readString()
            var isSecret: Int = parcel.readInt()
            var isCollect: Int = parcel.readInt()
            var isStatus: Int = parcel.readInt()
            var userName: String? = parcel.readString()
            var className: String? = parcel.readString()
            var mobileId: String? = parcel.readString()
            var classId: String? = parcel.readString()
            var schoolId: String? = parcel.readString()
            var createDateApi: String? = parcel.readString()
            var handUpSum: String? = parcel.readString()
            var commentSum: String? = parcel.readString()
            var firstVideoUrl: String? = parcel.readString()
            var videoUrl: String? = parcel.readString()
            var type: Int = parcel.readInt()
            // The count comes first and sizes the list. For example, a stored 2 makes the loop
            // call the PhotoList creator twice.
            var photoListSize = parcel.readInt()
            var photoList: ArrayList<PhotoList> = ArrayList(photoListSize)
            for (i in 0 until photoListSize) {
                // Each photo is read with the parcelize creator for PhotoList. It must consume
                // exactly what PhotoList.writeToParcel wrote, or every later read is misaligned.
                photoList.add(kotlinx.parcelize.parcelableCreator<PhotoList>().createFromParcel(parcel))
            }

            // The values are passed by position, so their order must follow the constructor's
            // parameter order.
            return SchoolCurtureMainList(headImageUrl,
                isvalid,
                id,
                content,
                roleName,
                isSecret,
                isCollect,
                isStatus,
                userName,
                className,
                mobileId,
                classId,
                schoolId,
                createDateApi,
                handUpSum,
                commentSum,
                firstVideoUrl,
                videoUrl,
                type,
                photoList)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SchoolCurtureMainList?> {
            return arrayOfNulls(size)
        }

    }
}
