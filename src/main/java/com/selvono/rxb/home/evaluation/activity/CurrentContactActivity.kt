/*
 * Shows a paged two-column grid of students for one class, lets the user switch class through a
 * single-choice dialog, and opens a student's evaluation record on tap. initData reads the stored
 * login info, selects the first class, builds the grid and calls startRefresh. Pull-to-refresh and
 * load-more adjust dataPage before calling startRefresh, which hands schoolId, classId and the
 * page to the injected presenter. The view callbacks loadSuccess and loadError stop both refresh
 * indicators and keep dataPage in step with the pages actually shown. The selected class fields
 * are shared by the dialog, the grid's head-teacher label and the bean passed on tap.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_input_student.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_input_student.TInputStudentScoreBean
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.presenter.CurrentContactActivityPresenter
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import javax.inject.Inject

class CurrentContactActivity : BaseMVPActivity<IViewInterface.CurrentContactActivityView, CurrentContactActivityPresenter>()
        ,IViewInterface.CurrentContactActivityView{
    /**
     * Filled by the Dagger inject call in mPresenterCreate, so it must run before startRefresh
     * touches this lateinit field.
     */
    @Inject
    lateinit var mPresent:CurrentContactActivityPresenter
    private var classDialog: AlertDialog? = null
    /**
     * Backs the class dialog's adapter; it is filled once in initData.
     */
    private val mClassDatas = ArrayList<ParentSclassVo>()
    /**
     * Backs the grid adapter: page 0 replaces its contents and later pages append to it.
     */
    private val mContectData = mutableListOf<ReturnValue>()
    private var headTeacherName: String? = null
    private var classId: String? = null
    private var gradeId: String? = null
    private var gradeName: String? = null
    private var className: String? = null
    private var schoolId: String? = ""//学校id
    /**
     * Zero-based page index. It is raised before a load-more and lowered again when that page
     * fails or comes back empty, so the next load-more asks for the same page. For example, at
     * page 2 a load-more sets 3, and an empty result puts it back to 2.
     */
    private var dataPage = 0
    /**
     * Index in mClassDatas of the checked dialog row; 0 matches the class initData selects.
     */
    var checkClassPosition: Int = 0
    private var mAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_current_contact
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * A failed load-more rolls dataPage back, but never below 0.
     */
    override fun loadError(errorMsg: String) {
        findViewById<PullRefreshLayout>(R.id.mPtrPull).refreshComplete()
        findViewById<PullRefreshLayout>(R.id.mPtrPull).loadMoreComplete()
        if (dataPage > 0) {
            dataPage--
        }
        ToastUtil.showShort(context,errorMsg)
    }

    /**
     * Page 0 clears the list before adding rows; other pages append. An empty or null result
     * lowers dataPage even on page 0, giving -1, which startRefresh clamps back to 0.
     */
    override fun loadSuccess(page: Int, fromJson: TInputStudentScoreBean?) {
        findViewById<PullRefreshLayout>(R.id.mPtrPull).refreshComplete()
        findViewById<PullRefreshLayout>(R.id.mPtrPull).loadMoreComplete()
        if(page == 0){
            mContectData.clear()
        }
        if(fromJson?.returnValue!=null && fromJson.returnValue.isNotEmpty()){
            mContectData.addAll(fromJson.returnValue)
        }else{
            dataPage--
        }
        mAdapter?.notifyDataSetChanged()

    }

    override fun mPresenterCreate():CurrentContactActivityPresenter {
        // Builds the activity component on top of the application's component; inject sets
        // mPresent before it is returned.
        val mAppComponent = DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build()
        mAppComponent.inject(this)
        return mPresent
    }
    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
        /**
         * 班级选择
         */
        findViewById<TextView>(R.id.textClassNew).setOnClickListener {

            // The dialog is built once on first tap and then reused, so the checked row survives
            // between openings.
            if (classDialog == null) {
                initClassDialog()
            }
            dealDialog(classDialog)
        }
        /**
         * 下拉刷新
         */
        findViewById<PullRefreshLayout>(R.id.mPtrPull).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            /**
             * 上拉加载
             */
            override fun onLoading() {
                super.onLoading()
                // The page is raised before the request; loadSuccess or loadError lowers it again
                // if nothing was added.
                dataPage++
                startRefresh(true)
            }

            /**
             * 开始下拉
             */
            override fun onRefresh() {
                super.onRefresh()
                // Going back to page 0 makes loadSuccess replace the list instead of appending.
                dataPage = 0
                startRefresh(true)
            }
        })

    }

    /**
     * Shows the dialog and then sets its width to 80% of the display, e.g. a 1080 px wide display
     * gives 864 px.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        dialog?.show()
        //调整对话框宽度以适应屏幕
        val d = windowManager.defaultDisplay
        val lp = dialog?.window?.getAttributes()
        lp?.width = (d.width * 0.8).toInt()
        dialog?.window?.setAttributes(lp)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

    }

    /**
     * Builds the class picker: a close button, a confirm button and a single-choice list over
     * mClassDatas.
     */
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val v = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        val tvClose = v.findViewById<View>(R.id.tv_close)
        tvClose.setOnClickListener { classDialog?.dismiss() }
        val tvConfirm = v.findViewById<View>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            // getOrNull covers an empty class list, in which case confirm only closes the dialog.
            val vo = mClassDatas.getOrNull(checkClassPosition)
            if (vo == null) {
                classDialog?.dismiss()
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.textClass).text = vo.gradeName + vo.className
            classId=vo.classId.toString()
            gradeId=vo.gradeId?.toString()
            gradeName=vo.gradeName
            className=vo.className
            headTeacherName=vo.headTeacherName
            // A new class starts again from its first page.
            dataPage = 0
            startRefresh(true)
            classDialog?.dismiss()
        }
        val listView = v.findViewById<View>(R.id.ecyclerViewrRight) as RecyclerView
        listView.layoutManager = LinearLayoutManager(applicationContext)
        val adapter = object : MyBaseRecyclerAdapter<ParentSclassVo>(R.layout.item_recycler_singlechoicetext,mClassDatas) {
            override fun convert(helper: BaseViewHolder?, item: ParentSclassVo?) {
                helper?.setText(R.id.checkBox, item?.className)
                // A row is shown checked only when its position equals checkClassPosition.
                helper?.setChecked(R.id.checkBox, checkClassPosition == helper.adapterPosition)
            }

        }

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (checkClassPosition != position) {
                val oldCheckedItem = checkClassPosition
                checkClassPosition = position
                adapter.notifyItemChanged(oldCheckedItem)
                adapter.notifyItemChanged(checkClassPosition)
            }
        })
        listView.adapter = adapter
        adapter.notifyDataSetChanged()
        // Taps outside the dialog do not dismiss it, so the close and confirm buttons handle
        // closing.
        classDialog = builder.setView(v).create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "学生近况"

        // classId is first taken from schoolClassVo, then overwritten by the first entry of
        // parentSclassVos when that list has any.
        val parentLoginVo = SharePareUtil.getUserInfo(applicationContext)
        classId=parentLoginVo?.schoolClassVo?.classId?.toString()
        schoolId=parentLoginVo?.schoolId
        if (parentLoginVo != null&&parentLoginVo.parentSclassVos!=null) {
            mClassDatas.addAll(parentLoginVo.parentSclassVos!!)
        }
        if (mClassDatas.isNotEmpty()){
            val vo=mClassDatas[0]
            classId=vo.classId.toString()
            gradeId=vo.gradeId?.toString()
            gradeName=vo.gradeName
            className=vo.className
            headTeacherName=vo.headTeacherName
        }
        findViewById<TextView>(R.id.textClass).text = gradeName + className
        initRecycler()
        startRefresh(true)

    }

    private fun initRecycler() {
        // Two students per row.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(context,2)
        mAdapter=object :MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_current_contact,mContectData){
            override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                holder?.setText(R.id.textViewStuName,item?.studentName)
                // Every card shows the currently selected class's head teacher, so the label
                // follows a class change on the next notifyDataSetChanged.
                holder?.setText(R.id.textViewBZR,"班主任:"+headTeacherName)
                val requesstOptions = RequestOptions()
                        .placeholder(R.mipmap.main_mini_m)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                var view=holder?.getView<ImageView>(R.id.imageView)
                if (view != null) {
                    // Loads with the application context, showing the placeholder until the image
                    // arrives and caching on disk.
                    Glide.with(context.applicationContext).load(item?.headImageUrl).apply(requesstOptions).into(view)
                }
            }

        }
        // The tapped student's name and id are combined with the current class fields into a
        // BaseBean and passed under the key "studentBean".
        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var bean=mContectData[position]
            val studentBean=BaseBean()
            studentBean.gradeName = this.gradeName
            studentBean.gradeId = this.gradeId
            studentBean.className = this.className
            studentBean.classId = this.classId
            studentBean.classHeadTeacher = this.headTeacherName
            studentBean.studentName = bean.studentName
            studentBean.studentId = bean.id.toString()
            Router.newIntent(context)
                    .to(EvaluationRecordActivity::class.java)
                    .putParcelable("studentBean",studentBean)
                    .launch()
        })
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter=mAdapter
    }

    /**
     * Clamps a negative page left by an empty first page to 0, then asks the presenter for that
     * page of the current school and class.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if(dataPage < 0 ){
            dataPage = 0
        }
        mPresent.loadData(schoolId,classId,"0",dataPage)
    }
}
