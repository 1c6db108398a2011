/*
 * Binds class rating rows of two view types into a multi-item list, and every item is cast to
 * ClassRatingVo, so the list may hold only that type. Each row shows its position, head teacher,
 * class name and average score. Rows of TYPE_LEVEL_1 also show the deduction and bonus scores,
 * replace the position with the rate, and show or hide two badge images.
 */
package com.selvono.rxb.home.BanJiPingFen.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.R
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist.ClassRatingVo

class BanJiPingFenAdapter(data: MutableList<MultiItemEntity>?,private var mActivity: Activity) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    companion object {
        /**
         * TYPE_LEVEL_0是一级的title的数据类型
         */
        val TYPE_LEVEL_0 = 0;
        /**
         * TYPE_LEVEL_1是二级直接的数据类型
         */
        val TYPE_LEVEL_1 = 1;
    }

    init {
        //添加两个type
        addItemType(TYPE_LEVEL_0, R.layout.item_banjipingfen_type0);
        addItemType(TYPE_LEVEL_1, R.layout.item_banjipingfen_type1);
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // A null item or any other MultiItemEntity type fails this cast and throws.
        val vo = item as ClassRatingVo
        //所有类型都显示位置、班主任、班级和平均分
        helper?.setText(R.id.textRankingRoot, helper.adapterPosition.toString())
        helper?.setText(R.id.textTeacher, "班主任：" + vo.headteacherName)
        //将显示项目名称的textView设置为实体类中的条目
        helper?.setText(R.id.textClass, vo.className)
        helper?.setText(R.id.textScore, vo.avgScore.toString() + "分")
        when (helper?.itemViewType) {
            TYPE_LEVEL_1 -> {
                helper?.setText(R.id.textJianFenScore, vo.minScore.toString() + "分")
                helper?.setText(R.id.textJiaFenScore, vo.addScore.toString() + "分")
                helper?.setText(R.id.textRankingRoot, vo.rate.toString())
                helper?.setBackgroundRes(R.id.textRankingRoot, R.drawable.circle2)
                // The label follows isMain: only 1 gives "排名", and any other value gives "排序".
                if (vo.isMain == 1) {
                    helper?.setText(R.id.textRankingLabel, "排名")
                } else {
                    helper?.setText(R.id.textRankingLabel, "排序")
                }
                // setGone shows the view when the flag is true and hides it as GONE otherwise, so
                // the honor image appears only when goodFlag is 1.
                helper?.setGone(R.id.imgHonor, vo.goodFlag == 1)
                helper?.setGone(R.id.imgMyClass, vo.isMain == 1)
            }
        }
    }
}
