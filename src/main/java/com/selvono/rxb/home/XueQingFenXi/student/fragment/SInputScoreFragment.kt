/*
 * Shows one scoring item's sub-entries, which arrive as a parcelable ReturnValue under the
 * "itemBean" argument. getInstance prepares the bean before storing it: it turns each score text
 * into a number in someScore. onCreate reads the bean back and copies its smallList into mData,
 * which initView binds to the list adapter. Child clicks change the row objects in mData directly:
 * one clears a picture and the other records a checkbox choice. A host that implements
 * AddFragmentChangListener is kept in changeListener.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.ReturnValue
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.Small
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.SmallDescription
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionPresent
import com.selvono.rxb.util.RecycleViewDivider
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_all_integral.*

class SInputScoreFragment :
    BaseMVPFragment<IViewInterface.IPresidentAtterndenceExceptionView, PresidentAtterndenceExceptionPresent>() {

    private var mAdapter: MyBaseRecyclerAdapter<MultiItemEntity>? = null
    private var selectPicPosition = 0
    var changeListener: AddFragmentChangListener? = null
    // changeListener is set only when the host context implements the interface; otherwise it
    // stays null.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddFragmentChangListener) {
            changeListener = context
        }
    }

    /**
     * 从参数中取得的条目数据
     */
    var parcelableBean: ReturnValue? = null

    var tempScore = 0;
    //数据
    val mData: MutableList<MultiItemEntity> =
        ArrayList<MultiItemEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parcelableBean = arguments?.getParcelable("itemBean")
        // The emptiness check stops the items being added a second time. addAll copies references,
        // so mData holds the same Small objects that the parcelled bean's smallList holds.
        if (mData.isEmpty() && parcelableBean?.smallList != null) {
            mData.addAll(parcelableBean!!.smallList!!)
        }
    }

    override fun mPresenterCreate(): PresidentAtterndenceExceptionPresent {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: PresidentAtterndenceExceptionPresent

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_integral
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    override fun setListener() {

    }

    private fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object :
            MyBaseRecyclerAdapter<MultiItemEntity>(
                R.layout.item_s_input_score_frag, mData
            ) {
            override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            }
        }
        mRecyclerView.adapter = mAdapter
        // The position indexes mData directly, and the row is cast to the type that the clicked
        // view implies. A click on a row of the other type would throw ClassCastException.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textPicDelete -> {
                    //图片删除
                    (mData[position] as SmallDescription).localMedia = null
                    adapter.notifyItemChanged(position)
                }
                R.id.checkStatus -> {
                    //选择小题
                    var small = mData[position] as Small
                    // isChoose copies the checkbox's new state. No rebind is requested because the
                    // checkbox already shows that state.
                    var boolean = (view as CheckBox).isChecked
                    small.isChoose = boolean
                }
            }
        }
        mRecyclerView.addItemDecoration(
            RecycleViewDivider(
                context.applicationContext,
                LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 5f),
                ContextCompat.getColor(context.applicationContext, R.color.black)
            )
        )
        // The inflated empty layout is shown in place of the list whenever mData has no entries.
        mAdapter?.setEmptyView(LayoutInflater.from(context.applicationContext).inflate(R.layout.empty,null))
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    companion object {
        /**
         * Any "~" in a score keeps only the text after the first "~". For example, "0~5" becomes
         * "5", which gives someScore 5.0f, while "3" gives 3.0f. A null or empty score leaves
         * someScore unchanged, and text that is not a number makes toFloat throw
         * NumberFormatException. The entries are changed in place on the caller's itemBean before
         * it is put in the bundle.
         */
        fun getInstance(itemBean: ReturnValue): SInputScoreFragment {
            val instance = SInputScoreFragment()
            val bundle = Bundle()
            var list = itemBean.smallList
            if (null != list) {
                for (smallBean in list) {
                    var score = smallBean.score
                    if (!TextUtils.isEmpty(score)) {
                        if (score?.contains("~")!!) {
                            score = score?.substring(score?.indexOf("~")!! + 1)
                        }
                    }
                    if (!TextUtils.isEmpty(score))
                        smallBean.someScore = (score?.toFloat())!!
                }
            }
            bundle.putParcelable("itemBean", itemBean)
            instance.arguments = bundle
            return instance
        }
    }
}
