/*
 * Shows a dormitory detail screen as a two-column grid of contact entries, loaded through the
 * injected presenter for the school and class taken from the stored user info. initData fills the
 * class and user fields, builds the adapter in initView, then calls startRefresh, which goes
 * through loadData to the presenter. The presenter answers through loadSuccess or loadError.
 * Choosing a date in the popup updates the shown time and reloads the list. Tapping an item opens
 * NewTypeActivity with class details, and student details for every item except the first, unless
 * mIsMutilCheck is set.
 */
package com.selvono.rxb.home.attendance.dormitory

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_student_dormitory_detail.*
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

class StudentDormitoryDetailActivity : BaseMVPActivity<IViewInterface.ClassContactActivityView, ClassContactActivityPresenter>(),
    IViewInterface.ClassContactActivityView {
    /**
     * While true, item taps do nothing. onResume sets it back to false, so taps open the detail
     * screen again after returning to this screen.
     */
    private var mIsMutilCheck: Boolean = false

    override fun onResume() {
        super.onResume()
        mIsMutilCheck = false;
        // Only redraws the rows already held by the adapter; no new request is made here.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Page index sent with every request. loadSuccess replaces the list when the page is 0 and
     * appends to it for any other page.
     */
    private var mDataPage = 0
    private var monthPopWindow: DatePopWindow? = null
    //开始时间
    private var beginTime: String? = null
    private var mAdapter: DormitoryDetatilAdapter? = null

    private var headTeacherName: String? = null
    private var classId: String? = null                   //当期所选类班id
    private var gradeName: String? = null                 //年级名称
    private var className: String? = null                 //班级名称
    private var gradeId: String? = null                   //年级id
    private var userId: String? = null                    //学校用户id
    private var powerId: Int? = null                      //最高权限
    private var schoolId: String? = null
    @Inject
    lateinit var mPresenter: ClassContactActivityPresenter
    /**
     * Cleared in initData before the user info is read.
     */
    private var mClassVos: ArrayList<ClassMoreMessageReturnValue> =
        ArrayList()
    private var powerType: Int? = null
    var changeListener: AddFragmentChangListener? = null

    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    override fun setListener() {
        tv_time.setOnClickListener {

            // The popup is built only on the first tap, so its height is measured from where
            // tv_time sits on screen at that moment; later taps reuse the same window.
            if (monthPopWindow == null) {
                initMonthPopWindow()
            }
            monthPopWindow?.showAtCenter(
                tv_time,
                rootView
            )
        }
        tv_apply_option.setOnClickListener {
            Router.newIntent(context).to(ApplyDormitoryActivity::class.java).launch()
        }
    }
    private fun initMonthPopWindow() {
        val rect: Rect = Rect()
        tv_time.getGlobalVisibleRect(rect)
        // Space left below the view: for example, a 1920 px screen with tv_time ending at 300 px
        // gives a height of 1620.
        val height = tv_time.resources.displayMetrics.heightPixels - rect.bottom
        monthPopWindow = DatePopWindow(
            context,
            height,
            "2010-01-01 00:00",
            DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        ) { s ->

            try {
                // The picked string is parsed with SIMPLE_DATE_FORMAT and reformatted with
                // SIMPLE_MONTH_DAY_FORMAT. On a ParseException, beginTime, the label and the list
                // all stay as they were.
                beginTime = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(s))
                tv_time.setText(beginTime)
                //刷新数据
                startRefresh(true)

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // The picker offers no minute column.
        monthPopWindow?.showMinute(false)
        monthPopWindow?.setIsLoop(false)//滚动是否循环

    }

    override fun mPresenterCreate(): ClassContactActivityPresenter {
        // Injection has to happen before mPresenter is returned; reading the lateinit field
        // earlier would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.activity_student_dormitory_detail

    override fun getPullRefreshLayoutID(): Int = R.id.fresh_layout

    override fun getStateLayoutID(): Int = R.id.state_layout

    /**
     * isShowLoadingView is not used; every refresh simply requests the current mDataPage.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }

    fun loadData() {
        mPresenter.loadData(schoolId, classId, "1", mDataPage)
    }

    override fun loadSuccess(page: Int, fromJson: ClassContactData?) {
        showContentView(null)
        // A null list leaves the adapter's rows untouched. Page 0 replaces the rows and any other
        // page appends to them.
        if (null != fromJson?.returnValue?.listVo) {
            if (page == 0) {
                mAdapter?.setNewData(fromJson.returnValue.listVo)
            } else {
                mAdapter?.addData(fromJson.returnValue.listVo)
            }
        }
        // A null or empty list ends load-more so no further pages are requested; otherwise
        // load-more is marked complete so another page can be asked for.
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()


    }

    /**
     * Closes the dialog and shows the message, leaving the list content as it was.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun initData(savedInstanceState: Bundle?) {
        text_id.text = "宿舍详情"
        // If no user info is stored, userId, schoolId and the class fields stay null and are
        // passed on as null.
        var userInfo = SharePareUtil.getUserInfo(context.applicationContext)

        mClassVos.clear()
        val teacherSclassVos = userInfo?.teacherSclassVos
        userId = userInfo?.schoolUserId?.toString()
        // Only the first class in teacherSclassVos is used. With an empty list, classId stays null
        // when the presenter is called.
        if (!teacherSclassVos.isNullOrEmpty()){
            gradeId = teacherSclassVos[0].gradeId
            classId = teacherSclassVos[0].classId.toString()
            headTeacherName = teacherSclassVos[0].headTeacherName
            gradeName = teacherSclassVos[0].gradeName
            className = teacherSclassVos[0].className

        }
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType

        schoolId = userInfo?.schoolId
        // initView must run before startRefresh so that mAdapter exists when loadSuccess arrives;
        // otherwise the ?. calls would skip the returned data.
        initView()
        startRefresh(true)

    }

    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {

    }


    private fun initView() {
        // Two items per row.
        recyclerViewType.setLayoutManager(GridLayoutManager(context.applicationContext, 2))

        mAdapter = DormitoryDetatilAdapter(ArrayList())

        recyclerViewType.adapter = mAdapter


        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!mIsMutilCheck) {
                // Every tapped item is cast to ClassContactDataVo, including position 0, whose
                // fields are not used.
                val classContactDataVo = adapter.getItem(position) as ClassContactDataVo
                Router.newIntent(context).to(NewTypeActivity::class.java)
                    .putString("headTeacher", headTeacherName)
                    .putString("classId", classId)
                    .putString("className",className)
                    .putString("gradeId",gradeId)
                    .putString("gradeName",gradeName)
                    .apply {
                        // Other positions add the student id, name and image URL to the class
                        // extras.
                        if (position != 0) {//首项不带学生信息
                            putString("studentId", classContactDataVo.studentId.toString())
                                .putString("studentName", classContactDataVo.userName)
                                .putString("studentImages", classContactDataVo.headImageUrl)
                        }
                    }.launch()
            }


        }

        // Adds 5 dp black dividers using the HORIZONTAL orientation.
        recyclerViewType.addItemDecoration(
            RecycleViewDivider(
                context.applicationContext,
                LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(
                    context.applicationContext,
                    5f
                ), ContextCompat.getColor(context.applicationContext, R.color.black)
            )
        )

        // Shown by the adapter whenever it holds no rows, for example after a first page that
        // comes back empty.
        mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null)
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == MineFragment.UPDATEINFO) {
                }
            }

        }

    }

}
