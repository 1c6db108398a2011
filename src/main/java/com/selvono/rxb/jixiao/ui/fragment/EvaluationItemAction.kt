/*
 * Runs one action for an evaluation item, chosen by the string id "1" to "8": show the item's work
 * guideline, open the checking detail page, call fragment methods for file data, appeal or
 * diagnosis material, start the rectification activity with the item as JSON, pick a folder and
 * file category for supporting material, or collect and submit a self-evaluation score. Any other
 * id, null included, does nothing. Most branches work through the fragment, so its mobileId,
 * evaluationUid and selected folder are shared with these calls.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.google.gson.Gson
import com.selvono.rxb.jixiao.dialog.DialogFolderData
import com.selvono.rxb.jixiao.dialog.DialogPingFenSelf
import com.selvono.rxb.jixiao.dialog.DialogTips
import com.selvono.rxb.jixiao.pingjia.ui.RectificationDetailsActivity
import com.selvono.rxb.jixiao.ui.beans.EvaluatingDetailData
import com.selvono.rxb.new_pages.dialog.ItemDialog
import com.selvono.rxb.new_pages.fragment.DataContract
import com.selvono.rxb.new_pages.utils.AppUtil

internal class EvaluationItemAction(
    private val id: Any?,
    private val fragment: MyJiXiaoFragment,
    private val data: EvaluatingDetailData?
) : () -> Unit {
    override fun invoke() {
        // id is typed Any?, so this is an equals check: only a String with exactly these contents
        // matches, not the number 1.
        if (id == "1") {//查看工作指引
            val dialogTips = DialogTips(fragment.context)
            // The guideline part falls back to empty text when data or workGuidelines is null.
            dialogTips.setTips(
                "工作指引\n"
                        + (data?.cateName ?: null)
                        + " \n"
                        + (data?.workGuidelines ?: ""), Color.YELLOW
            )
            dialogTips.show()

            return
        } else if (id == "2") {
            AppUtil.jumpToContainerActivity(
                fragment.activity,
                "checking_detail",
                CheckingDetailCallback(fragment, data)
            )
            return
        } else if (id == "3") {
            fragment.getFileData()
        } else if (id == "4") {
            fragment.showShenSu()
        } else if (id == "5") {//添加诊断材料
            fragment.addZhenDuan()
        } else if (id == "6") {//申请整改
            val bundle = Bundle()
            // Both data and its cateId are asserted non-null here; if either is null this throws
            // before any activity starts.
            bundle.putInt("checkRateId", data!!.cateId!!)
            bundle.putInt("mobileId", fragment.mobileId)
            bundle.putInt("applyMobileId", fragment.mobileId)
            // The whole item goes to the activity as JSON under detailsData, while rateId repeats
            // cateId as text.
            val json: String = Gson().toJson(data)
            bundle.putString("detailsData", json)
            bundle.putString("evaluationUid", fragment.evaluationUid.toString())
            bundle.putBoolean("can_amend", true)
            bundle.putString("rateId", data.cateId.toString())
            val intent = Intent(fragment.activity, RectificationDetailsActivity::class.java)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        } else if (id == "7") {//添加佐证资料
            // Clears any earlier folder choice before the list loads, so a cancelled pick leaves
            // no stale folder on the fragment.
            fragment.setSelectFolder(null)
            fragment.getFolderData { folderBean ->
                val dialogFolder = DialogFolderData(fragment.context)
                dialogFolder.setData(folderBean)
                dialogFolder.onItemClick { position, folderFile ->
                    dialogFolder.dismiss()
                    // The chosen folder is stored on the fragment before the file category list
                    // opens; that list's callback is given the same fragment.
                    fragment.setSelectFolder(folderFile)
                    ItemDialog(fragment.context)
                        .setTitle("选择文件类别")
                        .setItem(DataContract.getPopItems(), FilePopItemSelectCallback(fragment))
                        .setCancelButton("取消") { dialog -> dialog.dismiss() }
                        .show()
                }
                dialogFolder.show()
            }
        } else if (id == "8") {//自评
            val dialogPingFenSelf = DialogPingFenSelf(fragment.context)
            dialogPingFenSelf.show()
            dialogPingFenSelf.getBtn_ok().setOnClickListener { view ->
                //提交评分
                var type = 1
                var score = ""
                if (dialogPingFenSelf.getRb1().isChecked) {
                    type = 2
                    score = dialogPingFenSelf.getEdit_text().getText().toString()
                } else if (dialogPingFenSelf.getRb2().isChecked) {
                    //校验分数
                    type = 1
                    score = dialogPingFenSelf.getEdit_score().getText().toString()
                    // Empty, unparseable (for example "abc", whose parse throws and is caught) or
                    // negative (for example "-3") scores show a toast and keep the dialog open;
                    // "85.5" passes.
                    if (score.length == 0) {
                        fragment.ToToast("请输入分数")
                        return@setOnClickListener
                    }
                    try {
                        val scoreDouble: Double = score.toDouble()
                        if (scoreDouble < 0.0) {
                            fragment.ToToast("请输入正确的分数")
                            return@setOnClickListener
                        }
                    } catch (e: Exception) {
                        fragment.ToToast("请输入正确的分数")
                        return@setOnClickListener
                    }
                }
                // Reached only after the checks pass; data!! below throws if the item is null.
                dialogPingFenSelf.dismiss()
                fragment.selfEvaluation(
                    fragment.evaluationUid.toString(),
                    data!!.cateId.toString(),
                    type,
                    score,
                    fragment.mobileId.toString()
                )
            }
        }
    }
}
