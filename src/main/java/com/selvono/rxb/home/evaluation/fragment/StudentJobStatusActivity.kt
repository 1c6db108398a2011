/*
 * Shows one student's employment status: a header with photo, name and class taken from the
 * "studentBean" intent extra, then up to two rows built from the server's firstDetail and
 * secondDetail. initData reads the bean, builds the list and asks the presenter to load, and
 * loadSuccess rebuilds mDatas and redraws the adapter that shares that list. The action button
 * opens a dialog whose result goes to the presenter's postLog. When the save succeeds,
 * loadPostSuccess reloads from the server, so a new status only appears once the server has stored
 * it.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.bean.ZeRenRenLogReturnValue

import javax.inject.Inject

/**
 * 学生就业状态
 */
class StudentJobStatusActivity : BaseMVPActivity<IViewInterface.StudentJobStatusActivityIView, StudentJobStatusActivityPresenter>(), IViewInterface.StudentJobStatusActivityIView {


    override fun getLayoutId(): Int {
        return R.layout.activity_student_job_status
    }

    var mDataPage = 0
    /**
     * Set once in initData. If the extra is missing it stays null, the studentId sent is null, and
     * the presenter leaves studentId out of both requests.
     */
    var prioritiyBean: BaseBean? = null
    var dialog: AlertDialog? = null
    private var mNewStudentStatusDiaog: NewStudentStatusDiaog? = null

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.actionButton).setOnClickListener {
            // The dialog is built on the first click and then reused; its handler reads mDatas
            // each time a result arrives, not when the dialog is created.
            if (mNewStudentStatusDiaog == null) {
                mNewStudentStatusDiaog = NewStudentStatusDiaog(this, object : NewStudentStatusDiaog.ResultHandler {
                    override fun handle(resultString: String?) {
                        // With no rows loaded, the result is sent as firstDetail and secondDetail
                        // is left out. Otherwise row 0's endTime (the stored first status) stays
                        // firstDetail and the result goes as secondDetail.
                        mPresenter.postLog(prioritiyBean?.studentId, mDatas.getOrNull(0)?.endTime
                                ?: resultString, if (mDatas.isEmpty()) null else resultString)
                    }

                })
            }
            mNewStudentStatusDiaog?.show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "就业状态"
        // This must run before initRecycle, because the header fields are filled from this bean
        // only once there.
        prioritiyBean = intent.getParcelableExtra<BaseBean>("studentBean")
        initRecycle()
        startRefresh(true)
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(this.applicationContext)
        findViewById<RecyclerView>(R.id.recyclerViewType).addItemDecoration(RecycleViewDivider(
                applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(applicationContext, 1f), ContextCompat.getColor(applicationContext, R.color.cutting_line)))
        // The adapter wraps the same mDatas list, so loadSuccess can clear and refill that list
        // and then call notifyDataSetChanged. Each row binds startTime to the title view and
        // endTime to the result view.
        mDataAdapter = object : MyBaseRecyclerAdapter<ZeRenRenLogReturnValue>(R.layout.item_student_job_status, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: ZeRenRenLogReturnValue?) {
                holder?.setText(R.id.tv_status_title, item?.startTime)
                holder?.setText(R.id.tv_status_result, item?.endTime)
            }
        }
        val inflater = LayoutInflater.from(this.applicationContext)
        val view = inflater.inflate(R.layout.head_student_job_staus, null)
        // Added as a header, so the status rows are drawn below the student's photo, name and
        // class.
        mDataAdapter!!.addHeaderView(view)
        //初始化view
        ILFactory.getLoader().loadCircle(prioritiyBean?.headImageUrl, view.findViewById<ImageView>(R.id.iv_head_image), ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
        view.findViewById<TextView>(R.id.iv_student_name).text = prioritiyBean?.studentName
        view.findViewById<TextView>(R.id.tv_class_name).text = prioritiyBean?.className
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    /**
     * Rebuilds the rows from scratch. A null or empty detail is skipped: firstDetail "A" with an
     * empty secondDetail gives one row. A null response or a null returnValue leaves the list
     * empty.
     */
    override fun loadSuccess(mResponse: StudentRecordDetail?) {
        hideDialog()
        mDatas.clear()
        mResponse?.returnValue?.let {
            if (!TextUtils.isEmpty(it.firstDetail)) {
                mDatas.add(ZeRenRenLogReturnValue(it.firstDetail ?: "", 0, "毕业后去向", ""))
            }
            if (!TextUtils.isEmpty(it.secondDetail)) {
                mDatas.add(ZeRenRenLogReturnValue(it.secondDetail ?: "", 0, "后续回访", ""))
            }
        }
        mDataAdapter?.loadMoreComplete()
        mDataAdapter?.notifyDataSetChanged()
    }

    /**
     * isShowLoadingView is ignored, so every call sends a new request.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()

    }

    private var mDataAdapter: MyBaseRecyclerAdapter<ZeRenRenLogReturnValue>? = null
    /**
     * A property initializer, so the list exists from construction, before initData and
     * initRecycle use it.
     */
    val mDatas = arrayListOf<ZeRenRenLogReturnValue>()

    /**
     * Called for failures of both the load and the save.
     */
    override fun loadError(errorMsg: String) {
        hideDialog()
        showMessage(errorMsg)
        mDataAdapter?.loadMoreFail()
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }

    fun loadData() {
        mPresenter.loadoneStudentRecordDetail(prioritiyBean?.studentId)
    }

    /**
     * Reloading first makes the list show the value the server saved; then the server's msg text
     * is shown.
     */
    override fun loadPostSuccess(string: String) {
        startRefresh(true)
        showMessage(string)
    }

    @Inject
    lateinit var mPresenter: StudentJobStatusActivityPresenter
    /**
     * inject fills mPresenter through the Dagger component built on the application's component.
     * Reading the lateinit field before this call would throw
     * UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): StudentJobStatusActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

}
