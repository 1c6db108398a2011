/*
 * Shows a two-column grid of dormitory entries for the signed-in teacher's first class, and opens
 * a detail screen when an entry is tapped. initData reads the user profile from SharePareUtil and
 * copies the first class's ids and names into fields. It then builds the grid and calls
 * startRefresh. That calls loadData, which asks the injected presenter for a page. The presenter
 * answers through loadSuccess, which fills or extends the adapter, or through loadError. The
 * filter label toggles isFilter and the multi-select button, and mIsMutilCheck decides whether a
 * tap navigates.
 */
package com.selvono.rxb.home.attendance.dormitory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.message.class_.class_contact.ClassContactData
import com.selvono.rxb.home.message.class_.class_contact.ClassContactDataVo
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter
import com.selvono.rxb.home.my_class.ClassMoreMessageReturnValue
import com.selvono.rxb.home.my_class.NewTypeActivity
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class DormitoryDetailActivity : BaseMVPActivity<IViewInterface.ClassContactActivityView, ClassContactActivityPresenter>(), IViewInterface.ClassContactActivityView {

    @Inject
    lateinit var mPresenter: ClassContactActivityPresenter

    /**
     * Taken from SharePareUtil.getMaxPower in initData; null when no power record is stored.
     */
    private var powerId: Int? = null
    private var powerType: Int? = null
    /**
     * Page index sent to the presenter and echoed back to loadSuccess, where 0 means replace the
     * list rather than append.
     */
    private var mDataPage: Int = 0
    private var mAdapter: DormitoryDetatilAdapter? = null
    private var isFilter = false

    //批量操作
    private var mIsMutilCheck = false
    /**
     * schoolId comes from the user profile; the other six are copied from the first entry of
     * teacherSclassVos and stay null when that list is missing or empty.
     */
    private var schoolId: String? = null
    private var userId: String? = null
    private var gradeId: String? = null
    private var classId: String? = null
    private var headTeacherName: String? = null
    private var gradeName: String? = null
    private var className: String? = null

    private var mClassVos = ArrayList<ClassMoreMessageReturnValue>()

    /**
     * Clearing the multi-select flag on every resume means that after returning from
     * NewTypeActivity, taps open details again.
     */
    override fun onResume() {
        super.onResume()
        mIsMutilCheck = false
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Computed once when the activity object is constructed, not on each resume.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {

    }


    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }



    override fun setListener() {
        // Each tap checks the current label: if it reads 只看留宿, the label becomes 查看宿舍全部, isFilter
        // becomes false and multi-select is hidden; any other label is switched back to 只看留宿 with
        // isFilter true and multi-select shown.
        findViewById<CheckedTextView>(R.id.tv_filter_option).setOnClickListener {
            val tv_filter_option = findViewById<CheckedTextView>(R.id.tv_filter_option)
            val tv_multi_select = findViewById<TextView>(R.id.tv_multi_select)
            if ("只看留宿" == tv_filter_option.text) {
                tv_filter_option.text = "查看宿舍全部"
                isFilter = false
                tv_multi_select.visibility = View.GONE
            } else {
                tv_filter_option.text = "只看留宿"
                isFilter = true
                tv_multi_select.visibility = View.VISIBLE
            }
        }

    }

    fun loadData() {
        // Needs schoolId and classId, so it must run after initData has set them; the literal "1"
        // is passed as given.
        mPresenter.loadData(schoolId, classId, "1", mDataPage)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }

    /**
     * Injection has to run before mPresenter is returned, because reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): ClassContactActivityPresenter {

        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dormitory_detail
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_refresh_layout
    }

    /**
     * Order matters here: the ids must be set before startRefresh, because loadData reads schoolId
     * and classId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "宿舍详情"
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mClassVos.clear()
        val teacherSclassVos = if (userInfo != null) userInfo!!.teacherSclassVos else null
        val schoolUserId = userInfo?.schoolUserId
        userId = schoolUserId?.toString()
        // Only the first class is used; with an empty or null list, the class fields stay null and
        // the request goes out without a class id.
        if (teacherSclassVos != null && !teacherSclassVos.isEmpty()) {
            val teacherSclassVo = teacherSclassVos[0]
            gradeId = teacherSclassVo.gradeId
            val classId1 = teacherSclassVo.classId
            classId = classId1.toString()
            headTeacherName = teacherSclassVo.headTeacherName
            gradeName = teacherSclassVo.gradeName
            className = teacherSclassVo.className
        }
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        schoolId = userInfo?.schoolId
        initView()
        startRefresh(true)
    }


    private fun initView() {
        // The layout also holds DormitoryDetailFragment's list, which this screen never fills.
        findViewById<View>(R.id.ptrClassicFrameLayout).visibility = View.GONE
        val recyclerViewType = findViewById<RecyclerView>(R.id.recyclerViewType)
        // Two columns per row; the divider added below spaces the cells.
        recyclerViewType.layoutManager = GridLayoutManager(context.applicationContext, 2)
        mAdapter = DormitoryDetatilAdapter(ArrayList())
        recyclerViewType.adapter = mAdapter
        // A tap opens NewTypeActivity carrying the class fields as string extras.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if(!mIsMutilCheck) {
                val item = adapter.getItem(position) as ClassContactDataVo
                val router = Router.newIntent(context)
                        .to(NewTypeActivity::class.java)
                        .putString("headTeacher", headTeacherName)
                        .putString("classId", classId)
                        .putString("className", className)
                        .putString("gradeId", gradeId)
                        .putString("gradeName", gradeName)

                // Position 0 sends only the class extras; any other position also sends that
                // item's student id, name and image, for example tapping the third cell (position
                // 2) passes that entry's studentId as a string.
                if(position != 0){
                    router.putString("studentId",item.studentId.toString())
                            .putString("studentName", item.userName)
                            .putString("studentImages",item.headImageUrl)
                }

                router.launch()
            }
        }
        // Divider of 5 dp, converted to pixels for this screen, drawn in black.
        recyclerViewType.addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 5F), ContextCompat.getColor(context.applicationContext, R.color.black)))
        // Shown by the adapter whenever its list is empty.
        mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
    }

    var changeListener: AddFragmentChangListener? = null



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less result returns before any request code is matched.
        if (data == null) return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                MineFragment.UPDATEINFO -> {
                }
            }
        }
    }


    /**
     * Content is shown first so the state layout leaves any loading view even when the response is
     * null.
     */
    override fun loadSuccess(page: Int, fromJson: ClassContactData?) {

        showContentView(null)

        if (fromJson != null) {
            val returnValue = fromJson!!.returnValue
            if (returnValue != null) {
                val listBean = returnValue!!.listVo
                if (listBean != null) {
                    // Page 0 swaps in the new list; any later page is appended to what is already
                    // shown.
                    if (page == 0) {
                        mAdapter?.setNewData(listBean)
                    } else {
                        mAdapter?.addData(listBean)
                    }
                }
            }
        }

        val returnValue1 = fromJson?.returnValue
        val rspDatas =  returnValue1?.listVo

        // A null or empty page ends load-more so the adapter stops asking for further pages; a
        // non-empty page only marks the current load as complete.
        if (rspDatas == null || rspDatas.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }


        mAdapter?.notifyDataSetChanged()

    }

}
