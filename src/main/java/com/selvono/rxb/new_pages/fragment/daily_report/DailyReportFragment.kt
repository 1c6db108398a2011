/*
 * Hosts the daily report page. It is built through newInstance, injected through the fragment
 * component, and fills in the toolbar views inside its own layout once that view exists. It closes
 * itself on back. Date lists from DailyReportPresenter arrive in setDateList.
 */
package com.selvono.rxb.new_pages.fragment.daily_report

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DailyReportFragment : AbstractBaseFragment<DailyReportPresenter>(), DailyReportContract.View,
    View.OnClickListener {
    override fun onClick(v: View?) {
    }

    override fun initListener() {
        // Because of view!!, this must run only after the fragment's view has been created; before
        // that it throws.
        val txtTitle = view!!.findViewById<TextView>(R.id.app_toolbar_title)
        txtTitle.text = "日报上传"
        view!!.findViewById<FrameLayout>(R.id.app_toolbar_add).visibility = View.GONE
    }

    private var param1: String? = null
    private var param2: String? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DailyReportFragment().apply {
                // Keeping the two values in the arguments Bundle lets onCreate read them again
                // when the system re-creates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun onBackPressedSupport(): Boolean {
        // Back always pops this page and returns true, whatever state the page is in.
        pop()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily_report
    }

    override fun setLayoutId(value: Int) {

    }

    // This page sets no listener on the shared toolbar, so no toolbar click reaches it.
    override fun toolBarClick(v: View) {
    }

    override fun setDateList(data: ArrayList<String>) {

    }


}
