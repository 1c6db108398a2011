/*
 * Declares the view and presenter interfaces for the focus-on-care screen. The presenter fetches
 * class pages, school branches and grades, and hands each result back through the view's setters.
 */
package com.selvono.rxb.new_pages.fragment.focus_on_care

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.model.GradeInDialog
import com.selvono.rxb.new_pages.model.SchoolBranch
import com.selvono.rxb.new_pages.model.Vo

class FocusOnCareContract {


    interface View : BaseContract.BaseView {

        /**
         * isrefresh true replaces the shown rows with data, and false appends data to them.
         */
        fun setClassData(isrefresh: Boolean, data: ArrayList<Vo>)

        fun addDialogSchoolData(data: ArrayList<SchoolBranch>)

        /**
         * isShowSchool is true when the grades belong to a chosen branch, and false when they come
         * straight from the school.
         */
        fun addDialogGradeData(date: ArrayList<GradeInDialog>, isShowSchool: Boolean)

        fun finishRefreshLoadMore()
    }

    interface Presenter : BaseContract.BasePresenter {

        /**
         * 获取重点关怀班级
         * classId可为null
         */
        fun getFocusOnCareClassList(schoolId: String, classId: String?, date: String?, page: Int)

        fun getSchoolBranch(schoolId: String, powerId: String, powerType: String, schoolUserId: String)

        fun getBranchGrade(branchId: String)

        fun getSchoolGradeId(schoolId: String)
    }
}
