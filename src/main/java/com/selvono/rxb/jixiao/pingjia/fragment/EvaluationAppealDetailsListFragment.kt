/*
 * Shows a paged, pull-to-refresh list of evaluation appeal entries, each row giving a user,
 * school, location, rank and two scores, and opens an appeal screen when a row is tapped. onCreate
 * reads the stored user, their highest power and their class ids, plus the fragment arguments.
 * onCreateView builds the views and adapter, then calls autoRefresh, whose listener resets page
 * and calls reqData. reqData fills the shared maps with filters and the current page. Its success
 * callback either replaces or appends rows and advances page.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationRank
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder
import com.quadanix.common.base.BaseFragment
import ezy.ui.layout.LoadingLayout
import java.text.NumberFormat

class EvaluationAppealDetailsListFragment : BaseFragment() {
    var img_back: ImageView? = null
    var text_id: TextView? = null
    var rv_ead: RecyclerView? = null
    var srl_ead: SmartRefreshLayout? = null
    var load_ead: LoadingLayout? = null
    var baseAdapter: BaseRecyclerAdapter<EvaluationRank>? = null
    /**
     * Zero-based page index sent with each request; while it is 0 the next response replaces the
     * list instead of appending to it.
     */
    var page: Int = 0
    var evluationId: String = ""
    var indexPage: Int = -1
    var aType: String = ""
    var evaluateRepository: EvaluateRepository? = null
    var userInfo: UserInfoReturnValue? = null
    var userPowerId: Int = 0
    var userPowerType: Int = 0
    var classInfo: String = ""
    var schoolId: String = ""
    /**
     * Kept between requests, so each reqData call overwrites the same keys rather than starting
     * from an empty map.
     */
    var maps: HashMap<String, String> = hashMapOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if no user info is stored.
        userInfo = SharePareUtil.getUserInfo(context)!!
        val powerInfo = SharePareUtil.getMaxPower(context.applicationContext)
        userPowerId = powerInfo?.powerId ?: 0
        userPowerType = powerInfo?.powerType ?: 0
        schoolId = userInfo?.schoolId ?: ""
        val teacherSclassVos: ArrayList<TeacherSclassVo>? = userInfo?.teacherSclassVos
        // Each class id is followed by a comma, so ids 3 and 7 build "3,7,".
        val buffer = StringBuffer()
        if (teacherSclassVos != null) {
            for (vo in teacherSclassVos) {
                buffer.append(vo.classId.toString() + ",")
            }
        }
        // Drops the trailing comma, turning "3,7," into "3,7". With no classes the buffer is
        // empty, substring(0, -1) throws, and the catch yields "".
        classInfo = try {
            buffer.substring(0, buffer.length - 1)
        } catch (e: Exception) {
            ""
        }
        evaluateRepository = EvaluateRepository()
        arguments?.let {
            evluationId = "${it.getString("evluationId")}"
            // getInt returns 0 when the key is absent, so the -1 default is replaced whenever
            // arguments exist.
            indexPage = it.getInt("pageIndex")
            aType = "${it.getString("aType")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {// Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_evaluation_appeal_details_list, container, false)
        img_back = view.findViewById(R.id.img_back)
        img_back?.setOnClickListener { activity.finish() }
        text_id = view.findViewById(R.id.text_id)
        srl_ead = view.findViewById(R.id.srl_ead)
        srl_ead?.setEnableRefresh(true)
        srl_ead?.setEnableLoadMore(true)
        load_ead = view.findViewById(R.id.load_ead)
        load_ead?.setEmpty(R.layout.load_view_null)
        load_ead?.setEmptyText("暂无数据")
        rv_ead = view.findViewById(R.id.rv_ead)
        rv_ead?.layoutManager = LinearLayoutManager(context)
        baseAdapter =
            object : BaseRecyclerAdapter<EvaluationRank>(R.layout.item_evaluation_appeal_8) {
                override fun onBindViewHolder(
                    holder: SmartViewHolder,
                    model: EvaluationRank,
                    position: Int,
                ) {
                    holder.text(
                        R.id.item_tv_school_name,
                        model.userName
                    )
                    holder.text(
                        R.id.item_tv_school_name_2,
                        model.schName
                    )
                    // Province, city, area, grade and class are joined with no separator, and null
                    // parts become empty.
                    holder.text(
                        R.id.item_tv_school_address,
                        "${model.schProvince ?: ""}${model.schCity ?: ""}${model.schArea ?: ""}${model.gradeName ?: ""}${
                            model.className ?: ""
                        }"
                    )
                    holder.text(
                        R.id.item_tv_school_rank,
                        "排名：${model.top}"
                    )
                    // Scores are shown with at most two decimals in the default locale, for
                    // example 87.456 as "87.46".
                    var numberFormat = NumberFormat.getInstance()
                    // 设置保留多少位小数
                    numberFormat.maximumFractionDigits = 2
                    val result_end = numberFormat.format(model.score)
                    val result_since = numberFormat.format(model.selfScore)
                    holder.text(R.id.item_tv_end_score, result_end)
                    holder.text(R.id.item_tv_since_score, result_since)
                }
            }
        // Passes the tapped row's uid and userName to the appeal screen. openType is indexPage
        // minus 2, so indexPage 3 gives 1.
        baseAdapter?.setOnItemClickListener { itemView, viewType, position, childPosition ->
            AppUtil.jumpToContainerActivity(
                activity as Context, "TeacherShenSuFragment"
            ) {
                val bundle = Bundle()
                bundle.putBoolean("from_home", false)
                bundle.putString("evaluationId", evluationId)
                bundle.putString("evaluationUid", "${baseAdapter!!.datas[position].uid}")
                bundle.putString("title", baseAdapter!!.datas[position].userName.toString())
                bundle.putString("check_name", baseAdapter!!.datas[position].userName.toString())
                bundle.putBoolean("is_only_show_auditing", true)
                bundle.putInt("indexPage", indexPage)
                bundle.putInt("openType", indexPage - 2)
                it.putExtras(bundle)
            }
        }
        rv_ead?.adapter = baseAdapter
        // Resetting page to 0 makes the response replace the current rows.
        srl_ead?.setOnRefreshListener {
            page = 0
            reqData()
        }
        // Load-more keeps the current page, so the request asks for the page after the last one
        // loaded.
        srl_ead?.setOnLoadMoreListener { reqData() }
        srl_ead?.autoRefresh()
        // The empty view stays visible until a successful response calls showContent.
        load_ead?.showEmpty()

        return view
    }

    companion object {

        /**
         * Both parameters are ignored and an empty Bundle is set, so onCreate falls back to "null"
         * strings and an index of 0.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EvaluationAppealDetailsListFragment().apply {
                arguments = Bundle()
            }
    }

    fun reqData() {
        // Creates a fresh repository on each call, shadowing the field set in onCreate.
        var evaluateRepository = EvaluateRepository()
        // schoolId is sent only for the (powerType, powerId) pairs (1,1), (1,2) and (2,2).
        if (userPowerType == 1 && userPowerId == 1
            || userPowerType == 1 && userPowerId == 2
            || (userPowerType == 2 && userPowerId == 2)
        ) {
            maps.put("schoolId", schoolId)
        }
        maps.put("evluationId", evluationId)
        maps.put("page", page.toString())
        maps.put("aType", aType.toString())
        // powerId and powerType are always sent as "0", whatever the stored power values are.
        maps.put("powerId", "0")
        maps.put("powerType", "0")
        maps.put("sort", "1")
        maps.put("sortType", "0")
        maps.put("classinfo", classInfo)
        // If userInfo is null, this sends the text "null".
        maps.put("uid", userInfo?.mobileId.toString() + "")
        evaluateRepository.getEvaluationAppealDetailsList(
            activity,
            maps,
            {
                load_ead?.showContent()
                srl_ead?.finishRefresh()
                srl_ead?.finishLoadMore()
                // The first page replaces the list and moves page to 1. Later pages append, and
                // page advances only on a non-empty result, so another load-more at the end asks
                // for the same page again.
                if (page == 0) {
                    baseAdapter?.refresh(it.returnValue.listVo)
                    page++
                } else {
                    baseAdapter?.loadMore(it.returnValue.listVo)
                    if (!it.returnValue.listVo.isEmpty()) {
                        page++
                    }
                }
            },
            {
                // On failure both indicators stop with a failed state, while page, the rows and
                // the loading layout are left unchanged.
                srl_ead?.finishRefresh(false)
                srl_ead?.finishLoadMore(false)
            })
    }
}
