/*
 * Shows award sections. Each normal row shows the award's subTypeName and its createDateStr
 * followed by a suffix. Each header row shows only a fixed no-awards message, whatever the header
 * holds.
 */
package com.selvono.rxb.home.evaluation.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangVo
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangVoSection

class StudentJiangZhuangAdapter(data: MutableList<StudentJiangZhuangVoSection>) : BaseSectionQuickAdapter<StudentJiangZhuangVoSection, BaseViewHolder>(R.layout.item_xuesheng_jiangzhuang,R.layout.wu_wen_zhang_empty,data) {
    private val themeId: Int  = R.style.picture_default_style//设置的主题
    private var powerId: Int? = 0
    private var mActivity : Activity? = null

    override fun convert(helper: BaseViewHolder?, item: StudentJiangZhuangVoSection?) {
        // item and its t may be null. The safe calls then pass null to setText, and the
        // concatenation turns a null createDateStr into "null" before the suffix.
        val sss : StudentJiangZhuangVo? = item?.t
        helper?.setText(R.id.textPrizeName,sss?.subTypeName)
        helper?.setText(R.id.textSendTime,sss?.createDateStr+"获得")
    }

    override fun convertHead(helper: BaseViewHolder, item: StudentJiangZhuangVoSection) {
        helper.setText(R.id.alltext,"还没有奖状哦!")
    }

}
