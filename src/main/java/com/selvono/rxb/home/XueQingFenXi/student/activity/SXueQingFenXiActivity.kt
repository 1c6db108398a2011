/*
 * Shows a fixed four-entry learning-analysis menu and opens a different screen for each entry.
 * initData builds the entries in a local list, binds each one's icon, title and right-hand text
 * through an adapter, and sends taps by position. Nothing is loaded from a server, so startRefresh
 * does nothing. The injected CommonPresenter is only created here.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.widget.RecycleViewDividerForList
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.XueQingFenXi.typeBean.XueQingFenXiType

import javax.inject.Inject

/**
 * 学情分析
 */
class SXueQingFenXiActivity : BaseMVPActivity<CommenView, CommonPresenter>() {


    /**
     * The component injects mPresenter before it is returned. Reading the lateinit field earlier
     * would throw.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: CommonPresenter

    /**
     * Left empty because the menu is built once in initData and there is nothing to reload.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    var dialog: AlertDialog? = null

    override fun setListener() {
        //返回
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "学情分析"
        // The grade area in the shared layout is hidden because this screen shows only the menu
        // list.
        findViewById<ConstraintLayout>(R.id.gradeConstraint).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        // The order of this list sets the item positions that the click handler below relies on.
        // Reordering the list without changing the when branches would open the wrong screens.
        val list = ArrayList<XueQingFenXiType>()
        list.add(XueQingFenXiType(R.drawable.xq_chenjijilu, "成绩记录", "自己记录自己的成绩"))
        list.add(XueQingFenXiType(R.drawable.xq_lurucuoti, "录入错题", "将试卷拍照保存起来"))
        list.add(XueQingFenXiType(R.drawable.xq_xueshengchengji, "学生成绩", "学校官方统一考试成绩"))
        list.add(XueQingFenXiType(R.drawable.xue_bukao, "补考科目", "补考没事努力下就过了"))
        val recyclerAdapter = object : MyBaseRecyclerAdapter<XueQingFenXiType>(
            R.layout.item_xueqingfenxi_type,
            list
        ) {
            override fun convert(holder: BaseViewHolder?, item: XueQingFenXiType?) {
                holder?.setText(R.id.typeText, item?.getTypeName())
                // The icon is forced non-null. Each entry here is built with a drawable resource,
                // so it is always set.
                holder?.setImageResource(R.id.iconImage, item?.getIcon()!!)
                holder?.setText(R.id.textRight, item?.getRightText())
            }
        }
        // No header view is added, so the position i equals the list index: 0 is the score log, 1
        // is mistake entry, 2 is student scores, 3 is resit subjects. Any other position does
        // nothing.
        recyclerAdapter.setOnItemClickListener { _, _, i ->
            when (i) {
                0 -> {
                    //成绩记录
                    Router.newIntent(context).to(SScoreLogActivity::class.java).launch()
                }
                1 -> {
                    //录入错题
                    Router.newIntent(context).to(SMistakesActivity::class.java).launch()
                }
                2 -> {
                    //学生成绩
                    Router.newIntent(context).to(SScoreActivity::class.java).launch()
                }

                3->{
                    //补考科目
                    Router.newIntent(context).to(SBuKaoActivity::class.java).launch()
                }
            }
        }
        // Adds a divider between the rows of the list.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDividerForList(this, 0, true))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = recyclerAdapter
    }

    /**
     * Back simply closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_s_xue_qing_fen_xi
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
