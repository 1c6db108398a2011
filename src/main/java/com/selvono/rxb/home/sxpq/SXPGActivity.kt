/*
 * Shows a paged list of students for one of the teacher's classes and lets the teacher switch
 * class through a dialog. initData reads the stored user info, picks the first class as the
 * default, builds the list and calls startRefresh. startRefresh and onLoadMore ask the presenter
 * for a page, and the presenter answers through loadSuccess or loadError. Both adapters read
 * mSchoolDatas and mClassDatas directly, so these lists are changed in place and the adapter is
 * notified afterwards. The class dialog is built on the first tap, and confirming a class there
 * updates classId and gradeId and reloads from page 0.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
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
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISXPGActivityView
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class SXPGActivity:BaseMVPActivity<ISXPGActivityView,SXPGActivityPresenter>(),ISXPGActivityView {
    override fun mPresenterCreate(): SXPGActivityPresenter {
        // Injection fills the lateinit mPresenter before it is returned; without it, reading the
        // property would throw UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }
    /**
     * It starts at 0 and goes back to 0 on every refresh. Each load-more adds one, and a failed
     * load takes one back off.
     */
    private var mDataPage = 0 // 数据的页码

    @Inject
    lateinit var mPresenter: SXPGActivityPresenter

    /**
     * categoryId and address are passed to the presenter on every load, and the presenter leaves
     * null or empty values out of the request.
     */
    private var categoryId: String? = null
    private var schoolId: String? = null
    private var classId: String? = null
    private var gradeId: String? = null
    private var address: String? = null
    private var mDataSatus: String? = null
    private var classDialog: AlertDialog? = null
    private var schoolAdapter:MyBaseRecyclerAdapter<StudentListVo>?=null
    /**
     * This is the backing list of schoolAdapter. A page-0 result replaces its contents, and any
     * later page is appended.
     */
    private val mSchoolDatas = ArrayList<StudentListVo>()
    /**
     * Filled from the stored user's class list in initData; the dialog's adapter displays this
     * same list.
     */
    private val mClassDatas = ArrayList<TeacherSclassVo>()

    override fun setListener() {

        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The dialog is built once and then reused, so the highlighted class is kept between
            // openings.
            if (classDialog==null){
                initClassDialog()
            }
            // A height of 0f keeps the dialog's own height; only the width is changed.
            dealDialog(classDialog,0f)
        }
    }

    /**
     * Index in mClassDatas of the highlighted row. It starts at 0, which is the class initData
     * picks as the default.
     */
    private var checkClassPosition = 0
    private fun initClassDialog() {
          var  mDilaog = AlertDialog.Builder(context)
        var view = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.img_id).setOnClickListener {
            classDialog?.dismiss()
        }
        view.findViewById<View>(R.id.text_width_id).setOnClickListener {
            // The confirm button applies the highlighted row, not the last tapped one. With an
            // empty class list, getOrNull returns null and the click does nothing.
            var vo=  mClassDatas.getOrNull(checkClassPosition) ?: return@setOnClickListener
            classId=vo.classId.toString()
            findViewById<TextView>(R.id.text_publish).text=vo.className
            gradeId=vo.gradeId
            // Refreshing resets the page to 0, so the new class's students replace the old list
            // instead of being appended.
            startRefresh(true)
            classDialog?.dismiss()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        val linearLayoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView.layoutManager = linearLayoutManager
        val adapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
            override fun convert(helper: BaseViewHolder?, item: TeacherSclassVo?) {
                helper?.setText(R.id.checkBox, item?.className)
                // A row is checked only when its adapter position equals checkClassPosition.
                helper?.setChecked(R.id.checkBox, checkClassPosition == helper?.adapterPosition)
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            var oldposiotn = checkClassPosition
            // Tapping the row that is already selected does nothing. Otherwise both rows are
            // rebound so the old one unchecks, e.g. moving from row 0 to row 2 rebinds rows 0 and
            // 2.
            if (oldposiotn != position) {
                checkClassPosition = position
                adapter.notifyItemChanged(oldposiotn)
                adapter.notifyItemChanged(checkClassPosition)
            }
        }
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        mDilaog.setView(view)
        classDialog = mDilaog.create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
    private fun dealDialog(mDilaog: AlertDialog?, height: Float) {
        // The window attributes are changed after show(), on the window the dialog is now using.
        mDilaog?.show()
        val defaultDisplay = windowManager.defaultDisplay
        val p = mDilaog?.window?.attributes
        // Width is 80% of the display, e.g. a 1080 px wide display gives 864 px.
        p?.width = (defaultDisplay.width * 0.8).toInt()
        if (height != 0f && p != null) {
            p.height = (defaultDisplay.height * height).toInt()
        }
        mDilaog?.window?.setAttributes(p)
        mDilaog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    private fun initIconRecycle() {
        val recyclerView=findViewById<RecyclerView>(R.id.recyclerViewType)
        val linearLayoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView.layoutManager = linearLayoutManager
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentListVo>(R.layout.item_sxpg_activity, mSchoolDatas) {
            override fun convert(helper: BaseViewHolder, item: StudentListVo) {
                helper.setText(R.id.tv_student_name, item.studentName.toString())
               helper.setText(R.id.tv_company_type, item.schoolName.toString())
                helper.setText(R.id.tv_student_job, item.jobName.toString())
                ILFactory.getLoader().loadCircle(
                        item.headImageUrl,
                        helper.getView<ImageView>(R.id.iv_logo),
                        ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP)
                )

            }
        }
        recyclerView.adapter= schoolAdapter
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            var  item= mSchoolDatas.getOrNull(position)
            Router.newIntent(context).to(StudentSXPGActivity::class.java)
                    .putParcelable("bean",item)
                    .putString("studentName",item?.studentName)
                    .launch()
        }
        // Scrolling to the end of the list triggers onLoadMore, which requests the next page.
        schoolAdapter?.setOnLoadMoreListener({this.onLoadMore()}, recyclerView)
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text="实习评估"
        findViewById<TextView>(R.id.text_publish).text=""
        val userBean = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId=userBean?.schoolId
        mClassDatas.clear()
        // The first class in the stored user info becomes the default. With no classes, classId
        // and gradeId stay null and are left out of the request.
        classId=userBean?.teacherSclassVos?.getOrNull(0)?.classId?.toString()
        gradeId=userBean?.teacherSclassVos?.getOrNull(0)?.gradeId
        findViewById<TextView>(R.id.text_publish).text=userBean?.teacherSclassVos?.getOrNull(0)?.className ?: ""
        if (userBean?.teacherSclassVos!=null){
            // The !! follows the null check just above.
            mClassDatas.addAll(userBean?.teacherSclassVos!!)
        }
        categoryId=null
        address=null
        mDataSatus=null
        initIconRecycle()
        startRefresh(true)
    }



    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(schoolId, classId, gradeId,categoryId,address,mDataPage)
    }

    override fun loadSuccess(mCompanyModule: StudentListModule?, page: Int) {
        hideDiaLogView()
        // Page 0 replaces the list and any other page appends to it, e.g. 10 rows plus a page-1
        // reply of 10 rows gives 20.
        if (page == 0) {
            mSchoolDatas.clear()
        }
        var returnValue = mCompanyModule?.returnValue?.listVo
        if (returnValue!=null){
            mSchoolDatas.addAll(returnValue)
        }
        // A null or empty page ends load-more for good. A non-empty page only completes this load,
        // so further scrolling can ask for the next page.
        if (returnValue==null||  returnValue.isEmpty()){
            schoolAdapter?.loadMoreEnd()
        }else{
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    //加载更多
    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(schoolId, classId, gradeId,categoryId,address,mDataPage)
    }

    override fun getLayoutId() = R.layout.activity_sxpg

    override fun getStateLayoutID() = 0

    override fun getPullRefreshLayoutID() = R.id.PullRefreshLayout

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // Taking back the increment makes the next load-more ask for the same page again, e.g. a
        // failure on page 3 sets the counter to 2, and the retry requests 3. Page 0 is never taken
        // below 0.
        if (mDataPage > 0) {
            mDataPage--
        }
        schoolAdapter?.loadMoreFail()
    }

}
