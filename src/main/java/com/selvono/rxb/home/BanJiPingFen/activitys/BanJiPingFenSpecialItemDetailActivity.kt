/*
 * Shows the detail list for one scoring item. initData reads the title, score and query ids from
 * the launching Intent, and initRecycle builds the header text and a RecyclerView adapter with one
 * header row. initData then asks the presenter for the records, and the presenter answers through
 * loadSuccess or loadError. itemData is the same list object the adapter renders, so loadSuccess
 * only appends to it and notifies the adapter. initRecycle runs before the load is requested, so
 * mAdapter already exists when results come in.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenSpecialItemDetailBean
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenSpecialItemReturnValue
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenSpecialItemDetailPresenter
import javax.inject.Inject

class BanJiPingFenSpecialItemDetailActivity : BaseMVPActivity<IViewInterface.BanJiPingFenSpecialItemDetailActivityView, BanJiPingFenSpecialItemDetailPresenter>(),
    IViewInterface.BanJiPingFenSpecialItemDetailActivityView {

    /**
     * Null until initRecycle runs, so every use is a safe call.
     */
    private var mAdapter: MyBaseRecyclerAdapter<BanJiPingFenSpecialItemReturnValue>? = null

    /**
     * Assigned only inside mPresenterCreate, so that call must come before initData reads it, or
     * access throws.
     */
    @Inject
    lateinit var mPresent: BanJiPingFenSpecialItemDetailPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_banjipingfen_special_item_detail
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun loadSuccess(deYuBean: BanJiPingFenSpecialItemDetailBean?) {
        // A null bean or a null returnValue adds nothing, but the adapter is still notified.
        if(deYuBean?.returnValue != null){
            // Appends to whatever the list already holds; nothing is cleared first.
            itemData.addAll(deYuBean.returnValue)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): BanJiPingFenSpecialItemDetailPresenter {
        // The cast requires the application to be an AppApplication. Injection fills mPresent,
        // which is then handed back as this screen's presenter.
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).getAppCompcoent())
            .build()
            .inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    /**
     * These query ids are overwritten in initData with the Intent extras and may become null when
     * an extra is missing; they are passed unchanged to the presenter.
     */
    private var classId:String? = ""
    private var starTime:String? = ""
    private var bigCompareId:String? = ""
    private var schoolId:String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val bigName = intent.getStringExtra("bigName")
        findViewById<TextView>(R.id.text_id).text = bigName ?: ""
        schoolId = intent.getStringExtra("schoolId")
        starTime = intent.getStringExtra("starTime")
        classId = intent.getStringExtra("classId")
        val score = intent.getStringExtra("score")
        bigCompareId = intent.getStringExtra("bigId")
        // A missing name or score becomes an empty string, so the header texts never show null.
        initRecycle(bigName ?: "",score ?: "")
        mPresent.loadListData(starTime,bigCompareId,schoolId,classId)
    }
    
    /**
     * The adapter keeps this same instance, so changes made here show up after a notify call.
     */
    val itemData = ArrayList<BanJiPingFenSpecialItemReturnValue>()

    private fun initRecycle(bigName:String,score:String){
        findViewById<TextView>(R.id.textTypeName).text = "${bigName}分："
        // The score is shown as received plus the unit suffix, so "85" becomes "85分".
        findViewById<TextView>(R.id.textAvgScore).text = "$score" + "分"
        findViewById<RecyclerView>(R.id.itemRecyclerView)?.layoutManager = LinearLayoutManager(context.applicationContext)

        mAdapter = object : MyBaseRecyclerAdapter<BanJiPingFenSpecialItemReturnValue>(
            R.layout.item_ban_ji_ping_fen_special_itemd_etail,itemData){

            override fun convert(helper: BaseViewHolder?, item: BanJiPingFenSpecialItemReturnValue?) {
                helper?.setText(R.id.textTeacherName, item?.userName)
                helper?.setText(R.id.textItemTime, item?.happenTimeStr)
                // The listener is set again on each bind and reads the holder's position at click
                // time, so it follows the row even after rebinding.
                helper?.getView<View>(R.id.constraintClickView)?.setOnClickListener {
                    // adapter positions include the header row
                    val position = helper.adapterPosition - headerLayoutCount
                    // Toggles the flag on the backing item; with one header, a tap at adapter
                    // position 3 flips itemData[2].
                    itemData[position].isExpand = !itemData[position].isExpand
                    // Notifies with the adapter position, not the list index, because adapter
                    // positions count the header. Rebinding reruns convert, which applies the new
                    // expand state.
                    mAdapter?.notifyItemChanged(helper.adapterPosition)
                }
                val expand = item!!.isExpand
                // The bottom section is visible when expanded and gone otherwise, and the flag
                // view's checked state follows the same value.
                helper?.setGone(R.id.constraintBottom,expand)
                helper?.setChecked(R.id.imageFlag,expand)
                helper?.setText(R.id.textItemScore,"${item?.score}" + "分")
                helper?.setText(R.id.textSmallName,item?.smallCompareName)
                helper?.setText(R.id.textDiscraption,item?.myContent)
                // Shows the placeholder while loading and keeps every fetched version in the disk
                // cache.
                val options = RequestOptions().centerCrop()
                    .placeholder(R.drawable.lapprove).diskCacheStrategy(DiskCacheStrategy.ALL)
                val imageView = helper?.getView<ImageView>(R.id.itemImage)
                // Both branches set visibility because rows are recycled. A row reused from an
                // item that had a photo would otherwise keep showing it.
                if(!TextUtils.isEmpty(item?.photoUrl) && imageView != null){
                    Glide.with(context.applicationContext)
                        .load(item?.photoUrl)
                        .apply(options)
                        .into(imageView)
                    // Registering the image as a child click target here means only rows with a
                    // photo reach the child-click listener below.
                    helper?.addOnClickListener(R.id.itemImage)
                    imageView.visibility = View.VISIBLE
                }else{
                    imageView?.visibility = View.GONE
                }
            }
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.itemImage->{
                    // Opens the picture screen, which reads the same "url" key.
                    Router.newIntent(this)
                        .putString("url",itemData[position].photoUrl)
                        .to(PicDetailActivity::class.java)
                        .launch()
                }
            }
        }

        // This header row is why headerLayoutCount is nonzero in the expand click handler. Its
        // padding is 8 pixels, not dp.
        val textView = TextView(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = layoutParams
        textView.setPadding(0,8,0,8)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(this,R.color.text2))
        textView.text = "操作人"
        mAdapter?.addHeaderView(textView)
        // The adapter is attached after its header is added, so the first layout already includes
        // it.
        findViewById<RecyclerView>(R.id.itemRecyclerView)?.adapter = mAdapter
    }

}
