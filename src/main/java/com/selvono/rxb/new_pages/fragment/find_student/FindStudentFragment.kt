/*
 * Lets a user look up a student by account and name and see whether a parent is already bound. In
 * REGISTER mode it can hand the found student back to the caller. isShowResult tracks which of two
 * panels is shown: the search form or the result. A search click goes to
 * FindStudentPresenter.findStudent, whose success calls refreshStudentInfo to store the student
 * and show the result. Back, from the key or the toolbar arrow, runs onBack, which returns to the
 * form or closes the page.
 */
package com.selvono.rxb.new_pages.fragment.find_student

import android.os.Bundle
import android.view.View
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.model.FindStudentResponseModel
import com.selvono.rxb.new_pages.utils.GlideUtil
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.Toast
import kotlinx.android.synthetic.main.fragment_find_student.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * These are values passed as param1 to newInstance, and they decide what the bind button does.
 */
const val REGISTER = "register"
const val MY_CHILD = "mychild"

class FindStudentFragment : AbstractBaseFragment<FindStudentPresenter>(),
    FindStudentContract.View, View.OnClickListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * True from refreshStudentInfo until onBack clears it.
     */
    private var isShowResult: Boolean = false
    /**
     * Holds the last student found; the bind button does nothing while it is null.
     */
    private var student: FindStudentResponseModel? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FindStudentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            this.param1 = it.getString(ARG_PARAM1)
            this.param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_find_student

    override fun setLayoutId(value: Int) {}

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun onBackPressedSupport(): Boolean {
        onBack()
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSearch -> {
                // The account is checked before the name, so with both empty only the account
                // prompt is shown.
                if (etStudentAccount?.text.toString().isEmpty()) {
                    Toast.show("请输入学生账号")
                    return
                }
                if (etStudentName?.text.toString().isEmpty()) {
                    Toast.show("请输入学生姓名")
                    return
                }

                // The name is passed as phoneNo and the account as userName; the presenter
                // reverses them for the API.
                mPresenter?.findStudent(
                    etStudentName?.text.toString(),
                    etStudentAccount?.text.toString()
                )
            }

            R.id.btnBind -> {
                // Only REGISTER mode acts here: the found student is returned under the key
                // "student" with result code 1, then the page closes.
                if (student != null) {
                    when (param1) {
                        REGISTER -> {
                            val bundle = Bundle()
                            bundle.putParcelable("student", student)
                            setFragmentResult(1, bundle)
                            pop()
                        }
                        MY_CHILD -> {
                        }
                    }
                }
            }
        }
    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity, "绑定学生", false)
        // Routes toolbar clicks to toolBarClick, where only the left arrow is handled, and it
        // leads to onBack.
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> onBack()
        }
    }

    override fun initListener() {
        btnBind.setOnClickListener(this)
        btnSearch.setOnClickListener(this)
    }


    override fun refreshStudentInfo(data: FindStudentResponseModel) {
        isShowResult = true
        this.student = data
        groupResult.visibility = View.VISIBLE
        groupSearch.visibility = View.GONE
        // The account label takes the text still in the input field, not a value from the
        // response.
        tvAccount.text = "账号:${etStudentAccount.text}"
        tvClassName.text = "${data.className}"
        tvSchoolName.text = "${data.gradeName}"
        tvStudentName.text = "${data.studentName}"
        // The student's head image is loaded only for a non-null, non-empty URL; otherwise
        // civStudent keeps whatever it showed before.
        if (data.headImageUrl != null && data.headImageUrl != "") {
            GlideUtil.getIntance()
                ?.setImageWithCache(data.headImageUrl, civStudent)
        }
        // Any non-null parentName, even an empty one, counts as already bound: the bind button is
        // hidden and disabled, and the parent's name and image are shown.
        if (data.parentName != null) {
            LogUtil.d("parent:${data.parentName}|${data.parentName != null}|${data.parentName != "null"}||${data.parentName != ""}")
            btnBind.isEnabled = false
            tvBindStatus.text = "学生已被绑定"
            tvBindedName.text = "${data.parentName}"
            GlideUtil.getIntance()
                ?.setImageWithCache(data.parentUrl, civParent)
            tvPs2.visibility = View.VISIBLE
            groupBindedParent.visibility = View.VISIBLE
            btnBind.isEnabled = false
            btnBind.visibility = View.GONE
        } else {
            btnBind.isEnabled = true
            btnBind.visibility = View.VISIBLE
            tvPs2.visibility = View.GONE
            groupBindedParent.visibility = View.GONE
            tvBindStatus.text = "学生未被绑定"
        }
    }

    /**
     * Leaves the search result and shows the search form again, or closes the page.
     */
    private fun onBack() {

        if (!isShowResult) {
            pop()
        } else {
            // Clearing student here means a later bind click does nothing until a new search
            // succeeds.
            isShowResult = false
            student = null
            groupResult.visibility = View.GONE
            groupBindedParent.visibility = View.GONE
            btnBind.visibility= View.GONE
            tvPs2.visibility = View.GONE
            groupSearch.visibility = View.VISIBLE
        }
    }

}
