/*
 * Lets the user create or edit one report question: pick its answer type, set the must-answer and
 * share options, choose share dates and contacts, and build a list of timed repetitions. initData
 * reads the passed question bean and the stored user, sets up the date picker, the repetition list
 * and the contact tags, and for an existing question asks the presenter for its detail.
 * loadDataSuccess restores the toggles and the type radio, which swaps in a cached per-type
 * fragment through onChangeClick. The publish click reads the views and fragments, maps the
 * checked type to a code, joins the lists into comma strings and calls postData. loadSuccess
 * returns the saved result and closes the screen.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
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
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactListActivity
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactVo
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_add_report_item.*

class AddReportItemActivity : BaseHomeActivity<IViewInterface.AddReportItemActivityIView, AddReportItemActivityPresenter>(), IViewInterface.AddReportItemActivityIView {

    // Each type fragment is created on first use in onChangeClick and then reused, so values typed
    // into it survive switching types; it stays null if its type was never chosen, and publish
    // then passes null for its fields.
    private var singleFragment: SingleFragment? = null
    private var mMultiFragment: MultiFragment? = null
    private var mDataFragment: DataFragment? = null
    // Non-null when the screen is opened for an existing question; its questionId drives
    // startRefresh.
    private var parcelableExtra: QuestionnaireDetailReturnValue? = null
    private var createMobileId: String? = null
    private var creator: String? = null
    @Inject
    lateinit var mPresenter: AddReportItemActivityPresenter

    // These hold the picked share dates in SIMPLE_DAY_FORMAT, while the text views keep the
    // picker's format; publish sends these fields, not the view text.
    private var shareBeginTime: String? = null
    private var shareEndTime: String? = null

    // Injection fills the lateinit mPresenter, so it must run before the return or reading it
    // would throw.
    override fun mPresenterCreate(): AddReportItemActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as MyApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    // Request code for launching the contact list from the share tags.
    private val CONTACT_REQUEST_CODE = 5
    override fun setListener() {
        img_back.setOnClickListener {
            finish()
        }
        // Index -1 makes the picker's handler treat the result as the share start date; -2 below
        // marks the end date.
        share_time_start.setOnClickListener { view ->
            val time = share_time_start.text.toString()
            var mTime = time
            if (TextUtils.isEmpty(time)) {
                mTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.showSpecificTime(false) // 不显示时和分
            mcustomDatePicker?.show(mTime, -1)
        }
        share_time_end.setOnClickListener { view ->
            val time = share_time_end.text.toString()
            var mTime = time
            if (TextUtils.isEmpty(time)) {
                mTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.showSpecificTime(false) // 不显示时和分
            mcustomDatePicker?.show(mTime, -2)
        }
        // Keeps frequencyDataList as long as the number typed; empty or non-numeric text counts as
        // 0 and clears it. With 2 rows, typing 5 appends 3 blank rows; typing 3 afterwards removes
        // rows 4 and 3, so earlier rows keep their picked times.
        et_frequencyTime.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val toIntOrNull = s?.toString()?.toIntOrNull() ?: 0
                if (frequencyDataList.size < toIntOrNull) {
                    for (i in frequencyDataList.size until toIntOrNull) {
                        frequencyDataList.add(FrequencyBean())
                    }
                } else if (frequencyDataList.size > toIntOrNull) {
                    // Removing from the end down keeps the remaining indices valid during the
                    // loop.
                    for (i in frequencyDataList.size - 1 downTo toIntOrNull) {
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
        // Stored as raw text; the rebind lets convert decide again whether the year column is
        // visible.
        et_frequencyDay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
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
        // A single-time choice hides the multi-time section, any other choice shows it.
        numRG.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbSingleTime -> ll_multi_time.visibility = View.GONE

                else -> ll_multi_time.visibility = View.VISIBLE

            }
        }

        isShareButton.setOnCheckedChangeListener { buttonView, isChecked ->
            when (isChecked) {
                true -> {
                    tv_notice.visibility = View.VISIBLE
                    ll_share.visibility = View.VISIBLE
                }
                else -> {
                    tv_notice.visibility = View.GONE
                    ll_share.visibility = View.GONE
                }
            }
        }

        text_publish.setOnClickListener {

            var mQuestionTitle = et_questionTitle.text?.toString()
            var mQuestionDescription = et_questionDescription.text?.toString()
            var mMustAnswer = if (mustAnswerButton.isChecked) "1" else "0"
            var mLeastNum = mMultiFragment?.leastNum
            var mMostNum = mMultiFragment?.mostNum

            // Read whatever the chosen type is; they are all null if the numeric fragment was
            // never created.
            var mMeasureMoreThan = mDataFragment?.getMeasureMoreThan()
            var mMeasureLessThan = mDataFragment?.getMeasureLessThan()
            var mQuestionValueBig = mDataFragment?.getQuestionValueBig()
            var mQuestionValueSame = mDataFragment?.getQuestionValueSame()
            var mQuestionValueSmall = mDataFragment?.getQuestionValueSmall()
            var mCareType: String? = mDataFragment?.getCareType()

            // Unlike mCareType, this always stays the numeric fragment's value and is never
            // replaced by the fallback below.
            var mCareType2 = mDataFragment?.getCareType()

            var mIsShare = if (isShareButton.isChecked) "1" else "0"
            var mShareNum = et_shareNum?.text?.toString()
            var mShareName = et_shareName?.text?.toString()
            var mShareQuestionName = et_shareQuestionName?.text?.toString()
            // dropLast(1) leaves out the trailing add entry of resultList. Contacts with ids 7 and
            // 9 give ",7,9", which replaceFirst later turns into "7,9".
            var sb = StringBuilder()
            for (vo in resultList.dropLast(1)) {
                sb.append(",").append(vo.id)
            }
            var mFrequencyDay = et_frequencyDay.text?.toString()

            var ishow = "1"

            var isDefult: String? = null
            var careType: Array<String>? = null
            var radioButtonId: Int = multiGroup.checkedRadioButtonId


            // Builds two parallel lists: the row positions (this local shadows the shareBeginTime
            // field) and each row's dateStr. Three rows give ",0,1,2" for the positions.
            var frequencyTime = StringBuilder()
            var shareBeginTime = StringBuilder()
            for (i in frequencyDataList.indices) {
                val frequencyBean = frequencyDataList[i]
                shareBeginTime.append(",").append(i)
                frequencyTime.append(",").append(frequencyBean.dateStr)
            }

            // Maps the checked type to the code sent as ishow: text 2, drop-down 3, numeric 4,
            // single 0; multi-select keeps the default "1". loadDataSuccess reads the same codes
            // back from selectType.
            when (radioButtonId) {
                R.id.tv_text//文字录入

                -> ishow = "2"
                R.id.text_drop_select//下拉框选择

                -> {
                    isDefult = singleFragment?.isDefult
                    careType = singleFragment?.careType
                    ishow = "3"
                }
                R.id.tt_other//数值

                -> {
                    ishow = "4"
                    mCareType = mDataFragment?.getCareType()
                }
                R.id.tv_multi_select//多选单选

                -> {
                    isDefult = mMultiFragment?.isFirstSelect()
                    careType = mMultiFragment?.careType
                }
                R.id.tv_single//单选

                -> {
                    ishow = "0"
                    isDefult = singleFragment?.isDefult
                    careType = singleFragment?.careType
                }

                else -> {
                    // Reached when no type is checked, where checkedRadioButtonId is -1, so
                    // nothing is posted.
                    showMessage("请先完善题目信息")
                    return@setOnClickListener
                }
            }
            //题目名称
            if (TextUtils.isEmpty(mQuestionTitle)) {
                showMessage("请先完善题目信息")
                return@setOnClickListener
            }
            // Without a numeric care type, the second element of the chosen fragment's careType
            // array is used; its first element is sent separately further down. getOrNull gives
            // null for short or missing arrays instead of throwing.
            if (mCareType == null) {
                mCareType = careType?.getOrNull(1)
            }
            // Only the first comma is removed, which is the leading separator added before every
            // item.
            var mShareCreateMobileId = sb.toString().replaceFirst(",", "")
            val replaceFirst = shareBeginTime.toString().replaceFirst(",", "")
            val replaceFirst2 = frequencyTime.toString().replaceFirst(",", "")
            // Arguments are positional and must match postData's parameter order;
            // this.shareBeginTime is the picked date field, while the local index list goes in as
            // replaceFirst.
            mPresenter.postData(
                    mQuestionTitle,
                    mMustAnswer,
                    mIsShare,
                    "0",
                    creator,
                    createMobileId,
                    mLeastNum,
                    mMostNum,
                    mMeasureMoreThan,
                    mMeasureLessThan,
                    mCareType,
                    isDefult,
                    mCareType2,
                    ishow,
                    mShareNum,
                    mShareName,
                    mShareQuestionName,
                    mShareCreateMobileId,
                    this.shareBeginTime,
                    this.shareEndTime,
                    mQuestionValueBig,
                    mQuestionValueSame,
                    mQuestionValueSmall,
                    careType?.getOrNull(0),
                    mFrequencyDay,
                    replaceFirst2,
                    replaceFirst,
                    mQuestionDescription, null
            )

        }

    }

    // Single and drop-down share one SingleFragment instance. The text type hides the container
    // but keeps every cached fragment, so switching back shows earlier input again.
    fun onChangeClick(checkedId: Int) {
        when (checkedId) {
            R.id.text_drop_select//下拉框选择

            , R.id.tv_single -> {
                content.visibility = View.VISIBLE
                if (singleFragment == null)
                    singleFragment = SingleFragment()
                switchFragment(singleFragment!!)
            }
            R.id.tt_other//数值

            -> {
                content.visibility = View.VISIBLE
                if (mDataFragment == null)
                    mDataFragment = DataFragment()
                switchFragment(mDataFragment!!)

            }
            R.id.tv_multi_select//多选单选

            -> {
                content.visibility = View.VISIBLE
                if (mMultiFragment == null)
                    mMultiFragment = MultiFragment()
                switchFragment(mMultiFragment!!)
            }
            R.id.tv_text//文字录入

            -> {
                content.visibility = View.GONE
            }
        }
    }


    private var mcustomDatePicker: CustomDatePicker? = null
    private var datePopWindow: DatePopWindow? = null

    // The picker accepts dates from 30 years ago up to now. Its handler routes a result by the
    // index given to show: -1 sets the share start, -2 the share end, and any other value is a row
    // position in frequencyDataList.
    private fun initDatePicker() {
        val date = Date()
        val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.YEAR, calendar[Calendar.YEAR] - 30)
        val past = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)
        val handler = object : CustomDatePicker.ResultHandler {
            override fun handle(time: String, index: Int) {
                when (index) {
                    -1 -> {
                        // The picked text is parsed and reformatted to the day format before
                        // storing; the view keeps the picker's original text.
                        shareBeginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(time))
                        share_time_start.text = time
                    }
                    -2 -> {
                        shareEndTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(time))
                        share_time_end.text = time
                    }
                    else -> {
                        // getOrNull ignores a result for a row that was removed while the picker
                        // was open.
                        val frequencyBean = frequencyDataList.getOrNull(index)
                        frequencyBean?.dateStr = time
                        frequencyAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        mcustomDatePicker = CustomDatePicker(context, handler, past, now, "")
        // 不允许循环滚动
        mcustomDatePicker?.setIsLoop(false)
    }

    private fun initDayPopWindow() {
        val rect = Rect()
        share_time_end.getGlobalVisibleRect(rect)
        // The space left below the share end field, screen height minus the bottom of its visible
        // rectangle, becomes the window height.
        val height = share_time_end.resources.displayMetrics.heightPixels - rect.bottom

        datePopWindow = DatePopWindow(context, height, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { }

        // 不显示时和分
        datePopWindow?.showSpecificTime(false)
        // 不允许循环滚动
        datePopWindow?.setIsLoop(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_report_item
    }

    // The order matters: the picker must exist before any row click opens it, and initRecycler
    // adds the placeholder tag before initOldData starts loading.
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        parcelableExtra = intent?.getParcelableExtra("ParcelableBean")

        var userInfo = SharePareUtil.getUserInfo(this@AddReportItemActivity.applicationContext)
        creator = userInfo?.userName
        createMobileId = userInfo?.mobileId?.toString()

        text_publish.visibility = View.VISIBLE
        text_publish.text = "保存"
        text_id.text = "编辑题目"
        initDatePicker()
        initFrequencyRecycler()
        initRecycler()
        initOldData()
    }

    /**
     * 初始化回显旧数据
     */
    private fun initOldData() {
        // Only an existing question loads its stored detail from the server.
        if (parcelableExtra != null) {
            et_questionTitle.setText(parcelableExtra?.questionTitle)
            et_questionDescription.setText(parcelableExtra?.questionDescription)
            startRefresh(true)
        }
    }

    private var frequencyAdapter: MyBaseRecyclerAdapter<FrequencyBean>? = null
    private var frequencyDay = "2"
    private val frequencyDataList = mutableListOf<FrequencyBean>()
    // Each row shows a 1-based title, the stored dateStr, and the hour and minute parsed from it;
    // a null or unparsable dateStr leaves the time column empty.
    private fun initFrequencyRecycler() {
        frequencyRecycler.layoutManager = LinearLayoutManager(applicationContext)
        frequencyAdapter = object : MyBaseRecyclerAdapter<FrequencyBean>(R.layout.item_frequency, frequencyDataList) {
            override fun convert(helper: BaseViewHolder?, item: FrequencyBean?) {
                helper?.setText(R.id.tv_title, "第" + (helper.adapterPosition + 1) + "次")
                helper?.setText(R.id.tv_year, item?.dateStr)
                try {
                    helper?.setText(R.id.tv_day, DateFormatUtil.SIMPLE_HOUR_MINTER_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(item?.dateStr)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    helper?.setText(R.id.tv_day, "")
                }
                // setGone shows the year column only when frequencyDay parses to more than 1; its
                // default "2" shows it at first.
                helper?.setGone(R.id.tv_year, (frequencyDay.toIntOrNull() ?: 0) > 1)
                helper?.addOnClickListener(R.id.tv_year)
                helper?.addOnClickListener(R.id.tv_day)
            }

        }
        // The picker opens on the row's time, falling back to the share end text and then to now,
        // and shows hours and minutes; the row position is passed as its index.
        frequencyAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val time = frequencyDataList.getOrNull(position)?.dateStr ?: share_time_end.text.toString()
            var mTime = time
            if (TextUtils.isEmpty(time)) {
                mTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.showSpecificTime(true) // 显示时和分
            mcustomDatePicker?.show(mTime, position)
        }
        frequencyRecycler.adapter = frequencyAdapter
    }

    // The last entry is always the add placeholder with id -1; chosen contacts are inserted in
    // front of it, and publish drops it.
    val resultList = ArrayList<YiQingContactVo>()
    var resultAdapter: TagAdapter<YiQingContactVo>? = null
    private fun initRecycler() {
        resultList.add(YiQingContactVo(null, -1, "添加"))

        resultAdapter = object : TagAdapter<YiQingContactVo>(resultList) {

            val inflater = LayoutInflater.from(context)
            override fun getView(parent: FlowLayout, position: Int, returnValuebean: YiQingContactVo): View {
                val tv = inflater.inflate(R.layout.item_count_grade, null) as TextView
                tv.text = returnValuebean.userName
                return tv
            }

        }
        // Only a tap on the last tag, the placeholder, opens the contact list, with RoleType 3;
        // returning false leaves the tap to the layout's default handling.
        shareCreate.setOnTagClickListener { view, position, parent ->
            if (position == resultList.size - 1) {
                //跳转
                Router.newIntent(context)
                        .to(YiQingContactListActivity::class.java)
                        .requestCode(CONTACT_REQUEST_CODE)
                        .putInt("RoleType", 3)
                        .launch()
            }
            false
        }
        // At most one tag can be selected, and the first one is selected at start.
        shareCreate.setMaxSelectCount(1)
        shareCreate?.adapter = resultAdapter
        resultAdapter?.setSelected(0, resultList[0])
    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    // Restores both toggles and then checks the type radio matching the stored selectType code.
    // onChangeClick reuses cached fragments, so running it more than once for the same type keeps
    // showing the same instance. An unknown code leaves no type checked, and publish then refuses
    // to post.
    override fun loadDataSuccess(fromJson: ReportItemDetailJson?) {
        mustAnswerButton.isChecked = fromJson?.returnValue?.mustAnswer==1
        isShareButton.isChecked = fromJson?.returnValue?.isShare == 1
        val selectType = fromJson?.returnValue?.selectType
        when (selectType) {
            "0" -> {//单选
                tv_single.isChecked =true
                onChangeClick(R.id.tv_single)
            }
            "1" -> {//多选
                tv_multi_select.isChecked =true
                onChangeClick(R.id.tv_multi_select)

            }
            "2" -> {//文本录入
                tv_text.isChecked =true
                onChangeClick(R.id.tv_text)

            }
            "3" -> {//下拉框选择
                text_drop_select.isChecked =true
                onChangeClick(R.id.text_drop_select)
            }
            "4" -> {
                tt_other.isChecked =true
                onChangeClick(R.id.tt_other)
            }
        }
    }

    // The loading flag is ignored; the question id is null when no bean was passed.
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadData(parcelableExtra?.questionId)
    }


    // Returns the saved returnValue as a Serializable "resultBean" extra with RESULT_OK, then
    // closes the screen.
    override fun loadSuccess(reportItemJson: ReportItemJson?) {
        showMessage(reportItemJson?.msg)
        val intent = Intent()
        val resultBean = reportItemJson?.returnValue
        intent.putExtra("resultBean", resultBean as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Any request that ends with RESULT_OK and data is handled here. Returned contacts already
    // present (by equals) are skipped, and new ones are inserted just before the trailing
    // placeholder so it stays last.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val resultData = data.getParcelableArrayListExtra<YiQingContactVo>("resultList")
            resultData?.forEach {
                if (!resultList.contains(it)) {
                    resultList.add(resultList.size - 1, it)
                }
            }
            resultAdapter?.notifyDataChanged()
        }
    }


}
