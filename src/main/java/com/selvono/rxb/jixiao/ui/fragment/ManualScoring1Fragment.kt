/*
 * Shows a manual scoring list and fills in a directory path for each item before displaying it.
 * initData creates the presenter, reads the stored user info and asks for page 0 of the list. The
 * presenter answers through loadSuccess. A list reply (code 80041) builds the adapter and sends
 * one path request per child item. Each path reply (code 18000) writes that child's path and
 * counts down childCount; the last reply attaches the adapter and a click handler that opens the
 * second scoring screen.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.beans.ManualScoreData
import com.selvono.rxb.jixiao.ui.beans.ManualScoreDataList
import com.selvono.rxb.jixiao.ui.beans.ManualScoreDataResp
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.PinnedHeaderExpandableListView

/**
 * 手动评分
 */
class ManualScoring1Fragment : XFragment(), IViewInterface.IStudentCheckInView {
    lateinit var mPresenter: JXManagerPresenter
    lateinit var userInfo: UserInfoReturnValue
    private val mDataList = mutableListOf<ManualScoreData>()
    private var page = 0
    lateinit var mManualScoreDataList: ManualScoreDataList
    lateinit var manualScoreAdapter: ManualScoreAdapter
    var parentCount: Int = 0
    var childCount: Int = 0
    lateinit var pingjia_bj:ImageView

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter = JXManagerPresenter(this)
        // The !! throws if no user info is stored, and it must run before getData, which reads
        // mobileId.
        userInfo = SharePareUtil.getUserInfo(context)!!
        mDataList.clear()
        getData()

        // The !! throws if the fragment has no view yet.
        pingjia_bj = view!!.findViewById(R.id.pingjia_bj)

       var dici= SharePareUtil.getString("pingjia_bg","")

        // The image is loaded only when a background address was saved under "pingjia_bg";
        // otherwise the layout's own image stays.
        if (dici!=""){

            GlideUtils.loadImage(
                context,
                dici,
                pingjia_bj,
                R.drawable.banner2,
                R.drawable.banner1
            )


        }

    }

    private fun getData() {
        mPresenter.getManualScoring1List(userInfo.mobileId.toString(), page, activity)
    }

    override fun setListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_manual_score
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun loadError(code: Int, errorMsg: String) {
        ToToast(errorMsg)
        // The same message goes to both the toast and the error view.
        mStateLayout.showErrorView(errorMsg)
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when (requestCode) {
            // manual scoring list
            80041 -> {
                val resp = obj as ManualScoreDataResp
                // An empty reply shows the empty view and returns early, so no path requests are
                // sent.
                if (resp.returnValue.listVo.isEmpty()) {
                    mStateLayout.showEmptyView()
                    return
                } else {
                    // Only the first page switches the state layout to content; later pages leave
                    // it as it is.
                    if (page == 0) {
                        mStateLayout.showContentView()
                    }
                }
                mManualScoreDataList = resp.returnValue
                // The adapter is rebuilt on every list response but is attached to the list view
                // only once the 18000 handler has received every child's path.
                manualScoreAdapter =
                    ManualScoreAdapter(context, mManualScoreDataList)

                parentCount = manualScoreAdapter.manualScoreDataList.listVo.size
                // Holds the number of path requests still outstanding. The 18000 handler counts
                // it down and attaches the adapter once every reply has arrived.
                childCount =
                    manualScoreAdapter.manualScoreDataList.listVo.sumOf { it.handList.size }
                // Sends one path request per child, tagged with its group index i and child index
                // q. For example, groups with 3 and 2 children give parentCount 2 and childCount
                // 5. The fifth path reply brings the count to 0.
                for (i in 0 until manualScoreAdapter.manualScoreDataList.listVo.size) {
                    for (q in 0 until manualScoreAdapter.manualScoreDataList.listVo[i].handList.size) {
                        searchDirectoryNavigation(
                            manualScoreAdapter.manualScoreDataList.listVo[i].handList[q].rateId,
                            i,
                            q
                        )
                    }
                }
            }
            // directory navigation of one item
            18000 -> {
                val returnValue = obj as HttpResponse<Map<String, Any>>
                // The indices come back under "position" and "childPosition", so each path is
                // written into the child that asked for it.
                val position = returnValue.returnValue["position"] as Int
                var childPosition = returnValue.returnValue["childPosition"] as Int
                // If the map has no "value" entry, toString() stores the text "null".
                manualScoreAdapter.manualScoreDataList.listVo[position].handList[childPosition].directoryPath =
                    returnValue.returnValue["value"].toString()

                // once every item has its path, show the list
                childCount--
                if (childCount == 0) {
                    view!!.findViewById<PinnedHeaderExpandableListView>(R.id.recyclerView).setAdapter(manualScoreAdapter)

                    // Returning true marks the child click as handled.
                    view!!.findViewById<PinnedHeaderExpandableListView>(R.id.recyclerView).setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                        val b =
                            arguments!!.getBoolean("finalizable", false)
                        // The flag is saved in shared preferences instead of being put in the
                        // bundle built below.
                        SharePareUtil.putBoolean("finalizable", b)
                        AppUtil.jumpToContainerActivity(
                            activity, "manual_scoring_2"
                        ) { intent ->
                            val bundle = Bundle()
                            // rateId and cateName come from the clicked group and child, and
                            // mobileId comes from the stored user info.
                            bundle.putSerializable(
                                "rateId",
                                mManualScoreDataList.listVo[groupPosition].handList[childPosition].rateId
                            )
                            bundle.putSerializable(
                                "cateName",
                                mManualScoreDataList.listVo[groupPosition].handList[childPosition].cateName
                            )
                            bundle.putSerializable("mobileId", userInfo.mobileId)
                            intent.putExtras(bundle)
                        }
                        true
                    }
                }
            }
        }
    }

    private fun searchDirectoryNavigation(
        rateId: Int,
        position: Int,
        childPosition: Int
    ) {
        // The rate id is sent as a string under the key "rateId".
        val map: MutableMap<String, String> = HashMap()
        map["rateId"] = rateId.toString()
        mPresenter.directoryNavigation(map, position, childPosition, activity)
    }

}
