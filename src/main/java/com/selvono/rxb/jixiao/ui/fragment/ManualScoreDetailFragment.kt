/*
 * Shows one applicant's manual scoring detail and lets the user submit a score for it. initData
 * reads the ids from the arguments and asks the presenter for the detail. The presenter answers
 * through loadSuccess or loadError with a code: 80042 for the detail load and 80043 after a score
 * is saved. The loaded response is kept in respData and its score bound in scoreScope, and the
 * click handlers wired in setListener read both later. A score goes out through saveManualScoring
 * from one of three paths: a free-entry dialog, a radio list of preset options, or the
 * minus_plus_view value.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.XFragment

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.beans.ManualScoreDetailResp
import com.selvono.rxb.jixiao.ui.beans.UrlData
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.StringFormatUtil
import com.selvono.rxb.view.EasyEditDialog

import kotlinx.android.synthetic.main.fragment_manual_score_detail.*

class ManualScoreDetailFragment : XFragment(), IViewInterface.IStudentCheckInView {
    // Filled from the fragment arguments with a default of 0, then passed unchanged to both
    // presenter calls.
    private var rateId = 0
    private var applyMobileId = 0
    private var mobileId = 0
    // Half-width of the allowed score range, so a typed value must lie within
    // -scoreScope..scoreScope; it is 1.0 until the detail response replaces it with cateScore.
    private var scoreScope: Double = 1.0

    // The radio button last checked in radioGroup; its tag, text and id become the score,
    // description and option id that style_1_sure submits.
    private var checkedButton: RadioButton? = null
    // Must be assigned by the 80042 branch of loadSuccess before the check_btn_disagree handler
    // runs, since that handler reads inputList from it.
    lateinit var respData: ManualScoreDetailResp
    lateinit var mPresenter: JXManagerPresenter
    override fun initData(savedInstanceState: Bundle?) {
        rateId = arguments?.getInt("rateId") ?: 0
        mobileId = arguments?.getInt("mobileId")?:0
        applyMobileId = arguments?.getInt("applyMobileId")?:0
        arguments?.getInt("status")

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        img_back.setOnClickListener { activity?.finish() }

        mPresenter = JXManagerPresenter(this)

        // mobileId is sent as a string while rateId and applyMobileId go as ints; the cast
        // requires this fragment to be hosted in a ContainerActivity.
        mPresenter.getManualScoringDetail(mobileId.toString(), rateId
                , applyMobileId, activity as ContainerActivity)
    }

    // Every error is toasted, but only code 80042, the detail request, also swaps the state layout
    // to its error view.
    override fun loadError(code: Int, errorMsg: String?) {
        ToToast(errorMsg)
        when (code) {
            80042 -> {
                mStateLayout!!.showErrorView(errorMsg)
            }
        }
    }

    override fun loadSuccess(data: Any?, code: Int) {
        when (code) {
            80042 -> {
                mStateLayout!!.showContentView()
                val resp = data as ManualScoreDetailResp
                respData = resp
                resp.returnValue.applyTime
                text_id.text = "手工评分详情"
                check_detail_title.text = resp.returnValue.cateName
                item_detail_status.text = "综合得分：" + resp.returnValue.getScore + "分"
                item_detail_content.text = resp.returnValue.userName
                // This bound drives the dialog hint and the range check; for example, cateScore
                // 5.0 allows -5.0 through 5.0.
                scoreScope = resp.returnValue.cateScore
                GlideUtils.loadAvatar(context, resp.returnValue.applyUrl, item_detail_avatar)
                recyclerView.adapter =
                    object :
                            MyBaseRecyclerAdapter<UrlData>(R.layout.item_check_detail_1, resp.returnValue.urlList) {
                        @SuppressLint("SetTextI18n")
                        override fun convert(helper: BaseViewHolder?, item: UrlData?) {
                            GlideUtils.loadAvatar(context, item?.headImageUrl,helper?.getView(R.id.item_news_iv_icon))
                            // checkStatus 0 shows a red pending label with only the name; any
                            // other status shows the score, with the check time on a second line
                            // under the name.
                            if (item?.checkStatus==0){
                                helper?.setTextColor(R.id.zcf_zp_pf,resources.getColor(R.color.redcf3a3e))
                                helper?.setText(R.id.zcf_zp_pf,"待评分")
                                helper?.setText(R.id.item_news_tv_title,item.checkName)
                            }else{
                                helper?.setText(R.id.zcf_zp_pf,"分值：${item?.score}分")
                                helper?.setTextColor(R.id.zcf_zp_pf,resources.getColor(R.color.color_333333))
                                helper?.setText(R.id.item_news_tv_title,item?.checkName+"\n"+item?.checkTime)
                            }

                        }
                    }

            }
            80043 -> {
                ToToast("评分成功")
                // After a save, the submitting dialog is hidden, ACT_SCORE_RESULT_CODE is set for
                // the caller, and the host activity closes.
                hideDiaLogView()
                activity?.setResult(Constant.ACT_SCORE_RESULT_CODE)
                activity?.finish()
            }

        }
    }

    override fun setListener() {
        // The loading view stays up until the 80042 callback replaces it with content or error.
        mStateLayout!!.showLoadingView()
        check_btn_disagree!!.setOnClickListener {
            val inputData = respData.returnValue.inputList
            // With no preset options, a null or empty inputList, the user types a number into a
            // dialog instead.
            if(inputData==null||inputData.isEmpty()){
                val dialog = EasyEditDialog(context)
                dialog.setTitle("请输入分值")
                dialog.setEditHint("分值为-$scoreScope"+"至$scoreScope")
                dialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                dialog.setEditTextMaxLines(1)
                dialog.addPositiveButtonListener(View.OnClickListener {
                    // The text must pass isDigitString and be non-blank before it is parsed as a
                    // Double.
                    if (StringFormatUtil.isDigitString(dialog.editMessage)&&!TextUtils.isEmpty(dialog.editMessage.trim())){
                        val value = dialog.editMessage.trim().toDouble()
                        // The negated comparisons make both bounds inclusive: with scoreScope 2.0,
                        // inputs 2 and -2 are accepted, while 2.5 only shows the range toast.
                        if (!(value > scoreScope) && !(value < -scoreScope)){
                            dialog.dismiss()
                            showDialogLoading("正在提交")
                            mPresenter.saveManualScoring(mobileId.toString(), rateId
                                    , applyMobileId,dialog.editMessage.trim(),"",0, activity as ContainerActivity)
                        }else{
                            ToToast("分值为-$scoreScope"+"至$scoreScope"+"哦")
                        }
                    }else{
                        ToToast("请正确输入分值")
                    }
                })
                dialog.addNegativeButtonListener(View.OnClickListener {
                    dialog.dismiss()
                })
                dialog.show()
            }else{
                // Swaps the score list for the option panel style_root_1 and builds one radio
                // button per preset option.
                recyclerView.visibility= View.GONE
                style_root_1.visibility= View.VISIBLE
                style_root_2.visibility= View.GONE
                for (data in respData.returnValue.inputList){
                    val rb = RadioButton(context)
                    rb.text=data.content+"（"+data.score+"分）"
                    // inputTpId becomes the view id, so the checked-change listener can find the
                    // button by checkedId and the id can be sent on save; the tag carries the
                    // option's score.
                    rb.id = data.inputTpId
                    rb.tag=data.score
                    rb.compoundDrawablePadding = 5
                    rb.setButtonDrawable(resources.getDrawable(R.drawable.pf_xuanze_))
                    val rl = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                    rl.topMargin = resources.getDimension(R.dimen.dp_size_10).toInt()
                    radioGroup.addView(rb,
                            rl)
                    // Hiding the button keeps a second click from appending the same options to
                    // radioGroup again.
                    check_btn_disagree.visibility= View.GONE
                }
            }
        }
        // Each check updates checkedButton, so the last selection is the one that gets submitted.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            checkedButton = group.findViewById(checkedId)
        }
        style_1_sure.setOnClickListener {
            // Without a selection nothing is sent and a toast asks the user to choose.
            if (checkedButton==null){
                ToToast("未选择评级")
                return@setOnClickListener
            }
            // tag.toString() yields the option's score as the value string, and text is the label
            // built above, for example "content（3分）".
            mPresenter.saveManualScoring(mobileId.toString(), rateId
                    , applyMobileId,checkedButton?.tag.toString()
                    ,checkedButton?.text.toString(),checkedButton?.id?:0, activity as ContainerActivity)
        }
        // Sends the minus_plus_view value with an empty description and option id 0.
        style_2_sure.setOnClickListener {
            mPresenter.saveManualScoring(mobileId.toString(), rateId
                    , applyMobileId,minus_plus_view.getValue(),"",0, activity as ContainerActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_manual_score_detail

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = R.id.state_layout

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

}
