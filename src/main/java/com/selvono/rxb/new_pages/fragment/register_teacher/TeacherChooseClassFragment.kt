/*
 * A registration step where a teacher picks a role and the classes they manage or teach. The
 * school info, user name and password arrive as arguments and are read in onCreate. The two class
 * buttons open ChooseClassFragment for a result, using request 98 for managing classes and 99 for
 * teaching classes. onFragmentResult maps the returned class ids to names through schoolInfo's
 * gradeList, then updates the managing button text or the teaching-class list. The role tiles
 * switch currentSelection between 3 and 4 and show or hide the managing controls. Confirm checks
 * the selections for the active role and starts BindPhoneFragment with a RegisterModel.
 */
package com.selvono.rxb.new_pages.fragment.register_teacher

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.adapter.TeacherChosenClassAdapter
import com.selvono.rxb.new_pages.fragment.bind_phone.BindPhoneFragment
import com.selvono.rxb.new_pages.fragment.bind_phone.RegisterModel
import com.selvono.rxb.new_pages.fragment.class_choose.ChooseClassFragment
import com.selvono.rxb.new_pages.model.InvitedCodeCheckResponseModel
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.Toast
import kotlinx.android.synthetic.main.fragment_teach_choose_class.*
import me.yokeyword.fragmentation.ISupportFragment

class TeacherChooseClassFragment : AbstractBaseFragment<TeacherChooseClassPresenter>(), TeacherChooseClassContract.View, View.OnClickListener {
    /**
     * Set only from the arguments in onCreate, so every !! below needs the fragment to have been
     * built with newInstance.
     */
    private var schoolInfo: InvitedCodeCheckResponseModel? = null
    private var userName: String? = null
    private var password: String? = null

    //current selection to identify which role to choose
    var currentSelection = 3//3 is 班主任 4 is 任课教师，3 is defualt

    /**
     * Teaching-class names in the order their ids came back; initView hands this list to the
     * adapter, and onFragmentResult refills it in place before notifying.
     */
    private var classContainer: ArrayList<String> = ArrayList()

    private var classAdapter: TeacherChosenClassAdapter? = null


    /**
     * Teaching-class ids from the chooser; passed back to it as the prior selection and into
     * RegisterModel on confirm.
     */
    private var chosenClassTeachingContainer: ArrayList<Int> = ArrayList()
    /**
     * Managing-class ids; only the first one reaches RegisterModel.
     */
    private var chosenClassManagingContainer: ArrayList<Int> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            schoolInfo = it.getParcelable(ARG_PARAM1)
            userName = it.getString(ARG_PARAM2)
            password = it.getString(ARG_PARAM3)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_teach_choose_class
    }

    override fun setLayoutId(value: Int) {

    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun initData() {

    }

    /**
     * Request codes match those given to startForResult in onClick, and each branch reacts to one
     * result code only, ignoring any other.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        LogUtil.d("$requestCode||||$resultCode")
        if (requestCode == 98) {
            when (resultCode) {
                1 -> {
                    val list = data?.getIntegerArrayList("result_class")
                    // An empty or missing result resets the button prompt but leaves
                    // chosenClassManagingContainer as it was.
                    if (list.isNullOrEmpty()) {
                        btnChooseManagerClass.text = "请选择班主任班级"
                    } else {
                        chosenClassManagingContainer.clear()
                        chosenClassManagingContainer.addAll(list)
                        // Each id is looked up by scanning every grade's classVos, so the button
                        // shows the last match: ids [5, 7] leave it showing class 7's name.
                        list.forEach { clsId ->
                            schoolInfo!!.gradeList.forEach { grade ->
                                grade.classVos.forEach {
                                    if (clsId == it.classId) {
                                        btnChooseManagerClass.text = it.className
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }
        } else if (requestCode == 99) {
            when (resultCode) {
                2 -> {
                    val list = data?.getIntegerArrayList("result_class")
                    // An empty result changes neither list, yet the adapter is still refreshed
                    // below.
                    if (!list.isNullOrEmpty()) {
                        chosenClassTeachingContainer.clear()
                        chosenClassTeachingContainer.addAll(list)
                        classContainer.clear()
                        // An id with no match in schoolInfo adds no name, so classContainer can be
                        // shorter than chosenClassTeachingContainer.
                        list.forEach { clsId ->
                            schoolInfo!!.gradeList.forEach { grade ->
                                grade.classVos.forEach {
                                    if (clsId == it.classId) {
                                        classContainer.add(it.className)
                                    }
                                }
                            }
                        }
                    }
                    classAdapter?.notifyDataSetChanged()
                }
                else -> {
                }
            }
        }
    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity, "注册信息填写", false)
        toolBar.setOnToolBarClickListener(this)
    }

    /**
     * Only the left arrow acts, popping back to the previous fragment.
     */
    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> {
                pop()
            }
            else -> {
            }
        }
    }

    override fun initView() {
        // The adapter is built over classContainer, so later in-place changes to that list plus
        // notifyDataSetChanged refresh rvClass.
        classAdapter = TeacherChosenClassAdapter(classContainer)
        rvClass.layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false)
        rvClass.adapter = classAdapter
    }

    override fun initListener() {
        layout_01.setOnClickListener(this)
        layout_02.setOnClickListener(this)
        btnAddTeachingClass.setOnClickListener(this)
        btnChooseManagerClass.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_02 -> {
                // Tapping the role that is already active returns early, so the styling is not
                // reapplied.
                if (currentSelection == 4) {
                    return
                } else {
                    // Role 4 dims the head-teacher icon and text to 0.4 alpha and hides the
                    // managing button; managing ids chosen earlier stay in their list.
                    currentSelection = 4

                    layout_01.setBackgroundColor(ColorUtils.getColor(R.color.Color_80666666))
                    layout_02.setBackgroundColor(ColorUtils.getColor(R.color.white))
                    civClassManager.alpha = 0.4f
                    tv.alpha = 0.4f
                    civTeacher.alpha = 1.0f
                    tv1.alpha = 1.0f
                    tv2.visibility = View.GONE
                    btnChooseManagerClass.visibility = View.GONE
                }
            }
            R.id.layout_01 -> {
                if (currentSelection == 3) {
                    return
                } else {
                    // Mirror of the branch above: role 3 restores the head-teacher side and shows
                    // the managing button again.
                    currentSelection = 3
                    layout_02.setBackgroundColor(ColorUtils.getColor(R.color.Color_80666666))
                    layout_01.setBackgroundColor(ColorUtils.getColor(R.color.white))
                    civClassManager.alpha = 1.0f
                    tv.alpha = 1.0f
                    civTeacher.alpha = 0.4f
                    tv1.alpha = 0.4f
                    tv2.visibility = View.VISIBLE
                    btnChooseManagerClass.visibility = View.VISIBLE
                }
            }
            R.id.btnAddTeachingClass -> {
                // The current ids go along so the chooser opens with the existing selection; the
                // boolean and request code 99 or 98 set the two choosers apart.
                startForResult(ChooseClassFragment.newInstance(false, schoolInfo!!, chosenClassTeachingContainer) as ISupportFragment?, 99)
            }
            R.id.btnChooseManagerClass -> {
                startForResult(ChooseClassFragment.newInstance(true, schoolInfo!!, chosenClassManagingContainer) as ISupportFragment?, 98)
            }
            R.id.btnConfirm -> {
                // Role 4 needs at least one teaching class, while role 3 below needs both a
                // managing and a teaching class.
                if (currentSelection == 4 && chosenClassTeachingContainer.isNullOrEmpty()) {
                    Toast.show("请选择任课班级")
                    return
                }
                if (currentSelection == 3) {
                    if (chosenClassManagingContainer.isNullOrEmpty() || chosenClassTeachingContainer.isNullOrEmpty()) {
                        Toast.show("请选择主管班级或任课班级")
                        return
                    }
                }
                // the first managing class is the head-teacher class, -1 when there is none
                val managingClassId = if (currentSelection == 3 && chosenClassManagingContainer.isNotEmpty()) {
                    // Role 3 only gets here with a non-empty managing list, so [12, 15] yields 12,
                    // and role 4 always yields -1.
                    chosenClassManagingContainer[0]
                } else -1

                // userName and password go through toString(), so a missing argument becomes the
                // text "null".
                start(BindPhoneFragment.newInstance(1,
                        RegisterModel(
                                userName.toString(),
                                password.toString(),
                                currentSelection,
                                chosenClassTeachingContainer,
                                schoolInfo!!,
                                managingClassId,
                                1,
                                2,
                                ArrayList()
                        )) as ISupportFragment)
            }
        }
    }

    /**
     * Keys under which newInstance stores the arguments that onCreate reads back.
     */
    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
        private val ARG_PARAM3 = "param3"

        /**
         * Creates a new instance of this fragment with the school info and the account's credentials.
         */
        @JvmStatic
        fun newInstance(schoolInfo: InvitedCodeCheckResponseModel, userName: String, password: String) =
                TeacherChooseClassFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PARAM1, schoolInfo)
                        putString(ARG_PARAM2, userName)
                        putString(ARG_PARAM3, password)
                    }
                }
    }
}
