/*
 * Base class for these fragments, generic over the row type T. It owns the data list, the adapter
 * and a JXManagerPresenter. The presenter is created in initData with this fragment as its view.
 * Load errors from the presenter surface as a toast.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.jixiao.ui.JXManagerPresenter

abstract class BaseJXFragment<T> : XFragment(), IViewInterface.IStudentCheckInView {

    /**
     * Starts as an empty mutable list that subclasses fill and share with their adapter.
     */
    protected var mDataList: MutableList<T> = ArrayList() // 置空列表

    /**
     * Must be assigned before getMAdapter is called, or lateinit access throws.
     */
    protected lateinit var mAdapter: MyBaseRecyclerAdapter<T>

    protected lateinit var mPresenter: JXManagerPresenter

    // the list and adapter under the accessor names some screens call them by
    @JvmName("dataList") fun getMDataList(): MutableList<T> = mDataList
    @JvmName("adapter") fun getMAdapter(): MyBaseRecyclerAdapter<T> = mAdapter
    /**
     * The getter and setter share the JVM name "adapter" but differ in parameters, so the two
     * signatures do not clash.
     */
    @JvmName("adapter") fun setMAdapter(adapter: MyBaseRecyclerAdapter<T>) { mAdapter = adapter }


    override fun initData(savedInstanceState: Bundle?) {
        // Presenter calls made by subclasses depend on this running first.
        mPresenter = JXManagerPresenter(this)
    }

    override fun loadError(code: Int, errorMsg: String?) {
        ToToast(errorMsg)
    }

    /**
     * Gives the list a vertical linear layout with the default item animations.
     */
    fun configRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

}
