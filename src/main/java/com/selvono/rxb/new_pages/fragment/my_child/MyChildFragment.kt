/*
 * Shows the children from the saved user info as a vertical list. The toolbar either closes the
 * hosting activity or opens the student search in "mychild" mode. childAdapter wraps
 * containerChild itself, so filling that list and calling notifyDataSetChanged is enough to show
 * the children.
 */
package com.selvono.rxb.new_pages.fragment.my_child

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.new_pages.adapter.MyChildAdapter
import com.selvono.rxb.new_pages.fragment.find_student.FindStudentFragment
import com.selvono.rxb.util.SharePareUtil

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyChildFragment : AbstractBaseFragment<MyChildPresenter>(), MyChildContract.View {

    private var param1: String? = null
    private var param2: String? = null
    private var childAdapter: MyChildAdapter? = null
    /**
     * The backing list shared with childAdapter; it is filled in place and never replaced, so the
     * adapter keeps pointing at the same list.
     */
    private val containerChild = arrayListOf<ParentSclassVo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_child
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun onBackPressedSupport(): Boolean {
        // Finishes the whole hosting activity instead of popping this fragment, and returns true
        // to mark the back press as handled.
        _mActivity.finish()
        return true
    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity, "我的孩子", false, "添加孩子")
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> {
                _mActivity.finish()
            }
            R.id.btnTitleRight -> {
                start(FindStudentFragment.newInstance("mychild", ""))
            }
        }
    }


    override fun onClick(v: View?) {

    }

    override fun initView() {
        childAdapter = MyChildAdapter(containerChild)
        // view!! throws if this runs before the fragment has a view.
        view!!.findViewById<RecyclerView>(R.id.rvChild).run {
            layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false)
            adapter = childAdapter
        }

    }

    override fun initData() {
        // If no user info is saved, or it has no children list, nothing is added and the list
        // stays empty; the notify call below still runs.
        SharePareUtil.getUserInfo(_mActivity)?.let { userInfo ->
            if (userInfo.parentSclassVos != null) {
                // Appends to whatever is already in containerChild, since nothing clears it first.
                containerChild.addAll(userInfo.parentSclassVos!!)
            }
        }
        childAdapter?.notifyDataSetChanged()
    }

    override fun setLayoutId(value: Int) {

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyChildFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyChildFragment().apply {
                // Values travel through the arguments Bundle so they survive fragment re-creation,
                // and onCreate reads them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
