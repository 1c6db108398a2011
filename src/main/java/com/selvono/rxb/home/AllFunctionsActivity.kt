/*
 * Shows a four-column grid of menu entries loaded for the signed-in user's role, and opens the
 * matching screen when one is tapped. initData reads the stored user info and highest power, picks
 * a school id, builds the grid, then asks the presenter to load; the reply comes back through
 * loadSuccess or loadError. setdata flattens the returned map into mDatas, which the adapter and
 * the click handler share, so a tapped position indexes the same entry that is shown. Routing
 * depends on the entry's functionId plus the powerId or powerType captured when the grid was
 * built.
 */
package com.selvono.rxb.home

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity
import com.selvono.rxb.home.appointment.AppointmentLogKotlin
import com.selvono.rxb.home.attendance.activity.AttendanceActivity
import com.selvono.rxb.home.attendance.activity.AutoCheckActivity
import com.selvono.rxb.home.attendance.activity.HandActivity
import com.selvono.rxb.home.attendance.activity.HandCheckActivity
import com.selvono.rxb.home.attendance.activity.SchedeuleActivity
import com.selvono.rxb.home.attendance.activity.TAfakeActivity
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin
import com.selvono.rxb.home.attendance.parent.AfakeActivity
import com.selvono.rxb.home.attendance.parent.ParentAttendanceActivity
import com.selvono.rxb.home.attendance.student.activitys.AfakeStudentActivity
import com.selvono.rxb.home.attendance.student.activitys.StudentAttendanceActivity
import com.selvono.rxb.home.attendance.student.activitys.StudentCheckClassActivity
import com.selvono.rxb.home.attendance.student.activitys.StudentSchedeuleActivity
import com.selvono.rxb.home.attendance.student.outlog.StudentOutLog
import com.selvono.rxb.home.beans.AllMenuModule
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenHomeActivity
import com.selvono.rxb.home.dorm.DormMgrActivity
import com.selvono.rxb.home.evaluation.activity.HonorActivity
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity
import com.selvono.rxb.home.evaluation.activity.PriorityActivity
import com.selvono.rxb.home.evaluation.leftover.LeftoverChildren
import com.selvono.rxb.home.message.MessageActivity
import com.selvono.rxb.home.message.NewHomeSchoolActivity
import com.selvono.rxb.home.message.mailbox.MailBoxActivity
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeHomeMVPKotlin
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentLeftoverChildren
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * Acts both as the MVP activity and as the view interface its presenter reports to, so the
 * presenter's results arrive in loadError and loadSuccess below.
 */
class AllFunctionsActivity : BaseMVPActivity<IViewInterface.AllFunctionsActivityIView, AllFunctionsActivityPresenter>(), IViewInterface.AllFunctionsActivityIView {
    /**
     * A failed load only shows the message; mDatas and the grid keep whatever they held before.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * A null map is passed on unchanged, and setdata then empties the grid.
     */
    override fun loadSuccess(fromJson: LinkedHashMap<*, *>?) {
        setdata(fromJson)
    }

    /**
     * Filled only by the Dagger inject call in mPresenterCreate; being lateinit, reading it before
     * that call throws UninitializedPropertyAccessException, so the loadData call in initData
     * relies on mPresenterCreate having run first.
     */
    @Inject
    lateinit var mPresenter: AllFunctionsActivityPresenter
    /**
     * Null until initRecycle runs; setdata refreshes through a safe call, so data arriving before
     * then would fill mDatas without any view being notified.
     */
    private var mAdapter: AllFunctionsAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_all_functions
    }

    private var emptyView: TextView? = null
    /**
     * Held by reference by the adapter and read by the click handler, so it is only ever changed
     * in place (clear plus addAll), never reassigned, keeping adapter positions and mDatas indexes
     * aligned.
     */
    private val mDatas = ArrayList<AllFunctionsSection>()
    private val tag = AllFunctionsActivity::class.java.simpleName
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        val powerId = maxPower?.powerId
        val powerType = maxPower?.powerType
        var schoolId: String? = ""
        // School id by role: powerId 2 and 4 take userInfo.schoolId, 3 takes the id nested in
        // schoolClassVo, and any other value, null included, leaves the empty string; if userInfo
        // is null the 2, 3 and 4 branches give null instead.
        when (powerId) {
            2 -> schoolId = userInfo?.schoolId
            3 -> schoolId = userInfo?.schoolClassVo?.schoolId
            4 -> schoolId = userInfo?.schoolId
        }
        // Built before loadData so a reply always finds mAdapter to notify; powerId and powerType
        // are passed by value and captured by the click listener, so routing on this screen keeps
        // using the values read here.
        initRecycle(powerId, powerType)
        initListener()
        // The trailing ?: null changes nothing; a missing powerType is sent as null, and so is a
        // missing powerId.
        mPresenter.loadData(powerId?.toString(), powerType?.toString() ?: null, schoolId)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity,
     * which fills mPresenter; that same instance is returned, so both this class and the base
     * class work with one presenter. The cast throws ClassCastException if the application is not
     * an AppApplication.
     */
    override fun mPresenterCreate(): AllFunctionsActivityPresenter {
        val baseCompcoent = DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build()
        baseCompcoent.inject(this)
        return mPresenter
    }

    private fun initRecycle(powerId: Int?, powerType: Int?) {
        // Four columns, so the entry at position 5 sits in the second row, second column.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context.applicationContext, 4)
        mAdapter = AllFunctionsAdapter(mDatas)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position comes from the adapter, which shares mDatas, so it indexes the
                // tapped entry; when t is null the tap is ignored.
                val allMenuModule = mDatas[position].t
                if (allMenuModule != null) {
                    // Each functionId picks a target by role; a role not named in its branch, or
                    // an id with no branch, leads to no navigation and no message. Example:
                    // functionId 2 with powerId 2 opens AttendanceActivity, with powerId 4
                    // StudentAttendanceActivity, with powerId 1 nothing.
                    when (allMenuModule.functionId) {
                        1 -> {
                            if (powerId == 3 || powerId == 4) {
                                Router.newIntent(context).to(ParentEvaluationActivity::class.java).launch()
                            }
                        }
                        2 -> {
                            if (powerId == 2) {
                                Router.newIntent(context).to(AttendanceActivity::class.java).launch()
                            }else if(powerId == 4){
                                Router.newIntent(context).to(StudentAttendanceActivity::class.java).launch()
                            } else if (powerId == 3) {
                                Router.newIntent(context).to(ParentAttendanceActivity::class.java).launch()
                            }
                        }
                        3 ->
                            if (powerId == 2) {
                                Router.newIntent(context).to(NewHomeSchoolActivity::class.java).launch()
                            }
                        // Ids 4 and 15 send the same roles to the same screens, only checked in a
                        // different order; ids 3 and 17 likewise both open NewHomeSchoolActivity
                        // for powerId 2.
                        4 -> if (powerId == 2) {
                                Router.newIntent(context).to(TAfakeActivity::class.java).launch()
                            }else if(powerId == 4){
                                Router.newIntent(context).to(AfakeStudentActivity::class.java).launch()
                            } else if (powerId == 3) {
                                Router.newIntent(context).to(AfakeActivity::class.java).launch()
                            }
                        5 -> {
                            if (powerId == 2) {
                                Router.newIntent(context).to(SchedeuleActivity::class.java).launch()
                            } else if (powerId == 3 || powerId == 4) {
                                Router.newIntent(context).to(StudentSchedeuleActivity::class.java).launch()
                            }
                        }
                        6 ->
                            if (powerId == 2 || powerId == 3) {
                                Router.newIntent(context).to(MailBoxActivity::class.java).launch()
                            }
                        7 ->
                            if (powerId == 2) {
                                Router.newIntent(context).to(HandActivity::class.java).launch()
                            }
                        8 ->
                            if (powerId == 2) {
                                Router.newIntent(context).to(LeftoverChildren::class.java).launch()
                            }
                        9 ->                            //发布红包
                            if (powerId == 2) {
                                Router.newIntent(context).to(RedEnvelopeHomeMVPKotlin::class.java).launch()
                            } else if (powerId == 3) {
                                Router.newIntent(context).to(ParentRedEnvelopeHomeKotlin::class.java).launch()
                            } else if (powerId == 4) {
                                Router.newIntent(context).to(RedEnvelopeHomeMVPKotlin::class.java).launch()
                            }
                        // No role check, so this opens for every user, as do ids 22 to 27, 47, 48,
                        // 53 and 56.
                        10 ->
                            Router.newIntent(context).to(AppointmentLogKotlin::class.java).launch()
                        11 ->                            //出校登记
                            if (powerId == 2) {
                                Router.newIntent(context).to(TeacherOutLogkotlin::class.java).launch()
                            } else if (powerId == 4) {
                                Router.newIntent(context).to(StudentOutLog::class.java).launch()
                            }
                        // Decided by powerType, not powerId: powerType 1 or 2 opens
                        // PresidentLeftoverChildren, anything else including null opens
                        // LeftoverChildren, so id 12 with powerType 3 reaches LeftoverChildren
                        // even for roles that id 8 would not let through.
                        12, 42 ->                            //留守儿童
                            if (powerType == 1 || powerType == 2) {
                                Router.newIntent(context).to(PresidentLeftoverChildren::class.java).launch()
                            } else {
                                Router.newIntent(context).to(LeftoverChildren::class.java).launch()
                            }
                        // Ids 7, 13 and 14 all open HandActivity, and only for powerId 2.
                        13 ->                            //接送审核
                            if (powerId == 2) {
                                Router.newIntent(context).to(HandActivity::class.java).launch()
                            }
                        14 ->                            //接送审核
                            if (powerId == 2) {
                                Router.newIntent(context).to(HandActivity::class.java).launch()
                            }
                        15 ->                            //缺勤记录
                            if (powerId == 2) {
                                Router.newIntent(context).to(TAfakeActivity::class.java).launch()
                            } else if (powerId == 3) {
                                Router.newIntent(context).to(AfakeActivity::class.java).launch()
                            } else if (powerId == 4) {
                                Router.newIntent(context).to(AfakeStudentActivity::class.java).launch()
                            }
                        16 ->                            //班级荣誉
                            if (powerId == 2) {
                                Router.newIntent(context).to(HonorActivity::class.java).launch()
                            }
                        17 ->                            //家校互通
                            if (powerId == 2) {
                                Router.newIntent(context).to(NewHomeSchoolActivity::class.java).launch()
                            }
                        // Ids 22 to 27, 47 and 48 open LideShurenHomeActivity with a "tab" string
                        // extra: 22 to 26 send "0" to "4", 48 sends "5", 27 sends "6" and 47 sends
                        // "7"; id 33 opens the same screen with no tab extra and only for powerId
                        // 2.
                        22 -> {
                            Router.newIntent(context).putString("tab", "0").to(LideShurenHomeActivity::class.java).launch()
                        }
                        23 -> {
                            Router.newIntent(context).putString("tab", "1").to(LideShurenHomeActivity::class.java).launch()
                        }
                        24 -> {
                            Router.newIntent(context).putString("tab", "2").to(LideShurenHomeActivity::class.java).launch()
                        }
                        25 -> {
                            Router.newIntent(context).putString("tab", "3").to(LideShurenHomeActivity::class.java).launch()
                        }
                        26 -> {
                            Router.newIntent(context).putString("tab", "4").to(LideShurenHomeActivity::class.java).launch()
                        }
                        27 -> {
                            Router.newIntent(context).putString("tab", "6").to(LideShurenHomeActivity::class.java).launch()
                        }
                        33 ->
                            if (powerId == 2) {
                                Router.newIntent(context).to(LideShurenHomeActivity::class.java).launch()
                            }
                        35 -> //公告
                            if (powerId == 2) {
                                Router.newIntent(context).to(MessageActivity::class.java).launch()
                            }
                        36 -> //点名
                            if (powerId == 2) {
                                Router.newIntent(context).to(AutoCheckActivity::class.java).launch()
                            } else if (powerId == 4) {
                                Router.newIntent(context).to(StudentCheckClassActivity::class.java).launch()
                            }
                        // Same routing as id 36.
                        37 ->
                            if (powerId == 2) {
                                Router.newIntent(context).to(AutoCheckActivity::class.java).launch()
                            } else if (powerId == 4) {
                                Router.newIntent(context).to(StudentCheckClassActivity::class.java).launch()
                            }
                        38 -> //无卡点名
                            if (powerId == 2) {
                                Router.newIntent(context).to(HandCheckActivity::class.java).launch()
                            }
                        40 -> //学校处罚
                            if (powerId == 2) {
                                Router.newIntent(context).to(OnlyPresedenPunishActivity::class.java).launch()
                            }
                        41 ->
                            if (powerId == 2) {
                                // The extra here is the int key "tag" set to 0, not the "tab"
                                // string extra used for LideShurenHomeActivity.
                                Router.newIntent(context).putInt("tag", 0).to(PriorityActivity::class.java).launch()
                            }
                        47 -> Router.newIntent(context).putString("tab", "7").to(LideShurenHomeActivity::class.java).launch()
                        48 ->
                            Router.newIntent(context).putString("tab", "5").to(LideShurenHomeActivity::class.java).launch()
                        51 -> { //学情分析
                            if (powerId == 2) {
                                Router.newIntent(context).to(TXueQingFenXiHomeActivity::class.java).launch()
                            } else if (powerId == 3 || powerId == 4) {
                                Router.newIntent(context).to(SXueQingFenXiHomeActivity::class.java).launch()
                            }
                        }
                        // The activity is named explicitly because inside the anonymous listener a
                        // bare this would be the listener; the key "schoolcurture" and
                        // iconPosition are handed to AppUtil as they are.
                        53 -> AppUtil.jumpToContainerActivity(this@AllFunctionsActivity, "schoolcurture", iconPosition)
                        56 -> Router.newIntent(context).to(DormMgrActivity::class.java).launch()
                        else -> {

                        }
                    }
                }
            }
        })
        // Attached after the click listener is set, so taps are handled from the first frame the
        // grid shows.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    /**
     * Left empty; the title bar is wired in initListener, which initData calls.
     */
    override fun setListener() {}


    private fun initListener() {
        // Sets the title text; the left image finishes this activity.
        findViewById<SuperTextView>(R.id.stv_title).setCenterString("更多功能")
        findViewById<SuperTextView>(R.id.stv_title).setLeftImageViewClickListener { finish() }
    }

    /*
    * 传递数据
    * */
    fun setdata(mapData: LinkedHashMap<*, *>?) {
        // The new list is built completely before mDatas is touched, so an exception while parsing
        // leaves the shown grid unchanged.
        val myList = ArrayList<AllFunctionsSection>()
        val gson = Gson()
        if (mapData != null) {
            val set = mapData.keys
            // LinkedHashMap iterates in insertion order, so sections appear in the order the keys
            // were added and, within a key, in list order.
            for (o in set) {
                // A null value is skipped, but a value of any other type, such as a list that is
                // not an ArrayList, makes this cast throw ClassCastException and abandons the
                // whole update.
                val list = mapData[o] as ArrayList<*>?
                if (list != null) {
                    for (`object` in list) {
                        // Each element is serialized back to JSON and parsed as AllMenuModule,
                        // turning whatever generic form the presenter delivered into a typed
                        // object; fields absent from the element are left unset by Gson.
                        val allMenuModule = gson.fromJson(gson.toJson(`object`), AllMenuModule::class.java)
                        myList.add(AllFunctionsSection(allMenuModule))
                    }
                }
            }
        }
        // Example: keys "a" holding [m1, m2] and "b" holding [m3] give mDatas m1, m2, m3 at
        // positions 0 to 2, so tapping position 2 routes by m3's functionId; a null map leaves
        // mDatas empty.
        mDatas.clear()
        mDatas.addAll(myList)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Both layout-id hooks return 0, so this class supplies no pull-refresh or state layout id.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
