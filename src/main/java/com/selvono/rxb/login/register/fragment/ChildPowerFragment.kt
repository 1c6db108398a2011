/*
 * Lets a student pick one class at a school and passes the choice on to the registration confirm
 * screen. initData takes the school from the host activity's "schoolBean" extra, sets up a
 * three-column grid, then flattens the school's grades into header and class rows in mDatas, the
 * list the adapter is built from. onClick writes the checked class and the school into the
 * "registerMessage" extra and starts RegisterConfirmActivity with it.
 */
package com.selvono.rxb.login.register.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.register.SingleChooseClassAdapter
import com.selvono.rxb.login.register.SingleChooseSchoolMessage
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage
import com.selvono.rxb.login.register.present.QueryVerificationCodeFragmentPresenter
import com.selvono.rxb.view.FullyGridLayoutManager

import javax.inject.Inject

class ChildPowerFragment : BaseMVPFragment<IViewInterface.IQueryVerificationCodeFragmentView, QueryVerificationCodeFragmentPresenter>()
        , View.OnClickListener {
    @Inject
   lateinit var mPresenter: QueryVerificationCodeFragmentPresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_h_teacher_power
    }

    /**
     * initRecyerView runs before setdata, so an adapter already exists when the rows are filled
     * and can be notified.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val schoolBean = context.intent.getParcelableExtra<InvitationSchoolMessage.ReturnValueBean>("schoolBean")
        schoolId = schoolBean?.schoolId?.toString()
        schoolName = schoolBean?.schName
        initRecyerView()
        setdata(schoolBean)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Dagger injection assigns mPresenter here, so it must run before mPresenter is returned or
     * read.
     */
    override fun mPresenterCreate(): QueryVerificationCodeFragmentPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this@ChildPowerFragment)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }
    private var mAdapter: SingleChooseClassAdapter? = null
    private val mDatas = ArrayList<SingleChooseSchoolMessage>()
    private var schoolName: String? = null
    private var schoolId: String? = null
    private fun initRecyerView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =  FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        mAdapter = SingleChooseClassAdapter(mDatas)
        // Tapping a row marks that position as the single checked one in the adapter.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter as SingleChooseClassAdapter).setCheckedPositon(position)
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    /**
     * Builds one header row per grade, labelled as name(year年入学), followed by one row per class in
     * that grade; two grades with 3 and 2 classes give 7 rows. A null argument throws at the !!.
     */
    fun setdata(mapData: InvitationSchoolMessage.ReturnValueBean?) {
        val list  = ArrayList<SingleChooseSchoolMessage>()
         mapData!!.gradeList.forEach {
             list.add(SingleChooseSchoolMessage(true, "Section 1", it.gradeName + "(" + it.gradeYear + "年入学)"))
             it.classVos.forEach {
                 list.add(SingleChooseSchoolMessage(it))
             }
         }
            mDatas.clear()
            mDatas.addAll(list)
         // If this runs before initRecyerView, the rows are only stored and no adapter is
         // notified.
         if (mAdapter != null) {
             mAdapter?.notifyDataSetChanged()
         }
    }
    /**
     * Without a checked position inside mDatas the extra is left unchanged, yet
     * RegisterConfirmActivity is still launched with it.
     */
    override fun onClick(v: View?) {
        val parcelableExtra = context.intent.getParcelableExtra<RegisterConfirmMessage>("registerMessage")
        val checkedPostion = mAdapter?.getCheckedPostion()
        if (checkedPostion != null) {
            if (checkedPostion in 0..(mDatas.size-1)) {
                val singleChooseMessage = mDatas[checkedPostion]
                val showSectionId = singleChooseMessage.t?.classId
                val showSectionName = singleChooseMessage.t?.className
                parcelableExtra?.oneClassId = showSectionId?.toString()
                parcelableExtra?.className = showSectionName
                parcelableExtra?.nickName = "学生"
                parcelableExtra?.schoolName = schoolName
                parcelableExtra?.schoolId = schoolId
                // Both permission fields get the fixed value "4", and nickName is set to 学生.
                parcelableExtra?.powerId = "4"
                parcelableExtra?.powerType = "4"
            }
        }
        Router.newIntent(context)
                .putParcelable("registerMessage", parcelableExtra)
                .to(RegisterConfirmActivity::class.java).launch()
    }


}
