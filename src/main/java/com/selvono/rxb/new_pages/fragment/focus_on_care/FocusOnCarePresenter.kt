/*
 * Runs the focus-on-care screen's server requests and forwards each result to the fragment. Class
 * lists are fetched by page, and a page of 0 marks the result as a refresh. The branch lookup
 * falls back to the school's own grade list when no branches come back. The dialog thus gets
 * either branches to choose from or grades directly.
 */
package com.selvono.rxb.new_pages.fragment.focus_on_care

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.common_base.AbstractBasePresenter
import com.selvono.rxb.new_pages.model.FocusOnCareClassResponseModel
import com.selvono.rxb.new_pages.model.GradeInDialog
import com.selvono.rxb.new_pages.model.SchoolBranch
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse

import javax.inject.Inject

class FocusOnCarePresenter @Inject constructor() : AbstractBasePresenter<FocusOnCareFragment>(),
    FocusOnCareContract.Presenter {

    override fun getFocusOnCareClassList(schoolId: String, classId: String?, date: String?, page: Int) {

        requestFromServer(AppApplication.getApiInstance().getFoucsOnCareClass(schoolId, page, date, classId), object : BaseObserver<FocusOnCareClassResponseModel>() {
            override fun onSuccess(t: BaseResponse<FocusOnCareClassResponseModel>) {
                when {
                    t.returnValue != null -> {
                        // page == 0 is how the fragment learns to replace its rows rather than
                        // append to them.
                        mView?.setClassData(page == 0, t.returnValue!!.listVo)
                    }
                }
                // This call comes after the null check, so the indicators stop even when
                // returnValue is null.
                mView?.finishRefreshLoadMore()
            }

            override fun onComplete() {
                super.onComplete()
                // The indicators are also stopped when the stream completes, in addition to the
                // call in onSuccess.
                mView?.finishRefreshLoadMore()
            }

        })
    }

    override fun getSchoolBranch(schoolId: String, powerId: String, powerType: String, schoolUserId: String) {
        requestFromServer(AppApplication.getApiInstance().getSchoolBranch(schoolId,powerId, powerType, schoolUserId), object : BaseObserver<ArrayList<SchoolBranch>>(){
            override fun onSuccess(t: BaseResponse<ArrayList<SchoolBranch>>) {
                // A null or empty branch list counts as a school without branches.
                if (t.returnValue != null && t.returnValue!!.isNotEmpty()) {
                    mView?.addDialogSchoolData(t.returnValue!!)
                } else {
                    // The fallback loads the school's grades so the dialog still has something to
                    // offer.
                    getSchoolGradeId(schoolId)
                }
            }
        })
    }

    override fun getBranchGrade(branchId: String) {
        requestFromServer(AppApplication.getApiInstance().getSchoolBranchGrade(branchId), object : BaseObserver<ArrayList<GradeInDialog>>(){
            override fun onSuccess(t: BaseResponse<ArrayList<GradeInDialog>>) {
                if (t.returnValue != null && t.returnValue!!.isNotEmpty()) {
                    // true marks these grades as belonging to the branch just chosen.
                    mView?.addDialogGradeData(t.returnValue!!, true)
                }
            }
        })
    }

    override fun getSchoolGradeId(schoolId: String) {
        requestFromServer(AppApplication.getApiInstance().getSchoolGrade(schoolId), object : BaseObserver<ArrayList<GradeInDialog>>() {
            override fun onSuccess(t: BaseResponse<ArrayList<GradeInDialog>>) {
                if (t.returnValue != null && t.returnValue!!.isNotEmpty()) {
                    // false marks grades taken straight from the school, with no branch step.
                    mView?.addDialogGradeData(t.returnValue!!, false)
                }
            }
        })

    }

}
