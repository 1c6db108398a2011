/*
 * Carries one mailbox message between screens as a Parcelable. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so adding or moving a field means changing both.
 * createDate sits between hasRead and sendUrl in that order. It is kept raw and handed out
 * reformatted by getCreateDate.
 */
package com.selvono.rxb.home.beans

import android.os.Parcel
import android.os.Parcelable
import com.selvono.rxb.util.DateFormatUtil
import java.text.ParseException

/**
 * 类描述：收信箱
 */

class MailBean() : Parcelable {
     var id: Int = 0
     var content: String? = null
     var sendId: Int = 0
     var title: String? = null
     var recieveId: Int = 0
     var anonymous: Int = 0
     var recieveName: String? = null
     var photoUrl: String? = null
     var parentId: Int = 0
     var sendName: String? = null
     var pageNum: Int = 0
     var pageSize: Int = 0
     var hasRead: Int = 0
     var sendUrl: String? = null
     var recieveUrl: String? = null

    /**
     * Delegates to the primary constructor first, so every field holds its default before being
     * overwritten from the parcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        content = parcel.readString()
        sendId = parcel.readInt()
        title = parcel.readString()
        recieveId = parcel.readInt()
        anonymous = parcel.readInt()
        recieveName = parcel.readString()
        photoUrl = parcel.readString()
        parentId = parcel.readInt()
        sendName = parcel.readString()
        pageNum = parcel.readInt()
        pageSize = parcel.readInt()
        hasRead = parcel.readInt()
        createDate = parcel.readString()
        sendUrl = parcel.readString()
        recieveUrl = parcel.readString()
    }

     /**
      * Although declared after the parcel constructor, it is initialised before that constructor's
      * body runs, because Kotlin property initialisers belong to the primary constructor.
      */
     private var createDate: String? = null

    fun setCreateDate(createDate: String?) {
        this.createDate = createDate
    }

    /**
     * Returns empty for a null date and for text the shared format cannot parse. A parsable value
     * is parsed and formatted again with the same format, so it comes back in that format's own
     * shape, and any text after the parsed part is dropped.
     */
    fun getCreateDate(): String {
            val date = createDate ?: return ""
            try {
                return DateFormatUtil.SIMPLE_DATE_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(content)
        parcel.writeInt(sendId)
        parcel.writeString(title)
        parcel.writeInt(recieveId)
        parcel.writeInt(anonymous)
        parcel.writeString(recieveName)
        parcel.writeString(photoUrl)
        parcel.writeInt(parentId)
        parcel.writeString(sendName)
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeInt(hasRead)
        parcel.writeString(createDate)
        parcel.writeString(sendUrl)
        parcel.writeString(recieveUrl)
    }

    override fun describeContents(): Int {
        // Zero, because the parcel holds no file descriptors.
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MailBean> = object : Parcelable.Creator<MailBean> {
            override fun createFromParcel(parcel: Parcel): MailBean {
                return MailBean(parcel)
            }

            override fun newArray(size: Int): Array<MailBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
