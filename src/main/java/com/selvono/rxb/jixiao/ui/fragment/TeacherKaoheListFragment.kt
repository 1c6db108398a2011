/*
 * Shows a paged list of evaluation rules for one user, filtered by a permission tab. setListener
 * reads the fragment arguments and builds an adapter over listData. It then wires the tab
 * RadioGroup and checks the first tab that the stored permissions allow. Checking that tab fires
 * the group listener, which asks the presenter for page 0; when no tab is allowed, setListener
 * sends the request itself. Replies arrive in loadSuccess, which replaces or appends rows in
 * listData and advances page. Tapping a row writes aType and the finalizable flag to shared
 * storage before opening the rank screen.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.jixiao.dialog.DialogPingJiaQuestionTips
import com.selvono.rxb.jixiao.pingjia.bean.MyEvaDataBean
import com.selvono.rxb.jixiao.pingjia.bean.MyEvaListRespBean
import com.selvono.rxb.jixiao.pingjia.flutter.CustomFlutterActivity
import com.selvono.rxb.jixiao.pingjia.http.ConstantPingFen
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil

class TeacherKaoheListFragment : BaseJXFragment<MyEvaDataBean>() {
    /**
     * Index of the next page to request. It is reset to 0 on each tab change and raised by
     * loadSuccess only after a full page.
     */
    private var page: Int = 0
    private var mobileId: String = "0"
    /**
     * Read from the "is_mine" argument in setListener.
     */
    private var isMine = false
    /**
     * Permission mode sent with every list request and row tap: 1, 2, 3 or 5, set from the checked
     * tab.
     */
    var aType = 1
    /**
     * The same list object is handed to the adapter at construction and again through setNewData,
     * so clearing it also empties what the adapter shows.
     */
    var listData: MutableList<MyEvaDataBean> = mutableListOf()
    /**
     * Set to true by loadSuccess and to false on every tab change.
     */
    var reqReqComplete = false
    private var schoolId: String = ""

    override fun setListener() {
        // A missing mobileId argument falls back to "0", and a missing schoolId to an empty
        // string.
        mobileId = arguments?.getString("mobileId") ?: "0"
        schoolId = arguments?.getString("schoolId") ?: ""
        mStateLayout.showLoadingView()
        requireView().findViewById<TextView>(R.id.text_id).text = "评价规则"
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener { activity?.finish() }
        requireView().findViewById<LinearLayout>(R.id.pinjia_ll_auth).visibility = View.VISIBLE
        var recyclerView = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        configRecyclerView(recyclerView)
        isMine = arguments?.getBoolean("is_mine", false) ?: false

        requireView().findViewById<TextView>(R.id.tv_page_desc).visibility = View.GONE // 不显示页面下标题
        val showTitle = arguments?.getBoolean("hide_title", false) ?: false
        // The title row is visible only when the "hide_title" argument is true.
        requireView().findViewById<RelativeLayout>(R.id.rlv_title)?.visibility = if (showTitle) View.VISIBLE else View.GONE
        // tips
        requireView().findViewById<ImageView>(R.id.pinjia_iv_question_tips).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.pinjia_iv_question_tips).setOnClickListener {
            (DialogPingJiaQuestionTips(context).also { dialog ->
                dialog.setTips(
                    "可终评:本用户针对此评价规则的上传就得分的所有指标项目进行修改得分。\n" +
                            "可查看:本用户针对此评价规则可查看本权限下辖用户的所有指标项目。\n" +
                            "可帮填:本用户针对此评价规则可帮填本权限下辖用户的所有指标项目。\n" +
                            "可修改:本用户针对此评价规则可修改本评价规则的评价对象和发布临时任务。\n" +
                            "评价审核: 本用户针对此评价规则下被指定为审核人的所有指标项目进行审核和评分。\n" +
                            "申诉处理:本用户针对此评价规则下被指定为手工评分人、审核评分人、终评人的所有指标项目进行申诉处理评分。" +
                            "手工打分:本用户针对此评价规则下被指定为评分人的所有指标项目进行评分。\n" +
                            "我的评价:本用户针对此评价规则下被指定为评分人的所有指标项目进行评分。"
                )
            }).show()
        }
        requireView().findViewById<TextView>(R.id.pinjia_tv_auth_select).visibility = View.GONE
        setMAdapter(object : MyBaseRecyclerAdapter<MyEvaDataBean>(
            R.layout.item_teacher_eva_list, listData
        ) {
            // Binds the rule name and a two-line summary of update cycle and target team; a null
            // updateType or teamName shows as empty text.
            override fun convert(helper: BaseViewHolder?, item: MyEvaDataBean?) {
                item?.score.toString()
                helper?.setText(R.id.item_eva_title, item?.evluationName)
                helper?.setText(
                    R.id.item_eva_left,
                    "更新周期：${item?.updateType ?: ""}\n应用对象：${item?.teamName ?: ""}"
                )
                helper?.setText(R.id.item_eva_right, "通告下发")
                var textViewRight: TextView? = null
                if (helper != null) {
                    textViewRight = helper.itemView?.findViewById<TextView>(R.id.item_eva_right)
                }
                textViewRight?.setText("通告下发")
                // The right-hand label is hidden on every row, so its click handler below fires
                // only if something makes it visible again.
                textViewRight?.setVisibility(View.GONE)
                textViewRight?.setOnClickListener(View.OnClickListener { view: View? ->

                    val assetName = "evaluationId=" + item?.evluationId + "&evaluationUid=" + mobileId + "&openType=0"
                    CustomFlutterActivity.toFlutter(context, "/notice_page", assetName)


                })
            }
        })
        getMAdapter().setOnLoadMoreListener {
        }
        getMAdapter().setEnableLoadMore(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = getMAdapter()
        // arguments!! throws if the fragment was created without arguments.
        getMAdapter().setOnItemClickListener { adapter, view, position ->
            ConstantPingFen.isFromPingJiaTongJi = aType // 1为课中评 2为课查看 3 课帮填 5 评价审核

            val finalizable = arguments!!.getBoolean("finalizable", false)
            SharePareUtil.putBoolean("finalizable", finalizable)
            val item = getMAdapter().data[position] as MyEvaDataBean
            AppUtil.jumpToContainerActivity(context, "EvaluationRankFragment") {
                // The rule id is passed as a string, while openType is passed as the Int aType.
                it.putExtra("evluationId", item.evluationId.toString())
                it.putExtra("openType", aType)
            }
        }
        // 获取背景图片
        val imageUrl = SharePareUtil.getString("pingjia_bg", "")
        // Loads the background only when the preference holds a non-empty URL.
        if (imageUrl != "") {
            GlideUtils.loadImage(
                context,
                imageUrl,
                requireView().findViewById<ImageView>(R.id.pingjia_bj),
                R.drawable.banner2,
                R.drawable.banner1
            )
        }

        // 设置点击事件
        requireView().findViewById<RadioGroup>(R.id.rg_pingjiatongji).setOnCheckedChangeListener { group, checkedId ->
            listData.clear()
            getMAdapter().notifyDataSetChanged()
            reqReqComplete = false
            this.page = 0
            when (checkedId) {
                R.id.rb_tongji_kezhongping -> {
                    aType = 1
                }
                R.id.rb_tongji_kechakan -> {
                    aType = 2
                }
                R.id.rb_tongji_kebangtian -> {
                    aType = 3
                }
                R.id.rb_tongji_pingjiashenhe -> {
                    aType = 5
                }
            }
            mPresenter.getTeacherEvaluationListEx(
                mobileId,
                aType,
                page,
                (activity as Activity?)!!
            )
        }
        // 获取权限
        /** @action 课中评 1
         * @action 课查看 2
         * @action 课帮填 3
         * @action 课上传 4
         * @action 评价审核 5
         * @action 申诉处理 6
         * @action 手工打分 7
         * @action 我的评价 8
         */
        val mAuth = SharePareUtil.getAuth(context)
        // The auth map must hold keys "1" through "8"; a missing key throws NullPointerException
        // here, before any tab is set up.
        val kezhongping = mAuth.get("1")!!
        val kechakan = mAuth.get("2")!!
        val kebangtian = mAuth.get("3")!!
        val PJSH = mAuth.get("4")!!
        val PJSH_PJSH = mAuth.get("5")!!
        val PJSH_SSCL = mAuth.get("6")!!
        val PJSH_SGDF = mAuth.get("7")!!
        val PJSH_WDPJ = mAuth.get("8")!!
        // A tab is shown only when its permission count is above 0. Keys 4 and 6 to 8 are read but
        // control no tab.
        requireView().findViewById<RadioButton>(R.id.rb_tongji_kezhongping).visibility =
            if (kezhongping > 0) View.VISIBLE else View.GONE
        requireView().findViewById<RadioButton>(R.id.rb_tongji_kechakan).visibility =
            if (kechakan > 0) View.VISIBLE else View.GONE
        requireView().findViewById<RadioButton>(R.id.rb_tongji_kebangtian).visibility =
            if (kebangtian > 0) View.VISIBLE else View.GONE
        requireView().findViewById<RadioButton>(R.id.rb_tongji_pingjiashenhe).visibility =
            if (PJSH_PJSH > 0) View.VISIBLE else View.GONE
        // Priority is review (5), then 1, 2 and 3. Setting isChecked fires the group listener
        // above, which repeats the aType assignment and sends the first request. For example,
        // counts 0, 2, 1 for keys 5, 1 and 2 select aType 1.
        if (PJSH_PJSH > 0) {
            aType = 5
            requireView().findViewById<RadioButton>(R.id.rb_tongji_pingjiashenhe).isChecked = true
        } else if (kezhongping > 0) {
            aType = 1
            requireView().findViewById<RadioButton>(R.id.rb_tongji_kezhongping).isChecked = true
        } else if (kechakan > 0) {
            aType = 2
            requireView().findViewById<RadioButton>(R.id.rb_tongji_kechakan).isChecked = true
        } else if (kebangtian > 0) {
            aType = 3
            requireView().findViewById<RadioButton>(R.id.rb_tongji_kebangtian).isChecked = true
        } else {
            // No permission is above 0, so no button was checked and the listener sent nothing;
            // aType keeps its current value, which starts at 1.
            mPresenter.getTeacherEvaluationListEx(
                mobileId,
                aType,
                page,
                (activity as Activity?)!!
            )
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Any failed request replaces the list with the error view, whatever page was loading.
     */
    override fun loadError(code: Int, errorMsg: String?) {
        super.loadError(code, errorMsg)
        mStateLayout.showErrorView()
    }

    /**
     * Only request code 80052 is handled. The flag is still set for other codes.
     */
    override fun loadSuccess(obj: Any?, requestCode: Int) {
        reqReqComplete = true
        when (requestCode) {
            80052 -> {
                val resp: MyEvaListRespBean = obj as MyEvaListRespBean
                val list = resp.returnValue.listVo ?: listOf()
                // An empty reply shows the empty view and returns before page or load-more state
                // change, even when earlier pages are already shown.
                if (list.isEmpty()) {
                    mStateLayout.showEmptyView()
                    return
                }
                mStateLayout.showContentView()

                // Page 0 replaces all rows. Later pages append to both listData and the adapter.
                if (page == 0) {
                    listData.clear()
                    listData.addAll(list)
                    getMAdapter().setNewData(listData)
                } else {
                    listData.addAll(list)
                    getMAdapter().addData(list)
                }

                // A page of fewer than 10 items ends load-more. Exactly 10 items mark it complete
                // and move page on, so page 0 returning 10 rows sets page to 1.
                if (list.size < 10)
                    getMAdapter().loadMoreEnd()
                else {
                    getMAdapter().loadMoreComplete()
                    ++page
                }
            }
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_teacher_kaohe_list
    }
}
