/*
 * Collects the filter choices for a class-rating screen and returns them to the caller as one
 * Parcelable result. initData picks a school id and asks the presenter for rating categories and,
 * when the intent's type is 0, grades; the presenter fills the lists through the load callbacks.
 * Three tag flow layouts show those lists, and a radio group with lazily built date, month, term
 * and range pickers writes the time choice into resultBean. On confirm, onClick reads the selected
 * tags and the checked radio button into resultBean, sets it as the "result" extra and finishes
 * the activity.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.XuanZeTiaoJianBean
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.ReturnValue
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.present.XuanZeTiaoJianPresenter
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_xuan_ze_tiao_jian.*

class XuanZeTiaoJianActivity : BaseMVPActivity<IViewInterface.XuanZeTiaoJianActivityView, XuanZeTiaoJianPresenter>(), View.OnClickListener, IViewInterface.XuanZeTiaoJianActivityView {

    // Shared by the picker callbacks and the confirm branch, so a time chosen in any pop-up stays
    // until confirm packs the bean into the result intent.
    val resultBean = XuanZeTiaoJianBean()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textReset -> {
            }
            R.id.textConfirm -> {

                val intent = getIntent()

                // The rating-type layout allows one selection, so the loop copies at most one
                // entry; with nothing selected the bean keeps its earlier values.
                val size = tagFlowLayoutPingFen.selectedList.toList()
                size.forEach { position ->
                    resultBean.bigCompareId = resultList[position].bigCompareId
                    resultBean.bigName = resultList[position].bigName
                }

                val selectGrades = tagFlowLayout.selectedList.toList()
                var textX = ""
                var nameX = ""
                selectGrades.forEach { position ->
                    val grade = gradeList[position]
                    val id = grade.id
                    val gradeName = grade.gradeName
                    // The placeholder entry that loadGradeSuccess puts at index 0 has an empty id,
                    // so choosing it sends an empty gradeId with the name kept as the label.
                    if (TextUtils.isEmpty(id) && gradeName.equals("全部年级")) {
                        nameX = "全部年级"
                        textX = ""
                        // This only skips the current element, like continue; the tag click
                        // listener keeps index 0 from sharing the selection with real grades.
                        return@forEach
                    }
                    textX = "$textX,$id"
                    nameX = "$nameX,$gradeName"
                }
                // replaceFirst removes only the leading comma, and an empty string stays empty.
                resultBean.gradeId = textX.replaceFirst(",", "")
                resultBean.gradeName = nameX.replaceFirst(",", "")

                // The class layout is single-select, so at most one class id and name are copied.
                val selectClazz = tagClassFlowLayout.selectedList.toList()
                selectClazz.forEach { position ->
                    resultBean.classId = classList[position].classId.toString()
                    resultBean.className = classList[position].className
                }

                // The checked time mode is sent as a code string: day "0", month "1", term "2",
                // range "3". If no button is checked, dataType is left unchanged.
                when (timeGroup.checkedRadioButtonId) {
                    R.id.dayButton -> {
                        resultBean.dataType = "0"
                    }
                    R.id.monthButton -> {
                        resultBean.dataType = "1"
                    }
                    R.id.xueQiButton -> {
                        resultBean.dataType = "2"
                    }
                    R.id.shiJianButton -> {
                        resultBean.dataType = "3"
                    }
                }

                // The cast picks the Parcelable overload of putExtra, and the caller's
                // request-code constant is used as the result code.
                intent.putExtra("result", resultBean as Parcelable)
                setResult(TBanJiPingFenActivity.XuanZeTiaoJianRequestCode, intent)
                finish()
            }
            R.id.img_back -> {
                finish()
            }
            // Tapping the time text reopens the picker that matches the checked mode, building it
            // on first use.
            R.id.currentTime -> {

                when (timeGroup.checkedRadioButtonId) {
                    R.id.dayButton -> {
                        if (datePopWindow == null) {
                            initMonthPopWindow()
                        }
                        // One DatePopWindow serves both day and month modes, so each show call
                        // sets the option flag for the mode first.
                        datePopWindow?.showSpecificTime(false)
                        datePopWindow?.showAtCenter(currentTime, linearRoot)
                    }
                    R.id.monthButton -> {
                        if (datePopWindow == null) {
                            initMonthPopWindow()
                        }
                        datePopWindow?.showMinute(false)
                        datePopWindow?.showAtCenter(currentTime, linearRoot)
                    }
                    R.id.xueQiButton -> {
                        if (mYearPopWindow == null) {
                            initYearPopWindow()
                        }
                        mYearPopWindow?.showAtCenter(currentTime, linearRoot)
                    }
                    R.id.shiJianButton -> {
                        if (durationPopWindow == null) {
                            initDurationPopWindow()
                        }
                        durationPopWindow?.showMinute(true)
                        durationPopWindow?.showAtCenter(currentTime, linearRoot)
                    }
                }
            }
            // Tapping a mode button also opens that mode's picker at once, in the same way as the
            // currentTime branch.
            R.id.dayButton -> {
                if (datePopWindow == null) {
                    initMonthPopWindow()
                }
                datePopWindow?.showSpecificTime(false)
                datePopWindow?.showAtCenter(currentTime, linearRoot)
            }
            R.id.monthButton -> {
                if (datePopWindow == null) {
                    initMonthPopWindow()
                }
                datePopWindow?.showMinute(false)
                datePopWindow?.showAtCenter(currentTime, linearRoot)
            }
            R.id.xueQiButton -> {
                if (mYearPopWindow == null) {
                    initYearPopWindow()
                }
                mYearPopWindow?.showAtCenter(currentTime, linearRoot)
            }
            R.id.shiJianButton -> {
                if (durationPopWindow == null) {
                    initDurationPopWindow()
                }
                durationPopWindow?.showMinute(true)
                durationPopWindow?.showAtCenter(currentTime, linearRoot)
            }
        }
    }

    /**
     * 设置监听事件
     */
    override fun setListener() {
        // All clicks go to this activity's onClick, which tells views apart by id.
        text_publish.setOnClickListener(this)
        img_back.setOnClickListener(this)
        currentTime.setOnClickListener(this)
        textConfirm.setOnClickListener(this)
        textReset.setOnClickListener(this)

        dayButton.setOnClickListener(this)
        monthButton.setOnClickListener(this)
        xueQiButton.setOnClickListener(this)
        shiJianButton.setOnClickListener(this)
    }


    // Each picker is null until first needed, and onDestroy releases only those that were created.
    private var durationPopWindow: DateDurationPopWindow? = null
    private var datePopWindow: DatePopWindow? = null
    private var mYearPopWindow: YearPopWindow? = null


    // Holds the text shown in currentTime; initData replaces this starting literal with today's
    // date before any picker opens.
    private var singleTimeStr = "2019-01-05 15:01:01"

    // The range picker runs from the fixed start to the present moment. Its callback stores both
    // ends and shows them as "start~end".
    private fun initDurationPopWindow() {
        durationPopWindow = DateDurationPopWindow(context,
                "2010-01-01 00:00",
                DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        ) { startTime, endTime ->
            resultBean.starTime = startTime
            resultBean.endTime = endTime
            val tempTime = "$startTime~$endTime"
            currentTime.text = tempTime
        }
        durationPopWindow?.setIsLoop(false)
    }

    // The callback reads the checked mode when the user confirms, not when the window was built,
    // so the shared window formats the date as a day or a month to match.
    private fun initMonthPopWindow() {
        datePopWindow = DatePopWindow(
                context,
                "2010-01-01 00:00",
                DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        ) { selectDate ->
            resultBean.starTime = selectDate
            try {
                when (timeGroup.checkedRadioButtonId) {
                    R.id.dayButton -> {
                        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(selectDate))
                    }
                    R.id.monthButton -> {
                        singleTimeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(selectDate))
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            resultBean.starTime = singleTimeStr
            currentTime.text = singleTimeStr
        }
        datePopWindow?.setIsLoop(false)
    }

    /**
     * 选择年份
     */
    private fun initYearPopWindow() {
        val rect = Rect()
        currentTime.getGlobalVisibleRect(rect)
        // Years run from 2018 to the current calendar year. The second callback value is stored as
        // upOrdown and shown after the year.
        mYearPopWindow = YearPopWindow(
                context,
                "2018",
                Calendar.getInstance().get(Calendar.YEAR).toString(),
                object : ConfimListener {
                    override fun confim(selectDate: String, lastOrNext: String) {
                        resultBean.starTime = selectDate
                        resultBean.upOrdown = lastOrNext
                        singleTimeStr = selectDate
                        currentTime.text = "$selectDate $lastOrNext"
                    }
                }
        )
        mYearPopWindow?.setIsLoop(false)
    }

    @Inject
    lateinit var mPresent: XuanZeTiaoJianPresenter

    // The Dagger component must inject before returning, because mPresent is lateinit and reading
    // it earlier throws UninitializedPropertyAccessException.
    override fun mPresenterCreate(): XuanZeTiaoJianPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresent
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "选择条件"
        // With the default of -1, or any value other than 0, only the rating categories load and
        // the grade row stays empty.
        val type = intent.getIntExtra("type", -1)
        initRecycle()
        val schoolId: String?
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        // An empty or "0" school id on the user falls back to the school id of the user's class
        // record, and both requests use whichever id was chosen.
        if (TextUtils.isEmpty(schoolId) || "0" == schoolId) {
            val schoolId1 = userInfo?.schoolClassVo?.schoolId
            mPresent.loadListData(schoolId1)
            if (type == 0) {
                mPresent.loadGradeDatas(schoolId1)
            }
        } else {
            mPresent.loadListData(schoolId)
            if (type == 0) {
                mPresent.loadGradeDatas(schoolId)
            }
        }
        // The time text and starTime default to today in day format, so confirming without opening
        // a picker still sends a date.
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        currentTime.text = singleTimeStr
        resultBean.starTime = singleTimeStr
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    protected override fun getPullRefreshLayoutID(): Int {
        return 2131298353
    }

    protected override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xuan_ze_tiao_jian
    }

    // The adapters wrap these same list objects, so the load callbacks change the lists in place
    // and then call notifyDataChanged instead of replacing the adapters.
    var gradeAdapter: TagAdapter<GradeReturnValuebean>? = null
    var classAdapter: TagAdapter<ClassModel.ReturnValuebean>? = null
    var resultAdapter: TagAdapter<ReturnValue>? = null
    val gradeList = ArrayList<GradeReturnValuebean>()
    val classList = ArrayList<ClassModel.ReturnValuebean>()
    val resultList = ArrayList<ReturnValue>()

    private fun initRecycle() {
        val inflater = LayoutInflater.from(context)
        // Each tag is a TextView inflated from item_count_grade without a parent and shows the
        // entry's display name.
        resultAdapter = object : TagAdapter<ReturnValue>(resultList) {
            override fun getView(parent: FlowLayout, position: Int, s: ReturnValue): View {
                val textview = inflater.inflate(R.layout.item_count_grade, null) as TextView
                textview.text = s.bigName
                return textview
            }
        }

        gradeAdapter = object : TagAdapter<GradeReturnValuebean>(gradeList) {
            override fun getView(parent: FlowLayout, position: Int, s: GradeReturnValuebean): View {
                val textview = inflater.inflate(R.layout.item_count_grade, null) as TextView
                textview.text = s.gradeName
                return textview
            }
        }
        classAdapter = object : TagAdapter<ClassModel.ReturnValuebean>(classList) {
            override fun getView(parent: FlowLayout, position: Int, s: ClassModel.ReturnValuebean): View {
                val textview = inflater.inflate(R.layout.item_count_grade, null) as TextView
                textview.text = s.className
                return textview
            }
        }
        // "全部年级" (index 0) and specific grades are mutually exclusive
        tagFlowLayout?.setOnTagClickListener { view, position, parent ->
            if (position == 0 || tagFlowLayout.selectedList.contains(0)) {
                // The selection becomes only the clicked position. For example, tapping index 2
                // while 0 is selected leaves {2}, and tapping 0 while {2,3} are selected leaves
                // {0}.
                val hashSet = HashSet<Int>()
                hashSet.add(position)
                gradeAdapter?.setSelectedList(hashSet)
            }
            true
        }
        tagFlowLayout?.let {
            tagFlowLayout?.adapter = gradeAdapter
        }
        // A limit of one makes the confirm loop copy just one category.
        tagFlowLayoutPingFen.setMaxSelectCount(1)
        tagFlowLayoutPingFen?.let {
            tagFlowLayoutPingFen?.adapter = resultAdapter
        }
        tagClassFlowLayout.setMaxSelectCount(1)
        tagClassFlowLayout?.let {
            tagClassFlowLayout.adapter = classAdapter
        }

    }

    // The pickers are released before the base class tears down the activity.
    override fun onDestroy() {
        mYearPopWindow?.onDestory()
        datePopWindow?.onDestory()
        durationPopWindow?.onDestory()
        super.onDestroy()
    }

    override fun loadGradeError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    // Index 0 is a placeholder with an empty id, which matches the index-0 rule in the tag
    // listener and the empty-id check on confirm. It is preselected, so the default result is all
    // grades.
    override fun loadGradeSuccess(mResponse: GradeBean) {
        textGradeLabel!!.visibility = View.VISIBLE
        gradeList.clear()
        gradeList.add(GradeReturnValuebean("", "全部年级"))
        mResponse.returnValue?.let {
            gradeList.addAll(it)
        }
        // The selection is set before notifyDataChanged so the rebuilt tags come up with index 0
        // already checked.
        gradeAdapter?.setSelectedList(0)
        gradeAdapter?.notifyDataChanged()
    }

    // Only the class label is shown here; classList and its tags are not touched.
    override fun loadClassSuccess(mResponse: ClassModel) {
        textClassLabel!!.visibility = View.VISIBLE
    }

    override fun loadClassError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    // A leading 综合 entry with no sub-items is put first and preselected, so confirming without a
    // choice sends that entry's fields; a null response leaves it as the only tag.
    override fun loadSuccess(deYuBean: BanJiPingFenItemListBean?) {
        textTypeLabel!!.visibility = View.VISIBLE
        resultList.clear()
        resultList.add(ReturnValue("", "综合", ArrayList<Small>()))
        deYuBean?.returnValue?.let {
            resultList.addAll(it)
        }
        resultAdapter?.setSelectedList(0)
        resultAdapter?.notifyDataChanged()
    }
}
