/*
 * Declares the school culture contract: the presenter pages and filters the list, likes, deletes
 * and fetches notifications, and the view receives the matching results.
 */
package com.selvono.rxb.new_pages.fragment.copy

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.MessageNotification
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList

class SchoolCurtureContract {
    interface Presenter : BaseContract.BasePresenter {
        //获取校园文化列表
        fun getSchoolCurtureMainList(
            index: Int,
            classId: String,
            gradeId: String,
            type: Int?,
            openType: String,
            month: String
        )
        //点赞
        fun pressThumb(id: String, position: Int)
        //删除
        fun deleteCurture(id: String)

        //获取系统通知
        fun getNotification()

    }

    interface View : BaseContract.BaseView {
        //获取列表
        fun addMainListData(data: ArrayList<SchoolCurtureMainList>,isRefresh:Boolean)

        //点赞成功
        fun changeThumbState(position: Int)

        fun finishRefreshLoadMore(hasMoreData: Boolean)

        //删除成功
        fun deleteSuccess(id: String)
        //获取系统通知成功
        fun getNotificationSuccess(data: ArrayList<MessageNotification>)

    }
}
