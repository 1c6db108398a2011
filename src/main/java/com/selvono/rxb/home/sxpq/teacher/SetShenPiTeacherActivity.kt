/*
 * Lets the user pick one or more teachers from the school's teacher list and submit them for an
 * approval request. initData reads the stored user info and the intent extras, builds two
 * four-column grids, and calls startRefresh, which asks the presenter for the teachers of
 * schoolId; loadSuccess then fills the lower grid. Tapping a teacher in the lower grid appends it
 * to mSelectedDatas, and tapping the icon in the upper grid removes it. Both adapters share
 * mSelectedDatas, which also decides which lower-grid rows are enabled. The publish button joins
 * the picks into comma-separated strings and calls setTeacher; setSuccess then closes the screen.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.TargetMaixBean
import com.selvono.rxb.home.sxpq.teacher.presenters.SetShenPiTeacherActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class SetShenPiTeacherActivity : BaseMVPActivity<IViewInterface.ISetShenPiTeacherActivityView, SetShenPiTeacherActivityPresenter>(), IViewInterface.ISetShenPiTeacherActivityView {

    companion object {
        /**
         * A null context does nothing. Each extra key must match the key that initData reads back,
         * or that field stays null.
         */
        fun startActivity(context: Activity?, mobileStr: String?, idStr: String?, applyId: String?, possible: String?, url: String?) {
            context?.run {
                Router.newIntent(this)
                        .to(SetShenPiTeacherActivity::class.java)
                        .putString("possible", possible)
                        .putString("applyId", applyId)
                        .putString("idStr", idStr)
                        .putString("mobileStr", mobileStr)
                        .putString("url", url)
                        .launch()
            }
        }
    }

    @Inject
    lateinit var mPresenter: SetShenPiTeacherActivityPresenter
    /**
     * Backing list of selectedAdapter. schoolAdapter's convert also reads it, so each change must
     * refresh both grids.
     */
    internal val mSelectedDatas: ArrayList<TargetMaixBean> = ArrayList<TargetMaixBean>()
    /**
     * Backing list of schoolAdapter. Click positions in that grid index into this list.
     */
    private val mSchoolDatas: ArrayList<TargetMaixBean> = ArrayList<TargetMaixBean>()
    private var mobileId: String? = null
    private var schoolAdapter: MyBaseRecyclerAdapter<TargetMaixBean>? = null
    private var selectedAdapter: MyBaseRecyclerAdapter<TargetMaixBean>? = null
    private var schoolId: String? = null
    private var classId: String? = null
    private var myselfName: String? = null
    private var urlStr: String? = null
    private var possible: String? = null
    private var mobileStr: String? = null
    private var applyId: String? = null
    private var idStr: String? = null

    /**
     * Closes the loading dialog opened by the publish click, then leaves the screen.
     */
    override fun setSuccess(message: String?) {
        hideDiaLogView()
        showMessage(message)
        finish()
    }

    override fun loadSuccess(tempList: ArrayList<TargetMaixBean>) {
        showContentView(null)
        // Results replace the rows already shown; the list is cleared first.
        mSchoolDatas.clear()
        mSchoolDatas.addAll(tempList)
        schoolAdapter?.notifyDataSetChanged()
    }

    /**
     * The rows already in mSchoolDatas stay shown; only a message is added.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * inject fills the lateinit mPresenter, so it must run before the return; otherwise reading it
     * throws.
     */
    override fun mPresenterCreate(): SetShenPiTeacherActivityPresenter {
        val appcompoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appcompoent).build().inject(this)
        return mPresenter
    }


    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }

        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            val stringBuilder = StringBuilder()
            val stringBuilderName = StringBuilder()
            // The check runs before showLoodingDialog, so an empty selection never leaves a dialog
            // open.
            if (mSelectedDatas.isEmpty()) {
                showMessage("请选择")
                return@setOnClickListener
            }
            showLoodingDialog(null)
            // Ids and names are appended in the same order, so the n-th id matches the n-th name.
            // Example: ids 11 and 12 build ",11,12", which becomes "11,12" once the first comma is
            // removed.
            mSelectedDatas.forEach {
                stringBuilder.append(",").append(it.mobileId)
                stringBuilderName.append(",").append(it.schoolUserName)
            }

            // drop the leading separator
            val mobileIdString = stringBuilder.toString().replaceFirst(",", "")
            val schoolUserName = stringBuilderName.toString().replaceFirst(",", "")

            // Only classId, myselfName and mobileId come from stored user info; idStr, applyId,
            // mobileStr, possible and urlStr come from the intent.
            mPresenter.setTeacher(idStr, classId, applyId, mobileStr, myselfName, mobileId, mobileIdString, schoolUserName, possible?.toString(), urlStr)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "放行审批"
        findViewById<TextView>(R.id.text_publish).text = "确定"
        // Each getUserInfo call is null-safe, so with no stored user all four fields stay null and
        // loadTeacher receives a null schoolId.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        myselfName = SharePareUtil.getUserInfo(applicationContext)?.userName
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()
        // Only the first teacher class is used; an empty list gives a null classId.
        classId = SharePareUtil.getUserInfo(applicationContext)?.teacherSclassVos?.getOrNull(0)?.classId?.toString()
        urlStr = intent.getStringExtra("url")
        possible = intent.getStringExtra("possible")

        mobileStr = intent.getStringExtra("mobileStr")
        applyId = intent.getStringExtra("applyId")
        idStr = intent.getStringExtra("idStr")

        initIconRecycle()
        // The flag is ignored by startRefresh, which always goes straight to the presenter.
        startRefresh(true)
    }

    private fun initIconRecycle() {

        findViewById<RecyclerView>(R.id.selected_view).apply {
            // Four teachers per grid row.
            layoutManager = GridLayoutManager(context.applicationContext, 4)
            selectedAdapter = object : MyBaseRecyclerAdapter<TargetMaixBean>(R.layout.item_shen_pi_teacher_delete, mSelectedDatas) {
                override fun convert(holder: BaseViewHolder?, item: TargetMaixBean?) {
                    holder?.addOnClickListener(R.id.iv_image)
                    holder?.setText(R.id.tv_teacher_name, item?.schoolUserName)
                }
            }.apply {
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.iv_image -> {
                            // The row is removed before notifyItemRemoved so the adapter sees the
                            // new size. The full refresh of schoolAdapter re-runs convert, which
                            // re-enables the removed teacher's row.
                            mSelectedDatas.removeAt(position)
                            notifyItemRemoved(position)
                            schoolAdapter?.notifyDataSetChanged()
                        }
                    }

                }
            }
            adapter = selectedAdapter

        }
        findViewById<RecyclerView>(R.id.all_view).apply {
            layoutManager = GridLayoutManager(context.applicationContext, 4)
            schoolAdapter = object : MyBaseRecyclerAdapter<TargetMaixBean>(R.layout.item_shen_pi_teacher, mSchoolDatas) {
                override fun convert(holder: BaseViewHolder?, item: TargetMaixBean?) {
                    holder?.addOnClickListener(R.id.linear)
                    // teachers already selected can't be picked again
                    val available = mSelectedDatas.none { it.mobileId == item?.mobileId }
                    // A row is disabled while its teacher is in mSelectedDatas (matched by
                    // mobileId, also after a refresh), so the grid shows who is already picked.
                    holder?.getView<View>(R.id.linear)?.isEnabled = available
                    holder?.getView<View>(R.id.iv_image)?.isEnabled = available
                    holder?.getView<View>(R.id.tv_teacher_name)?.isEnabled = available
                    holder?.setText(R.id.tv_teacher_name, item?.schoolUserName)
                }


            }.apply {
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.linear -> {
                            // The same object from mSchoolDatas is added. A disabled row does not
                            // dispatch clicks, so a teacher who is already picked cannot be added
                            // twice from here. notifyItemChanged re-runs convert to disable this
                            // row, and the full refresh of the upper grid shows the new pick.
                            mSelectedDatas.add(mSchoolDatas[position])
                            notifyItemChanged(position)
                            selectedAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            adapter = schoolAdapter
        }

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Each load replaces the whole list through loadSuccess, and the picks in mSelectedDatas
        // are kept.
        mPresenter.loadTeacher(schoolId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_shen_pi_teacher
    }
}
