/*
 * Shows up to three linked lists (branch schools, the grades of the chosen branch or school, and
 * the classes of the chosen grade) under a paged student search panel. Loads are chained through
 * the presenter: startRefresh asks for branches or grades, and each success callback refills its
 * list in place and requests the next level for the remembered checked index. The checked indices
 * are fields that each adapter's convert compares with the row position to tick its radio. A click
 * therefore updates the index first and then redraws the old and new rows. Search state (key,
 * page, results) is shared by the keyboard action, the pull listener and the presenter callbacks,
 * which step the page back when a reply fails or comes back empty.
 */
package com.selvono.rxb.home.my_class.persiden_class

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.widget.RecycleViewDividerForList
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.myview.StatusBarCompat
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.NewTypeActivity
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchBean
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchReturnValue
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils
import com.selvono.rxb.util.ToastUtil

import kotlinx.android.synthetic.main.fragment_p_grade_list.*

import javax.inject.Inject

/**
 * Open so subclasses can replace onClassChoosed and read the protected school, grade and class
 * fields. It is also the touch listener for the grade and class lists.
 */
open class PGradeListFragment : BaseMVPFragment<IViewInterface.PGradeListFragmentView,
        PGradeListFragmentPresenter>(), IViewInterface.PGradeListFragmentView, View.OnTouchListener {
    private var mAdapter:                 MyBaseRecyclerAdapter<GradeReturnValuebean>? = null

    private var mSchoolAdapter:           MyBaseRecyclerAdapter<SchoolBranchReturnValue>? = null

    /**
     * Index of the ticked grade row, and below it of the ticked branch row. Neither is reset on
     * reload, so a new list can be shorter than the index; loadGradeSuccess and getOrNull guard
     * against that.
     */
    var mCheckedGradePosition             = 0
    var mCheckedSchoolPosition            = 0

    /**
     * Zero-based search page. The callbacks lower it when a page fails or is empty, so it can sit
     * at -1 until the next load.
     */
    private var searchPage                = 0
    /**
     * Name key sent with each search request. It is set from the text box on the keyboard search
     * action and emptied by the button.
     */
    private var searcheNameKey: String?   = null

    /**
     * Backing list handed to mClassAdapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    protected var mClassVos               = ArrayList<PClassMoreReturnValue>()
    private var mClassAdapter:            MyBaseRecyclerAdapter<PClassMoreReturnValue>? = null
    private val studentSearchDatas        = ArrayList<PSearchStudentVo>()
    private var recyclerSearchAdapter :   MyBaseRecyclerAdapter<PSearchStudentVo>? = null

    protected var gradeId: String?        = null
    protected var gradeName: String?      = null

    var changeListener                    : AddFragmentChangListener?      = null

    val dateStr_upOrDown: Array<String>   = TimeUtil.getUpOrDown()

    /**
     * Backing lists of the grade and branch adapters, refilled in place like mClassVos.
     */
    val mGradeData                        = mutableListOf<GradeReturnValuebean>()
    val mSchoolData                       = mutableListOf<SchoolBranchReturnValue>()

    companion object {
        var mFragmentInstance : PGradeListFragment? = null
        fun getInstance(): PGradeListFragment {
            if (mFragmentInstance == null) {
                synchronized(this) {
                    if (mFragmentInstance == null) {
                        mFragmentInstance = PGradeListFragment()
                    }
                }
            }
            return PGradeListFragment()
        }
    }

    @Inject
    lateinit var mPresenter: PGradeListFragmentPresenter

    override fun loadBeforeSuccess(fromJson: ClassDetailData?) {

    }

    override fun loadSuccess(fromJson: ClassDetailData?) {

    }

    /**
     * The error view replaces the content only while no branches are loaded. A failed grade load
     * after a successful branch load therefore keeps the branch list on screen and only toasts.
     */
    override fun loadGradeError(string: String?) {
        showMessage(string ?: "")
        if (mSchoolData.size == 0) {
            showErrorView(null)
        }
    }

    protected var schoolId: String?       = null

    /**
     * Any touch on the grade or class list closes the search: results are cleared, the panel is
     * hidden and the keyboard dismissed. Returning false leaves the touch to the list, so
     * scrolling and row clicks still work.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        studentSearchDatas.clear()
        recyclerSearchAdapter?.notifyDataSetChanged()
        btn_to_search.setText("搜索")
        edit_search.clearFocus()
        searchRelative.setVisibility(View.GONE)
        SoftKeyUtils.hideSoftKeyboard(context, v)
        return false
    }

    /**
     * Undoes the increment made before the request, so the next pull asks for the same page again.
     */
    override fun loadSearchError(errorMsg: String) {
        hideDiaLogView()
        searchPage--
    }

    /**
     * Page 0 replaces the results and later pages append. An empty page steps searchPage back:
     * onLoading raises it from 1 to 2, an empty reply sets it to 1, and the next pull asks for 2
     * again. A null body leaves both the list and the page unchanged.
     */
    override fun loadSearchSuccess(fromJson: PSearchStudentData?, page: Int) {
        if (page == 0) {
            studentSearchDatas.clear()
        }
        hideDiaLogView()
        fromJson?.returnValue?.listVo?.let {
            if (it.isEmpty()) {
                searchPage--
            }
            studentSearchDatas.addAll(it)
        }
        recyclerSearchAdapter?.notifyDataSetChanged()
    }

    override fun loadBranchSchoolError(errorMsg: String) {
        showMessage(errorMsg)
        showErrorView(null)
    }

    /**
     * Stores the branches and chains into the grade load for the remembered branch. getOrNull
     * passes a null branchId when the list is empty or the index is past its end.
     */
    override fun loadBranchSchoolSuccess(fromJson: SchoolBranchBean?) {
        showContentView(null)
        this.mSchoolData.clear()
        fromJson?.returnValue?.let {
            this.mSchoolData.addAll(it)
        }

        mPresenter.loadGradeData(branchId = mSchoolData.getOrNull(mCheckedSchoolPosition)?.branchId?.toString())

        mSchoolAdapter?.notifyDataSetChanged()
    }

    override fun loadGradeSuccess(fromJson: GradeBean?) {
        showContentView(null)
        this.mGradeData.clear()
        fromJson?.returnValue?.let {
            this.mGradeData.addAll(it)
        }
        // A remembered grade index that is out of range falls back to the first grade. With no
        // grades, the class list is cleared.
        if (mCheckedGradePosition >= mGradeData.size) {
            mCheckedGradePosition = 0
        }
        if (mGradeData.isNotEmpty()
                && mCheckedGradePosition < mGradeData.size) {
            // Entries are checked for null before id is read. A null entry is only logged and
            // leaves the current class list as it is.
            if (mGradeData.get(mCheckedGradePosition) != null) {
                mPresenter.loadClassData(mGradeData.get(mCheckedGradePosition).id)
            } else {
                XLog.e("PGradeListFragment", "数据异常，mGradeData。size：" + mGradeData.size)
                XLog.e("PGradeListFragment", "数据异常，获得数据为null")
            }
        } else {
            mClassVos.clear()
            mClassAdapter?.notifyDataSetChanged()
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadClassSuccess(fromJson: PClassMoreMessageData?) {
        showContentView(null)
        this.mClassVos.clear()
        fromJson?.returnValue?.let {
            this.mClassVos.addAll(it)
        }
        mClassAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the progress dialog and toasts the message. The lists keep their previous contents.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_p_grade_list
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getRecyerViewID(): Int {
        return R.id.recyclerSearchResult
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    /**
     * Focus on the search box switches the button to its cancel label, and losing focus switches
     * it back to the search label.
     */
    override fun setListener() {
        mGradeListView.setOnTouchListener(this)
        mClassRecyclerView.setOnTouchListener(this)


        edit_search.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus){
                    btn_to_search.setText("搜索")
                }else {
                    btn_to_search.setText("取消")
                }
            }

        })
        // Only the keyboard's search action starts a search. toSearchStudent stores the key and
        // shows the panel, then the page is reset so page 0 is requested and replaces the results.
        // Other actions return false and get the default handling.
        edit_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (
                    actionId == EditorInfo.IME_ACTION_SEARCH) {
                    btn_to_search.setText("取消")
                    toSearchStudent(v)
                    searchPage = 0
                    loadData()
                    return true
                }
                return false
            }

        })
        // Whatever its label, the button never starts a search. It always cancels: results, key
        // and text are cleared, the panel is hidden and the keyboard closed.
        btn_to_search.setOnClickListener {
            studentSearchDatas.clear()
            recyclerSearchAdapter?.notifyDataSetChanged()
            searcheNameKey = ""
            edit_search.setText("")
            btn_to_search.setText("搜索")
            searchRelative.visibility = View.GONE
            SoftKeyUtils.hideSoftKeyboard(context, it)
        }
        // Pulling up requests the next page for the same key. Pulling down restarts at page 0,
        // which loadSearchSuccess treats as a replacement.
        mPullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onLoading() {
                super.onLoading()
                searchPage++
                loadData()
            }

            override fun onRefresh() {
                super.onRefresh()
                searchPage = 0
                loadData()
            }
        })
    }

    /**
     * Also reloads the branch and grade lists through onRefreshGrade, so the lists behind the
     * panel are refreshed with each new search.
     */
    private fun toSearchStudent(v: View?) {
        studentSearchDatas.clear()
        recyclerSearchAdapter?.notifyDataSetChanged()
        searcheNameKey = edit_search.text.toString()
        searchRelative.visibility = View.VISIBLE
        onRefreshGrade()
        SoftKeyUtils.hideSoftKeyboard(context, v)
    }

    /**
     * The name text is registered as a child view, so a tap on the name is told apart from a tap
     * elsewhere on the row.
     */
    private fun initRecyclerSearchResult() {
        recyclerSearchResult.layoutManager = LinearLayoutManager(context.applicationContext)
        recyclerSearchAdapter =
                object : MyBaseRecyclerAdapter<PSearchStudentVo>(R.layout.item_search_type_mutil, studentSearchDatas) {
                    override fun convert(holder: BaseViewHolder, item: PSearchStudentVo) {
                        holder.setText(R.id.textInput, item.studentName)
                        holder.setText(R.id.textInputPhone, item.gradeName + item.className)
                        holder.addOnClickListener(R.id.textInput)
                    }

                }

        // A tap on the name opens NewTypeActivity for the found student, with the student's own
        // class, grade and head teacher (the search spans the school, not the class shown).
        recyclerSearchAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = studentSearchDatas[position]
            Router.newIntent(context)
                    .to(NewTypeActivity::class.java)
                    .putString("studentId", item.studentId.toString())
                    .putString("studentName", item.studentName)
                    .putString("studentImages", item.headImageUrl)
                    .putString("headTeacher", item.headTeacher)
                    .putString("classId", item.classId.toString())
                    .putString("className", item.className)
                    .putString("gradeId", item.gradeId.toString())
                    .putString("gradeName", item.gradeName)
                    .launch()
            edit_search.setText("")
            searchRelative.visibility = View.GONE
        }

        // A tap elsewhere on the row opens PresidentTEvaluationActivity with the student wrapped
        // in a BaseBean parcel. Like the name tap, it clears the text and hides the panel but
        // leaves searcheNameKey and the result list in place.
        recyclerSearchAdapter?.setOnItemClickListener { adapter, view, position ->
            val vo = studentSearchDatas[position]
            Router.newIntent(context)
                    .to(PresidentTEvaluationActivity::class.java)
                    .putString("className", vo.className)
                    .putString("studentId", vo.studentId.toString())
                    .putString("studentName", vo.studentName)
                    .putParcelable("studentBean", BaseBean(vo))
                    .launch()
            edit_search.setText("")
            searchRelative.visibility = View.GONE
        }

        recyclerSearchResult.addItemDecoration(RecycleViewDividerForList(context.applicationContext, LinearLayoutManager.HORIZONTAL, true))
        recyclerSearchResult.adapter = recyclerSearchAdapter
    }

    /**
     * Keeps the host as changeListener only when it implements AddFragmentChangListener; otherwise
     * the field stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddFragmentChangListener) {
            changeListener = context
        }
    }

    /**
     * Builds the Dagger component from the application's appCompcoent and injects this fragment,
     * which fills mPresenter before it is returned. The cast throws if the application is not an
     * AppApplication.
     */
    override fun mPresenterCreate(): PGradeListFragmentPresenter {
        val builder = DaggerDaggerCompcoent.builder()
        val application = context.application as AppApplication
        val appCompcoent = application.appCompcoent
        builder.appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        // schools with branches load the branch list first, except for power type 5
        if (userInfo?.hasBranch == 1 &&
                SharePareUtil.getMaxPower(context.applicationContext)?.powerType != 5) {
            mPresenter.loadBranchSchoolData(
                    SharePareUtil.getUserInfo(context.applicationContext)?.schoolUserId,
                    SharePareUtil.getUserInfo(context.applicationContext)?.schoolId,
                    SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString(),
                    SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString()
            )
        } else {
            // Without a branch load, grades are requested by the schoolId field, which initData
            // fills from the saved user info.
            mPresenter.loadGradeData(
                    schoolId = schoolId
            )
        }
    }

    /**
     * Same branching as startRefresh, but it sends the schoolId and powerId cached in initData
     * instead of rereading them from SharePareUtil.
     */
    fun onRefreshGrade() {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        if (userInfo?.hasBranch == 1 &&
                SharePareUtil.getMaxPower(context.applicationContext)?.powerType != 5) {
            mPresenter.loadBranchSchoolData(
                    SharePareUtil.getUserInfo(context.applicationContext)?.schoolUserId,
                    schoolId,
                    powerId?.toString(),
                    SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString()
            )
        } else {
            mPresenter.loadGradeData(
                    schoolId = schoolId
            )
        }
    }

    /**
     * Keeps the request from using a negative page, which a failed or empty reply can leave
     * behind.
     */
    fun loadData() {
        if (searchPage < 0) {
            searchPage = 0
        }
        mPresenter.loadSearchStudentData(searchPage, searcheNameKey, schoolId)
    }

    protected var powerId: Int? = null
    /**
     * Caches powerId and schoolId for onRefreshGrade and the search. It hides the branch list in
     * exactly the cases where startRefresh skips the branch load: no branches, or power type 5.
     * The adapters are created here, so the callbacks' ?. notify calls do nothing before this
     * runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        statusBar.layoutParams.height = BarUtils.getStatusBarHeight()
        textTitle.height = StatusBarCompat.getStatusBarHeight(context)
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mClassVos.clear()
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        schoolId = userInfo?.schoolId

        if (userInfo?.hasBranch == 1
                && SharePareUtil.getMaxPower(context.applicationContext)?.powerType == 5) {
            mSchoolListView.visibility = View.GONE
        } else if (userInfo?.hasBranch != 1) {
            mSchoolListView.visibility = View.GONE
        }
        initView()
        initRecyclerSearchResult()
    }

    private fun spanString(oldString: String): SpannableString {
        val ss = SpannableString(oldString)
        val span = RelativeSizeSpan(3.0f)
        ss.setSpan(span, 2, ss.toString().indexOf("分"),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return ss
    }

    private fun initView() {
        mSchoolListView.layoutManager = LinearLayoutManager(context.applicationContext)
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Branch rows reuse the grade row layout. A row's radio is ticked when its adapterPosition
        // equals mCheckedSchoolPosition.
        mSchoolAdapter = object :
                MyBaseRecyclerAdapter<SchoolBranchReturnValue>(R.layout.item_new_type_layout, mSchoolData) {
            override fun convert(helper: BaseViewHolder?, item: SchoolBranchReturnValue?) {
                helper?.setText(R.id.radio2, item?.branchName)
                helper?.setChecked(R.id.radio2, mCheckedSchoolPosition == helper?.adapterPosition)
            }
        }
        mSchoolListView.adapter = mSchoolAdapter
        // Choosing another branch redraws only the old and new rows and reloads that branch's
        // grades. mCheckedGradePosition is kept. For example, with grade 3 ticked and a new branch
        // that has 2 grades, loadGradeSuccess falls back to grade 0.
        mSchoolAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedSchoolPosition != position) {
                val oldPosition = mCheckedSchoolPosition
                mCheckedSchoolPosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(mCheckedSchoolPosition)
                mPresenter.loadGradeData(branchId = mSchoolData[position].branchId.toString())
            }
        }

        //年级region
        mGradeListView.layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object :
                MyBaseRecyclerAdapter<GradeReturnValuebean>(R.layout.item_new_type_layout, mGradeData) {
            override fun convert(helper: BaseViewHolder?, item: GradeReturnValuebean?) {
                helper?.setText(R.id.radio2, item?.gradeName)
                helper?.setChecked(R.id.radio2, mCheckedGradePosition == helper?.adapterPosition)
            }
        }
        mGradeListView.adapter = mAdapter
        // Tapping the grade that is already ticked does nothing. Tapping another grade redraws
        // both rows and loads its classes.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedGradePosition != position) {
                val oldPosition = mCheckedGradePosition
                mCheckedGradePosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(mCheckedGradePosition)
                mPresenter.loadClassData(mGradeData[position].id)
            }
        }
        //endregion
        mClassRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        // Class cards show the name and student count, and the warning view is always hidden. The
        // cover loads through Glide, with the default avatar as placeholder and error image and
        // disk caching of all versions.
        mClassAdapter = object : MyBaseRecyclerAdapter<PClassMoreReturnValue>(R.layout.item_p_grade_class, mClassVos) {
            override fun convert(helper: BaseViewHolder?, item: PClassMoreReturnValue?) {
                helper?.setText(R.id.itemIDClassName, item?.className)
                helper?.setText(R.id.itemIDClassStudent, "学生" + item?.studentNum + "人")
                helper?.setGone(R.id.itemIDClassWarn, false)

                val imageViewClass = helper?.getView<ImageView>(R.id.class_background_image_view)
                if (imageViewClass != null) {
                    Glide.with(context.applicationContext)
                            .load(item?.classUrl)
                            .apply(options)
                            .into(imageViewClass)
                }
            }
        }
        mClassAdapter?.setOnItemClickListener { adapter, view, i -> onClassChoosed(i) }
        mClassRecyclerView.adapter = mClassAdapter
    }

    /**
     * Open hook for a class tap. By default it opens PMyClassActivity with the class item as the
     * classBean parcel. The position indexes mClassVos, which is the adapter's own list.
     */
    open fun onClassChoosed(position: Int) {
        val value = mClassVos[position]
        Router.newIntent(context)
                .putParcelable("classBean", value)
                .to(PMyClassActivity::class.java)
                .launch()
    }

    var tempScore = 0

    protected var classId: String? = null
    protected var className: String? = null
    protected var headTeacherName: String? = null
}
