/*
 * Shows the signed-in student's make-up exam records as a list with a subject filter, inside a
 * pull-to-refresh layout. initData reads the stored user info to resolve the student and class
 * ids. It then asks the presenter for the subject list and the record list; the presenter answers
 * through loadTMajorSuccess, loadSuccess or loadError. Choosing a subject in the header popup sets
 * majorId and reloads the list, and tapping a row opens the detail screen. dataType comes from the
 * arguments written by NewInstance, is read in onCreate, and is sent both with every load request
 * and to the detail screen.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoBean
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoVo
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoDetailKotlin
import com.selvono.rxb.home.XueQingFenXi.student.presenter.BuKaoFragmentPresent
import com.selvono.rxb.home.XueQingFenXi.view.ChooseSubjectWindow
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

import javax.inject.Inject

class BuKaoFragment: BaseMVPFragment<IViewInterface.BuKaoFragmentView,BuKaoFragmentPresent>(),IViewInterface.BuKaoFragmentView {
    @Inject
    lateinit var mParesent: BuKaoFragmentPresent

    private var mAdapter: MyBaseRecyclerAdapter<SBuKaoVo>? = null

    /**
     * Replaced in onCreate by the "dataType" argument, so it becomes null when that argument is
     * absent.
     */
    var dataType : String? = "0"
    /**
     * Stays null until a subject is picked in the header popup, and is sent with every list
     * request.
     */
    var majorId: String? = null



    var studentId: String? = null

    /**
     * Indices here match the indices the popup reports, and entry 0 is always the all-subjects
     * placeholder.
     */
    private val subjectList = ArrayList<ReturnValue>()

    private var mChooseSubjectWindow: ChooseSubjectWindow? = null
    var textSubject: TextView? = null
    private val mDatas = ArrayList<SBuKaoVo>()
    /**
     * Sent as the page of every list request and not changed anywhere in this class.
     */
    var mDataPage: Int = 0
    companion object {
        /**
         * Stores dataType in the arguments Bundle so onCreate can read it back.
         */
        fun NewInstance(dataType: String): BuKaoFragment {
            val buKaoFragment = BuKaoFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType)
            buKaoFragment.arguments = bundle
            return buKaoFragment
        }
    }
    /**
     * Builds the Dagger component from the application's component and injects this fragment,
     * which fills mParesent before it is returned; initData depends on that field.
     */
    override fun mPresenterCreate(): BuKaoFragmentPresent {
        var d2 = DaggerDaggerCompcoent.builder()
        var appApplication: AppApplication = context.application as AppApplication
        d2.appCompcoent(appApplication.appCompcoent).build().inject(this)
        return mParesent
    }

    override fun initData(savedInstanceState: Bundle?) {


        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        studentId = userInfo?.studentId
        // Fall back to the student id of the class info when the user has no usable one
        if (TextUtils.isEmpty(studentId) || "0" == studentId || "null" == studentId) {
            studentId = userInfo?.schoolClassVo?.studentId?.toString()
        }

        // Only the class id is sent with the subject request; the first argument is an empty
        // string.
        val classId = userInfo?.schoolClassVo?.classId?.toString()


        mParesent.getMajorData("", classId)
        // The adapter is created before the list request, so loadSuccess has an adapter to notify.
        initRecycler()
        loadDataList()
    }

    private fun initRecycler() {
        val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        mRecyclerView.isNestedScrollingEnabled = false
        // The adapter is given mDatas, and loadSuccess clears and refills that list.
        mAdapter = object : MyBaseRecyclerAdapter<SBuKaoVo>(R.layout.item_bukao_fragment, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: SBuKaoVo?) {
                holder?.setText(R.id.textSubject, item?.majorName)
                // A score of 85 shows as "85分"; a null item or score shows as "null分".
                holder?.setText(R.id.textFenShu, item?.score.toString() + "分")
                holder?.setText(R.id.textBuKaoShiJian, item?.createDateStr.toString())
            }
        }
        // Reads the row from mDatas and forwards dataType with that row's exam type, subject name
        // and subject id.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val sBuKaoVo = mDatas[position]
            Router.newIntent(context)
                .to(SBuKaoDetailKotlin::class.java)
                .putString("dataType", dataType)
                .putString("examTypeId", sBuKaoVo.examTypeId.toString())
                .putString("majorName", sBuKaoVo.majorName)
                .putString("majorId", sBuKaoVo.majorId.toString())
                .launch()
        }

        // Header row with the subject label that opens the filter popup.
        val view = LayoutInflater.from(context.applicationContext).inflate(R.layout.head_view_bukao_fragment, null)
        textSubject = view.findViewById(R.id.textSubject)
        textSubject?.setOnClickListener {
            // The popup is created on the first tap only and reused afterwards; later subject
            // lists reach it through loadTMajorSuccess.
            if (mChooseSubjectWindow == null) {
                mChooseSubjectWindow = ChooseSubjectWindow(context) { set ->

                    mChooseSubjectWindow?.dismiss()
                    // Out-of-range indices are skipped. Each valid index sets the label and
                    // majorId and triggers a reload, so with several indices the last one wins.
                    // For example, {0} picks the all-subjects entry.
                    for (integer in set) {
                        if (integer < 0 || integer >= subjectList.size) {
                            continue
                        }
                        val s = subjectList[integer]
                        textSubject?.text =  s.majorName
                        majorId = s.majorId.toString()
                        startRefresh(true)
                    }
                }
                mChooseSubjectWindow?.setData(subjectList)
            }
            mChooseSubjectWindow?.showAtLocation(
                this@BuKaoFragment.view!!.findViewById<PtrClassicFrameLayout>(R.id.ptrPullLayout),
                Gravity.BOTTOM, 0, 0)
        }
        mAdapter?.addHeaderView(view)
        mRecyclerView.adapter = mAdapter
    }

    /**
     * Puts the placeholder first, so server subjects start at index 1. Three returned subjects
     * give a list of size 4.
     */
    override fun loadTMajorSuccess(fromJson: TMajorBean?) {
        subjectList.clear()
        subjectList.add(ReturnValue("", "全科目", ""))
        fromJson?.returnValue?.let { subjectList.addAll(it) }
        mChooseSubjectWindow?.setData(subjectList)
    }

    /**
     * Replaces the whole list and ignores page; a null response or null list leaves it empty.
     */
    override fun loadSuccess(mResponse: SBuKaoBean?, page: Int) {
        hideDiaLogView()
        mDatas.clear()
        mResponse?.returnValue?.listVo?.let { it -> mDatas.addAll(it) }

        mAdapter?.notifyDataSetChanged()

    }

    override fun setListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yu_jing
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.ptrPullLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    private var mcustomDatePicker: CustomDatePicker? = null

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    /**
     * Arguments are read here, before initData builds the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataType = arguments?.getString("dataType")
    }

    /**
     * A null message is shown as the text "null".
     */
    override fun loadError(errorMsg: String?) {
        hideDiaLogView()
        showMessage(errorMsg.toString())
    }


    /**
     * Releases the picker before the base class is destroyed.
     */
    override fun onDestroy() {
        mcustomDatePicker?.onDestory()
        mcustomDatePicker = null;
        super.onDestroy()
    }

    /**
     * The loading-view flag is ignored; it reloads with the current majorId, dataType and page.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadDataList()
    }


    private fun loadDataList() {
        mParesent.loadData(studentId, majorId,dataType, mDataPage)
    }


}
