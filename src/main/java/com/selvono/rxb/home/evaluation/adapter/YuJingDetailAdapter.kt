/*
 * Lists warning-detail sections. Each normal row shows a student's avatar, name, class and count,
 * and each header row shows its header. The warnName passed in decides the text layout. When it is
 * non-empty, name and grade go in separate views. When it is empty, they share one line and the
 * item's own warnName fills the grade view.
 */
package com.selvono.rxb.home.evaluation.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.evaluation.bean.YuJingDetailSection

class YuJingDetailAdapter(data:MutableList<YuJingDetailSection>,warnName:String) :BaseSectionQuickAdapter<YuJingDetailSection, BaseViewHolder>(R.layout.item_yujing_detail,R.layout.item_all_functions, data){
    private var warnName:String = ""

    init {
        this.warnName = warnName
    }

    override fun convert(helper: BaseViewHolder?, item: YuJingDetailSection?) {

        var options = RequestOptions()
                .placeholder(R.drawable.nim_avatar_default).error(R.drawable.nim_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        helper?.getView<ImageView>(R.id.imageStudentPic)?.let {
            Glide.with(mContext).load(item?.t?.studentImage).apply(options).into(it)
        }

        if (!TextUtils.isEmpty(warnName)) {

            helper?.setText(R.id.textName, item?.t?.studentName)
            // A null gradeName or className shows up as "null" in the joined text.
            helper?.setText(R.id.textGradeName, item?.t?.gradeName + item?.t?.className)

        }else {
            // For example, student "A" with grade "G1" and class "C2" shows as "A | G1C2".
            helper?.setText(R.id.textName, item?.t?.studentName + " | " + item?.t?.gradeName+item?.t?.className)
            // Calling toString on a null warnName gives "null" rather than failing.
            helper?.setText(R.id.textGradeName,item?.t?.warnName.toString())
        }

        // A null num shows as "null". In every case textEndType shows the warnName passed in, even
        // when it is empty.
        helper?.setText(R.id.textEndCount,item?.t?.num.toString())
        helper?.setText(R.id.textEndType,warnName)

    }

    override fun convertHead(helper: BaseViewHolder?, item: YuJingDetailSection?) {
        helper?.setText(com.necer.R.id.title,item?.header)
    }

}
