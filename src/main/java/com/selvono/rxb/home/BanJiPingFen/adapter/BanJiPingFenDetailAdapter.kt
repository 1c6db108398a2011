/*
 * Shows one class's rating detail as an expandable list of two view types. Group rows
 * (TYPE_LEVEL_0) show a category with its base and total score and toggle open with the adapter's
 * expand and collapse. Child rows (TYPE_LEVEL_1) build a nested list of single rating entries,
 * where the current user's own entries get a delete button that reports through itemChildListener.
 * Call setUser, setIsDay and setItemChildListener1 before rows bind or are clicked, because delete
 * needs the listener and isDay controls whether entries can open a detail screen.
 */
package com.selvono.rxb.home.BanJiPingFen.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenItemDetailActivity
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenSpecialItemDetailActivity
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.RatingListBean
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.ReturnValue
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.ReturnValueSub
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.DateTimeUtil

class BanJiPingFenDetailAdapter(data: MutableList<MultiItemEntity>?, private var mActivity: Activity,
                                private
                                var classId: String?,
                                private
                                var starTime: String?,
                                private
                                var schoolId: String?
                                ) :BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Compared with each entry's ratingMobileId to decide whether its delete button shows; while
     * null, only entries whose ratingMobileId is also null match.
     */
    private var userInfo:UserInfoReturnValue?=null
    /**
     * Only the exact string "0" turns on the nested list's footer hint and item navigation; the
     * default does not match.
     */
    private var isDay:String?=""

    fun setUser(userInfo:UserInfoReturnValue){
        this.userInfo = userInfo
    }

    fun setIsDay(isDay:String?){
        this.isDay = isDay
    }

    //回调接口
    lateinit var itemChildListener:ItemChildListener
    //定义方法,让别人用于传递想使用的监听
    fun setItemChildListener1(itemChildListener:ItemChildListener){
        // The field is lateinit, so tapping delete before this is called throws
        // UninitializedPropertyAccessException.
        this.itemChildListener=itemChildListener
    }
    /**
     * Receives the clicked view, the RatingListBean, the group row's layout position and the
     * entry's position inside the nested list.
     */
    interface ItemChildListener{
        fun itemChildClickListener(view: View, res: Any?, parentPosition: Int, childPosition: Int)
    }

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
        addItemType(TYPE_LEVEL_0, R.layout.item_banjipingfen_group);
        addItemType(TYPE_LEVEL_1, R.layout.item_banjipingfen_item);
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            TYPE_LEVEL_0 -> {
                item as ReturnValue
                //将显示项目名称的textView设置为实体类中的条目
                helper.setText(R.id.textItemType, item.bigName)
                // Categories with bigCompareId 16 or 17 show no base score, take their total from
                // tScore instead of avgScore and open the special detail screen.
                if(item.bigCompareId!=16&&item.bigCompareId!=17) {
                    helper.setText(R.id.textItemScore, "基础分" + item.totalScore + "分")
                }else{
                  helper.setText(R.id.textItemScore,"")
                }
                // The total comes from the first rating entry alone; an empty list clears the text
                // so a recycled view keeps no old value.
                if(item.ratingList.isNotEmpty()) {
                    if (item.bigCompareId != 16 && item.bigCompareId != 17) {
                        helper.setText(R.id.textItemDetail, "总得分" + item.ratingList[0]?.avgScore + "分")
                    } else {
                        helper.setText(R.id.textItemDetail, "总得分" + item.ratingList[0]?.tScore + "分")
                    }
                }else{
                    helper.setText(R.id.textItemDetail,"")
                }
                //判断条目是否被扩展,设置背景和展开状态
                if (item.isExpanded) {
                    helper.getView<View>(R.id.rootGroup)?.setBackgroundResource(R.drawable.shangbanbufen)
                    helper.getView<CheckBox>(R.id.textGroupInd)?.isChecked=true
                } else{
                    helper.getView<View>(R.id.rootGroup)?.setBackgroundResource(R.drawable.quan)
                    helper.getView<CheckBox>(R.id.textGroupInd)?.isChecked=false
                }
                //设置item的点击事件,展开/隐藏
                if(item.ratingList.isNotEmpty()) {
                    helper.getView<View>(R.id.rootGroup)?.setOnClickListener {
                         if(item.ratingList.isNotEmpty()) {
                                // The position is read at click time, because expanding or
                                // collapsing other groups inserts or removes rows and shifts
                                // positions.
                                val pos = helper.adapterPosition
                                if (item.isExpanded) {
                                    collapse(pos)
                                } else {
                                    expand(pos)
                                }

                        }
                    }
                } else {
                    helper.getView<View>(R.id.rootGroup)?.setOnClickListener(null)
                }
            }
            TYPE_LEVEL_1 -> {
                item as ReturnValueSub

                // Each bind creates a new layout manager and nested adapter, and the nested
                // adapter works on a copy of the entry list.
                val recyclerView=helper.getView<RecyclerView>(R.id.recyclerItem)
                recyclerView.layoutManager=LinearLayoutManager(mContext)
                val filter: MutableList<RatingListBean> = mutableListOf()
                filter.addAll(item.ratingList)
                val filter2=object : MyBaseRecyclerAdapter<RatingListBean>(R.layout.item_banjipingfen_item_item, filter) {
                    override fun convert(holder: BaseViewHolder?, item: RatingListBean?) {
                        holder?.setText(R.id.textItemType,  item?.smallCompareName)
                        holder?.setText(R.id.textItemScore,  "${item?.sumScore}分")

                        holder?.setText(R.id.textItemDetail,DateTimeUtil.DateToStr(DateTimeUtil.parseDate(item?.createDateStr)))
                        // Delete is hidden first because holders are reused, and it is shown again
                        // only when the entry's ratingMobileId equals the user's mobileId.
                        holder?.setVisible(R.id.tv_item_delete,false)
                        //只有自己打的分才能删除
                        if(userInfo?.mobileId==item?.ratingMobileId){
                            holder?.setVisible(R.id.tv_item_delete,true)
                            holder?.addOnClickListener(R.id.tv_item_delete)
                            if (holder != null) {
                                val view=holder.itemView?.findViewById<TextView>(R.id.tv_item_delete)
                                view?.setOnClickListener {
                                    // helper.layoutPosition identifies the outer child row and
                                    // holder.layoutPosition identifies the entry inside it.
                                    itemChildListener.itemChildClickListener(it,item,helper.layoutPosition,holder.layoutPosition)
                                }
                            }
                        }

                    }
                }
                // For example, with isDay "0" and three entries, the hint footer is added below
                // them and tapping any entry opens the category detail.
                if("0"==isDay) {
                    val textView = TextView(mContext)
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.d_background))
                    textView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textView.gravity = Gravity.CENTER_HORIZONTAL
                    // These padding values are raw pixels, not dp.
                    textView.setPadding(0, 8, 0, 8)
                    textView.text = "点击扣分小类查看详情"
                    if (filter.isNotEmpty()) {
                        filter2.addFooterView(textView)
                    }

                    // The tapped position is not used: every entry opens the same screen, built
                    // from the group's id and name and from the first entry's score.
                    filter2.setOnItemClickListener { adapter, view, position ->
                        when(view.id){
                            else ->{
                                if(item.ratingList.isNotEmpty()) {
                                    // ids 16 and 17 pass tScore to the special activity, and all
                                    // other ids pass avgScore to the normal one.
                                    if (item?.bigCompareId != 16 && item?.bigCompareId != 17) {
                                        Router.newIntent(mActivity).to(BanJiPingFenItemDetailActivity::class.java).putString("score",item?.ratingList?.get(0)?.avgScore).putString("bigName", item?.bigCompareName).putString("schoolId",schoolId).putString("starTime",starTime).putString("classId",classId).putString("bigId",item.bigCompareId.toString()).launch()
                                    } else {
                                        Router.newIntent(mActivity).to(BanJiPingFenSpecialItemDetailActivity::class.java).putString("score", item?.ratingList?.get(0)?.tScore).putString("bigName", item?.bigCompareName).putString("schoolId",schoolId).putString("starTime",starTime).putString("classId",classId).putString("bigId",item.bigCompareId.toString()).launch()
                                    }
                                }
                            }
                        }
                    }
                }

                // The adapter is attached last, after the footer and click listener are set up.
                recyclerView.adapter=filter2
            }
        }
    }
}
