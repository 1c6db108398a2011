/*
 * Binds a two-level expandable list of NewOffenseBean records into three row layouts: group
 * headers, detail rows and an empty placeholder. Tapping a header's relative area collapses or
 * expands that group, and the header's checkbox mirrors the expanded state. How header rows look
 * depends on powerId, on whether mobileId matches the record's creator, and on findIsReduce, which
 * setIsReduce changes for the next bind. Detail rows turn the record's pictures into LocalMedia
 * and show them in a nested four-column grid whose taps open a preview in mActivity. Notice,
 * delete, adviser and appraise views are registered as child clicks for the adapter's child-click
 * listener.
 */
package com.selvono.rxb.home.evaluation.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.R
import com.selvono.rxb.home.evaluation.bean.NewOffenseBean
import com.selvono.rxb.home.evaluation.bean.PListbean
import com.selvono.rxb.view.FullyGridLayoutManager

class ParentEvaluationItemAdapter(
    data: MutableList<MultiItemEntity>,
    private var mActivity: Activity,
    private var powerId: Int?,
    private var mobileId: String?,
    private var isAppraiseVisiable: Boolean = true)
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * View-type values returned by each entity's itemType; init maps each one to its layout.
     */
    companion object {
        const val TYPE_LEVEL_0 = 0
        const val TYPE_LEVEL_1 = 1
        const val TYPE_LEVEL_EMPTY = 2 //空布局
    }

    /**
     * Style applied to the picture preview opened from a detail row's image grid.
     */
    private val themeId: Int = R.style.picture_default_style

    init {
        addItemType(TYPE_LEVEL_0, R.layout.item_exlist_group)
        addItemType(TYPE_LEVEL_1, R.layout.item_exlist_item)
        addItemType(TYPE_LEVEL_EMPTY, R.layout.item_all_functions)
    }

    /**
     * Starts at 1, so headers show the marker image instead of the score until setIsReduce passes
     * 0 or less.
     */
    private var findIsReduce = 1

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Every row, the empty type included, is cast to NewOffenseBean, so the data list must
        // hold only that type or binding throws ClassCastException.
        val teacherYBean = item as NewOffenseBean
        when (helper.getItemViewType()) {
            TYPE_LEVEL_0 -> {
                val score = teacherYBean.score
                if (findIsReduce <= 0) {
                    // When scores are shown, a positive score gets the checked background, and 0
                    // or a negative score gets the plain one.
                    helper.setBackgroundRes(
                        R.id.tv_group_name,
                        if (score?.toDouble()!! > 0) R.drawable.bg_ite_punish_checked else R.drawable.bg_item_punish
                    )
                    helper.setText(R.id.tv_group_name, score.toString() + "分")
                    helper.setGone(R.id.imageBiao, false)
                    helper.setVisible(R.id.tv_group_name, true)
                } else {
                    helper.setVisible(R.id.imageBiao, true)
                    helper.setGone(R.id.tv_group_name, false)
                }
                helper.setText(R.id.tv_type_name, teacherYBean.subTypeName)
                helper.setTextColor(R.id.tv_type_name, mContext.resources.getColor(R.color.color4))
                helper.getView<View>(R.id.relative)?.setOnClickListener(View.OnClickListener {
                    // The position is read at click time, because expanding or collapsing other
                    // groups shifts positions after this row was bound.
                    val pos = helper.adapterPosition
                    if (teacherYBean.isExpanded) {
                        this@ParentEvaluationItemAdapter.collapse(pos)
                    } else {
                        this@ParentEvaluationItemAdapter.expand(pos)
                    }
                })
                helper.setChecked(R.id.checkbox_detail, teacherYBean.isExpanded)
                helper.setBackgroundRes(
                    R.id.tv_is_notice,
                    if (teacherYBean.isLove > 0) R.drawable.bg_ite_punish_checked else R.drawable.bg_item_punish
                )
                // powerId 4 hides the notice view entirely; otherwise it shows the follow state,
                // and only powerId 3 with isLove 0 makes it clickable.
                when (powerId) {
                    4 -> {
                        helper.setGone(R.id.tv_is_notice, false)
                    }
                    else -> {
                        helper.setGone(R.id.tv_is_notice, true)
                        if (teacherYBean.isLove == 0) {
                            if (powerId == 3) {
                                helper.setText(R.id.tv_is_notice, "确认关注")
                                helper.addOnClickListener(R.id.tv_is_notice)
                            } else {
                                helper.setText(R.id.tv_is_notice, "家长未关注")
                            }
                        } else {
                            helper.setText(R.id.tv_is_notice, "已关注")
                        }
                    }
                }

                // The delete icon is shown and clickable only for the record's creator; Kotlin's
                // == also matches when both ids are null.
                if (mobileId == teacherYBean.createMobileId) {
                    helper.setGone(R.id.imageDelete, true)
                    helper.addOnClickListener(R.id.imageDelete)
                } else {
                    helper.setGone(R.id.imageDelete, false)
                }
            }
            TYPE_LEVEL_1 -> {
                helper.setText(R.id.text_class, teacherYBean.timeSetName)
                helper.setText(R.id.text_class_date, teacherYBean.offenseTimeStr)
                helper.setText(R.id.text_push_type, teacherYBean.typeName)
                helper.addOnClickListener(R.id.textAdviser)
                helper.addOnClickListener(R.id.textAppraise)
                // setGone with true shows the view, so the appraise action appears unless powerId
                // is 4 or the constructor turned it off.
                helper.setGone(R.id.textAppraise, !(powerId == 4) && isAppraiseVisiable)
                // The comment line is hidden when teacherSolution is empty, though its text is
                // still set.
                helper.setGone(R.id.tvAppraise, !TextUtils.isEmpty(teacherYBean.teacherSolution))
                helper.setText(R.id.tvAppraise, spanString("自动评语:" + teacherYBean.teacherSolution))
                if (TextUtils.isEmpty(teacherYBean.offenseDescription)) {
                    helper.setGone(R.id.textProblemDescription, false)
                } else {
                    helper.setGone(R.id.textProblemDescription, true)
                    helper.setText(R.id.textProblemDescription, teacherYBean.offenseDescription)
                }
                // A new layout manager and image adapter are built on every bind of a row with
                // pictures, replacing whatever the recycled view held.
                val recyclerView = helper.getView<RecyclerView>(com.quadanix.common.R.id.recyclerView)
                val selectList = getLocalMedia(teacherYBean.pList)
                if (selectList.isEmpty()) {
                    helper.setGone(com.quadanix.common.R.id.recyclerView, false)
                } else {
                    helper.setGone(com.quadanix.common.R.id.recyclerView, true)
                    val manager =
                        FullyGridLayoutManager(mContext.applicationContext, 4, GridLayoutManager.VERTICAL, false)
                    recyclerView.layoutManager = manager
                    val adapter = GridImageDetailAdapter(
                        mContext.applicationContext, null
                    )
                    recyclerView.adapter = adapter
                    // A tap previews the whole list, starting at the tapped position.
                    adapter.setOnItemClickListener { position, v ->
                        if (selectList.size > 0) {
                            PictureSelector.create(mActivity)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectList)
                        }
                    }
                    adapter.setList(selectList)
                    adapter.setSelectMax(selectList.size)
                    adapter.notifyDataSetChanged()

                }
            }
            TYPE_LEVEL_EMPTY -> {

            }
        }
    }

    /**
     * Colors the text before the first colon; the only caller puts a four-character label before
     * the colon at index 4, so characters 0 to 3 are colored.
     */
    private fun spanString(oldString: String): SpannableString {
        val spanString = SpannableString(oldString)
        //设置冒号前文字的颜色
        val span4 = ForegroundColorSpan(Color.parseColor("#40bbee"))
        spanString.setSpan(span4, 0, spanString.toString().indexOf(":"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 小于等于0时显示分数
     */
    fun setIsReduce(isReduce: Int) {
        // Only stores the value; rows already on screen change when they are next bound.
        this.findIsReduce = isReduce
    }

    /**
     * A null picture list yields an empty list, which hides the grid; each pictureUrl becomes one
     * LocalMedia, in order.
     */
    private fun getLocalMedia(picList: List<PListbean>?):MutableList<LocalMedia>  {
        val selectList = mutableListOf<LocalMedia>()
        picList?.let {
            for (picUrl in it) {
                selectList.add(LocalMedia(picUrl.pictureUrl))
            }
        }
        return selectList
    }
}
