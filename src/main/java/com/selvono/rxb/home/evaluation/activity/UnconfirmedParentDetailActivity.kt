/*
 * Shows a paged list of one parent's unfollowed offense records and lets the user confirm, delete,
 * or open advice and comment screens for each row. initData reads the stored user and the launch
 * intent to fill the query fields for the current identity. It then builds the adapter and header,
 * and asks the presenter for the reduce flag and for page 0. The presenter answers through the
 * view callbacks, which change mData in place and notify the adapter. mPageNum and isLoadingMore
 * track load-more paging and roll it back on error.
 */
package com.selvono.rxb.home.evaluation.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.teacher.adapter.RankingAdapter
import com.selvono.rxb.home.XueQingFenXi.view.CoverView
import com.selvono.rxb.home.evaluation.adapter.ParentEvaluationItemAdapter
import com.selvono.rxb.home.evaluation.bean.NewOffenseBean
import com.selvono.rxb.home.evaluation.bean.NewOffenseParentBean
import com.selvono.rxb.home.evaluation.bean.StudentScoreDaliybightBean
import com.selvono.rxb.home.evaluation.fragment.DeleteNoticeDialog
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/**
 * 未关注-家长   详情列表
 */
class UnconfirmedParentDetailActivity : BaseMVPActivity<IViewInterface.UnconfirmedParentDetailActivityView, UnconfirmedParentDetailActivityPresenter>(), IViewInterface.UnconfirmedParentDetailActivityView {


    /**
     * Taken from the stored user info; it is handed to the adapter and sent as the deleting
     * account's id.
     */
    var mobileId :String  ? = null
    private var studentIds: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    private var schoolId: String? = null
    private var identityBean: UserInfoReturnValue? = null
    private var powerId: Int? = 0
    private var userId: String? = null        //家长ID
    private var deleteNoticeDialog: DeleteNoticeDialog?=null
    /**
     * Set to "1" by the school tab and "0" by the class tab, and sent with every detail request.
     */
    private var isReduce :String = "0"
    /**
     * Server flag set by loadfindIsReduceSuccess. It stays 1 until that answer arrives, so tab
     * clicks push values into the adapter in the meantime.
     */
    private var findIsReduce = 1
    private var mAdapter: ParentEvaluationItemAdapter?=null
    /**
     * The list handed to the adapter; every callback edits it in place and then calls a notify
     * method.
     */
    private val mData = ArrayList<MultiItemEntity>()
    /**
     * Zero-based page index; startRefresh resets it to 0, and loadMore increments it before
     * requesting.
     */
    private var mPageNum = 0
    /**
     * True only while a load-more request is pending, so that loadError knows whether to roll the
     * page back.
     */
    private var isLoadingMore = false
    @Inject
    lateinit var mPresent: UnconfirmedParentDetailActivityPresenter
    override fun mPresenterCreate(): UnconfirmedParentDetailActivityPresenter {

        // Injection must run before the return, because mPresent is lateinit and would throw if
        // read uninitialized.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)

        return this.mPresent
    }

    override fun getPullRefreshLayoutID(): Int {

        return R.id.refreshLayout

    }

    override fun getStateLayoutID(): Int {
        // Returns 0, so no state layout id is supplied.
        return 0
    }


    override fun loadDetailSucess(listJson: NewOffenseParentBean?, pageNum: Int) {

        hideDiaLogView()
        isLoadingMore = false
        val listNewOffenses: List<NewOffenseBean>?

        if (pageNum == 0) {
            // Page 0 means a refresh: old rows are dropped and the count label is rewritten from
            // totalPages.
            mData.clear()
            findViewById<TextView>(R.id.textTypeNewCount)?.text = "未关注"+listJson?.returnValue?.totalPages + "条"

        }

        listNewOffenses = listJson?.returnValue?.listVo
        // An empty or missing page ends load-more; for example, if page 3 returns no rows,
        // loadMoreEnd is called and no further page is requested.
        if (listNewOffenses.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            listNewOffenses?.let { mData.addAll(it) }
            mAdapter?.loadMoreComplete()

        }
        if (mData.isEmpty()){
            // When nothing is left, one placeholder row of the empty type (isGroup 2) is
            // inserted so the list is never empty.
            mData.add(NewOffenseBean(isGroup = 2))
        }
        mAdapter?.notifyDataSetChanged()

    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // Example: if page 2 fails, mPageNum goes back to 1, so the next load-more asks for page 2
        // again. A failed refresh leaves paging untouched.
        if (isLoadingMore) {
            isLoadingMore = false
            mPageNum -= 1
            mAdapter?.loadMoreFail()
        }
    }
    override fun dealDaliyBightDatas(bean: StudentScoreDaliybightBean?,examTypeId:String?) {
        // Only dismisses the loading dialog; the bean and examTypeId are not used.
        hideDiaLogView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "未关注详情"

        identityBean = SharePareUtil.getUserInfo(context)
        // Defaults to -1 when the extra is missing, which falls into the else branch.
        powerId = intent.getIntExtra("powerId", -1)

        var prioritiyBean: UnconfirmedParentVo? = null
        var schoolClassVo = identityBean?.schoolClassVo
        mobileId = identityBean?.mobileId?.toString()
        // The identity decides where the query parameters come from: a parent's come from the
        // stored profile, a teacher's from the intent extras.
        when (powerId) {
            3//家长身份
            -> {

                // The parent path sets no time range and no header bean; userId is set only here
                // and is sent when confirming a row.
                schoolClassVo?.run {
                    studentIds = schoolClassVo?.studentId.toString()
                    this@UnconfirmedParentDetailActivity.schoolId = schoolClassVo?.schoolId
                    userId =identityBean?.parentId
                }

            }

            2//老师
            -> {
                schoolId = identityBean?.schoolId
                beginTime = intent.getStringExtra("beginTime")
                endTime = intent.getStringExtra("endTime")
                studentIds = intent.getStringExtra("studentIds")
                // This bean fills the header and is passed along by the textAppraise click.
                prioritiyBean = intent.getParcelableExtra<UnconfirmedParentVo>("parentBean")
            }
            else -> {
                finish()
            }



        }

        // initView runs before the requests so the adapter exists when the callbacks arrive.
        initView(prioritiyBean)
        mPresent.loadfindIsReduce(schoolId)
        startRefresh(true)
    }

    private fun initView(prioritiyBean: UnconfirmedParentVo?) {
        //RecyclerView 设置
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
                LinearLayoutManager(context.applicationContext)

        mAdapter = ParentEvaluationItemAdapter(mData, context,powerId,mobileId,false)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // position is used directly as an index into mData.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            view.isEnabled = false

            when (view.id) {

                R.id.tv_is_notice -> {//确认
                    val item = mData[position]
                    if (item is NewOffenseBean){
                        showLoodingDialog(null)
                        // position travels through the presenter and back to noticeOffenseSuccess,
                        // so that row can be removed.
                        mPresent.noticeItem(userId,item?.studentOffenseId.toString(),identityBean?.userName,position)
                    }

                }
                R.id.imageDelete -> {//删除

                    // The dialog is built once. Its listener uses the position argument the dialog
                    // supplies, which is refreshed before each show.
                    if (deleteNoticeDialog == null) {
                        deleteNoticeDialog = DeleteNoticeDialog(context)
                        deleteNoticeDialog?.setContent("确定要删除吗？")
                        deleteNoticeDialog?.setConfirmListener(object : DeleteNoticeDialog.OnConfirmListener {
                            override fun confirm(position: Int) {
                                val item = mData[position]
                                if (item is NewOffenseBean){
                                    showLoodingDialog(null)
                                    mPresent.deletOffense(mobileId,item.studentOffenseId.toString(),item.createMobileId,position)
                                }
                            }
                        })
                    }
                    deleteNoticeDialog?.position = position
                    deleteNoticeDialog?.show()

                }

                R.id.textAdviser -> {//建议

                    val item = mData[position]
                    if (item is NewOffenseBean) {
                        // Passes the row's subTypeName and gradeId on to AdviserActivity.
                        Router.newIntent(context)
                                .to(AdviserActivity::class.java)
                                .putString("name", item.subTypeName)
                                .putString("gradeId", item.gradeId.toString())
                                .launch()
                    }

                }
                R.id.textAppraise -> {//班主任点评

                        val intent = Intent()
                        intent.setClass(context, AddStuSituationActivity::class.java)
                        intent.putExtra("flag", 3)
                        // Every row sends the same prioritiyBean, which is null when the screen is
                        // opened as a parent.
                        intent.putExtra("studentBean", prioritiyBean)
                        startActivity(intent)

                }

            }
            view.isEnabled = true

        }

        // Calls loadMore when the list end is reached.
        mAdapter?.setOnLoadMoreListener({ loadMore() }, findViewById<RecyclerView>(R.id.mRecyclerView))

        //顶部View
        val inflater = LayoutInflater.from(context.applicationContext)
        // Inflated without a parent view; it is added as a header only when a parent bean is
        // present.
        val mHeadView = inflater.inflate(R.layout.item_unconfirmed_parent,null)

        prioritiyBean?.let {
            mHeadView?.findViewById<TextView>(R.id.textTypeName)?.text = it.parentName
            findViewById<TextView>(R.id.textTypeNewCount)?.text = "未关注" +it.sums + "条"
            mHeadView?.findViewById<TextView>(R.id.textChild)?.text = "${it.studentName}的家长"
            mHeadView?.findViewById<CoverView>(R.id.imageRanking)?.setAdapter(RankingAdapter("#000000"))
            // headImageUrl is comma-separated; for example, "a.png,b.png" gives CoverView two
            // entries.
            mHeadView?.findViewById<CoverView>(R.id.imageRanking)?.setData(it.headImageUrl?.split(","))

            mAdapter?.addHeaderView(mHeadView)
        }

        findViewById<CheckedTextView>(R.id.textSchoolType)?.setOnClickListener(View.OnClickListener {
            findViewById<CheckedTextView>(R.id.textSchoolType).isChecked = true
            findViewById<CheckedTextView>(R.id.textClassType).isChecked = false
            // The school tab requests "1"; the adapter is set to 0 only while findIsReduce is 1.
            isReduce = "1"
            if (findIsReduce==1){
                updateYValueFormatter(0)
            }
            startRefresh(true)
        })

        findViewById<CheckedTextView>(R.id.textClassType)?.setOnClickListener(View.OnClickListener {
            findViewById<CheckedTextView>(R.id.textSchoolType).isChecked = false
            findViewById<CheckedTextView>(R.id.textClassType).isChecked = true
            // The class tab requests "0"; the adapter is set to 1 only while findIsReduce is 1.
            isReduce = "0"
            if (findIsReduce==1){
                updateYValueFormatter(1)
            }
            startRefresh(true)
        })
    }


    //删除 或关注后 刷新列表
    override fun noticeOffenseSuccess(message: String?, position: Int) {
        // The bounds check skips positions that no longer exist, for example after the list was
        // refreshed while the request was pending.
        if (position >= 0 && position < mData.size) {
            mData.removeAt(position)

            // Removing the last row leaves the list empty, so the placeholder is added back and
            // the whole list is redrawn.
            if (mData.isEmpty()){
                mData.add(NewOffenseBean(isGroup = 2))
                mAdapter?.notifyDataSetChanged()
            } else {
                mAdapter?.notifyItemRemoved(position)
            }
        }

        hideDiaLogView()
    }

    override fun deletOffenseSuccess(message: String?, position: Int) {

        if (position >= 0 && position < mData.size) {
            mData.removeAt(position)


            if (mData.isEmpty()){
                mData.add(NewOffenseBean(isGroup = 2))
                mAdapter?.notifyDataSetChanged()
            } else {
                // The adapter position is one more than the mData index, to match the header row
                // that initView adds when a parent bean is present.
                mAdapter?.notifyItemRemoved(position+1)
            }
        }

        hideDiaLogView()
    }


    /**
     * Only the value 0 is pushed to the adapter here; while the flag is 1, the tab clicks decide
     * the adapter value.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce

        if (findIsReduce==0){
            updateYValueFormatter(findIsReduce)
        }

    }

    private fun updateYValueFormatter(findIsReduce: Int) {
        mAdapter?.setIsReduce(findIsReduce)
    }


    private fun loadMore() {

        mPageNum +=  1
        isLoadingMore = true
        // Uses the same filters as startRefresh; only the page number differs.
        mPresent.loadDetailData(studentIds,mPageNum,beginTime,endTime,isReduce,schoolId)

    }



    override fun startRefresh(isShowLoadingView: Boolean) {
        // Restarts paging and clears the load-more flag, so an error on this request does not roll
        // the page back.
        mPageNum = 0
        isLoadingMore = false
        mPresent.loadDetailData(studentIds,mPageNum,beginTime,endTime,isReduce,schoolId)
    }


    override fun setListener() {
        // The title text works as a back button.
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            context.finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unconfirmed_parents
    }


}
