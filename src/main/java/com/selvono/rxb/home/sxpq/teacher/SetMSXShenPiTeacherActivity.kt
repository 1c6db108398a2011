/*
 * Lets the user pick teachers from a school's teacher list and submit the picks through the
 * presenter's setTeacher. initData reads the stored user's ids and name, builds two four-column
 * grids, and asks the presenter for the school's teachers. The presenter answers through
 * loadSuccess or loadError. Taps move teachers between the full list and mSelectedDatas, and the
 * publish button joins the selection and submits it. Both adapters keep a reference to these two
 * lists, so every change to a list is followed by a notify call.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.TargetMaixBean
import com.selvono.rxb.home.sxpq.teacher.presenters.SetMSXShenPiTeacherActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class SetMSXShenPiTeacherActivity : BaseMVPActivity<IViewInterface.ISetMSXShenPiTeacherActivityView, SetMSXShenPiTeacherActivityPresenter>(), IViewInterface.ISetMSXShenPiTeacherActivityView {
    var possible: Int? = null

    private var mDataSatus = "0"
    private val mSchoolDatas: ArrayList<TargetMaixBean> = ArrayList()
    val mSelectedDatas: ArrayList<TargetMaixBean> = ArrayList()
    private var schoolAdapter: MyBaseRecyclerAdapter<TargetMaixBean>? = null
    private var selectedAdapter: MyBaseRecyclerAdapter<TargetMaixBean>? = null
    private var mobileId: String? = null
    private var myselfName: String? = null
    private var schoolId: String? = null
    /**
     * Called after a successful submit. It closes the loading dialog opened by the publish click,
     * then finishes the screen.
     */
    override fun setSuccess(message: String?) {
        hideDiaLogView()
        showMessage(message)
        finish()
    }

    /**
     * The list is refilled in place rather than replaced, because schoolAdapter was built around
     * this exact list instance.
     */
    override fun loadSuccess(tempList: ArrayList<TargetMaixBean>) {
        showContentView(null)
        mSchoolDatas.clear()
        mSchoolDatas.addAll(tempList)
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    @Inject
    lateinit var mPresenter: SetMSXShenPiTeacherActivityPresenter
    /**
     * The Dagger build and inject step assigns mPresenter, so it must run before the field is
     * returned.
     */
    override fun mPresenterCreate(): SetMSXShenPiTeacherActivityPresenter {
        val appCompcoent = (context.application as AppApplication).getAppCompcoent()
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            val springbuilder = StringBuilder()
            val springbuilder1 = StringBuilder();
            // An empty selection returns before the loading dialog is shown, so no dialog is left
            // open.
            if (mSelectedDatas.isEmpty()){
                showMessage("请选择")
                return@setOnClickListener
            }
            showLoodingDialog(null);
            // Ids and names are appended in the same order, so the two joined strings line up
            // position by position.
            for (i in 0 until mSelectedDatas.size) {
                springbuilder.append(",").append(mSelectedDatas[i].mobileId)
                springbuilder1.append(",").append(mSelectedDatas[i].schoolUserName)
            }
            // Each value is written with a leading comma, and replaceFirst strips the first one.
            // For example, mobileIds 5 and 9 give ",5,9", which becomes "5,9".
            mPresenter?.setTeacher(myselfName, mobileId, springbuilder.toString().replaceFirst(",", ""), springbuilder1.toString().replaceFirst(",", ""))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "放行审批"
        findViewById<TextView>(R.id.text_publish).text = "确定"
        // Each value is null if there is no stored user info. The null then reaches loadTeacher or
        // setTeacher.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        myselfName =SharePareUtil.getUserInfo(applicationContext)?.userName
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()
        initIconRecycle()
        startRefresh(true)
    }

    private fun initIconRecycle() {
       findViewById<RecyclerView>(R.id.selected_view).layoutManager = GridLayoutManager(context.applicationContext, 4)
        selectedAdapter =
           object : MyBaseRecyclerAdapter<TargetMaixBean>(R.layout.item_shen_pi_teacher_delete, mSelectedDatas) {
               override fun convert(helper: BaseViewHolder?, item: TargetMaixBean?) {
                   helper?.addOnClickListener(R.id.iv_image)
               }
           }
        selectedAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_image) {
                // After the removal, schoolAdapter is fully rebound so the removed teacher's row
                // in the full list is enabled again.
                mSelectedDatas.removeAt(position)
                adapter.notifyItemRemoved(position)
             schoolAdapter?.notifyDataSetChanged()
            }
        })
       findViewById<RecyclerView>(R.id.selected_view).adapter = selectedAdapter
       findViewById<RecyclerView>(R.id.all_view).layoutManager = GridLayoutManager(context.applicationContext, 4)
        schoolAdapter =
           object : MyBaseRecyclerAdapter<TargetMaixBean>(R.layout.item_shen_pi_teacher, mSchoolDatas) {
               override fun convert(helper: BaseViewHolder?, item: TargetMaixBean?) {
                   helper?.addOnClickListener(R.id.linear)
                   // Teachers already selected are shown disabled
                   val bo = mSelectedDatas.none { it.mobileId == item?.mobileId }
                   // Rows whose mobileId is already in mSelectedDatas get their clickable view
                   // disabled, which keeps the same teacher from being added twice.
                   helper?.getView<View>(R.id.linear)?.isEnabled=bo
                   helper?.getView<View>(R.id.iv_image)?.isEnabled=bo
                   helper?.getView<View>(R.id.tv_teacher_name)?.isEnabled=bo
                   helper?.setText(R.id.tv_teacher_name, item!!.schoolUserName)
               }
        }
        schoolAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.linear) {
                // Rebinding just this row runs convert again, which disables it now that the
                // teacher is selected.
                mSelectedDatas.add(mSchoolDatas[position])
                adapter.notifyItemChanged(position)
                selectedAdapter?.notifyDataSetChanged()
            }
        })
       findViewById<RecyclerView>(R.id.all_view).adapter = schoolAdapter
    }
    /**
     * The isShowLoadingView flag is ignored. Every refresh reloads the teachers for the schoolId
     * read in initData.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter?.loadTeacher(schoolId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_shen_pi_teacher
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swl_refresh
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

}
