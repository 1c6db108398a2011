/*
 * Shows a teacher a list of student reward and offense records, filtered by class, date range,
 * score range, record type and an optional student-name search, and loads them page by page
 * through an injected presenter. initData sets a one-month date range and a default class, builds
 * the record list and the class list adapters, wires the search view, then calls onRefresh. Each
 * filter path (drawer confirm, class popup, class list, type search result, date picker, name
 * search) updates fields and calls onRefresh. onRefresh clears mDatas, resets pageNum and calls
 * loadData, and the presenter answers through loadDataSuccess, which appends rows to mDatas.
 */
package com.selvono.rxb.home.evaluation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.evaluation.bean.OffenseBean
import com.selvono.rxb.home.evaluation.bean.OffenseBeanTemp
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.OffenseInfo
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivityPresenter
import com.selvono.rxb.presidenthome.view.ClassPopWindow
import com.selvono.rxb.presidenthome.view.OnlyClassPopWindow
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.CustomDateView
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.MutilRadioGroup

import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Activity that is also the presenter's view, so the presenter reports results and errors back
 * through the overridden load callbacks.
 */
class TPunishActivity :
    BaseMVPActivity<IViewInterface.IPunishActivityIView, PunishActivityPresenter>(),
    IViewInterface.IPunishActivityIView {


    /**
     * Backing list of mAdapter, cleared by onRefresh and appended to by setDatas; the click
     * listeners index into it by adapter position, so it must match what the adapter shows.
     */
    private val mDatas: ArrayList<OffenseBean> = ArrayList()
    private val tag = TPunishActivity::class.java.simpleName
    private var mAdapter: MyBaseRecyclerAdapter<OffenseBean>? = null
    /**
     * Zero-based page index: onRefresh sets it to 0 and onLoadMore adds one; loadData treats a
     * negative value as a reset to 0 with an empty list.
     */
    private var pageNum = 0
    /**
     * Score range string sent with class loads; null means no score filter.
     */
    private var scoreRank: String? = null
    private var startDateStr: String? = null
    private var endDateStr: String? = null
    private var studentName: String? = null
    /**
     * Type filter ids taken from the TypeSearchActivity result (bonusMalusId and offenseId); both
     * stay null until a type is picked.
     */
    var bigId: String? = null
    var smallId: String? = null
    /**
     * Class used for loads without a name search: the intent extra, else the first class in the
     * user info, later replaced by the class pickers.
     */
    private var classId: String? = null
    /**
     * Class ids from SharePareUtil, sent in place of classId when a student name is searched.
     */
    private var allClassIds: String? = null
    private var gradePopWindow: ClassPopWindow? = null
    private val classDatas: ArrayList<TeacherSclassVo> = ArrayList()
    private var mClassAdapter: MyBaseRecyclerAdapter<TeacherSclassVo>? = null
    /**
     * Row index of the checked class in mClassAdapter; starts at 0 to match the default class.
     */
    var selectClassPosition: Int = 0
    private var isAttendace: String? = null
    private var schoolId: String? = null
    private var lastCheckedId = 0
    private var typePopWindow: OnlyClassPopWindow? = null
    private val typeDatas:MutableList<ClassModel.ReturnValuebean> = ArrayList()

    private var findIsReduce: Int = 1
    /**
     * Keeps the presenter's flag; only a value of 0 redraws the record list.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce
        if (findIsReduce == 0) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the error as a toast and hides the loading dialog.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
    }

    /**
     * Filled by the Dagger inject call in mPresenterCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresente: PunishActivityPresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_publish_drawer
    }

    override fun getPullRefreshLayoutID(): Int {
        return 2131298353
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Besides the toast, ends the adapter's load-more state so it does not keep waiting for a
     * page.
     */
    override fun loadDataError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
        mAdapter?.loadMoreEnd()
    }

    /**
     * Appends whatever page arrives; the pageNum argument is not consulted, and only onRefresh
     * clears earlier rows.
     */
    override fun loadDataSuccess(offenseListBean: OffenseBeanTemp?, pageNum: Int) {
        hideDiaLogView()
        setDatas(offenseListBean)
    }

    override fun loadClassDataSuccess(gradeClassBean: GradeClassBean?) {

    }


    /**
     * Order matters: the dates, schoolId, classId and mAdapter must all be set before onRefresh
     * issues the first request. Calendar.add with MONTH clamps the day, so from the 31st of a
     * month whose previous month has 30 days the start becomes that month's 30th.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "奖惩数据"
        val date = Date()
        endDateStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(date)

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        startDateStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(calendar.time)
        findViewById<CustomDateView>(R.id.startDateView).setSelectedTime(startDateStr)
        findViewById<CustomDateView>(R.id.endDateView).setSelectedTime(endDateStr)

        scoreRank = null

        initPunishRecyclerView()
        initClassRecyclerView()

        initDatePicker()

        setViewListener()
        onRefresh()
    }

    private fun setViewListener() {
        // Searching only happens on submit; a blank or whitespace-only query shows a toast and
        // does not reload.
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The trimmed query becomes studentName, which makes loadData take the all-classes
                // branch until something clears it.
                studentName = query?.trim()
                if (TextUtils.isEmpty(studentName)) {
                    showMessage("请输入有效内容")
                    return true
                }
                findViewById<SearchView>(R.id.searchView).clearFocus()
                onRefresh()
                // Collapses the search view after the reload has been started.
                findViewById<SearchView>(R.id.searchView).onActionViewCollapsed()
                return true
            }

            // Returning true consumes each keystroke, so typing alone never triggers a search.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
    }

    /**
     * Drops focus from the search view only when it holds it.
     */
    private fun checkEditSearchVisiable() {
        if (findViewById<SearchView>(R.id.searchView).isFocused) findViewById<SearchView>(R.id.searchView).clearFocus()
    }

    /**
     * ButterKnife binds a click on each listed view id to onClick; an id listed here without a
     * matching case in the when does nothing.
     */
    @OnClick(
        2131299666, R.id.rootView, 2131297423, 2131299648,
        2131299196, 2131299176, 2131299222
    )
    fun onClick(view: View) {
        when (view.id) {
            2131297423 -> context.finish()
            R.id.rootView -> checkEditSearchVisiable()
            2131299196 -> {
                checkEditSearchVisiable()
                dealClassDialog()
            }
            // The chosen type comes back in onActivityResult under request code 102.
            2131299666 -> Router.newIntent(context).to(TypeSearchActivity::class.java).requestCode(102).launch()
            2131299176 -> findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.END)
            2131299648 -> findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.END)
            2131299222 -> {
                // The drawer confirm reads both dates from the date views, overriding any start
                // date set by the date picker.
                startDateStr = findViewById<CustomDateView>(R.id.startDateView).currentTime
                endDateStr = findViewById<CustomDateView>(R.id.endDateView).currentTime

                // score range chosen in the drawer's radio group
                when (findViewById<MutilRadioGroup>(R.id.mutilRadilGroup).checkedRadioButtonId) {
                    // Each radio button id maps to one range string; the one mapping to null
                    // clears the score filter, and an id matching no case leaves scoreRank as it
                    // was.
                    2131299746 -> scoreRank = "90-100"
                    2131299747 -> scoreRank = null
                    2131299748 -> scoreRank = "100"
                    2131299749 -> scoreRank = "60"
                    2131299750 -> scoreRank = "60-70"
                    2131299751 -> scoreRank = "70-80"
                    2131299752 -> scoreRank = "80-90"
                }
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.END)
                // The drawer closes before the reload so the refreshed list is visible.
                onRefresh()
            }
        }
    }

    /**
     * Needs at least two classes, otherwise a toast explains there is nothing to choose. The popup
     * is built once over classDatas and reused. Its maximum height is measured from the bottom of
     * textClass to the bottom of the screen: a 1920 px screen with textClass ending at 300 px
     * gives 1620 px.
     */
    private fun dealClassDialog() {
        if (classDatas.size <= 1) {
            ToastUtil.showShort(context.applicationContext, "没有可选择的班级")
            return
        }
        if (gradePopWindow == null) {
            val r = Rect()
            findViewById<TextView>(R.id.textClass).getGlobalVisibleRect(r)
            val maxHeight =
                findViewById<TextView>(R.id.textClass).resources.displayMetrics.heightPixels - r.bottom

            gradePopWindow = ClassPopWindow(context, maxHeight, classDatas) {
                val returnValueB = classDatas[it]
                // The class id is stored as a string because loadData passes classId as text.
                classId = "" + returnValueB.classId
                findViewById<TextView>(R.id.textClass).text = returnValueB.className

                // Clearing the name sends the next load down the class branch of loadData.
                studentName = ""
                onRefresh()
                gradePopWindow?.dismiss()
            }
        }
        gradePopWindow?.showAsDropDown(findViewById<TextView>(R.id.textClass))
    }


    /**
     * Reads the teacher's classes and school from SharePareUtil, picks the starting class, fills
     * typeDatas with three fixed entries, and builds the single-choice class adapter.
     */
    private fun initClassRecyclerView() {
        val userInfo = SharePareUtil.getUserInfo(context)
        allClassIds = SharePareUtil.getClassId(applicationContext)
        if (userInfo != null) {
            userInfo.teacherSclassVos?.let {
                classDatas.addAll(it)
            }
        }
        schoolId = userInfo?.schoolId
        // An intent extra classId takes precedence, and the className extra is shown with it.
        classId = intent.getStringExtra("classId")
        if (!TextUtils.isEmpty(classId)) {
            intent.getStringExtra("className")
            findViewById<TextView>(R.id.textClass).text = intent.getStringExtra("className")
        } else {
            // With no intent class and no classes in the user info, classId stays null.
            if (classDatas.size > 0) {
                classId = "${classDatas.get(0).classId}"
                findViewById<TextView>(R.id.textClass).text = classDatas.get(0).className

            }
        }

        val classModelReturnValuebean=ClassModel.ReturnValuebean("-1","全部数据")
        typeDatas.add(classModelReturnValuebean)
        val classModelReturnValuebean2=ClassModel.ReturnValuebean("0","考勤数据")
        typeDatas.add(classModelReturnValuebean2)
        val classModelReturnValuebean3=ClassModel.ReturnValuebean("1","行为数据")
        typeDatas.add(classModelReturnValuebean3)
        mClassAdapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(
            R.layout.item_check_class,
            classDatas
        ) {
            // A row is checked only when its position equals selectClassPosition, which keeps a
            // single radio checked.
            override fun convert(holder: BaseViewHolder, returnValueBean: TeacherSclassVo?) {
                returnValueBean?.let {
                    holder.setText(R.id.radio2, it.className)
                }
                holder.setChecked(
                    R.id.radio2,
                    selectClassPosition == holder.adapterPosition
                )
            }
        }

        // Tapping the checked row does nothing; otherwise the old and new rows are both redrawn so
        // only the new one stays checked, and the list reloads for that class with the name search
        // cleared.
        mClassAdapter!!.setOnItemClickListener { adapter, view, position ->
            val lastSelect = selectClassPosition
            if (position != selectClassPosition) {
                selectClassPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(lastSelect)

                classId = "" + classDatas[selectClassPosition].classId

                studentName = ""
                onRefresh()
            }
        }
    }


    /**
     * Sets up the record list: row binding, two click paths and a 1 dp divider, with mDatas as the
     * data.
     */
    private fun initPunishRecyclerView() {

        val layoutManager = LinearLayoutManager(context.applicationContext)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        mAdapter = object : MyBaseRecyclerAdapter<OffenseBean>(R.layout.item_punish, mDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: OffenseBean) {

                // The average score and the record's own score are both shown with a points
                // suffix.
                holder.setText(R.id.text_core2, iconBean.avgScore.toString() + "分")
                holder.setText(
                    R.id.text_content1,
                    iconBean.subTypeName + iconBean.score.toString() + "分"
                )
                holder.setText(
                    2131299834,
                    iconBean.studentName.toString() + "｜" + iconBean.className.toString()
                )
                // The time string is parsed with the full date format and shown in the
                // month-day-minute format; on ParseException the stack trace is printed and that
                // text is not set.
                try {
                    holder.setText(
                        2131299793,
                        DateFormatUtil.SIMPLE_MONTH_DAY_MINUTE_FORMAT.format(
                            DateFormatUtil.SIMPLE_DATE_FORMAT.parse(
                                iconBean.offenseTimeStr
                            )
                        )
                    )
                } catch (ignored: ParseException) {
                    ignored.printStackTrace()
                }


                holder.addOnClickListener(R.id.text_record)
                // An isExtraCare value of "0" gives the "add care" label and checked state, and
                // the child click below opens AddEvaluationActivity; any other value opens
                // EvaluationRecordActivity.
                val visible = iconBean.isExtraCare() == "0"
                holder.setText(R.id.text_record, if (visible) "新增关怀" else "关怀记录")
                holder.setChecked(R.id.text_record, visible)
                // Placeholder and error images are the same, so a failed load looks like a missing
                // picture.
                val options =
                    RequestOptions().centerCrop().placeholder(R.mipmap.main_mini_m).error(R.mipmap.main_mini_m)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                // With no picture URL, any pending load is cleared and the placeholder is shown.
                if (!TextUtils.isEmpty(iconBean.studentPic)) {
                    Glide.with(context.applicationContext).load(iconBean.studentPic).apply(options)
                        .into(holder.getView<ImageView>(R.id.image_icon) as ImageView)
                } else {
                    Glide.with(context.applicationContext).clear(holder.getView<ImageView>(R.id.image_icon) as ImageView)
                    holder.setImageResource(R.id.image_icon, R.mipmap.main_mini_m)
                }
            }
        }
        // Only clicks on text_record are handled; the branch uses the same "0" test as the label
        // set in convert.
        mAdapter!!.setOnItemChildClickListener { adapter, view1, position ->
            if (view1.id == R.id.text_record) {
                if (mDatas[position].isExtraCare() == "0") {
                    Router.newIntent(context).to(AddEvaluationActivity::class.java)
                        .putParcelable("studentBean", mDatas[position])
                        .launch()
                } else {
                    Router.newIntent(context).to(EvaluationRecordActivity::class.java)
                        .putParcelable("studentBean", mDatas[position])
                        .launch()
                }
            }
        }
        // A row tap opens PresidentTEvaluationActivity with the student id as a string (null when
        // absent), the name and the whole record.
        mAdapter!!.setOnItemClickListener { adapter, view1, position ->

            Router.newIntent(context)
                .putString("studentId", mDatas[position]?.studentId?.toString())
                .putString("studentName", mDatas[position]?.studentName)
                .to(PresidentTEvaluationActivity::class.java)
                .putParcelable("studentBean", mDatas[position])
                .launch()
        }

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            RecycleViewDivider(
                applicationContext,
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(applicationContext, 1f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line)
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    /**
     * Chooses the request form: a non-empty studentName searches across allClassIds; otherwise the
     * current class and all filters are used.
     */
    private fun loadData() {
        if (pageNum < 0) {
            pageNum = 0
            mDatas.clear()
        }
        // a name search covers all of the teacher's classes and ignores the filters
        if ((!TextUtils.isEmpty(studentName))) {
            // The name search sends allClassIds, no score range and "-1" in the isAttendace
            // position, but still sends the dates and type ids.
            mPresente.loadData(
                pageNum,
                schoolId,
                "",
                allClassIds, startDateStr, null, "-1",
                bigId, smallId, endDateStr, null,
                "api/offenseStudentOffense/studentDetailList",
                studentName
            )
        } else {
            // The class form sends classId, scoreRank and isAttendace as they currently stand.
            mPresente.loadData(
                pageNum,
                schoolId,
                "",
                classId, startDateStr, scoreRank, isAttendace,
                bigId, smallId, endDateStr, null,
                "api/offenseStudentOffense/studentDetailList",
                studentName
            )
        }

    }

    /**
     * A null result, returnValue or listVo adds nothing, but the adapter is still notified.
     */
    private fun setDatas(offenseBean: OffenseBeanTemp?) {
        if (offenseBean != null) {
            offenseBean.returnValue?.listVo?.let {
                mDatas.addAll(it)
            }
        }

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills mPresente before it is returned; an application that is not MyApplication makes
     * the cast fail.
     */
    override fun mPresenterCreate(): PunishActivityPresenter {
        val appCompcoent = (context.application as MyApplication?)!!.appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent)
            .build().inject(this)
        return mPresente
    }

    override fun setListener() {}
    override fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    /**
     * The date picker is released and dropped before the base class tears down.
     */
    override fun onDestroy() {
        if (customDatePicker1 != null && customDatePicker1 != null) {
            customDatePicker1!!.onDestory()
        }
        customDatePicker1 = null
        super.onDestroy()
    }

    private var customDatePicker1: CustomDatePicker? = null
    /**
     * The picker allows dates from the fixed lower bound up to now. A pick is parsed and
     * re-formatted with the day format, so startDateStr always has that format; a string that
     * fails to parse leaves startDateStr unchanged and skips the reload.
     */
    private fun initDatePicker() {
        val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        customDatePicker1 = CustomDatePicker(
            WeakReference(this).get(),
            { time: String, _: Int ->
                try {
                    startDateStr =
                        DateFormatUtil.SIMPLE_DAY_FORMAT.format(
                            DateFormatUtil.SIMPLE_DAY_FORMAT.parse(time)
                        )
                    // Clears the name so the date change applies to the class branch.
                    studentName = ""
                    onRefresh()
                } catch (ignored: ParseException) {
                    ignored.printStackTrace()
                }
            },
            "2010-01-01 00:00",
            now
        )

        // Shows the date only, with no looping of the scroll wheels.
        customDatePicker1!!.showSpecificTime(false)
        customDatePicker1!!.setIsLoop(false)
    }

    /**
     * Always reloads from page 0; the loading-view flag is not used.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        onRefresh()
    }

    companion object {
        /**
         * Makes the field visible and focusable, requests focus, then asks the input method to
         * show the keyboard with no flags.
         */
        fun showSoftInputFromWindow(
            context: Activity,
            editText: EditText
        ) {
            editText.visibility = View.VISIBLE
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                editText,
                0
            )
        }
    }

    /**
     * Only a RESULT_OK reply to request 102 is handled; a missing resultBean leaves the filters as
     * they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    val resultBean: OffenseInfo? = data?.getParcelableExtra("resultBean")
                    resultBean?.let {
                        // offenseId becomes smallId and bonusMalusId becomes bigId, both as
                        // strings, and the type name is shown before the reload.
                        smallId = it.offenseId.toString()
                        bigId = it.bonusMalusId.toString()
                        findViewById<TextView>(R.id.textType).text = it.subTypeName
                        onRefresh()
                    }

                }
            }
        }
    }


    /**
     * Clears and redraws first so old rows vanish while the request is pending, then loads page 0.
     */
    fun onRefresh() {
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        pageNum = 0
        loadData()
    }

    /**
     * Asks for the next page, which setDatas appends after the existing rows.
     */
    fun onLoadMore() {
        pageNum++
        loadData()
    }

}
