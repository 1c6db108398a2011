/*
 * Drives an internship and employment home screen for school staff. initData fills the header from
 * the stored user, today's date range, the tab labels, a placeholder pie chart with its legend,
 * and a four-column grid of feature icons, and then calls startRefresh. startRefresh sends two
 * presenter requests. Their callbacks fill the sign-in statistics and set the badge counts on the
 * icons. Grid taps are routed by each item's label to other screens, or to a worked-students
 * request whose result comes back through loadSuccess. Labels, power type and class id are the
 * state these steps share.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.PieChartManager
import com.selvono.rxb.home.XueQingFenXi.XueQingFenXiHelpDialog
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle
import com.selvono.rxb.home.XueQingFenXi.teacher.TChooseClassActivity
import com.selvono.rxb.home.beans.WorkedStuResp
import com.selvono.rxb.home.dorm.DormManagerPresenter
import com.selvono.rxb.home.sxpq.teacher.InviteCompanyActivity
import com.selvono.rxb.home.sxpq.teacher.ReportStatisticsActivity
import com.selvono.rxb.home.sxpq.teacher.SXPQAgreementActivityv
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiActivity
import com.selvono.rxb.home.sxpq.teacher.TMSXShenPiActivity
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivity
import com.selvono.rxb.home.sxpq.view.ConfirmClick
import com.selvono.rxb.http.Constant
import com.selvono.rxb.mine.MenuBean
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.quadanix.feedback.FeedbackActivity

import kotlinx.android.synthetic.main.activity_president_sxpq_home.*

import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the view for two presenter contracts. Several entry points are open, so a subclass can
 * change the menu, the click routing and the button actions.
 */
open class PresidentSXPQHomeActivity : BaseMVPActivity<IViewInterface.PresidentSXPQHomeActivityIView, PresidentSXPQHomeActivityPresenter>(), IViewInterface.PresidentSXPQHomeActivityIView, IViewInterface.IStudentCheckInView {

    /**
     * Set by the Dagger injection in mPresenterCreate. It must not be read before that call.
     */
    @Inject
    lateinit var mPresenter: PresidentSXPQHomeActivityPresenter
    /**
     * Adapter over mMenuData. It is kept so that badge updates can ask it to redraw.
     */
    private var iconAdapter: MyBaseRecyclerAdapter<MenuBean>? = null
    /**
     * Passed to loadStudentSignRate as it is, and null unless a subclass sets it.
     */
    private var companyId: String? = null
    private var categoryId: String? = null
    /**
     * The start and end of the date range sent to loadStudentSignRate, as strings made by
     * DateFormatUtil.SIMPLE_DAY_FORMAT.
     */
    private var beginTime: String? = null
    private var endTime: String? = null
    private var durationPopWindow: DateDurationPopWindow? = null
    /**
     * Text of the user's mobileId. It is the only argument of searchComanyCheckByself.
     */
    var mobileId: String? = ""
    private var mCheckBySelfCount: CheckByselfReturnValue? = null
    var helpDialog: XueQingFenXiHelpDialog? = null
    var mutlLineChartManager: MutlLineChartManager? = null
    /**
     * Separate from mPresenter and used only for the worked-students request of the "修改签到地址" item.
     */
    private lateinit var presenter : DormManagerPresenter
    private var pieLegendAdapter: MyBaseRecyclerAdapter<Cricle>? = null
    /**
     * The maximum power type of the stored user. Values 3 and 4 change the header text and the
     * "自找审批" target.
     */
    var powerType: Int? = 0
    /**
     * Every screen opened from here uses this same request code, so results cannot be told apart
     * by code.
     */
    val CHOOSE_CLASS_REQUEST_CODE = 5
    override fun getLayoutId() = R.layout.activity_president_sxpq_home

    override fun mPresenterCreate(): PresidentSXPQHomeActivityPresenter {
        // Builds the component from the application's shared component and injects this activity,
        // which fills mPresenter before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    var schoolId: String? = ""

    /**
     * 选择班级后续操作
     */
    open fun onClassButtonClick() {

        // Opens the class picker with the shared request code.
        Router.newIntent(context).to(TChooseClassActivity::class.java).requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        text_publish.setOnClickListener { view ->
            onClassButtonClick()
        }
        tv_more_message.setOnClickListener {
            onMoreButtonClick()
        }

    }


    /**
     * 查看更多按钮点击事件
     */
    open fun onMoreButtonClick() {
        Router.newIntent(context)
                .to(CheckInfoActivity::class.java)
                .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
    }

    /**
     * Protected and passed to the sign-rate request, so a subclass that sets these narrows the
     * statistics.
     */
    protected var gradeId: String? = ""
    protected var classId: String? = ""
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.setText("实习就业")
        mutlLineChartManager = MutlLineChartManager()

        // The user info and max power both come from SharePareUtil. When either is null, the
        // header and ids stay null through the safe calls.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        powerType = maxPower?.powerType
        // Power types 3 and 4 show the first class in the user's teacher class list, or null if
        // the list is empty. Every other type shows the school name.
        tv_class_name.text = when (powerType) {
            3, 4 -> {
                userInfo?.teacherSclassVos?.getOrNull(0)?.className
            }
            else -> userInfo?.schoolName
        }

        mobileId = userInfo?.mobileId?.toString()
        schoolId = userInfo?.schoolId

        // beginTime and endTime start equal, so the first request covers only today.
        beginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        endTime = beginTime

        tv_time.text = DateFormatUtil.parseDateToString(Date(), "yyyy-MM-dd")
        presenter = DormManagerPresenter(this@PresidentSXPQHomeActivity)

        // The order of these steps matters. The legend adapter must exist before setData calls
        // notifyDataSetChanged on it, or the legend would not refresh. The statistics are
        // requested last, once the views they fill are set up.
        PieChartManager.initDataStyle(context, piechart)
        initTabLayout()
        initPieLegendRecycler()
        initIconRecycler()
        setData(initDataList())
        startRefresh(true)


    }




    /**
     * The icon grid data. Its order sets the grid order, and each item's menuName is the key used
     * by switchItemClick and the badge updates.
     */
    protected val mMenuData = mutableListOf<MenuBean>()

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when(requestCode){
            // This code is the result of the worked-students request. A null returnValue returns
            // quietly with no dialog. Otherwise the list is shown together with the current
            // classId.
            80020 ->{
               obj as WorkedStuResp
               obj.returnValue ?: return
                WorkedStudentsDialog(this@PresidentSXPQHomeActivity,obj.returnValue,classId).show()
            }
            else ->{

            }
        }

    }

    override fun loadError(code: Int, errorMsg: String?) {
        ToToast(errorMsg)
    }

    override fun loadError(msg: String?) {
        showMessage(msg)
    }

    /**
     * Backing list for the legend adapter. setData replaces its contents instead of swapping the
     * list, so the adapter keeps the same reference.
     */
    private val mPieData = arrayListOf<Cricle>()
    /**
     * Four fixed placeholder entries that fill the chart and legend before any real data arrives.
     */
    private fun initDataList(): List<Cricle> {
        return mutableListOf<Cricle>().apply {
            add(Cricle(0, "10.0", "", 10))
            add(Cricle(0, "20.0", "", 20))
            add(Cricle(0, "30.0", "", 30))
            add(Cricle(0, "40.0", "", 40))

        }
    }


    private fun showAgreementDialog() {
        if (MMKVUtil.getDefault().getBoolean("isAgree", false)) {
            val sxpqAgreementActivityv = SXPQAgreementActivityv(this@PresidentSXPQHomeActivity, object : ConfirmClick {
                override fun handle() {
                    finish()
                }
            })
            sxpqAgreementActivityv.show()
        }

    }

    private fun spanString(oldString: String?): SpannableString? {
        val ss = SpannableString(oldString)
        ss.setSpan(RelativeSizeSpan(3.0f), 0, ss.toString().indexOf("\n"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }

    private fun initPieLegendRecycler() {
        pieLegend.layoutManager = LinearLayoutManager(applicationContext)
        // Each legend row shows section, sum and the percent from scorePercent. For example,
        // "0.256" becomes 25 by truncation, and an unparsable value becomes 0. The swatch uses the
        // color that setData stored on the item.
        pieLegendAdapter = object : MyBaseRecyclerAdapter<Cricle>(R.layout.item_pie_legend, mPieData) {
            override fun convert(helper: BaseViewHolder?, item: Cricle?) {
                item?.run {
                    scorePercent?.run {
                        val p = this.toFloatOrNull() ?: 0f
                        helper?.setText(R.id.tv_status_all, section + "分:" + sum + "人" + " (" + (p * 100).toInt() + "%)")
                    }
                }
                item?.run {
                    helper?.setBackgroundColor(R.id.iv_color, color)
                }
            }
        }
        // Any legend row opens the same status screen, whatever its position.
        pieLegendAdapter?.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(context)
                .to(TStudentGraduationStatusActivity::class.java)
                .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
        }

        pieLegend.adapter = pieLegendAdapter
    }

    private fun initIconRecycler() {
        // initMenu appends to mMenuData, so this method must run only once or the icons would be
        // duplicated.
        initMenu()

        recyclerViewType.layoutManager = GridLayoutManager(context.applicationContext, 4)
        iconAdapter = object : MyBaseRecyclerAdapter<MenuBean>(R.layout.item_all_functions_item, mMenuData) {
            override fun convert(holder: BaseViewHolder?, iconBean: MenuBean?) {
                holder?.setText(R.id.tv_name, iconBean?.menuName)
                // The badge view is shown only for a positive noticeNum, and a null noticeNum
                // counts as 0.
                holder?.setVisible(R.id.tv_check_flag, (iconBean?.noticeNum ?: 0) > 0)
                // functionId holds a drawable resource id, which initMenu sets.
                holder?.getView<ImageView>(R.id.image)?.setImageResource(
                        iconBean?.functionId ?: 0
                )
            }

        }
        iconAdapter?.setOnItemClickListener { adapter, view, position ->
            switchItemClick(position)
        }



        recyclerViewType.adapter = iconAdapter
        iconAdapter?.notifyDataSetChanged()
    }

    /**
     * Dispatch matches the exact label text, so a label changed in initMenu without a matching
     * change here falls through to the else message. Out-of-range positions also reach else.
     */
    open fun switchItemClick(position: Int) {
        when (mMenuData.getOrNull(position)?.menuName) {
            "自找审批" -> {
                // Staff with power type 3 or 4 get StudentApplyInfoActivity, and all others get
                // PStudentApplyInfoActivity.
                if (powerType == 3 || powerType == 4) {
                    Router.newIntent(context).to(StudentApplyInfoActivity::class.java)
                            .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
                } else {
                    Router.newIntent(context).to(PStudentApplyInfoActivity::class.java)
                            .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
                }
            }
            "实习评估" -> {
                Router.newIntent(context)
                        .to(SXPGActivity::class.java)
                        .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            "实习总结" -> {
                Router.newIntent(context)
                     .to(TReportSummaryActivity::class.java)
                        .putString("classId", classId)
                        .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            "报告统计" -> {
                Router.newIntent(context)
                        .to(PSXReportActivity::class.java)
                        .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                        .launch()
            }
            "报告审批" -> {
                Router.newIntent(context)
                        .to(ReportStatisticsActivity::class.java)
                        .putString("classId", classId)
                        .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                        .launch()
            }
            "免实习申请" -> {
                Router.newIntent(context)
                    .to(TMSXShenPiActivity::class.java)
                    .requestCode(CHOOSE_CLASS_REQUEST_CODE)
                    .launch()

            }
            "学生行为" -> {
                Router.newIntent(context).to(StudentActionActivity::class.java).requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            "总结统计" -> {
                Router.newIntent(context).to(PSummaryActivity::class.java).requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            "意见反馈" -> {
                val bundle = Bundle()
                Router.newIntent(context).to(FeedbackActivity::class.java).data(bundle).launch()
            }
            "放行审批" -> {
                Router.newIntent(context)
                        .to(TFangXingShenPiActivity::class.java)
                        .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            "修改签到地址" -> {
                // No screen is opened here. The result comes back through loadSuccess with code
                // 80020.
                presenter.getWorkedStuList(classId,this@PresidentSXPQHomeActivity)

            }
            "邀请企业" -> {
                Router.newIntent(context).to(InviteCompanyActivity::class.java).requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            "企业岗位" -> {
                Router.newIntent(context).to(AllJobActivity::class.java).requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            "企业申请" -> {
                Router.newIntent(context).to(CompanyApplyActivity::class.java).requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
            else -> showMessage("还未到该流程")
        }
    }

    /**
     * Icons appear in the order they are added. These labels must match the cases in
     * switchItemClick and the names searched in searchComanyCheckByself.
     */
    open fun initMenu() {


            val bean1 = MenuBean()
        bean1.functionId = R.drawable.sx_ganwei_shouye
            bean1.menuName = "企业申请"
            mMenuData.add(bean1)
        val bean2 = MenuBean()
        bean2.functionId = R.drawable.sx_gongsi_shouye
        bean2.menuName = "企业岗位"
        mMenuData.add(bean2)
        val bean3 = MenuBean()
        bean3.functionId = R.drawable.sx_fangxing_shouye
        bean3.menuName = "放行审批"
        mMenuData.add(bean3)

        val bean4 = MenuBean()
        bean4.functionId = R.drawable.sx_zizhao_shouye
        bean4.menuName = "自找审批"
        mMenuData.add(bean4)

        val bean5 = MenuBean()
        bean5.functionId = R.drawable.sx_baogao_shouye
        bean5.menuName = "报告统计"
        mMenuData.add(bean5)


        val bean6 = MenuBean()
        bean6.functionId = R.drawable.sx_zongjie_shouye
        bean6.menuName = "总结统计"
        mMenuData.add(bean6)
        val bean7 = MenuBean()
        bean7.functionId = R.drawable.sx_pinggu_shouye
        bean7.menuName = "实习评估"
        mMenuData.add(bean7)


        val bean8 = MenuBean()
        bean8.functionId = R.drawable.sx_xingwei_shouye
        bean8.menuName = "学生行为"
        mMenuData.add(bean8)
        val bean9 = MenuBean()
        bean9.functionId = R.drawable.sx_fankui_shouye
        bean9.menuName = "意见反馈"
        mMenuData.add(bean9)
        val bean11 = MenuBean()
        bean11.functionId = R.drawable.sx_mianshixi_shouye
        bean11.menuName = "免实习申请"
        mMenuData.add(bean11)

        val bean14 = MenuBean()
        bean14.functionId = R.drawable.sx_yaoqing_shouye
        bean14.menuName = "邀请企业"
        mMenuData.add(bean14)
    }

  
    /**
     * Builds the pie chart and legend from one list. Each item gets the color at its index in
     * Constant.PIE_COLORS, and the item keeps it so the legend swatch matches its slice.
     */
    private fun setData(dataList: List<Cricle>?) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        dataList?.forEachIndexed { index, item ->
            var percentage = (item.scorePercent?.toFloatOrNull() ?: 0f) * 100
            if (percentage <= 0) {
                percentage = 1f
            }
            val color = Constant.PIE_COLORS[index]
            colors.add(color)
            item.color = color

            entries.add(
                    PieEntry(
                            percentage,
                            "",
                            null))
        }

        // The legend list is refreshed from the same dataList, so slices and rows stay
        // index-aligned.
        mPieData.clear()
        dataList?.let { mPieData.addAll(it) }
        pieLegendAdapter?.notifyDataSetChanged()

        val dataSet = PieDataSet(entries, "")

        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        // The extra color is added after the per-slice colors, so it is the color that follows the
        // last slice.
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors

        val data = PieData(dataSet)
        // Slice values are not drawn. The formatter, the tiny text size and the transparent color
        // would only matter if value drawing were turned back on.
        data.setDrawValues(false)
        data.setValueFormatter(PercentFormatter(piechart))
        data.setValueTextSize(0.1f)
        data.setValueTextColor(Color.TRANSPARENT)
        piechart.data = data
        // Clears any highlighted slice from earlier data before redrawing.
        piechart.highlightValues(null)
        piechart.invalidate()

    }

    private fun initDurationPopWindow() {
        durationPopWindow = DateDurationPopWindow(this, "2018-10-10 01:00:00", endTime + " 01:00:00") {begin,end ->
            beginTime = begin
            endTime = end
            tv_time.text = "$beginTime~$endTime"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }



    override fun loadStudentSignRateDataSuccess(fromJson: StudentSignRateJson?) {
        tv_checked_count.text = fromJson?.returnValue?.hasSignNum?.toString()
        tv_position_alarm.text = "位置警报${fromJson?.returnValue?.locationWarnNum}人"
        tv_none_count.text = fromJson?.returnValue?.noSignNum?.toString()
        tv_company_alarm.text = "企业警报${fromJson?.returnValue?.companyWarnNum}人"
        // signRate is treated as a fraction and shown with one decimal in the device locale. For
        // example, 0.8765 is shown as "87.7%".
        tv_check_percentage.text = "${String.format(Locale.getDefault(), "%.1f", fromJson?.returnValue?.signRate?.times(100))}%"
        tv_student_alarm.text = "学生警报${fromJson?.returnValue?.studentWarnNum}人"
    }

    /**
     * Copies three counts from the response onto the matching menu items by label. A missing
     * response or count sets the badge to 0, which hides it. A label not found in mMenuData is
     * skipped.
     */
    override fun searchComanyCheckByselfSuccess(fromJson: CheckByselfJson?) {
        mCheckBySelfCount = fromJson?.returnValue
        mMenuData.find { it.menuName == "免实习申请" }?.noticeNum = fromJson?.returnValue?.applyNoworkNum ?: 0
        mMenuData.find { it.menuName == "放行审批" }?.noticeNum = fromJson?.returnValue?.checkNum ?: 0
        mMenuData.find { it.menuName == "自找审批" }?.noticeNum = fromJson?.returnValue?.searchNum ?: 0

        // A full redraw is needed because the counts are changed on the existing beans, and the
        // adapter gets no item-level notice.
        iconAdapter?.notifyDataSetChanged()
    }

    fun initTabLayout() {
        // Adds three tabs each time it runs. It is called once from initData.
        tabLayout.addTab(tabLayout.newTab().setText("毕业去向"))
        tabLayout.addTab(tabLayout.newTab().setText("初次就业"))
        tabLayout.addTab(tabLayout.newTab().setText("二次就业"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Sends both requests with the current filter fields. Each result arrives in its own success
     * callback, so the two views may update in either order.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadStudentSignRate(schoolId, companyId, categoryId, classId, gradeId, null, beginTime, endTime)
        mPresenter.searchComanyCheckByself(mobileId)
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }


}
