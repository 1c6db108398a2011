/*
 * A fragment on BaseJXFragment, typed with MasterVerifyData, that supplies only its layout; its
 * load, refresh and listener callbacks are empty, so any loaded result is ignored.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.selvono.rxb.R
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyData

class TeacherShenheFragment : BaseJXFragment<MasterVerifyData>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_teacher_shensu
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun setListener() {
    }


}
