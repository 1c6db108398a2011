/*
 * Lets the user pick one class from a grade-grouped list passed in through the "returnBean" intent
 * extra, then returns the pick to the caller. initData sets the title bar, builds the three-column
 * grid, and flattens the grades into mDatas as a header row for each grade followed by its
 * classes. The confirm button reads the adapter's checked item and finishes with RESULT_OK and a
 * "bean" extra. The presenter is injected through Dagger, but its view callbacks are empty here.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.TChooseClassIView
import com.selvono.rxb.home.XueQingFenXi.bean.GradeClassSection
import com.selvono.rxb.home.XueQingFenXi.teacher.adapter.ChooseGradeClassAdapter
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TChooseClassPresenter
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean

import javax.inject.Inject

class TChooseClassActivity : BaseMVPActivity<TChooseClassIView, TChooseClassPresenter?>(),
    TChooseClassIView {
    /**
     * The adapter shares this list by reference, so dealData changes it in place and then notifies
     * instead of replacing it.
     */
    val mDatas: ArrayList<GradeClassSection> = ArrayList()
    private var mDataAdapter: ChooseGradeClassAdapter? = null

    @Inject
    lateinit var mPresenter: TChooseClassPresenter
    var dialog: AlertDialog? = null

    /**
     * Injection fills the lateinit mPresenter, so it has to run before the field is returned or
     * read.
     */
    override fun mPresenterCreate(): TChooseClassPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // This is null when nothing is checked, in which case the user is prompted and the
            // screen stays open.
            val bean = mDataAdapter?.getCheckedBean()?.t
            if (bean != null) {
                // The incoming intent is reused for the result, so its existing extras go back to
                // the caller along with the chosen class.
                intent.putExtra("bean", bean as Parcelable)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                showMessage("请选择班级")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "班级选择"
        findViewById<TextView>(R.id.text_publish).text = "确认"
        // The adapter must exist before dealData runs, because dealData's notifyDataSetChanged
        // goes through the nullable mDataAdapter.
        initRecycle()
        val returnBean = intent?.getParcelableArrayListExtra<ReturnValuebean>("returnBean")
        if (returnBean != null) {
            dealData(returnBean)
        }
    }

    /**
     * 修改数据源
     */
    private fun dealData(returnBean: MutableList<ReturnValuebean>?) {
        mDatas.clear()
        if (returnBean != null) {
            for (valuebean in returnBean) {
                // For example, a grade with classes A and B followed by a grade whose classVos is
                // null yields [header, A, B, header].
                mDatas.add(GradeClassSection(true, valuebean.gradeName))
                val classVos = valuebean.classVos
                if (classVos != null) {
                    for (vosbean in classVos) {
                        // Each class is stamped with its grade's id and name, so the bean returned
                        // on confirm carries its grade too.
                        vosbean.gradeId = valuebean.gradeId
                        vosbean.gradeName = valuebean.gradeName
                        mDatas.add(GradeClassSection(vosbean))
                    }
                }
            }
        }
        mDataAdapter?.notifyDataSetChanged()
    }


    /**
     * 初始化recycleView
     */
    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager =
            GridLayoutManager(applicationContext, 3, GridLayoutManager.VERTICAL, false)
        mDataAdapter = ChooseGradeClassAdapter(mDatas)
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_t_choose_class
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun loadGradeClassSuccess(mResponse: GradeClassModule) {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun loadError(errorMsg: String) {

    }
}
