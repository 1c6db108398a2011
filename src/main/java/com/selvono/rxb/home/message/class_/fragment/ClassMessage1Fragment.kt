/*
 * Requests a page of comment entries from an injected ClassMessage1FragmentPresent, keyed by the
 * current user's mobile id. mPresenterCreate injects the presenter through the Dagger component.
 * initData resolves schoolId and mobileId from stored user info, builds an adapter over mData, and
 * then calls startRefresh. startRefresh sends mobileId and mDataPage to the presenter.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.os.Bundle
import android.text.TextUtils
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.deyuxuexi.bean.DeYuGoodBean
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenGoodFragment
import com.selvono.rxb.home.message.class_.presenter.ClassMessage1FragmentPresent
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class ClassMessage1Fragment : BaseMVPFragment<IViewInterface.ClassMessage1FragmentIView,
        ClassMessage1FragmentPresent>(), IViewInterface.ClassMessage1FragmentIView {
    override fun loadError(errorMsg: String) {
    }

    companion object {
        fun newInstance(): ClassMessage1Fragment {
            val bundle = Bundle()
            val fragment = ClassMessage1Fragment()
            // The bundle is empty; all ids come from stored user info in initData.
            fragment.arguments = bundle
            return fragment
        }
    }


    private val TAG = LideShurenGoodFragment::class.java.simpleName
    @Inject
    lateinit var mPresenter: ClassMessage1FragmentPresent
    private var mobileId:String?=null
    private var schoolId:String?=null
    /**
     * Page index passed to loadData. startRefresh resets a negative value to 0 and clears the
     * list.
     */
    private var mDataPage:Int = 0
    private var mData = mutableListOf<DeYuGoodBean.ReturnValueBean.ListVoBean>()
    private var mAdapter: MyBaseRecyclerAdapter<DeYuGoodBean.ReturnValueBean.ListVoBean>?=null

    override fun getLayoutId(): Int {
        return R.layout.empty
    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun mPresenterCreate(): ClassMessage1FragmentPresent? {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        // mPresenter is filled by inject above, so it is only valid after that call.
        return mPresenter
    }

    override fun setListener() {
    }

    /**
     * The final schoolId is set by the max power check. powerId 3 takes schoolClassVo.schoolId,
     * while any other or missing power takes userInfo.schoolId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId=userInfo?.schoolId
        if (schoolId=="0"||TextUtils.isEmpty(schoolId)){//获取不到学校Id
            schoolId=userInfo?.schoolClassVo?.schoolId
        }
        val maxPower = SharePareUtil.getMaxPower(context.applicationContext)
        if(maxPower!=null && maxPower.powerId==3){
            schoolId = userInfo?.schoolClassVo?.schoolId//用classSchoolId
        }else{
            schoolId = userInfo?.schoolId
        }
        val userInfo1 = SharePareUtil.getUserInfo(context.applicationContext)
        // mobileId is null when user info or its mobileId is missing, because of the safe calls.
        mobileId=userInfo1?.mobileId?.toString()

        // The adapter must exist before startRefresh, because its reset branch dereferences
        // mAdapter with !!.
        initRecyclerView()
        startRefresh(true)
    }

    private fun initRecyclerView() {
        mAdapter = object : MyBaseRecyclerAdapter<DeYuGoodBean.ReturnValueBean.ListVoBean>(R.layout.item_lide_shuren_good_recycler, mData) {
            override fun convert(holder: BaseViewHolder, item: DeYuGoodBean.ReturnValueBean.ListVoBean) {
                holder.setText(R.id.textName,item.commentContent)
                // The count is interpolated into the label, so a commentHandSum of 5 shows
                // "5个人攒了你的评论".
                holder.setText(R.id.textPeopleAll,"${item.commentHandSum}个人攒了你的评论")
                holder.setText(R.id.textTime,item.createDateApi)
            }

        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Example: when mDataPage is -1, it becomes 0, mData is emptied and the adapter is
        // notified before page 0 is requested.
        if (mDataPage < 0) {
            mDataPage = 0
            mData.clear()
            mAdapter!!.notifyDataSetChanged()
        }
        mPresenter.loadData(mobileId, mDataPage)
    }
}
