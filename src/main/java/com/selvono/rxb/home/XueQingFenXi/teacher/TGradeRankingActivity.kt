/*
 * Shows an exam ranking for a grade or a class, with the top three places in a list header and the
 * remaining places in a paged list below it. The launching intent supplies grade, class, subject
 * list, exam list and the current exam. initData settles the school id, the exam and the first
 * subject, and each later subject or exam choice updates majorId or examTypeId and restarts
 * loading from page 0. loadData sends these filters and mDataPage to the injected presenter, which
 * answers through loadSuccess or loadError; loadSuccess refills the header and appends to
 * mRankingData, the list shared with the adapter. Taps on places, tie counts and search controls
 * open detail, tie, search or filter screens carrying the same filters.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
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
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.Student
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

/**
 * 年级排名和班级排名的界面
 */

class TGradeRankingActivity : BaseMVPActivity<IViewInterface.TGradeRankingActivityIView, TGradeRankingActivityPresenter>(),IViewInterface.TGradeRankingActivityIView{
    override fun getPullRefreshLayoutID(): Int = R.id.swipLayoutRanking

    /**
     * The Dagger inject call assigns the lateinit mPresenter field, so it must run before the
     * field is returned; the cast requires the application to be an AppApplication.
     */
    override fun mPresenterCreate(): TGradeRankingActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((this.context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter!!
    }
    /**
     * Any refresh restarts paging at page 0, which makes loadSuccess clear mRankingData before
     * adding rows; the loading-view flag is not used here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage=0
        loadData()
    }
    /**
     * Sends the current filters and page to the presenter, resetting a negative page to 0 first;
     * the first two entries of dateStr_upOrDown go in as the date arguments.
     */
    fun  loadData(){
        if(mDataPage<0){
            mDataPage=0
        }
        mPresenter!!.loadDate(schoolId,studentName,dateStr_upOrDown[0],dateStr_upOrDown[1],majorId,examTypeId, gradeId,classId,mDataPage)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // initRecycle must run before the exam name is set below, because it assigns textTypeName
        // from the header view.
        initRecycle()
        //判断跳转的时年级排名还是班级排名
        var type = intent.getIntExtra("isGrade",0)
        // An isGrade extra of 1 titles the screen as a grade ranking; any other value, including a
        // missing extra, titles it as a class ranking.
        if (type==1) {
            //年级
            findViewById<TextView>(R.id.text_id).setText("年级排名")
        }else{
            findViewById<TextView>(R.id.text_id).setText("班级排名")
        }
        val userInfo = SharePareUtil.getUserInfo(applicationContext)

        //根据权限取学校id
        var maxPower = SharePareUtil.getMaxPower(applicationContext)
         powerId = maxPower?.powerId
        // A null powerId also takes this branch, so only a power id of 3 reads the school id from
        // the user's class record.
        if(powerId!=3){
            schoolId = userInfo?.schoolId

        }else{
             schoolId = userInfo?.schoolClassVo?.schoolId
        }
        gradeId = intent.getStringExtra("gradeId")
        classId = intent.getStringExtra("classId")
        mCheckedSubjectPosition = intent.getIntExtra("CheckedSubjectPosition",0)
        // The subjectList and examList extras must be present; the non-null assertions throw if
        // either is missing.
        subjectList.addAll(intent.getParcelableArrayListExtra<ReturnValue>("subjectList")!!)
        //取跳转过来的考试类型，或者取第一个
        var currentBean = intent.getParcelableExtra<Trend>("currentBean")
        mTreadList.addAll(intent.getParcelableArrayListExtra<Trend>("examList")!!)
        // Without a passed exam, the first exam in the list is used; if that list is empty too,
        // examTypeId stays null.
        if(currentBean==null&& mTreadList.isNotEmpty()){
            currentBean=mTreadList[0]
            textTypeName?.setText(currentBean!!.examName+">")
            examTypeId="${currentBean!!.id}"
        }else{
            examTypeId=currentBean?.id
            textTypeName?.setText("${currentBean?.examName}>")
        }
        currentTypeBean=currentBean
        // Selecting the first subject also sets majorId and starts the first load; with no
        // subjects, initData starts no load.
        if(subjectList.isNotEmpty()){
            updateSchedul(subjectList[0])
        }

    }
    /**
     * Top three ranking entries from the latest response, read by the header click handlers.
     */
    private val recoreListThree=ArrayList<TRankingBeanVo>()
    private var textTypeName: TextView?=null
    /**
     * Compared in onActivityResult to recognise the result that carries a student name.
     */
    private val requestCode:Int =23
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            this.finish()
        }
        // The exam window is created on the first tap, filled with mTreadList, and reused on later
        // taps.
        textTypeName?.setOnClickListener {
            if(mChooseTestTypeWindow == null){
                mChooseTestTypeWindow=ChooseTestTypeWindow(context, ChooseTestTypeWindow.ConfimListener {
                    mChooseTestTypeWindow?.dismiss()
                    // Each selected index inside the exam list calls updateText, which reloads
                    // each time, so with several indices the last one decides the shown exam.
                    for (i in it) {
                        if (i >= 0 && i < mTreadList.size) {
                            updateText(mTreadList[i])

                        }
                    }
                })
                mChooseTestTypeWindow?.setData(mTreadList)
            }

            mChooseTestTypeWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            if (mChooseSchedulWindow== null) {
                mChooseSchedulWindow = ChooseSchedulWindow(context, ChooseSchedulWindow.ConfimListener {
                    mChooseSchedulWindow?.dismiss()
                    // Out-of-range indices are ignored; each valid one updates the subject and
                    // reloads.
                    for (i in it) {
                        if (i >= 0 && i < subjectList.size) {
                            //更新科目
                            updateSchedul(subjectList[i])
                        }
                    }
                })
                mChooseSchedulWindow?.setData(subjectList)
            }

            mChooseSchedulWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
        }
    }
    /**
     *更新科目
     */
    private fun updateSchedul(returnValue: ReturnValue?) {
        // majorId is kept as a string built from the subject's id, and startRefresh resets paging
        // so the new subject loads from page 0.
        findViewById<TextView>(R.id.text_publish).text=returnValue?.majorName
        majorId="${returnValue?.majorId}"
        startRefresh(true)
    }
    /**
     * Forwarded unchanged to the filter screen; the first subject is selected here regardless of
     * its value.
     */
    internal var  mCheckedSubjectPosition:Int=0
    /**
     * 更新考试类型
     */
    internal var currentTypeBean:Trend?=null
    /**
     * currentTypeBean starts as the exam shown on opening and is updated here when the user
     * picks an exam.
     */
    fun updateText(it: Trend) {
        // Stored so the filter screen opened from the header receives the exam currently shown.
        currentTypeBean=it
        textTypeName?.text=it.examName+">"
        examTypeId="${it.id}"
        startRefresh(true)
    }

    /**
     * Subjects and exams from the intent; the choice windows receive these lists, and their
     * selected indices refer back into them.
     */
    internal val subjectList=ArrayList<ReturnValue>()
    internal val mTreadList=ArrayList<Trend>()

    private var mChooseSchedulWindow: ChooseSchedulWindow? = null
    private var mChooseTestTypeWindow: ChooseTestTypeWindow? = null
    var powerId:Int?=0
    /**
     * Shared as the adapter's data list, so changes here only show after notifyDataSetChanged.
     */
    val mRankingData=ArrayList<TRankingBeanVo>()
    private var mDataAdapter: MyBaseRecyclerAdapter<TRankingBeanVo>? = null
    /**
     * Page index for the presenter: reset to 0 on refresh, increased on load-more, decreased after
     * a failed load.
     */
    private var mDataPage: Int = 0
    var dialog: AlertDialog? = null
    override fun loadSuccess(fromJson: TRankingBean?, studentName: String?, page: Int) {
        hideDialog()
        var returnValue = fromJson?.returnValue
        // Page 0 is a fresh load, so earlier rows are dropped before new ones are added; later
        // pages append.
        if(page==0){
            mRankingData.clear()
        }
        if(returnValue!=null) {
            recoreListThree.clear()
            recoreListThree.addAll(returnValue!!.recoreListThree)
            // The header is shown only when exactly three top entries come back; otherwise it is
            // hidden.
            if(recoreListThree.size==3){
                headView?.visibility=View.VISIBLE
                var bean = recoreListThree[0]
                var studentList = bean.studentList
                imageDiYi?.setData(studentList as List<Any>)
                textScore1?.setText("${bean.score}")
                // A place with exactly one student shows that student's name and class and hides
                // the marker image; any other count clears the texts and shows the marker.
                if(studentList!=null&&studentList.size==1){
                    var student = studentList[0]
                    imageYiMingRight?.visibility=View.GONE
                    textName1?.setText(student.studentName)
                    textClassName1?.setText("${student.className}")
                }else{
                    imageYiMingRight?.visibility=View.VISIBLE

                    textName1?.setText("")
                    textClassName1?.setText("")
                }
                var bean2 = recoreListThree[1]
                var studentList2 = bean2.studentList
                imageDiErMing?.setData(studentList2 as List<Any>)
                textScore2?.setText("${bean2.score}")
                if(studentList2!=null&&studentList2.size==1){
                    imageErMingRight?.visibility=View.GONE
                    var student = studentList2[0]
                    textName2?.setText(student.studentName)
                    textClassName2?.setText("${student.className}")
                }else{
                    textName2?.setText("")
                    textClassName2?.setText("")
                    imageErMingRight?.visibility=View.VISIBLE
                }
                var bean3 = recoreListThree[2]
                var studentList3 = bean3.studentList
                imageDiSan?.setData(studentList3 as List<Any>)
                textScore3?.setText("${bean3.score}")
                if(studentList3!=null&&studentList3.size==1){
                    imageSanMingRight?.visibility=View.GONE
                    var student = studentList3[0]
                    textName3?.setText(student.studentName)
                    textClassName3?.setText("${student.className}")
                }else{
                    textName3?.setText("")
                    textClassName3?.setText("")
                    imageSanMingRight?.visibility=View.VISIBLE
                }

            }else{
                headView?.visibility=View.GONE
            }
            var  listVo = returnValue.listVo
            val size = listVo.size
            // From every page the first three listVo entries are skipped and the rest appended.
            // Example: 13 entries append entries 3 to 12, ten rows, and allow another load-more; 3
            // or fewer entries append nothing and end loading.
            if(size<=3){
                mDataAdapter?.loadMoreEnd(false)
            }else{
                mRankingData.addAll(listVo.subList(3,size))
                mDataAdapter?.loadMoreComplete()
            }
        }
        // Runs even when returnValue is null, so a page-0 response without data leaves the list
        // empty.
        mDataAdapter?.notifyDataSetChanged()

    }

    override fun loadError(s: String) {
        hideDialog()
        showMessage(s)
        // Stepping the page back makes the next load-more ask for the failed page again; for
        // example, a failed page 2 returns to 1, and the next scroll requests 2 again.
        if(mDataPage>0){
            mDataPage--
        }
        mDataAdapter?.loadMoreFail()
    }

    override fun getLayoutId(): Int  = R.layout.activity_t_grade_rankingi

    override fun getStateLayoutID(): Int = 0





    /**
     * Builds the ranking list and its header, wires every click, and assigns the header fields
     * including textTypeName.
     */
    private fun initRecycle() {
       findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager= LinearLayoutManager(context.applicationContext)
        mDataAdapter = object :MyBaseRecyclerAdapter<TRankingBeanVo>(R.layout.item_xue_qing_grade_ranking,mRankingData){
            override fun convert(helper: BaseViewHolder?, item: TRankingBeanVo?) {
                val recyclerView = helper?.getView<CoverView>(R.id.recyclerViewIcon)
                // Each bound row gets a fresh RankingAdapter in this colour before its student
                // list is set.
                recyclerView?.setAdapter(RankingAdapter("#63c7fd"))
                var studentList = item?.studentList
                recyclerView?.setData(studentList)
                // The header occupies adapter position 0, so the first row has position 1 and is
                // labelled 4, following the three header places.
                helper?.setText(R.id.textRanking,"${helper.adapterPosition+3}")
                // The 分 suffix is added here because spanString enlarges only the text before that
                // character.
                helper?.setText(R.id.textScore,spanString("${item?.score}"+"分"))
                // Single-student rows show name and class; a tie clears them and shows a tappable
                // count of the tied students.
                if(studentList!=null&&studentList.size==1){
                    helper?.setGone(R.id.textSeeSameRanking,false)
                    var student = studentList[0]
                    helper?.setText(R.id.textName,"${student.studentName}")
                    helper?.setText(R.id.textClass,"${student.className}")
                }else{
                    helper?.setGone(R.id.textSeeSameRanking,true)

                    helper?.addOnClickListener(R.id.textSeeSameRanking)
                    helper?.setText(R.id.textSeeSameRanking,"共${studentList?.size}名>")
                    helper?.setText(R.id.textName,"")
                    helper?.setText(R.id.textClass,"")
                }


            }


        }
        // Opens the tie screen for the row whose count was tapped, passing that row's entry with
        // the exam, dates and grade.
        mDataAdapter?.setOnItemChildClickListener { adapter, view, i ->
            Router.newIntent(context).to(TGradeRankingSameRankingActivity::class.java)
                    .putString("examTypeId",examTypeId)
                    .putStringArray("dateStr_upOrDown",dateStr_upOrDown)
                    .putString("gradeId",gradeId)
                    .putParcelable("beanList",mRankingData[i])
                    .launch()
        }

        // Users with power id 3 or 4 get no action on row taps; all others go through
        // goToScoreDetail.
        mDataAdapter?.setOnItemClickListener { adapter, view, i ->
            when(powerId){
                3, 4->{

                }
                else->{
                    goToScoreDetail(mRankingData[i])
                }
            }
        }
        mDataAdapter?.setOnLoadMoreListener(object :BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {

                // The page increases before loading; loadError steps it back if the request fails.
                mDataPage++
                loadData()
            }

        },findViewById<RecyclerView>(R.id.recyclerViewType))
        findViewById<RecyclerView>(R.id.recyclerViewType).setAdapter(mDataAdapter)
        val inflate = LayoutInflater.from(applicationContext)
        // The header holds the top three places, the search controls and the exam selector.
        headView = inflate.inflate(R.layout.activity_t_grade_ranking_headview, null)

        mDataAdapter?.setHeaderView(headView)
        var textSearch = headView?.findViewById<View>(R.id.textSearch)
        var imageSearch = headView?.findViewById<View>(R.id.imageSearch)
        imageSearch?.setOnClickListener {
            Router.newIntent(this.context).to(TGradeRankingSearchActivity::class.java)
                    .putString("majorId",majorId)
                    .putString("classId",classId)
                    .putString("gradeId",gradeId)
                    .putString("examTypeId",examTypeId)
                    .launch()
        }
        // The range window is created once; on confirm it opens the filter screen with the chosen
        // range and the current class, grade, subjects, exams and exam.
        textSearch?.setOnClickListener {
            if(rankingWindow==null) {
                rankingWindow = ChooseRankingWindow(this, object : ChooseRankingWindow.ConfimListener {
                    override fun confim(scoreRang: Int, endRang: String?) {
                        Router.newIntent(this@TGradeRankingActivity.context).to(TGradeRankingFiltrateActivity::class.java)
                                .putInt("startRate", scoreRang)
                                .putString("endRate", endRang)
                                .putString("classId",classId)
                                .putString("gradeId",gradeId)
                                .putInt("CheckedSubjectPosition", mCheckedSubjectPosition)
                                .putParcelableArrayList("subjectList", subjectList
                                ).putParcelableArrayList("examList", mTreadList
                                ).putParcelable("currentBean", currentTypeBean
                                ).launch()
                    }
                })
            }
            rankingWindow?.showAtLocation(findViewById<ConstraintLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
        }

        val rankingAdapterOne = RankingAdapter("#ffc336")
        val rankingAdapterTwo = RankingAdapter("#bac0d5")
        val rankingAdapterThree = RankingAdapter("#dea35d")
        imageYiMingRight=headView?.findViewById<View>(R.id.imageYiMingRight)
        imageErMingRight=headView?.findViewById<View>(R.id.imageErMingRight)
        imageSanMingRight=headView?.findViewById<View>(R.id.imageSanMingRight)
        imageErMingRight=headView?.findViewById<View>(R.id.imageErMingRight)
        imageSanMingRight=headView?.findViewById<View>(R.id.imageSanMingRight)
        // Each place's tap area checks the size of recoreListThree first, since it stays empty
        // until a response with data arrives.
        headView?.findViewById<View>(R.id.clickDiYi)?.setOnClickListener {
            if(recoreListThree.isNotEmpty()){
                goToScoreDetail(recoreListThree[0])
            }
        }
        headView?.findViewById<View>(R.id.clickDiEr)?.setOnClickListener {
            if(1<recoreListThree.size){
            goToScoreDetail(recoreListThree[1])
            }
        }
        headView?.findViewById<View>(R.id.clickDiSan)?.setOnClickListener {
            if(2<recoreListThree.size){
                goToScoreDetail(recoreListThree[2])
            }
        }
        imageDiErMing=headView?.findViewById(R.id.imageDiErMing) as CoverView?
        imageDiSan=headView?.findViewById(R.id.imageDiSan) as CoverView?
        imageDiYi=headView?.findViewById(R.id.imageDiYi) as CoverView?
        textScore1=headView?.findViewById(R.id.textScore1) as TextView?
        textScore2=headView?.findViewById(R.id.textScore2) as TextView?
        textScore3=headView?.findViewById(R.id.textScore3) as TextView?
        textName1=headView?.findViewById(R.id.textName1) as TextView?
        textName2=headView?.findViewById(R.id.textName2) as TextView?
        textName3=headView?.findViewById(R.id.textName3) as TextView?
        textClassName1=headView?.findViewById(R.id.textClassName1) as TextView?
        textClassName2=headView?.findViewById(R.id.textClass2) as TextView?
        textClassName3=headView?.findViewById(R.id.textClass3) as TextView?
        textTypeName=headView?.findViewById(R.id.textSelectType) as TextView?
        imageDiErMing?.setAdapter(rankingAdapterTwo)
        imageDiSan?.setAdapter(rankingAdapterThree)
        imageDiYi?.setAdapter(rankingAdapterOne)
        // A single blank student fills each top-three view so they show something before the first
        // response.
        val listOf = listOf<Student>(Student("", "", "", "", "",0))
        imageDiErMing?.setData(listOf)
        imageDiSan?.setData(listOf)
        imageDiYi?.setData(listOf)

    }

    /**
     * One student opens that student's score detail, built from the student and the entry's score;
     * any other count opens the tie screen with the whole entry.
     */
    private fun goToScoreDetail(it: TRankingBeanVo) {
        var studentList = it.studentList
        if(studentList!=null&&studentList.size==1){
            var student = studentList[0]
            Router.newIntent(this.context).to(TStudentScoreDetailActivity::class.java)
                    .putString("examTypeId",examTypeId)
                    .putString("classId",student.classId)
                    .putString("gradeId",gradeId)
                    .putStringArray("dateStr_upOrDown",dateStr_upOrDown)
                    .putParcelable("studentBean", TStudentScoreVo(student.className,student.gradeName,it.score,student.studentId,student.studentName,student.studentImage,0.0f)).launch()
        }else{
            Router.newIntent(this.context).putStringArray("dateStr_upOrDown",dateStr_upOrDown)
            .to(TGradeRankingSameRankingActivity::class.java)
                    .putParcelable("beanList",it)
                    .launch()
        }

    }

    var headView: View? = null
    var textName1: TextView?=null
    var textName2: TextView?=null
    var textName3: TextView?=null
    var textScore1: TextView?=null
    var textScore2: TextView?=null
    var textScore3: TextView?=null
    var imageDiYi: CoverView?=null
    var imageDiErMing: CoverView?=null
    var imageDiSan: CoverView?=null
    var imageYiMingRight: View?=null
    var imageErMingRight: View?=null
    var imageSanMingRight: View?=null
    var textClassName1:TextView?=null
    var textClassName2:TextView?=null
    var textClassName3:TextView?=null
    private var rankingWindow: ChooseRankingWindow?=null
    internal  var classId: String?=null
    internal  var gradeId: String?=null
    private  var schoolId: String?=null

    private var studentName: String?=null
    private  var examTypeId: String?=null
    /**
     * Stays "0" until a subject is chosen.
     */
    private  var majorId: String?="0"
    /**
     * Computed once when the activity is created and sent with loads and with the detail and tie
     * screens.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    /**
     * Only a result with request code 23 and a non-empty key extra sets studentName and reloads
     * from page 0; studentName then filters every later load.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==this.requestCode){
             studentName = data?.getStringExtra("key")
            if(!TextUtils.isEmpty(studentName)){
                mDataPage=0
                startRefresh(true)

            }
        }
    }
    /**
     * Enlarges the text before the first 分 to twice its size. Example: "95.5分" shows 95.5 at
     * double size and 分 at normal size. The string must contain 分; otherwise indexOf returns -1
     * and setSpan throws.
     */
    internal fun spanString(oldString: String): SpannableString {
        val wordtoSpan = SpannableString(oldString)

        val sizeSpan = RelativeSizeSpan(2.0f)
        wordtoSpan.setSpan(sizeSpan, 0, oldString.indexOf("分"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return wordtoSpan
    }

    /**
     * Set by the Dagger inject call in mPresenterCreate.
     */
    @Inject
    lateinit var mPresenter: TGradeRankingActivityPresenter
}
