/*
 * Shows a monthly ranking of evaluation results: each row is a rank place, listing the users who
 * share that place with their scores and avatars. setListener builds the header and adapter, then
 * calls getData, which asks the presenter for the ranking of the selected month. The reply comes
 * back through loadSuccess, which fills the shared mDataList and refreshes the adapter. Choosing
 * another month from the header picker replaces selectedDate and repeats the request.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp.TeamRuleData
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.fragment_jx_rank.*
import java.text.SimpleDateFormat
import java.util.Date

class JxRankFragment : BaseJXFragment<TeamRuleData>() {
    /**
     * Year-month string in the same "yyyy-MM" pattern the picker uses, starting at the current
     * month; every rank request sends it as the period.
     */
    var selectedDate: String = SimpleDateFormat("yyyy-MM").format(Date())
    override fun setListener() {
        text_id.text = "评价排行"
   text_publish.text=selectedDate
     text_publish.visibility=View.VISIBLE
        img_back.setOnClickListener { activity?.finish() }
        text_publish.setOnClickListener{
            // On a picked month the header text and the request period change together, and the
            // old rows are dropped before reloading.
            DialogHelper(context).showDatePicker("yyyy-MM") { date ->
                selectedDate=date
                text_publish.text=selectedDate
                mDataList.clear()
                getData()
            }

        }
        configRecyclerView(recyclerView)

        mAdapter = object : MyBaseRecyclerAdapter<TeamRuleData>(
            R.layout.item_jx_rank,
           mDataList
        ) {
            // A rank row holds a nested list built by hand: for a row whose rateGet is 3, the
            // title reads "第3名" and one child view is added per user in urlList.
            override fun convert(helper: BaseViewHolder?, item: TeamRuleData?) {
                if (helper != null) {
                    helper.setText(R.id.item_jx_rank_title, "第${item?.rateGet}名")
                  var  listLinear=helper.getView<LinearLayout>(R.id.item_jx_rank_list)
                    // View holders are recycled, so the child views left by the previous item
                    // bound to this holder must be cleared first, or users would pile up across
                    // rows.
                    listLinear.removeAllViews()
                    item?.urlList?.forEach {
                       // Inflated without a parent; addView then attaches it to the LinearLayout.
                       val itemview= LayoutInflater.from(context).inflate(R.layout.item_jx_rank_list,null)
                         var   item_jx_rank_name=itemview.findViewById<TextView>(R.id.item_jx_rank_name)
                        var   item_jx_rank_score=itemview.findViewById<TextView>(R.id.item_jx_rank_score)
                        var   item_jx_rank_avatar=itemview.findViewById<CircleImageView>(R.id.item_jx_rank_avatar)
                        item_jx_rank_name.text=it.userName
                        item_jx_rank_score.text="${it.score}分"
                        GlideUtils.loadAvatar(context, it?.headImageUrl, item_jx_rank_avatar)
                        listLinear?.addView(itemview)
                    }
                }

            }
        }

        recyclerView.adapter = mAdapter
        getData()
    }

    fun getData() {
        // The list is emptied here but the adapter is only notified once data arrives in
        // loadSuccess.
        mDataList.clear()

        val userInfoReturnValue = SharePareUtil.getUserInfo(context)
        // Without stored user info the request is sent with mobileId "0"; schoolId falls back to
        // "0" the same way, while evaluationId may stay null.
        val mobileId = userInfoReturnValue?.mobileId ?: "0"
        val evaluationId = arguments?.getString("evaluationId")
        val schoolId = arguments?.getString("schoolId") ?: "0"
        // The cast requires this fragment to be hosted in a ContainerActivity; any other host
        // throws ClassCastException.
        mPresenter.getEvaluationRankList(
            mobileId.toString(),
            schoolId,
            evaluationId,
            selectedDate,
            context as ContainerActivity
        )

    }


    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when (requestCode) {
            // Only the reply tagged 80054 is handled; replies with other request codes are
            // ignored.
            80054 -> {
                val data = obj as TeamRuleDetailResp
                // An empty ranking shows the empty view and leaves mDataList cleared.
                if (data.returnValue.isEmpty()) {
                    mStateLayout.showEmptyView()
                } else {
                    mStateLayout.showContentView()
                    mDataList.addAll(data.returnValue)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    override fun getPullRefreshLayoutID(): Int {
        // Returns 0, and startRefresh below does nothing, so this screen has no refresh handling
        // of its own.
        return 0;
    }

    override fun startRefresh(loadDataVM: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_jx_rank
    }
}
