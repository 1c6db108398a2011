/*
 * Shows seven fixed rule lines as rows of a RecyclerView, and asks the injected presenter to load
 * punishment-log data for the student id taken from the intent. The presenter is created through
 * Dagger in mPresenterCreate, and initData reads studentId before startRefresh sends it to
 * loadData. The presenter reports back through loadPunishLogSuccess or loadError. Those callbacks
 * only close the dialog, set the adapter's load-more state and redraw the rows that are already
 * there.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.StudentPunishLogActivityPresenter
import com.selvono.rxb.home.my_class.StudentPunishLogBean
import com.selvono.rxb.home.my_class.StudentPunishLogP
import com.selvono.rxb.login.ParentSclassVo
import javax.inject.Inject

class StudentYuJingLogActivity : BaseMVPActivity<IViewInterface.StudentPunishLogActivityView, StudentPunishLogActivityPresenter>(), IViewInterface.StudentPunishLogActivityView {
    /**
     * Set by the Dagger inject call in mPresenterCreate; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresent: StudentPunishLogActivityPresenter
    private var mAdapter: MyBaseRecyclerAdapter<String>? = null
    /**
     * Page index passed to each load. It starts at 0 and nothing in this class changes it, so
     * every refresh asks for page 0.
     */
    private var mPageNum: Int = 0
    private var studentId: String? = null
    /**
     * The adapter is given this same list, so the rows come only from the strings added in
     * initView.
     */
    private val mData = mutableListOf<String>()
    private var sclassVosBean: ParentSclassVo? = null

    /**
     * On failure, closes the dialog and marks load-more as failed so the adapter's footer shows
     * that state.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        mAdapter?.loadMoreFail()
    }

    override fun loadPunishLogSuccess(listJson: StudentPunishLogBean?, pageNum: Int) {
        hideDiaLogView()
        val listVo = listJson?.returnValue?.listVo
        // A null bean, a null returnValue or an empty list all count as the end of the data. For
        // example, zero items from the server calls loadMoreEnd.
        if (listVo.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_t_grade_perfect

    override fun initData(savedInstanceState: Bundle?) {
        // This is null when the extra is missing, and loadData then receives null.
        studentId = intent.getStringExtra("studentId")
        findViewById<TextView>(R.id.text_id).text = "学生预警"
        // Builds the adapter and its rows before the first load request is sent.
        initView()
        startRefresh(true)

    }


    private fun initView() {
        mData.add("1.当天德育分扣5分以上，系统下发预警通知推送到家长/学生端，提醒学生要遵守纪律。")
        mData.add("2.德育分低于80分时，系统下发预警通知推送到家长/学生端，提醒家长注意监管和教导学生。")
        mData.add("3.德育分低于70分时，系统下发预警通知推送到家长/学生端，提醒家长注意监管和教导学生。")
        mData.add("4.德育分低于60分时，系统下发预警通知推送到家长/学生端，并通知家长到校面谈。")
        mData.add("5.德育分低于50分时，系统下发预警通知推送到家长/学生端，并通知家长面谈并领回去教导一周。")
        mData.add("6.德育分低于40分时，系统下发预警通知推送到家长/学生端，并通知家长陪读一天。")
        mData.add("7.德育分低于20分时，系统下发预警通知推送到家长/学生端，并通知家长领学生回去反思。")
        // Uses the application context for the layout manager.
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<String>(R.layout.item_student_yujing_log, mData) {
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.apply {
                    setText(R.id.text_dormitory, item)
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        // Inflates the empty view with a null parent.
        mAdapter?.setEmptyView(LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null))
    }

    /**
     * Wraps each pictureUrl in a LocalMedia, in list order. A null list gives an empty result.
     */
    private fun getLocalMedia(picList: List<StudentPunishLogP>?): List<LocalMedia> {
        val list = mutableListOf<LocalMedia>()
        picList?.forEach { list.add(LocalMedia(it.pictureUrl)) }
        return list
    }

    override fun mPresenterCreate(): StudentPunishLogActivityPresenter {
        // Takes the app-wide component from the application object. If context.application is not
        // an AppApplication, the cast throws ClassCastException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun getPullRefreshLayoutID(): Int
        = R.id.pullRefreshLayout
    override fun getStateLayoutID(): Int
        = 0

    /**
     * isShowLoadingView is not used. Each call requests page mPageNum with the studentId read from
     * the intent.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresent.loadData(studentId, mPageNum)
    }

    override fun setListener() {
        // Tapping the title view closes the activity.
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            context.finish()
        }
    }
}
