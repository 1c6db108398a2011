/*
 * Declares the presenter and view contracts for the class selector; the presenter supplies grade
 * rows with their classes attached.
 */
package com.selvono.rxb.new_pages.fragment.class_selector

import com.pelraro.base.common_base.BaseContract
import com.selvono.rxb.new_pages.realm_table.GradeRealmObj

class ClassSelectorContract {
    interface Presenter : BaseContract.BasePresenter {
        //获取班级年级下拉数据
        fun getLocalGradeClassData():ArrayList<GradeRealmObj>

    }

    interface View : BaseContract.BaseView {
    }
}
