/*
 * Lets the user pick school classes in two modes: a single class (param1 true) or several classes
 * grouped by grade. Lists are filled in a chain. getData either loads school branches (openType 1)
 * or falls back to onlyOneSchool. Each loader then selects the first item it receives and requests
 * the next level, ending in reqGrassClassData. Clicks on the school, grade and class lists rewrite
 * the selection flags in the backing lists, reset the lower levels, and update singleResult or
 * multiResult. The confirm button hands that result back before closing.
 */
package com.selvono.rxb.new_pages.fragment.class_selector

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.jixiao.pingjia.bean.GradeBeanEx
import com.selvono.rxb.jixiao.pingjia.bean.GradeClassBeanEx
import com.selvono.rxb.new_pages.adapter.ClassSelectorAdapter
import com.selvono.rxb.new_pages.adapter.GradeSelectorAdapter
import com.selvono.rxb.new_pages.model.SchoolBranch
import com.selvono.rxb.new_pages.realm_table.ClassVoRealmObj
import com.selvono.rxb.new_pages.realm_table.GradeRealmObj
import com.selvono.rxb.new_pages.repository.NewsRepository
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.util.SharePareUtil

/**
 * Receives toolbar clicks itself, so toolBarClick is the single place where the back and confirm
 * buttons are handled.
 */
class ClassSelectorFragment : AbstractBaseFragment<ClassSelectorPresenter>(), ClassSelectorContract.View, AppToolBar.OnToolBarClickListener {


    /**
     * True means single-choice mode; it decides between singleResult and multiResult when clicking
     * and confirming.
     */
    private var param1: Boolean = false
    /**
     * Holds the one chosen class in single mode. reqGrassClassData also sets it whenever a class
     * list loads.
     */
    private var singleResult: ClassResult? = null
    private var gradeContainer = ArrayList<GradeRealmObj>()
    private var classContainer = ArrayList<ClassVoRealmObj>()
    /**
     * One entry per grade, each holding that grade's chosen classes; an entry is removed once its
     * class list becomes empty.
     */
    private var multiResult = ArrayList<MultiResult>()
    var newsRepository = NewsRepository()
    /**
     * 1 shows the school branch list; 0 prefixes each class label with its grade name.
     */
    var openType: Int? = 0
    private var schoolAdapter: BaseQuickAdapter<SchoolBranch, BaseViewHolder>? = null
    private var newGradeAdapter: BaseQuickAdapter<GradeBeanEx, BaseViewHolder>? = null
    var newClassGradeAdapter: BaseQuickAdapter<GradeClassBeanEx, BaseViewHolder>? = null
    private var chooseGradeAdapter: GradeSelectorAdapter? = null
    private var chooseClassAdapter: ClassSelectorAdapter? = null
    /**
     * The three backing lists are never reassigned, only cleared, refilled or flag-edited, and
     * every change is followed by notifyDataSetChanged on the matching adapter.
     */
    private var schoolData: ArrayList<SchoolBranch> = ArrayList()
    private var gradeData: ArrayList<GradeBeanEx> = ArrayList()
    private var classGradeData: ArrayList<GradeClassBeanEx> = ArrayList()
    /**
     * Both default to 0 when no stored maximum power exists; onlyOneSchool loads data only for
     * powerId 2.
     */
    var userPowerId: Int? = 0
    var userPowerType: Int? = 0

    companion object {
        /**
         * Leaves openType out of the arguments, so onCreate reads Bundle's default of 0: no branch
         * list, and labels show the grade plus the class.
         */
        @JvmStatic
        fun newInstance(isSingle: Boolean): ClassSelectorFragment {
            val fragment = ClassSelectorFragment()
            val args = Bundle()
            args.putBoolean("param1", isSingle)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as above but stores openType too; passing 1 makes getData fetch school branches
         * first.
         */
        @JvmStatic
        fun newInstance(isSingle: Boolean, openType: Int): ClassSelectorFragment {
            val fragment = ClassSelectorFragment()
            val args = Bundle()
            args.putBoolean("param1", isSingle)
            args.putInt("openType", openType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_choose_class
    override fun setLayoutId(value: Int) {}

    /**
     * Reads the mode and openType before any view exists, because initView and getData depend on
     * both values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            param1 = arguments!!.getBoolean("param1")
            openType = arguments!!.getInt("openType")
        }
        //获取执行人当前的最大权限
        var userPower = SharePareUtil.getMaxPower(context!!.applicationContext)
        // A missing power record becomes 0/0, and onlyOneSchool then loads nothing.
        userPowerId = userPower?.powerId ?: 0
        userPowerType = userPower?.powerType ?: 0
        Log.e("权限", "权限  " + userPowerType + "  " + userPowerId)
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.apply {
            setLeftArrowCentreTextRightText(_mActivity, "选择班级", true, "确定")
            setOnToolBarClickListener(this@ClassSelectorFragment)
        }
    }

    /**
     * Both ids of each pair are handled, so either form of the toolbar's back or right button
     * works.
     */
    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.titlebar_back_btn, R.id.btnTitleLeft -> {
                onBackPressedSupport()
            }
            R.id.tv_toolbar_right, R.id.btnTitleRight -> {

                // Confirming needs a selection for the current mode; otherwise only a toast is
                // shown and the screen stays open.
                if ((param1 && singleResult != null) || (!param1 && multiResult.isNotEmpty())) {
                    // Code 1 tells the receiver to read "single_result", code 2 "multi_result".
                    val resultCode = if (param1) 1 else 2
                    val b = Bundle()
                    // The single result goes into the bundle only when a previous fragment exists
                    // to receive it.
                    if (param1) {
                        if (preFragment != null)
                            b.putParcelable("single_result", singleResult)
                    } else {

                        // Without a previous fragment, the multi selection is posted on the
                        // "multi_result" bus tag instead of in the bundle.
                        if (preFragment == null)
                            BusUtils.post("multi_result", multiResult)
                        else
                            b.putParcelableArrayList("multi_result", multiResult)

                    }
                    setFragmentResult(resultCode, b)
                    onBackPressedSupport()
                } else {
                    Toast.show("你没有选择班级")
                }
            }
        }
    }

    /**
     * Builds the three adapters, all using the same blue-filled or grey-outlined item style for
     * selected and unselected states. Finishing with getData means loading starts only after every
     * adapter is attached.
     */
    override fun initView() {
        schoolAdapter = object : BaseQuickAdapter<SchoolBranch, BaseViewHolder>(R.layout.rv_school_choose, schoolData) {
            override fun convert(helper: BaseViewHolder, item: SchoolBranch) {
                if (item.isSelected) {
                    helper.setBackgroundRes(R.id.itemchooose, R.drawable.shape_bgblue_corner32)
                        ?.setTextColor(R.id.itemchooose, ColorUtils.getColor(R.color.white))
                } else {
                    helper.setBackgroundRes(R.id.itemchooose, R.drawable.stroke_grey_corner32)
                        ?.setTextColor(R.id.itemchooose, ColorUtils.getColor(R.color.color_333333))
                }
                helper.setText(R.id.itemchooose, item.branchName)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_school).apply {
            layoutManager = LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false)
            adapter = schoolAdapter
        }
        // The branch row starts hidden; getData shows it only for openType 1 with a non-empty
        // branch list.
        requireView().findViewById<RecyclerView>(R.id.rv_school).visibility = View.GONE
        //年级
        newGradeAdapter = object : BaseQuickAdapter<GradeBeanEx, BaseViewHolder>(R.layout.rv_class_choose, gradeData) {
            override fun convert(helper: BaseViewHolder, item: GradeBeanEx) {
                if (item.isSelected) {
                    helper.setBackgroundRes(R.id.itemchooose, R.drawable.shape_bgblue_corner32)
                        ?.setTextColor(R.id.itemchooose, ColorUtils.getColor(R.color.white))
                } else {
                    helper.setBackgroundRes(R.id.itemchooose, R.drawable.stroke_grey_corner32)
                        ?.setTextColor(R.id.itemchooose, ColorUtils.getColor(R.color.color_333333))
                }
                helper.setText(R.id.itemchooose, item.gradeName)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvGrade).apply {
            layoutManager = LinearLayoutManager(_mActivity)
            adapter = newGradeAdapter
        }
        newClassGradeAdapter = object : BaseQuickAdapter<GradeClassBeanEx, BaseViewHolder>(R.layout.rv_class_choose, classGradeData) {
            override fun convert(helper: BaseViewHolder, item: GradeClassBeanEx) {
                if (item.isChecked) {
                    helper.setBackgroundRes(R.id.itemchooose, R.drawable.shape_bgblue_corner32)
                        ?.setTextColor(R.id.itemchooose, ColorUtils.getColor(R.color.white))
                } else {
                    helper.setBackgroundRes(R.id.itemchooose, R.drawable.stroke_grey_corner32)
                        ?.setTextColor(R.id.itemchooose, ColorUtils.getColor(R.color.color_333333))
                }
                // With openType 0 the label reads grade name, two spaces, then class name; any
                // other value shows the class name alone.
                helper.setText(R.id.itemchooose, if (openType != null && openType!! == 0) item.gradeName + "  " + item.className else item.className.toString() + "")
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvClass).apply {
            layoutManager = LinearLayoutManager(_mActivity)
            adapter = newClassGradeAdapter
        }
        getData()
    }

    override fun initData() {
        var user = SharePareUtil.getUserInfo()
        if (user != null) {
            val mobileId = user.mobileId
        }
    }

    override fun initListener() {
        // A click on the branch already selected does nothing. Any other branch becomes the only
        // selected one, the class list and both results are cleared, and that branch's grades are
        // requested.
        schoolAdapter?.setOnItemClickListener { adapter, view, i ->
            if (!schoolData[i].isSelected) {
                schoolData.forEach {
                    it.isSelected = false
                }
                schoolData[i].isSelected = true
                newGradeAdapter?.notifyDataSetChanged()
                classGradeData.clear()
                newClassGradeAdapter?.notifyDataSetChanged()
                singleResult = null
                multiResult.clear()
                schoolAdapter?.notifyDataSetChanged()
                reqGrassDataEx(schoolData[i].branchId.toString())
            }
        }
        // Switching grade clears the class list and both results before loading the new grade's
        // classes, so nothing chosen under the old grade can be confirmed.
        newGradeAdapter?.setOnItemClickListener { adapter, view, i ->
            if (!gradeData[i].isSelected) {
                resetGrade()
                gradeData[i].isSelected = true
                newGradeAdapter?.notifyDataSetChanged()
                classGradeData.clear()
                newClassGradeAdapter?.notifyDataSetChanged()
                singleResult = null
                multiResult.clear()
                reqGrassClassData(gradeData[i].gradeId.toString())
            }
        }
        // The clicked item is read from the adapter's data at position i, and its isChecked flag
        // drives both modes.
        newClassGradeAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as GradeClassBeanEx
            // Single mode behaves like a radio group: every class is unchecked, the clicked one is
            // checked and becomes singleResult.
            if (param1) {
                classGradeData.forEach {
                    it.isChecked = false
                }
                item.isChecked = true
                singleResult = ClassResult(item.className.toString(), item.classId.toString(), item.gradeId.toString())
            } else {
                // isChecked still holds the state before the click, so false means selecting and
                // true means deselecting.
                var isMulResult = false
                multiResult.forEach {
                    // Selecting adds the class to the entry with the same gradeId. Deselecting
                    // removes it by classId from every entry.
                    if (!item.isChecked) {
                        if (it.gradeId == item.gradeId.toString()) {
                            isMulResult = true
                            it.classResults.add(ClassResult(item.className.toString(), item.classId.toString(), item.gradeId.toString()))

                        }
                    } else {
                        it.classResults.removeAll { classRes -> classRes.classId == item.classId.toString() }

                    }
                }
                // grades left without any selected class are dropped
                multiResult.removeAll { it.classResults.isEmpty() }
                // If no entry for this grade exists yet, a new one is created. Example: pick class
                // A of grade 3 → [grade 3: A]; pick B → [grade 3: A, B]; unpick A then B → the
                // grade-3 entry is removed.
                if (!isMulResult && !item.isChecked) {
                    multiResult.add(MultiResult(item.gradeName.toString(), item.gradeId.toString() + "", arrayListOf(ClassResult(item.className.toString(), item.classId.toString() + "", item.gradeId.toString()))))
                }
                // The flag flips only after multiResult has been updated, because the loop above
                // reads the old value.
                item.isChecked = !item.isChecked

            }
            newClassGradeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears every class check flag without notifying the adapter; the caller must refresh the
     * list.
     */
    fun resetClass() {
        classGradeData.forEach {
            it.isChecked = false
        }
    }

    /**
     * Clears every grade selection flag; the grade click listener calls it before marking the new
     * grade.
     */
    fun resetGrade() {
        gradeData.forEach {
            it.isSelected = false
        }
    }

    override fun onClick(v: View?) {
    }


    /**
     * Always reports the back press as handled, popping to the previous fragment or finishing the
     * activity when there is none.
     */
    override fun onBackPressedSupport(): Boolean {
        if (preFragment != null) {
            pop()
        } else {
            _mActivity.finish()
        }
        return true
    }

    /**
     * 获取学校数据
     */
    fun getData() {
        // Any openType other than 1, including null, skips the branch request.
        if (openType == null || openType != 1) {
            requireView().findViewById<RecyclerView>(R.id.rv_school).visibility = View.GONE
            onlyOneSchool()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_school).visibility = View.VISIBLE
            var userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
            var requestHashMap = HashMap<String, String>()
            // Missing user fields are sent as the text "null", because toString on a null value
            // gives that string.
            requestHashMap ["schoolId"] = userInfo?.schoolId.toString()
            requestHashMap ["powerType"] = userPowerType.toString()
            requestHashMap ["powerId"] = userPowerId.toString()
            requestHashMap ["schoolUserId"] = userInfo?.schoolUserId.toString()
            // On a non-empty reply the first branch is preselected and its grades loaded. An empty
            // reply behaves like a failure and falls back to onlyOneSchool.
            newsRepository.reqSchoolData(_mActivity, requestHashMap, {
                if (it.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.rv_school).visibility = View.VISIBLE
                    schoolData.clear()
                    it[0].isSelected = true
                    schoolData.addAll(it)
                    schoolAdapter?.notifyDataSetChanged()
                    reqGrassDataEx(it[0].branchId.toString())
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_school).visibility = View.GONE
                    onlyOneSchool()
                }
            }, {
                // Returns early when the view is gone, since requireView below would throw.
                if (view == null) return@reqSchoolData
                Toast.show("获取校区失败")
                requireView().findViewById<RecyclerView>(R.id.rv_school).visibility = View.GONE
                onlyOneSchool()
            })
        }
    }

    /**
     * 获取年级和班级集合
     */
    fun onlyOneSchool() {
        // With powerId 2, powerType 1, 2 or 5 loads grades for the user's school, and powerType 3
        // or 4 loads classes with a null grade. Any other pair leaves every list empty.
        var powerId = userPowerId?: 0
        var powerType = userPowerType?:0
        if (powerId == 2) {
            if (powerType == 1 || powerType == 2 || powerType == 5) {
                var userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
                var schoolId = userInfo?.schoolId?.toString()
                reqGrassData(schoolId)
            } else if (powerType == 3 || powerType == 4) {
                reqGrassClassData(null)
            }
        }
    }

    /**
     * 获取年级集合
     */
    fun reqGrassDataEx(schoolIdTemp: String?) {
        var userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        // The argument wins over the stored schoolId; if both are null, the request gets the text
        // "null".
        var schoolId = schoolIdTemp ?: userInfo?.schoolId?.toString()
        newsRepository.reqSchoolDetailsData(_mActivity, schoolId.toString(), {
            if (it.isNotEmpty()) {
                gradeData.clear()
                // An empty reply or a failure leaves the previous grades in place and requests no
                // classes.
                it[0].isSelected = true
                gradeData.addAll(it)
                newGradeAdapter?.notifyDataSetChanged()
                reqGrassClassData(it[0].gradeId.toString())

            }
        }, {

        })
    }

    /**
     * 获取年级集合
     */
    fun reqGrassData(schoolIdTemp: String?) {
        var userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        // The stored schoolId only decides the branch. When it exists the argument is sent;
        // otherwise the null value becomes "null".
        var schoolId = if (userInfo?.schoolId?.toString() == null) userInfo?.schoolId?.toString() else schoolIdTemp
        newsRepository.reqGrassData(_mActivity, schoolId.toString(), {
            if (it.isNotEmpty()) {
                gradeData.clear()
                it[0].isSelected = true
                gradeData.addAll(it)
                newGradeAdapter?.notifyDataSetChanged()
                reqGrassClassData(it[0].gradeId.toString())
            }
        }, {

        })
    }

    /**
     * 获取当前年级的班级集合
     */
    fun reqGrassClassData(gradeId: String?) {
        var userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        var schoolUserId = userInfo?.schoolUserId?.toString()
        // gradeId may be null; onlyOneSchool passes null for powerType 3 and 4.
        newsRepository.reqGrassClassData(_mActivity, schoolUserId.toString(), gradeId, {
            if (it.isNotEmpty()) {
                classGradeData.clear()
                // The first class is preselected and copied into singleResult even in multi mode,
                // where multiResult is left unchanged. An empty reply keeps the previous list.
                it[0].isChecked = true
                classGradeData.addAll(it)
                singleResult = ClassResult(classGradeData[0].className.toString(), classGradeData[0].classId.toString(), classGradeData[0].gradeId.toString())
                newClassGradeAdapter?.notifyDataSetChanged()
            }
        }, {

        })
    }

}
