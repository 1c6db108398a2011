/*
 * Fragment screen whose toolbar shows a back arrow, the title "绑定手机" and the right text "跳过绑定";
 * tapping back pops the fragment. newInstance stores two strings in the fragment's argument
 * Bundle, and onCreate reads them back into param1 and param2; the view, listener and data hooks
 * are empty.
 */
package com.selvono.rxb.new_pages.fragment.copy

import android.os.Bundle
import android.view.View
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.fragment.school_curture.SchoolCurturePresenter

/**
 * These keys are shared by newInstance, which writes them, and onCreate, which reads them;
 * changing only one side means the values are not found.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CopyFragment :
    AbstractBaseFragment<SchoolCurturePresenter>(), CopyContract.View
    , AppToolBar.OnToolBarClickListener, View.OnClickListener {

    var param1: String? = null
    var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()

    }

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(
            _mActivity, "绑定手机", true
            , "跳过绑定"
        )
        toolBar.setOnToolBarClickListener(this)
    }


    // Only the left button is handled; any other id matches no branch.
    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft -> {
                pop()
            }
        }
    }

    override fun initData() {

    }


    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_copy
    }

    // The passed value is ignored; getLayoutId always returns fragment_copy.
    override fun setLayoutId(value: Int) {

    }

    companion object {

        @JvmStatic
        fun newInstance(param: String, param1: String) =
            CopyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param)
                    putString(ARG_PARAM2, param1)
                }
            }
    }
}
