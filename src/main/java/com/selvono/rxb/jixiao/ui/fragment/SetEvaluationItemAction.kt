/*
 * Handles a click on an evaluation item button by branching on the string held in the shared Ref.
 * Codes "1" and "8" open dialogs, "2" and "6" move to another screen, and "3", "4", "5" and "7"
 * hand off to methods on the fragment. The Ref is read each time invoke runs, so the value it
 * holds at click time picks the branch. Any value other than "1" to "8" does nothing.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.selvono.rxb.jixiao.dialog.DialogPingFenSelf
import com.selvono.rxb.jixiao.dialog.DialogTips
import com.selvono.rxb.jixiao.pingjia.ui.RectificationDetailsActivity
import com.selvono.rxb.jixiao.ui.beans.EvaluatingDetailData
import com.selvono.rxb.new_pages.utils.AppUtil
import kotlin.jvm.internal.Ref

/**
 * 评价条目按钮点击事件
 */
class SetEvaluationItemAction(
    private val id: Ref.ObjectRef<Any?>,
    private val fragment: JxEvaluatingDetailRuleFragment,
    private val data: EvaluatingDetailData?
) : () -> Unit {
    override fun invoke() {
        if (id.element == "1") {  //work_guidelines   工作指引
            val dialogTips = DialogTips(fragment.context as Context)
            dialogTips.setTips(
                "工作指引\n${data?.cateName} \n${if (data!!.workGuidelines == null) "" else data!!.workGuidelines}",
                Color.YELLOW
            )
            dialogTips.show()
        } else if (id.element == "2") {
            // 点击跳转页面
            AppUtil.jumpToContainerActivity(
                fragment.activity as Context,
                "checking_detail",
                CheckingDetailCallback(data,fragment)
            )
        } else if (id.element == "3") { // 附件
            fragment.getFileData()
        } else if (id.element == "4") { // 申诉
            fragment.showShenSu()
        } else if (id.element == "5") {  // 诊断
            fragment.addZhenDuan()
        } else if (id.element == "6") {
            //  点击跳 待整改
            val evaluation: Bundle = Bundle()
            // cateId!! throws if it is null. The same cateId is stored twice, as Int "checkRateId"
            // and as String "rateId", and mobileId is stored under both mobile keys.
            evaluation.putInt("checkRateId", data!!.cateId!!)
            evaluation.putInt("mobileId", fragment.mobileId)
            evaluation.putInt("applyMobileId", fragment.mobileId)
            // The whole item is passed along as JSON under "detailsData".
            evaluation.putString("detailsData", Gson().toJson(data))
            evaluation.putString("evaluationUid", fragment.evaluationUid.toString())
            evaluation.putBoolean("can_amend", true)
            evaluation.putString("rateId", data.cateId.toString())
            val toRectification =
                Intent(fragment.activity as Context, RectificationDetailsActivity::class.java)
            toRectification.putExtras(evaluation)
            fragment.startActivity(toRectification)
        } else if (id.element == "7") {  // 文件夹
            // The selected folder is cleared before folder data is requested with a callback bound
            // to this fragment.
            fragment.selectFolder = null
            fragment.getFolderData(FolderDataCallback(fragment))
        } else if (id.element == "8") {  // 自己打分
            val dialogPingFenSelf = DialogPingFenSelf(
                fragment.context
                        as Context
            )
            dialogPingFenSelf.show()
            // The listener is attached after show(). Each failed check returns early, before
            // dismiss, so the dialog stays open for another try.
            dialogPingFenSelf.btn_ok.setOnClickListener(View.OnClickListener {
                // rb1 maps to type 2. rb2, or no button checked, maps to type 1.
                var type = if (dialogPingFenSelf.rb1.isChecked) {  // 评分
                    2
                } else if (dialogPingFenSelf.rb2.isChecked) {  // 打分
                    1
                } else {
                    1
                }
                var score = if (dialogPingFenSelf.rb1.isChecked) {
                    dialogPingFenSelf.edit_text.text.toString()
                } else if (dialogPingFenSelf.rb2.isChecked) {
                    var score = dialogPingFenSelf.edit_score.text.toString()
                    if (score.length == 0) {
                        fragment.ToToast("请输入分数")
                        return@OnClickListener
                    } else {
                        try {
                            if (score.toDouble() < 0) {
                                fragment.ToToast("请输入正确的分数")
                                return@OnClickListener
                            }
                        } catch (e: Exception) {
                            fragment.ToToast("请输入正确的分数")
                            return@OnClickListener
                        }
                    }
                    score
                } else {
                    ""
                }
                dialogPingFenSelf.dismiss()
                // The request sends evaluationUid, cateId and mobileId as strings, together with
                // the chosen type and score.
                fragment.selfEvaluation(
                    fragment.evaluationUid.toString(),
                    data!!.cateId.toString(),
                    type,
                    score,
                    fragment.mobileId.toString()
                )
            })
        }
    }
}
