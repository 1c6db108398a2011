/*
 * Fetches a paged school culture list, likes and deletes entries, and loads notifications for the
 * school culture fragment. Each request reads the stored user info for the mobile id and goes
 * through requestFromServer with a BaseObserver, whose callbacks push results to mView only on the
 * outcomes they handle. The list request first works out which school id to send from the user's
 * highest stored power.
 */
package com.selvono.rxb.new_pages.fragment.school_curture

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.fragment.copy.SchoolCurtureContract
import com.selvono.rxb.new_pages.model.MessageNotification
import com.selvono.rxb.new_pages.model.SchoolCurtureMainListResponseModel
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class SchoolCurturePresenter @Inject constructor() :
    AbstractBasePresenter<SchoolCurtureFragment>(),
    SchoolCurtureContract.Presenter {
    override fun getSchoolCurtureMainList(
        index: Int,
        classId: String,
        gradeId: String,
        type: Int?,
        openType: String,
        month: String
    ) {
        val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
        var schoolId: String
        // Requires a stored max power; the !! throws if none is saved.
        val maxPower = SharePareUtil.getMaxPower(AppApplication.context)!!
        // Power id 2 always sends the user's own school id; other ids send it too unless their
        // power type is 1.
        if (maxPower.powerId == 2) {
            schoolId = userInfo?.schoolId.toString()
        } else {
            schoolId = userInfo?.schoolId.toString()
            // For this power type the school comes from the first linked class
            if (maxPower.powerType == 1) {
                schoolId =
                    userInfo?.parentSclassVos?.get(0)?.schoolId.toString()
            }
        }

        requestFromServer(
            AppApplication.getApiInstance().getSchoolCurtureMainList(
                index,
                userInfo?.mobileId.toString(),
                classId,
                gradeId,
                schoolId,
                type,
                openType, month
            ),
            object : BaseObserver<SchoolCurtureMainListResponseModel>() {
                override fun onSuccess(t: BaseResponse<SchoolCurtureMainListResponseModel>) {
                    // Rows reach the view only when both the response body and its list are
                    // present, and index 0 is passed as the refresh flag.
                    if (t.returnValue != null && t.returnValue?.listVo != null) {
                        mView?.addMainListData(
                            t.returnValue!!.listVo!!,
                            index == 0
                        )
                    }
                    // More data is reported only when exactly 10 rows came back, so a page of 7
                    // rows ends paging.
                    mView?.finishRefreshLoadMore(
                        (t.returnValue?.listVo != null) && (t.returnValue?.listVo!!.size == 10)
                    )
                }

                override fun onFailed(
                    errorCode: String,
                    errorMsg: String,
                    t: BaseResponse<SchoolCurtureMainListResponseModel>?
                ) {
                    // Keeps the base observer's failure handling, then stops the refresh or
                    // load-more with no further pages reported.
                    super.onFailed(errorCode, errorMsg, t)
                    mView?.finishRefreshLoadMore(false)
                }
            })
    }

    override fun pressThumb(id: String, position: Int) {
        val userInfo = SharePareUtil.getUserInfo(AppApplication.context)
        requestFromServer(AppApplication.getApiInstance().schoolCurtureThumbUp(
            id,
            userInfo?.mobileId.toString()
        ), object : BaseObserver<Any>() {
            override fun onSuccess(t: BaseResponse<Any>) {
                // The thumb state at the given list position changes only after the server accepts
                // the like.
                mView?.changeThumbState(position)
            }
        })
    }

    override fun deleteCurture(id: String) {
        requestFromServer(AppApplication.getApiInstance().deleteCurture(id), object :
            BaseObserver<Any>() {
            override fun onSuccess(t: BaseResponse<Any>) {
                // The entry is removed by id and the toast is shown only after the server confirms
                // the delete.
                mView?.deleteSuccess(id)
                Toast.show("删除成功")
            }

        })
    }

    override fun getNotification() {
        requestFromServer(
            AppApplication.getApiInstance()
                .getNotification(SharePareUtil.getUserInfo(AppApplication.context)?.mobileId.toString()),
            object :
                BaseObserver<ArrayList<MessageNotification>>() {
                override fun onSuccess(t: BaseResponse<ArrayList<MessageNotification>>) {
                    // A null notification list is dropped without calling the view.
                    if (t.returnValue != null) {
                        mView?.getNotificationSuccess(t.returnValue!!)

                    }
                }

            })
    }
}
