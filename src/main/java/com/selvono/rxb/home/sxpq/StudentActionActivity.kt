/*
 * Shows a paged list of students for one class and lets the user switch class through a
 * single-choice dialog or open a student's detail screen. Dagger fills mPresenter in
 * mPresenterCreate. initData reads the school and class ids from stored user info, fills the class
 * list, sets up the student list and calls startRefresh. startRefresh resets the page to 0 and
 * onLoadMore advances it, and both send the same filter fields to the presenter. The adapters
 * share mSchoolDatas and mClassDatas, so changes made to those lists in place reach the screen
 * after a notify call.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailActivity
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes

import javax.inject.Inject

class StudentActionActivity : BaseMVPActivity<IViewInterface.ISXPGActivityView, SXPGActivityPresenter>(),
    IViewInterface.ISXPGActivityView {

    @Inject
    lateinit var mPresenter: SXPGActivityPresenter
    /**
     * Index into mClassDatas of the class ticked in the dialog. It starts at 0 to match initData,
     * which preselects the first class. The filter changes only when OK is pressed.
     */
    var checkClassPosition: Int = 0

    private var schoolId: String? = null
    private var classId: String? = null
    private var gradeId: String? = null
    /**
     * categoryId and address are sent with every load, but initData sets them to null and nothing
     * here changes them.
     */
    private var categoryId: String? = null
    private var address: String? = null
    private var mDataSatus: String? = null

    private var schoolAdapter: MyBaseRecyclerAdapter<StudentListVo>? = null
    private val mSchoolDatas = mutableListOf<StudentListVo>()
    private val mClassDatas = ArrayList<TeacherSclassVo>()
    private var classDialog: AlertDialog? = null

    /**
     * Zero-based page of the latest request. startRefresh resets it, onLoadMore raises it and
     * loadError steps it back.
     */
    private var mDataPage = 0

    override fun mPresenterCreate(): SXPGActivityPresenter {
        // inject must run before mPresenter is returned, because reading the lateinit field before
        // injection throws.
        val compcoent = DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
        compcoent.inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The dialog is built only once and then reused, so the ticked row and the class list
            // persist between openings.
            if (classDialog == null) {
                initClassDialog()
            }
            // Passing a height of 0 keeps the dialog's own height, and only the width is set to
            // 80% of the screen width.
            dealDialog(classDialog, 0.0f)
        }
    }


    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context.applicationContext).inflate(
            R.layout.dialog_sendmessage_class,
            null
        )

        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            classDialog?.dismiss()
        }
        dialogView.findViewById<View>(R.id.btnOk).setOnClickListener {
            // When mClassDatas is empty, every position is out of range, so OK just closes the
            // dialog and leaves the filter unchanged.
            if (checkClassPosition !in mClassDatas.indices) {
                classDialog?.dismiss()
                return@setOnClickListener
            }
            val clazzId = mClassDatas!![checkClassPosition].classId
            classId = clazzId.toString()
            findViewById<TextView>(R.id.text_publish).setText(mClassDatas!![checkClassPosition].className)
            gradeId = mClassDatas!![checkClassPosition].gradeId
            // A new class restarts paging at page 0, so loadSuccess replaces the old students
            // instead of appending to them.
            startRefresh(true)
            classDialog?.dismiss()
        }
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        val adapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(
            R.layout.item_recycler_singlechoicetext,
            mClassDatas
        ) {
            override fun convert(holder: BaseViewHolder?, item: TeacherSclassVo?) {
                holder?.setText(R.id.checkBox, item?.className)
                // Only the row whose adapter position equals checkClassPosition is checked, so at
                // most one row shows as ticked.
                holder?.setChecked(R.id.checkBox, checkClassPosition == holder!!.adapterPosition)
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (checkClassPosition != position) {
                // Both rows are redrawn. For example, moving from 2 to 5 refreshes row 2 to untick
                // it and row 5 to tick it.
                val positionT = checkClassPosition
                checkClassPosition = position
                adapter.notifyItemChanged(positionT)
                adapter.notifyItemChanged(checkClassPosition)
            }
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        builder.setView(dialogView)
        classDialog = builder.create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    // A height of 0 keeps the dialog's own height; otherwise it is a fraction of the screen height.
    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        // The dialog is shown before its window attributes are read and resized. For example, a
        // screen 1080 pixels wide gives a dialog width of 864.
        dialog?.show()
        val defaultDisplay = windowManager.defaultDisplay
        val layoutParams = dialog?.window?.attributes

        layoutParams?.width = (defaultDisplay.width * 0.8).toInt()

        if (height != 0.0f) {
            layoutParams?.height = (defaultDisplay.height * height).toInt()
        }
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object :
            MyBaseRecyclerAdapter<StudentListVo>(R.layout.item_sxpg_activity, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: StudentListVo) {
                holder.setText(R.id.tv_title, iconBean.studentName.toString())
                holder.setText(R.id.tv_company_type, iconBean.schoolName.toString())
                holder.setText(R.id.tv_student_job, iconBean.jobName.toString())
                ILFactory
                    .getLoader()
                    .loadCircle(
                        iconBean.headImageUrl,
                        holder.getView<ImageView>(R.id.iv_logo),
                        ILoader.Options(
                            R.drawable.x_shouye_dianji_a,
                            R.drawable.x_shouye_dianji_a
                        )
                            .scaleType(ImageView.ScaleType.CENTER_CROP)
                    )
            }
        }

        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { _, _, i ->
            val topTypeBean = mSchoolDatas.getOrNull(i)
            Router.newIntent(context).to(StudentActionDetailActivity ::class.java)
                .putParcelable("bean", topTypeBean as Parcelable?)
                .putString("studentName", topTypeBean?.studentName ).launch()
        }
        // Scrolling to the end of the list calls onLoadMore, which requests the next page with the
        // current filters.
        schoolAdapter?.setOnLoadMoreListener( {
            onLoadMore()
        }, findViewById<RecyclerView>(R.id.recyclerViewType))
        findViewById<RecyclerView>(R.id.recyclerViewType).addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).setText("学生行为")
        findViewById<TextView>(R.id.text_publish).setText("")
        var localUserInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = localUserInfo?.schoolId
        mClassDatas.clear()
        // The first stored class becomes the default filter and title. If the user has no classes,
        // classId and gradeId stay null and the title stays empty.
        var relsult = localUserInfo?.teacherSclassVos
        classId = relsult?.getOrNull(0)?.classId?.toString()
        gradeId = relsult?.getOrNull(0)?.gradeId?.toString()
        findViewById<TextView>(R.id.text_publish).text = relsult?.getOrNull(0)?.className?.toString() ?: ""
        if (relsult != null) mClassDatas.addAll(relsult!!)
        categoryId = null
        address = null
        mDataSatus = null
        initIconRecycle()
        startRefresh(true)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(schoolId, classId, gradeId, categoryId, address,mDataPage)
    }

    override fun loadSuccess(mclassify: StudentListModule?, page: Int) {
        hideDiaLogView()
        // Page 0 replaces the list and later pages are appended to it.
        if (page == 0) mSchoolDatas.clear()
        if (mclassify?.returnValue?.listVo != null) mSchoolDatas.addAll(mclassify?.returnValue?.listVo!!)
        // A missing or empty listVo ends load-more, so an empty first page shows nothing and stops
        // further paging.
        if (mclassify?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    fun onLoadMore() {
        // The page number is raised before the request, and a failure undoes this in loadError.
        mDataPage += 1
        mPresenter.loadData(schoolId, classId, gradeId, categoryId, address,mDataPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sxpg
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.prl_state
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // This rolls back the increment from onLoadMore so a retry asks for the same page. For
        // example, if page 3 fails, the counter returns to 2 and the next load-more requests 3
        // again. The guard keeps the counter from dropping below 0.
        if (mDataPage > 0) {
            mDataPage--
        }
        schoolAdapter?.loadMoreFail()
    }
}
