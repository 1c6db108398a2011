/*
 * Fills each rv_curture_comment row from a CurtureComment with the commenter's name, the comment
 * text and createDateApi as the time, passed through unformatted.
 */
package com.selvono.rxb.new_pages.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.CurtureComment

class CurtureCommentAdapter(data: ArrayList<CurtureComment>) :
    BaseQuickAdapter<CurtureComment, BaseViewHolder>(R.layout.rv_curture_comment, data) {
    override fun convert(helper: BaseViewHolder, item: CurtureComment) {
        helper.setText(R.id.tvUserName, item.commentUserName)
            .setText(R.id.tvContent, item.commentContent)
            .setText(R.id.tvTime, item.createDateApi)
    }
}
