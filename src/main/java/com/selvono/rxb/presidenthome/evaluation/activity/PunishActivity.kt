/*
 * Shows a paged, filterable list of student reward and punishment records. initData reads the
 * incoming filters from the Intent, fills in a default one-month date range, checks the matching
 * score radio button and starts the first load. Every filter change (drawer confirm, class dialog,
 * type picker result, name search) goes through onRefresh, which empties the list, resets pageNum
 * to 0 and passes all filter fields to the presenter's loadData. onLoadMore sends the same
 * arguments with the next page number. Presenter callbacks feed setDatas, which appends each page
 * and tells the adapter whether more pages exist. The class picker dialog is built on first use,
 * and its grade and class lists are filled when loadClassDataSuccess arrives.
 */
package com.selvono.rxb.presidenthome.evaluation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.event.BusProvider
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.evaluation.activity.TypeSearchActivity
import com.selvono.rxb.home.evaluation.bean.OffenseBean
import com.selvono.rxb.home.evaluation.bean.OffenseBeanTemp
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.OffenseInfo
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.util.CustomDateView
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MutilRadioGroup
import com.selvono.rxb.view.MyDialog

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import javax.inject.Inject
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 奖惩表现评价页面
 */
class PunishActivity : BaseMVPActivity<IViewInterface.IPunishActivityIView, PunishActivityPresenter>(), IViewInterface.IPunishActivityIView {

    /**
     * Keeps the value reported by the presenter; until this callback runs the field holds its
     * default of 1.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
    }

    override fun loadClassDataSuccess(gradeClassBean: GradeClassBean?) {
        hideDiaLogView()
        initClassDatas(gradeClassBean)
    }

    /**
     * Ends load-more on failure so the adapter stops asking for further pages after a failed
     * request.
     */
    override fun loadDataError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
        mAdapter?.loadMoreEnd()
    }

    /**
     * The presenter passes back the page number it loaded, and setDatas uses it to decide whether
     * to replace or append.
     */
    override fun loadDataSuccess(offenseBean: OffenseBeanTemp?, pageNum: Int) {
        hideDiaLogView()
        setDatas(offenseBean, pageNum)
    }

    /**
     * Record type filters. They come from the Intent or from the TypeSearchActivity result, where
     * bigId takes bonusMalusId and smallId takes offenseId.
     */
    var bigId: String? = null
    var smallId: String? = null
    private val schoolBranchRequestCode = 21
    private val typeDatas = mutableListOf<ClassModel.ReturnValuebean>()
    /**
     * Both dates are strings in DateFormatUtil.SIMPLE_DAY_FORMAT, passed unchanged to loadData.
     */
    private var endDateStr: String? = null
    private var startDateStr: String? = null
    /**
     * Comma-joined class ids from the class dialog, for example "3,7". Until a class is chosen it
     * is whatever the Intent supplied, possibly null.
     */
    private var classIds: String? = null
    private var mPopupWindow: PopupWindow? = null
    private var mClassDialog: MyDialog? = null
    private var classDialogView: View? = null
    private var personEditSearch: EditText? = null
    private var classGradeListView: ListView? = null
    private var classListAdapter: MyListAdapter<GradeClassBean.ReturnValuebean>? = null
    /**
     * Classes of the grade currently shown in the dialog. The confirm button reads hasSelected
     * only from this list, so only classes of the visible grade count.
     */
    private val classRecyclerDatasList = mutableListOf<GradeClassBean.ReturnValuebean.ClassVosbean>()
    private var classRecyclerAdpter: MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>? = null

    private var mAdapter: MyBaseRecyclerAdapter<OffenseBean>? = null
    /**
     * Backing list shared with mAdapter; pages are appended to it and it is cleared on refresh.
     */
    private val mDatas: MutableList<OffenseBean> = ArrayList()
    private val gradeValuebeanList = mutableListOf<GradeClassBean.ReturnValuebean>()
    /**
     * The dialog search walks these keys and looks up each one's entries in recyclerDatas; keys
     * with no entry are skipped.
     */
    private val listKeys = ArrayList<String>()
    private val recyclerDatas = HashMap<String, List<ParentMessageBean>>()
    private val searchPersonDataList = ArrayList<ParentMessageBean>()
    @Inject
    lateinit var mPresente: PunishActivityPresenter
    /**
     * Score band filter. "" or null means no band; otherwise one of "60", "60-70", "70-80",
     * "80-90", "90-100", "100".
     */
    private var scoreRank: String? = null
    /**
     * Zero-based page index sent to loadData.
     */
    private var pageNum: Int = 0
    private var studentName: String? = null
    private var schoolId: String? = null
    var branchId: String? = null
    private var orderType: String? = null
    private var isAttendace: String? = null
    private var lastCheckedId: Int = 0
    private var findIsReduce = 1
    @BindView(R.id.drawerLayoutRoot)
    lateinit var drawerLayout: DrawerLayout
    override fun getLayoutId(): Int {
        return R.layout.activity_publish_drawer
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).setText("奖惩数据")
        // The adapter is created before startRefresh runs, so the refresh and data callbacks find
        // mAdapter already set.
        initPunishRecyclerView()
        val intent = intent
        endDateStr = intent.getStringExtra("time")
        startDateStr = intent.getStringExtra("startTime")
        scoreRank = intent.getStringExtra("rang")
        classIds = intent.getStringExtra("classId")
        bigId = intent.getStringExtra("bigId")
        smallId = intent.getStringExtra("smallId")
        branchId = intent.getStringExtra("branchId")
        var smallTypeName = intent.getStringExtra("smallName")
        findViewById<TextView>(R.id.textType).setText(smallTypeName ?: "全部数据")
        findViewById<TextView>(R.id.textClass).setText("全部班级")
        val userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId
        // If either date is missing, both are replaced: the end becomes today and the start one
        // calendar month earlier. Calendar clamps the day, so the 31st rolls back to the last day
        // of a shorter month.
        if (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr)) {
            endDateStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -1)
            startDateStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(c.time)
        }
        findViewById<CustomDateView>(R.id.startDateView).setSelectedTime(startDateStr)
        findViewById<CustomDateView>(R.id.endDateView).setSelectedTime(endDateStr)
        // A missing band is normalised to "" and the "all" button text_11 is checked.
        if (TextUtils.isEmpty(scoreRank)) {
            lastCheckedId = findViewById<RadioButton>(R.id.text_60).id
            scoreRank = ""
            findViewById<RadioButton>(R.id.text_11).isChecked = true
        } else {
            // Maps the incoming band string to its radio button; an unrecognised string falls back
            // to the "all" button.
            when (scoreRank) {
                "60" -> {
                    lastCheckedId = findViewById<RadioButton>(R.id.text_60).id
                    findViewById<RadioButton>(R.id.text_60).isChecked = true
                }
                "60-70" -> {
                    lastCheckedId = findViewById<RadioButton>(R.id.text_70).id
                    findViewById<RadioButton>(R.id.text_70).isChecked = true
                }
                "70-80" -> {
                    lastCheckedId = findViewById<RadioButton>(R.id.text_80).id
                    findViewById<RadioButton>(R.id.text_80).isChecked = true
                }
                "80-90" -> {
                    lastCheckedId = findViewById<RadioButton>(R.id.text_90).id
                    findViewById<RadioButton>(R.id.text_90).isChecked = true
                }
                "90-100" -> {
                    lastCheckedId = findViewById<RadioButton>(R.id.text_100).id
                    findViewById<RadioButton>(R.id.text_100).isChecked = true
                }
                "100" -> {
                    lastCheckedId = findViewById<RadioButton>(R.id.text_110).id
                    findViewById<RadioButton>(R.id.text_110).isChecked = true
                }
                else -> {
                    lastCheckedId = findViewById<RadioButton>(R.id.text_11).id
                    findViewById<RadioButton>(R.id.text_11).isChecked = true
                }
            }
        }
        startRefresh(true)
    }

    /**
     * Removes focus from the search field, only if it currently has it.
     */
    private fun checkEditSearchVisiable() {
        if (findViewById<SearchView>(R.id.searchView).isFocused) {
            findViewById<SearchView>(R.id.searchView).clearFocus()
        }
    }

    @OnClick(R.id.rootView, R.id.imageBack, R.id.imageFilter, R.id.imageClear, R.id.textComple, R.id.textClass, R.id.textType)
    fun onClick(view: View) {
        when (view.id) {
            R.id.rootView -> checkEditSearchVisiable()

            // Request code 102 must match the check in onActivityResult, which applies the chosen
            // type.
            R.id.textType -> Router.newIntent(context).to(TypeSearchActivity::class.java).requestCode(102).launch()
            R.id.textClass -> {
                checkEditSearchVisiable()
                dealClassDialog()
            }

            R.id.imageClear -> {
                drawerLayout.closeDrawer(Gravity.END)
                checkEditSearchVisiable()
            }
            R.id.textComple -> {
                // The drawer filters are read only when the user confirms; closing the drawer with
                // imageClear leaves them unchanged.
                startDateStr = findViewById<CustomDateView>(R.id.startDateView).getCurrentTime()
                endDateStr = findViewById<CustomDateView>(R.id.endDateView).getCurrentTime()
                val id = findViewById<MutilRadioGroup>(R.id.mutilRadilGroup).getCheckedRadioButtonId()
                when (id) {
                    // "All" maps to null here, while initData uses "" for the same choice. An
                    // unknown id leaves the previous band in place.
                    R.id.text_11 -> scoreRank = null
                    R.id.text_60 -> scoreRank = "60"
                    R.id.text_70 -> scoreRank = "60-70"
                    R.id.text_80 -> scoreRank = "70-80"
                    R.id.text_90 -> scoreRank = "80-90"
                    R.id.text_100 -> scoreRank = "90-100"
                    R.id.text_110 -> scoreRank = "100"
                    else -> {
                    }
                }
                drawerLayout.closeDrawer(Gravity.END)
                onRefresh()
            }
            R.id.imageFilter -> drawerLayout.openDrawer(Gravity.END)

            R.id.imageBack -> context.finish()
        }
    }

    /**
     * Class data is requested only while the class list is empty. The request is asynchronous, so
     * the dialog opens first and loadClassDataSuccess fills it later.
     */
    private fun dealClassDialog() {
        if (classRecyclerDatasList.size <= 0) {
            mPresente.loadClassDatas(schoolId)
        }
        // The dialog and its views are built once and then reused, which keeps hasSelected flags
        // between openings.
        if (mClassDialog == null) {
            initClassDialogView()
        }
        showClassDialog()
        if (classListAdapter != null) {
            classListAdapter!!.notifyDataSetChanged()
        }
        classRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * The content view is set after show(), replacing whatever setView placed in the dialog with
     * the shared classDialogView.
     */
    private fun showClassDialog() {
        if (mClassDialog != null) {
            mClassDialog!!.show()
        }
        if (mClassDialog != null) {
            if (mClassDialog!!.window != null) {
                mClassDialog!!.window!!.setContentView(classDialogView)
            }
        }
    }

    private fun initClassDialogView() {
        mClassDialog = MyDialog(context)
        classDialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null)
        // The person search bar is hidden, so this dialog acts only as a grade and class picker.
        classDialogView?.findViewById<View>(R.id.linearLayout_search)?.setVisibility(View.GONE)
        classGradeListView = classDialogView?.findViewById(R.id.listView)
        // The grade list adapter wraps gradeValuebeanList directly, so initClassDatas refreshes it
        // in place.
        classListAdapter = object : MyListAdapter<GradeClassBean.ReturnValuebean>(gradeValuebeanList, context.applicationContext) {
            override fun setText(textView: CheckedTextView, returnValuebean: GradeClassBean.ReturnValuebean) {
                textView.text = returnValuebean.gradeName
            }
        }
        classGradeListView?.setAdapter(classListAdapter)
        classDialogView?.findViewById<View>(R.id.btn_quxiao)?.setOnClickListener { if (mClassDialog != null) if (mClassDialog != null) mClassDialog!!.dismiss() }
        classDialogView?.findViewById<View>(R.id.btn_queding)?.setOnClickListener {

            // Each selected class adds a leading comma, and the first comma is removed afterwards.
            // For example, ids 3 and 7 give ",3,7", which becomes "3,7".
            val stringBuffer = StringBuffer()
            val names = StringBuffer()
            for (l in classRecyclerDatasList) {
                if (l.hasSelected) {
                    stringBuffer.append(",").append(l.classId)
                    names.append(",").append(l.className)
                }
            }

            val classNames = names.toString().replaceFirst(",".toRegex(), "")
            val classId = stringBuffer.toString().replaceFirst(",".toRegex(), "")
            // With nothing selected the dialog stays open and the current class filter is kept.
            if (TextUtils.isEmpty(classId)) {
                showMessage("请选择班级")
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.textClass).setText(classNames)
            classIds = classId
            onRefresh()
            if (mClassDialog != null) {
                if (mClassDialog != null) mClassDialog!!.dismiss()
            }
        }

        personEditSearch = classDialogView?.findViewById(R.id.editText)
        classDialogView?.findViewById<View>(R.id.textView_search)?.setOnClickListener {
            // The match is a plain substring test on class name, parent name and student name
            // joined together. An empty key matches every entry.
            val key = personEditSearch?.getText().toString()
            val finalKeys = ArrayList<ParentMessageBean>()
            searchPersonDataList.clear()
            for (keyItem in listKeys) {
                val ids = recyclerDatas.get(keyItem)
                if (ids == null) {
                    continue
                }
                for (id in ids) {
                    val keyString = id.className + id.userName + id.studentName//删选信息包含班级名字，家长名字，学生名字
                    val isFeeled = keyString.contains(key)
                    if (isFeeled) {
                        finalKeys.add(id)
                    }
                }

            }

            searchPersonDataList.clear()
            searchPersonDataList.addAll(finalKeys)
            // The popup is sized to the search field's width, or 0 if that field is missing.
            mPopupWindow?.setWidth(personEditSearch?.getWidth() ?: 0)
            mPopupWindow?.showAsDropDown(personEditSearch)
        }
        // Classes are laid out three per row.
        classDialogView?.findViewById<RecyclerView>(R.id.recyclerViewList_send)?.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, RecyclerView.VERTICAL, false)
        classRecyclerAdpter = object : MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>(R.layout.item_dialog_conten, classRecyclerDatasList) {
            override fun convert(helper: BaseViewHolder, item: GradeClassBean.ReturnValuebean.ClassVosbean) {
                helper.setText(R.id.check, item.className)
                helper.setChecked(R.id.check, item.hasSelected)
            }
        }

        if (classDialogView?.findViewById<RecyclerView>(R.id.recyclerViewList_send) != null) {
            classDialogView?.findViewById<RecyclerView>(R.id.recyclerViewList_send)?.adapter = classRecyclerAdpter
        }

        // Tapping a grade replaces the right-hand list with that grade's classes. The class
        // objects are shared with gradeValuebeanList, so their hasSelected flags survive switching
        // grades.
        classGradeListView?.setOnItemClickListener { adapterView, view, i, l ->
            classRecyclerDatasList.clear()
            var mList = gradeValuebeanList.get(i).classVos
            classRecyclerDatasList.addAll(mList)
            classRecyclerAdpter?.notifyDataSetChanged()
        }
        // Copies the checkbox state of the tapped cell into the item's hasSelected flag, which the
        // confirm button reads.
        classRecyclerAdpter?.setOnItemClickListener { adapter, view, position ->

            val box = view as CheckBox
            box.isChecked = box.isChecked
            val isCheced = box.isChecked
            classRecyclerDatasList.get(position).hasSelected = isCheced
        }

        // Sets a separately inflated copy of the layout; showClassDialog later replaces it with
        // classDialogView.
        mClassDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))
    }

    override fun setListener() {
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A blank query is rejected with a toast. Otherwise the trimmed text becomes the
            // studentName filter for this and every later load.
            override fun onQueryTextSubmit(query: String?): Boolean {
                val name = query?.trim()?.toString()
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入有效内容")
                    return true
                }
                studentName = name
                findViewById<SearchView>(R.id.searchView).clearFocus()

                onRefresh()
                findViewById<SearchView>(R.id.searchView).onActionViewCollapsed()
                return true
            }

            // Returning true without changing anything means typing alone never triggers a load.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
    }

    private fun initPunishRecyclerView() {
        // Three fixed type options, with "-1" for all data, "0" for attendance data and "1" for
        // behaviour data.
        typeDatas.add(ClassModel.ReturnValuebean("-1", "全部数据"))
        typeDatas.add(ClassModel.ReturnValuebean("0", "考勤数据"))
        typeDatas.add(ClassModel.ReturnValuebean("1", "行为数据"))
        val manager = LinearLayoutManager(context.applicationContext)
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(manager)
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).setNestedScrollingEnabled(false)
        mAdapter = object : MyBaseRecyclerAdapter<OffenseBean>(R.layout.item_punish, mDatas) {
            override fun convert(helper: BaseViewHolder, iconBean: OffenseBean) {
                helper.setText(R.id.text_core2, iconBean.avgScore)
                // The sub-type name is followed directly by the score and the "分" unit, with no
                // separator.
                helper.setText(R.id.text_content1, iconBean.subTypeName + iconBean.score + "分")
                helper.setText(R.id.text_name, iconBean.studentName + "｜" + iconBean.className)
                helper.setText(R.id.text_time, iconBean.offenseTimeStr)
                helper.setVisible(R.id.text_record, false)
                val options = RequestOptions().centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Glide loads the student picture with center crop and a placeholder, caching on
                // disk.
                Glide.with(context.applicationContext).load(iconBean.studentPic).apply(options).into(helper.getView<View>(R.id.iocn) as ImageView)
            }
        }
        // The tapped record is posted as a sticky event and also passed as a Parcelable. The
        // studentName extra is this screen's search filter, not the record's own name.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            BusProvider.getBus().postSticky(mDatas[position])
            Router.newIntent(context).to(PresidentTEvaluationActivity::class.java).putString("studentId", mDatas[position].studentId)
                    .putString("studentId", mDatas[position].studentId).putString("studentName", studentName).putParcelable("studentBean", mDatas[position]).launch()
        }
        // Load-more on this RecyclerView calls onLoadMore, which asks for the next page.
        mAdapter!!.setOnLoadMoreListener({ onLoadMore() }, findViewById(R.id.recyclerView))

        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(mAdapter)
    }

    /**
     * Replaces the grade list from the response; a null bean or null returnValue leaves both lists
     * empty.
     */
    private fun initClassDatas(gradeClassBean : GradeClassBean?) {
        gradeValuebeanList.clear()
        gradeClassBean?.returnValue?.let { gradeValuebeanList.addAll(it) }
        classRecyclerDatasList.clear()
        // The first grade's classes are shown by default. Its row is marked checked only if the
        // dialog's list view already exists.
        if (gradeValuebeanList.size > 0) {
            classRecyclerDatasList.addAll(gradeValuebeanList.get(0).classVos)
            if (classGradeListView != null) {
                classGradeListView!!.setItemChecked(0, true)
            }
        }
        if (classListAdapter != null) {
            classListAdapter!!.notifyDataSetChanged()
        }
        if (classRecyclerAdpter != null) {
            classRecyclerAdpter!!.notifyDataSetChanged()
        }
    }




    /**
     * Page 0 replaces the list and any later page appends. For example, page 0 with 10 items calls
     * loadMoreComplete, while a later page that comes back null or empty calls loadMoreEnd so no
     * further pages are requested.
     */
    private fun setDatas(offenseBean: OffenseBeanTemp?, pageNum: Int) {
        if (pageNum == 0) {
            mDatas.clear()
        }
        val listVo = offenseBean?.returnValue?.listVo
        if (listVo != null) {
            mDatas.addAll(listVo)
        }
        if (listVo == null || listVo.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * The loading-view flag is ignored; every call does a full refresh.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        onRefresh()
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    /**
     * Dagger injection fills mPresente here, so mPresente must not be used before this method has
     * run.
     */
    override fun mPresenterCreate(): PunishActivityPresenter {
        val application = context.application as MyApplication
        val appCompcoent = application.appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresente
    }

    override fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    /**
     * Returns 0, so no state layout id is supplied.
     */
    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Clears the list at once so stale rows disappear before the reload, then asks for page 0 with
     * every current filter.
     */
    fun onRefresh() {
        mDatas.clear()
        if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
        pageNum = 0
        // All loads use the same endpoint path; only pageNum differs between a refresh and a
        // load-more.
        mPresente.loadData(pageNum, schoolId, branchId, classIds, startDateStr,
                scoreRank, isAttendace, bigId, smallId, endDateStr, orderType,
                "api/offenseStudentOffense/studentDetailList", studentName)
    }

    fun onLoadMore() {
        // The page counter is advanced before the request, so the presenter receives the new page
        // number.
        pageNum++
        mPresente.loadData(pageNum, schoolId, branchId, classIds, startDateStr,
                scoreRank, isAttendace, bigId, smallId, endDateStr, orderType,
                "api/offenseStudentOffense/studentDetailList", studentName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult (requestCode, resultCode, data)
        // Only an OK result for request 102 with a resultBean changes the type filter. A cancelled
        // pick or a missing extra keeps the current filter.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            val resultBean = data?.getParcelableExtra<OffenseInfo>("resultBean")
            if (resultBean != null) {
                smallId = resultBean.offenseId.toString()
                bigId = resultBean.bonusMalusId.toString()
                findViewById<TextView>(R.id.textType).setText(resultBean.subTypeName)
                onRefresh()
            }
        }
    }
}
