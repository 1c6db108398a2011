/*
 * Drives a culture detail screen by sending comment-list, comment, thumb-up and delete requests
 * through requestFromServer and passing the results to the attached view. Each method builds one
 * call on AppApplication's API instance and pairs it with an observer that calls back on mView.
 * Because mView is null-checked, a detached view just skips the update. The comment and thumb-up
 * requests read the saved user info for the caller's mobileId and name.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.model.SchoolCurtureCommentResponseModel
import com.selvono.rxb.new_pages.model.SchoolCurtureMainList
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class CurtureDetailPresenter @Inject constructor() : AbstractBasePresenter<CurtureDetailFragment>(),
    CurtureDeatilContract.Presenter {
    /**
     * index is the page number sent to the server, and index 0 is the only value for which
     * addComment receives true as its second argument.
     */
    override fun getCommentList(index: Int, id: String) {
        requestFromServer(AppApplication.getApiInstance().schoolCurtureDetail(id, index),
            object : BaseObserver<SchoolCurtureCommentResponseModel>() {
                override fun onSuccess(t: BaseResponse<SchoolCurtureCommentResponseModel>) {
                    // A missing or empty list adds nothing, but the refresh or load-more state is
                    // still finished below.
                    if (t.returnValue != null && !t.returnValue!!.listVo.isEmpty()) {
                        mView?.addComment(t.returnValue!!.listVo, index == 0)
                    }
                    // The second flag is true only when the page just loaded equals totalPages;
                    // for example, with totalPages 3, index 3 gives true and index 2 gives false.
                    mView?.finishRefreshOrLoadMore(true, if (t.returnValue?.totalPages == index) true else false)
                }

                override fun onFailed(
                    errorCode: String,
                    errorMsg: String,
                    t: BaseResponse<SchoolCurtureCommentResponseModel>?
                ) {
                    super.onFailed(errorCode, errorMsg, t)
                    // After the base observer handles the error, the view is finished with false
                    // and true.
                    mView?.finishRefreshOrLoadMore(false, true)
                }
            })
    }

    override fun comment(detail: SchoolCurtureMainList, content: String) {
        val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
        requestFromServer(
            AppApplication.getApiInstance().schoolCurtureComment(
                detail.id.toString(),
                detail.mobileId.toString(),
                userInfo?.mobileId.toString(),
                userInfo?.userName.toString(),
                content,
                "",
                "0",
                ""
            ),

            object : BaseObserver<Any>() {
                // Only success is overridden, so failures get only BaseObserver's default
                // handling.
                override fun onSuccess(t: BaseResponse<Any>) {
                    Toast.show("评论成功")
                    mView?.commentSuccess()
                }
            }
        )
    }

    override fun pressThumb(id: String, position: Int) {
        val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
        requestFromServer(
            AppApplication.getApiInstance().schoolCurtureThumbUp(id, userInfo?.mobileId.toString()),
            object : BaseObserver<Any>() {
                override fun onSuccess(t: BaseResponse<Any>) {
                    // The view toggles its thumb state only after the server confirms the
                    // thumb-up.
                    mView?.changeThumbState()
                }
            }
        )
    }

    override fun deleteCurture(id: String) {
        requestFromServer(
            AppApplication.getApiInstance().deleteCurture(id),
            object : BaseObserver<Any>() {
                override fun onSuccess(t: BaseResponse<Any>) {
                    mView?.deleteSuccess()
                    Toast.show("删除成功")
                }
            }
        )
    }
}
