/*
 * Shows a paged list of registration-points records for the user's school, filtered by the role
 * picked in a radio group, and fills per-role score labels from the same response. initData
 * resolves the school id, builds the list over mLogData and asks the presenter for page 0.
 * loadSuccess appends rows and loadError steps the page back. Pull-to-refresh, load-more and role
 * switching all change mDataPage, mLogData or mpowerId before calling startRefresh, so that state
 * is shared between the listeners and the presenter callbacks.
 */
package com.selvono.rxb.mine.integral.activitys

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.integral.data.IntegralRegisterLog.IntegralRegisterLogData
import com.selvono.rxb.mine.integral.data.IntegralRegisterLog.Vo
import com.selvono.rxb.mine.integral.present.IntegralRegisterLogPresenter
import com.selvono.rxb.util.SharePareUtil
import java.util.Locale
import javax.inject.Inject

class IntegralRegisterLogActivity : BaseMVPActivity<IViewInterface.IntegralRegisterLogView, IntegralRegisterLogPresenter>(), IViewInterface.IntegralRegisterLogView {

    //当前页码
    private var mDataPage: Int = 0
    //日志列表
    private var mLogData = ArrayList<Vo>()
    //加载适配器
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    //学校ID
    private var mSchoolId: String? = ""
    //查询的角色类型参数，随选中的角色切换
    private var mpowerId: String = "4"
    //额外参数
    private var powerType: String? = null

    /**
     * Filled by inject() in mPresenterCreate; startRefresh reads it, so it must not run before
     * injection.
     */
    @Inject
    lateinit var mPresenter: IntegralRegisterLogPresenter

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }

        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener(){
            // Load-more asks for the next page, and loadSuccess appends it after the rows already
            // shown.
            override fun onLoading() {
                super.onLoading()
                mDataPage += 1
                startRefresh(true)
            }

            override fun onRefresh() {
                super.onRefresh()
                // The list is emptied and redrawn before the request, so old rows are not shown
                // while page 0 loads into the empty list.
                mDataPage = 0
                mLogData.clear()
                mAdapter?.notifyDataSetChanged()
                startRefresh(true)
            }
        })
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener{ group , chekId ->
            when (chekId){
                R.id.radioStudent -> mpowerId = "2"
                R.id.radioParent -> mpowerId = "4"
                R.id.radioHeadTeacher -> mpowerId = "3"
                R.id.radioTeacher -> mpowerId = "2"
            }
            mDataPage = 0
            mLogData.clear()
            mAdapter?.notifyDataSetChanged()
            startRefresh(true)
        }
    }

    override fun mPresenterCreate(): IntegralRegisterLogPresenter {
        // The presenter is built from the application's appCompcoent; it can only be returned
        // after inject has set mPresenter.
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun loadError(msg: String?) {
        // On failure the dialog is closed and a load-more page is stepped back; rows stay as they were.
        hideDialog()
        // Page 0 is never stepped below zero, so a failed first load simply asks for page 0 again
        // on the next try.
        if (mDataPage > 0) mDataPage -= 1
    }

    @SuppressLint("SetTextI18n")
    override fun loadSuccess(t: IntegralRegisterLogData?) {
        hideDialog()
        // A null response only closes the dialog; rows and labels stay unchanged.
        if (t != null){
            // Rows are added to the shared mLogData list, which the adapter reads directly, so the
            // notify below shows them.
            mLogData.addAll(t.returnValue.listVo)
            // Each yearly entry is matched by roleName and updates the score on its radio button;
            // names not listed are ignored. Only the parent entry also sets the available-points
            // total.
            t.returnValue.oneYearList.forEach {
                when (it.roleName) {
                    "家长" -> {
                        findViewById<TextView>(R.id.textAvailableIntegral).text = it.totalNum
                        findViewById<RadioButton>(R.id.radioParent).text = "家长注册\n${it.score}分"
                    }
                    "老师" -> {
                        findViewById<RadioButton>(R.id.radioTeacher).text = "老师注册\n${it.score}分"
                    }
                    "学生" -> {
                        findViewById<RadioButton>(R.id.radioStudent).text = "学生注册\n${it.score}分"
                    }
                    "班主任" -> {
                        findViewById<RadioButton>(R.id.radioHeadTeacher).text = "班主任注册\n${it.score}分"
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "注册积分记录"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        mSchoolId = userInfo?.schoolId
        // Falls back to the class's school id when the user's own id is empty or "0".
        if (TextUtils.isEmpty(mSchoolId) || ("0" == mSchoolId)) {
            mSchoolId = userInfo?.schoolClassVo?.schoolId
        }

        initRecycler()
        // Runs after initRecycler so the adapter exists when loadSuccess notifies it.
        startRefresh(true)
    }

    //初始化Recyclerview
    private fun initRecycler(){
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_month_integral_log, mLogData){
            override fun convert(helper: BaseViewHolder?, item: Vo?) {
                helper?.setText(R.id.textName, "${item?.userName}(${item?.roleName})")
                        ?.setText(R.id.textProjectName, item?.createDateApi)
                        ?.setText(R.id.textIntegral, String.format(Locale.getDefault(), "%+.1f", item?.score))
            }
        }
        // The adapter shows this empty layout whenever mLogData has no rows.
        mAdapter?.setEmptyView(LayoutInflater.from(applicationContext).inflate(R.layout.empty, null))

        // Adds a 1dp divider between rows, drawn in the cutting_line colour.
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(RecycleViewDivider(context.applicationContext,
                LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))

        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        if (mDataPage < 0) {
            mDataPage = 0
            mAdapter?.notifyDataSetChanged()
        }
        // The page goes to the presenter as a string. mSchoolId may be null, and powerType stays
        // null because this class never assigns it.
        mPresenter.loadDate(mDataPage.toString(), mSchoolId, mpowerId, powerType)
    }

    override fun getLayoutId() = R.layout.activity_integral_register_log

    override fun getStateLayoutID() = 0

    override fun getRecyerViewLayoutID() = R.id.mRecyclerView

    override fun getPullRefreshLayoutID() = 0

    companion object {
        val isInvite = 0
        val isRecommend = 1
    }
}
