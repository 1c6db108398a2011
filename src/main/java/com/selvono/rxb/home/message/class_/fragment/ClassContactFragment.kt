/*
 * Shows a paged, pull-to-refresh list of class contacts and lets the user call a contact from a
 * row. newInstance stores dataType, schoolId and classId as arguments, and initData reads them
 * back, builds the list and loads page 0. The presenter is injected in mPresenterCreate, and
 * startRefresh hands it the ids and dataPage. The presenter answers through loadSuccess or
 * loadError, which keep dataPage in step with the pages actually received. Each response's
 * oneYearList is also passed to the host activity when the host implements ContactListener.
 */
package com.selvono.rxb.home.message.class_.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.class_contact.ClassContactData
import com.selvono.rxb.home.message.class_.class_contact.ClassContactDataVo
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_class_contact.*
import javax.inject.Inject

/**
 * Description:班级通讯录
 */

class ClassContactFragment : BaseMVPFragment<IViewInterface.ClassContactActivityView,ClassContactActivityPresenter>() ,
                             IViewInterface.ClassContactActivityView{

    companion object {
        /**
         * schoolId may be null, and each value is stored under the key that initData reads back.
         */
        fun newInstance(dataType: String,schoolId:String?,classId:String): ClassContactFragment {
            val fragment = ClassContactFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType);
            bundle.putString("schoolId", schoolId);
            bundle.putString("classId", classId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
    private var dataType:String?=""
    private var schoolId:String?=""
    private var classId:String?=null
    /**
     * Stays null when the host does not implement ContactListener, and loadSuccess then skips the
     * oneYearList update.
     */
    private var mActivity: ContactListener?=null
    /**
     * Zero-based page index. Load-more increments it before requesting, refresh resets it to 0,
     * and an empty or failed page steps it back so the next load-more asks for the same page
     * again.
     */
    private var dataPage:Int =0
    private var mAdapter:MyBaseRecyclerAdapter<ClassContactDataVo>?=null
    /**
     * This is the adapter's backing list, so the click handler can index it directly by adapter
     * position.
     */
    private val mContectData = mutableListOf<ClassContactDataVo>()

    @Inject
    lateinit var mPresent: ClassContactActivityPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is ContactListener){
            mActivity=context
        }
    }

    override fun mPresenterCreate(): ClassContactActivityPresenter {
        // Injection fills mPresent, so it must run before mPresent is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun getLayoutId()=R.layout.fragment_class_contact

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getRecyerViewID(): Int = 2131298019

    override fun getStateLayoutID(): Int = 0

    override fun setListener() {
        mPtrPull.setOnRefreshListener(object :PullRefreshLayout.OnRefreshListener(){
            override fun onLoading() {
                super.onLoading()
                dataPage++
                startRefresh(true)
            }

            override fun onRefresh() {
                super.onRefresh()
                dataPage=0
                startRefresh(true)
            }
        })
    }

    /**
     * The recycler is set up before the first request, so loadSuccess has an adapter to notify.
     */
    override fun initData(savedInstanceState: Bundle?) {
        dataType = arguments?.getString("dataType");
        schoolId = arguments?.getString("schoolId");
        classId = arguments?.getString("classId");
        initRecycler()
        startRefresh(true)
    }

    /**
     * Colours the text between the first "(" and the first ")". For "Li(Art)", "(" is at 2 and ")"
     * is at 6, so indices 3 to 5 ("Art") are coloured. If there is no "(", indexOf returns -1 and
     * the span starts at 0.
     */
    private fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        if (oldString.contains(")")){
            val mSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.d_background))
            spannableString.setSpan(mSpan, oldString.indexOf("(", 0, false)+1, oldString.indexOf(")", 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    private fun initRecycler() {
        mRecyclerView.layoutManager= LinearLayoutManager(context)
        mAdapter=object :MyBaseRecyclerAdapter<ClassContactDataVo>(R.layout.item_class_contact, mContectData){
            // The label is userName followed by children in parentheses, or majorName when
            // children is empty. With no children, majorName "Art" and userName "Li", the label is
            // "Li(Art)". When both are empty, no suffix is added.
            override fun convert(holder: BaseViewHolder?, item: ClassContactDataVo?) {
                var text=item?.children
               if (TextUtils.isEmpty(text)){
                   text=item?.majorName
               }
                if (!TextUtils.isEmpty(text)){
                    text="($text)"
                }else{
                    text=""
                }
                holder?.setText(2131299441, spanString("${item?.userName}$text"))
                // Registers the call button so its taps reach onItemChildClickListener below.
                holder?.addOnClickListener(R.id.textCall)
                val requestOptions = RequestOptions().placeholder(R.mipmap.main_mini_m).diskCacheStrategy(DiskCacheStrategy.ALL)//ALL：缓存源资源和转换后的资源
                val view = holder?.getView<ImageView>(R.id.imageHead)
                if (view!=null){
                    // Loading through the application context ties the request to the application
                    // lifecycle instead of this fragment's.
                    Glide.with(context.applicationContext).load(item?.headImageUrl).apply(requestOptions).into(view)
                }

            }
        }
        mAdapter?.onItemChildClickListener= BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val data=mContectData[position]
            // Only dials when the number matches Patterns.PHONE. ACTION_CALL places the call at
            // once and needs the CALL_PHONE permission; without it the dialer is opened instead.
            if (Patterns.PHONE.matcher(data.phone).matches()){
               val callAction = PermissionUtils.callAction(context)
               // The tel: scheme hands the number to whichever app handles callAction.
               startActivity( Intent (callAction, Uri.parse("tel:${data.phone}")))
            }
        }
        mRecyclerView.adapter=mAdapter
    }



    override fun startRefresh(isShowLoadingView: Boolean) {
        // Load-more or error steps can push the page below zero, so it is clamped before
        // requesting.
        if (dataPage<0){
            dataPage=0
        }
        mPresent.loadData(schoolId,classId,dataType, dataPage)
    }

    /**
     * A page of 0 replaces the list, and any other page appends to it. Example: load-more at
     * dataPage 2 returns an empty list, so dataPage drops back to 1 and the next pull-up requests
     * 2 again.
     */
    override fun loadSuccess(page: Int, fromJson: ClassContactData?) {
        hideDiaLogView()
        if (page==0){
            mContectData.clear()
        }
        mActivity?.updataData(fromJson?.returnValue?.oneYearList)
        val list= fromJson?.returnValue?.listVo
        if (list!=null&&list.isNotEmpty()){
            mContectData.addAll(list)
        }else{
            dataPage--
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {

    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // Example: if the first load at page 0 fails, dataPage becomes -1, and startRefresh clamps
        // it back to 0.
        dataPage--
        ToastUtil.showShort(context,errorMsg)
    }

}
