/*
 * Edits an existing questionnaire question: the question passed under "ParcelableBean" is loaded
 * through the presenter, its answer type and flags fill the form, and the save button posts the
 * edited fields to the update endpoint. initData sets up the date picker, the frequency list and
 * the share-contact tags, then startRefresh asks the presenter for the detail, which arrives in
 * loadDataSuccess. The answer-type radio group swaps one of three lazily created fragments into
 * the content area, and the save handler later reads its values from whichever fragments exist.
 * One CustomDatePicker serves the share start and end fields and every frequency row, told apart
 * by the id passed to show. loadSuccess hands the saved result back with RESULT_OK and closes.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivityPresenter
import com.selvono.rxb.home.yiQingFenXi.DataFragment
import com.selvono.rxb.home.yiQingFenXi.FrequencyBean
import com.selvono.rxb.home.yiQingFenXi.MultiFragment
import com.selvono.rxb.home.yiQingFenXi.QuestionnaireDetailReturnValue
import com.selvono.rxb.home.yiQingFenXi.ReportItemDetailJson
import com.selvono.rxb.home.yiQingFenXi.ReportItemJson
import com.selvono.rxb.home.yiQingFenXi.SingleFragment
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_add_report_item.*
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Serves as both the host screen and the view interface the presenter reports to, through
 * loadDataSuccess, loadSuccess and loadError.
 */
class UpdateReportItemActivity : BaseHomeActivity<IViewInterface.AddReportItemActivityIView, AddReportItemActivityPresenter>(),IViewInterface.AddReportItemActivityIView{
  @Inject
  lateinit var mPresenter: AddReportItemActivityPresenter
  private var datePopWindow: DatePopWindow? = null
  private var singleFragment: SingleFragment? = null
  /**
   * Request code used when the last tag opens the contact list; onActivityResult reads the
   * returned contacts.
   */
  private val CONTACT_REQUEST_CODE = 5
  private var frequencyAdapter: MyBaseRecyclerAdapter<FrequencyBean>? = null
  /**
   * Day count typed in et_frequencyDay, kept as raw text; the frequency rows compare it to 1 to
   * decide the visibility of their date field.
   */
  private var frequencyDay = "2"
  /**
   * One entry per planned measurement, resized to the number typed in et_frequencyTime and backing
   * frequencyAdapter.
   */
  private val frequencyDataList = mutableListOf<FrequencyBean>()
  private var creator: String? = null
  private var createMobileId: String? = null
  /**
   * Mobile id of the signed-in user; loadDataSuccess compares it with the question's
   * createMobileId.
   */
  private var updateMobileId: String? = null
  private var mcustomDatePicker: CustomDatePicker? = null
  private var parcelableExtra: QuestionnaireDetailReturnValue? = null
  private var mMultiFragment: MultiFragment? = null
  private var mDataFragment: DataFragment? = null

  /**
   * Share window bounds, stored in SIMPLE_DAY_FORMAT for the request while the text fields show
   * the picker's full text.
   */
  private var shareBeginTime: String? = null
  private var shareEndTime: String? = null

  override fun mPresenterCreate(): AddReportItemActivityPresenter {
    // Injection has to run before mPresenter is returned, because reading the lateinit field
    // earlier would throw.
    DaggerDaggerCompcoent.builder()
        .appCompcoent((context.application as MyApplication).appCompcoent)
        .build()
        .inject(this)
    return mPresenter
  }

  override fun setListener() {
    showStatusBar()
    img_back.setOnClickListener {
      finish()
    }
    share_time_start.setOnClickListener {
      // An empty field opens the picker at the current time; id -1 routes the picked value to the
      // share start in the picker's handler.
      var time = share_time_start.text?.toString()
      if (time.isNullOrEmpty()) {
        time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
      }
      mcustomDatePicker?.showSpecificTime(false)
      mcustomDatePicker?.show(time, -1)
    }
    share_time_end.setOnClickListener {
      var time = share_time_end.text?.toString()
      if (time.isNullOrEmpty()) {
        time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
      }
      mcustomDatePicker?.showSpecificTime(false)
      mcustomDatePicker?.show(time, -2)
    }
    et_frequencyTime.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Text that is not a number counts as 0 and clears the list. With 3 rows, typing 5 appends
        // 2 empty beans, and typing 1 removes indexes 2 then 1.
        val toInt = s?.toString()?.toIntOrNull() ?: 0
        if (frequencyDataList.size < toInt) {
          for (i in frequencyDataList.size until toInt) {
            val item = FrequencyBean()
            frequencyDataList.add(item)
          }
        } else if (frequencyDataList.size > toInt) {
          // Removal runs from the end downward so each index is still valid when removeAt reaches
          // it.
          for (i in frequencyDataList.size - 1 downTo toInt) {
            frequencyDataList.removeAt(i)
          }
        }
        frequencyAdapter?.notifyDataSetChanged()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }
    })
    et_frequencyDay.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Every row is rebound because each row's date visibility depends on this value.
        frequencyDay = s.toString()
        frequencyAdapter?.notifyDataSetChanged()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }
    })
    multiGroup.setOnCheckedChangeListener { group, checkedId ->
      onChangeClick(checkedId)
    }

    // Only the single-time option hides the multi-time block; any other checked id shows it.
    numRG.setOnCheckedChangeListener { group, checkedId ->
      when (checkedId) {
        R.id.rbSingleTime -> {
          ll_multi_time.visibility = View.GONE
        }
        else -> {
          ll_multi_time.visibility = View.VISIBLE
        }
      }
    }
    // The notice and the share settings are shown only while sharing is switched on.
    isShareButton.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        tv_notice.visibility = View.VISIBLE
        ll_share.visibility = View.VISIBLE
      } else {
        tv_notice.visibility = View.GONE
        ll_share.visibility = View.GONE
      }
    }
    text_publish.setOnClickListener {
      val questionTitle = et_questionTitle.text?.toString()
      val questionDescription = et_questionDescription.text?.toString()
      // Boolean switches are sent as the strings "1" and "0".
      val mustAnswer = if (mustAnswerButton.isChecked) "1" else "0"
      var selectType = "0"
      //多选最少选择项数
      val least = mMultiFragment?.getLeastNum()
      //多选最多选择项数
      val majorTime = mMultiFragment?.getMostNum()
      //测量值多于xx天
      val multi = mDataFragment?.getMeasureMoreThan()
      //测量值少于xx天
      val few = mDataFragment?.getMeasureLessThan()
      //问题值偏大
      val longNum = mDataFragment?.getQuestionValueBig()
      //问题值相同
      val mediumNum = mDataFragment?.getQuestionValueSame()
      //问题值偏小
      val shortNum = mDataFragment?.getQuestionValueSmall()
      //单选关心结果
      var single: String? = mDataFragment?.getCareType()
      //其他关心结果
      val other = mDataFragment?.getCareType()
      val isShare = if (isShareButton.isChecked) "1" else "0"
      val shareNum = et_shareNum?.text?.toString()
      val shareQuestionName = et_shareQuestionName?.text?.toString()
      val shareName = et_shareName?.text?.toString()
      // Each id gets a leading comma, and replaceFirst drops the first one later. Ids 7 and 9 give
      // ",7,9", which is sent as "7,9". Every resultList entry is appended, except the trailing
      // add entry.
      val shareCreate =
          StringBuilder()
      // Each selected contact id gets a leading comma here; dropLast leaves out the add tag.
      for (item in resultList.dropLast(1)) {
        shareCreate.append(",").append(item.id)
      }
      val shareContent = et_frequencyDay.text?.toString()
      // Dates and their row indexes are built in the same pass, so the nth date pairs with index
      // n: three rows give ids "0,1,2" once the leading comma is removed.
      val dates = StringBuilder()
      val dateIds = StringBuilder()
      frequencyDataList.forEachIndexed { index, frequencyBean ->
        dateIds.append(",").append(index)
        dates.append(",").append(frequencyBean.dateStr)
      }
      var selectOption: Array<String>? = null
      var isDefult: String? = null
      // The checked type sets selectType and picks which fragment supplies the options and default
      // flag; with no type checked, saving stops with a prompt.
      when (multiGroup.checkedRadioButtonId) {
        R.id.text_drop_select -> {
          //下拉
          selectType = "3"
          selectOption = singleFragment?.getCareType()
          isDefult = singleFragment?.getIsDefult()

        }
        R.id.tv_text -> {
          //问答
          selectType = "2"
        }
        R.id.tt_other -> {
          //其他
          selectType = "4"
          // For the other type the care result is read again from the data fragment, overriding
          // the value taken above.
          single = mDataFragment?.getCareType()
        }
        R.id.tv_multi_select -> {
          //多选
          selectType = "1"
          isDefult = mMultiFragment?.isFirstSelect()
          selectOption = mMultiFragment?.getCareType()
        }
        R.id.tv_single -> {
          //单选
          selectType = "0"
          selectOption = singleFragment?.getCareType()
          isDefult = singleFragment?.getIsDefult()
        }
        else -> {
          showMessage("请先完善题目信息")
          return@setOnClickListener
        }
      }
      // The title is checked only after the type, so a missing type shows its message first.
      if (questionTitle.isNullOrEmpty()) {
        showMessage("请先完善题目信息")
        return@setOnClickListener
      }

      // When no care result came from the data fragment, the second option stands in: options
      // ["a", "b"] give single "b", while the first option goes in its own argument below.
      if (single == null) {
        single = selectOption?.getOrNull(1)
      }
      // The call keeps the order of its positional arguments; the question id and the update path
      // mark this as an edit of the loaded question.
      mPresenter.postData(
          questionTitle,
          mustAnswer,
          isShare,
          "0",
          creator,
          createMobileId,
          least,
          majorTime,
          multi,
          few,
          single,
          isDefult,
          other,
          selectType,
          shareNum,
          shareName,
          shareQuestionName,
          shareCreate.toString()
              .replaceFirst(",", ""),
          shareBeginTime,
          shareEndTime,
          longNum,
          mediumNum,
          shortNum,
          selectOption?.getOrNull(0),
          shareContent,
          dates.toString()
              .replaceFirst(
                  ",", ""
              ),
          dateIds.toString()
              .replaceFirst(",", ""),
          questionDescription, parcelableExtra?.questionId,
          "api/question/updateQuestionById"
      )
    }
  }

  /**
   * Drop-down and single choice share one SingleFragment instance. The text type hides the
   * container without creating a fragment, and an unknown id changes nothing.
   */
  fun onChangeClick(checkedId: Int) {
    when (checkedId) {
      R.id.text_drop_select //下拉
      -> {
        content.visibility = View.VISIBLE
        if (singleFragment == null) {
          singleFragment = SingleFragment()
        }
        switchFragment(singleFragment!!)

      }
      R.id.tv_single //单选
      -> {
        content.visibility = View.VISIBLE
        if (singleFragment == null) {
          singleFragment = SingleFragment()
        }
        switchFragment(singleFragment!!)

      }
      R.id.tv_multi_select //多选
      -> {
        content.visibility = View.VISIBLE
        if (mMultiFragment == null) {
          mMultiFragment = MultiFragment()
        }
        switchFragment(mMultiFragment!!)
      }
      R.id.tt_other //其他
      -> {
        content.visibility = View.VISIBLE
        if (mDataFragment == null) {
          mDataFragment = DataFragment()
        }
        switchFragment(mDataFragment!!)
      }
      R.id.tv_text //自定义
      -> {
        content.visibility = View.GONE
      }
    }
  }

  private fun initDatePicker() {
    // The picker allows dates from exactly 30 calendar years before now up to the current moment.
    val endDate = Date()
    val endDateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(endDate)
    val calendar = Calendar.getInstance()
    calendar.time = endDate
    calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - 30
    val startDateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)
    mcustomDatePicker = CustomDatePicker(
        context, CustomDatePicker.ResultHandler { time, id ->
      when (id) {
        -1 -> {
          // The picked text is parsed with the full format and reformatted as a day value for the
          // request, while the field keeps the full text.
          shareBeginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(time))
          share_time_start.text = time
        }
        -2 -> {
          shareEndTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(time))
          share_time_end.text = time
        }
        else -> {
          val data = frequencyDataList.getOrNull(id)
          data?.dateStr = time
          frequencyAdapter?.notifyItemChanged(id)
        }
      }
    }, startDateStr, endDateStr, ""
    ) // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
    mcustomDatePicker?.setIsLoop(false)
  }

  private fun initDayPopWindow() {
    val rectShare = Rect()
    share_time_end.getGlobalVisibleRect(rectShare)
    val height =
        share_time_end.resources.displayMetrics.heightPixels - rectShare.bottom
    datePopWindow = DatePopWindow(context, height, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { }
    datePopWindow?.showSpecificTime(false)
    datePopWindow?.setIsLoop(false)
  }

  override fun initData(savedInstanceState: Bundle?) {
    // The passed question supplies the id used for both the detail load and the update.
    parcelableExtra = intent.getParcelableExtra<QuestionnaireDetailReturnValue>("ParcelableBean")
    val oldUserInfoReturnValue =
        SharePareUtil.getUserInfo(applicationContext)

    creator = oldUserInfoReturnValue?.userName
    updateMobileId = oldUserInfoReturnValue?.mobileId?.toString()
    text_publish.visibility = View.VISIBLE
    text_publish.text = "保存"
    text_id.text = "编辑题目"
    // The date picker and both adapters are built before initOldData, so the detail load finds the
    // lists and picker already in place.
    initDatePicker()
    initFrequencyRecycler()
    initRecycler()
    initOldData()
  }

  private fun initOldData() {
    // With no passed question nothing is prefilled and no detail is requested.
    if (parcelableExtra != null) {
      et_questionTitle.setText(parcelableExtra?.questionTitle)
      et_questionDescription.setText(parcelableExtra?.questionDescription)
      startRefresh(true)
    }
  }


  private fun initFrequencyRecycler() {
    frequencyRecycler.layoutManager = LinearLayoutManager(applicationContext)
    frequencyAdapter =
        object : MyBaseRecyclerAdapter<FrequencyBean>(R.layout.item_frequency, frequencyDataList) {
          override fun convert(
              holder: BaseViewHolder?, item: FrequencyBean?
          ) {
            // Rows are titled by position, so the first row reads "第1次".
            holder?.setText(R.id.tv_title, "第${holder.adapterPosition + 1}次")
            holder?.setText(R.id.tv_year, item?.dateStr)
            // The time part is parsed out of dateStr; a missing or unparsable date lands in the
            // catch and leaves the field empty.
            try {
              holder?.setText(
                  R.id.tv_day,
                  DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(item?.dateStr ?: ""))
              )
            } catch (e: Exception) {
              e.printStackTrace()
              holder?.setText(R.id.tv_day, "")
            }

            // The date field's visibility follows whether frequencyDay parses to a number above 1;
            // empty or non-numeric text counts as 0.
            holder?.setGone(R.id.tv_year, frequencyDay.toIntOrNull() ?: 0 > 1)
            holder?.addOnClickListener(R.id.tv_year)
            holder?.addOnClickListener(R.id.tv_day)
          }
        }
    frequencyAdapter?.setOnItemChildClickListener { adapter, view, position ->
      var time = frequencyDataList.getOrNull(position)?.dateStr ?: share_time_end.text?.toString()
      if (time.isNullOrEmpty()) {
        time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
      }
      mcustomDatePicker?.showSpecificTime(true) // 显示时和分
      mcustomDatePicker?.show(time, position)
    }
    frequencyRecycler.adapter = frequencyAdapter
  }

  /**
   * The last entry is always the add tag: it is added first, and contacts are later inserted in
   * front of it.
   */
  val resultList = ArrayList<YiQingContactVo>()
  var resultAdapter: TagAdapter<YiQingContactVo>? = null
  private fun initRecycler() {
    resultList.add(YiQingContactVo(null, -1, "添加"))
    resultAdapter = object : TagAdapter<YiQingContactVo>(resultList) {
      val inflater =
          LayoutInflater.from(context)

      override fun getView(
          parent: FlowLayout, position: Int, returnValuebean: YiQingContactVo
      ): View {
        val item = inflater.inflate(R.layout.item_count_grade, null)
                as TextView
        item.text = returnValuebean.userName
        return item
      }
    }
    // Only a tap on the last tag, the add tag, opens the contact list; taps on contact tags start
    // no navigation here.
    shareCreate.setOnTagClickListener { view, position, parent ->
      if (position == resultList.size - 1) {
        Router.newIntent(context)
            .to(YiQingContactListActivity::class.java)
            .requestCode(CONTACT_REQUEST_CODE)
            .putInt("RoleType", 3)
            .launch()
      }
      false
    }
    // One tag can be selected at a time, and the add tag starts selected.
    shareCreate.setMaxSelectCount(1)
    shareCreate?.adapter = resultAdapter
    resultAdapter?.setSelected(0, resultList[0])
  }


  override fun loadError(errorMsg: String) {
    showMessage(errorMsg)
  }

  override fun loadDataSuccess(fromJson: ReportItemDetailJson?) {
    // Flags arrive as numbers and only 1 counts as on; a missing detail leaves both switches off.
    mustAnswerButton.isChecked = fromJson?.returnValue?.mustAnswer == 1
    isShareButton.isChecked = fromJson?.returnValue?.isShare == 1
    et_questionDescription.setText(fromJson?.returnValue?.questionDescription)
    createMobileId = fromJson?.returnValue?.createMobileId?.toString()
    // When the signed-in user is not the creator, the bottom area is hidden and the title is
    // locked. A null on both sides counts as equal here.
    if (updateMobileId != createMobileId) {
      ll_bottom.visibility = View.GONE
      et_questionTitle.isEnabled = false
    }
    // The type codes match the selectType values written by the save handler. Each branch checks
    // the radio button, shows the fragment and, for choice types, hands it the saved options; an
    // unknown code leaves the form unchanged.
    when (fromJson?.returnValue?.selectType) {
      "0" -> {
        //单选
        tv_single.isChecked = true
        onChangeClick(R.id.tv_single)
        singleFragment?.setOldData(fromJson?.returnValue?.selectList)
      }
      "1" -> {
        //多选
        tv_multi_select.isChecked = true
        onChangeClick(R.id.tv_multi_select)
        mMultiFragment?.setOldData(fromJson?.returnValue?.selectList)
      }
      "2" -> {
        //自定义
        tv_text.isChecked = true
        onChangeClick(R.id.tv_text)
      }
      "3" -> {
        //下拉
        text_drop_select.isChecked = true
        onChangeClick(R.id.text_drop_select)
        singleFragment?.setOldData(fromJson?.returnValue?.selectList)
      }
      "4" -> {
        //其他
        tt_other.isChecked = true
        onChangeClick(R.id.tt_other)
      }
    }
  }

  override fun startRefresh(isShowLoadingView: Boolean) {
    // The loading flag is ignored; this only requests the detail for the passed question id.
    mPresenter.loadData(parcelableExtra?.questionId)
  }

  override fun loadSuccess(reportItemJson: ReportItemJson?) {
    showMessage(reportItemJson?.msg)
    val intent = Intent()
    // The returned value goes back to the caller under "resultBean" before the screen closes.
    intent.putExtra("resultBean", reportItemJson?.returnValue as Serializable?)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun getLayoutId(): Int = R.layout.activity_add_report_item

  /**
   * Zero for both layout ids means this screen registers no pull-to-refresh or state layout.
   */
  override fun getPullRefreshLayoutID(): Int = 0

  override fun getStateLayoutID(): Int = 0

  override fun onActivityResult(
      requestCode: Int, resultCode: Int, data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Contacts from "resultList" are inserted at size - 1, just before the add tag, and ones
    // already present by equals are skipped: [A, add] plus [A, B] gives [A, B, add].
    if (resultCode == Activity.RESULT_OK && data != null) {
      val parcelableArrayListExtra =
          data.getParcelableArrayListExtra<YiQingContactVo>("resultList")
      parcelableArrayListExtra?.forEach {
        if (!resultList.contains(it)) {
          resultList.add(resultList.size - 1, it)
        }
      }
      resultAdapter?.notifyDataChanged()
    }
  }
}
