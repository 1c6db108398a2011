/*
 * Pairs the culture detail screen with its presenter: the presenter loads comments by page index,
 * likes, deletes and comments on an entry, and the view receives each result.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.CurtureComment
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList

class CurtureDeatilContract {
    interface View : BaseContract.BaseView {
        fun addComment(data: ArrayList<CurtureComment>, isRefresh: Boolean)
        fun commentSuccess()
        fun deleteSuccess()
        fun changeThumbState()
        /**
         * Takes two flags: whether the load succeeded and whether more pages exist.
         */
        fun finishRefreshOrLoadMore(isLoadSuccess: Boolean, hasMoreData: Boolean)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun getCommentList(index: Int, id: String)
        fun pressThumb(id: String, position: Int)
        fun deleteCurture(id: String)
        fun comment(detail: SchoolCurtureMainList,content: String)
    }
}
