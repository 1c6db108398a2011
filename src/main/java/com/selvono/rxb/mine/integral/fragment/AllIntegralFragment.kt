/*
 * Shows a list in a RecyclerView inside an MVP fragment whose presenter is supplied by Dagger
 * injection. newInstance stores a "uri" string in the fragment arguments, and onCreate reads it
 * back into mStrUri. initData builds the list by giving the RecyclerView a linear layout manager
 * and an adapter over mData, with the adapter's empty view turned on.
 */
package com.selvono.rxb.mine.integral.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.mine.integral.present.AllIntegralFragmentPresente

/**
 * 页面及相关业务逻辑实现类
 */

class AllIntegralFragment :
    BaseMVPFragment<IViewInterface.IAllIntegralFragmentView, AllIntegralFragmentPresente>() {

    /**
     * Assigned by the Dagger inject call in mPresenterCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresent: AllIntegralFragmentPresente
    /**
     * Null when the fragment is created without newInstance arguments or without the "uri" key.
     */
    private var mStrUri: String? = null
    /**
     * Row data handed to the adapter when initRecycle builds it.
     */
    private val mData = ArrayList<BaseBean>()
    private var mAdapter: MyBaseRecyclerAdapter<BaseBean>? = null

    override fun mPresenterCreate(): AllIntegralFragmentPresente {
        // Injection has to run before the return, because it is what assigns mPresent.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this);
        return mPresent
    }

    override fun initData(savedInstanceState: Bundle?) {

        initRecycle()
    }


    private fun initRecycle() {
        // view!! throws if the fragment's view does not exist yet, so this needs the layout
        // already inflated.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context.applicationContext)
        // Each row is inflated from item_integral, and convert is the hook that binds one item to
        // its holder.
        mAdapter = object : MyBaseRecyclerAdapter<BaseBean>(R.layout.item_integral, mData) {
            override fun convert(holder: BaseViewHolder?, item: BaseBean?) {

            }

        }



        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        mAdapter?.apply {
            // Turns on the adapter's empty view for when mData holds no items.
            isUseEmpty(true);
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStrUri = arguments?.getString("uri")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_integral
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun setListener() {

    }

    companion object {
        /**
         * Puts the string under the same "uri" key that onCreate reads into mStrUri.
         */
        fun newInstance(mStrUri: String): AllIntegralFragment {
            val fragment = AllIntegralFragment()
            val args = Bundle()
            args.putString("uri", mStrUri)
            fragment.arguments = args
            return fragment
        }

    }


}
