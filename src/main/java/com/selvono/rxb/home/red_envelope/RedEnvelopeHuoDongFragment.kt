/*
 * Shows a paged list of red envelope activities, chosen by a radio-group tab, in a RecyclerView
 * fed by RedEnvelopeHuoDongFPresent. A tab change sets dataType and restarts at page 0. Reaching
 * the list end increments mpage and requests the next page, and the presenter answers through
 * loadSuccess or loadError. mDatas is the single list shared by the adapter, the click handler and
 * the load callbacks; it is cleared only when page 0 arrives.
 */
package com.selvono.rxb.home.red_envelope

import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.fragment_envelope_huo_dong_receive.*
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class RedEnvelopeHuoDongFragment : BaseMVPFragment<IViewInterface.IRedEnvelopeHuoDongFIView ,RedEnvelopeHuoDongFPresent>(),
        IViewInterface.IRedEnvelopeHuoDongFIView
        ,RadioGroup.OnCheckedChangeListener
{

    companion object {
        fun newInstance() : RedEnvelopeHuoDongFragment {
            return RedEnvelopeHuoDongFragment()
        }
    }

   // Stays null until initRecycler runs, which is why every use goes through a safe call.
   var mAdapter :MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>?=null
    @Inject
    lateinit var mnParent : RedEnvelopeHuoDongFPresent

    // Index of the most recently requested page; raised before each load-more request and lowered
    // again when that request fails.
    private var mpage = 0
    private val mDatas=ArrayList<HuoDongRedEnvelopeVo>()
    private var mobileId:String?=""
    // Defaults to "0", the value onCheckedChanged assigns for the newRedEnvelope tab.
    private var dataType = "0"

    override fun loadSuccess(fromJson: HuoDongRedEnvelopeBean?,page:Int) {

        this.showContentView(null)
        // Page 0 replaces the list and later pages append. For example, a tab switch with 30 items
        // shown clears them before adding the new first page.
        if (page==0){
            mDatas.clear()
        }
        mDatas.addAll(fromJson?.returnValue?.listVo?: mutableListOf())
        // A null or empty page ends load-more, and any non-empty page lets the adapter ask for
        // another.
        when(fromJson?.returnValue?.listVo.isNullOrEmpty()){
            true-> mAdapter?.loadMoreEnd()
            else-> mAdapter?.loadMoreComplete()

        }
        // Checks the accumulated total, so an empty later page keeps the items already shown and
        // shows no empty view.
        if (mDatas.size==0){
            this.showEmptyView(null)
        }

        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String?) {
        // Rolls back so the next load-more retries the same page. If page 2 fails, mpage returns
        // to 1, and the next scroll raises it to 2 again; page 0 stays 0.
        if (mpage > 0) mpage--
        this.showErrorView(null)
        mAdapter?.loadMoreFail()
    }




    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        XLog.e("onCheckedChanged",checkedId)
        // the checked tab selects the list type sent to the server
        when(checkedId){
           R.id.sendRedEnvelope->{
              dataType="2"
           }
           R.id.newRedEnvelope->{
               dataType="0"
           }
           R.id.dateEnvelope->{
               dataType="1"
           }
        }
        group?.apply {
            // group is null when initData calls this directly, so the waiting dialog appears only
            // for tab changes made by the user.
            showLoodingDialog("请等待。。。")
        }
         // Resets mpage to 0, so the list for the new type replaces the old one instead of
         // appending to it.
         startRefresh(true)

    }
    private fun initRecycler() {

        mRecyclerView.layoutManager= LinearLayoutManager(context.applicationContext)
        mRecyclerView.isNestedScrollingEnabled=false
        // Captured once when the adapter is built, so every row is compared with this moment
        // rather than with the time it is drawn.
        val nowDate=Date()

        mAdapter= object : MyBaseRecyclerAdapter<HuoDongRedEnvelopeVo>(R.layout.item_huodong_envelope,mDatas){
            override fun convert(holder: BaseViewHolder?, item: HuoDongRedEnvelopeVo?) {

                holder?.apply {

                    setText(R.id.envelopeName,item?.redbagTitle)

                    setText(R.id.envelopeDate,if (TextUtils.isEmpty(item?.rateNum))"条件:${item?.conditionName?.replace(",","、")}" else "操作积分排名前${item?.rateNum}")
                    setText(R.id.donateDate,"截止日期：${item?.endDate}")
                    setText(R.id.tv_hd_receive_date,"${item?.rateStartTime}开始抽奖")

                    // Rows without rateEndTime show their scope type; otherwise the text depends
                    // on whether rateEndTime is still after nowDate.
                    if (TextUtils.isEmpty(item?.rateEndTime)){
                        item?.msgScopeType?.let{
                            holder?.setText(R.id.textRangTab,"活动范围:${Constant.EnvelopeRangTypeEnme.getTypeEnumByIndex(it)}")
                        }

                    }else{
                        if (nowDate.before(DateTimeUtil.strToDateHHMMSS(item?.rateEndTime))){
                            holder?.setText(R.id.textRangTab,"${item?.rateEndTime?.removeRange(17,21)?.toString()}停止计算排名")
                        }else{
                            holder?.setText(R.id.textRangTab,"已停止计算排名")
                        }
                    }

                }
            }

        }.apply {

            // Types "0" and "1" open the dialog with a request code and the row position, and type
            // "2" opens the detail screen. Both pass the clicked mDatas entry.
            setOnItemClickListener { _, _, i ->

               when(dataType){
                  "0","1"-> {
                      Router.newIntentFromFragment(this@RedEnvelopeHuoDongFragment).to(RedEnvelopeDialogKotlin::class.java)
                              .putString("dataType",dataType)
                              .putParcelable("listVoBean",mDatas[i])
                              .requestCode(ItemNewFragment.GRABING)
                              .putInt("position",i)
                              .launch()
                  }
                   else->{
                       Router.newIntentFromFragment(this@RedEnvelopeHuoDongFragment)
                               .to(RedEnvelopeDetaiMVPlKotlin::class.java)
                               .putParcelable("redEnvelope",mDatas[i])
                               .launch()
                   }
               }
            }

            // Increments before requesting; loadError undoes this if the request fails.
            setOnLoadMoreListener({
                mpage++
                mnParent.loadData(mpage,mobileId,dataType)
            },mRecyclerView)
        }
        mRecyclerView.adapter=mAdapter
    }


    override fun startRefresh(isShowLoadingView: Boolean) {

        // Ignores isShowLoadingView and always reloads page 0 of the current dataType.
        mpage=0
            mnParent.loadData(mpage, mobileId,dataType)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Becomes null when no user info is stored, and the presenter then omits mobileId.
        mobileId=SharePareUtil.getUserInfo( context.applicationContext)?.mobileId?.toString()
        // Restores the tab saved by onSaveInstanceState, falling back to newRedEnvelope. The tab
        // is checked and loaded directly because the listener is not yet registered, so only one
        // request is made.
        savedInstanceState?.apply {
            val i = getInt("currentItem",newRedEnvelope.id)
            checkConstarint.check(i)
            onCheckedChanged(null,i)
        }?:apply{

            checkConstarint.check(newRedEnvelope.id)
            onCheckedChanged(null,newRedEnvelope.id)
        }

        // Registered after the initial check so that check does not also fire the listener and
        // load twice.
        checkConstarint.setOnCheckedChangeListener(this)
        initRecycler()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentItem",checkConstarint.checkedRadioButtonId)

        super.onSaveInstanceState(outState)
    }






    override fun setListener() {

    }

    override fun mPresenterCreate(): RedEnvelopeHuoDongFPresent {

        // Injection must fill mnParent before it is returned, since lateinit would otherwise
        // throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mnParent
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_envelope_huo_dong_receive
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_layout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

}
