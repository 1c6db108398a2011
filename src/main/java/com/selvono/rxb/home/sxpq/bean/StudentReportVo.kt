/*
 * Carries one student report (class, comment, media, student and time fields plus an optional list
 * of suggestion items) between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a matched pair: every field is written and read back in the same
 * fixed order, so adding, removing or reordering a field means changing both places together. The
 * nullable urlList uses a small encoding of a presence flag, then a count, then each element.
 */
package com.selvono.rxb.home.sxpq.bean

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.home.sxpq.teacher.SSuggertDetailSuggest

data class StudentReportVo(
        val classId: Int, //班级id
        val className: String?, //班级名称
        val commentMobileId: Int,
        val commentScore: String?,
        val commentUserName: String?,
        val commentDescription: String?,
        val id: Int, //id
        val reportId: Int,
        val isDelete: Int, //是否删除
        val reportContent: String?, //简历内容
        var videoUrl: String?, //视频
        val reportPhotoUrl: String?, //图片
        val headImageUrl: String?, //头像
        val reportTitle: String?, //简历标题
        val status: Int,
        val studentId: Int, //学生id
        val studentName: String?, //学生姓名
        val writeTimeStr: String?, //创建时间
        val urlList: List<SSuggertDetailSuggest>?
) : Parcelable {
    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: each writeInt/writeString must line up one-to-one with
     * the read calls in createFromParcel, or later fields are read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(classId)
        dest.writeString(className)
        dest.writeInt(commentMobileId)
        dest.writeString(commentScore)
        dest.writeString(commentUserName)
        dest.writeString(commentDescription)
        dest.writeInt(id)
        dest.writeInt(reportId)
        dest.writeInt(isDelete)
        dest.writeString(reportContent)
        dest.writeString(videoUrl)
        dest.writeString(reportPhotoUrl)
        dest.writeString(headImageUrl)
        dest.writeString(reportTitle)
        dest.writeInt(status)
        dest.writeInt(studentId)
        dest.writeString(studentName)
        dest.writeString(writeTimeStr)
        // A leading 0/1 marks whether the list is present
        if (urlList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written before the elements so the reader knows how many to read. For
            // example, a two-item list writes 1, 2, then two parcelables, while an empty list
            // writes 1, 0 and comes back as an empty list rather than null.
            dest.writeInt(urlList.size)
            for (i in urlList) {
                dest.writeParcelable(i, flags)
            }
        }
    }

    /**
     * Framework entry point that rebuilds instances by reading the parcel in exactly the order
     * writeToParcel wrote it.
     */
    companion object CREATOR : Parcelable.Creator<StudentReportVo> {
        override fun createFromParcel(parcel: Parcel): StudentReportVo {
            val classId = parcel.readInt()
            val className = parcel.readString()
            val commentMobileId = parcel.readInt()
            val commentScore = parcel.readString()
            val commentUserName = parcel.readString()
            val commentDescription = parcel.readString()
            val id = parcel.readInt()
            val reportId = parcel.readInt()
            val isDelete = parcel.readInt()
            val reportContent = parcel.readString()
            val videoUrl = parcel.readString()
            val reportPhotoUrl = parcel.readString()
            val headImageUrl = parcel.readString()
            val reportTitle = parcel.readString()
            val status = parcel.readInt()
            val studentId = parcel.readInt()
            val studentName = parcel.readString()
            val writeTimeStr = parcel.readString()
            val urlList: ArrayList<SSuggertDetailSuggest>?
            val isNull = parcel.readInt()
            if (isNull == 0) {
                urlList = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized with the count that was written.
                urlList = ArrayList(size)
                for (i in 0 until size) {
                    // This class's class loader is passed so that the SSuggertDetailSuggest
                    // elements can be instantiated when they are unparcelled.
                    urlList.add(parcel.readParcelable(StudentReportVo::class.java.classLoader))
                }
            }

            return StudentReportVo(classId, className, commentMobileId, commentScore, commentUserName, commentDescription,
                    id, reportId, isDelete, reportContent, videoUrl, reportPhotoUrl, headImageUrl, reportTitle,
                    status, studentId, studentName, writeTimeStr, urlList)
        }

        /**
         * Gives the framework a null-filled array of the requested size to fill with instances.
         */
        override fun newArray(size: Int): Array<StudentReportVo?> {
            return arrayOfNulls(size)

        }
    }
}
