/*
 * Lets the user pick students by drilling down from grade to class to student, then returns the
 * picked students to the caller. Loading is chained: startRefresh asks the presenter for grades,
 * loadGradeSuccess requests classes for the checked grade, loadClassSuccess checks the first class
 * and requests its students, and loadYiQingContactDataSuccess fills the student list. Each adapter
 * renders one of the activity's own lists, so the lists are changed in place and the adapter is
 * then notified. Picks live in mCheckedStudentData, which grade or class changes never clear, so
 * picks from several classes accumulate until confirm.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragment
import com.selvono.rxb.home.my_class.persiden_class.PSearchStudentData
import com.selvono.rxb.home.my_class.persiden_class.PSearchStudentVo
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactJson
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactVo
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class YiQingStudentContactListActivity :
    BaseMVPActivity<IViewInterface.IYiQingStudentContactListActivityView, YiQingStudentContactListActivityPresenter>(),
    IViewInterface.IYiQingStudentContactListActivityView {

    companion object {
        var mFragmentInstance: PGradeListFragment? = null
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

    /*班级列表****************************************/
    private var mClassAdapter: MyBaseRecyclerAdapter<PClassMoreReturnValue>? = null
    /**
     * Index into mClassVos of the highlighted class; reset to 0 whenever a new class list arrives.
     */
    var mCheckedClassPosition = 0
    protected var mClassVos = ArrayList<PClassMoreReturnValue>()

    private var recyclerSearchAdapter: MyBaseRecyclerAdapter<PSearchStudentVo>? = null
    private val studentSearchDatas = ArrayList<PSearchStudentVo>()


    /**
     * Search page index; empty or failed pages decrement it, and loadData lifts it back to 0 if
     * negative.
     */
    private var searchPage = 0
    private var dataPage = 0

    /**
     * Role from the "RoleType" extra, 1 when absent, sent as a string with every student request.
     */
    private var dataType = 0

    private  var searcheNameKey: String? = null

    /**
     * Survives a grade reload, so loadGradeSuccess only fetches classes while it still fits the
     * new list.
     */
    var mCheckedGradePosition = 0
    private var mGradeAdapter: MyBaseRecyclerAdapter<GradeReturnValuebean>? = null
    private var mStudentAdapter: MyBaseRecyclerAdapter<YiQingContactVo>? = null
    val dateStr_upOrDown: Array<String> = TimeUtil.getUpOrDown()


    protected var gradeId: String? = null
    protected var gradeName: String? = null
    protected var classId: String? = null
    protected var className: String? = null
    protected var headTeacherName: String? = null
    protected var schoolId: String? = null


    /**
     * 年级
     */
    val mGradeData: MutableList<GradeReturnValuebean> = mutableListOf()

    /**
     * 当前展示的所有学生
     */
    val mStudentData: MutableList<YiQingContactVo> = mutableListOf()

    /**
     * 已选中的学生
     */
    val mCheckedStudentData: MutableList<YiQingContactVo> = mutableListOf()

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yiqing_student_contacts
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mClassVos.clear()
        schoolId = userInfo?.schoolId
        dataType = intent.getIntExtra("RoleType", 1)
        findViewById<TextView>(R.id.text_publish).setText("确认")
        findViewById<TextView>(R.id.text_publish).setVisibility(View.VISIBLE)
        initView()
        startRefresh(true)
    }

    /**
     * Enlarges the text from index 2 up to the first "分" to triple size; for "总计95分" that is "95".
     * Without a "分" at index 2 or later the end precedes the start and setSpan throws.
     */
    private fun spanString(oldString: String): SpannableString {
        val newString = SpannableString(oldString)
        val span = RelativeSizeSpan(3.0f)
        newString.setSpan(span, 2, newString.toString().indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return newString
    }

    private fun initView() {
        val studentListView = findViewById<RecyclerView>(R.id.mStudentListView)
        with(studentListView) {
            layoutManager = LinearLayoutManager(context.applicationContext)
        }

        val requestOptions = RequestOptions().centerCrop().placeholder(R.drawable.renxingbao_tubiao)
            .error(R.drawable.renxingbao_tubiao).diskCacheStrategy(DiskCacheStrategy.ALL)

        // Check state comes from membership in mCheckedStudentData, so a reloaded student shows as
        // checked only if it equals a stored one.
        mStudentAdapter = object : MyBaseRecyclerAdapter<YiQingContactVo>(R.layout.item_new_type_layout, mStudentData) {
            override fun convert(helper: BaseViewHolder?, item: YiQingContactVo?) {
                helper?.setText(R.id.radio2, item?.userName)
                helper?.setChecked(R.id.radio2, mCheckedStudentData.contains(item))
            }
        }

        findViewById<RecyclerView>(R.id.mStudentListView)?.adapter = mStudentAdapter
        // Toggles the tapped student in or out of the picks and redraws just that row; a position
        // outside mStudentData changes nothing.
        mStudentAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mStudentData.getOrNull(position)
            item?.let {
                val students = mCheckedStudentData
                if (students.contains(it)) {
                    students.remove(it)
                } else {
                    students.add(it)
                }
            }
            adapter.notifyItemChanged(position)
        }


        findViewById<RecyclerView>(R.id.mGradeListView).let {
            it.layoutManager = LinearLayoutManager(context.applicationContext)
        }

        mGradeAdapter = object : MyBaseRecyclerAdapter<GradeReturnValuebean>(R.layout.item_new_type_layout, mGradeData) {
            override fun convert(helper: BaseViewHolder?, item: GradeReturnValuebean?) {
                helper?.setText(R.id.radio2, item?.gradeName)
                // Checked state compares the row position with mCheckedGradePosition, so a change
                // needs both old and new rows redrawn, as the click listener does.
                helper?.setChecked(R.id.radio2, mCheckedGradePosition == helper?.adapterPosition)
            }
        }
        findViewById<RecyclerView>(R.id.mGradeListView).adapter = mGradeAdapter
        mGradeAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedGradePosition != position) {
                val oldPosition = mCheckedGradePosition
                mCheckedGradePosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(mCheckedGradePosition)

                mPresenter.loadClassData(mGradeData[position].id)
            }
        }


        findViewById<RecyclerView>(R.id.mClassRecyclerView).layoutManager = (LinearLayoutManager(context.applicationContext))

        mClassAdapter = object : MyBaseRecyclerAdapter<PClassMoreReturnValue>(R.layout.item_new_type_layout, mClassVos) {
            override fun convert(helper: BaseViewHolder?, item: PClassMoreReturnValue?) {
                helper?.setText(R.id.radio2, item?.className)
                helper?.setChecked(R.id.radio2, mCheckedClassPosition == helper?.adapterPosition)
            }
        }
        mClassAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedClassPosition != position) {
                val oldPosition = mCheckedClassPosition
                mCheckedClassPosition = position
                // Students are requested before the rows are redrawn; a position past the list
                // sends a null class id.
                onClassChoosed(mClassVos.getOrNull(position)?.classId)
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(mCheckedClassPosition)
            }
        }
        findViewById<RecyclerView>(R.id.mClassRecyclerView).adapter = mClassAdapter

    }


    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            //确认
            val intent = Intent()
            // The picks are copied into a new list, which putParcelableArrayListExtra requires to
            // hold Parcelable items.
            intent.putParcelableArrayListExtra("resultList", ArrayList(mCheckedStudentData))
            setResult(RESULT_OK, intent)
            finish()
        }
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    /**
     * gradeId is recomputed from mCheckedGradePosition on each call; a missing grade or class id
     * is sent as null.
     */
    fun onClassChoosed(classId: Int?) {
        if (dataPage < 0) {
            dataPage = 0
        }
        gradeId = mGradeData.getOrNull(mCheckedGradePosition)?.id?.toString()
        mPresenter.loadData(schoolId, "", classId?.toString(), gradeId, "" + dataType, dataPage)
    }

    /**
     * 数据请求成功
     */
    override fun loadGradeSuccess(fromJson: GradeBean?) {
        // With an empty or shorter grade list no class request is made, so the previous class and
        // student lists stay shown.
        showContentView(null)
        mGradeData.clear()
        fromJson?.returnValue?.let {
            mGradeData.addAll(it)
        }
        if (mGradeData.isNotEmpty() && mCheckedGradePosition < mGradeData.size) {
            mPresenter.loadClassData(mGradeData.get(mCheckedGradePosition).id)
        }
        mGradeAdapter?.notifyDataSetChanged()
    }

    override fun loadGradeError(string: String?) {
        showMessage(string ?: "")
        // The error view appears only when no students are shown, so a failed reload keeps
        // existing data visible.
        if (mStudentData.size == 0) {
            showErrorView(null)
        }
    }

    override fun loadClassSuccess(fromJson: PClassMoreMessageData?) {
        showContentView(null)
        mClassVos.clear()
        fromJson?.returnValue?.let {
            mClassVos.addAll(it)
        }
        // The first class is always checked and its students requested at once; with no classes,
        // onClassChoosed still runs with a null id.
        mCheckedClassPosition = 0
        onClassChoosed(mClassVos.getOrNull(mCheckedClassPosition)?.classId)
        mClassAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun loadSearchSuccess(
        fromJson: PSearchStudentData?,
        page: Int
    ) {
        // Page 0 starts a fresh result list while later pages append; an empty page decrements
        // searchPage, e.g. from 3 to 2.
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

    override fun loadSearchError(errorMsg: String) {
        hideDiaLogView()
        searchPage--
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadGradeData(schoolId)
    }

    /**
     * Searches by searcheNameKey within the user's school.
     */
    fun loadData() {
        if (searchPage < 0) {
            searchPage = 0
        }
        mPresenter.loadSearchStudentData(searchPage, searcheNameKey, schoolId)
    }

    override fun loadYiQingContactDataSuccess(fromJson: YiQingContactJson?, page: Int) {
        // Whatever the page, each response replaces the whole student list; picks absent from it
        // stay in mCheckedStudentData.
        mStateLayout.showContentView()
        hideDiaLogView()
        mStudentData.clear()
        fromJson?.returnValue?.listVo?.let {
            mStudentData.addAll(it)
        }
        mStudentAdapter?.notifyDataSetChanged()
    }

    @Inject
    lateinit var mPresenter: YiQingStudentContactListActivityPresenter

    /**
     * Dagger fills the lateinit mPresenter before it is returned; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): YiQingStudentContactListActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }
}
