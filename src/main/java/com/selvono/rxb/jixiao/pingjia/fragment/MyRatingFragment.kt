/*
 * Fetches the current user's evaluations through the presenter and shows them in a list.
 * setListener reads the stored user's mobileId, requests page 0, shows the loading view, then sets
 * up the title bar, the statistics button and the adapter. The reply arrives in loadSuccess under
 * request code 80052, which fills the shared listData and advances the page. Item taps and the
 * statistics button each open a container activity, passing mobileId converted to an Int.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.jixiao.pingjia.bean.MyEvaDataBean
import com.selvono.rxb.jixiao.pingjia.bean.MyEvaListRespBean
import com.selvono.rxb.jixiao.pingjia.http.ConstantPingFen
import com.selvono.rxb.jixiao.ui.fragment.BaseJXFragment
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil

/**
 * 当前登录用户的评价担任信息
 */
class MyRatingFragment : BaseJXFragment<MyEvaDataBean?>() {
    var isMine = false

    /**
     * Page index sent with the request. It starts at 0 and loadSuccess increases it only after a
     * reply of at least 10 items.
     */
    private var page = 0
    /**
     * Held as a String but passed through toInt when bundles are built, so it must contain only
     * digits.
     */
    var mobileId = "0"
    var schoolId = ""
    var aType = 8

    /**
     * Backing list given to the adapter. loadSuccess clears and refills it for page 0 and appends
     * to it on later pages.
     */
    var listData: MutableList<MyEvaDataBean?> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.fragment_me_rating
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun setListener() {
        val userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        // If no user info or mobileId is stored, the chain yields null and !! throws before any
        // request is sent.
        mobileId = userInfo?.mobileId?.toString()!!
        schoolId = arguments?.getString("schoolId") ?: ""

        // Resetting the page first makes loadSuccess treat the reply as the first page and replace
        // the list instead of appending.
        page = 0
        mPresenter.getTeacherEvaluationListEx(mobileId, aType, page, activity)
        mStateLayout.showLoadingView()

        requireView().findViewById<TextView>(R.id.text_id).text = "评价规则"
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            activity?.finish()
        }
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        configRecyclerView(mRecyclerView)

        isMine = arguments?.getBoolean("is_mine", false) ?: false
        requireView().findViewById<TextView>(R.id.tv_page_desc).visibility = View.GONE

        val hideTitle = arguments?.getBoolean("hide_title", false) ?: false
        requireView().findViewById<RelativeLayout>(R.id.rlv_title).visibility =
            if (hideTitle) View.GONE else View.VISIBLE

        requireView().findViewById<TextView>(R.id.pinjia_tv_auth_select).text = "评价统计"
        requireView().findViewById<TextView>(R.id.pinjia_tv_auth_select).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.pinjia_tv_auth_select).setOnClickListener {
            // Arguments are read when the button is tapped, and !! requires them to be set. The
            // flag is stored in shared preferences rather than sent in the bundle.
            val finalizable = arguments!!.getBoolean("finalizable", false);
            SharePareUtil.putBoolean("finalizable", finalizable)

            AppUtil.jumpToContainerActivity(context, "yearly_evaluation_detail") {
                val bundle = Bundle()
                bundle.putInt("mobileId", mobileId.toInt())
                // Both puts use the key mobileId. A Bundle keeps one value per key, so the String
                // from this call is what the intent carries.
                bundle.putSerializable("mobileId", mobileId)
                it.putExtras(bundle)
            }
        }
        mAdapter = object :
            MyBaseRecyclerAdapter<MyEvaDataBean?>(R.layout.item_teacher_eva_list, listData) {
            override fun convert(helper: BaseViewHolder?, item: MyEvaDataBean?) {
                val isSuccess = item?.score.toString() != ""
                if (helper != null) {
                    // The left text puts update cycle and target team on two lines, using an empty
                    // string for null fields. The right view is always hidden.
                    helper.setText(R.id.item_eva_title, item?.evluationName)
                        .setText(
                            R.id.item_eva_left,
                            "更新周期：${item?.updateType ?: ""}\n应用对象：${item?.teamName ?: ""}"
                        )
                        .setVisible(R.id.item_eva_right, false)
                }
            }
        }
        // Load-more is turned off here, but loadSuccess still calls loadMoreEnd or
        // loadMoreComplete after each reply.
        mAdapter!!.setEnableLoadMore(false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, position ->

            ConstantPingFen.isFromPingJiaTongJi = 0
            // The item is read from adapter data, which is the same list as listData. !! requires
            // a non-null entry at that position.
            val dataBean = mAdapter!!.data[position]
            AppUtil.jumpToContainerActivity(context, "my_evaluation_detail") {
                val bundle = Bundle()
                bundle.putInt("evaluationId", dataBean!!.evluationId)
                bundle.putInt("mobileId", mobileId.toInt())
                bundle.putInt("evaluationUid", mobileId.toInt())
                bundle.putBoolean("is_mine", isMine)

                bundle.putString("schoolId", schoolId)
                bundle.putString("check_name", dataBean.evluationName)

                it.putExtras(bundle)
            }
        }

        val pingjia_bg = SharePareUtil.getString("pingjia_bg", "")
        // The background image is loaded only when a non-empty value was stored under pingjia_bg.
        if (pingjia_bg != "") {
            GlideUtils.loadImage(
                context,
                pingjia_bg,
                requireView().findViewById<ImageView>(R.id.pingjia_bj),
                R.drawable.banner2,
                R.drawable.banner1
            )
        }
    }

    override fun loadError(code: Int, errorMsg: String?) {
        super.loadError(code, errorMsg)
        mStateLayout.showErrorView()
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        // Replies with any other request code are ignored.
        if (requestCode == 80052) {
            val result = (obj as MyEvaListRespBean).returnValue
            val list = if (null == result.listVo) emptyList() else result.listVo
            // An empty reply shows the empty view even on a later page, hiding the rows already
            // loaded.
            if (list.isEmpty()) {
                mStateLayout.showEmptyView()
                return
            }
            mStateLayout.showContentView()
            if (page == 0) {
                listData.clear()
                listData.addAll(list)
                mAdapter!!.setNewData(listData)
            } else {
                listData.addAll(list)
                mAdapter!!.addData(list)
            }
            // Ten items form a full page. A reply of 7 ends loading and leaves page unchanged,
            // while a reply of 10 moves page from 0 to 1.
            if (list.size < 10) {
                mAdapter!!.loadMoreEnd()
            } else {
                mAdapter!!.loadMoreComplete()
                page++
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}
}
