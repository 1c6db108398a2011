/*
 * Shows a list screen whose RecyclerView gets 21 placeholder BaseBean rows, with no per-row
 * binding. The publish button opens IntegralRegisterLogActivity through Router, and the back
 * button closes the screen. mPresenterCreate obtains the presenter from Dagger, and initData calls
 * startRefresh, which builds the list.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.beans.BaseBean

import javax.inject.Inject

class IntegralRegisterActivity: BaseMVPActivity<CommenView, CommonPresenter>(),View.OnClickListener {

    private var mAdapter: MyBaseRecyclerAdapter<BaseBean>? = null

    /**
     * Backing list shared with the adapter; each startRefresh appends 21 more items, because
     * nothing here clears it.
     */
    private val mData = mutableListOf<BaseBean>()

    override fun onClick(v: View?) {
        when(v?.id) {

            R.id.img_back -> this.finish()

            R.id.text_publish -> {
                // Opens IntegralRegisterLogActivity through the Router builder.
                Router.newIntent(context)
                    .to(IntegralRegisterLogActivity::class.java)
                    .putString("","")
                    .launch()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_register
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_refresh
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    //Dagger2 注入
    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun mPresenterCreate(): CommonPresenter {
        // Dagger fills mPresenter from the application component before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        startRefresh(true)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        initRecycle()
    }

    private fun initRecycle() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // convert is empty, so each row shows item_zhuce_jifen with no data bound.
        mAdapter = object : MyBaseRecyclerAdapter<BaseBean>(R.layout.item_zhuce_jifen, mData) {
            override fun convert(helper: BaseViewHolder?, item: BaseBean?) {

            }

        }
        // 0..20 is inclusive, so 21 items are added to the list the adapter already holds, before
        // the adapter is attached.
        for (i in 0..20){
            mData.add(BaseBean())
        }
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

    }
}
