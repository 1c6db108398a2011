package com.selvono.rxb.jixiao.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.jixiao.ui.JXManagerPresenter

/**
 * Shared base for these screens. It builds the presenter in initData and shows every load error as
 * a toast.
 */
abstract class BaseJXFragment<T> : XFragment(), IViewInterface.IStudentCheckInView {

    protected var mDataList: List<T> = ArrayList() // 置空列表

    protected lateinit var mAdapter: MyBaseRecyclerAdapter<T>

    protected lateinit var mPresenter: JXManagerPresenter


    override fun initData(savedInstanceState: Bundle?) {
        // mPresenter is lateinit, so touching it before initData runs throws.
        mPresenter = JXManagerPresenter(this)
    }

    override fun loadError(code: Int, errorMsg: String) {
        ToToast(errorMsg)
    }

    fun configRecyclerView(recyclerView: RecyclerView) {
        // Default LinearLayoutManager orientation gives a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

}
