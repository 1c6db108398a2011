/*
 * Lets a user score a class: one tab per big rating category, a class picker dialog and a
 * date-time picker, and a submit that packs the chosen items of the visible tab into one
 * ClassScoreObject for the presenter. initData builds the pager, reads the user's school and name
 * from SharePareUtil, and asks the presenter for the categories. loadSuccess turns those
 * categories into pageModels, which the pager adapter and the submit code both index by tab
 * position. The class dialog is built on first open and filled by loadGradeSuccess. Its confirm
 * button sets classId and the grade fields, and submit requires classId. Presenter replies arrive
 * through addPingFenSuccess and loadError, which either reset the tab's choices or show the error.
 */
package com.selvono.rxb.home.special_student.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.AddBanJiPingFenActivityView
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription
import com.selvono.rxb.home.BanJiPingFen.fragment.NewAddBanJiPingFenItemFragment
import com.selvono.rxb.home.BanJiPingFen.present.NewAddBanJiPingFenActivityPresenter
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.new_pages.model.PhotoData
import com.selvono.rxb.new_pages.realm_table.ClassScoreObject
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.queryByString
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin.PageModel
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * The fragment is both the MVP view the presenter calls back and the click listener for the
 * submit, class, toolbar and time views wired in setListener.
 */
class StudentAddBanJiPingFenFragment :BaseMVPFragment<AddBanJiPingFenActivityView, NewAddBanJiPingFenActivityPresenter>(),
    AddBanJiPingFenActivityView, View.OnClickListener {

    /**
     * dialogView and myDialog stay null until initGradeDialogView runs on the first class-row or
     * toolbar click.
     */
    private var dialogView: View? = null
    private var myDialog: MyDialog? = null
    private var GradeListView: ListView? = null
    /**
     * Adapter for the dialog's left column of grades, backed by mGradeClassBeanList.
     */
    private var GradeListAdapter: MyListAdapter<ReturnValuebean?>? = null

    /**
     * Filled by Dagger in mPresenterCreate. Because it is lateinit, any use before that call
     * throws.
     */
    @Inject
    lateinit var mPresent :NewAddBanJiPingFenActivityPresenter
    //布局id
    override fun getLayoutId(): Int {
        return R.layout.fragment_student_add_banjipingfen

    }

    /**
     * Classes of the grade selected in the dialog's left list. The list is replaced whole when
     * grades load or another grade is tapped, and it backs classRecyclerAdapter.
     */
    private val recyclerDatasList: MutableList<ClassVosbean> = ArrayList()
    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ClassVosbean>? = null

    //获取当前上下拉刷新布局
    override fun getPullRefreshLayoutID() = 0
    //获取页面全屏布局
    override fun getStateLayoutID() = 0

    /**
     * Index in recyclerDatasList of the last tapped class, or -1 before any tap. It is used only
     * to redraw that cell when another class is tapped.
     */
    private var checkedClassPosition = -1

    /**
     * Writes a score into the total label with the 分 suffix, the same format onPageSelected uses
     * when the tab changes.
     */
    fun onChange(score:String) {
        val imgScore = requireView().findViewById<TextView>(R.id.imgScore)
        imgScore.text =score+"分"
    }


    /**
     * Grades from loadGradeSuccess. While the list is empty, each class-row click requests them
     * again.
     */
    private val mGradeClassBeanList: MutableList<ReturnValuebean?> = ArrayList()

    /**
     * Returns "" until a class is confirmed in the dialog, then that class's id.
     */
    fun getCurrentClassId():String?{
        return classId
    }

    /**
     * 添加评分成功
     */
    override fun addPingFenSuccess(deYuBean: BaseResponse<*>?) {
        // Uses the tab selected when the reply arrives, so the reset applies to whichever category
        // page is showing then.
        val model = pageModels.get(requireView().findViewById<TabLayout>(R.id.tabLayout).getSelectedTabPosition())
        if (model.fragmentRes is NewAddBanJiPingFenItemFragment) {
            val fragment: NewAddBanJiPingFenItemFragment  = model.fragmentRes as NewAddBanJiPingFenItemFragment
            val mData1 = fragment.mData
            // Every chosen Small is unchecked so the page starts blank for the next score, and
            // notifyDataChange redraws it.
            for (multiItemEntity in mData1) {
                if (multiItemEntity is Small) {
                    val small: Small = multiItemEntity
                    if (small.isChoose) {
                        small.isChoose = false
                    }
                }
            }
            fragment.notifyDataChange()
        }
        // hideDiaLogView runs here and in loadError, the two outcomes that follow
        // showLoodingDialog at submit.
        hideDiaLogView()
        ToToast("保存成功")
    }

    /**
     * Nothing changes when the module or its returnValue is null.
     */
    override fun loadGradeSuccess(gradeClassModule: GradeClassModule?) {
        val returnValue = gradeClassModule?.returnValue
        if (returnValue != null) {
            mGradeClassBeanList.clear()
            mGradeClassBeanList.addAll(returnValue)
            recyclerDatasList.clear()
            // The first grade is preselected and its classes fill the grid. The dialog therefore
            // opens with a column checked, and the grid click handler reads grade 0 from
            // checkedItemPosition.
            if (mGradeClassBeanList.size > 0) {
                recyclerDatasList.addAll(mGradeClassBeanList[0]?.classVos!!)
                GradeListView?.setItemChecked(0, true)
            }
            classRecyclerAdapter?.notifyDataSetChanged()
            GradeListAdapter?.notifyDataSetChanged()
            // Showing the dialog and setting its content again puts the filled lists on screen
            // whether or not onClick has already opened it.
            myDialog?.show()
            myDialog?.window?.setContentView(dialogView)
        }
    }

    override fun backToTop() {
        getActivity()?.finish()
    }

    //开始刷新数据
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * User and class fields start as "" and are filled by initData and the dialog's confirm
     * button. At submit each passes through toString(), which turns a null into the text "null".
     */
    var schoolName: String? = ""

    var schoolId: String? = ""

    var userName : String? = ""

    var ratingMobileId : String? = ""

    var classId : String? = ""

    var className : String? = ""

    var gradeId : String? = ""

    var gradeName : String? = ""

    private var mcustomDatePicker: CustomDatePicker? = null


    /**
     * One entry per big category, rebuilt by loadSuccess. Tab positions, pager pages and submit
     * all index this list the same way.
     */
    internal var pageModels: MutableList<PageModel> = ArrayList()
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Class tapped in the grid but not yet confirmed. Its grade id and name are copied from the
     * selected grade at the moment of the tap.
     */
    internal var checkedClassBean: ClassVosbean? = null

    private fun initDatePicker() {
        // The picked time is written straight into the time label, which submit reads later.
        val beanCallback =
            CustomDatePicker.ResultHandler { time, tag ->
                requireView().findViewById<TextView>(R.id.imgTime).setText(time)
            }
        // The upper bound is the current minute, so the picker spans 2010-01-01 00:00 to now in
        // the "yyyy-MM-dd HH:mm" form, which submit extends with ":00".
        val newDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date())
        mcustomDatePicker = CustomDatePicker(
            context, beanCallback, "2010-01-01 00:00", newDateTime, ""
        )

        mcustomDatePicker?.showSpecificTime(true) //显示时和分

        mcustomDatePicker?.setIsLoop(false) //不允许循环滚动
    }

    private fun initGradeDialogView() {
        myDialog = MyDialog(context)
        // Inflated once here. This same view is set as the dialog window's content after each
        // show, so the listeners attached below are the ones the user touches.
        dialogView = LayoutInflater.from(context?.applicationContext).inflate(R.layout.dialog_send_person_mess_persident, null)
        this.GradeListView = this.dialogView?.findViewById(R.id.listView)
        //班级年级对话框 左边年级 右边班级
        GradeListAdapter = object :
            MyListAdapter<ReturnValuebean?>(mGradeClassBeanList, context?.applicationContext) {
            override fun setText(textView: CheckedTextView, itemBean: ReturnValuebean?) {
                textView.text = itemBean?.gradeName
            }
        }
        GradeListView?.setAdapter(GradeListAdapter)

        dialogView?.findViewById<View>(R.id.cancel)?.setOnClickListener { v: View? ->
            myDialog?.dismiss()
        }

        // Confirm copies the tapped class into the fragment fields. With no class tapped it only
        // closes, classId keeps its old value, and submit stays blocked while classId is empty.
        dialogView?.findViewById<View>(R.id.sure)?.setOnClickListener { v: View? ->
            if (checkedClassBean != null) {
                className = checkedClassBean?.className
                classId = checkedClassBean?.classId?.toString()
                gradeId = checkedClassBean?.gradeId?.toString()
                gradeName = checkedClassBean?.gradeName
                gradeName = checkedClassBean?.gradeName
                requireView().findViewById<TextView>(R.id.imgClass)?.setText(className)
            }
            myDialog?.dismiss()
        }
        val recyclerView = dialogView?.findViewById<RecyclerView?>(R.id.gridView)
        // Three class cells per row.
        recyclerView?.setLayoutManager(FullyGridLayoutManager(context?.applicationContext, 3, GridLayoutManager.VERTICAL, false))
        classRecyclerAdapter = object :
            MyBaseRecyclerAdapter<ClassVosbean>(R.layout.item_dialog_conten, recyclerDatasList) {

            // Only the bean equal to checkedClassBean is drawn checked, so redrawing a cell is
            // enough to clear an old check.
            protected override fun convert(holder: BaseViewHolder, item: ClassVosbean) {
                holder.setText(R.id.check, item.className)
                holder.setChecked(R.id.check, item == checkedClassBean)
            }
        }
        recyclerView?.setAdapter(classRecyclerAdapter)
        //列表页点击事件
        GradeListView?.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            recyclerDatasList.clear()
            // Tapping a grade swaps the grid to that grade's classes. checkedClassBean is kept, so
            // a class from another grade stays selected until a new one is tapped.
            recyclerDatasList.addAll(mGradeClassBeanList[position]?.classVos!!)
            classRecyclerAdapter?.notifyDataSetChanged()
        })
        //适配器列表页点击事件
        classRecyclerAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view1, position ->
            val checkBox = view1 as CheckBox
            checkBox.setChecked(checkBox.isChecked())
            // The previous cell is redrawn first so convert clears its box, and then the new index
            // and bean are stored.
            classRecyclerAdapter?.notifyItemChanged(checkedClassPosition)
            checkedClassPosition = position
            checkedClassBean = recyclerDatasList[position]
            if (GradeListView != null) {
                // The grade comes from the left list's checked row, so the class carries the grade
                // shown beside it when it was tapped.
                val bean = mGradeClassBeanList[GradeListView!!.checkedItemPosition]
                checkedClassBean?.setGradeId(bean?.gradeId ?: 0)
                checkedClassBean?.setGradeName(bean?.gradeName)
            }
        })
        myDialog?.setView(
            LayoutInflater.from(context?.applicationContext).inflate(R.layout.dialog_send_person_mess_persident, null))
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.textTiJiao -> {
                // Submit needs a confirmed class; classId is set only by the dialog's confirm
                // button.
                if (TextUtils.isEmpty(classId)) {
                    ToToast("请选择班级")
                    return
                }
                // The selected tab index indexes pageModels directly, because the pager adapter
                // builds its tabs from this same list in the same order. With no tabs it is -1, and
                // there is nothing to submit.
                val model = pageModels.getOrNull(requireView().findViewById<TabLayout>(R.id.tabLayout).getSelectedTabPosition())
                if (model?.fragmentRes is NewAddBanJiPingFenItemFragment) {
                    val fragment  = model.fragmentRes as NewAddBanJiPingFenItemFragment
                    val bigBean = fragment.parcelableBean
                    val mData = fragment.mData
                    val tempStudentUnits = StringBuilder()
                    val tempStudentName = StringBuilder()
                    val tempStudentPathBuilder = StringBuilder()
                    val localMediaList = ArrayList<LocalMedia>()
                    var tempSmallId = ""
                    var tempSmallCompareIds = ""
                    var tempLocalMediaCompareIds = ""
                    var tempScores = ""
                    var tempDescription = ""
                    var tempTypes = ""
                    //遍历所有大分类的评分内容, 装各项评分项的值
                    for (multiItemEntity in mData) {
                        // Only chosen Small items count, and each adds ",value" to the parallel
                        // strings, so the nth compare id, name, score and type belong to the same
                        // item. For example, chosen items with compare ids 5 and 7 give ",5,7",
                        // which is trimmed below to "5,7".
                        if (multiItemEntity is Small) {
                            val small  = multiItemEntity
                            if (small.isChoose) {
                                tempSmallCompareIds += "," + small.compareId
                                tempSmallId += "," + small.smallName
                                val subItems = small.subItems
                                if (!subItems.isNullOrEmpty()) {
                                    // The first sub item is read as the item's description holder,
                                    // which carries its text, its students and an optional photo.
                                    val smallDescription = subItems[0] as SmallDescription
                                    val tempStudent = ArrayList(smallDescription.tempStudent)
                                    if (!tempStudent.isEmpty()) {
                                        // The last entry, the "选择学生" tile, is removed from a copy
                                        // before the names are joined, so the fragment's own list
                                        // keeps its students for the next submit.
                                        tempStudent.removeAt(tempStudent.size - 1)
                                    }
                                    //上传同学的id
                                    tempStudentUnits.append("@")
                                    //上传同学的图片
                                    tempStudentPathBuilder.append("@")
                                    //上传同学的名字
                                    tempStudentName.append("@")
                                    // Each chosen item with a description opens a group with "@",
                                    // and each student adds ",value" to the id, name and image
                                    // builders alike, so the three lists stay aligned.
                                    for (student in tempStudent) {
                                        tempStudentUnits.append(",")
                                        tempStudentUnits.append(student.studentId)
                                        tempStudentName.append(",")
                                        tempStudentName.append(student.studentNames)
                                        tempStudentPathBuilder.append(",")
                                        tempStudentPathBuilder.append(student.studentImages)
                                    }
                                    // Each description keeps a trailing space, so "a" and "b"
                                    // become ",a ,b " and, after trimming, "a ,b ".
                                    tempDescription += "," + smallDescription.description + " "
                                    val localMedia = smallDescription.localMedia
                                    //如果选中的是图片证据
                                    if (localMedia != null) {
                                        // Compare ids are added here only for items with a photo,
                                        // in the same order as localMediaList, so the nth id
                                        // matches the nth photo in the PhotoData JSON.
                                        tempLocalMediaCompareIds += "," + small.compareId
                                        localMediaList.add(localMedia)
                                    }
                                }
                                tempScores += "," + small.someScore
                                tempTypes += "," + small.type
                            }
                        }
                    }
                    //去掉修饰的逗号
                    tempSmallCompareIds = tempSmallCompareIds.replaceFirst(",", "")
                    // replaceFirst drops only the leading comma each string starts with. An empty
                    // string, where nothing of that kind was added, is left unchanged.
                    tempSmallId = tempSmallId.replaceFirst(",", "")
                    tempDescription = tempDescription.replaceFirst(",", "")
                    tempScores = tempScores.replaceFirst(",", "")
                    tempTypes = tempTypes.replaceFirst(",", "")
                    if (tempLocalMediaCompareIds.startsWith(",")) {
                        tempLocalMediaCompareIds = tempLocalMediaCompareIds.replaceFirst(",", "")
                    }
                    // The label holds minutes only; seconds are appended as ":00" when the object
                    // is built.
                    val time = requireView().findViewById<TextView>(R.id.imgTime).getText().toString()
                    val bigName = bigBean?.bigName
                    val bigCompareId = bigBean?.bigCompareId?.toString()
                    // The compare id string is empty only when no Small was chosen, so this check
                    // stops a blank score from being queued.
                    if (!TextUtils.isEmpty(tempSmallCompareIds)) {
                        //添加数据到缓存队列中
                        val classScoreObject = ClassScoreObject(UUID.randomUUID().toString(),
                            schoolId.toString(),
                            tempSmallCompareIds.toString(),
                            tempSmallId.toString(),
                            tempLocalMediaCompareIds.toString(),
                            tempDescription.toString(),
                            tempScores.toString(),
                            userName.toString(),
                            ratingMobileId.toString(),
                            classId.toString(),
                            className.toString(),
                            gradeId.toString(),
                            gradeName.toString(),
                            schoolName.toString(),
                            "$time:00",
                            bigName.toString(),
                            bigCompareId.toString(),
                            tempTypes.toString(),
                            tempStudentUnits.toString().replace("@,", ",").replaceFirst("@", ""),
                            tempStudentName.toString().replace("@,", ",").replaceFirst("@", ""),
                            tempStudentPathBuilder.toString().replace("@,", ",").replaceFirst("@", ""),
                            Gson().toJson(PhotoData(localMediaList)))
                        // The object built above is keyed by a random UUID. Its student strings
                        // were flattened by turning every "@," into "," and then dropping the
                        // first "@" that remained.
                        mPresent.addBanJiPingFenData(classScoreObject)
                        // The wait dialog stays up until the presenter answers through
                        // addPingFenSuccess or loadError.
                        showLoodingDialog("请等待")
                    } else {
                        ToToast("请选择要提交的小类")
                    }
                }
            }

            com.quadanix.common.R.id.toolbar, R.id.relClass -> {
                // The dialog is built on first open. Grades are requested only while the list is
                // empty, and loadGradeSuccess shows the dialog again once they arrive.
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
                // The picker is built on first use. When the label is empty, the picker opens at
                // the current time.
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                var time = requireView().findViewById<TextView>(R.id.imgTime).getText().toString()
                if (TextUtils.isEmpty(time)) {
                    time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(time)
            }
        }
    }

    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
        hideDiaLogView()
    }

    override fun loadSuccess(deYuBean: BanJiPingFenItemListBean?) {
        // pageModels is cleared even when the response is null, which leaves no tabs.
        pageModels.clear()
        if (deYuBean != null) {
            val returnValue = deYuBean.returnValue
            if (returnValue != null) {
                for (bigBean in returnValue) {
                    // A null category name gives an empty tab title.
                    val model = PageModel(bigBean.bigName ?: "",
                        NewAddBanJiPingFenItemFragment.Companion.getInstance(bigBean))
                    pageModels.add(model)
                }
            }
        }
        // The adapter's count follows pageModels, so this refresh adds or removes tabs. The call
        // is skipped while pagerAdapter is still null.
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun mPresenterCreate(): NewAddBanJiPingFenActivityPresenter {
        // Injection fills mPresent, which is then returned as the presenter, so this must run
        // before any call on mPresent.
        val appCompcoent = (context?.application as AppApplication).getAppCompcoent()
        DaggerDaggerCompcoent.builder()
            .appCompcoent(appCompcoent)
            .build()
            .inject(this)
        return mPresent
    }
    //初始化点击事件
    override fun setListener() {
        requireView().findViewById<TextView>(R.id.textTiJiao).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.relClass).setOnClickListener(this)
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.relTime).setOnClickListener(this)
    }

    //初始化数据
    override fun initData(savedInstanceState: Bundle?) {
        // initViewPage runs first so pagerAdapter exists before the reply to loadListData calls
        // notifyDataSetChanged on it.
        initViewPage()
        var userInfoReturnValue = SharePareUtil.getUserInfo(context?.applicationContext)

        schoolId = userInfoReturnValue?.schoolId

        schoolName = userInfoReturnValue?.schoolName

        userName = userInfoReturnValue?.userName

        var userInfoReturnValue1 = SharePareUtil.getUserInfo(context?.applicationContext)

        // mobileId is stored as text, and a missing user info or mobileId leaves ratingMobileId
        // null.
        ratingMobileId = userInfoReturnValue1?.mobileId?.toString()
        // The time label starts at the current time, so submit has a time even if the picker is
        // never opened.
        requireView().findViewById<TextView>(R.id.imgTime).setText(DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()))
        mPresent.loadListData(schoolId)
    }

    private fun initViewPage() {
        val objectRealmQuery =
            RealmUtil.realm.queryByString(ClassScoreObject::class.java, null)
        // The Realm query is used only to log how many ClassScoreObject rows are cached.
        LogUtil.d("当前缓存数量:" + objectRealmQuery.size)
        pagerAdapter = object :
            FragmentPagerAdapter(getChildFragmentManager()) {
            // getItem hands the pager the fragment already stored in pageModels rather than
            // creating one.
            override fun getItem(position: Int): Fragment = pageModels[position].fragmentRes!!

            override fun getCount(): Int {
                return pageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? =
                pageModels[position].titleRes
        }

        requireView().findViewById<ViewPager>(R.id.mViewPage).setAdapter(pagerAdapter)
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.mViewPage))
        // The TabLayout's first child is the strip holding the tabs, so dividers are drawn between
        // tabs with 50 px of padding.
        val linearLayout = requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as LinearLayout
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        linearLayout.setDividerDrawable(
            ContextCompat.getDrawable(context!!,
                R.drawable.layout_divider_vertical))
        linearLayout.setDividerPadding(50)
        requireView().findViewById<ViewPager>(R.id.mViewPage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // On a page change, the total label shows that tab fragment's own running score.
            override fun onPageSelected(position: Int) {
                requireView().findViewById<TextView>(R.id.imgScore).setText(
                    (pageModels[position].fragmentRes as NewAddBanJiPingFenItemFragment).tempScoreText() + "分")
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

}
