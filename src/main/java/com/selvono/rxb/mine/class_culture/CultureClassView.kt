/*
 * Lets the user pick a grade year and then a class, and hands the choice back to the launching
 * screen as the activity result. The launcher passes schoolId and a type flag. initData builds the
 * year list, wires the year and class lists, and asks the presenter for the classes of the first
 * year. Each year tap or pull-to-refresh calls loadClassData again, and the presenter answers
 * through loadClassSuccess or loadError. The checked year and class positions are shared by the
 * adapters' binding, their click handlers and the confirm button.
 */
package com.selvono.rxb.mine.class_culture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import java.util.Calendar
import javax.inject.Inject

class CultureClassView : BaseMVPActivity<IViewInterface.CultureClassIView, CultureClassViewIPresenter>(),
    IViewInterface.CultureClassIView {

    private var schoolId: String? = null
    private var gradeYear: String? = null
    /**
     * A value of 1 adds an empty-id "all years" entry at the top of the year list and lets confirm
     * return empty extras; startFromFragment never puts "type", so it stays 0 there.
     */
    private var dataType = 0


    @Inject
    lateinit var mPresenter: CultureClassViewIPresenter

    /**
     * inject(this) fills the lateinit mPresenter by field injection; without it, the return would
     * throw because the field was never set.
     */
    override fun mPresenterCreate(): CultureClassViewIPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this) //注入 presenter
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_school_branch
    }

    override fun getRecyerViewLayoutID(): Int {
        return R.id.mSchoolListView
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Order matters: initGradeData must run before initView, because the year adapter is built
     * over mGradeData, and before loadClassData, because it sets gradeYear.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        schoolId = intent.getStringExtra("schoolId")
        dataType = intent.getIntExtra("type", 0)
        findViewById<TextView>(R.id.text_id).text = "选择班级"
        findViewById<TextView>(R.id.text_publish).text = "确认"
        // Classes are shown in mClassRecyclerView; the list registered through
        // getRecyerViewLayoutID is hidden here and again on every refresh.
        findViewById<RecyclerView>(R.id.mSchoolListView).visibility = View.GONE
        initGradeData()
        initView()
        mPullRefreshLayout.isLoadMoreEnable = false
        mPresenter.loadClassData(schoolId, gradeYear)
    }

    /**
     * Stops the pull-to-refresh indicator so a failed load does not leave it spinning.
     */
    override fun loadError(errorMsg: String) {
        mPullRefreshLayout.refreshComplete()
        showMessage(errorMsg)
        hideDiaLogView()
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // With type 1, position 0 is the empty-id "all years" entry, so confirming it returns
            // empty strings without needing a class.
            if (dataType == 1 && mCheckedGradePosition == 0) {
                val intent = Intent()
                intent.putExtra("classId", "")
                intent.putExtra("className", "")
                intent.putExtra("gradeYear", "")
                setResult(RESULT_OK, intent)
                finish()
            } else if (mCheckedClassPosition >= 0 && mCheckedClassPosition < mClassVos.size) {
                val intent = Intent()
                intent.putExtra("classId", mClassVos[mCheckedClassPosition].classId)
                intent.putExtra("className", mClassVos[mCheckedClassPosition].className)
                intent.putExtra("gradeYear", gradeYear)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        mPullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onRefresh() {
                startRefresh(true)
            }
        })
    }

    /**
     * isShowLoadingView is ignored, and the reload uses whatever gradeYear is currently selected.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        findViewById<RecyclerView>(R.id.mSchoolListView).visibility = View.GONE
        mPresenter.loadClassData(schoolId, gradeYear)
    }

    val mGradeData: MutableList<GradeReturnValuebean> = ArrayList()
    var mCheckedGradePosition: Int = 0
    private var mAdapter: MyBaseRecyclerAdapter<GradeReturnValuebean>? = null
    /**
     * Each year is inserted at index 0, so the list ends newest first. For a current year Y it
     * runs Y, Y-1, … down to 2014, which is Y-2013 entries, plus one leading empty entry when
     * dataType is 1.
     */
    private fun initGradeData() {
        val end = Calendar.getInstance()[Calendar.YEAR]
        for (start in 2014 until end + 1) {
            mGradeData.add(0, GradeReturnValuebean(start.toString() + "", null))
        }
        if (dataType == 1) {
            var getValueBean = GradeReturnValuebean("", null)
            mGradeData.add(0, getValueBean)
        }
        // This is the newest year, or "" for type 1; the presenter leaves an empty gradeYear out
        // of the request.
        gradeYear = mGradeData[0].id
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.mGradeListView).layoutManager =
            LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<GradeReturnValuebean>(R.layout.item_new_type_layout, mGradeData) {
            override fun convert(holder: BaseViewHolder?, item: GradeReturnValuebean?) {
                holder?.setText(
                    R.id.radio2,
                    """${if (TextUtils.isEmpty(item?.id)) "全部年" else item?.id}级"""
                )
                // Only the row whose position equals mCheckedGradePosition is checked, so a
                // selection change must rebind both the old row and the new row.
                holder?.setChecked(R.id.radio2, mCheckedGradePosition == holder!!.adapterPosition)
            }
        }
        findViewById<RecyclerView>(R.id.mGradeListView).adapter = mAdapter
        // Tapping the already checked year does nothing. A new year reloads its classes, and
        // mCheckedClassPosition is kept and only clamped later in loadClassSuccess.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val lastPosition = mCheckedGradePosition
            if (lastPosition != position) {
                mCheckedGradePosition = position
                mAdapter?.notifyItemChanged(lastPosition)
                mAdapter?.notifyItemChanged(mCheckedGradePosition)
                gradeYear = mGradeData[position].id
                mPresenter.loadClassData(schoolId, gradeYear)
            }
        }


        findViewById<RecyclerView>(R.id.mClassRecyclerView).layoutManager =
            LinearLayoutManager(context.applicationContext)
        mClassAdapter = object : MyBaseRecyclerAdapter<ClassModel.ReturnValuebean>(
            R.layout.item_new_type_layout,
            mClassVos
        ) {
            override fun convert(holder: BaseViewHolder?, item: ClassModel.ReturnValuebean?) {
                holder?.setText(R.id.radio2, item?.className)
                holder?.setChecked(R.id.radio2, mCheckedClassPosition == holder!!.adapterPosition)
            }
        }
        // Selecting a class only rebinds the two affected rows and makes no network call.
        mClassAdapter!!.setOnItemClickListener { adapter, _, position ->
            val adapterposition = mCheckedClassPosition
            if (adapterposition != position) {
                mCheckedClassPosition = position
                adapter.notifyItemChanged(adapterposition)
                adapter.notifyItemChanged(position)
            }
        }
        findViewById<RecyclerView>(R.id.mClassRecyclerView).adapter = mClassAdapter
    }




    /**
     * The adapter holds this same list, so results are written into it in place and then announced
     * with notifyDataSetChanged.
     */
    private val mClassVos = arrayListOf<ClassModel.ReturnValuebean>()
    private var mClassAdapter: MyBaseRecyclerAdapter<ClassModel.ReturnValuebean>? = null
    var mCheckedClassPosition: Int = 0
    override fun loadClassSuccess(fromJson: ClassModel?) {
        hideDiaLogView()
        mPullRefreshLayout.refreshComplete()
        mClassVos.clear()
        fromJson?.returnValue?.let { mClassVos.addAll(it) }
        // This clamps a stale selection to the last row. For example, with 3 classes and a
        // selection of 5, it becomes 2; with an empty result, it becomes -1.
        if (mCheckedClassPosition >= mClassVos.size) mCheckedClassPosition = mClassVos.size - 1
        mClassAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The requestCode makes the chosen classId, className and gradeYear come back to the
         * caller's onActivityResult.
         */
        fun startFromActivity(context: Activity, dataType: Int, requestCode: Int, schoolId: String? = null) {
            Router.newIntent(context)
                .to(CultureClassView::class.java)
                .putString("schoolId", schoolId)
                .putInt("type", dataType)
                .requestCode(requestCode)
                .launch()
        }

        fun startFromFragment(context: Fragment, requestCode: Int, schoolId: String? = null) {
            Router.newIntentFromFragment(context)
                .to(CultureClassView::class.java)
                .putString("schoolId", schoolId)
                .requestCode(requestCode)
                .launch()
        }
    }
}
