/*
 * Shows a paged list of per-student reward and penalty summaries for the signed-in user's school,
 * filtered by date range, score range, type, class, student name and sort order. Filters start
 * from intent extras and later change through the end drawer, the class dialog or popup, the
 * search view and results from TypeSearchActivity or SchoolBranchView. Every filter change goes
 * through onRefresh, which resets to page 0 and calls PunishActivityPresenter.loadData with the
 * full filter set. The presenter answers through the IPunishActivityIView callbacks:
 * loadDataSuccess feeds setDatas, which replaces or appends rows and sets the summary banner. A
 * separate loadfindIsReduce answer decides whether the teacher score column is shown.
 */
package com.selvono.rxb.presidenthome.evaluation.activity

import android.app.Activity
import android.graphics.Rect
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.event.BusProvider
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.widget.RecycleViewDividerForList
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivity
import com.selvono.rxb.home.evaluation.activity.TypeSearchActivity
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentActivity
import com.selvono.rxb.home.evaluation.bean.OffenseBean
import com.selvono.rxb.home.evaluation.bean.OffenseBeanTemp
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.OffenseInfo
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.view.ClassPopWindow
import com.selvono.rxb.util.CustomDateView
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MutilRadioGroup
import com.selvono.rxb.view.MyDialog
import com.selvono.rxb.view.customfloatingactionbutton.FloatingActionButton

import java.util.Date

import javax.inject.Inject

/**
 * The activity is both the presenter's view and the receiver of its callbacks; mPresente is
 * lateinit and is only filled by the Dagger injection in mPresenterCreate, so no presenter call
 * can run before that injection has happened.
 */
class OnlyPresedenPunishActivity : BaseMVPActivity<IViewInterface.IPunishActivityIView, PunishActivityPresenter>(), IViewInterface.IPunishActivityIView {

    /**
     * bigId and smallId form the type filter; they come from intent extras or from the
     * TypeSearchActivity result (bonusMalusId and offenseId) and are sent unchanged with every
     * loadData call.
     */
    var bigId: String? = null
    var smallId: String? = null
    /**
     * Both dates are read from extras, defaulted together in initData when either is missing, and
     * re-read from the two CustomDateView widgets when the drawer is applied.
     */
    private var endDateStr: String? = null
    private var startDateStr: String? = null
    /**
     * Holds either a comma-joined id list from the class dialog (for example "5,9") or a single id
     * from the teacher popup or the branch result; it stays null until the intent or a picker sets
     * it.
     */
    private var classIds: String? = null
    var branchId: String? = null
    private var studentName: String? = null
    private var isAttendace: String? = null
    /**
     * Score range filter, one of "60", "60-70", "70-80", "80-90", "90-100", "100", or empty/null
     * for no range; initData and the drawer apply branch map it to and from the radio buttons.
     */
    private var scoreRank: String? = null
    @BindView(R.id.drawerLayout)
    lateinit var drawerLayout: DrawerLayout
    /**
     * Sort code sent to the server; "0" is the default and the drawer apply branch sets it to a
     * value from "0" to "5".
     */
    private var orderType = "0"
    /**
     * Zero-based page index: onRefresh sets it to 0 and onLoadMore increments it before asking for
     * the next page.
     */
    private var pageNum: Int = 0
    private var lastCheckedId: Int = 0
    @Inject
    lateinit var mPresente: PunishActivityPresenter
    private var mAdapter: MyBaseRecyclerAdapter<OffenseBean>? = null
    /**
     * Request code for SchoolBranchView; onActivityResult uses it to tell that result apart from
     * the TypeSearchActivity result under 102.
     */
    private val schoolBranchRequestCode = 21
    /**
     * Read from stored user info in initData and passed as-is, possibly null, to every presenter
     * request.
     */
    private var schoolId:String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_presiden_new_evaluation
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }


    /**
     * Steps run in a fixed order: the list adapter is built first, the filters are read and
     * defaulted, the date widgets and radio buttons are set from them, and only then is the first
     * page requested.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "奖惩数据"
        findViewById<TextView>(R.id.textClassType).text = "学生"
        // The adapter and its load-more and scroll listeners must exist before any request,
        // because loadDataSuccess writes into mDatas and notifies mAdapter.
        initPunishRecyclerView()


        // All extras are optional; a missing one leaves its field null, and null values are still
        // passed on to loadData.
        endDateStr = intent.getStringExtra("time")
        startDateStr = intent.getStringExtra("startTime")
        scoreRank = intent.getStringExtra("rang")
        classIds = intent.getStringExtra("classId")
        val className = intent.getStringExtra("className")
        bigId = intent.getStringExtra("bigId")
        smallId = intent.getStringExtra("smallId")
        branchId = intent.getStringExtra("branchId")

        // The type label shows the smallName extra when present and a default label otherwise; the
        // class label below follows the same rule with className.
        findViewById<TextView>(R.id.textType).text = if(intent.getStringExtra("smallName")==null){ "全部数据" } else{ intent.getStringExtra("smallName") }
        findViewById<TextView>(R.id.textClass).text = if(className==null){ "全部班级" }else{ className }

        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId

        // If either date is missing, both are replaced: the end becomes today in SIMPLE_DAY_FORMAT
        // and the start comes from TimeUtil using the pair from getUpOrDown. A start passed
        // without an end is therefore discarded. toIntOrNull turns a non-numeric second element
        // into null instead of throwing.
        if (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr)) {
            endDateStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
            val upOrDown = TimeUtil.getUpOrDown()
            startDateStr = TimeUtil.getStartDate(upOrDown[0], upOrDown[1].toIntOrNull())
        }
        // The widgets are set to the chosen range so that the drawer apply branch, which reads
        // them back, starts from the same dates.
        findViewById<CustomDateView>(R.id.startDateView).setSelectedTime(startDateStr)
        findViewById<CustomDateView>(R.id.endDateView).setSelectedTime(endDateStr)

        // Runs asynchronously; until loadfindIsReduceSuccess arrives, findIsReduce keeps its
        // default of 1 and rows show a blank teacher score.
        mPresente.loadfindIsReduce(schoolId)

        // An empty rank is normalised to "" and the all-ranges button text_11 is checked.
        // Otherwise each known rank string checks its own button, the reverse of the mapping in
        // onClick; for example "70-80" checks text_80. An unknown string checks text_11, but
        // scoreRank keeps that string and it is still sent with requests.
        if (TextUtils.isEmpty(scoreRank)) {
            lastCheckedId = findViewById<View>(R.id.text_60).id
            scoreRank = ""
            findViewById<RadioButton>(R.id.text_11).isChecked = true
        } else {
            when (scoreRank) {
                "60" -> {
                    lastCheckedId = findViewById<View>(R.id.text_60).id
                    findViewById<RadioButton>(R.id.text_60).isChecked = true
                }
                "60-70" -> {
                    lastCheckedId = findViewById<View>(R.id.text_70).id
                    findViewById<RadioButton>(R.id.text_70).isChecked = true
                }
                "70-80" -> {
                    lastCheckedId = findViewById<View>(R.id.text_80).id
                    findViewById<RadioButton>(R.id.text_80).isChecked = true
                }
                "80-90" -> {
                    lastCheckedId = findViewById<View>(R.id.text_90).id
                    findViewById<RadioButton>(R.id.text_90).isChecked = true
                }
                "90-100" -> {
                    lastCheckedId = findViewById<View>(R.id.text_100).id
                    findViewById<RadioButton>(R.id.text_100).isChecked = true
                }
                "100" -> {
                    lastCheckedId = findViewById<View>(R.id.text_110).id
                    findViewById<RadioButton>(R.id.text_110).isChecked = true
                }
                else -> {
                    lastCheckedId = findViewById<View>(R.id.text_11).id
                    findViewById<RadioButton>(R.id.text_11).isChecked = true
                }
            }
        }
        // First load of page 0 with the filters settled above.
        startRefresh(true)
    }


    /**
     * The loading-view flag is ignored; every refresh the base class asks for goes through
     * onRefresh.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        onRefresh()
    }

    /**
     * 搜索框有焦点时清除焦点
     */
    private fun checkEditSearchVisiable() {
        if (findViewById<SearchView>(R.id.searchView).isFocused) {//searchView 获得焦点
            findViewById<SearchView>(R.id.searchView).clearFocus()
        }
    }

    /**
     * ButterKnife routes clicks on the listed ids here. text_type opens the end drawer that holds
     * the date, score and sort filters; text_submit opens the class picker; text_submit_0 applies
     * the drawer filters.
     */
    @OnClick(R.id.linear_type_class, R.id.iv_left, R.id.text_type, R.id.text_submit, R.id.text_reset, R.id.text_submit_0)
    fun onClick(view: View) {
        when (view.id) {
            // The chosen type comes back in onActivityResult under request code 102.
            R.id.linear_type_class -> Router.newIntent(context).to(TypeSearchActivity::class.java).requestCode(102).launch()
            R.id.iv_left -> context.finish()
            R.id.rootView-> checkEditSearchVisiable()
            R.id.text_type -> {
                drawerLayout.openDrawer(GravityCompat.END)
            }
            // Reset only closes the drawer and drops search focus; it changes no filter field and
            // does not reload.
            R.id.text_reset -> {
                drawerLayout.closeDrawer(GravityCompat.END)
                checkEditSearchVisiable()
            }
            R.id.text_submit -> {
                checkEditSearchVisiable()
                dealClassDialog()
            }
            // Applying the drawer reads both dates, maps the score and sort groups, closes the
            // drawer and reloads from page 0. For example, text_90 gives "80-90", and text_11
            // gives null rather than the "" set in initData. A checked id that matches no branch
            // leaves the previous value in place.
            R.id.text_submit_0 -> {
                startDateStr = findViewById<CustomDateView>(R.id.startDateView).getCurrentTime()
                endDateStr = findViewById<CustomDateView>(R.id.endDateView).getCurrentTime()
                when (findViewById<MutilRadioGroup>(R.id.mutilRadilGroup).getCheckedRadioButtonId()) {
                    R.id.text_60 -> scoreRank = "60"
                    R.id.text_70 -> scoreRank = "60-70"
                    R.id.text_80 -> scoreRank = "70-80"
                    R.id.text_90 -> scoreRank = "80-90"
                    R.id.text_100 -> scoreRank = "90-100"
                    R.id.text_110 -> scoreRank = "100"
                    R.id.text_11 -> scoreRank = null

                }

                // The sort codes do not follow button order: textTeacherJi_Sheng maps to "5",
                // while textTeacherSheng and textTeacherJiang map to "3" and "4".
                when (findViewById<MutilRadioGroup>(R.id.mutilRadilGroupPaiXu).getCheckedRadioButtonId()) {
                    R.id.textZongHe->{
                        orderType = "0"
                    }
                    R.id.textSchoolSheng->{
                        orderType = "1"
                    }
                    R.id.text_SchoolJiang->{
                        orderType = "2"
                    }
                    R.id.textTeacherJi_Sheng->{
                        orderType = "5"
                    }
                    R.id.textTeacherSheng->{
                        orderType = "3"
                    }
                    R.id.textTeacherJiang->{
                        orderType = "4"
                    }
                }
                drawerLayout.closeDrawer(GravityCompat.END)
                onRefresh()
            }
        }
    }

    /**
     * Class picker state. The dialog and the teacher popup are each built on first use and reused
     * afterwards, so selections and sizes persist between openings.
     */
    private var classDialogView: View? = null
    private var classGradeListView: ListView? = null
    private var mClassDialog: MyDialog? = null
    private var mPopupWindow: PopupWindow? = null
    private var gradePopWindow: ClassPopWindow? = null

    /**
     * Chooses the class picker by role. A user with branches whose highest power has powerId 2 and
     * powerType 1 goes to SchoolBranchView. powerId 2 with powerType 3 or 4 gets the teacher
     * popup. Every other user gets the grade and class dialog.
     */
    private fun dealClassDialog() {
        val userInfo = SharePareUtil.getUserInfo(context)
        if (userInfo != null && userInfo.hasBranch == 1 && SharePareUtil.getMaxPower(context)?.powerId == 2 && SharePareUtil.getMaxPower(context)?.powerType == 1) {//是园长并且有多个园区
            Router.newIntent(context).to(SchoolBranchView::class.java).requestCode(schoolBranchRequestCode).launch()
            return
        }
        if (SharePareUtil.getMaxPower(context)?.powerId == 2 && (SharePareUtil.getMaxPower(context)?.powerType == 3
                || SharePareUtil.getMaxPower(context)?.powerType == 4)) { // 老师
            dealTeacherClassDialog()
            return
        }
        // When no classes are loaded yet, the request is sent but the dialog still opens at once;
        // loadClassDataSuccess fills it later through initClassDatas, which notifies both
        // adapters.
        if (classRecyclerDatasList.size <= 0) {
            mPresente.loadClassDatas(schoolId)
        }

        // The dialog is built only once; later calls reuse the same views, and the hasSelected
        // flags stay on the class beans.
        if (mClassDialog == null) {
            initClassDialogView()
        }
        showClassDialog()
        classListAdapter?.notifyDataSetChanged()
        classRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * The teacher's classes are copied once from stored user info into classDatas. With zero or
     * one class there is nothing to choose, so a toast is shown and no popup opens.
     */
    private fun dealTeacherClassDialog() {

        if (classDatas.isEmpty() && SharePareUtil.getUserInfo(context)?.teacherSclassVos != null) {
            classDatas.addAll(SharePareUtil.getUserInfo(context)?.teacherSclassVos!!)
        }

        if (classDatas.size <= 1) {
            ToastUtil.showShort(context.applicationContext, "没有可选择的班级")
            return
        }

        if (gradePopWindow == null) {
            // 拿到班级按钮在屏幕的坐标
            val rect = Rect()
            // The popup height is the screen height minus the bottom of the class label; for
            // example, a 1920 px screen with the label bottom at 300 gives a 1620 px popup. It is
            // computed once, when the popup is first built.
            findViewById<TextView>(R.id.textClass).getGlobalVisibleRect(rect)
            // 拿到屏幕的高度
            val screenHight = findViewById<TextView>(R.id.textClass).resources.displayMetrics.heightPixels
            // 计算出弹窗可用的高度
            val popupHeight = screenHight - rect.bottom
            // The callback gets an index into classDatas. It sets a single class id, clears the
            // student-name filter, reloads from page 0 and dismisses the popup.
            gradePopWindow = ClassPopWindow(context, popupHeight, classDatas) { i ->

                val teacherSclassVo = classDatas[i]
                classIds = teacherSclassVo.classId.toString() + ""
                findViewById<TextView>(R.id.textClass).text = teacherSclassVo.className
                studentName = ""
                onRefresh()
                gradePopWindow?.dismiss()
            }
        }

        gradePopWindow?.showAsDropDown(findViewById<TextView>(R.id.textClass))


    }

    /**
     * The inflated classDialogView is set as the window content each time the dialog is shown.
     */
    private fun showClassDialog() {
        mClassDialog?.show()
        mClassDialog?.window?.setContentView(classDialogView)
    }

    /**
     * Builds a two-pane picker: a ListView of grades on the left and a three-column grid of the
     * selected grade's classes on the right. The confirm button turns the ticked classes into the
     * class filter.
     */
    private fun initClassDialogView() {
        mClassDialog = MyDialog(context)
        classDialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null)
        classDialogView?.findViewById<View>(R.id.linearLayout_search)?.visibility=View.GONE
        classGradeListView = classDialogView?.findViewById(R.id.listView) as ListView?


        classListAdapter = object : MyListAdapter<GradeClassBean.ReturnValuebean>(gradeValuebeanList, context.applicationContext) {
            // Each grade row shows only its gradeName.
            override fun setText(textView: CheckedTextView, returnValuebean: GradeClassBean.ReturnValuebean) {
                textView.text = returnValuebean.gradeName
            }
        }

        classGradeListView?.adapter = classListAdapter

        classDialogView?.findViewById<View>(R.id.dialog_close)?.setOnClickListener { mClassDialog?.dismiss() }
        classDialogView?.findViewById<View>(R.id.send_message_tv)?.setOnClickListener {
            // Each ticked class is written with a leading comma, and replaceFirst removes the
            // first one; ticking ids 5 and 9 gives ",5,9" and then "5,9". Only
            // classRecyclerDatasList, the grade currently shown, is scanned, so ticks left on
            // other grades' classes are not collected.
            val idStringBuffer = StringBuffer()
            val nameStringBuffer = StringBuffer()
            for (classVosbean in classRecyclerDatasList) {
                if (classVosbean.hasSelected) {
                    idStringBuffer.append(",").append(classVosbean.classId)
                    nameStringBuffer.append(",").append(classVosbean.className)
                }
            }
            val classNameStr = nameStringBuffer.toString().replaceFirst(",".toRegex(), "")
            val classIdStr = idStringBuffer.toString().replaceFirst(",".toRegex(), "")

            // With nothing ticked, a prompt is shown, the dialog stays open and nothing reloads.
            if (TextUtils.isEmpty(classIdStr)) {
                showMessage("请选择班级")
            } else {
                findViewById<TextView>(R.id.textClass).text = classNameStr
                classIds = classIdStr
                onRefresh()
                mClassDialog?.dismiss()

            }
        }

        // The search icon keeps entries from recyclerDatas, looked up by listKeys, whose class
        // name, user name and student name joined together contain the typed text. Empty text
        // matches every entry, since any string contains "". Matches go into searchPersonDataList,
        // and mPopupWindow is shown at the width of the field.
        personEditSearch = classDialogView?.findViewById(R.id.editSearch)
        classDialogView?.findViewById<View>(R.id.editSearchIcon)?.setOnClickListener {
            val searchText = personEditSearch?.text?.toString()
            val searchDatas = ArrayList<ParentMessageBean>()
            searchPersonDataList.clear()
            for (key in listKeys) {
                if (recyclerDatas.get(key) != null) {
                    for (nameBean in recyclerDatas[key]!!) {
                        val searchParam = nameBean.className + nameBean.userName + nameBean.studentName
                        if (searchText != null && searchParam.contains(searchText)) {
                            searchDatas.add(nameBean)
                        }
                    }
                }
            }
            searchPersonDataList.clear()
            searchPersonDataList.addAll(searchDatas)
            mPopupWindow?.setWidth(personEditSearch?.width ?: 0)
            mPopupWindow?.showAsDropDown(personEditSearch)
        }

        // The grid uses three columns and is bound to classRecyclerDatasList, so that list must be
        // changed in place and never reassigned.
        val recyclerView = classDialogView?.findViewById<View>(R.id.recyclerView) as RecyclerView?
        recyclerView?.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        classRecyclerAdpter = object : MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>(R.layout.item_dialog_conten, classRecyclerDatasList) {
            override fun convert(helper: BaseViewHolder, item: GradeClassBean.ReturnValuebean.ClassVosbean) {
                helper.setText(R.id.check, item.className)
                helper.setChecked(R.id.check, item.hasSelected)
            }
        }

        recyclerView?.adapter = classRecyclerAdpter

        // Tapping a grade replaces the grid's contents with that grade's classVos.
        classGradeListView?.setOnItemClickListener { parent, view, position, id ->
            classRecyclerDatasList.clear()
            classRecyclerDatasList.addAll(gradeValuebeanList[position].classVos)
            classRecyclerAdpter?.notifyDataSetChanged()
        }

        // The tick state is written back to the bean, where the confirm button reads it and where
        // convert restores it when rows are rebound.
        classRecyclerAdpter?.setOnItemClickListener { adapter, view, position ->
            val checkBox = view as CheckBox
            checkBox.isChecked = checkBox.isChecked
            val isSelected = checkBox.isChecked
            classRecyclerDatasList[position].hasSelected = isSelected
        }

        if (mClassDialog != null) {
            mClassDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))
        }
    }

    /**
     * Fixed type choices with ids "-1", "0" and "1", rebuilt in initPunishRecyclerView.
     */
    private var typeDatas = ArrayList<ClassModel.ReturnValuebean>()

    private fun initPunishRecyclerView() {
        typeDatas = ArrayList()
        typeDatas.add(ClassModel.ReturnValuebean("-1", "全部数据"))
        typeDatas.add(ClassModel.ReturnValuebean("0", "考勤数据"))
        typeDatas.add(ClassModel.ReturnValuebean("1", "行为数据"))

        val layoutManager1 = LinearLayoutManager(context.applicationContext)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager1
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false

        // Each row shows school count and score, teacher count, and teacher score. The teacher
        // score is blank while findIsReduce is 1, so the row text depends on that flag at bind
        // time.
        mAdapter = object : MyBaseRecyclerAdapter<OffenseBean>(R.layout.item_punish_presende, mDatas) {
            override fun convert(helper: BaseViewHolder, iconBean: OffenseBean) {
                helper.setText(R.id.text_content1, iconBean.schoolSum.toString()+"条")
                helper.setText(R.id.text_content2, iconBean.schoolScore.toString() + "分")
                if (findIsReduce == 1) {
                    helper.setText(R.id.text_core2,"")
                } else {
                    helper.setText(R.id.text_core2, iconBean.teacherScore.toString() + "分")
                }
                helper.setText(R.id.text_core1, iconBean.teacherSum.toString()+"条")
                helper.setText(R.id.textStudent, iconBean.studentName)
                helper.addOnClickListener(R.id.text_record)
                val options = RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Glide with the application context ties the load to the application rather than
                // to this activity; centerCrop, a placeholder and full disk caching are applied.
                Glide.with(context!!.applicationContext)
                        .load(iconBean.headImageUrl)
                        .apply(options)
                        .into(helper.getView<View>(R.id.imageView) as ImageView)
            }
        }


        // A row tap posts the OffenseBean as a sticky event on the BusProvider bus, then opens
        // PresidentTEvaluationActivity with that student's id and name.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val resultBean = mDatas[position]
            BusProvider.getBus().postSticky(resultBean)
            PresidentTEvaluationActivity.startActivity(context, "", "", "",resultBean.studentId, resultBean.studentName)
        }

        // Only the text_record child reacts; it opens AddEvaluationActivity with the row bean as
        // the Parcelable "studentBean".
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.text_record) {
                val resultBean = mDatas[position]
                Router.newIntent(context).to(AddEvaluationActivity::class.java).putParcelable("studentBean", resultBean).launch()
            }
        }

        // Load-more calls onLoadMore; setDatas and loadDataError later end or complete each
        // load-more.
        mAdapter?.setOnLoadMoreListener({ onLoadMore() }, findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Any change in scroll state hides the banner floatingActionButton0; setDatas shows it
        // again when the next page 0 arrives.
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (findViewById<View>(R.id.floatingActionButton0) != null && findViewById<FloatingActionButton>(R.id.floatingActionButton0).visibility == View.VISIBLE) {
                    if (findViewById<View>(R.id.floatingActionButton0) != null) {
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Shared with classListAdapter by reference, so it is cleared and refilled in place.
     */
    private var gradeValuebeanList = ArrayList<GradeClassBean.ReturnValuebean>()

    /**
     * Replaces the grade list, then preselects the first grade and shows its classes. A null bean
     * or a null returnValue leaves both lists empty. setItemChecked has an effect only once the
     * dialog's ListView exists.
     */
    private fun initClassDatas(gradeClassBean: GradeClassBean?) {
        gradeValuebeanList.clear()
        gradeClassBean?.returnValue?.let {
            gradeValuebeanList.addAll(it)
        }

        classRecyclerDatasList.clear()
        if (gradeValuebeanList.size > 0) {
            classRecyclerDatasList.addAll(gradeValuebeanList[0].classVos)
            classGradeListView?.setItemChecked(0,true)
        }
        classListAdapter?.notifyDataSetChanged()
        classRecyclerAdpter?.notifyDataSetChanged()
    }

    fun onLoadMore() {
        // The same filters are sent for the next page. Whether the rows are appended or replaced
        // is decided by the page number the presenter passes back to loadDataSuccess.
        pageNum++
        mPresente.loadData(pageNum, schoolId, branchId, classIds, startDateStr, scoreRank, isAttendace, bigId, smallId, endDateStr, orderType, "api/offenseStudentOffense/newDetailList", studentName)
    }

    /**
     * Only 0 shows the teacher section and rebinds the rows so that teacher scores appear; any
     * other value keeps the defaults, with the teacher score blank.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce
        if(findIsReduce==0){
            mAdapter?.notifyDataSetChanged()
            findViewById<LinearLayout>(R.id.linearTeacher).visibility = View.VISIBLE;
        }
    }

    /**
     * Used for failures other than the list request; it shows the message and hides the loading
     * dialog.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
    }
    /**
     * The teacher's classes, filled lazily in dealTeacherClassDialog.
     */
    private var classDatas = ArrayList<TeacherSclassVo>()
    /**
     * Starts at 1, which blanks teacher scores, until the presenter reports 0.
     */
    internal var findIsReduce = 1
    private var classRecyclerDatasList = ArrayList<GradeClassBean.ReturnValuebean.ClassVosbean>()
    /**
     * The same list instance backs mAdapter, so all changes are made in place, followed by a
     * notify.
     */
    private  var mDatas = ArrayList<OffenseBean>()

    override fun loadClassDataSuccess(gradeClassBean: GradeClassBean?) {
        hideDiaLogView()
        initClassDatas(gradeClassBean)
    }

    /**
     * Ends load-more so the list stops asking for further pages after a failed request.
     */
    override fun loadDataError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
        mAdapter?.loadMoreEnd()
    }

    /**
     * The pageNum argument from the presenter, not the field, decides in setDatas whether the list
     * and totals are reset.
     */
    override fun loadDataSuccess(offenseListBean: OffenseBeanTemp?, pageNum: Int) {
        hideDiaLogView()
        setDatas(offenseListBean, pageNum)
    }

    /**
     * Search source: listKeys gives the lookup order, and keys with no entry in recyclerDatas are
     * skipped.
     */
    private var recyclerDatas = HashMap<String, List<ParentMessageBean>>()
    private var listKeys = ArrayList<String>()
    private var searchPersonDataList = ArrayList<ParentMessageBean>()
    private var personEditSearch: EditText? = null
    private val tag = OnlyPresedenPunishActivity::class.java.simpleName
    private var classListAdapter: MyListAdapter<GradeClassBean.ReturnValuebean>? = null
    private var classRecyclerAdpter: MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>? = null

    /**
     * Page 0 clears the rows, shows the teacher and school totals, and sets the banner text and
     * colour. Every page appends listVo. A null or empty listVo ends load-more, so the end is
     * found only when a request returns an empty page.
     */
    private fun setDatas(offenseListBean: OffenseBeanTemp?, pageNum: Int) {
        val listVo = offenseListBean?.returnValue?.listVo
        if (pageNum == 0) {
            mDatas.clear()
            offenseListBean?.returnValue?.also {
                findViewById<TextView>(R.id.textTeacherCount).text = it.teacherSum.toString() + "条"
                findViewById<TextView>(R.id.textSchoolCount).text = it.schoolSum.toString() + "条"
                findViewById<FloatingActionButton>(R.id.floatingActionButton)?.setBackgroundResource(R.drawable.bg_my_evaluation)
                if (findViewById<View>(R.id.floatingActionButton0) != null && findViewById<FloatingActionButton>(R.id.floatingActionButton0).visibility == View.GONE) {
                    findViewById<FloatingActionButton>(R.id.floatingActionButton0)?.visibility = View.VISIBLE
                }
                if (findViewById<View>(R.id.floatingActionButton) != null && findViewById<FloatingActionButton>(R.id.floatingActionButton).visibility == View.GONE) {
                    findViewById<FloatingActionButton>(R.id.floatingActionButton)?.visibility = View.VISIBLE
                }


                // For example: school 0 and teacher 0 gives the red prompt; school 0 and teacher 4
                // gives the positive message; school 10 and teacher 5 passes 1 <= 5 < 20 and 5 <
                // 10, so it is red; school 10 and teacher 25, or school 3 and teacher 3, falls to
                // the final else, which is the normal message.
                if (it.schoolSum == 0) {//本月学校无记录
                    if (it.teacherSum == 0) {//本月班老师无纪录
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0).text = "您班老师无管理记录，请您加强管理记录，争取获得学校对您班管理的肯定！"
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0)?.setBackgroundResource(R.drawable.circle_red_bg)
                    } else if (it.teacherSum > 0 ) {//班老师有记录
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0).text = "本月您班老师的管理记录比学校多，已获得学校对您班管理的肯定！"
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0)?.setBackgroundResource(R.drawable.bg_new_type)
                    }
                } else {//本月学校有记录
                    if (it.teacherSum == 0) {
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0).text = "本月学校比您班老师记录多，请您班老师加强管理记录，争取获得学校对您班管理的肯定！"
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0)?.setBackgroundResource(R.drawable.circle_red_bg)
                    } else if (1 <= it.teacherSum && it.teacherSum < 20 && it.teacherSum < it.schoolSum) {
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0).text = "本月学校比您班老师记录多，请您班老师加强管理记录，争取获得学校对您班管理的肯定！"
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0)?.setBackgroundResource(R.drawable.circle_red_bg)
                    } else{
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0)?.setBackgroundResource(R.drawable.bg_new_type)
                        findViewById<FloatingActionButton>(R.id.floatingActionButton0).text = "本月您班老师的管理记录正常，已获得学校对您班管理的肯定！"
                    }

                }

            }
        }

        // Rows are appended after the page-0 clear above, so page 0 replaces the list and later
        // pages extend it.
        if (listVo != null) {
            mDatas.addAll(listVo)
        }

        // A non-empty page always allows another load-more, even if it was shorter than a full
        // page.
        if (listVo == null || listVo.isEmpty()) {
           mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Only RESULT_OK results are handled. Under 102 the picked OffenseInfo sets smallId, bigId and
     * the type label. Under schoolBranchRequestCode the picked class sets a single class id,
     * branchId (null if that extra is missing) and the class label. Either result reloads from
     * page 0 only when the Parcelable is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                val parcelableExtra = data?.getParcelableExtra<OffenseInfo>("resultBean")
                if(parcelableExtra!=null){
                    smallId = parcelableExtra.offenseId.toString()
                    bigId = parcelableExtra.bonusMalusId.toString()
                    findViewById<TextView>(R.id.textType).text = parcelableExtra.subTypeName
                    // A new filter drops the student-name filter before reloading.
                    studentName = ""
                    onRefresh()}
            } else if (requestCode == schoolBranchRequestCode) {
                val parcelableExtra = data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")
                if(parcelableExtra!=null) {
                    classIds=parcelableExtra.classId.toString()
                    branchId = data?.getStringExtra("branchId")
                    findViewById<TextView>(R.id.textClass).text=parcelableExtra.className
                    studentName = ""
                    onRefresh()
                }
            }
        }
    }

    override fun mPresenterCreate(): PunishActivityPresenter {
        val appCompcoent = (context.application as MyApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build().inject(this)
        return mPresente
    }

    /**
     * 监听
     */
    override fun setListener() {
        // Only submitting a query filters; onQueryTextChange takes text changes without doing
        // anything else.
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // The query is trimmed. Blank input shows a prompt and leaves the previous
                // studentName filter as it is.
                val trimmedName = query?.trim()
                if (TextUtils.isEmpty(trimmedName)) {
                    showMessage("请输入有效内容")
                    return true
                }
                studentName = trimmedName
                findViewById<SearchView>(R.id.searchView).clearFocus()
                onRefresh()
                // The view is collapsed after the reload request, but studentName keeps the query,
                // and later filter changes from the pickers clear it.
                findViewById<SearchView>(R.id.searchView).onActionViewCollapsed()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
        // Opens UnconfirmedParentActivity with the current classIds, which may be null or a
        // comma-joined list.
        findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            Router.newIntent(context).to(UnconfirmedParentActivity::class.java).putString("classIds",classIds).launch()
        }
    }

    override fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    /**
     * Each date widget gets onDestory before the base teardown; the ?. skips a widget that
     * findViewById cannot find.
     */
    override fun onDestroy() {
        findViewById<CustomDateView>(R.id.startDateView)?.onDestory()
        findViewById<CustomDateView>(R.id.endDateView)?.onDestory()
        super.onDestroy()
    }

    /**
     * Clears the rows and notifies at once, so stale rows disappear while the request runs, then
     * resets to page 0. The argument order and endpoint path must match onLoadMore and the
     * presenter's loadData signature.
     */
    fun onRefresh() {
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        pageNum = 0
        mPresente.loadData(pageNum, schoolId, branchId, classIds, startDateStr, scoreRank, isAttendace, bigId, smallId, endDateStr, orderType, "api/offenseStudentOffense/newDetailList", studentName)
    }

}
