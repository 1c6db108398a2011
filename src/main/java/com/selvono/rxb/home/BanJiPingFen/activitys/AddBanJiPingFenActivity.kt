/*
 * Lets the user pick a class, a time and a weight value, then submit the chosen small items of the
 * scoring category in the current tab. initData reads the stored user info, fills the time field,
 * builds the tabbed pager and asks the presenter for the category list; loadSuccess then turns
 * each returned category into a tab holding an AddBanJiPingFenItemFragment. Tapping the class row
 * builds the grade/class dialog once, and asks for grades while none are held; loadGradeSuccess
 * fills both lists and shows the dialog. Submitting joins the chosen items' fields into
 * comma-separated strings for the presenter, and addPingFenSuccess clears those choices. The class
 * id and weight are exposed through the listener overrides, and scores reported through onChange
 * are shown in imgScore.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.fragment.AddBanJiPingFenItemFragment
import com.selvono.rxb.home.BanJiPingFen.present.AddBanJiPingFenActivityPresenter
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AddBanJiPingFenActivity : BaseMVPActivity<IViewInterface.AddBanJiPingFenActivityView, AddBanJiPingFenActivityPresenter>(),
    AddFragmentChangListener, IViewInterface.AddBanJiPingFenActivityView, View.OnClickListener {
    /**
     * Weight value parsed from et_seed and returned by getSeed. It falls back to 1 whenever the
     * text is not a float, for example when it is empty or only ".".
     */
    var mSeedInt: Float = 1f

    private val mClassDatas = ArrayList<TeacherSclassVo>()

    private var myDialog: MyDialog? = null// 正在选择班级的时候，弹出的dialog
    private var dialogView: View? = null// dialog的view，可以改变里面控件的属性
    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ClassVosbean>? = null
    private var gradeListAdapter: MyListAdapter<ReturnValuebean>? = null
    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * The same list object is given to classRecyclerAdapter. That is why it is cleared and
     * refilled in place, and the adapter notified, rather than replaced.
     */
    private var recyclerDatasList = ArrayList<ClassVosbean>() // 班级数据集合
    private var checkedClassBean: ClassVosbean? = null
    /**
     * Position of the last tapped class row. It is kept so that row can be redrawn and its check
     * mark cleared when another class is tapped.
     */
    private var checkedClassPosition = -1

    /**
     * Also held by gradeListAdapter. While it is empty, a tap on the class row asks the presenter
     * for grades.
     */
    private var mGradeClassBeanList = ArrayList<ReturnValuebean>() // 年级班级数据集合
    private var gradeListView: ListView? = null

    @Inject
    lateinit var mPresent: AddBanJiPingFenActivityPresenter


    /**
     * One entry per category from loadSuccess. pagerAdapter reads it, and it is indexed by the
     * selected tab position.
     */
    internal var pageModels: MutableList<PresidentAttendanceExceptionKotlin.PageModel> = mutableListOf()
    private var pagerAdapter: FragmentPagerAdapter? = null



    /**
     * These values are sent with each submission. The school and user fields come from stored user
     * info in initData, and the class and grade fields are set when the dialog's OK button
     * confirms a class.
     */
    var schoolName: String? = ""
    var schoolId: String? = ""
    var userName: String? = ""
    var ratingMobileId: String? = ""
    var classId: String? = ""
    var className: String? = ""
    var gradeId: String? = ""
    var gradeName: String? = ""



    //获取当前选中的班级id
    override fun getCurrentClassId(): String? {
        // Stays empty until a class is confirmed, and textTiJiao refuses to submit while it is
        // empty.
        return classId
    }

    //只修改当前fragment中的分数
    override fun onChange(score: String?) {
        // A score of "8" shows as "8分", and a null score shows as "null分".
        findViewById<TextView>(R.id.imgScore).text="$score"+"分"
    }

    override fun getSeed(): Float {
        return mSeedInt
    }

    override fun addPingFenSuccess(deYuBean: BaseResponse<*>?) {
        // Looks up the fragment in the selected tab, whose items were just submitted.
        val currentFragment = pageModels[findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition].fragmentRes
        if (currentFragment is AddBanJiPingFenItemFragment) {
            // Unchecks every chosen Small item so the next submission starts empty, then redraws
            // the fragment's list.
            for (entity in currentFragment.mData) {
                if (entity is Small) {
                    if (entity.isChoose) {
                        entity.isChoose = false
                    }
                }
            }
            currentFragment.notifyDataChange()
        }
        // Hides the loading dialog opened when the submission started.
        hideDiaLogView()
        showMessage("保存成功")
    }

    override fun loadGradeSuccess(gradeClassModule: GradeClassModule?) {
        // A null response or null returnValue leaves the lists untouched and does not reopen the
        // dialog.
        val returnValue = gradeClassModule?.returnValue
        if (returnValue != null) {
            mGradeClassBeanList.clear()
            mGradeClassBeanList.addAll(returnValue)

            recyclerDatasList.clear()
            if (mGradeClassBeanList.size > 0) {
                // Preselects the first grade and shows its classes, so the right panel is not
                // empty when the dialog opens.
                recyclerDatasList.addAll(mGradeClassBeanList[0].classVos)
                gradeListView?.setItemChecked(0, true)
            }
            classRecyclerAdapter?.notifyDataSetChanged()
            gradeListAdapter?.notifyDataSetChanged()
            myDialog?.show()
            // Content is set after show(), the same order used in onClick.
            myDialog?.window?.setContentView(dialogView)
        }
    }

    override fun backToTop() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_banjipingfen
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }



    private fun initDatePicker() {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mcustomDatePicker = CustomDatePicker(
            WeakReference(this).get(),
            object : CustomDatePicker.ResultHandler {
                // The time picked is written to imgTime in the "yyyy-MM-dd HH:mm" pattern.
                // Submission appends ":00" to it.
                override fun handle(time: String, tag: Int) {
                    findViewById<TextView>(R.id.imgTime).text = time
                }
            },
            "2010-01-01 00:00",
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()),
            ""
        )
        mcustomDatePicker?.showSpecificTime(true) // 显示时和分
        mcustomDatePicker?.setIsLoop(false) // 不允许循环滚动
    }


    /**
     * 初始化班级的dialog弹窗
     */
    private fun initGradeDialogView() {
        // Runs only on the first class-row tap. Later taps reuse this dialog and its listeners.
        myDialog = MyDialog(context)
        dialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess_persident, null)
        gradeListView = dialogView?.findViewById(R.id.listView)
        // The adapter holds mGradeClassBeanList itself, so refills only need notifyDataSetChanged.
        gradeListAdapter = object : MyListAdapter<ReturnValuebean>(mGradeClassBeanList, context.applicationContext) {
            override fun setText(textView: CheckedTextView, itemBean: ReturnValuebean) {
                textView.text = itemBean.gradeName
            }
        }

        gradeListView?.adapter = gradeListAdapter
        // 取消选择班级
        dialogView?.findViewById<View>(R.id.cancel_btn)?.setOnClickListener { myDialog?.dismiss() }
        // 确认选择班级
        dialogView?.findViewById<View>(R.id.ok_btn)?.setOnClickListener {
            // Pressing OK before tapping any class just closes the dialog and keeps the previous
            // choice.
            if (checkedClassBean != null) {
                className = checkedClassBean?.className
                // Ids are turned into strings, and a null id leaves the field null.
                classId = checkedClassBean?.classId?.toString()
                gradeId = checkedClassBean?.gradeId?.toString()
                gradeName = checkedClassBean?.gradeName

                findViewById<TextView>(R.id.imgClass).text = className

            }
            myDialog?.dismiss()
        }

        // 右边的班级
        val recyclerView = dialogView?.findViewById<RecyclerView>(R.id.recycler)
        // Classes are laid out three per row.
        val classroomLayout = FullyGridLayoutManager(context.applicationContext, 3, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = classroomLayout
        classRecyclerAdapter = object : MyBaseRecyclerAdapter<ClassVosbean>(R.layout.item_dialog_conten, recyclerDatasList) {
            override fun convert(helper: BaseViewHolder, item: ClassVosbean) {
                helper.setText(R.id.check, item.className)
                // Only the row equal to checkedClassBean is drawn checked, so a redraw clears any
                // earlier check.
                helper.setChecked(R.id.check, item == checkedClassBean)
            }
        }

        recyclerView?.adapter = classRecyclerAdapter
        // 左边年级的ListView
        gradeListView?.setOnItemClickListener { _, _, i, _ ->
            //设置选中item，显示相应的右边数据
            recyclerDatasList.clear()
            // Tapping a grade swaps the right panel to that grade's classes. checkedClassBean
            // keeps the earlier choice until another class is tapped.
            recyclerDatasList.addAll(mGradeClassBeanList[i].classVos)
            classRecyclerAdapter?.notifyDataSetChanged()
        }

        // 右边班级
        classRecyclerAdapter?.setOnItemClickListener { _, view, position ->
            val cb = view as CheckBox
            cb.isChecked = cb.isChecked
            //刷新之前选中的选项
            classRecyclerAdapter?.notifyItemChanged(checkedClassPosition)
            checkedClassPosition = position

            checkedClassBean = recyclerDatasList[position]
            if (gradeListView != null) {
                // Stamps the checked grade onto the class bean, because OK copies gradeId and
                // gradeName from the bean. For example, a class tapped while the grade at position
                // 1 is checked gets mGradeClassBeanList[1]'s gradeId.
                val gradeClassBean = mGradeClassBeanList[gradeListView!!.checkedItemPosition]
                checkedClassBean?.gradeId = gradeClassBean.gradeId
                checkedClassBean?.gradeName = gradeClassBean.gradeName
            }
        }

        // 初始化填充dialog里面的view
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess_persident, null))


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.relClass -> {
                // The dialog opens right away. When no grades are held, loadGradeSuccess fills the
                // lists and shows it again after loading.
                if (myDialog == null) {
                    initGradeDialogView()
                }
                if (mGradeClassBeanList.size == 0) {
                    mPresent.loadGrade(schoolId)
                }
                myDialog?.show()
                myDialog?.window?.setContentView(dialogView)
            }
            R.id.relTime -> {
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                // The picker opens at the current field text, or at now when the field is empty.
                var time = findViewById<TextView>(R.id.imgTime).text.toString()
                if (TextUtils.isEmpty(time)) {
                    time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(time)
            }
            R.id.textTiJiao -> {

                if (TextUtils.isEmpty(classId)) {
                    showMessage("请选择班级")
                    return
                }
                // getOrNull makes a missing tab, such as position -1 with no pages, give null, so
                // nothing is submitted.
                val currentFragment = pageModels.getOrNull(findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)?.fragmentRes
                if (currentFragment is AddBanJiPingFenItemFragment) {
                    val bigItem = currentFragment.parcelableBean
                    val data = currentFragment.mData

                    val localMedias = java.util.ArrayList<LocalMedia>()
                    var smallCompareId = ""
                    var smallName = ""
                    var descriptions = ""
                    var descriptionSubpackageIds = ""
                    var someScores = ""
                    var markTypes = ""
                    // Each chosen Small appends ",value" to every accumulator, and the leading
                    // comma is stripped afterwards. For example, chosen items with compareId 3 and
                    // 7 give ",3,7", which becomes "3,7".
                    for (entity in data) {
                        if (entity is Small) {
                            if (entity.isChoose) {
                                smallCompareId = smallCompareId + "," + entity.compareId
                                smallName = smallName + "," + entity.smallName

                                val descriptionEntitys = entity.subItems
                                if (!descriptionEntitys.isEmpty()) {
                                    // Only the first sub item is used, and its description is
                                    // followed by a space.
                                    val descriptionEntity = descriptionEntitys[0]!!
                                    descriptions = descriptions + "," + descriptionEntity.description + " "
                                    val localMedia = descriptionEntity.localMedia
                                    if (localMedia != null) {
                                        // Lists only the items that carry media, in the same order
                                        // as localMedias, so the two line up pair by pair. The
                                        // other strings cover every chosen item.
                                        descriptionSubpackageIds = descriptionSubpackageIds + "," + entity.compareId
                                        localMedias.add(localMedia)
                                    }
                                }
                                someScores = someScores + "," + entity.someScore
                                markTypes = markTypes + "," + entity.type
                            }
                        }
                    }
                    // Each string either is empty or starts with a comma, so replaceFirst removes
                    // only that leading comma. An empty string stays empty.
                    smallCompareId = smallCompareId.replaceFirst(",", "")
                    smallName = smallName.replaceFirst(",", "")
                    descriptions = descriptions.replaceFirst(",", "")
                    someScores = someScores.replaceFirst(",", "")
                    markTypes = markTypes.replaceFirst(",", "")
                    descriptionSubpackageIds = if (descriptionSubpackageIds.startsWith(",")) descriptionSubpackageIds.replaceFirst(",", "") else descriptionSubpackageIds
                    val markTime = findViewById<TextView>(R.id.imgTime).text.toString()

                    val bigName = bigItem?.bigName
                    // With no category bean, toString() yields the text "null".
                    val bigCompareId = bigItem?.bigCompareId.toString()
                    // An empty smallCompareId means no item was chosen in this tab.
                    if (!TextUtils.isEmpty(smallCompareId)) {
                        mPresent.addBanJiPingFenData(
                            schoolId, smallCompareId, smallName, descriptionSubpackageIds, descriptions, someScores,
                            userName, ratingMobileId, classId, className, gradeId, gradeName, schoolName, "$markTime:00", bigName, bigCompareId, markTypes, localMedias
                        )

                        // The loading dialog is hidden again by addPingFenSuccess or loadError.
                        showLoodingDialog("请等待")
                    } else {
                        showMessage("请选择要提交的小类")
                    }

                }
            }
        }
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()

    }

    override fun loadSuccess(deYuBean: BanJiPingFenItemListBean?) {
        // Cleared first so a repeated load does not duplicate tabs.
        pageModels.clear()
        deYuBean?.returnValue?.forEach {
            pageModels.add(PresidentAttendanceExceptionKotlin.PageModel(it.bigName, AddBanJiPingFenItemFragment.getInstance(it)))
        }
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun mPresenterCreate(): AddBanJiPingFenActivityPresenter {
        // Dagger fills mPresent here, before it is returned and before any code reads it.
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresent
    }

    override fun setListener() {

        findViewById<TextView>(R.id.textTiJiao).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relClass).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relTime).setOnClickListener(this)

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.left_goback)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The initial weight comes from the field's text at startup.
        mSeedInt = findViewById<EditText>(R.id.et_seed).text?.toString()?.toFloatOrNull() ?: 1f
        findViewById<EditText>(R.id.et_seed).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This keeps at most one digit after the dot by deleting the extra one. For example,
            // with "1.5", typing "2" gives "1.52" (dot at 1, 2 digits after it), and deleting
            // index 3 leaves "1.5". A dot at index 0 is never trimmed. The delete() fires this
            // watcher again, and that second pass finds one decimal and stops.
            override fun afterTextChanged(s: Editable?) {
                var temp = s.toString()
                var posDot = temp.indexOf(".")
                if (posDot >= 1) {
                    if (temp.length - posDot - 1 > 1) {
                        s?.delete(posDot + 2, posDot + 3)
                    }
                }
                // Re-parsed after trimming. Text that is not a number, such as ".", gives 1.
                mSeedInt = s?.toString()?.toFloatOrNull() ?: 1f
            }
        })

        findViewById<EditText>(R.id.et_seed).setOnFocusChangeListener { p0, hasFocus ->
            if (!hasFocus) {
                (p0 as EditText).text?.toString().let {
                    // When focus leaves an empty field, it is reset to "1" so the shown value
                    // matches mSeedInt.
                    if (it.isNullOrEmpty()) {
                        findViewById<EditText>(R.id.et_seed).setText("1")
                        mSeedInt = 1f
                    } else {
                        mSeedInt = findViewById<EditText>(R.id.et_seed).text?.toString()?.toFloatOrNull() ?: 1f
                    }
                }
            }
        }
        // Called before loadListData so pagerAdapter already exists when loadSuccess notifies it.
        initViewPage()
        val userInfo: UserInfoReturnValue? = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName



        userName = userInfo?.userName
        val userInfo2: UserInfoReturnValue? = SharePareUtil.getUserInfo(applicationContext)
        // toString() turns a missing user or mobileId into the text "null".
        ratingMobileId = userInfo2?.mobileId.toString()

        userInfo?.teacherSclassVos?.let {
            mClassDatas.addAll(it)
        }
        findViewById<TextView>(R.id.imgTime).text = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        mPresent.loadListData(schoolId)
    }

    private fun initViewPage() {
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // loadSuccess always supplies a fragment for each page model.
                return pageModels[position].fragmentRes!!
            }

            override fun getCount(): Int {
                return pageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageModels[position].titleRes
            }
        }
        findViewById<ViewPager>(R.id.mViewPage).adapter = pagerAdapter
        // Tabs are created from getPageTitle, so each tab shows its category's bigName.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPage))
        //获得TabLayout的所有视图
        val slidingTabStrip = findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as LinearLayout
        //将分隔符设置成 LinearLayout.SHOW_DIVIDER_MIDDLE 让每个tab之间都有分割线
        slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        //然后就是寻找divider了 用ContextCompat.getDrawable(this,R.drawable.layout_divider_vertical)即可
        slidingTabStrip.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical)
        //然后设置分隔符的边距
        slidingTabStrip.dividerPadding = 50

        findViewById<ViewPager>(R.id.mViewPage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


            }

            override fun onPageSelected(position: Int) {
                // Shows the score of the page just selected. loadSuccess puts an
                // AddBanJiPingFenItemFragment on every page.
                findViewById<TextView>(R.id.imgScore).text="${(pageModels[position].fragmentRes as AddBanJiPingFenItemFragment).getTempScore_2()}"+"分"

            }
        })
    }
}
