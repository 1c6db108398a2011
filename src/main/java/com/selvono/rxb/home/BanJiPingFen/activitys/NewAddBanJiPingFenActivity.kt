/*
 * Lets a user score one or more classes against the scoring categories loaded for the school, one
 * tab per category, and then send the result. The presenter's list result arrives in loadSuccess,
 * which builds a tab fragment for each category. A dialog chains school, grade and class lists
 * through BanJiRepository lookups; picked classes are kept both in selectClass and in the shared
 * selectClassData cache. On submit the chosen items of the current tab are flattened into comma-
 * and "@"-joined strings, packed into a ClassScoreObject and passed to the presenter together with
 * the class and grade ids. A separate button resends or deletes stored ClassScoreObject rows from
 * Realm.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription
import com.selvono.rxb.home.BanJiPingFen.ex.BanJiRepository
import com.selvono.rxb.home.BanJiPingFen.ex.SchoolBean
import com.selvono.rxb.home.BanJiPingFen.fragment.NewAddBanJiPingFenItemFragment
import com.selvono.rxb.home.BanJiPingFen.fragment.selectClassData
import com.selvono.rxb.home.BanJiPingFen.present.NewAddBanJiPingFenActivityPresenter
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.new_pages.model.PhotoData
import com.selvono.rxb.new_pages.realm_table.ClassScoreObject
import com.selvono.rxb.new_pages.utils.realm.RealmUtil
import com.selvono.rxb.new_pages.utils.realm.deleteAll
import com.selvono.rxb.new_pages.utils.realm.queryByString
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.ReturnValuebean
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

/**
 * Serves as its own presenter view, as the fragments' change listener (onChange, getSeed,
 * getCurrentClassId) and as the click listener that setListener attaches to the submit, class and
 * time views.
 */
class NewAddBanJiPingFenActivity : BaseMVPActivity<IViewInterface.AddBanJiPingFenActivityView, NewAddBanJiPingFenActivityPresenter>(), AddFragmentChangListener, IViewInterface.AddBanJiPingFenActivityView, View.OnClickListener {


    /**
     * Serves the school, grade and class lookups; each call here passes an empty failure lambda,
     * so errors leave the lists as they were.
     */
    var banjiRepository = BanJiRepository()


    //下拉列表adpater
    private var GradeListAdapter: MyListAdapter<ReturnValuebean>? = null

    //dialog
    private var myDialog: MyDialog? = null

    //dialogView
    private var dialogView: View? = null

    /**
     * Grade list inside the class dialog; tapping a row loads that grade's classes into the grid
     * beside it.
     */
    private var GradeListView: ListView? = null

    private var checkedClassBean: ClassVosbean? = null

    //弹窗列表adapter
    private var classRecyclerAdapter: MyBaseRecyclerAdapter<ClassVosbean>? = null

    /**
     * Assigned by the Dagger inject call in mPresenterCreate, so it must not be read before that
     * has run.
     */
    @Inject
    lateinit var mPresent: NewAddBanJiPingFenActivityPresenter

    /**
     * Built lazily on the first tap on the time row.
     */
    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * Filled in initData from the teacher class list in the stored user info.
     */
    private val mClassDatas = ArrayList<TeacherSclassVo>()
    /**
     * Parsed from et_seed, with 1 as the fallback for blank or unparsable text; fragments read it
     * through getSeed.
     */
    var mSeedInt = 1F
    /**
     * Created in initViewPage; loadSuccess calls notifyDataSetChanged on it after refilling
     * pageModels.
     */
    private var pagerAdapter: FragmentPagerAdapter? = null

    /**
     * Classes of the last tapped grade. It backs classRecyclerAdapter, so it is always cleared and
     * refilled in place rather than reassigned.
     */
    private var recyclerDatasList = ArrayList<ClassVosbean>()

    /**
     * One entry per tab, in tab order, so selectedTabPosition can index straight into it.
     */
    internal var pageModels: MutableList<PresidentAttendanceExceptionKotlin.PageModel> = ArrayList()

    /**
     * Called by a fragment with its score text, which is shown with the "分" unit appended.
     */
    override fun onChange(score: String) {
        findViewById<TextView>(R.id.imgScore).setText(score + "分")
    }

    override fun getSeed(): Float {
        return mSeedInt
    }

    /**
     * Returns classId, which changes only when the dialog's confirm button runs with a
     * checkedClassBean set; before that it is the initial empty string.
     */
    override fun getCurrentClassId(): String? {
        return classId
    }

    /**
     * Resets only the current tab after a successful save: each Small is unticked and each
     * SmallDescription loses its picked students, then the fragment redraws. Choices in other tabs
     * remain.
     */
    override fun addPingFenSuccess(deYuBean: BaseResponse<*>) {
        //清除数据
        val tabPosition = findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition
        // -1 means no tab exists; the method then returns before hiding the loading dialog.
        if (tabPosition == -1) {
            return
        }
        val pageModel = pageModels.get(tabPosition)
        val fragmentRes = pageModel.fragmentRes

        if (fragmentRes is NewAddBanJiPingFenItemFragment) {

            fragmentRes.mData.forEach { it ->
                if (it is Small) {
                    if (it.isChoose) {
                        it.isChoose = false
                    }
                }
                if (it is SmallDescription) {
                    var studentList = it.tempStudent
                    // tempStudent may be null, in which case nothing is cleared.
                    studentList?.clear()//所有学生选中去掉
                }
            }
            fragmentRes.notifyDataChange()
        }

        hideDiaLogView()
        showMessage("保存成功")
    }

    override fun backToTop() {
        finish()
    }

    override fun loadGradeSuccess(gradeClassModule: GradeClassModule?) {

    }

    /**
     * Offers times from 2010-01-01 00:00 up to the moment of creation, in yyyy-MM-dd HH:mm form;
     * the picked text goes into imgTime, and submit appends ":00" to it.
     */
    private fun initDatePicker() {
        val resultHandler = object : CustomDatePicker.ResultHandler {
            override fun handle(time: String?, tag: Int) {
                findViewById<TextView>(R.id.imgTime).setText(time)
            }

        }

        val activity = WeakReference(this).get()
        mcustomDatePicker = CustomDatePicker(activity, resultHandler, "2010-01-01 00:00", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(
                    Date()), "")

        mcustomDatePicker?.showSpecificTime(true)
        mcustomDatePicker?.setIsLoop(false)
    }

    /**
     * Branches returned by getSchoolData in initData; schoolAdapter shows this same list instance.
     */
    var schoolData = ArrayList<SchoolBean>()


    /**
     * Builds the class dialog once, since onClick calls this only while myDialog is null. It wires
     * the school strip, the grade list and the class grid, then starts the first grade load: by
     * the first school's branchId when more than one school is known, otherwise by the user's
     * schoolId. If the school list has not arrived yet when the dialog is first built, the
     * schoolId path is taken.
     */
    private fun initGradeDialogView() {
        myDialog = MyDialog(context)

        val layoutInflater = LayoutInflater.from(context.applicationContext)
        dialogView = layoutInflater.inflate(R.layout.dialog_send_person_mess_persident, null)

        //切换学校
        rvSchool = dialogView?.findViewById(R.id.rv_school_data)
        // The !! requires the inflated layout to contain rv_school_data.
        rvSchool!!.layoutManager = LinearLayoutManager(context.applicationContext, RecyclerView.HORIZONTAL, false)
        schoolAdapter = object : BaseRecyclerAdapter<SchoolBean>(schoolData, R.layout.item_dialog_conten_wrap) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: SchoolBean?, position: Int) {
                holder?.text(R.id.check, model?.branchName.toString())
                val checkBox = holder?.itemView!!.findViewById<CheckBox>(R.id.check)

                // Only the row equal to selectCheckSchool is shown ticked, so exactly one school
                // appears selected.
                if (selectCheckSchool == model) {
                    checkBox.setChecked(true)

                } else {
                    checkBox.setChecked(false)

                }


            }
        }

        // Choosing a school clears the picked classes in both selectClass and selectClassData, so
        // that no class from another school can stay selected, then reloads grades for that
        // branch.
        schoolAdapter?.setOnItemClickListener { view, holder, position, itemData ->
            selectCheckSchool = schoolAdapter?.get(position)
            schoolAdapter?.notifyDataSetChanged()
            selectClass.clear()
            selectClassData.clear()//清空选择的班级
            getGradleData(selectCheckSchool?.branchId)
        }
        rvSchool?.adapter = schoolAdapter

        GradeListView = dialogView?.findViewById(R.id.listView)//ListView  年级
        // Reads mGradeClassBeanList directly, which is why both grade loaders refill that list
        // instead of replacing it.
        GradeListAdapter = object : MyListAdapter<ReturnValuebean>(mGradeClassBeanList, context.applicationContext) {
            override fun setText(textView: CheckedTextView, itemBean: ReturnValuebean) {
                textView.text = itemBean.gradeName
            }
        }

        GradeListView?.adapter = GradeListAdapter

        //取消
        dialogView?.findViewById<View>(R.id.textView_cancli_dia)?.setOnClickListener { myDialog?.dismiss() }
        //确定
        dialogView?.findViewById<View>(R.id.textView_enter_dia)?.setOnClickListener {
            //将选择班级显示
            if (checkedClassBean != null) {
                // Copies the checked class into the fields that are sent with the score and
                // returned by getCurrentClassId.
                className = checkedClassBean?.className
                classId = checkedClassBean?.classId?.toString()
                gradeId = checkedClassBean?.gradeId?.toString()
                gradeName = checkedClassBean?.gradeName
                gradeName = checkedClassBean?.gradeName

                // Students picked earlier belong to the previous class, so every tab's picked
                // students are cleared.
                clearFragmentData()//刷新数据

            }
            // Joins the picked class names for the label. For example, "一班" and "二班" build
            // "一班,二班," and the trailing comma is cut, giving "一班,二班". With nothing picked the
            // label keeps its previous text.
            val s = StringBuilder()
            selectClass.forEach { it ->
                s.append(it.className + ",")
            }

            if (s.length > 0) {

                findViewById<TextView>(R.id.imgClass).setText(s.substring(0, s.length - 1))
            }

            myDialog?.dismiss()
        }
        val rvContent = dialogView?.findViewById<RecyclerView>(R.id.rv_class_name)
        rvContent?.setLayoutManager(FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false))

        classRecyclerAdapter = object : MyBaseRecyclerAdapter<ClassVosbean>(R.layout.item_dialog_conten, recyclerDatasList) {
            override fun convert(holder: BaseViewHolder, item: ClassVosbean) {

                holder.setText(R.id.check, item.className)
                // The tick state comes from membership in selectClass, so it relies on
                // ClassVosbean equality.
                holder.setChecked(R.id.check, selectClass.contains(item))//通过contains

            }
        }


        rvContent?.setAdapter(classRecyclerAdapter)

        // 点击年级滚动布局
        GradeListView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            recyclerDatasList.clear()
            classRecyclerAdapter?.notifyDataSetChanged()
            getClassData(mGradeClassBeanList[i].gradeId)
        }
        //(班级)recycler item点击监听，，，
        classRecyclerAdapter?.setOnItemClickListener { adapter, view, i ->
            val clacCLassBean = recyclerDatasList[i]
            if (selectClass.contains(clacCLassBean)) {
                selectClass.remove(clacCLassBean)
                //同步选择班级到缓存
                selectClassData.remove(clacCLassBean)
            } else {
                selectClass.add(clacCLassBean)
                //同步选择班级到缓存
                selectClassData.add(clacCLassBean)
            }
            classRecyclerAdapter?.notifyDataSetChanged()
        }

        // onClick replaces the window content with dialogView after each show, so the listeners
        // wired above belong to that dialogView.
        myDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess_persident, null))
        if (schoolData.isNotEmpty()) {
            //获取学校列表成功选择查询第一个学校班级类容
            selectCheckSchool = schoolData[0]
            // With more than one school the grades come from the first school's branch; with
            // exactly one, they come from the user's schoolId, as when the list is empty.
            if (schoolData.size > 1) {
                getGradleData(schoolData[0].branchId)
                //联动学校数据
                if (schoolData.size == 1) {
                    rvSchool?.visibility = View.GONE
                } else {
                    rvSchool?.visibility = View.VISIBLE
                }
            } else {
                getUserSearchGradleData(schoolId?.toInt())//直接查询左侧年级班级
            }
        } else {
            getUserSearchGradleData(schoolId?.toInt())//直接查询左侧年级班级
        }


    }

    /**
     * 遍历fragmeng
     * 清除所有选择的学生
     */
    private fun clearFragmentData() {

        // Covers every tab, unlike addPingFenSuccess, but leaves the ticked Small items as they
        // are.
        pageModels.forEach {
            val fragmentRes = it.fragmentRes
            if (fragmentRes is NewAddBanJiPingFenItemFragment) {
                fragmentRes.mData.forEach { it ->
                    if (it is SmallDescription) {
                        it.tempStudent?.clear()//所有学生选中去掉
                    }
                }
                fragmentRes.notifyDataChange()
            }

        }
    }

    /**
     * Compared by equality in the school row binder to decide which box is ticked.
     */
    var selectCheckSchool: SchoolBean? = null
    var schoolAdapter: BaseRecyclerAdapter<SchoolBean>? = null
    var rvSchool: RecyclerView? = null

    //(弹窗) 显示学校名字
    var schoolName: String? = ""

    //(弹窗) 显示学校id
    var schoolId: String? = ""


    //(弹窗) 显示用户名字
    var userName: String? = ""

    /**
     * Taken from the stored user's mobileId; when that is null, toString gives the text "null".
     */
    var ratingMobileId: String? = ""

    //(弹窗) 显示班级id
    var classId: String? = ""

    //(弹窗) 显示班级 名字
    var className: String? = ""

    //(弹窗) 显示年级 ID
    var gradeId: String? = ""

    //(弹窗) 显示 年级名字
    var gradeName: String? = ""


    //当前选择班级
    private var checkedClassPosition = -1
    /**
     * Grades shown in the dialog list, filled by getGradleData or getUserSearchGradleData.
     */
    private var mGradeClassBeanList = ArrayList<ReturnValuebean>()

    /**
     * Classes picked in the dialog. Submit refuses to run while this is empty and sends its class
     * and grade ids in the request map.
     */
    var selectClass = ArrayList<ClassVosbean>()


    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    /**
     * The tapped view is disabled on entry and enabled again at the end, as well as on the early
     * return for a missing class.
     */
    override fun onClick(v: View?) {
        v?.isEnabled = false

        when (v?.getId()) {

            R.id.relTime -> {
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                // Opens the picker at the label's time, or at the current time when the label is
                // blank.
                var currentTime = findViewById<TextView>(R.id.imgTime).text.toString()
                if (TextUtils.isEmpty(currentTime)) {
                    currentTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(currentTime)
            }

            R.id.relClass -> {

                if (myDialog == null) {
                    initGradeDialogView()
                }

                // Asks the presenter for grades only while the dialog's grade list is still empty.
                if (mGradeClassBeanList.size == 0) {
                    mPresent.loadGrade(schoolId)
                }

                myDialog?.show()
                // The content view is replaced with dialogView after each show.
                myDialog?.getWindow()?.setContentView(dialogView)
            }
            R.id.textTiJiao -> {
                // Early return: the view is enabled here because the enable at the end is skipped.
                if (selectClass.isEmpty()) {
                    showMessage("请选择班级")
                    v?.isEnabled = true
                    return
                }
                // getOrNull yields null when there is no selected tab, and then nothing is
                // submitted.
                val pageModel = pageModels.getOrNull(findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
                val fragmentRes = pageModel?.fragmentRes

                if (fragmentRes is NewAddBanJiPingFenItemFragment) {
                    val bigData = fragmentRes.parcelableBean
                    val mData2 = fragmentRes.mData

                    val tempStudentIds = StringBuilder()
                    val tempStudentNames = StringBuilder()
                    val tempStudentImages = StringBuilder()

                    //提交所有数据
                    val photos = arrayListOf<LocalMedia>()
                    var tempPicNumber_1_3 = ""
                    var tempDescription_3 = ""
                    var likePoint_1_2 = ""
                    var weakPoint_1_2 = ""
                    var someScore_2 = ""
                    var likeWeekType_1 = ""
                    // Flattens each ticked Small into parallel strings: compareId, smallName,
                    // one-decimal score and type, each prefixed by a comma. Its first subItem adds
                    // "@" groups of picked students, a description and a picture count. For
                    // example, ticked items 5 (score 2.0, 2 photos) and 7 (score 1.5, 1 photo)
                    // give ",5,7", ",2.0,1.5" and "@5,2@7,1" before the prefixes are stripped.
                    mData2.forEach { it ->
                        if (it is Small) {
                            if (it.isChoose) {
                                likePoint_1_2 = likePoint_1_2 + "," + it.compareId
                                weakPoint_1_2 = weakPoint_1_2 + "," + it.smallName//弱点名字不是ID
                                var tempDatas = it.subItems
                                if (tempDatas.isNullOrEmpty()) {
                                    //跳过
                                } else {
                                    tempStudentIds.append("@")
                                    tempStudentNames.append("@")
                                    tempStudentImages.append("@")
                                    // The cast expects the first subItem to be a SmallDescription
                                    // and throws ClassCastException otherwise.
                                    var smallDescription = tempDatas[0] as SmallDescription
                                    smallDescription.tempStudent.forEach { student ->
                                        if (!TextUtils.isEmpty(student.studentId)) {
                                            tempStudentIds.append(",")
                                            tempStudentIds.append(student.studentId)

                                            tempStudentNames.append(",")
                                            tempStudentNames.append(student.studentNames)

                                            tempStudentImages.append(",")
                                            tempStudentImages.append(student.studentImages ?: "")
                                        }
                                    }
                                    // Each description is followed by a space, so "a" and "b"
                                    // build ",a ,b ", which becomes "a ,b ".
                                    tempDescription_3 = tempDescription_3 + "," + smallDescription.description + " "//文字描述用，做分割

                                    // Photos are appended in item order, and the count saved
                                    // beside each compareId tells how many of them belong to that
                                    // item.
                                    val localMedias = smallDescription.localMedias
                                    if (localMedias != null) {
                                        //图片张数记录
                                        tempPicNumber_1_3 = tempPicNumber_1_3 + "@" + it.compareId + "," + localMedias.size
                                        photos.addAll(localMedias)//添加图片本地
                                    }
                                }


                                // Locale.US keeps the decimal point as "." whatever the device
                                // locale, so 1.5 is always written "1.5".
                                var someScore = String.format(Locale.US, "%.1f", it.someScore)
                                someScore_2 = someScore_2 + "," + someScore
                                likeWeekType_1 = likeWeekType_1 + "," + it.type
                            }
                        }

                    }
                    // replaceFirst strips only the leading separator, so ",5,7" becomes "5,7"
                    // while the inner commas stay.
                    var likePoint = likePoint_1_2.replaceFirst(",", "")
                    var weakPoint = weakPoint_1_2.replaceFirst(",", "")
                    var tempDescription_ = tempDescription_3.replaceFirst(",", "")
                    var someScore_ = someScore_2.replaceFirst(",", "")
                    var likeWeekType_ = likeWeekType_1.replaceFirst(",", "")
                    // Strips the "@" that opens the first picture group, so "@5,2@7,1" becomes
                    // "5,2@7,1".
                    if (tempPicNumber_1_3.startsWith("@")) {
                        //去掉第一个@
                        tempPicNumber_1_3 = tempPicNumber_1_3.replaceFirst("@", "")
                    }


                    val dateSelect = findViewById<TextView>(R.id.imgTime).text.toString()//选择的时间

                    val bigName = bigData?.bigName//大问题描述名字
                    // A null bigCompareId is turned into the text "null".
                    val bigId = bigData?.bigCompareId.toString()//大问题描述ID


                    // Submits only when at least one Small is ticked in this tab.
                    if (!TextUtils.isEmpty(likePoint)) {
                        val uuidString = UUID.randomUUID().toString()//生成本地唯一Id
                        // Each chosen small item opened a group with "@" and each student added
                        // ",id". Dropping every "@" turns "@,1,2@,3" into ",1,2,3", including groups
                        // with no student ids.
                        val tempStudentIdsString = tempStudentIds.toString().replace("@", "")
                        // Names and images are appended only in the same place as their ids, so
                        // the three strings keep the same positions.
                        val tempStudentNamesString = tempStudentNames.toString().replace("@", "")
                        val tempStudentImagesString = tempStudentImages.toString().replace("@", "")

                        // All the photos are serialized into one JSON string through PhotoData.
                        val toJson = Gson().toJson(PhotoData(photos))
                        val classScore = ClassScoreObject(uuidString, schoolId.toString(), likePoint, weakPoint, tempPicNumber_1_3, tempDescription_
                                , someScore_, userName.toString(), ratingMobileId.toString(), classId.toString(), className.toString(), gradeId.toString(), gradeName.toString(), schoolName.toString(), dateSelect + ":00"
                                , bigName.toString(), bigId, likeWeekType_, tempStudentIdsString, tempStudentNamesString, tempStudentImagesString, toJson)


                        // Each id is followed by a comma, including the last one. For example,
                        // classes 3 and 4 in grade 1 give classIds "3,4," and gradeIds "1,1,".
                        val map = HashMap<String, String>()
                        val classids = StringBuilder()
                        val gradeIds = StringBuilder()
                        selectClass.forEach { it ->
                            classids.append(it.classId.toString() + ",")
                            gradeIds.append(it.gradeId.toString() + ",")
                        }

                        map.put("classIds", classids.toString())
                        map.put("gradeIds", gradeIds.toString())


                        // The outcome arrives later in addPingFenSuccess or loadError, and both of
                        // them hide the loading dialog shown next.
                        mPresent.addBanJiPingFenData(classScore, map = map)

                        showLoodingDialog("请等待")


                    } else {
                        showMessage("请选择要提交的小类")
                    }


                }
            }
        }
        v?.isEnabled = true

    }

    /**
     * Shows the error message and hides the loading dialog that submit opened.
     */
    override fun loadError(errorMsg: String) {

        showMessage(errorMsg)
        hideDiaLogView()
    }

    /**
     * Rebuilds the tabs from scratch, one item fragment per returned category, titled with its
     * bigName. A null result leaves no tabs.
     */
    override fun loadSuccess(deYuBean: BanJiPingFenItemListBean?) {

        pageModels.clear()
        deYuBean?.returnValue?.let {
            it.forEach { it ->
                pageModels.add(PresidentAttendanceExceptionKotlin.PageModel(it.bigName, NewAddBanJiPingFenItemFragment.getInstance(it)))
            }
        }
        pagerAdapter?.notifyDataSetChanged()

    }

    /**
     * Dagger must inject mPresent before it is returned as the presenter.
     */
    override fun mPresenterCreate(): NewAddBanJiPingFenActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_banjipingfen
    }

    /**
     * Wires the three clicks handled in onClick, plus tap and long-press handling on the button
     * for stored rows.
     */
    override fun setListener() {
        val textView = findViewById<TextView>(R.id.textTiJiao)
        textView.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relClass).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relTime).setOnClickListener(this)
        val classObject = findViewById<TextView>(R.id.btnUpdate)
        classObject.setOnClickListener {
            //查找所有未上传的数据上传
            val queryByString = RealmUtil.getRealm().queryByString(ClassScoreObject::class.java, null)
            queryByString.forEach { it ->
                mPresent.addBanJiPingFenData(it, "2")

            }
        }
        // After the user confirms, all stored ClassScoreObject rows are deleted and the button is
        // hidden.
        classObject.setOnLongClickListener {
            AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否要清除未上传班级评分?")
                    .setPositiveButton("清除") { dialog, _ ->
                        RealmUtil.getRealm().deleteAll(ClassScoreObject::class.java)
                        classObject.visibility = View.GONE
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.show()
            // Returning true consumes the long press, so the tap handler does not also run.
            return@setOnLongClickListener true
        }

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }


    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Clears the shared class cache for this new entry and shows the resend button only when
     * stored rows exist. The pager is set up before loadListData so the adapter is in place when
     * loadSuccess arrives; the user's school details are read and the school list is then
     * requested.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //新增的时候清空数据
        selectClassData.clear()
        if (RealmUtil.getRealm().queryByString(ClassScoreObject::class.java, null).isNotEmpty()) {
            findViewById<TextView>(R.id.btnUpdate).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.btnUpdate).visibility = View.GONE
        }
        showStatusBar()

        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.left_goback)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // The starting seed comes from the field's text, or 1 when the field is blank or not a
        // number.
        mSeedInt = findViewById<EditText>(R.id.et_seed).text?.toString()?.toFloatOrNull() ?: 1f
        findViewById<EditText>(R.id.et_seed).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Keeps at most one digit after the dot by deleting the second such digit. For "2.35",
            // posDot is 1 and 4-1-1=2 exceeds 1, so index 3 is removed, giving "2.3". The edit
            // fires this callback again, and the loop repeats until one decimal is left.
            override fun afterTextChanged(s: Editable?) {
                val editable = s.toString()
                val str = editable
                val posDot = editable.indexOf(".")
                val extension = 1
                if (posDot >= 1) {
                    //最多保留小数点后面1位
                    if ((str.length - posDot - 1) > extension) {
                        s?.delete(posDot + extension + 1, posDot + extension + 2)
                    }
                }
                mSeedInt = s?.toString()?.toFloatOrNull() ?: 1f
            }

        })
        // When the field loses focus while blank it is reset to "1", so the shown value and
        // mSeedInt agree.
        findViewById<EditText>(R.id.et_seed).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val editText = v as EditText
                if ((editText).text?.toString().isNullOrEmpty()) {
                    (findViewById<EditText>(R.id.et_seed)).setText("1")
                    mSeedInt = 1f
                } else {
                    mSeedInt = findViewById<EditText>(R.id.et_seed).text?.toString()?.toFloatOrNull() ?: 1f

                }
            }
        }
        initViewPage()

        //======学校班级信息
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId//学校Id
        schoolName = userInfo?.schoolName//学校
        userName = userInfo?.userName//用户名
        ratingMobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId.toString()
        userInfo?.let { it.teacherSclassVos?.apply { mClassDatas?.addAll(this) } }//班级

        findViewById<TextView>(R.id.imgTime).setText(DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()))

        mPresent.loadListData(schoolId)


        // Request parameters for the school list, built from the user's highest power and their
        // school ids.
        val allMap = HashMap<String, String>()
        allMap.put("powerId", SharePareUtil.getMaxPower(context.applicationContext)?.powerId.toString())
        allMap.put("powerType", SharePareUtil.getMaxPower(context.applicationContext)?.powerType.toString())
        allMap.put("schoolId", schoolId.toString())
        allMap.put("schoolUserId", userInfo?.schoolUserId.toString())

        // Only a 200 code replaces schoolData; if the list is then empty, grades are loaded by
        // schoolId. schoolAdapter is null until the dialog has been built.
        banjiRepository.getSchoolData(this, allMap, {
            if (it.code == 200) {
                schoolData.clear()
                val returnValue = it.returnValue
                schoolData.addAll(returnValue)
                schoolAdapter?.notifyDataSetChanged()

                if (schoolData.isEmpty()) {

                    getUserSearchGradleData(schoolId?.toInt())
                }
            }

        }, {
        })

    }


    /**
     * Binds the pager and tabs to pageModels and refreshes the score label whenever the page
     * changes.
     */
    private fun initViewPage() {
        val supportFragmentManager = supportFragmentManager
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // Each page model must carry a non-null fragment, or the !! throws.
            override fun getItem(position: Int) = pageModels[position].fragmentRes!!
            override fun getCount() = pageModels.size
            override fun getPageTitle(position: Int) = pageModels[position].titleRes
        }
        findViewById<ViewPager>(R.id.mViewPage).adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.mViewPage))


        //设置分隔线
        val tabLayoutChild = findViewById<TabLayout>(R.id.tabLayout).getChildAt(0)
        val layout = tabLayoutChild as LinearLayout
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        layout.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical)
        layout.dividerPadding = 50

        findViewById<ViewPager>(R.id.mViewPage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The cast holds for pages built by loadSuccess, since all of them are item
                // fragments.
                findViewById<TextView>(R.id.imgScore).setText((pageModels[position].fragmentRes as NewAddBanJiPingFenItemFragment).tempScoreText() + "分")
            }

        })


    }

    /**
     * Loads the grades of one branch, sending the branchId as text; only a 200 code replaces
     * mGradeClassBeanList.
     */
    private fun getGradleData(branchId: Int?) {
        val allMap = HashMap<String, String>()
        allMap.put("branchId", branchId.toString())

        banjiRepository.getSchoolGradeData(this, allMap, {
            if (it.code == 200) {
                mGradeClassBeanList.clear()
                val returnValue = it.returnValue
                mGradeClassBeanList.addAll(returnValue)
                GradeListAdapter?.notifyDataSetChanged()
                // The first grade's classes are loaded by its gradeId, as a tap on a grade does.
                // With no grade in the response, no classes load.
                mGradeClassBeanList.firstOrNull()?.let { getClassData(it.gradeId) }
            }

        }, {
        })

    }
    /**
     * Same steps as getGradleData, but looks the grades up by the school id text.
     */
    private fun getUserSearchGradleData(schoolId: Int?) {
        banjiRepository.getUserSchoolSearchGradeData(this, schoolId.toString(), {
            if (it.code == 200) {
                mGradeClassBeanList.clear()
                val returnValue = it.returnValue
                mGradeClassBeanList.addAll(returnValue)
                GradeListAdapter?.notifyDataSetChanged()
                mGradeClassBeanList.firstOrNull()?.let { getClassData(it.gradeId) }
            }

        }, {
        })
    }

    /**
     * Loads the classes of one grade into the dialog grid, refilling the list whatever code the
     * response carries.
     */
    fun getClassData(gradeId: Int?) {
        val allMap = HashMap<String, String>()
        allMap.put("gradeId", gradeId.toString())
        banjiRepository.getSchoolGradeClassData(this, allMap, {
            recyclerDatasList.clear()
            recyclerDatasList.addAll(it.returnValue)
            classRecyclerAdapter?.notifyDataSetChanged()
        }, {})
    }


}
