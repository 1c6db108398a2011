/*
 * Shows a paged list of ranking rows, each with a score and the students who share it, filtered by
 * exam type, subject and a rank range received through the launching intent. initData reads the
 * user's school, the rank range and the subject and exam lists, then selects the first subject,
 * which triggers the first load. Every filter change, whether from the three popup windows or a
 * search result, resets the page to zero and calls loadData, which sends all current filters to
 * the presenter. Results come back through loadSuccess or loadError, which replace or append rows
 * in mRankingData, the list the adapter displays directly. Tapping a single-student row opens that
 * student's score detail, and tapping a multi-student row's "more" view opens the same-ranking
 * screen.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBeanVo
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.teacher.adapter.RankingAdapter
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeRankingActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.ChooseRankingWindow
import com.selvono.rxb.home.XueQingFenXi.view.ChooseSchedulWindow
import com.selvono.rxb.home.XueQingFenXi.view.ChooseTestTypeWindow
import com.selvono.rxb.home.XueQingFenXi.view.CoverView
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class TGradeRankingFiltrateActivity : BaseMVPActivity<IViewInterface.TGradeRankingActivityIView, TGradeRankingActivityPresenter>(),
    IViewInterface.TGradeRankingActivityIView {
    /**
     * First rank of the window, sent as a filter and also added to each row's adapter position to
     * print its rank number.
     */
    var startRate: Int = 0
    var endRate: String? = null
    private var gradeId: String? = null
    private var classId: String? = null
    //筛选 专业
    private var mCheckedSubjectPosition = 0
    private var schoolId:String ? =null
    /**
     * Stays null until onActivityResult stores a search string, and is then sent with every later
     * load.
     */
    private var studentName:String ? =null
    var dialog: AlertDialog? = null
    @Inject
    lateinit var mPresenter: TGradeRankingActivityPresenter
    private val requestCode = 23;
    /**
     * Zero-based page index, raised before each load-more request and lowered again in loadError
     * so that a retry asks for the same page.
     */
    private var mDataPage: Int =0;
    private val subjectList = ArrayList<ReturnValue>()
    private val mTreadList = ArrayList<Trend>()

    /**
     * Rolls the page back so the next load-more retries it: if page 2 fails, mDataPage returns to
     * 1 and the next request raises it to 2 again.
     */
    override fun loadError(s: String) {
        hideDialog()
        showMessage(s)
        if(mDataPage>0){ mDataPage-- }
        mDataAdapter?.loadMoreFail()
    }

    /**
     * Page 0 clears the old rows first, so rows from a previous filter never mix with new ones. An
     * empty or missing listVo ends load-more; on page 0 this leaves an empty list.
     */
    override fun loadSuccess(fromJson: TRankingBean?, studentName: String?, page: Int) {
        hideDialog()
        val returnValue = fromJson?.returnValue
        if(page==0){
            mRankingData.clear()
        }
        if(!returnValue?.listVo.isNullOrEmpty()){
            returnValue?.listVo?.let { mRankingData.addAll(it) }
            mDataAdapter?.loadMoreComplete()
        }else{
            mDataAdapter?.loadMoreEnd(false)
        }

        // Needed because mRankingData is the adapter's own backing list and was changed in place.
        mDataAdapter?.notifyDataSetChanged();
    }

    override fun mPresenterCreate(): TGradeRankingActivityPresenter {
        // Injection must happen before mPresenter is returned, since reading the lateinit field
        // earlier would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter;
    }
    /**
     * Sent as "0" until updateSchedul replaces it with the chosen subject's id.
     */
    private var majorId:String ="0"
    /**
     * Computed once when the activity is built; elements 0 and 1 go to every load, and the whole
     * array is passed on to both detail screens.
     */
    val dateStr_upOrDown =TimeUtil.getUpOrDown()
    private var examTypeId:String? = null

    override fun setListener() {
        // The same view also shows the rank-range label set in initData and in the ranking
        // window's callback.
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.textTypeName)?.setOnClickListener {
            // Each popup is created on the first tap and reused afterwards, so it holds the list
            // as initData filled it.
            if (mChooseTestTypeWindow == null) {
                mChooseTestTypeWindow = ChooseTestTypeWindow(context,
                        ChooseTestTypeWindow.ConfimListener { integer ->
                            mChooseTestTypeWindow?.dismiss()
                            // Each selected position that is in range calls updateText, which
                            // refreshes once per call, so with several selections the last one
                            // decides the filter; out-of-range positions are ignored.
                            integer.forEach {
                                if(it>=0 && it<mTreadList.size){
                                    updateText(mTreadList[it])
                                }
                            }

                        })
                mChooseTestTypeWindow?.setData(mTreadList)
            }
            mChooseTestTypeWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)

        }


        findViewById<TextView>(R.id.text_publish).setOnClickListener{
            if(mChooseSchedulWindow==null){
               mChooseSchedulWindow = ChooseSchedulWindow(context, ChooseSchedulWindow.ConfimListener { integer ->
                    mChooseSchedulWindow?.dismiss()
                    // Same handling as the exam window: in-range positions apply updateSchedul and
                    // trigger a refresh, out-of-range positions are skipped.
                    integer.forEach {
                        if(it>=0 && it<subjectList.size){
                            updateSchedul(subjectList[it])
                        }
                    }

                })
                mChooseSchedulWindow?.setData(subjectList)
            }
            mChooseSchedulWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
        }

        findViewById<TextView>(R.id.textRangSelect)?.setOnClickListener {

            if(rankingWindow ==null ){
                rankingWindow = ChooseRankingWindow(this@TGradeRankingFiltrateActivity,
                        object : ChooseRankingWindow.ConfimListener {
                            // Stores the new range, relabels the header as, for example, "第1~50名"
                            // for 1 and "50", and reloads from page 0.
                            override fun confim(startRang: Int, endRang: String) {
                                startRate = startRang;
                                endRate = endRang;
                                findViewById<TextView>(R.id.text_id).setText("第${startRate}~${endRate}名")
                                startRefresh(true)
                            }

                        }
                );
            }
            rankingWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView) , Gravity.BOTTOM,0,0)
        }
    }

    private var mChooseSchedulWindow: ChooseSchedulWindow? = null
    private var mChooseTestTypeWindow: ChooseTestTypeWindow? =null

    private var rankingWindow: ChooseRankingWindow?=null;

    /**
     * The id is built by string concatenation, so majorId 5 becomes "5", and a null bean or id
     * becomes the text "null".
     */
    private fun updateSchedul(bean: ReturnValue?) {
        findViewById<TextView>(R.id.text_publish).setText(bean?.majorName)
        majorId =""+bean?.majorId;
        startRefresh(true)

    }


    /**
     * Builds examTypeId the same way, labels the view with the exam name followed by ">", and
     * reloads from page 0.
     */
    fun updateText(trend: Trend){
        findViewById<TextView>(R.id.textTypeName)?.text = trend.examName+">"
        examTypeId = "" + trend.id
        startRefresh(true)


    }
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        initRecycle()
        // The school id comes from the stored user info, but when the max power id is 3 the
        // class's school id is used instead.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        schoolId = userInfo?.schoolId
        if(maxPower?.powerId==3){
            schoolId = userInfo?.schoolClassVo?.schoolId;
        }

        startRate = intent.getIntExtra("startRate",0);
        endRate = intent.getStringExtra("endRate");

        var currentBean: Trend? =
                intent.getParcelableExtra<Trend>("currentBean");
        gradeId = intent.getStringExtra("gradeId");
        classId = intent.getStringExtra("classId");
        mCheckedSubjectPosition = intent.getIntExtra("CheckedSubjectPosition",0);
        val subjectListExtra = intent.getParcelableArrayListExtra<ReturnValue>("subjectList")
        // Both the "subjectList" and "examList" extras are required; either one missing makes the
        // !! throw.
        subjectList.addAll(subjectListExtra!!)
        var examList = intent.getParcelableArrayListExtra<Trend>("examList")
        mTreadList.addAll(examList!!);

        // With no exam passed in, the first exam is chosen; if both are absent, examTypeId stays
        // null and the label keeps its layout text.
        if(currentBean == null && mTreadList.isNotEmpty()){
           currentBean = mTreadList[0]
        }

        if(currentBean!=null){
            examTypeId = currentBean.id.toString();
            findViewById<TextView>(R.id.textTypeName)?.text = currentBean.examName+">"
        }
        findViewById<TextView>(R.id.text_id).text="第${startRate}~${endRate}名"

        // Selecting the first subject also starts the first load; with an empty subject list,
        // initData loads nothing.
        if(subjectList.isNotEmpty()){
            updateSchedul(subjectList[0])
        }
    }

    private var mDataAdapter: MyBaseRecyclerAdapter<TRankingBeanVo>? = null
    val mRankingData = ArrayList<TRankingBeanVo>()
    /**
     * Enlarges everything before the first "分" to twice its size, so for "95分" the "95" is
     * doubled; convert always passes text ending in "分".
     */
    fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        val relativeSizeSpan = RelativeSizeSpan(2f) //设置倍数
        spannableString.setSpan(relativeSizeSpan, 0, spannableString.toString().indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        // Backed directly by mRankingData, so loadSuccess only has to change that list and notify.
        mDataAdapter = object : MyBaseRecyclerAdapter<TRankingBeanVo>(R.layout.item_xue_qing_grade_ranking, mRankingData) {
            override fun convert(helper: BaseViewHolder?, item: TRankingBeanVo?) {
                val studentView = helper?.getView<CoverView>(R.id.studentView);
                studentView?.setAdapter(RankingAdapter("#${"63c7fd"}"))
                val studentList = item?.studentList;
                studentView?.setData(studentList)

                // Rank shown is the position plus startRate: with startRate 1, the first row reads
                // "1".
                helper?.setText(R.id.mRank,"" + (helper.adapterPosition+startRate) )
                helper?.setText(R.id.tv_total_score,spanString("${item?.score}分"))
                // Only a row with exactly one student shows a name and class with mMore hidden; a
                // row with any other count shows mMore as "共N名>" and blanks both name fields.
                if(studentList != null && studentList.size == 1){
                    val student = studentList[0];
                    helper?.setGone(R.id.mMore,false)
                    helper?.setText(R.id.tv_student_name,student.studentName.toString())
                    helper?.setText(R.id.tv_student_clasz,student.className.toString())
                }else{
                    helper?.setGone(R.id.mMore,true)
                    // Makes mMore a child click target, which routes its taps to
                    // setOnItemChildClickListener below.
                    helper?.addOnClickListener(R.id.mMore)
                    helper?.setText(R.id.mMore,"共${studentList?.size}名"+">")
                    helper?.setText(R.id.tv_student_name,"")
                    helper?.setText(R.id.tv_student_clasz,"")
                }
            }
        }

        // Forwards the current exam, class, grade and dates together with the tapped row's whole
        // bean to the same-ranking screen.
        mDataAdapter?.setOnItemChildClickListener { adapter, view, position ->
            Router.newIntent(context)
                    .to(TGradeRankingSameRankingActivity::class.java)
                    .putString("examTypeId",examTypeId)//考试类型 id
                    .putString("classId",classId)//班级id
                    .putStringArray("dateStr_upOrDown",dateStr_upOrDown)//时间连接信息
                    .putString("gradeId",gradeId )//年级id

                    .putParcelable("beanList", mRankingData[position])//当前item
                    .launch()
        }


        mDataAdapter?.let {
            // Opens a detail screen only when the row has exactly one student; rows with several
            // students respond only through mMore.
            it.setOnItemClickListener { adapter, view, position ->
                val rangBeanVo = mRankingData[position]
                val studentList = rangBeanVo.studentList
                if(studentList!=null ){
                   if(studentList.size==1){
                       val student = studentList[0];
                       Router.newIntent(context)
                               .to(TStudentScoreDetailActivity::class.java)
                               .putString("examTypeId" ,examTypeId)
                               .putString("classId" , student.classId/*当前学生的班级id*/)
                               .putString("gradeId" , gradeId/*年级id*/)
                               .putStringArray("dateStr_upOrDown", dateStr_upOrDown)
                               .putParcelable("studentBean", TStudentScoreVo(student.className/*班级名字 */
                                       ,student.gradeName/*年级名字*/
                                       ,rangBeanVo.score/*分数*/
                                       ,student.studentId/*学生id*/
                                       ,student.studentName/*学生名字*/
                                       ,student.studentImage/*学生头像*/
                                       , 0f/*排名变化*/
                               ))
                               .launch()
                   }
                }

            }
        }

        // Raises the page before loading, so loadSuccess appends the next page instead of clearing
        // the list.
        mDataAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mDataPage++;
                loadData();
            }
        },findViewById<RecyclerView>(R.id.recyclerViewType) )



        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    /**
     * Every filter change comes here, so each one starts again from the first page.
     */
    override fun startRefresh(isShowLoadingView:Boolean){
        //从第一页重新加载
        mDataPage = 0;
        loadData();
    }
    fun loadData(){
        // Guards against a negative page before the request is sent.
        if(mDataPage<0){ mDataPage = 0 }
        mPresenter.loadDate(schoolId,studentName,dateStr_upOrDown[0] ,dateStr_upOrDown[1] ,majorId,examTypeId,gradeId,classId,startRate.toString(),endRate,mDataPage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result for this request code is used. A non-empty "key" reloads from page 0,
        // while an empty one still overwrites studentName without a reload, so the old name stays
        // in effect only until the next load.
        if(requestCode == this.requestCode){
            val searchString = data?.getStringExtra("key")
            studentName = searchString
            if(!TextUtils.isEmpty(searchString)){
                mDataPage = 0
                startRefresh(true)
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_filtrate_rankingi;
    }

    override fun getStateLayoutID(): Int {
        return 0;
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout;
    }

}
