/*
 * Shows a paged list of student scores for one section, with filters taken from the host
 * activity's intent, the stored user info and power level, and the "itemBean" argument. initData
 * reads those filters, builds the list and calls startRefresh, which resets mPage to 0 and asks
 * the presenter for that page. loadSuccess and loadError are the view callbacks for each result:
 * page 0 replaces mData, later pages append to it, and an empty page ends load-more. Scrolling to
 * the end increments mPage and reloads, and tapping a row opens the student detail screen with the
 * same filters.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.bean.tscore_detail.TScoreDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.tscore_detail.Vo
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TScoreDetailFragmentPresent
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import java.util.ArrayList
import javax.inject.Inject

class TScoreDetailFragment : BaseMVPFragment<IViewInterface.TScoreDetailFragmentView, TScoreDetailFragmentPresent>(), IViewInterface.TScoreDetailFragmentView {


    /**
     * Built over mData itself, so changing mData and then calling notifyDataSetChanged is how rows
     * are refreshed.
     */
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    @Inject
    lateinit var mPresenter:TScoreDetailFragmentPresent
    /**
     * Zero-based page index sent with every request; 0 means a fresh list.
     */
    private var mPage =0;
    /**
     * The "0" default is overwritten in initData by the intent extra, which is null when that
     * extra is absent.
     */
    private var majorId:String? = "0"
    private var examTypeId: String? = null
    private var schoolId:String? = null
    private var gradeId:String? = null
    private var classId:String? = null
    private var selectPicPosition = 0
    /**
     * Element 0 and element 1 go to loadDate as the date bounds, and the whole array is forwarded
     * to the detail screen.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    val mData: MutableList<Vo> = ArrayList()
    var parcelableBean: Cricle? = null

    /**
     * Example: page 0 with 10 items clears and then holds 10 rows; page 2 with an empty list
     * leaves the rows as they are and stops further load-more.
     */
    override fun loadSuccess(fromJson: TScoreDetailBean?, page: Int) {
        hideDiaLogView()
        if (page==0){
            mData.clear()
        }
        when{
            fromJson?.returnValue?.listVo.isNullOrEmpty()-> { mAdapter?.loadMoreEnd(false) }
            else ->{
                // The non-null assertion holds here because the branch above catches both null and
                // empty.
                mData.addAll(fromJson?.returnValue?.listVo!!)
                mAdapter?.loadMoreComplete()
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // The page was advanced before the request, so a failed page is stepped back for retry.
        if (mPage > 0) {
            mPage--
        }
        mAdapter?.loadMoreFail()
        showMessage(errorMsg)
    }


    fun showMessage(message: String) {
        ToastUtil.showShort(context,message)
    }

    var changeListener:AddFragmentChangListener?=null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement AddFragmentChangListener.
        if (context is AddFragmentChangListener) {
            this.changeListener =context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set by getInstance; its section narrows the query and is null if the fragment was
        // created another way.
        parcelableBean = arguments?.getParcelable("itemBean")
    }
    var tempScore = 0;
    override fun mPresenterCreate(): TScoreDetailFragmentPresent {
        // Injection fills the lateinit mPresenter, so it must run before the return or the read
        // would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * isShowLoadingView is not used; every refresh restarts from page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPage = 0
        loadData()

    }

    fun loadData() {
        // Guards against a negative page before the request is built.
        if (mPage<0){
            mPage =0
        }
        // The presenter takes its arguments by position, so this order must match loadDate's
        // parameter list.
        mPresenter.loadDate(schoolId,gradeId,classId,dateStr_upOrDown[0],dateStr_upOrDown[1],majorId,examTypeId,parcelableBean?.section,mPage);
    }

    companion object {
        fun getInstance(itemBean: Cricle): TScoreDetailFragment {
            val fragment = TScoreDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("itemBean",itemBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // context is the host activity here, so these filters come from the intent that started
        // it.
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        examTypeId = context.intent.getStringExtra("examTypeId")
        majorId = context.intent.getStringExtra("majorId")
        gradeId = context.intent.getStringExtra("gradeId")
        classId = context.intent.getStringExtra("classId")
        val maxPower = SharePareUtil.getMaxPower(context.applicationContext);//最大权限
        // Power id 3 takes the school from the user's class record; any other id, or a null power,
        // uses the user's own schoolId.
        when(maxPower?.powerId){
            3 ->{
                schoolId = userInfo?.schoolClassVo?.schoolId
            }
            else ->{
                schoolId = userInfo?.schoolId
            }
        }
        // The adapter must exist before the first load so the result callbacks have something to
        // update.
        initView();
        startRefresh(true)
    }


    // enlarges the score between the prefix and "分"
    private fun spanString(oldString: String):SpannableString{
        val string = SpannableString(oldString)
        val span = RelativeSizeSpan(3.0f)
        // The span starts at 2 to skip the two-character prefix and ends at "分": for "本次95分",
        // indexOf gives 4, so characters 2 and 3 ("95") are drawn three times larger.
        string.setSpan(span,2,string.toString().indexOf("分"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return string
    }
    private fun initView() {

        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext);
        // Shared by every row: the image is cropped to fill, shows a placeholder until it loads,
        // and caches all variants on disk.
        val requestOptions = RequestOptions().centerCrop().placeholder(R.mipmap.main_mini_m).diskCacheStrategy(DiskCacheStrategy.ALL)
        mAdapter= object : MyBaseRecyclerAdapter<Vo>(R.layout.item_student_score_list,mData){
            override fun convert(helper: BaseViewHolder?, item: Vo?) {
                helper?.setText(R.id.tv_score,spanString("本次${item?.score}分"))

                helper?.setText(R.id.tv_name,item?.studentName)
                helper?.setText(R.id.tv_class,item?.className)
                val getView = helper?.getView<ImageView>(R.id.ciImg)
                if (getView!=null){
                    Glide.with(context.applicationContext).load(item?.studentImage).apply(requestOptions).into(getView)
                }
            }
        }
        mAdapter?.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // Advances the page before loading; loadError steps it back if the request fails.
                mPage++
                loadData()
            }

        }, view!!.findViewById<RecyclerView>(R.id.recyclerView))
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter;
        mAdapter?.setOnItemClickListener { _, _, position ->  
            val vo = mData[position]
            // The row's score is converted to Float for TStudentScoreVo, and the final field is
            // always passed as 0f.
            Router.newIntent(context).to(TStudentScoreDetailActivity::class.java).putString("examTypeId", examTypeId).putString("classId",classId).putString("gradeId",gradeId).putStringArray("dateStr_upOrDown",dateStr_upOrDown)
                    .putParcelable("studentBean",TStudentScoreVo(vo.className,vo.gradeName,vo.score.toFloat(),vo.studentId,vo.studentName,vo.studentImage,0f))
                    .launch()
        }


        // Adds a 5dp black divider between rows, converting dp to pixels for the current screen.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext,5f), ContextCompat.getColor(context.applicationContext,R.color.black)))
        // Shown by the adapter while mData is empty, including after a page-0 load that returns no
        // rows.
        mAdapter?.emptyView = LayoutInflater.from(context.applicationContext).inflate(R.layout.empty,null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_addbanjipingfen
    }


    /**
     * 0 means no state layout id is supplied.
     */
    override fun getStateLayoutID(): Int = 0

    override fun getPullRefreshLayoutID(): Int = R.id.refreshLayout

    override fun setListener() {

    }


}
