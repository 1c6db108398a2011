/*
 * Lets the user pick classes grouped under grades, in single or multiple mode, and returns the
 * chosen class ids to the fragment that opened it. The arguments carry the mode, a school model
 * whose gradeList holds each grade's ClassVo items, and previously chosen ids. initView binds a
 * grade list and a class list. initData selects the first grade and re-checks the earlier ids. The
 * two click listeners keep the grade flags, the class checkmarks and the result list in step until
 * the right toolbar button sends the result and closes the page.
 */
package com.selvono.rxb.new_pages.fragment.class_choose

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.adapter.ChooseClassAdapter
import com.selvono.rxb.new_pages.adapter.ChooseGradeAdapter
import com.selvono.rxb.new_pages.model.ClassVo
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel

class ChooseClassFragment : AbstractBaseFragment<ChooseClassPresenter>(), ChooseClassContract.View,
    AppToolBar.OnToolBarClickListener {

    /**
     * True means single selection: checking a class clears every other check and the result list.
     */
    private var param1: Boolean = false
    private var schoolInfo: InvitedCodeCheckResponseModel? = null
    /**
     * Index of the grade whose classes are shown. Class clicks use it to reach the same item
     * inside gradeList. It starts at 0 to match the grade that initData selects.
     */
    private var currentPosition: Int = 0
    private var containerClass: ArrayList<ClassVo> = ArrayList()
    /**
     * Checked class ids in the order they were checked. This list is what the confirm button
     * returns.
     */
    private var result: ArrayList<Int> = ArrayList()

    private var chooseGradeAdapter: ChooseGradeAdapter? = null

    private var chooseClassAdapter: ChooseClassAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getBoolean("param1")
            schoolInfo = it.getParcelable("param2")
            // The ids are copied into this fragment's own list, so adding or removing ids here
            // leaves the argument list unchanged.
            result.addAll(it.getIntegerArrayList("param3")!!)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_choose_class

    override fun setLayoutId(value: Int) {

    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun onClick(v: View) {

    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity, "选择班级", true, "确定")
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> pop()
            R.id.btnTitleRight -> {
                // The caller tells the two modes apart by this result code: 1 for single, 2 for
                // multiple.
                val flag = if (param1) 1 else 2
                val bundle = Bundle()
                bundle.putIntegerArrayList("result_class", result)
                setFragmentResult(flag, bundle)
                pop()
            }
        }
    }

    override fun initView() {
        resetClass()
        // containerClass is only ever cleared and refilled in place, never reassigned.
        chooseGradeAdapter = ChooseGradeAdapter(schoolInfo!!.gradeList)
        chooseClassAdapter = ChooseClassAdapter(containerClass)
        view!!.findViewById<RecyclerView>(R.id.rvGrade).apply {
            layoutManager = LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false)
            adapter = chooseGradeAdapter
        }
        view!!.findViewById<RecyclerView>(R.id.rvClass).apply {
            layoutManager = LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false)
            adapter = chooseClassAdapter
        }
    }

    override fun initData() {

        if (schoolInfo!!.gradeList.isNotEmpty()) {
            schoolInfo!!.gradeList[0].isSelected = true
            chooseGradeAdapter?.notifyDataSetChanged()
            containerClass.clear()
            containerClass.addAll(schoolInfo!!.gradeList[0].classVos)
            chooseClassAdapter?.notifyDataSetChanged()
        }
        // A class id is checked wherever it appears, across all grades.
        for (classId in result) {
            schoolInfo!!.gradeList.forEach {
                it.classVos.forEach {
                    if (it.classId == classId) it.isChecked = true
                }
            }
        }
    }

    override fun initListener() {
        // Tapping the grade already selected does nothing. Otherwise only the grade flags are
        // cleared, so checks made under other grades survive. For example, tapping grade 2 while
        // grade 0 is shown sets currentPosition to 2 and refills the class list with grade 2's
        // classes.
        chooseGradeAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!schoolInfo!!.gradeList[position].isSelected) {
                resetGrade()
                currentPosition = position
                schoolInfo!!.gradeList[position].isSelected = true
                chooseGradeAdapter?.notifyDataSetChanged()
                containerClass.clear()
                containerClass.addAll(schoolInfo!!.gradeList[position].classVos)
                chooseClassAdapter?.notifyDataSetChanged()
            }
        }
        chooseClassAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!containerClass[position].isChecked) {
                if (param1) {
                    resetClass()
                    schoolInfo!!.gradeList[currentPosition].isSelected = true
                    result.clear()
                }
                containerClass[position].isChecked = true
                schoolInfo!!.gradeList[currentPosition].classVos[position].isChecked = true
                chooseClassAdapter?.notifyDataSetChanged()
                result.add(containerClass[position].classId)
            } else {
                containerClass[position].isChecked = false
                schoolInfo!!.gradeList[currentPosition].classVos[position].isChecked = false
                chooseClassAdapter?.notifyDataSetChanged()
                result.remove(containerClass[position].classId)
            }
        }
    }

    /**
     * Clears every grade's selection and every class check in all grades.
     */
    fun resetClass() {
        schoolInfo!!.gradeList.forEach {
            it.isSelected = false
            it.classVos.forEach {
                it.isChecked = false
            }
        }
    }

    /**
     * Clears only the grade selection flags and leaves all class checks in place.
     */
    fun resetGrade() {
        schoolInfo!!.gradeList.forEach {
            it.isSelected = false
        }
    }

    companion object {

        /**
         * Stores the arguments under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            isSingle: Boolean,
            param2: InvitedCodeCheckResponseModel?,
            result: java.util.ArrayList<Int>?,
        ) =
            ChooseClassFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("param1", isSingle)
                    putParcelable("param2", param2)
                    putIntegerArrayList("param3", result)
                }
            }
    }

}
